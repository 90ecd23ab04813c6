/*
 * Shares to a QQ friend through the Tencent SDK's QQShare, reusing TencentParty's mQQAuth token
 * and its isSupportSSOLogin check. When that check fails, a toast is shown and nothing is shared.
 * Title, description, URL and image keys from the bundle are mapped to QQ's parameter names with
 * req_type 1. Results go to mOnShareListener, and only completion records the share.
 */
package com.belnevia.share.thirdparty;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.belnevia.share.R;

public class TencentFriendParty extends TencentParty {

	private static final String TAG = "TencentFriendParty";

	@Override
	public int getCategory() {
		return 16;
	}

	@Override
	public int getShareDrawable() {
		return R.drawable.com_ic_tencent_normal;
	}

	@Override
	public int getLabel() {
		return R.string.share_tencent_friend;
	}

	@Override
	public void share(Activity activity, Bundle bundle) {
		processBundle(bundle);
		// A false result here is treated as a missing or broken QQ client.
		if (!isSupportSSOLogin(activity)) {
			Toast.makeText(activity.getApplicationContext(), R.string.share_qq_client_is_not_installed_correctly, Toast.LENGTH_LONG).show();
		} else {
			QQShare mTencent = new QQShare(activity, mQQAuth.getQQToken());
			final Bundle params = new Bundle();
			String title = bundle.getString("title");
			String desc = bundle.getString("desc");
			// getBoolean returns false when "rever" is absent. With title "A", desc "B" and rever
			// true, QQ receives title "B" and summary "A".
			boolean rever = bundle.getBoolean("rever");
			if (rever) {
				params.putString("title", desc);
				params.putString("summary", title);
			} else {
				params.putString("title", title);
				params.putString("summary", desc);
			}
			params.putString("targetUrl", bundle.getString("url"));
			params.putString("imageUrl", bundle.getString("image_url"));
			params.putString("imageLocalUrl", bundle.getString("image_local"));
			params.putInt("req_type", 1);
			Log.v(TAG, "params:" + params);
			mTencent.shareToQQ(activity, params, new IUiListener() {
				@Override
				public void onError(UiError uiError) {
					Log.v(TAG, "share onError uiError = " + uiError.errorCode);
					if (mOnShareListener != null) {
						mOnShareListener.onError(TencentFriendParty.this, uiError.errorDetail);
					}
				}

				@Override
				public void onComplete(Object object) {
					Log.v(TAG, "share onComplete object = " + object);
					// The share is recorded with the caller's bundle only on completion; errors
					// and cancels record nothing.
					recordShare(bundle);
					if (mOnShareListener != null) {
						mOnShareListener.onComplete(TencentFriendParty.this, object);
					}
				}

				@Override
				public void onCancel() {
					Log.v(TAG, "share onCancel");
					if (mOnShareListener != null) {
						mOnShareListener.onCancel(TencentFriendParty.this);
					}
				}
			});
		}
	}
}
