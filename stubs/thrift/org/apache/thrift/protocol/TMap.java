/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses. Written from those callers.
 */
package org.apache.thrift.protocol;

/** A map header: key type, value type and entry count. */
public final class TMap {

    public final byte keyType;
    public final byte valueType;
    public final int size;

    public TMap(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
