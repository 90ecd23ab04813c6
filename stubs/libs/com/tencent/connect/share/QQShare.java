// Stand-in for the QQ open SDK: com.tencent.connect.share.QQShare. Written from the app's calls
// only (TencentFriendParty). Sharing answers as a phone without a working QQ client (see
// com.tencent.tauth.NoClient): error "未安装QQ客户端", or cancel when the package is there.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.NoClient;

public class QQShare {

    public QQShare(Context context, QQToken token) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        NoClient.answer(activity, listener);
    }
}
