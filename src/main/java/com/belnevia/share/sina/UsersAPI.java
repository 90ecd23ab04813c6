package com.belnevia.share.sina;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Weibo open API users/show: the public profile of one user, read with the given access token.
 * The answer (the user's JSON) or the failure goes to the listener.
 */
public class UsersAPI {

	private static final String API_USERS_SHOW = "https://api.weibo.com/2/users/show.json";

	private final Oauth2AccessToken mAccessToken;

	public UsersAPI(Oauth2AccessToken accessToken) {
		mAccessToken = accessToken;
	}

	public void show(long uid, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.put("access_token", mAccessToken.getToken());
		params.put("uid", String.valueOf(uid));
		AsyncWeiboRunner.requestAsync(API_USERS_SHOW, params, "GET", listener);
	}
}
