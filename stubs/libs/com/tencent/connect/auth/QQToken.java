// Stand-in for the QQ open SDK: com.tencent.connect.auth.QQToken, the token QQAuth hands to
// UserInfo and QQShare. Written from the app's calls only; no sign-in completes through the
// stand-in, so it holds nothing.
package com.tencent.connect.auth;

public class QQToken {

    QQToken() {
    }
}
