/*
 * Wraps a single optional search keyword as a Thrift struct whose only field is string field 1.
 * read skips every other id, and field 1 when its type is wrong. write emits field 1 only when
 * keyword is non-null, so a query with no keyword encodes as just the stop marker.
 */
package com.belnevia.msc.openapi.practice;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 搜索条件
 */
public class TPrQuery implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * A single header for field id 1, which write uses as index 0.
     */
    public static TField[] _META = new TField[] { new TField((byte) (11), (short) (1)) };

    /**
     * 搜索关键字
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void validate() throws TException {
    }
    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) {
                break;
            }
            switch (field_.id) {
                case 1:
                    if (field_.type == TType.STRING) {
                        this.keyword = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                // Ids other than 1 are consumed without effect, so a stream carrying extra fields
                // still reads.
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    public void write(TProtocol oprot_) throws TException {
        validate();
        // Only null suppresses the field; an empty keyword is still written as a zero-length
        // string.
        if (this.keyword != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeString(this.keyword);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Java deserialization delegates to read over a binary protocol, turning any Thrift failure
     * into an IOException with the same message.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }
}
