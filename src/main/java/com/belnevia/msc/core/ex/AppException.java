package com.belnevia.msc.core.ex;

import com.belnevia.msc.openapi.type.TAppException;

/**
 * Unchecked application error with a numeric code. Server errors carry the code, message and
 * detail of the TAppException they wrap; client-side errors use negative codes (-1 internal,
 * -2 network, -3 no session).
 */
public class AppException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	private final int code;

	private String detail;

	/**
	 * Client configuration errors: code -1.
	 */
	public AppException(String message)
	{
		this(-1, message);
	}

	public AppException(String message, Throwable cause)
	{
		this(-1, message, cause);
	}

	public AppException(int code, String message)
	{
		super(message);
		this.code = code;
	}

	public AppException(int code, String message, Throwable cause)
	{
		super(message, cause);
		this.code = code;
	}

	/**
	 * The server's message becomes this exception's message; a missing code counts as 1 (server
	 * error), the TAppException default.
	 */
	public AppException(TAppException e)
	{
		super(e.getMsg(), e);
		this.code = e.getCode() == null ? 1 : e.getCode();
		this.detail = e.getDetail();
	}

	public int getCode()
	{
		return code;
	}

	public String getDetail()
	{
		return detail;
	}
}
