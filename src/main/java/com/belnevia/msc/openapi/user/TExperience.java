/*
 * Holds a record with a title, body, begin and end values stored as 64-bit longs, a url and a
 * boolean cert flag, and converts it to and from the Thrift wire format. read consumes field
 * headers until STOP, storing each field whose id and wire type match and skipping the rest. write
 * emits each non-null field in id order and then STOP. The private readObject and writeObject
 * hooks make Java serialization use this same binary encoding.
 */
package com.belnevia.msc.openapi.user;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TExperience implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Write headers: entry i has field id i+1. The type codes are 11 for the STRING fields 1, 2
     * and 5, 10 for the I64 fields 3 and 4, and 2 for the BOOL field 6, the same types read
     * checks.
     */
    public static TField[] _META = {new TField((byte) (11), (short) (1)), new TField((byte) (11), (short) (2)), new TField((byte) (10), (short) (3)), new TField((byte) (10), (short) (4)), new TField((byte) (11), (short) (5)), new TField((byte) (2), (short) (6))};

    private String title;

    private String body;

    /**
     * Boxed so that null means absent. Nothing here relates beginAt and endAt, so endAt may be
     * smaller than beginAt or set without it.
     */
    private Long beginAt;

    private Long endAt;

    private String url;

    /**
     * Boxed Boolean: null means unset, and write leaves it out, unlike false, which write sends.
     */
    private Boolean cert;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(final String body) {
        this.body = body;
    }

    public Long getBeginAt() {
        return this.beginAt;
    }

    public void setBeginAt(final Long beginAt) {
        this.beginAt = beginAt;
    }

    public Long getEndAt() {
        return this.endAt;
    }

    public void setEndAt(final Long endAt) {
        this.endAt = endAt;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it gets a NullPointerException when cert
     * was never set or read.
     */
    public Boolean isCert() {
        return this.cert;
    }

    public void setCert(final Boolean cert) {
        this.cert = cert;
    }

    /**
     * Performs no checks: every field may be null, and a struct with none set is written as a bare
     * STOP.
     */
    public void validate() throws TException {
    }

    /**
     * Missing or mistyped fields keep their prior values; only a matching id and type overwrites a
     * field.
     */
    public void read(final TProtocol iprot) throws TException {
        TField field;
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.STRING) {
                        this.title = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.body = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.I64) {
                        // Example: an I64 field 3 holding 1000 sets beginAt to 1000, while the
                        // same id arriving as I32 is skipped and beginAt stays unchanged.
                        this.beginAt = iprot.readI64();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.I64) {
                        this.endAt = iprot.readI64();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        this.url = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.BOOL) {
                        // readBool's result is autoboxed into cert, so after this field cert is
                        // non-null.
                        this.cert = iprot.readBool();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped by wire type, so extra fields in the input do not stop
                // parsing.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        validate();
    }

    /**
     * Example: with title "Hi" and cert false set, the output is header (11,1), then "Hi", header
     * (2,6), then false, then STOP. body, beginAt, endAt and url are left out because they are
     * null.
     */
    public void write(final TProtocol oprot) throws TException {
        validate();

        if (this.title != null) {
            oprot.writeFieldBegin(_META[0]);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        if (this.body != null) {
            oprot.writeFieldBegin(_META[1]);
            oprot.writeString(this.body);
            oprot.writeFieldEnd();
        }
        if (this.beginAt != null) {
            oprot.writeFieldBegin(_META[2]);
            oprot.writeI64(this.beginAt);
            oprot.writeFieldEnd();
        }
        if (this.endAt != null) {
            oprot.writeFieldBegin(_META[3]);
            oprot.writeI64(this.endAt);
            oprot.writeFieldEnd();
        }
        if (this.url != null) {
            oprot.writeFieldBegin(_META[4]);
            oprot.writeString(this.url);
            oprot.writeFieldEnd();
        }
        if (this.cert != null) {
            oprot.writeFieldBegin(_META[5]);
            oprot.writeBool(this.cert);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
    }

    /**
     * Java serialization hook that decodes through read with the binary protocol. A TException is
     * rethrown as an IOException carrying only its message.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (final TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Counterpart of readObject that encodes through write, so both ends must use these hooks for
     * the bytes to match.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (final TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
