/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code and its HTTP transport (TMscHttpClient) use. Written from those callers.
 */
package org.apache.thrift.transport;

/** Moves the protocol's bytes. Writes may be buffered until flush. */
public abstract class TTransport {

    public abstract boolean isOpen();

    public abstract void open() throws TTransportException;

    public abstract void close();

    /** Reads up to len bytes into buf; returns how many were read (at least 1). */
    public abstract int read(byte[] buf, int off, int len) throws TTransportException;

    /** Reads exactly len bytes, failing with END_OF_FILE if the input ends first. */
    public int readAll(byte[] buf, int off, int len) throws TTransportException {
        int got = 0;
        while (got < len) {
            int ret = read(buf, off + got, len - got);
            if (ret <= 0) {
                throw new TTransportException(TTransportException.END_OF_FILE,
                        "Cannot read. Remote side has closed. Tried to read " + len + " bytes, but only got " + got + " bytes.");
            }
            got += ret;
        }
        return got;
    }

    public void write(byte[] buf) throws TTransportException {
        write(buf, 0, buf.length);
    }

    public abstract void write(byte[] buf, int off, int len) throws TTransportException;

    /** Sends whatever was written. */
    public void flush() throws TTransportException {
    }
}
