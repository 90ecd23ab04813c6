/*
 * Base for Thrift async callbacks whose methods do nothing by default, so subclasses override only
 * what they need. An AppException is first passed to the typed onError overload, and every error
 * is then logged at debug level.
 */
package com.belnevia.msc.core.client;

import android.util.Log;

import com.belnevia.msc.core.ex.AppException;

import org.apache.thrift.async.AsyncMethodCallback;

/**
 * Thrift async call back.
 */
public abstract class Callback<T> implements AsyncMethodCallback<T> {

    @Override
    public void onComplete(T response) {
    }

    @Override
    public void onError(Exception exception) {
        if (exception instanceof AppException) {
            onError((AppException) exception);
        }
        Log.d("msc.asyncCall", "Async call error " + exception.getMessage());
        return;
    }

    public void onError(AppException exception) {

    }
}
