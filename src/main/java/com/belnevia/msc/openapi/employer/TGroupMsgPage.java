/*
 * Carries one page of group messages (a cursor, a list of TGroupMsg items and a total) and reads
 * and writes it on a Thrift protocol field by field, in the same way TGroupMsg does. write emits
 * the non-null fields in id order and then a STOP marker. read loops until STOP, hands each list
 * element to TGroupMsg.read, and skips fields whose id or wire type it does not expect.
 * TGroupMsgService.getGroupMsgs returns this type from its reply.
 */
package com.belnevia.msc.openapi.employer;

import java.util.ArrayList;
import java.util.List;

public class TGroupMsgPage implements org.apache.thrift.TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Headers for fields 1 to 3 in order; _META[1] is the list header used for items. Each type
     * code must match what read checks for the same id.
     */
    public static org.apache.thrift.protocol.TField[] _META = new org.apache.thrift.protocol.TField[] {
            new org.apache.thrift.protocol.TField((byte) 10, 1),
            new org.apache.thrift.protocol.TField((byte) 15, 2),
            new org.apache.thrift.protocol.TField((byte) 10, 3),};

    private Long cursor;

    /**
     * Starts as an empty list rather than null. A new page therefore writes field 2 as a
     * zero-length list, and a read without field 2 leaves items empty instead of null.
     */
    private List<TGroupMsg> items = new ArrayList<TGroupMsg>();

    private Long total;

    public TGroupMsgPage() {
    }

    public Long getCursor() {
        return this.cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    public List<TGroupMsg> getItems() {
        return this.items;
    }

    public void setItems(List<TGroupMsg> items) {
        this.items = items;
    }

    public Long getTotal() {
        return this.total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Field ids 1, 2 and 3 fill cursor, items and total when their wire types match; any other id
     * or type is skipped. Fields missing from the stream keep their current values.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot_)
            throws org.apache.thrift.TException {
        while (true) {
            org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
            if (field_.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }

            switch (field_.id) {
            case 1:
                if (field_.type == org.apache.thrift.protocol.TType.I64) {
                    this.cursor = iprot_.readI64();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 2:
                if (field_.type == org.apache.thrift.protocol.TType.LIST) {
                    {
                        org.apache.thrift.protocol.TList _list53 = iprot_.readListBegin();
                        // Items are rebuilt from scratch: the list is presized to the declared
                        // count, and each element is a fresh TGroupMsg reading its own nested
                        // fields. A page of 20 messages reads 20 nested structs before
                        // readListEnd.
                        this.items = new ArrayList<TGroupMsg>(_list53.size);
                        for (int _i54 = 0; _i54 < _list53.size; _i54++) {
                            TGroupMsg _elem55 = new TGroupMsg();
                            _elem55.read(iprot_);
                            this.items.add(_elem55);
                        }
                        iprot_.readListEnd();
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 3:
                if (field_.type == org.apache.thrift.protocol.TType.I64) {
                    this.total = iprot_.readI64();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            default:
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                        field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot_)
            throws org.apache.thrift.TException {
        validate();
        if (this.cursor != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(this.cursor);
            oprot_.writeFieldEnd();
        }
        // Skipped only after setItems(null); otherwise the header carries items.size() and each
        // TGroupMsg writes itself, so a null element throws NullPointerException.
        if (this.items != null) {
            oprot_.writeFieldBegin(_META[1]);
            {
                oprot_.writeListBegin(new org.apache.thrift.protocol.TList(
                        org.apache.thrift.protocol.TType.STRUCT, this.items.size()));
                for (TGroupMsg _iter56 : this.items) {
                    _iter56.write(oprot_);
                }
                oprot_.writeListEnd();
            }
            oprot_.writeFieldEnd();
        }
        if (this.total != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeI64(this.total);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Both serialization hooks reuse read and write over a binary protocol and turn a TException
     * into an IOException with the same message.
     */
    private void readObject(java.io.ObjectInputStream in)
            throws java.io.IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TBinaryProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    private void writeObject(java.io.ObjectOutputStream out)
            throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TBinaryProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

}
