/*
 * Connects the app's share framework to the Renren SDK. initInstance configures a RennClient, so
 * it must run before login, share, setCredential or isLogin, which use the client without a null
 * check. The user id, token and expiry are kept in SharedPreferences under three keys and copied
 * into the client whenever login state is checked. Sharing either opens ShareActivity or sends a
 * status or photo request asynchronously. Login goes through AuthListener, which saves the
 * credentials, reports them and resumes a pending share. One ProgressDialog field is shared by
 * login, share and every callback.
 */
package com.belnevia.share.thirdparty;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.renn.rennsdk.AccessToken;
import com.renn.rennsdk.RennClient;
import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennParam;
import com.renn.rennsdk.RennResponse;
import com.renn.rennsdk.exception.RennException;
import com.renn.rennsdk.param.GetUserParam;
import com.renn.rennsdk.param.PutStatusParam;
import com.renn.rennsdk.param.UploadPhotoParam;
import com.belnevia.share.Category;
import com.belnevia.share.Credential;
import com.belnevia.share.R;
import com.belnevia.share.ShareActivity;
import com.belnevia.share.ThirdUser;
import com.belnevia.share.listener.OnLoginListener;

import java.io.File;

public class RenrenParty extends ThirdParty {
	
	private static final String TAG = "RenrenParty";
	
	/**
	 * The three preference keys are written together by setCredential and onLoginSuccess and
	 * removed together by logout; getUid, getToken and getExpireIn read them back.
	 */
	private static final String RENREN_UID = "renren_uid";
	private static final String RENREN_ACCESS_TOKEN = "renren_access_token";
	private static final String RENREN_EXPIRES_IN = "renren_expires_in";
	
	/**
	 * Space-separated permission list handed to setScope, requested from the user at login.
	 */
	private static final String RENREN_SCOPE = "read_user_blog read_user_photo read_user_status " +
			"read_user_album read_user_comment read_user_share publish_blog publish_share " +
			"send_notification photo_upload status_update create_album publish_comment publish_feed";
	
	private RennClient rennClient;

	/**
	 * Created only when null, so a second call while a dialog exists reuses it without showing a
	 * new one; each finishing path dismisses it and sets it to null so the next call builds a
	 * fresh one.
	 */
	private ProgressDialog mProgressDialog;
	
	@Override
	public void initInstance(Context context, SharedPreferences sp, Category category) {
		super.initInstance(context, sp, category);
		rennClient = RennClient.getInstance(context);
		// The app id, key and secret come from the Category passed in here, the same values
		// getAppId, getKey and getSecret return later.
		rennClient.init(category.getRenrenAppId(), category.getRenrenKey(), category.getRenrenSecret());
		rennClient.setScope(RENREN_SCOPE);
		rennClient.setTokenType("bearer");
	}
	
