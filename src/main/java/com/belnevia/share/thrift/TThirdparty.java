package com.belnevia.share.thrift;

public enum TThirdparty {
	SINA_WEIBO(0), QQ_QZONE(1), QQ_WEIBO(2), RENREN(3), WEIXIN(4);

	private final int value;

	private TThirdparty(int value) {
		this.value = value;
	}

	/**
	 * Get the integer value of this enum value, as defined in the Thrift IDL.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Find a the enum type by its integer value, as defined in the Thrift IDL.
	 * 
	 * @return null if the value is not found.
	 */
	public static TThirdparty findByValue(int value) {
		// The numbers must stay in step with the IDL values. Any other int, including a negative
		// one, returns null, so callers must null-check.
		switch (value) {
			case 0:
				return SINA_WEIBO;
			case 1:
				return QQ_QZONE;
			case 2:
				return QQ_WEIBO;
			case 3:
				return RENREN;
			case 4:
				return WEIXIN;
			default:
				return null;
		}
	}
}
