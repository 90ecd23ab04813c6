// Stand-in for the Sina Weibo Android SDK (old API):
// com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest. Written from the app's calls only.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

    public WeiboMultiMessage multiMessage;
}
