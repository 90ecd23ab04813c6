package com.belnevia.msc.core.ex;

import java.util.LinkedList;

/**
 * Handlers run in list order. The first one that both accepts and handles the exception ends the
 * walk, so addFirst takes priority over addLast.
 */
public final class ExceptionHandlerChain implements ExceptionHandler<Exception>
{
	private LinkedList<ExceptionHandler> handlers = new LinkedList<>();

	public void addFirst(ExceptionHandler handler)
	{
		handlers.addFirst(handler);
	}

	public void addLast(ExceptionHandler handler)
	{
		handlers.addLast(handler);
	}

	@Override
	public boolean accept(Exception ex)
	{
		// Always return true
		return true;
	}

	@Override
	public boolean handle(Exception ex, Runnable retryHandler)
	{
		// Iterates over handlers, return false when no handler handled the exception
		for (ExceptionHandler eh : handlers)
		{
			if (eh.accept(ex) && eh.handle(ex, retryHandler))
				return true;
		}
		return false;
	}
}
