package com.belnevia.msc.core.ex;

import com.belnevia.msc.openapi.type.TAppException;

/**
 * The server found no session for the call (code -3). The message is the server's message when
 * the cause is a TAppException.
 */
public class NoSessionException extends AppException
{
	private static final long serialVersionUID = 1L;

	public NoSessionException(Exception cause)
	{
		super(-3, cause instanceof TAppException ? ((TAppException) cause).getMsg() : cause.getMessage(), cause);
	}
}
