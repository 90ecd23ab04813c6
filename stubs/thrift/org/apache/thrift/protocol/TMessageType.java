/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses. Written from those callers.
 */
package org.apache.thrift.protocol;

/** Message types of a message header. */
public final class TMessageType {
    public static final byte CALL = 1;
    public static final byte REPLY = 2;
    public static final byte EXCEPTION = 3;

    private TMessageType() {
    }
}
