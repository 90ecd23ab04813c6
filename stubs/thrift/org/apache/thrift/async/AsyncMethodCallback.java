/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses. Written from those callers.
 */
package org.apache.thrift.async;

/** Receives the outcome of an asynchronous call: its result, or the failure. */
public interface AsyncMethodCallback<T> {

    void onComplete(T response);

    void onError(Exception exception);
}
