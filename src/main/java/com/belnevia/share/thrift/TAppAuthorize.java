package com.belnevia.share.thrift;

import java.io.Serializable;

/**
 * Serializable app credentials at a third party: app id, key, secret and redirect url. All are
 * null until set, and no values are validated.
 */
public class TAppAuthorize implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/**
	 * 应用ID
	 */
	private String appId;

	/**
	 * 应用Key
	 */
	private String appKey;

	/**
	 * 应用密钥
	 */
	private String appSecret;

	/**
	 * 回调地址
	 */
	private String redirectUrl;

	public TAppAuthorize() {
	}

	/**
	 * 应用ID
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * 应用Key
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * 应用密钥
	 */
	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	/**
	 * 回调地址
	 */
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
}
