/*
 * Carries one page of answers with a cursor and moves it to and from a Thrift protocol stream.
 * read fills cursor from field 1 and rebuilds items from the list in field 2, reading each element
 * through TAnswer.read. write emits those same two fields when they are non-null, writing each
 * answer through TAnswer.write, then a stop marker. readObject and writeObject send Java
 * serialization through these methods in the binary protocol.
 */
package com.belnevia.msc.openapi.question;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TAnswerPage implements TBase  {
	private static final long serialVersionUID = 1L;
	/**
	 * Index 0 is cursor as i64 (10) with id 1, and index 1 is items as list (15) with id 2.
	 */
	public static TField[] _META = new TField[]{
    	new TField((byte) 10, (short) 1), new TField((byte) 15, (short) 2)
    };

    private Long cursor;
    /**
     * Starts as an empty list, so a new page writes field 2 with zero elements; only
     * setItems(null) drops the field from the output.
     */
    private List<TAnswer> items = new ArrayList<TAnswer>();

    public Long getCursor() {
        return this.cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    public List<TAnswer> getItems() {
        return this.items;
    }

    public void setItems(List<TAnswer> items) {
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
                if (field_.type == 10) {
                    this.cursor = iprot_.readI64();
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 2:
                if (field_.type == 15) {
                    {
                        TList _list12 = iprot_.readListBegin();
                        // The list header's count presizes a new list that replaces the old one; a
                        // header count of 3 reads exactly three TAnswer structs in sequence.
                        this.items = new ArrayList<TAnswer>(_list12.size);
                        for (int _i13 = 0; _i13 < _list12.size; ++_i13) {
                            TAnswer _elem14;
                            _elem14 = new TAnswer();
                            _elem14.read(iprot_);
                            this.items.add(_elem14);
                        }
                        // Closes the list on the protocol before the next field header is read.
                        iprot_.readListEnd();
                    }
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    public void write(TProtocol oprot_) throws TException {
        validate();
        // A null cursor is left out, and a reader then keeps whatever cursor it already held.
        if (this.cursor != null) {
            oprot_.writeFieldBegin(_META[0]); 
            oprot_.writeI64(this.cursor);
            oprot_.writeFieldEnd();
        }
        if (this.items != null) {
            oprot_.writeFieldBegin(_META[1]); 
            {
                // The header declares struct elements and the list's current size, and each answer
                // then writes itself in list order.
                oprot_.writeListBegin(new TList(TType.STRUCT, this.items.size()));
                for (TAnswer _iter15 : this.items) {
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
            read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            // The IOException carries only the TException's message.
            throw new java.io.IOException(te.getMessage());
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

}
