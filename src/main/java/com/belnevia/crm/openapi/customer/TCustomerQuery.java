/*
 * Holds six optional filter values (two flags, a keyword string and three enum values) and encodes
 * them as a Thrift struct. Every member is a boxed or reference type, and null means the field is
 * left out of the encoding. Enum members travel as i32 codes: write() sends getValue() and read()
 * turns the number back into a constant with findByValue. read() and write() follow the same
 * field-loop pattern used by the other structs here, and the private serialization hooks route
 * Java serialization through a binary protocol.
 */
package com.belnevia.crm.openapi.customer;

import com.belnevia.msc.openapi.type.TStatus;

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

public class TCustomerQuery implements TBase {

    private static final long serialVersionUID = 1L;

    /**
     * Entry i describes the i-th field write() emits (ids 1 to 6 in order); the type codes must
     * agree with the TType checks for the same ids in read().
     */
    public static TField[] _META = new org.apache.thrift.protocol.TField[] {
        new org.apache.thrift.protocol.TField((byte)2, (short)1), 
        new org.apache.thrift.protocol.TField((byte)2, (short)2), 
        new org.apache.thrift.protocol.TField((byte)8, (short)3), 
        new org.apache.thrift.protocol.TField((byte)11, (short)4), 
        new org.apache.thrift.protocol.TField((byte)8, (short)5), 
        new org.apache.thrift.protocol.TField((byte)8, (short)6)
    };

    /**
     * A Boolean rather than a boolean, so that "not set" (null) can be told apart from false and
     * left off the wire.
     */
    private Boolean pub;

    private Boolean official;

    private TStatus regStatus;

    private String keyword;

    private TCustomeType type;

    private TStatus auditStatus;
    /**
     * May return null when the flag was never set or not received; unboxing it straight into a
     * boolean context would throw a NullPointerException.
     */
    public Boolean isPub() {
        return pub;
    }

    public void setPub(Boolean pub) {
        this.pub = pub;
    }

    /**
     * Same null rule as isPub(): null means field 2 was absent.
     */
    public Boolean isOfficial() {
        return official;
    }

    public void setOfficial(Boolean official) {
        this.official = official;
    }

    public TStatus getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(TStatus regStatus) {
        this.regStatus = regStatus;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public TCustomeType getType() {
        return type;
    }

    public void setType(TCustomeType type) {
        this.type = type;
    }

    public TStatus getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(TStatus auditStatus) {
        this.auditStatus = auditStatus;
    }


    /**
     * No checks are made, so any combination of set and unset filters is accepted.
     */
    public void validate() throws TException {
    }



    /**
     * Fields absent from the input keep their current values, since nothing is cleared before the
     * loop.
     */
    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) { 
                break;
            }
            switch (field_.id) {
                case 1:
                    if (field_.type == TType.BOOL) {
                        pub = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.BOOL) {
                        official = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == TType.I32) {
                        // The enum travels as its i32 code; for example, a value received as 2
                        // becomes whatever TStatus.findByValue(2) returns.
                        regStatus = TStatus.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4:
                    if (field_.type == TType.STRING) {
                        // An empty string still counts as a value here, because only a null
                        // keyword is left out by write().
                        keyword = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 5:
                    if (field_.type == TType.I32) {
                        // Uses TCustomeType's own lookup, so the codes accepted for field 5 come
                        // from that enum and not from TStatus.
                        type = TCustomeType.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 6:
                    if (field_.type == TType.I32) {
                        // Field 6 shares the TStatus enum with field 3, so both filters accept the
                        // same set of codes.
                        auditStatus = TStatus.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                // Unknown ids are skipped whole, so a struct from a sender with more filter fields
                // still decodes.
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    /**
     * Writes fields strictly in id order, and null members produce no bytes at all; for example, a
     * query with only keyword set encodes as one string field (id 4) followed by the stop marker.
     */
    public void write(TProtocol oprot_) throws TException {
        validate();
        if (pub != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeBool(pub);
            oprot_.writeFieldEnd();
        }
        if (official != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeBool(official);
            oprot_.writeFieldEnd();
        }
        if (regStatus != null) {
            oprot_.writeFieldBegin(_META[2]);
            // Sends the enum's numeric code, which read() turns back into a constant through
            // findByValue.
            oprot_.writeI32(regStatus.getValue());
            oprot_.writeFieldEnd();
        }
        if (keyword != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeString(keyword);
            oprot_.writeFieldEnd();
        }
        if (type != null) {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeI32(type.getValue());
            oprot_.writeFieldEnd();
        }
        if (auditStatus != null) {
            oprot_.writeFieldBegin(_META[5]);
            oprot_.writeI32(auditStatus.getValue());
            oprot_.writeFieldEnd();
        }
        // The stop marker ends the nested struct, and the enclosing call depends on this when the
        // query is embedded as an argument.
        oprot_.writeFieldStop();
    }


    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // The checked TException cannot pass through a serialization hook, so it is rethrown
            // as an IOException with the same message.
            throw new IOException(te.getMessage());
        }
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

}
