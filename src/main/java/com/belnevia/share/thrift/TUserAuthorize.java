package com.belnevia.share.thrift;

import java.io.Serializable;

/**
 * Serializable user authorization at a third party: the user's id there and the access token.
 * Both are null until set, and no values are validated.
 */
public class TUserAuthorize implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/**
	 * 第三方用户ID
	 */
	private String uid;

	/**
	 * 访问令牌
	 */
	private String accessToken;

	public TUserAuthorize() {
	}

	/**
	 * 第三方用户ID
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * 访问令牌
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
