// Stand-in for the QQ open SDK: com.tencent.connect.UserInfo. Written from the app's calls only
// (TencentParty). The QQ user service is remote and the token holds no sign-in (none completes
// here), so the lookup ends in onError(UiError(-1, "QQ未登录")) on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new UiError(-1, "QQ未登录", "QQ未登录"));
                }
            }
        });
    }
}
