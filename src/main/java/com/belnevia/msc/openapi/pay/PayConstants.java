/*
 * Declares two public static final string constants that name account attributes.
 */
package com.belnevia.msc.openapi.pay;

public class PayConstants {

	/**
	 * 一卡通快捷清分帐户的余额属性
	 */
	public static final String ATTR_FASTCLEAR_AMOUNT = "fastclear_amount";
	
	/**
	 * 一卡通监管帐户
	 */
	public static final String ATTR_TRUST_BALANCE = "trust_balance";
	
}
