/*
 * Carries one page of orders plus a cursor, encoded as a two-field Thrift struct: field 1 is the
 * i64 cursor and field 2 is a list of order structs, each handled by TPdOrder. read and write
 * follow the same skip-unknown, omit-null scheme as the order struct, and Java serialization goes
 * through them.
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

public class TPdOrderPage implements TBase{
  private static final long serialVersionUID = 1L;
  public static TField[] _META = {
    new TField((byte)10, (short)1), new TField((byte)15, (short)2)};
  /**
   * A null cursor means field 1 is not written.
   */
  private Long cursor;
  /**
   * Starts as an empty list, so a new page writes field 2 as a zero-length list, and a read
   * without field 2 leaves it empty rather than null.
   */
  private List<TPdOrder> items = new ArrayList<TPdOrder>();

  public Long getCursor() {
    return this.cursor;
  }

  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }

  public List<TPdOrder> getItems() {
    return this.items;
  }

  public void setItems(List<TPdOrder> items) {
    this.items = items;
  }

  public void validate() throws TException {
  }


  public void read(TProtocol iprot_) throws TException {
    while(true)
    {
      TField field_ = iprot_.readFieldBegin();
      if(field_.type == 0)
        break;
      switch(field_.id) {
      case 1: 
        if(field_.type == 10)
          this.cursor = iprot_.readI64();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 2: 
        if(field_.type == 15)
        {
          TList _list20 = iprot_.readListBegin();
          // Replaces the list with one sized from the header, so if field 2 appears twice only the
          // last list is kept.
          this.items = new ArrayList<TPdOrder>(_list20.size);
          for(int _i21 = 0; _i21 < _list20.size; ++_i21)
          {
            TPdOrder _elem22;
            _elem22 = new TPdOrder();
            // Each order consumes its own fields up to its stop marker, which leaves the stream at
            // the next element.
            _elem22.read(iprot_);
            this.items.add(_elem22);
          }
          iprot_.readListEnd();
        }
        else
          TProtocolUtil.skip(iprot_, field_.type);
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

    if (cursor != null) {
      oprot_.writeFieldBegin(_META[0]); 
      oprot_.writeI64(cursor);
      oprot_.writeFieldEnd();
    }
    if (items != null) {
      oprot_.writeFieldBegin(_META[1]); 
      {
        // Element type 12 marks struct elements, and the count is taken at write time.
        oprot_.writeListBegin(new TList((byte)12, items.size()));
        for(TPdOrder _iter23 : items)        {
          _iter23.write(oprot_);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
  }


  /**
   * Same Java serialization bridge as in TPdOrder: binary protocol over the object stream, with
   * TException turned into IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new  TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new  TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }
}
