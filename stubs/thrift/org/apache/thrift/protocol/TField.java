/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses. Written from those callers.
 */
package org.apache.thrift.protocol;

/** A field header: wire type and field id. Fields carry no name on the wire. */
public class TField {

    public final byte type;
    public final short id;

    public TField(byte type, short id) {
        this.type = type;
        this.id = id;
    }

    /** Same as TField(byte, short); the id is cut to 16 bits. */
    public TField(byte type, int id) {
        this(type, (short) id);
    }

    @Override
    public String toString() {
        return "<TField type:" + type + " id:" + id + ">";
    }
}
