/*
 * Carries one order record and moves it to and from a Thrift protocol. Its four nullable members
 * are set through plain accessors. read fills them from the stream by field id, and write emits
 * only the non-null ones, each tagged with the matching _META entry. The nested practice struct is
 * handed to its own read and write, so its encoding sits inside this one. Java serialization goes
 * through the same read and write by way of the private readObject and writeObject hooks.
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
 * 实践订单
 */
public class TPrOrder implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Field headers for write, indexed by field id minus one: entry 0 is id 1 and entry 3 is id 4.
     * The type byte in each entry must agree with the TType that read checks for the same id, or a
     * reader will skip that field.
     */
    public static TField[] _META = new TField[] { new TField((byte) (10), (short) (1)), new TField((byte) (12), (short) (2)), new TField((byte) (8), (short) (3)), new TField((byte) (11), (short) (4)) };
    private Long id;
    private TPractice practice;
    private TPrOrderStatus status;
    private String statusTitle;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TPractice getPractice() {
        return practice;
    }

    public void setPractice(TPractice practice) {
        this.practice = practice;
    }

    public TPrOrderStatus getStatus() {
        return status;
    }

    public void setStatus(TPrOrderStatus status) {
        this.status = status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public void validate() throws TException {
    }
    /**
     * Consumes field headers until a STOP header. A field whose id is unknown, or whose type
     * differs from the expected one, is skipped, so the matching member keeps its earlier value,
     * which is null on a fresh instance.
     */
    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) {
                break;
            }
            switch (field_.id) {
                case 1:
                    //订单ID
                    if (field_.type == TType.I64) {
                        this.id = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.STRUCT) {
                        this.practice = new TPractice();
                        practice.read(iprot_);
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == TType.I32) {
                        // findByValue yields null for an int outside 0 to 4, so a received 7
                        // leaves status null and a later write omits field 3.
                        this.status = TPrOrderStatus.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4:
                    if (field_.type == TType.STRING) {
                        this.statusTitle = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    /**
     * Writes fields in id order and leaves out each null member, so an instance with only id set
     * produces one field and then the stop marker.
     */
    public void write(TProtocol oprot_) throws TException {
        validate();
        if (this.id != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(this.id);
            oprot_.writeFieldEnd();
        }
        if (this.practice != null) {
            oprot_.writeFieldBegin(_META[1]);
            this.practice.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.status != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeI32(this.status.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.statusTitle != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeString(this.statusTitle);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Only the message of the Thrift failure is kept in the IOException; the Thrift
            // exception is not attached as its cause.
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
