/*
 * Carries a page of TQUser entries with a cursor and converts it to and from a Thrift protocol
 * stream. read takes cursor from field 1 and rebuilds items from the struct list in field 2,
 * handing each element to TQUser.read. write emits whichever of the two fields is non-null,
 * writing each user through TQUser.write, and closes with a stop marker. readObject and
 * writeObject route Java serialization through these methods in the binary protocol.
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

public class TQUserPage implements TBase  {
	private static final long serialVersionUID = 1L;
	/**
	 * Cursor is i64 (10) with id 1 and items is list (15) with id 2; write selects each descriptor
	 * by index.
	 */
	public static TField[] _META = new TField[]{
    	new TField((byte) 10, (short) 1), new TField((byte) 15, (short) 2)
    };

    private Long cursor;
    /**
     * Initialised empty, so a freshly built page still writes field 2 as a zero-length list unless
     * items is set to null.
     */
    private List<TQUser> items = new ArrayList<TQUser>();

    public Long getCursor() {
        return this.cursor;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }

    public List<TQUser> getItems() {
        return this.items;
    }

    public void setItems(List<TQUser> items) {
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
                        TList _list8 = iprot_.readListBegin();
                        // Replaces the current list with one presized from the header count; a
                        // count of 2 reads two TQUser structs, each consuming its nested fields up
                        // to its own stop marker.
                        this.items = new ArrayList<TQUser>(_list8.size);
                        for (int _i9 = 0; _i9 < _list8.size; ++_i9) {
                            TQUser _elem10;
                            _elem10 = new TQUser();
                            _elem10.read(iprot_);
                            this.items.add(_elem10);
                        }
                        iprot_.readListEnd();
                    }
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            default:
                // Any other id is skipped by its type so the rest of the page still parses.
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }
        // Fields absent from the stream keep their prior values because nothing is cleared first.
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
                // Writes the struct element type and the list's current size, then each user in
                // order.
                oprot_.writeListBegin(new TList(TType.STRUCT, this.items.size()));
                for (TQUser _iter11 : this.items) {
                    _iter11.write(oprot_);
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
            // TException is rethrown as IOException with just its message.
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
