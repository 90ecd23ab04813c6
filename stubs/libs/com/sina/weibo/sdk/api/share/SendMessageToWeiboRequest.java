// Stand-in for the Sina Weibo Android SDK (old API):
// com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest. Written from the app's calls only.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {

    public WeiboMessage message;
}
