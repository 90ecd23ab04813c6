/*
 * Represents one page of users as a position value plus a list of `TUser` records, and encodes it
 * with the same field-tagged Thrift scheme. `write` sends the cursor as field 1 and the list as
 * field 2 when they are non-null. `read` restores them by id and type, delegating each list
 * element to `TUser`'s own `read`. Java serialization reuses both methods through the binary
 * protocol.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TUser;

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

public class TUserPage implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Index 0 is the 64-bit cursor header (id 1) and index 1 is the list header (id 2).
     */
    public static TField[] _META = new TField[] { new TField((byte) 10, (short) 1), new TField((byte) 15, (short) 2)};
    private Long cursor;
    /**
     * Starts as an empty list, so a new page writes a list field with size 0 unless the items are
     * set to null.
     */
    private List<TUser> items = new ArrayList();

    public Long getCursor() {
        return cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    public List<TUser> getItems() {
        return items;
    }

    public void setItems(List<TUser> items) {
        this.items = items;
    }

    public void validate() throws TException {
    }

    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            // Stop marker, matching the `writeFieldStop` at the end of `write`.
            if (field_.type == 0) {
                break;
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
                    if (field_.type == 15) {
                        TList _list0 = iprot_.readListBegin();
                        // Replaces the current items rather than appending, sized from the list
                        // header.
                        this.items = new ArrayList(_list0.size);
                        for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                            // Each element is a nested struct. A fresh `TUser` reads its own
                            // fields up to its own stop marker, leaving the stream at the next
                            // element.
                            TUser _elem2 = new TUser();
                            _elem2.read(iprot_);
                            this.items.add(_elem2);
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                default:
                    // Unknown ids and mismatched types are skipped whole, keeping later headers
                    // aligned.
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
            // Type 12 declares struct elements. Each `TUser` then writes its own fields and stop
            // marker.
            oprot_.writeListBegin(new TList((byte) 12, this.items.size()));
            for (TUser _iter3 : this.items) {
                _iter3.write(oprot_);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Serialization hooks that encode and decode the page as Thrift binary, turning protocol
     * errors into `IOException` with their message.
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
