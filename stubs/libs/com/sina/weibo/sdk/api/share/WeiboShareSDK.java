// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.share.WeiboShareSDK.
// Written from the app's calls only (SinaParty). It answers as a phone without the Weibo client:
// checkEnvironment throws "微博客户端未安装", nothing registers or is sent, no response comes.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.exception.WeiboShareException;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new NoClientShareAPI();
    }

    private static final class NoClientShareAPI implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean checkEnvironment(boolean showDownloadDialog) throws WeiboShareException {
            throw new WeiboShareException("微博客户端未安装");
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return false;
        }

        @Override
        public int getWeiboAppSupportAPI() {
            return -1;
        }

        @Override
        public boolean sendRequest(BaseRequest request) {
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            return false;
        }
    }
}
