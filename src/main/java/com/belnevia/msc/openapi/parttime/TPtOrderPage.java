/*
 * Carries one page of TPtOrder results together with a cursor, and encodes both over a Thrift
 * protocol. Each order in the list is decoded and encoded by TPtOrder's own read and write, so the
 * page's wire form nests those structs in list order. The Java serialization hooks reuse the same
 * read and write over a binary protocol.
 */
package com.belnevia.msc.openapi.parttime;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

public class TPtOrderPage implements TBase {
    private Long cursor;
    /**
     * Starts as an empty list rather than null. A fresh page therefore writes field 2 as a
     * zero-length list, while a page whose items was set to null leaves the field out.
     */
    private List<TPtOrder> items = new ArrayList<TPtOrder>();

    public static TField[] _META = new TField[2];

    static {
        _META[0] = new TField((byte) 10, 1);
        _META[1] = new TField((byte) 15, 2);
    }

    public TPtOrderPage() {
    }

    public Long getCursor() {
        return this.cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    public List<TPtOrder> getItems() {
        return this.items;
    }

    public void setItems(List<TPtOrder> items) {
        this.items = items;
    }

    public void validate() throws TException {
    }

    /**
     * Reads until stop. If id 2 is missing or arrives with another wire type, items keeps its
     * current value, which on a fresh instance is the initial empty list.
     */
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
                        TList _list50 = iprot_.readListBegin();
                        // Replaces any existing list with a new one sized to the announced count,
                        // and each element is decoded into a new TPtOrder.
                        this.items = new ArrayList<TPtOrder>(_list50.size);
                        for (int _i51 = 0; _i51 < _list50.size; ++_i51) {
                            TPtOrder _elem52;
                            _elem52 = new TPtOrder();
                            _elem52.read(iprot_);
                            this.items.add(_elem52);
                        }
                        iprot_.readListEnd();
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
     * Writes the cursor if it is set, then the items list with a struct header holding its size,
     * then the stop marker; a null element would throw when write is called on it.
     */
    public void write(TProtocol oprot_) throws TException {
        this.validate();

        if (this.cursor != null) {
            oprot_.writeFieldBegin(TPtOrderPage._META[0]);
            oprot_.writeI64(this.cursor);
            oprot_.writeFieldEnd();
        }
        if (this.items != null) {
            oprot_.writeFieldBegin(TPtOrderPage._META[1]);
            oprot_.writeListBegin(new TList(TType.STRUCT, this.items.size()));
            for (TPtOrder _iter53 : this.items) {
                _iter53.write(oprot_);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    private static final long serialVersionUID = 1L;

    /**
     * Java serialization hook that restores state through read over a binary protocol, turning a
     * TException into an IOException that keeps only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
