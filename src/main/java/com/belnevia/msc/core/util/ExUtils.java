package com.belnevia.msc.core.util;

import com.belnevia.msc.core.ex.AppException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.UndeclaredThrowableException;

/**
 * Exception helpers: unwrap reflection wrappers, and turn any exception into an AppException.
 */
public final class ExUtils
{
	private ExUtils()
	{
	}

	/**
	 * Returns the exception a reflective call threw, without its InvocationTargetException or
	 * UndeclaredThrowableException wrappers. A wrapped Error leaves the wrapper as it is.
	 */
	public static Exception raw(Exception e)
	{
		Throwable t = e;
		while ((t instanceof InvocationTargetException || t instanceof UndeclaredThrowableException)
				&& t.getCause() != null)
		{
			t = t.getCause();
		}
		return t instanceof Exception ? (Exception) t : e;
	}

	/**
	 * An AppException is returned as it is. An I/O failure becomes code -2 (network), anything
	 * else code -1 (client internal), with the exception as cause.
	 */
	public static AppException wrap(Exception e)
	{
		Exception t = raw(e);
		if (t instanceof AppException)
		{
			return (AppException) t;
		}
		if (t instanceof IOException)
		{
			return new AppException(-2, t.getMessage(), t);
		}
		return new AppException(-1, t.getMessage(), t);
	}
}
