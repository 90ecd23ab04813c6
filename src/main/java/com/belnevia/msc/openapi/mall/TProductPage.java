/*
 * Holds one page of products plus a cursor and converts it to and from the Thrift wire format.
 * read takes field 1 as the cursor and field 2 as a list of TProduct structs, each decoded by
 * TProduct.read, and skips anything else; write emits the cursor if set and the list if non-null,
 * then the stop marker. Java serialization goes through the same two methods over a binary
 * protocol.
 */
package com.belnevia.msc.openapi.mall;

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
import org.apache.thrift.transport.TIOStreamTransport;

public class TProductPage implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Headers for field 1 (type 10, i64 cursor) and field 2 (type 15, list), indexed by write.
     */
    public static TField  _META[] = { new TField((byte) 10, (short) 1), new TField((byte) 15, (short) 2) };
    private Long                cursor;
    /**
     * Starts as an empty list, so a fresh page writes field 2 with zero elements instead of
     * omitting it; only setItems(null) keeps it off the wire.
     */
    private List<TProduct>      items = new ArrayList();

    public Long getCursor() {
        return this.cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    public List<TProduct> getItems() {
        return this.items;
    }

    public void setItems(List<TProduct> items) {
        this.items = items;
    }

    public void validate() throws TException {}

    public void read(TProtocol iprot_) throws TException {
        TList _list12;
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == 0) {
                break;
            }
            switch (field_.id) {
                case 1:
                    if (field_.type == 10) {
                        this.cursor = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == 15) {
                        _list12 = iprot_.readListBegin();
                        // The list is rebuilt rather than appended to: for a page of 20 items,
                        // TProduct.read runs 20 times, each stopping at that product's stop
                        // marker.
                        this.items = new ArrayList(_list12.size);
                        for (int _i13 = 0; _i13 < _list12.size; _i13++) {
                            TProduct _elem14 = new TProduct();
                            _elem14.read(iprot_);
                            this.items.add(_elem14);
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                // Unknown ids are skipped whole, and a known id with the wrong type is skipped
                // above, leaving the field unchanged.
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
            oprot_.writeI64(this.cursor.longValue());
            oprot_.writeFieldEnd();
        }
        if (this.items != null) {
            oprot_.writeFieldBegin(_META[1]);
            // Element type 12 marks structs; the size is taken before the loop, and each product
            // writes its own fields and stop marker.
            oprot_.writeListBegin(new TList((byte) 12, this.items.size()));
            for (TProduct _iter15 : this.items) {
                _iter15.write(oprot_);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Delegates to read over a binary protocol on the object stream, turning a TException into an
     * IOException with the same message; writeObject below does the same for write.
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
