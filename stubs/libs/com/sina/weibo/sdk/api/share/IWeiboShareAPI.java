// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.share.IWeiboShareAPI.
// Written from the app's calls only (SinaParty). See WeiboShareSDK for the answers.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

import com.sina.weibo.sdk.exception.WeiboShareException;

public interface IWeiboShareAPI {

    boolean registerApp();

    boolean checkEnvironment(boolean showDownloadDialog) throws WeiboShareException;

    boolean isWeiboAppSupportAPI();

    int getWeiboAppSupportAPI();

    boolean sendRequest(BaseRequest request);

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
