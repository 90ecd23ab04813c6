/*
 * Wraps one page of TBest items together with a cursor value and converts the page to and from a
 * Thrift protocol. write sends field 1 (the i64 cursor) and field 2 (a list of structs) when they
 * are non-null, then a stop marker. read loops until that marker, and each TBest in the list
 * decodes or encodes itself on the same protocol. The Java serialization hooks route object
 * streams through the binary protocol.
 */
package com.belnevia.msc.openapi.feed;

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

public class TBestPage implements TBase {
  private static final long serialVersionUID = 1L;
  /**
   * Headers for write: I64 (10) at id 1 and LIST (15) at id 2, matching the type checks in read.
   */
  public static TField[] _META = {new TField((byte)10, 1), new TField((byte)15, 2)};

  private Long cursor;
  /**
   * Empty by default, so a fresh page writes an empty list, while cursor, left null, is omitted.
   */
  private List<TBest> items = new ArrayList<TBest>();

  public Long getCursor() {
    return this.cursor;
  }

  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }

  public List<TBest> getItems() {
    return this.items;
  }

  public void setItems(List<TBest> items) {
    this.items = items;
  }

  public void validate()  throws TException {
  }

  public void read(TProtocol iprot_)  throws TException {
    while (true)
    {
      TField field_ = iprot_.readFieldBegin();
      // A STOP header (type 0) ends the struct. Fields absent from the stream keep their current
      // values.
      if (field_.type == 0) {
        validate();
        return;
      }

      switch (field_.id)
      {
      case 1:
        if (field_.type == 10) {
          this.cursor = Long.valueOf(iprot_.readI64()); } else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 2:
        if (field_.type == 15) {
          TList _list8 = iprot_.readListBegin();
          // Discards any earlier items and reads exactly the header count of TBest structs.
          this.items = new ArrayList(_list8.size);
          for (int _i9 = 0; _i9 < _list8.size; _i9++)
          {
            TBest _elem10 = new TBest();
            _elem10.read(iprot_);
            this.items.add(_elem10);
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
      oprot_.writeListBegin(new TList((byte)12, this.items.size()));
      for (TBest _iter11 : this.items)
      {
        _iter11.write(oprot_);
      }
      oprot_.writeListEnd();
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
}
