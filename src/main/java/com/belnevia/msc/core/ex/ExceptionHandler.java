package com.belnevia.msc.core.ex;

/**
 * Handles errors of remote calls. accept tells whether this handler deals with the exception;
 * handle returns true when it took care of it, so the caller does not report it further. The
 * retry handler, when given, repeats the failed call.
 */
public interface ExceptionHandler<T>
{
	boolean accept(T ex);

	boolean handle(T ex, Runnable retryHandler);
}
