/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code and its HTTP transport (TMscHttpClient) use. Written from those callers.
 */
package org.apache.thrift.transport;

import org.apache.thrift.TException;

/** A failure to move bytes: the input ended, or the stream or connection failed. */
public class TTransportException extends TException {

    private static final long serialVersionUID = 1L;

    public static final int UNKNOWN = 0;
    public static final int END_OF_FILE = 4;

    protected int type = UNKNOWN;

    public TTransportException(String message) {
        super(message);
    }

    public TTransportException(int type, String message) {
        super(message);
        this.type = type;
    }

    public TTransportException(Throwable cause) {
        super(cause);
    }

    public TTransportException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getType() {
        return type;
    }
}
