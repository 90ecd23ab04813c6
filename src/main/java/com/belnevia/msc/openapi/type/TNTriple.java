package com.belnevia.msc.openapi.type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Thrift struct for a number and two texts. In a comment's replies, left is the id replied to,
 * middle the author's name and right the reply as HTML. Null fields are omitted on write, and
 * fields absent from the input keep their current value on read.
 */
public class TNTriple implements TBase {
    private static final long serialVersionUID = 1L;

    // Field descriptors (type, id); type codes: 10 = i64, 11 = string
    public static TField[] _META = new TField[] { new TField((byte) 10, 1), new TField((byte) 11, 2),
            new TField((byte) 11, 3) };

    // 左
    private Long left;

    public Long getLeft() {
        return left;
    }

    public void setLeft(Long left) {
        this.left = left;
    }

    // 中
    private String middle;

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    // 右
    private String right;

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void validate() throws TException {
    }

    /**
     * Reads until the stop marker (type 0). Unknown ids and mismatched wire types are skipped
     * without error.
     */
    @Override
    public void read(TProtocol iprot_) throws TException {
        TField field_;
        while (true) {
            field_ = iprot_.readFieldBegin();
            if (field_.type == 0) {
                break;
            }
            switch (field_.id) {
            case 1: // LEFT
                if (field_.type == 10) {
                    this.left = iprot_.readI64();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 2: // MIDDLE
                if (field_.type == 11) {
                    this.middle = iprot_.readString();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 3: // RIGHT
                if (field_.type == 11) {
                    this.right = iprot_.readString();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }

        validate();
    }

    /**
     * Writes the non-null fields in id order; the _META index is the id minus one.
     */
    @Override
    public void write(TProtocol oprot_) throws TException {
        validate();

        if (this.left != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(this.left);
            oprot_.writeFieldEnd();
        }
        if (this.middle != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeString(this.middle);
            oprot_.writeFieldEnd();
        }
        if (this.right != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeString(this.right);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Java serialization hook using the Thrift binary form. A TException becomes an IOException
     * carrying only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