	@Override
	public final void setCredential(Credential credential) {
		String uid = credential.getRenrenUid();
		String token = credential.getRenrenToken();
		String express = credential.getRenrenexpireIn();

		// All three values must be non-empty, otherwise nothing is stored and the client is left
		// unchanged; the expiry must also parse as a long for the copy below.
		if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(express)) {
			SharedPreferences.Editor editor = mPreferences.edit();
    		editor.putString(RENREN_UID, uid);
    		editor.putString(RENREN_ACCESS_TOKEN, token);
    		editor.putString(RENREN_EXPIRES_IN, express);
    		editor.commit();
    		
    		rennClient.setUid(uid);
    		// Only an AccessToken the client already holds is updated; if there is none, the
    		// values live in preferences alone until isLogin copies them again.
    		AccessToken accessToken = rennClient.getAccessToken();
    		if (accessToken != null) {
    			accessToken.accessToken = token;
    			accessToken.expiresIn = Long.valueOf(express);
    			rennClient.setAccessToken(accessToken);
    		}
		}
	}
	
	@Override
	public void logout() {
		// Stored credentials are cleared first, so isLogin reports false afterwards even when
		// rennClient was never created.
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.remove(RENREN_UID);
		editor.remove(RENREN_ACCESS_TOKEN);
		editor.remove(RENREN_EXPIRES_IN);
		editor.commit();
		if (rennClient != null) {
			rennClient.logout();
		}
	}

	@Override
	public void login(Activity activity, boolean isShare, Bundle bundle) {
		Log.v(TAG, "renren login...");
		
		// The listener captures isShare, the bundle and the activity so a share that triggered
		// this login can be resumed from onLoginSuccess.
		rennClient.setLoginListener(new AuthListener(mOnLoginListener, isShare, bundle, activity));
		rennClient.login(activity);
		
		// The dialog appears only after the SDK login has started, and AuthListener dismisses it
		// on success or cancel.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(activity);
			mProgressDialog.setCancelable(true);
			mProgressDialog.setTitle(R.string.share_wait);
			mProgressDialog.setIcon(android.R.drawable.ic_dialog_info);
			mProgressDialog.setMessage(activity.getString(R.string.share_authorizing));
			mProgressDialog.show();
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void share(Activity activity, Bundle bundle) {
		// This runs on every call, including the second call made from onLoginSuccess with the
		// same bundle.
		processBundle(bundle);
		if (!isLogin()) {
			// isShare is true here, so a successful login calls share again with this bundle.
			login(activity, true, bundle);
		} else {
			Log.v(TAG, "renren share bundle:" + bundle);
			
			// Share way 1 hands the bundle to ShareActivity without a dialog; any other value
			// sends the request directly from here.
			if (mCategory.getShareWay() == 1) {
				putData(bundle);
				Intent intent = new Intent(activity, ShareActivity.class);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else {
				if (mProgressDialog == null) {
					mProgressDialog = new ProgressDialog(activity);
					mProgressDialog.setCancelable(true);
					mProgressDialog.setTitle(R.string.share_wait);
					mProgressDialog.setIcon(android.R.drawable.ic_dialog_info);
					mProgressDialog.setMessage(activity.getString(R.string.share_sharing));
					mProgressDialog.show();
				}
				try {
					RennParam param = null;
					// Declared final so the callbacks can delete the image once the request
					// finishes.
					final File file;
					String imagePath = bundle.getString("image_local");
					// A missing or empty "image_local" posts a status; otherwise the image is
					// uploaded as a photo. Either way, desc and url are joined with no separator,
					// and a missing key is concatenated as the text "null", so desc "Hi" with no
					// url gives "Hinull".
					if (TextUtils.isEmpty(imagePath)) {
						file = null;
						PutStatusParam statusParam = new PutStatusParam();
						statusParam.setContent(bundle.getString("desc") + bundle.getString("url"));
						param = statusParam;
					} else {
						UploadPhotoParam photoParam = new UploadPhotoParam();
						photoParam.setDescription(bundle.getString("desc") + bundle.getString("url"));
						file = new File(imagePath);
						photoParam.setFile(file);
						param = photoParam;
					}
					// Success and failure both notify the share listener, dismiss the dialog and
					// delete the image file.
					rennClient.getRennService().sendAsynRequest(param, new RennExecutor.CallBack() {
	
						@Override
						public void onSuccess(RennResponse response) {
							Log.v(TAG, "renren onSuccess response = " + response);
							if (mOnShareListener != null) {
								mOnShareListener.onComplete(RenrenParty.this, response);
							}
							if (mProgressDialog != null) {
								mProgressDialog.dismiss();
								mProgressDialog = null;
							}
							if (file != null) {
								file.delete(); // delete tmp image file
							}
						}
						
						@Override
						public void onFailed(String errorCode, String errorMessage) {
							Log.v(TAG, "renren onFailed errorCode = " + errorCode);
							if (mOnShareListener != null) {
								mOnShareListener.onError(RenrenParty.this, errorMessage);
							}
							if (mProgressDialog != null) {
								mProgressDialog.dismiss();
								mProgressDialog = null;
							}
							if (file != null) {
								file.delete(); // delete tmp image file
							}
						}
					});
				} catch (RennException e) {
					e.printStackTrace();
					if (mOnShareListener != null) {
						mOnShareListener.onError(RenrenParty.this, e.getMessage());
					}
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
						mProgressDialog = null;
					}
					String imagePath = bundle.getString("image_local");
					if (!TextUtils.isEmpty(imagePath)) {
						new File(imagePath).delete(); // delete tmp image file
					}
				}
			}
		}
	}

	@Override
	public void getThirdUser(Activity activity) {
		// The login state is not checked here; when the client has no valid token, the result
		// arrives through onFailed or the catch block below.
		try {
			GetUserParam userParam = new GetUserParam();
			rennClient.getRennService().sendAsynRequest(userParam, new RennExecutor.CallBack() {

				@Override
				public void onSuccess(RennResponse response) {
					Log.v(TAG, "get user = " + response);
					// The raw response is turned into a ThirdUser before it reaches the listener.
					ThirdUser user = ThirdUser.parseRenren(response);
					if (mOnRetriveUserListener != null) {
						mOnRetriveUserListener.onComplete(RenrenParty.this, user);
					}
				}

				@Override
				public void onFailed(String errorCode, String errorMessage) {
					Log.v(TAG, "get user faild.");
					if (mOnRetriveUserListener != null) {
						mOnRetriveUserListener.onError(RenrenParty.this, errorMessage);
					}
				}
			});
		} catch (RennException e) {
			e.printStackTrace();
			if (mOnRetriveUserListener != null) {
				mOnRetriveUserListener.onError(RenrenParty.this, e.getMessage());
			}
		}
	}

	@Override
	public boolean isLogin() {
		// Every call copies the stored values into the client so the result follows preferences.
		// With nothing stored, the uid is "0", the token "", and the expiry "0".
		rennClient.setUid(getUid());
		AccessToken accessToken = rennClient.getAccessToken();
		if (accessToken != null) {
			accessToken.accessToken = getToken();
			accessToken.expiresIn = Long.valueOf(getExpireIn());
			rennClient.setAccessToken(accessToken);
		}
		boolean rt = rennClient.isLogin();
		Log.v(TAG, "renren isLogin = " + rt);
		return rt;
	}

	@Override
	public int getCategory() {
		// Fixed category id reported for this party.
		return 1;
	}

	@Override
	public int getShareDrawable() {
		return R.drawable.com_ic_renren_normal;
	}

	@Override
	public int getLabel() {
		return R.string.share_renren;
	}

	@Override
	public boolean isSupportSSOLogin(Activity activity) {
		// Reported as true unconditionally, whatever the activity.
		return true;
	}

	@Override
	public String getUid() {
		return mPreferences.getString(RENREN_UID, "0");
	}

	@Override
	public String getToken() {
		return mPreferences.getString(RENREN_ACCESS_TOKEN, "");
	}

	@Override
	public String getExpireIn() {
		return mPreferences.getString(RENREN_EXPIRES_IN, "0");
	}

	@Override
	public String getShareService() {
		return "/oShareService?_m=shareToRenren";
	}
	
	@Override
	public String getAppId() {
		return mCategory.getRenrenAppId();
	}

	@Override
	public String getKey() {
		return mCategory.getRenrenKey();
	}

	@Override
	public String getSecret() {
		return mCategory.getRenrenSecret();
	}

	@Override
	public String getRedirectUrl() {
		// This party reports an empty redirect address.
		return "";
	}

	/**
	 * Passed to the SDK for a single login call, and holds what is needed to report the result and
	 * resume a pending share.
	 */
	class AuthListener implements RennClient.LoginListener {
		
		private OnLoginListener onLoginListener;
		private boolean isShare;
		private Bundle bundle;
		private Activity activity;
		
		public AuthListener(OnLoginListener onLoginListener, boolean isShare, Bundle bundle,
				Activity activity) {
			super();
			this.onLoginListener = onLoginListener;
			this.isShare = isShare;
			this.bundle = bundle;
			this.activity = activity;
		}

		@Override
		public void onLoginSuccess() {
			Log.v(TAG, "renren onLoginSuccess");
			
    		if (mProgressDialog != null) {
    			mProgressDialog.dismiss();
    			mProgressDialog = null;
    		}
    		
    		// The client's new uid and token are persisted before the listener and the resumed
    		// share run, because share's isLogin check reads them back from preferences.
    		SharedPreferences.Editor editor = mPreferences.edit();
    		editor.putString(RENREN_UID, String.valueOf(rennClient.getUid()));
    		editor.putString(RENREN_ACCESS_TOKEN, rennClient.getAccessToken().accessToken);
    		editor.putString(RENREN_EXPIRES_IN, String.valueOf(rennClient.getAccessToken().expiresIn));
    		editor.commit();
    		
    		if (onLoginListener != null) {
    			// The credential carries the same three values just stored, so passing it to
    			// setCredential later restores this login.
    			Credential credential = new Credential();
    			credential.setRenrenUid(String.valueOf(rennClient.getUid()));
    			credential.setRenrenToken(rennClient.getAccessToken().accessToken);
    			credential.setRenrenexpireIn(String.valueOf(rennClient.getAccessToken().expiresIn));
    			onLoginListener.onComplete(RenrenParty.this, credential);
    		}
    		
    		if (isShare) {
    			share(activity, bundle);
    		}
		}

		@Override
		public void onLoginCanceled() {
			// Canceling only notifies the listener and closes the dialog, so a pending share is
			// dropped.
			Log.v(TAG, "values onLoginCanceled");
    		if (onLoginListener != null) {
    			onLoginListener.onCancel(RenrenParty.this);
    		}
    		if (mProgressDialog != null) {
    			mProgressDialog.dismiss();
    			mProgressDialog = null;
    		}
		}
    }
}
