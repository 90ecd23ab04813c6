// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.net.AsyncWeiboRunner.
// Written from the app's calls only. Weibo's open API is a remote service this program does not
// reach: every request ends in the listener's onWeiboException("无法连接微博服务") on the main thread.
package com.sina.weibo.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {

    public static void requestAsync(String url, WeiboParameters params, String httpMethod,
            final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWeiboException(new WeiboException("无法连接微博服务"));
                }
            }
        });
    }
}
