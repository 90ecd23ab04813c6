/*
 * Carries one page of transactions plus a cursor, encoded as a Thrift struct. Field 1 is the
 * 64-bit cursor and field 2 is a list of TTransaction structs. read walks the fields until the
 * stop marker and hands each list element to TTransaction.read, and write does the reverse through
 * TTransaction.write. Java serialization goes through the same pair using the binary protocol.
 */
package com.belnevia.msc.openapi.pay;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class TTransactionPage implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * _META[0] is type 10 (I64) with id 1 for cursor, and _META[1] is type 15 (LIST) with id 2 for
     * items.
     */
    public static TField[] _META = new TField[]{new TField((byte) 10, 1), new TField((byte) 15, 2)};
    private Long cursor;
    /**
     * Starts as an empty list, so a freshly built page returns a list rather than null from
     * getItems. setItems can replace it with null, which makes write leave field 2 out.
     */
    private List<TTransaction> items = new ArrayList();

    public Long getCursor() {
        return this.cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    public List<TTransaction> getItems() {
        return this.items;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in this
     * page.
     */
    public void setItems(List<TTransaction> items) {
        this.items = items;
    }

    public void validate() throws TException {
    }

    public void read(TProtocol iprot_) throws TException {

        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == 0) {
                validate();
                return;
            }

            switch (field_.id) {
                case 1:
                    if (field_.type == 10) {
                        this.cursor = Long.valueOf(iprot_.readI64());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    // Only type 15 is read as the list. Any other type under id 2 is skipped, and
                    // items keeps its previous value.
                    if (field_.type == 15) {
                        TList _list0 = iprot_.readListBegin();
                        // The list is replaced rather than appended to, and it is presized from
                        // the count in the list header. A count of 0 yields an empty list.
                        this.items = new ArrayList(_list0.size);

                        for (int _i1 = 0; _i1 < _list0.size; ++_i1) {
                            // Elements are read one after another from the same protocol, each
                            // TTransaction consuming its own fields up to its stop marker.
                            TTransaction _elem2 = new TTransaction();
                            _elem2.read(iprot_);
                            this.items.add(_elem2);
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
            // The header declares element type 12 (STRUCT) and the current size. That size must
            // match the number of elements written after it, so the list must not change during
            // the loop.
            oprot_.writeListBegin(new TList((byte) 12, this.items.size()));
            Iterator _iter3 = this.items.iterator();

            while (_iter3.hasNext()) {
                TTransaction _iter4 = (TTransaction) _iter3.next();
                _iter4.write(oprot_);
            }

            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }

        oprot_.writeFieldStop();
    }


    /**
     * Uses the same binary-protocol bridge as TTransaction, with any TException rewrapped as an
     * IOException.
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
