package com.belnevia.share.util;

/**
 * Text helpers for the share screen.
 */
public final class Util {

	/**
	 * Length of a post as Weibo counts it: a Chinese (non-ASCII) character counts 1 and an ASCII
	 * character counts half, rounded up. "ab" is 1, "abc" is 2, "中文" is 2; null counts 0.
	 */
	public static int count(String text) {
		if (text == null) {
			return 0;
		}
		int halves = 0;
		for (int i = 0; i < text.length(); i++) {
			halves += text.charAt(i) < 128 ? 1 : 2;
		}
		return (halves + 1) / 2;
	}

	private Util() {
	}
}
