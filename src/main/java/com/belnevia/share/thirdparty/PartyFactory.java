/*
 * Creates and holds one object per enabled share and login provider, keyed by a single-bit type
 * code, and routes login, share, user lookup, logout, intents and activity results to those
 * objects. One process-wide instance comes from newInstance. produce must run before the routing
 * calls; until then they find no party and only log an error. All parties share one private
 * preferences file and start with the listeners the ShareManager holds when they are created.
 */
package com.belnevia.share.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.belnevia.share.Category;
import com.belnevia.share.Credential;
import com.belnevia.share.ShareManager;
import com.belnevia.share.listener.OnLoginListener;
import com.belnevia.share.listener.OnRetriveUserListener;
import com.belnevia.share.listener.OnShareListener;

import java.util.ArrayList;
import java.util.List;

public class PartyFactory {
	private static final String TAG = "PartyFactory";
	// 分享sdk配置信息
	private static final String SHARE_PREFERENCES = "share_config";

	private Context mContext;
	private ShareManager mShareManager;
	private SharedPreferences mPreferences;

	private static PartyFactory mPartyFactory;
	/**
	 * Keys are the bit values 1, 2, 4, 8, 16 and 32 tested in produce. SparseArray keeps keys in
	 * ascending order, which is the order every loop below visits.
	 */
	private SparseArray<ThirdParty> mThirdPartyMap = new SparseArray<ThirdParty>(); // 第三方

