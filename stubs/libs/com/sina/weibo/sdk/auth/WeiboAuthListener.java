// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.auth.WeiboAuthListener.
// Written from the app's implementation (SinaParty.AuthListener).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onCancel();

    void onWeiboException(WeiboException e);
}
