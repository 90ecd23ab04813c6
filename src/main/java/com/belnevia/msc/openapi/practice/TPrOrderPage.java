/*
 * Holds one page of orders together with a cursor value and encodes it as a Thrift struct with an
 * I64 field 1 and a list field 2. read rebuilds the list element by element, handing each element
 * to TPrOrder.read. write mirrors this by letting each TPrOrder write itself inside the list. The
 * same methods back Java serialization through readObject and writeObject.
 */
package com.belnevia.msc.openapi.practice;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 订单条目页
 */
public class TPrOrderPage implements TBase {
    private static final long serialVersionUID = 1L;
    public static TField[] _META = new TField[] { new TField((byte) (10), (short) (1)), new TField((byte) (15), (short) (2)) };
    private Long cursor;
    /**
     * Starts as an empty list, so a page that never receives items still writes field 2 as a list
     * of size zero; only setItems(null) removes the field.
     */
    private List<TPrOrder> items = new ArrayList<TPrOrder>();

    public Long getCursor() {
        return cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    /**
     * Returns the live list, so callers that add orders to it change what write will send.
     */
    public List<TPrOrder> getItems() {
        return items;
    }

    public void setItems(List<TPrOrder> items) {
        this.items = items;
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
                    if (field_.type == TType.I64) {
                        this.cursor = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.LIST) {
                        {
                            TList _list12 = iprot_.readListBegin();
                            // Replaces any earlier list with a new one presized to the count in
                            // the list header, so a second field 2 in the same stream discards
                            // earlier elements rather than appending to them.
                            this.items = new ArrayList<TPrOrder>(_list12.size);
                            for (int _i13 = 0; _i13 < _list12.size; ++_i13)
                            {
                                TPrOrder _elem14;
                                _elem14 = new TPrOrder();
                                _elem14.read(iprot_);
                                this.items.add(_elem14);
                            }
                            iprot_.readListEnd();
                        }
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

    public void write(TProtocol oprot_) throws TException {
        validate();
        if (this.cursor != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(this.cursor);
            oprot_.writeFieldEnd();
        }
        if (this.items != null) {
            oprot_.writeFieldBegin(_META[1]);
            {
                // The list header takes its count from size() before the loop, so the list must
                // not change during write, and a null element throws when its write is called.
                oprot_.writeListBegin(new TList((byte) (12), this.items.size()));
                for (TPrOrder _iter15 : items)
                {
                    _iter15.write(oprot_);
                }
                oprot_.writeListEnd();
            }
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Failures in read surface as an IOException carrying just the Thrift message.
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
