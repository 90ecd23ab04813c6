/*
 * Holds a name, a list of TItem entries and a 64-bit ts value, and converts them to and from
 * Thrift wire form. read and write walk fields in id order; the list field hands each element to
 * TItem.read or TItem.write on the same protocol, so each item's fields and stop marker sit inline
 * inside the list. The serialization hooks reuse read and write with the binary protocol.
 */
package com.belnevia.msc.openapi.app;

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

public class TMenu implements TBase
{
  private static final long serialVersionUID = 1L;
  public static TField[] _META;
  private String name;
  private List<TItem> items;
  private Long ts;

  /**
   * Starts items as an empty list, so a new menu writes field 2 as a zero-length list rather than
   * omitting it.
   */
  public TMenu()
  {
    this.items = new ArrayList();
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List<TItem> getItems() {
    return this.items;
  }

  /**
   * Accepts null, in which case write omits the list field.
   */
  public void setItems(List<TItem> items) {
    this.items = items;
  }

  public Long getTs() {
    return this.ts;
  }

  public void setTs(Long ts) {
    this.ts = ts;
  }

  public void validate()
    throws TException
  {
  }

  public void read(TProtocol iprot_)
    throws TException
  {
    TField field_ = null;
    while (true) {
      field_ = iprot_.readFieldBegin();
      if (field_.type == 0) {
        break;
      }
      switch (field_.id)
      {
      case 1:
        if (field_.type == 11)
          this.name = iprot_.readString();
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 2:
        // 15 is the list type code. The list is rebuilt at the announced size, replacing the
        // constructor's list; every element is read as a TItem.
        if (field_.type == 15) {
          TList _list9 = iprot_.readListBegin();
          this.items = new ArrayList(_list9.size);
          for (int _i10 = 0; _i10 < _list9.size; _i10++)
          {
            TItem _elem11 = new TItem();
            // Each TItem.read consumes through that item's stop marker, leaving the protocol at
            // the next element.
            _elem11.read(iprot_);
            this.items.add(_elem11);
          }
          iprot_.readListEnd();
        }
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 3:
        // 10 is the 64-bit integer type code, as in _META[2].
        if (field_.type == 10)
          this.ts = Long.valueOf(iprot_.readI64());
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }break;
      default:
        TProtocolUtil.skip(iprot_, field_.type);
      }

      iprot_.readFieldEnd();
    }

    validate();
  }

  public void write(TProtocol oprot_)
    throws TException
  {
    validate();

    if (this.name != null)
    {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeString(this.name);
      oprot_.writeFieldEnd();
    }
    if (this.items != null)
    {
      oprot_.writeFieldBegin(_META[1]);
      // 12 marks struct elements; e.g. two items give a header of type 12 and size 2, then each
      // item's fields and stop marker in turn.
      oprot_.writeListBegin(new TList((byte)12, this.items.size()));
      for (TItem _iter12 : this.items)
      {
        _iter12.write(oprot_);
      }
      oprot_.writeListEnd();
      oprot_.writeFieldEnd();
    }
    if (this.ts != null)
    {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeI64(this.ts.longValue());
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
  }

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

  static
  {
    // Indices 0 to 2 map to ids 1 to 3 and must match the indices used in write.
    _META = new TField[] { new TField((byte)11, 1), new TField((byte)15, 2), new TField((byte)10, 3) };
  }
}
