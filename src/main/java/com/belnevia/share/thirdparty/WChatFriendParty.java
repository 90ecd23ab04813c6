package com.belnevia.share.thirdparty;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.belnevia.share.R;

/**
 * Shares to a WeChat friend (chat) instead of the moments timeline, reusing WChatParty's login,
 * token and message building.
 */
public class WChatFriendParty extends WChatParty {

	// 分享给微信好友
	@Override
	protected int getScene() {
		return SendMessageToWX.Req.WXSceneSession;
	}

	@Override
	public int getCategory() {
		return 4;
	}

	@Override
	public int getShareDrawable() {
		return R.drawable.com_ic_wechat_normal;
	}

	@Override
	public int getLabel() {
		return R.string.share_share_wchat_friend;
	}
}
