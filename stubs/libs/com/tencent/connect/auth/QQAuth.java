// Stand-in for the QQ open SDK: com.tencent.connect.auth.QQAuth. Written from the app's calls
// only (TencentParty, TencentFriendParty).
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {

    private final QQToken token;

    private QQAuth() {
        this.token = new QQToken();
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }

    public QQToken getQQToken() {
        return token;
    }
}
