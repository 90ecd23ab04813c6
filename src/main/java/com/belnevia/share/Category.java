/*
 * Plain holder for the share configuration that ShareManager.obtainAttributes builds and hands to
 * PartyFactory.produce. It carries a bit mask of enabled targets, a share way, a service address,
 * an SCC-AT value and per-target app ids, keys and secrets. The class has no logic beyond getters
 * and setters, so every rule about these values lives in the code that fills or reads them.
 */
package com.belnevia.share;

public class Category {
	/**
	 * Bit mask of CONTENT_* flags, filled from the import_content attribute; ShareManager passes 0
	 * as the default, which sets no flag.
	 */
	private int content;
	/**
	 * Filled from the "apiUrl" entry of the "api_config" preference config.
	 */
	private String service;
	/**
	 * Value of the SCC-AT entry in the "props" config map; ShareManager stores an empty string
	 * when that entry is missing.
	 */
	private String sccAt;
	/**
	 * Each CONTENT_* constant is a distinct single bit, so several can be OR-ed into content. For
	 * example, CONTENT_RENREN | CONTENT_SINA = 0x1 | 0x20 = 33. A flag is set when content & flag
	 * is nonzero.
	 */
	public static final int CONTENT_RENREN = 0x1;
	public static final int CONTENT_WCHAT_CIRCLE = 0x1 << 1;
	public static final int CONTENT_WCHAT_FRIEND = 0x1 << 2;
	public static final int CONTENT_QQ_ZONE = 0x1 << 3;
	public static final int CONTENT_QQ_FRIEND = 0x1 << 4;
	public static final int CONTENT_SINA = 0x1 << 5;
	/**
	 * share_way
	 */
	private int shareWay;
	/**
	 * ShareManager uses this value as the default when the share_way attribute is absent.
	 */
	public static final int SHARE_WAY_CLIENT = 0;
	/**
	 * The only other share way value defined here; shareWay is a plain int, so nothing stops other
	 * values from being stored.
	 */
	public static final int SHARE_WAY_SERVER = 0x1;

	public int getContent() {
		return content;
	}

	public void setContent(int content) {
		this.content = content;
	}

	/**
	 * tencent
	 */
	private String tencentAppId;
	/**
	 * tencent
	 */
	private String tencentSecret;

	public String getTencentAppId() {
		return tencentAppId;
	}

	public int getShareWay() {
		return shareWay;
	}

	public void setShareWay(int shareWay) {
		this.shareWay = shareWay;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getSccAt() {
		return sccAt;
	}

	public void setSccAt(String sccAt) {
		this.sccAt = sccAt;
	}

	public void setTencentAppId(String tencentAppId) {
		this.tencentAppId = tencentAppId;
	}

	public String getTencentSecret() {
		return tencentSecret;
	}

	public void setTencentSecret(String tencentSecret) {
		this.tencentSecret = tencentSecret;
	}

	/**
	 * wchat secret
	 */
	private String wchatSecret;

	public String getWchatSecret() {
		return wchatSecret;
	}

	public void setWchatSecret(String wchatSecret) {
		this.wchatSecret = wchatSecret;
	}

	/**
	 * sina appId
	 */
	private String sinaAppId;
	/**
	 * sina secret
	 */
	private String sinaSecret;
	/**
	 * sina redirectUrl
	 */
	private String sinaRedirectUrl;

	public String getSinaAppId() {
		return sinaAppId;
	}

	public void setSinaAppId(String sinaAppId) {
		this.sinaAppId = sinaAppId;
	}

	public String getSinaSecret() {
		return sinaSecret;
	}

	public void setSinaSecret(String sinaSecret) {
		this.sinaSecret = sinaSecret;
	}

	public String getSinaRedirectUrl() {
		return sinaRedirectUrl;
	}

	public void setSinaRedirectUrl(String sinaRedirectUrl) {
		this.sinaRedirectUrl = sinaRedirectUrl;
	}

	/**
	 * renren appId
	 */
	private String renrenAppId;
	/**
	 * renren key
	 */
	private String renrenKey;
	/**
	 * renren secret
	 */
	private String renrenSecret;

	public String getRenrenAppId() {
		return renrenAppId;
	}

	public void setRenrenAppId(String renrenAppId) {
		this.renrenAppId = renrenAppId;
	}

	public String getRenrenKey() {
		return renrenKey;
	}

	public void setRenrenKey(String renrenKey) {
		this.renrenKey = renrenKey;
	}

	public String getRenrenSecret() {
		return renrenSecret;
	}

	public void setRenrenSecret(String renrenSecret) {
		this.renrenSecret = renrenSecret;
	}

	/**
	 * wchat appId
	 */
	private String wchatAppId;

	public String getWchatAppId() {
		return wchatAppId;
	}

	public void setWchatAppId(String wchatAppId) {
		this.wchatAppId = wchatAppId;
	}

	/**
	 * belnevia domain key
	 */
	private String belneviaDomainKey;

	public String getBelneviaDomainKey() {
		return belneviaDomainKey;
	}

	public void setBelneviaDomainKey(String belneviaDomainKey) {
		this.belneviaDomainKey = belneviaDomainKey;
	}

	/**
	 * belnevia app key
	 */
	private String belneviaAppKey;

	public String getBelneviaAppKey() {
		return belneviaAppKey;
	}

	public void setBelneviaAppKey(String belneviaAppKey) {
		this.belneviaAppKey = belneviaAppKey;
	}
}
