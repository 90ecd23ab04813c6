package com.belnevia.msc.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utility
{
	private MD5Utility()
	{
	}

	/**
	 * MD5 of the UTF-8 bytes of the text, as 32 lower-case hex digits; used as a cache file name.
	 */
	public static String md5Appkey(String text)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : digest)
			{
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e)
		{
			// every Java platform provides MD5
			throw new IllegalStateException(e);
		}
	}
}
