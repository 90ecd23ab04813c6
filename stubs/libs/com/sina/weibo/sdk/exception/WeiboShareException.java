// Stand-in for the Sina Weibo Android SDK (old API):
// com.sina.weibo.sdk.exception.WeiboShareException. Written from the app's calls only.
package com.sina.weibo.sdk.exception;

public class WeiboShareException extends WeiboException {

    private static final long serialVersionUID = 1L;

    public WeiboShareException(String message) {
        super(message);
    }
}
