package com.belnevia.share.thrift;

import java.io.Serializable;

/**
 * Serializable share record: content, image and link, the shared object's owner id and type,
 * and the sharing user. Strings are null and type is 0 until set; no values are validated.
 */
public class TShare implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/**
	 * 分享内容
	 */
	private String content;

	/**
	 * 图片地址
	 */
	private String imageUrl;

	/**
	 * 链接地址
	 */
	private String url;

	/**
	 * 分享对象ID
	 */
	private String owner;

	/**
	 * 分享对象类型
	 */
	private int type;

	/**
	 * 分享用户ID
	 */
	private String userId;

	public TShare() {
	}

	/**
	 * 分享内容
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 图片地址
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * 图片地址
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * 链接地址
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 分享对象ID
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * 分享对象类型
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * 分享用户ID
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
