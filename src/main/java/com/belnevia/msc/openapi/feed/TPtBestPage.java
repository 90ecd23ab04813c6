/*
 * Holds one page of a feed, an optional cursor plus a list of TPtBest entries, and converts it to
 * and from a Thrift stream. read loops until STOP, decodes id 1 as I64, and decodes id 2 as a list
 * whose elements each decode themselves through TPtBest.read. write emits the non-null fields in
 * id order and delegates each element to TPtBest.write. The Java serialization hooks reuse both
 * methods over a binary protocol.
 */
package com.belnevia.msc.openapi.feed;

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

public class TPtBestPage implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Entry 0 describes the cursor (code 10, I64, id 1) and entry 1 the items list (code 15, LIST,
   * id 2).
   */
  public static TField[] _META = new TField[] {
    new TField((byte)10, (short)1),
    new TField((byte)15, (short)2),
  };

  /**
    * cursor 
    * 默认： 空
    */
  private Long cursor;

  /**
    * item 
    * 默认： 空
    */
  private List<TPtBest> items;

  public TPtBestPage() {
    // Items start empty, so an untouched page writes a zero-length list, while cursor, left null,
    // is omitted.
    items = new ArrayList<TPtBest>();
  }

  /**
    * cursor 
    */
  public Long getCursor() {
    return this.cursor;
  }

  /**
    * cursor 
    */
  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }

  /**
    * item 
    */
  public List<TPtBest> getItems() {
    return this.items;
  }

  /**
    * item 
    */
  public void setItems(List<TPtBest> items) {
    this.items = items;
  }

  public void validate() throws TException {
  }

  public void read(TProtocol iprot_) throws TException {
    TField field_;
    while (true)
    {
      field_ = iprot_.readFieldBegin();
      if (field_.type == TType.STOP) { 
        break;
      }
      switch (field_.id)
      {
        case 1:
          if (field_.type == TType.I64) {
            // The primitive long is boxed into cursor. A page read without field 1 keeps whatever
            // cursor it held before.
            cursor = iprot_.readI64();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type == TType.LIST) {
            {
              TList _list20 = iprot_.readListBegin();
              // Each element gets a fresh TPtBest that reads its own fields up to its own STOP
              // marker, after which this loop moves on to the next element.
              this.items = new ArrayList<TPtBest>(_list20.size);
              for (int _i21 = 0; _i21 < _list20.size; ++_i21)
              {
                TPtBest _elem22;
                _elem22 = new TPtBest();
                _elem22.read(iprot_);
                this.items.add(_elem22);
              }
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
    if (cursor != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(cursor);
      oprot_.writeFieldEnd();
    }
    if (items != null) {
      oprot_.writeFieldBegin(_META[1]);
      {
        // The header declares STRUCT elements and the list size, for example (STRUCT, 20) for
        // twenty entries, and each entry then writes itself.
        oprot_.writeListBegin(new TList(TType.STRUCT, items.size()));
        for (TPtBest _iter23 : items)
        {
          _iter23.write(oprot_);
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
