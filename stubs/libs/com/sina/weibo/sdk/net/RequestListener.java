// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.net.RequestListener.
// Written from the app's implementations (SinaParty).
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
