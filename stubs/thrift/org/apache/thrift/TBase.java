/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses. Written from those callers.
 */
package org.apache.thrift;

import java.io.Serializable;

import org.apache.thrift.protocol.TProtocol;

/**
 * A Thrift struct. The generated structs implement it raw and define only read and write; they
 * are Serializable because the app saves and passes them with Java serialization, which they
 * route through the binary protocol themselves.
 */
public interface TBase extends Serializable {

    /** Reads the struct's fields up to and including the STOP marker. */
    void read(TProtocol iprot) throws TException;

    /** Writes the struct's fields followed by the STOP marker. */
    void write(TProtocol oprot) throws TException;
}
