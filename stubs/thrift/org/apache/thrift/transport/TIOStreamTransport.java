/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code and its HTTP transport (TMscHttpClient) use. Written from those callers.
 */
package org.apache.thrift.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A transport over plain streams. The generated structs use it on the Object streams of their
 * Java serialization; a server can use it on a request's body and its reply's body.
 */
public class TIOStreamTransport extends TTransport {

    protected InputStream inputStream_;
    protected OutputStream outputStream_;

    public TIOStreamTransport(InputStream is) {
        inputStream_ = is;
    }

    public TIOStreamTransport(OutputStream os) {
        outputStream_ = os;
    }

    public TIOStreamTransport(InputStream is, OutputStream os) {
        inputStream_ = is;
        outputStream_ = os;
    }

    /** The streams are given open, so this is always true. */
    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void open() throws TTransportException {
    }

    /** Closes both streams. */
    @Override
    public void close() {
        try {
            if (inputStream_ != null) {
                inputStream_.close();
            }
            if (outputStream_ != null) {
                outputStream_.close();
            }
        } catch (IOException e) {
            // nothing more to do with a stream that failed to close
        }
        inputStream_ = null;
        outputStream_ = null;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        if (inputStream_ == null) {
            throw new TTransportException("Cannot read from null inputStream");
        }
        int ret;
        try {
            ret = inputStream_.read(buf, off, len);
        } catch (IOException e) {
            throw new TTransportException(e);
        }
        if (ret < 0) {
            throw new TTransportException(TTransportException.END_OF_FILE, "End of stream");
        }
        return ret;
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        if (outputStream_ == null) {
            throw new TTransportException("Cannot write to null outputStream");
        }
        try {
            outputStream_.write(buf, off, len);
        } catch (IOException e) {
            throw new TTransportException(e);
        }
    }

    @Override
    public void flush() throws TTransportException {
        if (outputStream_ == null) {
            throw new TTransportException("Cannot flush null outputStream");
        }
        try {
            outputStream_.flush();
        } catch (IOException e) {
            throw new TTransportException(e);
        }
    }
}
