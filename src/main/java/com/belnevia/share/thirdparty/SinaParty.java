/*
 * Connects the share framework to Sina Weibo: it logs in through SsoHandler authorization and
 * keeps the uid, token and expiry in the shared preferences under three keys. It shares either by
 * starting ShareActivity when the category's share way is 1, or by sending a message through the
 * Weibo client SDK. After login, AuthListener either takes the token directly or exchanges a code
 * in fetchTokenAsync. Both paths store the token, notify the login listener and, if asked, go on
 * to share. The hosting activity must forward onActivityResult so the SSO result reaches
 * AuthListener. isLogin and getThirdUser rebuild a token from the stored preferences rather than
 * from mAccessToken.
 */
package com.belnevia.share.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.exception.WeiboShareException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;
import com.sina.weibo.sdk.utils.Utility;
import com.belnevia.share.Category;
import com.belnevia.share.Credential;
import com.belnevia.share.R;
import com.belnevia.share.ShareActivity;
import com.belnevia.share.ThirdUser;
import com.belnevia.share.listener.OnLoginListener;
import com.belnevia.share.sina.UsersAPI;

public class SinaParty extends ThirdParty {

	private static final String TAG = "SinaParty";

	private IWeiboShareAPI mWeiboShareAPI;

	private WeiboAuth mWeiboAuth;

	/**
	 * 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能
	 */
	private Oauth2AccessToken mAccessToken;

	private SsoHandler mSsoHandler;

	/**
	 * get uid and get user info wrapper.
	 */
	private UsersAPI mUsersAPI;

