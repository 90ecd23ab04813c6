/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses. Written from those callers.
 */
package org.apache.thrift.protocol;

/** A message header: method name, message type (TMessageType) and sequence id. */
public final class TMessage {

    public final String name;
    public final byte type;
    public final int seqid;

    public TMessage(String name, byte type, int seqid) {
        this.name = name;
        this.type = type;
        this.seqid = seqid;
    }

    @Override
    public String toString() {
        return "<TMessage name:'" + name + "' type:" + type + " seqid:" + seqid + ">";
    }
}
