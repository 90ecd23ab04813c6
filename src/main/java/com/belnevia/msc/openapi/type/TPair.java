/*
 * Maps a key/value pair to and from a Thrift protocol, and routes Java serialization through the
 * same binary encoding. read consumes fields until the stop marker and keeps only ids 1 and 2 that
 * arrive as strings. write emits the set fields and then the stop marker. readObject and
 * writeObject wrap the object stream in a TBinaryProtocol, so the serialized form is the Thrift
 * binary struct.
 */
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
 * Thrift struct for a pair with a text key (a code) and a text value. Null fields are omitted
 * on write, and fields absent from the input keep their current value on read.
 */
public class TPair implements TBase {
    private static final long serialVersionUID = 1L;

    // Field descriptors (type, id); type codes: 11 = string
    public static TField[] _META = new TField[] { new TField((byte) 11, 1), new TField((byte) 11, 2) };

    // 键
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    // 值
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void validate() throws TException {
    }

    @Override
    public void read(TProtocol iprot_) throws TException {
        TField field_;
        while (true) {
            field_ = iprot_.readFieldBegin();
            // Type 0 is the stop field that ends the struct, so the loop has no other exit short
            // of an exception.
            if (field_.type == 0) {
                break;
            }
            switch (field_.id) {
            case 1: // KEY
                // A known id with the wrong type is skipped rather than rejected, so the field
                // keeps its earlier value.
                if (field_.type == 11) {
                    this.key = iprot_.readString();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 2: // VALUE
                if (field_.type == 11) {
                    this.value = iprot_.readString();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            default:
                // Unknown ids are skipped, so input carrying extra fields still reads.
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }

        // validate checks nothing, so an input without either field reads without error.
        validate();
    }

    /**
     * Writes the non-null fields in id order; the _META index is the id minus one.
     */
    @Override
    public void write(TProtocol oprot_) throws TException {
        validate();

        if (this.key != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeString(this.key);
            oprot_.writeFieldEnd();
        }
        if (this.value != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeString(this.value);
            oprot_.writeFieldEnd();
        }
        // The stop marker is what ends a reader's field loop; without it a reader would read past
        // this struct.
        oprot_.writeFieldStop();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Java serialization hooks may throw only IOException here, so the TException is
            // rethrown as one carrying just its message.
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
