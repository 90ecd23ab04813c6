package com.belnevia.share;

/**
 * Tokens a third party hands back after login, passed to OnLoginListener.onComplete and back into
 * ShareManager.setCredential. Each party fills and reads only its own fields: QQ the openId,
 * accessToken and expireIn; Sina the sina* fields; Renren the renren* fields; WeChat the weiXin*
 * fields.
 */
public class Credential {

	/**
	 * QQ
	 */
	private String openId;
	private String accessToken;
	private String expireIn;

	/**
	 * sina
	 */
	private String sinaUid;
	private String sinaToken;
	private String sinaExpireIn;

	/**
	 * renren
	 */
	private String renrenUid;
	private String renrenToken;
	private String renrenexpireIn;

	/**
	 * wchat
	 */
	private String weiXinToken;
	private long weiXinExpireIn;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getExpireIn() {
		return expireIn;
	}

	public void setExpireIn(String expireIn) {
		this.expireIn = expireIn;
	}

	public String getSinaUid() {
		return sinaUid;
	}

	public void setSinaUid(String sinaUid) {
		this.sinaUid = sinaUid;
	}

	public String getSinaToken() {
		return sinaToken;
	}

	public void setSinaToken(String sinaToken) {
		this.sinaToken = sinaToken;
	}

	public String getSinaExpireIn() {
		return sinaExpireIn;
	}

	public void setSinaExpireIn(String sinaExpireIn) {
		this.sinaExpireIn = sinaExpireIn;
	}

	public String getRenrenUid() {
		return renrenUid;
	}

	public void setRenrenUid(String renrenUid) {
		this.renrenUid = renrenUid;
	}

	public String getRenrenToken() {
		return renrenToken;
	}

	public void setRenrenToken(String renrenToken) {
		this.renrenToken = renrenToken;
	}

	public String getRenrenexpireIn() {
		return renrenexpireIn;
	}

	public void setRenrenexpireIn(String renrenexpireIn) {
		this.renrenexpireIn = renrenexpireIn;
	}

	public String getWeiXinToken() {
		return weiXinToken;
	}

	public void setWeiXinToken(String weiXinToken) {
		this.weiXinToken = weiXinToken;
	}

	public void setWeiXinExpireIn(long weiXinExpireIn) {
		this.weiXinExpireIn = weiXinExpireIn;
	}
}