	private PartyFactory(Context context, ShareManager shareManager) {
		mContext = context;
		mShareManager = shareManager;
		mPreferences =
					context.getSharedPreferences(SHARE_PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Only the first call's context and manager are kept. Later calls return that same instance
	 * and ignore their arguments.
	 */
	public static synchronized PartyFactory newInstance(Context context,
				ShareManager shareManager) {
		if (mPartyFactory == null) {
			mPartyFactory = new PartyFactory(context, shareManager);
		}
		return mPartyFactory;
	}

	public boolean isProduce() {
		// Becomes true once any party exists, and nothing in this class ever empties the map.
		return mThirdPartyMap.size() == 0 ? false : true;
	}

	/**
	 * Each bit set in the category content creates its party unless that key is already taken, so
	 * repeated calls only add what is missing and never replace or remove. For example, content 40
	 * (32 + 8) yields parties under keys 8 and 32, and a later call with 41 adds only key 1.
	 */
	public void produce(Category category) {
		// tencent
		if ((category.getContent() & 8) != 0 &&
					mThirdPartyMap.get(8) == null) {
			ThirdParty party = new TencentParty();
			party.initInstance(mContext, mPreferences, category);
			// Listeners are read from the ShareManager at creation time. Parties that already
			// exist only see later listener changes through the setOn...Listener methods below.
			party.setOnLoginListener(mShareManager.getOnLoginListener());
			party.setOnShareListener(mShareManager.getOnShareListener());
			party.setOnRetriveUserListener(mShareManager.getOnRetriveUserListener());

			mThirdPartyMap.put(8, party);
		}

		// sina
		if ((category.getContent() & 32) != 0 &&
					mThirdPartyMap.get(32) == null) {
			ThirdParty party = new SinaParty();
			party.initInstance(mContext, mPreferences, category);
			party.setOnLoginListener(mShareManager.getOnLoginListener());
			party.setOnShareListener(mShareManager.getOnShareListener());
			party.setOnRetriveUserListener(mShareManager.getOnRetriveUserListener());

			mThirdPartyMap.put(32, party);
		}

		// renren
		if ((category.getContent() & 1) != 0 &&
					mThirdPartyMap.get(1) == null) {
			ThirdParty party = new RenrenParty();
			party.initInstance(mContext, mPreferences, category);
			party.setOnLoginListener(mShareManager.getOnLoginListener());
			party.setOnShareListener(mShareManager.getOnShareListener());
			party.setOnRetriveUserListener(mShareManager.getOnRetriveUserListener());

			mThirdPartyMap.put(1, party);
		}

		// wchat
		if ((category.getContent() & 2) != 0 &&
					mThirdPartyMap.get(2) == null) {
			ThirdParty party = new WChatParty();
			party.initInstance(mContext, mPreferences, category);
			party.setOnLoginListener(mShareManager.getOnLoginListener());
			party.setOnShareListener(mShareManager.getOnShareListener());
			party.setOnRetriveUserListener(mShareManager.getOnRetriveUserListener());

			mThirdPartyMap.put(2, party);
		}

		// tencent friend
		if ((category.getContent() & 16) != 0 &&
					mThirdPartyMap.get(16) == null) {
			ThirdParty party = new TencentFriendParty();
			party.initInstance(mContext, mPreferences, category);
			party.setOnLoginListener(mShareManager.getOnLoginListener());
			party.setOnShareListener(mShareManager.getOnShareListener());
			party.setOnRetriveUserListener(mShareManager.getOnRetriveUserListener());

			mThirdPartyMap.put(16, party);
		}

		// wchat friend
		if ((category.getContent() & 4) != 0 &&
					mThirdPartyMap.get(4) == null) {
			ThirdParty party = new WChatFriendParty();
			party.initInstance(mContext, mPreferences, category);
			party.setOnLoginListener(mShareManager.getOnLoginListener());
			party.setOnShareListener(mShareManager.getOnShareListener());
			party.setOnRetriveUserListener(mShareManager.getOnRetriveUserListener());

			mThirdPartyMap.put(4, party);
		}
	}

	// 设置凭证
	public void setCredential(Credential credential) {
		// The same credential object goes to every produced party.
		for (int i = 0; i < mThirdPartyMap.size(); i++) {
			int key = mThirdPartyMap.keyAt(i);
			Log.v(TAG, "setCredential key = " + key);
			mThirdPartyMap.get(key).setCredential(credential);
		}
	}

	public void login(int thirdPartyType, Activity activity) {
		ThirdParty party = mThirdPartyMap.get(thirdPartyType);
		// A type that was never produced is only logged, and no login starts.
		if (party != null) party.login(activity, false, null);
		else Log.e(TAG, "login failed! third party is null");
	}

	public boolean isLogin(int thirdPartyType) {
		// An unknown type reports true, because the default is kept when no party is found.
		boolean isLogin = true;
		ThirdParty party = mThirdPartyMap.get(thirdPartyType);
		if (party != null) isLogin = party.isLogin();
		else Log.e(TAG, "isLogin failed!");
		return isLogin;
	}

	public void share(int thirdPartyType, Activity activity, Bundle bundle) {
		ThirdParty party = mThirdPartyMap.get(thirdPartyType);
		if (party != null) party.share(activity, bundle);
		else Log.e(TAG, "share failed!");
	}

	public void getThirdUser(int thirdPartyType, Activity activity) {
		ThirdParty party = mThirdPartyMap.get(thirdPartyType);
		if (party != null) party.getThirdUser(activity);
		else Log.e(TAG, "getThirdUser failed!");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (int i = 0; i < mThirdPartyMap.size(); i++) {
			int key = mThirdPartyMap.keyAt(i);
			// Each party's getCategory value is used as the type for the overload below, so the
			// result is offered to every party in turn. This relies on getCategory matching the
			// key the party was stored under; otherwise the lookup misses and logs an error.
			onActivityResult(mThirdPartyMap.get(key).getCategory(), requestCode, resultCode,
						data);
		}
	}

	public void onActivityResult(int thirdPartyType, int requestCode, int resultCode,
				Intent data) {
		ThirdParty party = mThirdPartyMap.get(thirdPartyType);
		if (party != null) party.onActivityResult(requestCode, resultCode, data);
		else Log.e(TAG, "onActivityResult failed!");
	}

	public void handleIntent(Activity activity, Intent intent, Object sinaWeiboHandler) {
		for (int i = 0; i < mThirdPartyMap.size(); i++) {
			int key = mThirdPartyMap.keyAt(i);
			Log.v(TAG, "handleIntent key = " + key);
			// The third argument is passed unchanged to every party, whichever provider that party
			// serves.
			mThirdPartyMap.get(key).handleIntent(activity, intent, sinaWeiboHandler);
		}
	}

	public void setOnLoginListener(OnLoginListener loginListener) {
		for (int i = 0; i < mThirdPartyMap.size(); i++) {
			int key = mThirdPartyMap.keyAt(i);
			Log.v(TAG, "setOnLoginListener key = " + key);
			mThirdPartyMap.get(key).setOnLoginListener(loginListener);
		}
	}

	public void setOnShareListener(OnShareListener shareListener) {
		for (int i = 0; i < mThirdPartyMap.size(); i++) {
			int key = mThirdPartyMap.keyAt(i);
			Log.v(TAG, "setOnShareListener key = " + key);
			mThirdPartyMap.get(key).setOnShareListener(shareListener);
		}
	}

	public void setOnRetriveUserListener(OnRetriveUserListener retriveUserListener) {
		for (int i = 0; i < mThirdPartyMap.size(); i++) {
			int key = mThirdPartyMap.keyAt(i);
			Log.v(TAG, "setOnRetriveUserListener key = " + key);
			mThirdPartyMap.get(key).setOnRetriveUserListener(retriveUserListener);
		}
	}
	
	public List<ThirdParty> getThirdPartyList() {
		// Builds a new list on each call, ordered by ascending key rather than by creation order.
		// Changing the list does not change the map.
		List<ThirdParty> thirdPartyList = new ArrayList<ThirdParty>();
		for (int i = 0; i < mThirdPartyMap.size(); i++) {
			int key = mThirdPartyMap.keyAt(i);
			Log.v(TAG, "getThirdPartyList key = " + key);
			thirdPartyList.add(mThirdPartyMap.get(key));
		}
		return thirdPartyList;
	}
	
	public ThirdParty getThirdParty(int type) {
		return mThirdPartyMap.get(type);
	}

	public void logout() {
		for (int i = 0; i < mThirdPartyMap.size(); i++) {
			int key = mThirdPartyMap.keyAt(i);
			Log.v(TAG, "logout key = " + key);
			// Logs every party out but keeps them all in the map, so isProduce stays true and
			// later logins still find their party.
			mThirdPartyMap.get(key).logout();
		}
	}

	public void logout(int thirdPartyType) {
		ThirdParty party = mThirdPartyMap.get(thirdPartyType);
		if (party != null) party.logout();
		else Log.e(TAG, "logout failed!");
	}
}
