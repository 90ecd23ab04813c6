// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.share.IWeiboHandler.
// Written from the app's calls only: the app only tests for and passes on a Response handler.
// Without the Weibo client no response ever comes, so nothing is declared in it.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
    }
}
