/*
 * Holds a Long cursor, a list of TCustomer records and an Integer total, and moves them to and
 * from a Thrift protocol stream. read() loops over tagged fields until a STOP marker, storing each
 * one whose id and wire type match and skipping anything else, then runs validate(). write() runs
 * validate(), emits only the non-null members in id order and ends with a stop marker. List
 * elements are delegated to TCustomer's own read and write, and the Java serialization hooks reuse
 * the same encoding through a binary protocol wrapped around the object stream.
 */
package com.belnevia.crm.openapi.customer;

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

public class TCustomerPage implements TBase {

    private static final long serialVersionUID = 1L;

    /**
     * Wire descriptors for the three fields, each pairing a Thrift type code with the field id
     * that read() switches on; write() uses entry 0 for cursor, 1 for items and 2 for total, so
     * the order here must stay in step with those calls.
     */
    public static TField[] _META = new org.apache.thrift.protocol.TField[] {
        new org.apache.thrift.protocol.TField((byte)10, (short)1),
        new org.apache.thrift.protocol.TField((byte)15, (short)2),
        new org.apache.thrift.protocol.TField((byte)8, (short)3)
    };

    private Long cursor;

    /**
     * Starts as an empty list, so a fresh instance still writes field 2 as a zero-length list;
     * only an explicit setItems(null) drops the field from the output.
     */
    private List<TCustomer> items = new ArrayList<TCustomer>();

    private Integer total;
    public Long getCursor() {
        return cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in the next write().
     */
    public List<TCustomer> getItems() {
        return items;
    }

    /**
     * Keeps the given reference; passing null makes write() omit field 2 entirely.
     */
    public void setItems(List<TCustomer> items) {
        this.items = items;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }


    /**
     * Empty, so neither read() nor write() enforces any required field; a page with every member
     * null encodes as a bare stop marker.
     */
    public void validate() throws TException {
    }



    /**
     * Nothing is reset before the loop, so a field missing from the input keeps whatever value
     * this instance already had, including the default empty items list.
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
                        cursor = iprot_.readI64();
                    } else {
                        // Skipping a field whose wire type does not match keeps the stream aligned
                        // on the next field header instead of misreading its bytes as an i64.
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.LIST) {
                        {
                            TList _list5 = iprot_.readListBegin();
                            // Replaces any existing list; a list header with size 3 gives exactly
                            // three iterations, each building a new TCustomer that consumes its
                            // own nested fields.
                            this.items = new ArrayList<TCustomer>(_list5.size);
                            for (int _i6 = 0; _i6 < _list5.size; ++_i6) {
                                TCustomer _elem7 = null;
                                _elem7 = new TCustomer();
                                _elem7.read(iprot_);
                                this.items.add(_elem7);
                            }
                            iprot_.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == TType.I32) {
                        total = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                // Unknown field ids are consumed and dropped, so input carrying extra fields still
                // decodes.
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    public void write(TProtocol oprot_) throws TException {
        validate();
        if (cursor != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(cursor);
            oprot_.writeFieldEnd();
        }
        if (items != null) {
            oprot_.writeFieldBegin(_META[1]);
            {
                // The list header uses items.size() as its count, so that count must match the
                // number of elements written; a null element would raise a NullPointerException at
                // its write call.
                oprot_.writeListBegin(new TList(TType.STRUCT, items.size()));
                for (TCustomer _iter8 : items) {
                    _iter8.write(oprot_);
                }
                oprot_.writeListEnd();
            }
            oprot_.writeFieldEnd();
        }
        if (total != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeI32(total);
            oprot_.writeFieldEnd();
        }
        // The stop marker is what ends the field loop in read() on the receiving side.
        oprot_.writeFieldStop();
    }


    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Java serialization hooks may throw only IOException or ClassNotFoundException here,
            // so the Thrift failure is rethrown as an IOException carrying its message.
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
