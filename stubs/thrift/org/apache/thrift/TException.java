/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses. Written from those callers.
 */
package org.apache.thrift;

/**
 * Base of every Thrift error: transport, protocol, application and the IDL-declared ones.
 * Unchecked in this runtime: the app calls the generated AsyncIface methods, which declare it,
 * without catching it.
 */
public class TException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TException() {
        super();
    }

    public TException(String message) {
        super(message);
    }

    public TException(Throwable cause) {
        super(cause);
    }

    public TException(String message, Throwable cause) {
        super(message, cause);
    }
}
