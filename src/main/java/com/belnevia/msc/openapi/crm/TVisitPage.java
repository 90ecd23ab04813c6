/*
 * Holds one page of visits for Thrift: a cursor, a list of visits and a total. Its read and write
 * stream these as fields 1 to 3, in the same header-then-value style as TVisit, ending with a stop
 * marker. Each listed visit is read or written by TVisit itself on the same protocol, nested
 * inside a list header that carries the element count. Java serialization reuses that pair over a
 * binary protocol.
 */
package com.belnevia.msc.openapi.crm;

import java.util.ArrayList;
import java.util.List;

public class TVisitPage implements org.apache.thrift.TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Headers for write: entry i holds field id i+1 and the wire type that read expects for that
     * id.
     */
    public static org.apache.thrift.protocol.TField[] _META = new org.apache.thrift.protocol.TField[]{new
            org.apache.thrift.protocol.TField((byte) 10, 1), new org.apache.thrift.protocol.TField((byte) 15,
            2), new org.apache.thrift.protocol.TField((byte) 8, 3)};

    private Long cursor;
    /**
     * Starts empty rather than null, so a new page always writes field 2, sending a list header
     * with a count of 0.
     */
    private List<TVisit> items = new java.util.ArrayList();
    private Integer total;

    public Long getCursor() {
        return cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    /**
     * Returns the stored list itself, so any changes a caller makes show up in the next write.
     */
    public List<TVisit> getItems() {
        return items;
    }

    public void setItems(List<TVisit> items) {
        this.items = items;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Reads field headers until STOP. It fills cursor, items or total only when the id and wire
     * type both match, and skips everything else by type.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField __field;
        __field = iprot.readFieldBegin();
        while (true) {
            if (__field.type == org.apache.thrift.protocol.TType.STOP)
                break;
            switch (__field.id) {
                case 1: // CURSOR
                    if (__field.type == org.apache.thrift.protocol.TType.I64) {
                        this.cursor = iprot.readI64();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2: // ITEMS
                    if (__field.type == org.apache.thrift.protocol.TType.LIST) {
                        {

                            // The list header supplies the element count. The new list is presized
                            // to that count, and exactly that many TVisit structs are read, each
                            // up to its own stop marker. A count of 0 gives an empty list rather
                            // than null.
                            org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                            // Any earlier items are discarded, not merged with the new ones.
                            this.items = new ArrayList<TVisit>(_list0.size);
                            for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                                com.belnevia.msc.openapi.crm.TVisit _elem2;
                                _elem2 = new com.belnevia.msc.openapi.crm.TVisit();
                                _elem2.read(iprot);
                                this.items.add(_elem2);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3: // TOTAL
                    if (__field.type == org.apache.thrift.protocol.TType.I32) {
                        this.total = iprot.readI32();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                // Unknown field ids are skipped, so extra fields from a peer do not stop parsing.
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    break;
            }
            iprot.readFieldEnd();
            __field = iprot.readFieldBegin();
        }

        validate();
    }

    /**
     * Writes the non-null fields in id order and then a stop marker. Because items defaults to an
     * empty list, field 2 is normally present.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        validate();
        if (this.cursor != null) {
            oprot.writeFieldBegin(_META[0]);
            oprot.writeI64(this.cursor);
            oprot.writeFieldEnd();
        }
        if (this.items != null) {
            oprot.writeFieldBegin(_META[1]);
            {
                // The count is taken from size() before the elements are iterated, so the list
                // must not change while write runs, or the header would not match the elements
                // that follow.
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this
                        .items.size()));
                for (com.belnevia.msc.openapi.crm.TVisit _iter3 : this.items) {
                    _iter3.write(oprot);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        if (this.total != null) {
            oprot.writeFieldBegin(_META[2]);
            oprot.writeI32(this.total);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
    }

    /**
     * Java deserialization goes through read over a binary protocol. A TException comes back as an
     * IOException carrying only the message.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport
                    .TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    /**
     * Counterpart of readObject, which has to be used to read this stream back.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            this.write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport
                    .TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }
}
