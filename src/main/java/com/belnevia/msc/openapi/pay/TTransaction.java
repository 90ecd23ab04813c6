/*
 * Holds one transaction record and converts it to and from Thrift's tagged-field form. read
 * consumes fields until a stop marker, matches each field id to a property, and skips anything
 * with an unknown id or an unexpected type. write emits only the non-null properties, each with
 * the header taken from _META, and closes with a stop marker. _META and the cases in read must
 * agree on each field's id and type, so changing one means updating both. Java serialization is
 * routed through the same read and write using the binary protocol.
 */
package com.belnevia.msc.openapi.pay;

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

public class TTransaction implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Field headers are indexed in declaration order, and element i describes property i+1 by
     * Thrift type code and field id. For example _META[0] is type 10 (I64) with id 1 for id, and
     * _META[1] is type 11 (STRING) with id 2 for title. Type 8 is I32 and is used for amount, type
     * and status. write picks headers by index, so reordering this array changes the id each value
     * is written under.
     */
    public static TField[] _META = new TField[]{new TField((byte) 10, 1), new TField((byte) 11, 2), new TField((byte) 11, 3), new TField((byte) 8, 4), new TField((byte) 10, 5), new TField((byte) 11, 6), new TField((byte) 8, 7), new TField((byte) 8, 8)};
    private Long id;
    private String title;
    private String body;
    private Integer amount;
    private Long date;
    private String url;
    /**
     * The two enum-valued properties travel as their 32-bit integer value, using getValue on write
     * and findByValue on read.
     */
    private TTType type;
    private TTStatus status;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Integer getAmount() {
        return this.amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Long getDate() {
        return this.date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TTType getType() {
        return this.type;
    }

    public void setType(TTType type) {
        this.type = type;
    }

    public TTStatus getStatus() {
        return this.status;
    }

    public void setStatus(TTStatus status) {
        this.status = status;
    }

    /**
     * No checks are made here, but read and write both call this, so any required-field rule added
     * here applies in both directions.
     */
    public void validate() throws TException {
    }

    /**
     * Fills this object in place from the protocol. A property whose field is absent from the
     * input keeps whatever value it already had, so reusing an instance can mix old and new data.
     */
    public void read(TProtocol iprot_) throws TException {

        while (true) {
            TField field_ = iprot_.readFieldBegin();
            // Type 0 is the Thrift stop marker that ends the struct, so validation runs only once
            // every field has been consumed.
            if (field_.type == 0) {
                validate();
                return;
            }

            // An unknown id falls to the default branch and is skipped whole, which lets this
            // reader accept data carrying extra fields.
            switch (field_.id) {
                case 1:
                    // A known id with the wrong type code is skipped rather than read, so the
                    // property stays unchanged instead of being parsed from mismatched bytes.
                    if (field_.type == 10) {
                        this.id = Long.valueOf(iprot_.readI64());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == 11) {
                        this.title = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == 11) {
                        this.body = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4:
                    if (field_.type == 8) {
                        this.amount = Integer.valueOf(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 5:
                    if (field_.type == 10) {
                        this.date = Long.valueOf(iprot_.readI64());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 6:
                    if (field_.type == 11) {
                        this.url = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 7:
                    if (field_.type == 8) {
                        // The raw integer goes through TTType.findByValue, and what an unlisted
                        // value maps to depends on that method.
                        this.type = TTType.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 8:
                    if (field_.type == 8) {
                        this.status = TTStatus.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            // Each field must be closed before the next header is read, whether it was read or
            // skipped.
            iprot_.readFieldEnd();
        }

    }

    /**
     * Writes only the non-null properties, in id order 1 to 8, then a stop marker, so a null
     * property is absent from the output and a reader sees it as unset. For example, an amount of
     * 500 becomes the header type 8, id 4, followed by the 32-bit value 500.
     */
    public void write(TProtocol oprot_) throws TException {
        validate();

        if (this.id != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(this.id.longValue());
            oprot_.writeFieldEnd();
        }

        if (this.title != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeString(this.title);
            oprot_.writeFieldEnd();
        }

        if (this.body != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeString(this.body);
            oprot_.writeFieldEnd();
        }

        if (this.amount != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeI32(this.amount.intValue());
            oprot_.writeFieldEnd();
        }

        if (this.date != null) {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeI64(this.date.longValue());
            oprot_.writeFieldEnd();
        }

        if (this.url != null) {
            oprot_.writeFieldBegin(_META[5]);
            oprot_.writeString(this.url);
            oprot_.writeFieldEnd();
        }

        if (this.type != null) {
            oprot_.writeFieldBegin(_META[6]);
            // getValue turns the enum into the integer that read later maps back through
            // findByValue.
            oprot_.writeI32(this.type.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.status != null) {
            oprot_.writeFieldBegin(_META[7]);
            oprot_.writeI32(this.status.getValue());
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }


    /**
     * Java deserialization reads the whole object through the Thrift binary protocol over the
     * object stream. Any TException is rewrapped as an IOException that keeps only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirrors readObject, so the serialized form is the binary Thrift encoding produced by write.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
