/*
 * Receives WeChat SDK callbacks for sharing and login, with no UI of its own. onCreate and
 * onNewIntent pass the incoming intent to ShareManager with this activity as the event handler,
 * then finish the activity at once. onResp maps each response's error code and command type to the
 * share or login listener held by ShareManager, using the third party that getThirdParty(2)
 * returns. For a successful auth response it wraps the returned code in a Credential, stores it on
 * that party and notifies the login listener. fetchAccessToken exchanges an auth code for an
 * access token over HTTP and reports the parsed token and expiry to the listener it is given.
 */
package com.belnevia.share.wchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.belnevia.share.Credential;
import com.belnevia.share.ShareManager;
import com.belnevia.share.listener.OnLoginListener;
import com.belnevia.share.thirdparty.ThirdParty;
import com.belnevia.share.thirdparty.WChatParty;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class WechatHandlerActivity extends Activity implements IWXAPIEventHandler {
	private static final String OAUTH2_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?";
	/**
	 * Set by the first onResp call and never reset, so each activity instance reports at most one
	 * result and ignores any later responses.
	 */
	private boolean blResp = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
    	// The intent is handed over with this activity as the IWXAPIEventHandler, so the results
    	// come back to onReq and onResp below.
    	ShareManager.getInstance(this).handleIntent(this, getIntent(), this);
    	Log.v("ddd", "onCreate WechatHandlerActivity");
    	finish();
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        // A reused instance gets the new intent here, but once blResp is true a second response on
        // that instance is dropped.
        ShareManager.getInstance(this).handleIntent(this, intent, this);
        Log.v("ddd", "onNewIntent WechatHandlerActivity");
        finish();
    }
	
	@Override
	public void onReq(BaseReq req) {
		Log.v("ddd", "onResp = " + "");
	}
	
	@Override
	public void onResp(BaseResp resp) {
		if(!blResp){
    		blResp = true;
    		
    		Log.v("ddd", "onResp = " + resp.errCode + " " + resp.getType());
    		
    		// This party is passed to every listener call below, and it receives the credential on
    		// auth success.
    		final ThirdParty thirdParty = ShareManager.getInstance(this).getThirdParty(2);

    		// Only these three error codes notify anyone; any other code leaves the switch without
    		// a listener call.
    		switch (resp.errCode) {
    		case BaseResp.ErrCode.ERR_OK:
    			// A successful share notifies the share listener with null data, and
    			// recordShare(null) runs whether or not a listener is registered.
    			if (resp.getType() == com.tencent.mm.sdk.modelbase.ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
    				if (ShareManager.getInstance(this).getOnShareListener() != null) {
    					ShareManager.getInstance(this).getOnShareListener().onComplete(thirdParty, null);
    				}
    				thirdParty.recordShare(null);
    			} else if (resp.getType() == com.tencent.mm.sdk.modelbase.ConstantsAPI.COMMAND_SENDAUTH
    					&& ShareManager.getInstance(this).getOnLoginListener() != null) {
    				// This branch runs only when a login listener is registered, so otherwise the
    				// code is dropped. The raw authorization code, not an access token, is stored
    				// as the WeiXin token.
    				String code = ((SendAuth.Resp) resp).code;
    				Credential credential = new Credential();
    				credential.setWeiXinToken(code);
    				thirdParty.setCredential(credential);
    				ShareManager.getInstance(this).getOnLoginListener().onComplete(thirdParty, credential);
    			}
    			break;
    		// Any response type other than send-message is treated as a login cancel.
    		case BaseResp.ErrCode.ERR_USER_CANCEL:
    			// 取消
    			if (resp.getType() == com.tencent.mm.sdk.modelbase.ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
    				if (ShareManager.getInstance(this).getOnShareListener() != null) {
    					ShareManager.getInstance(this).getOnShareListener().onCancel(thirdParty);
    				}
    			} else {
    				if (ShareManager.getInstance(this).getOnLoginListener() != null) {
    					ShareManager.getInstance(this).getOnLoginListener().onCancel(thirdParty);
    				}
    			}
    			break;
    		// As with cancel, non-share responses go to the login listener, with the SDK's errStr
    		// as the message.
    		case BaseResp.ErrCode.ERR_AUTH_DENIED:
    			// 权限被拒绝
    			if (resp.getType() == com.tencent.mm.sdk.modelbase.ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
    				if (ShareManager.getInstance(this).getOnShareListener() != null) {
    					ShareManager.getInstance(this).getOnShareListener().onError(thirdParty, resp.errStr);
    				}
    			} else {
    				if (ShareManager.getInstance(this).getOnLoginListener() != null) {
    					ShareManager.getInstance(this).getOnLoginListener().onError(thirdParty, resp.errStr);
    				}
    			}
    			break;
    		}
    	}
	}
    
	/**
	 * Builds a GET request by appending the app id, secret, auth code and
	 * grant_type=authorization_code to the base URL without encoding. The result arrives
	 * asynchronously through the handler below.
	 */
	private void fetchAccessToken(String code, final OnLoginListener onLoginListener, final WChatParty wChatParty) {
    	final AsyncHttpClient httpClient = new AsyncHttpClient();
    	String newAccessTokenUrl = OAUTH2_ACCESS_TOKEN_URL + "appid="
    			+ wChatParty.getAppId() + "&secret="
    			+ wChatParty.getSecret() + "&code="
    			+ code + "&grant_type=authorization_code";
    	
    	httpClient.get(newAccessTokenUrl, new AsyncHttpResponseHandler() {
    		@Override
    		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    			// The body is decoded with the default charset. A missing access_token or
    			// expires_in key throws JSONException, which is reported through onError.
    			String responseString = new String(responseBody);
    			try {
	    			JSONObject json = new JSONObject(responseString);
	    			String accessToken = json.getString("access_token");
	    			Credential credential = new Credential();
	    			credential.setWeiXinToken(accessToken);
	    			credential.setWeiXinExpireIn(json.getLong("expires_in"));
	    			if (onLoginListener != null) {
	    				onLoginListener.onComplete(wChatParty, credential);
	    			}
    			} catch (JSONException e) {
    				if (onLoginListener != null) {
	    				onLoginListener.onError(wChatParty, e.getMessage());
	    			}
    			}
    		}

    		@Override
    		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    			// AsyncHttpResponseHandler routes network errors and non-2xx statuses here, and
    			// only the throwable's message reaches the listener.
    			if (onLoginListener != null) {
    				onLoginListener.onError(wChatParty, error.getMessage());
    			}
    		}
    	});
    }
}