	/**
	 * Callback for UsersAPI.show in getThirdUser. It parses the response with ThirdUser.parseSina
	 * and hands the user, or the exception message, to mOnRetriveUserListener when one is set.
	 */
	private RequestListener mListener = new RequestListener() {

		@Override
		public void onComplete(String response) {
			Log.v(TAG, "get user = " + response);
			ThirdUser user = ThirdUser.parseSina(response);
			if (mOnRetriveUserListener != null) {
				mOnRetriveUserListener.onComplete(SinaParty.this, user);
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Log.v(TAG, "get user faild.");
			if (mOnRetriveUserListener != null) {
				mOnRetriveUserListener.onError(SinaParty.this, e.getMessage());
			}
		}
	};

	/**
	 * Last share bundle that passed the Weibo client checks in share. recordShare and the public
	 * fetchTokenAsync overload read it, and it stays null until such a share happens.
	 */
	private Bundle bundle;

	/**
	 * constants define key for sina uid
	 */
	private static final String SINA_UID = "sina_uid";

	/**
	 * constants define key for sina access token
	 */
	private static final String SINA_ACCESS_TOKEN = "sina_access_token";

	/**
	 * constants define key for sina expires in
	 */
	private static final String SINA_EXPIRES_IN = "sina_expires_in";

	/**
	 * request api url
	 */
	private static final String OAUTH2_ACCESS_TOKEN_URL = "https://open.weibo.cn/oauth2/access_token";

	/**
	 * 应用请求的权限，按逗号隔开。
	 * follow_app_official_microblog 关注应用官方微博 invitation_write 邀请朋友安装应用
	 */
	private static final String SINA_SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

	@Override
	public void initInstance(Context context, SharedPreferences preferences, Category category) {
		super.initInstance(context, preferences, category);
	}

	/**
	 * save sina credential to preferences
	 */
	@Override
	public final void setCredential(Credential credential) {
		// Nothing is written unless uid, token and expiry are all non-empty, so a partial
		// credential leaves the stored values unchanged. A null expiry becomes a null string,
		// which makes TextUtils.isEmpty true and skips the write.
		String openId = credential.getSinaUid();
		String token = credential.getSinaToken();
		String expires_in = credential.getSinaExpireIn() == null ? null : String.valueOf(credential.getSinaExpireIn());
		if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires_in)) {
			Editor sharedPreferencesEditor = mPreferences.edit();
			sharedPreferencesEditor.putString(SINA_UID, openId);
			sharedPreferencesEditor.putString(SINA_ACCESS_TOKEN, token);
			sharedPreferencesEditor.putString(SINA_EXPIRES_IN, expires_in);
			sharedPreferencesEditor.commit();
		}
	}

	@Override
	public void logout() {
		// Only the three Sina keys are removed. Afterwards getUid and getExpireIn return "0" and
		// getToken returns "", and readAccessToken builds its token from those defaults.
		Editor sharedPreferencesEditor = mPreferences.edit();
		sharedPreferencesEditor.remove(SINA_UID);
		sharedPreferencesEditor.remove(SINA_ACCESS_TOKEN);
		sharedPreferencesEditor.remove(SINA_EXPIRES_IN);
		sharedPreferencesEditor.commit();
	}

	@Override
	public void login(Activity activity, boolean isShare, Bundle bundle) {
		Log.v(TAG, "sina login...");
		// 初始化新浪微博授权
		mWeiboAuth = new WeiboAuth(activity, mCategory.getSinaAppId(), mCategory.getSinaRedirectUrl(), SINA_SCOPE);
		mSsoHandler = new SsoHandler(activity, mWeiboAuth);
		mSsoHandler.authorize(new AuthListener(mOnLoginListener, isShare, bundle, activity));
	}

	/**
	 * Creates a fresh share API instance on each call instead of caching one. share and
	 * handleIntent both call this before they touch mWeiboShareAPI.
	 */
	private void checkWeiboShareAPI(Context context) {
		// 创建微博分享接口实例
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, mCategory.getSinaAppId());
	}

	@Override
	public void share(Activity activity, Bundle bundle) {
		// processBundle runs before either share way, so ShareActivity and the Weibo client both
		// receive the processed bundle.
		processBundle(bundle);
		Log.v(TAG, "sina share bundle:" + bundle);
		// Share way 1 hands the bundle to ShareActivity inside the app, and any other value goes
		// through the installed Weibo client.
		if (mCategory.getShareWay() == 1) {
			putData(bundle);
			Intent intent = new Intent(activity, ShareActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else {
			checkWeiboShareAPI(activity);
			// 注册到新浪微博
			mWeiboShareAPI.registerApp();

			try {
				// 检查微博客户端环境是否正常，如果未安装微博，弹出对话框询问用户下载微博客户端
				if (mWeiboShareAPI.checkEnvironment(true)) {
					// 判断微博客户端能否被第三方支持
					if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
						// 检查分享类型
						checkShareType(bundle);

						// The bundle is stored only after the client checks pass and
						// checkShareType returns, so recordShare later sees only shares that were
						// actually sent to the client.
						this.bundle = bundle;

						int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
						// 客户端 API 版本达到 10351 时使用多消息分享
						if (supportApi >= 10351) {
							WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
							TextObject txtObj = getTextObj(bundle);
							weiboMessage.textObject = txtObj;

							ImageObject imgObj = getImageObj(bundle);
							weiboMessage.imageObject = imgObj;

							BaseMediaObject mediaObj = getMediaObject(bundle);
							weiboMessage.mediaObject = mediaObj;

							SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
							// The transaction id is the current time in milliseconds as a string.
							request.transaction = String.valueOf(System.currentTimeMillis());
							request.multiMessage = weiboMessage;
							mWeiboShareAPI.sendRequest(request);
						} else {
							// 初始化微博的分享消息
							WeiboMessage weiboMessage = new WeiboMessage();

							BaseMediaObject mediaObject = getMediaObject(bundle);
							weiboMessage.mediaObject = mediaObject;

							SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
							request.transaction = String.valueOf(System.currentTimeMillis());
							request.message = weiboMessage;
							mWeiboShareAPI.sendRequest(request);
						}
					} else {
						Toast.makeText(mContext, R.string.share_sina_client_is_not_installed_correctly, Toast.LENGTH_SHORT).show();
					}
				}
			} catch (WeiboShareException e) {
				e.printStackTrace();
				Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void getThirdUser(Activity activity) {
		// The token comes from the preferences. With nothing stored the uid default "0" parses to
		// 0, and a non-numeric stored uid would make Long.parseLong throw NumberFormatException.
		// The result arrives later through mListener.
		mAccessToken = readAccessToken(mContext);
		mUsersAPI = new UsersAPI(mAccessToken);
		mUsersAPI.show(Long.parseLong(mAccessToken.getUid()), mListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// mSsoHandler is null until login has run, so results that arrive before any login are not
		// forwarded.
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * The share bundle here is the bundle field, which holds the last client share or null.
	 */
	public void fetchTokenAsync(String authCode, Activity activity, OnLoginListener onLoginListener, boolean isShare) {
		fetchTokenAsync(authCode, activity, onLoginListener, isShare, bundle);
	}

	private void fetchTokenAsync(String authCode, Activity activity, OnLoginListener onLoginListener, boolean isShare, Bundle shareBundle) {
		// Builds an OAuth2 authorization_code grant. client_id is the Sina app id from the
		// category, and the form is POSTed asynchronously to the access token URL.
		WeiboParameters requestParams = new WeiboParameters();
		requestParams.put("client_id", getKey());
		requestParams.put("client_secret", getSecret());
		requestParams.put("grant_type", "authorization_code");
		requestParams.put("code", authCode);
		requestParams.put("redirect_uri", getRedirectUrl());
		AsyncWeiboRunner.requestAsync(OAUTH2_ACCESS_TOKEN_URL, requestParams, "POST", new RequestListener() {
			@Override
			public void onComplete(String response) {
				LogUtil.d(TAG, "Response received");
				Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(response);
				// A null or invalid token stores nothing and reports an error to the login
				// listener.
				if (accessToken != null && accessToken.isSessionValid()) {
					LogUtil.d(TAG, "Success!");
					mAccessToken = accessToken;
					// 保存access_token、expires_in、uid到SharedPreferences
					Editor sharedPreferencesEditor = mPreferences.edit();
					sharedPreferencesEditor.putString(SINA_UID, accessToken.getUid());
					sharedPreferencesEditor.putString(SINA_ACCESS_TOKEN, accessToken.getToken());
					// Stores what getExpiresTime returned, the same value readAccessToken passes
					// back into setExpiresTime, so the stored value round-trips unchanged.
					sharedPreferencesEditor.putString(SINA_EXPIRES_IN, String.valueOf(accessToken.getExpiresTime()));
					sharedPreferencesEditor.commit();
					if (onLoginListener != null) {
						Credential credential = new Credential();
						credential.setSinaUid(accessToken.getUid());
						credential.setSinaToken(accessToken.getToken());
						credential.setSinaExpireIn(String.valueOf(accessToken.getExpiresTime()));
						onLoginListener.onComplete(SinaParty.this, credential);
					}
					if (isShare) {
						// The bundle passed in with the login call, or SinaParty's bundle field
						// when reached through the public overload.
						share(activity, shareBundle);
					}
				} else {
					// A failed parse is reported to the login listener as an error.
					LogUtil.d(TAG, "Failed to receive access token");
					if (onLoginListener != null) {
						onLoginListener.onError(SinaParty.this, "Failed to receive access token");
					}
				}
			}

			@Override
			public void onWeiboException(WeiboException e) {
				LogUtil.e(TAG, "onWeiboException： " + e.getMessage());
				if (onLoginListener != null) {
					onLoginListener.onError(SinaParty.this, e.getMessage());
				}
			}
		});
	}

	@Override
	public int getCategory() {
		return 32;
	}

	@Override
	public int getShareDrawable() {
		return R.drawable.com_ic_sina_normal;
	}

	@Override
	public int getLabel() {
		return R.string.share_sina;
	}

	@Override
	public boolean isLogin() {
		// Reads the preferences on each call, so the result follows logout and setCredential
		// immediately.
		Oauth2AccessToken oauth2AccessToken = readAccessToken(mContext);
		boolean ret = oauth2AccessToken.isSessionValid();
		Log.v(TAG, "isLogin isSessionValid:" + ret);
		return ret;
	}

	private Oauth2AccessToken readAccessToken(Context context) {
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(getUid());
		token.setToken(getToken());
		// Long.valueOf parses the stored expiry, which is "0" when nothing is stored.
		token.setExpiresTime(Long.valueOf(getExpireIn()));
		return token;
	}

	@Override
	public boolean isSupportSSOLogin(Activity activity) {
		return true;
	}

	private BaseMediaObject getMediaObject(Bundle bundle) {
		BaseMediaObject mediaObject = null;
		// The "type" key picks one of five object builders. Any other value, including a missing
		// key, logs an error and returns null, which the single-message path then sends as the
		// media object. For example, "webpage" yields a WebpageObject with a freshly generated
		// identify.
		String type = bundle.getString("type");
		// 用户可以分享文本、图片、网页、音乐、视频中的一种
		if ("text".equals(type)) {
			TextObject textObject = getTextObj(bundle);
			mediaObject = textObject;
		} else if ("img".equals(type)) {
			mediaObject = getImageObj(bundle);
		} else if ("webpage".equals(type)) {
			mediaObject = getWebpageObj(bundle);
		} else if ("music".equals(type)) {
			mediaObject = getMusicObj(bundle);
		} else if ("video".equals(type)) {
			mediaObject = getVideoObj(bundle);
		} else {
			Log.e(TAG, "no type!");
		}
		return mediaObject;
	}

	/**
	 * 初始化文本消息
	 * 
	 * @Title: getTextObj
	 * @param bundle
	 *            分享内容
	 */
	private TextObject getTextObj(Bundle bundle) {
		TextObject textObject = new TextObject();
		textObject.title = bundle.getString("title");
		textObject.text = bundle.getString("desc");
		return textObject;
	}

	/**
	 * 初始化图片消息
	 * 
	 * @Title: getImageObj
	 * @param bundle
	 *            分享内容
	 */
	private ImageObject getImageObj(Bundle bundle) {
		// The image is taken from both the thumbData bytes and the image_local path. Any missing
		// key leaves its field null.
		ImageObject imageObject = new ImageObject();
		imageObject.actionUrl = bundle.getString("url");
		imageObject.imageData = bundle.getByteArray("thumbData");
		imageObject.imagePath = bundle.getString("image_local");
		imageObject.title = bundle.getString("title");
		imageObject.description = bundle.getString("desc");
		return imageObject;
	}

	/**
	 * 初始化链接消息
	 * 
	 * @Title: getWebpageObj
	 * @param bundle
	 *            分享内容
	 */
	private WebpageObject getWebpageObj(Bundle bundle) {
		WebpageObject mediaObject = new WebpageObject();
		// Each call generates a new GUID, so two builds from the same bundle get different
		// identifiers.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = bundle.getString("title");
		mediaObject.description = bundle.getString("desc");
		mediaObject.thumbData = bundle.getByteArray("thumbData");
		mediaObject.actionUrl = bundle.getString("url");
		mediaObject.defaultText = "Webpage";
		return mediaObject;
	}

	/**
	 * 初始化音乐消息
	 * 
	 * @Title: getMusicObj
	 * @param bundle
	 *            分享内容
	 */
	private MusicObject getMusicObj(Bundle bundle) {
		MusicObject musicObject = new MusicObject();
		musicObject.identify = Utility.generateGUID();
		musicObject.title = bundle.getString("title");
		musicObject.description = bundle.getString("desc");
		// 设置缩略图数据到音乐对象里
		musicObject.thumbData = bundle.getByteArray("thumbData");
		musicObject.actionUrl = bundle.getString("url");
		// dataUrl, dataHdUrl and duration are fixed values and do not come from the bundle.
		musicObject.dataUrl = "www.weibo.com";
		musicObject.dataHdUrl = "www.weibo.com";
		musicObject.duration = 10;
		musicObject.defaultText = "Music";
		return musicObject;
	}

	/**
	 * 初始化视频消息
	 * 
	 * @Title: getVideoObj
	 * @param bundle
	 *            分享内容
	 */
	private VideoObject getVideoObj(Bundle bundle) {
		VideoObject videoObject = new VideoObject();
		videoObject.identify = Utility.generateGUID();
		videoObject.title = bundle.getString("title");
		videoObject.description = bundle.getString("desc");
		// 设置缩略图数据到视频对象里
		videoObject.thumbData = bundle.getByteArray("thumbData");
		videoObject.actionUrl = bundle.getString("url");
		videoObject.dataUrl = "www.weibo.com";
		videoObject.dataHdUrl = "www.weibo.com";
		videoObject.duration = 10;
		videoObject.defaultText = "Video";
		return videoObject;
	}

	@Override
	public void handleIntent(Activity activity, Intent intent, Object handler) {
		// Only handlers that implement IWeiboHandler.Response are served, and any other handler is
		// ignored. The share API is recreated first because mWeiboShareAPI may still be null if
		// share never ran on this instance.
		if (handler instanceof IWeiboHandler.Response) {
			Log.v(TAG, "handleIntent...");
			checkWeiboShareAPI(activity);
			mWeiboShareAPI.handleWeiboResponse(intent, (IWeiboHandler.Response) handler);
		}
	}

	@Override
	public final void recordShare(Bundle bundle) {
		// The argument is ignored and the stored field is recorded instead. Nothing is recorded
		// until a share has reached the Weibo client.
		Log.v(TAG, "recordShare bundle = " + this.bundle);
		if (this.bundle != null) {
			super.recordShare(this.bundle);
		}
	}

	/**
	 * Holds one login request's listener, share flag, bundle and activity so the authorization
	 * result can finish that login and continue to share.
	 */
	class AuthListener implements WeiboAuthListener {
		private OnLoginListener onLoginListener;

		private boolean isShare;

		private Bundle bundle;

		private Activity activity;

		public AuthListener(OnLoginListener onLoginListener, boolean isShare, Bundle bundle, Activity activity) {
			this.onLoginListener = onLoginListener;
			this.isShare = isShare;
			this.bundle = bundle;
			this.activity = activity;
		}

		@Override
		public void onComplete(Bundle values) {
			Log.v(TAG, "AuthListener onComplete");
			// A valid token in the callback values is stored and reported at once. Otherwise the
			// values are treated as holding an authorization code, which is exchanged through
			// fetchTokenAsync with this listener's own bundle.
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			if (mAccessToken.isSessionValid()) {
				// 保存access_token、expires_in、uid到SharedPreferences
				Editor sharedPreferencesEditor = mPreferences.edit();
				sharedPreferencesEditor.putString(SINA_UID, mAccessToken.getUid());
				sharedPreferencesEditor.putString(SINA_ACCESS_TOKEN, mAccessToken.getToken());
				sharedPreferencesEditor.putString(SINA_EXPIRES_IN, String.valueOf(mAccessToken.getExpiresTime()));
				sharedPreferencesEditor.commit();
				if (onLoginListener != null) {
					Credential credential = new Credential();
					credential.setSinaUid(mAccessToken.getUid());
					credential.setSinaToken(mAccessToken.getToken());
					credential.setSinaExpireIn(String.valueOf(mAccessToken.getExpiresTime()));
					onLoginListener.onComplete(SinaParty.this, credential);
				}
				if (isShare) {
					share(activity, bundle);
				}
			} else {
				// getString returns null when the values have no "code" key.
				String code = values.getString("code");
				fetchTokenAsync(code, activity, onLoginListener, isShare, bundle);
			}
		}

		@Override
		public void onCancel() {
			Log.v(TAG, "onCancel");
			if (onLoginListener != null) {
				onLoginListener.onCancel(SinaParty.this);
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			e.printStackTrace();
			Log.v(TAG, "AuthListener values = " + e.getMessage());
			if (onLoginListener != null) {
				onLoginListener.onError(SinaParty.this, e.getMessage());
			}
		}
	}

	@Override
	public String getUid() {
		// The defaults "0", "" and "0" are what readAccessToken turns into a token when nothing is
		// stored.
		return mPreferences.getString(SINA_UID, "0");
	}

	@Override
	public String getToken() {
		return mPreferences.getString(SINA_ACCESS_TOKEN, "");
	}

	@Override
	public String getExpireIn() {
		return mPreferences.getString(SINA_EXPIRES_IN, "0");
	}

	@Override
	public String getShareService() {
		return "/oShareService?_m=putWeibo";
	}

	@Override
	public String getAppId() {
		return "";
	}

	@Override
	public String getKey() {
		// The Sina app id doubles as the key and is sent as client_id in the token request.
		return mCategory.getSinaAppId();
	}

	@Override
	public String getSecret() {
		return mCategory.getSinaSecret();
	}

	@Override
	public String getRedirectUrl() {
		return mCategory.getSinaRedirectUrl();
	}
}
