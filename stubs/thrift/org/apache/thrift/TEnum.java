/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses. Written from those callers.
 */
package org.apache.thrift;

/** A Thrift enum: its number, not its ordinal, is what goes on the wire (as an i32). */
public interface TEnum {
    int getValue();
}
