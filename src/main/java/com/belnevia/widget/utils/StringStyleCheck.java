/*
 * Regular expressions for common form inputs, plus a check that the whole value matches a given
 * pattern.
 */
package com.belnevia.widget.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringStyleCheck {

	public static final String NAME_CHECK = "^[A-Za-z\\u4e00-\\u9fa5\\.]{2,10}$";
	public static final String REAL_NAME_CHECK = "^[\u4e00-\u9fa5a-zA-Z0-9·]{2,30}+$";
	public static final String NICK_CHECK = "^[\u4e00-\u9fa5a-zA-Z0-9_]{2,10}+$";

	public static final String EMAIL_CHECK = "^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$";
	public static final String PASSWORD_CHECK = "^[a-zA-Z0-9]{6,15}+$";

	/**
	 * There is no closing $, but matches() still needs the whole value, giving 5 to 12 digits with
	 * no leading zero.
	 */
	public static final String QQ_CHECK = "^[1-9]{1}[0-9]{4,11}";
	public static final String BANK_CARD_CHECK = "^(\\d{16,19})$";

	public static final String TEL_CHECK = "^(1\\d{10})$";

	/**
	 * The anchors apply only to the outer ends, but because matches() needs the whole value, a
	 * value must fit one alternative entirely, such as "12" or "12.5".
	 */
	public static final String SALARY_CHECK = "^([1-9]\\d*)|([1-9]\\d*\\.\\d*)$";

	/**
	 * Eighteen characters in total (6+4+2+2+3 digits and a final check character); the last one
	 * may be a digit or an uppercase X only.
	 */
	public static final String ID_NO_CHECK = "^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$";

	public static boolean checkStringStyle(String value, String regex) {
		// The pattern is compiled again on every call.
		Pattern REGEX = Pattern.compile(regex);
		// A null value never matches.
		if (value == null) {
			return false;
		}
		Matcher matcher = REGEX.matcher(value);
		return matcher.matches();
	}

}
