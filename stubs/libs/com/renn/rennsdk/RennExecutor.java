// Stand-in for the Renren Android SDK: com.renn.rennsdk.RennExecutor, the API request runner.
// Written from the app's calls only (RenrenParty). Renren's API is a remote service this program
// does not reach, and no sign-in completes here: each request ends, on the main thread, in
// onFailed("NOT_LOGIN", "未登录人人网") without a session, else onFailed("NETWORK_ERROR", "无法连接人人网").
package com.renn.rennsdk;

import android.os.Handler;
import android.os.Looper;

import com.renn.rennsdk.exception.RennException;

public class RennExecutor {

    public interface CallBack {
        void onSuccess(RennResponse response);

        void onFailed(String errorCode, String errorMessage);
    }

    private final RennClient client;

    RennExecutor(RennClient client) {
        this.client = client;
    }

    public void sendAsynRequest(RennParam param, final CallBack callBack) throws RennException {
        final boolean login = client.isLogin();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (login) {
                    callBack.onFailed("NETWORK_ERROR", "无法连接人人网");
                } else {
                    callBack.onFailed("NOT_LOGIN", "未登录人人网");
                }
            }
        });
    }
}
