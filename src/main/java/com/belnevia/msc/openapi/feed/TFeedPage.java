/*
 * Carries a cursor and a page of TFeed entries with the same layout as TBestPage: field 1 is the
 * i64 cursor and field 2 is a list of structs. write sends the non-null fields, then a stop
 * marker. read dispatches on field id and type until that marker and lets each TFeed read its own
 * body from the shared protocol. Java serialization of the page goes through the same methods over
 * a binary protocol.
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

public class TFeedPage implements TBase {
  private static final long serialVersionUID = 1L;
  /**
   * The header for id 1 is I64 (10) and for id 2 is LIST (15). read accepts each id only with that
   * type and skips it otherwise.
   */
  public static TField[] _META = {new TField((byte)10, 1), new TField((byte)15, 2)};

  private Long cursor;
  private List<TFeed> items = new ArrayList<TFeed>();

  public Long getCursor() {
    return this.cursor;
  }

  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }

  public List<TFeed> getItems() {
    return this.items;
  }

  public void setItems(List<TFeed> items) {
    this.items = items;
  }

  public void validate()  throws TException {
  }

  public void read(TProtocol iprot_)  throws TException {
    while (true)
    {
      TField field_ = iprot_.readFieldBegin();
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
          TList _list0 = iprot_.readListBegin();
          // Drops any previous items and rebuilds the list with exactly the count the header
          // declares.
          this.items = new ArrayList(_list0.size);
          for (int _i1 = 0; _i1 < _list0.size; _i1++)
          {
            TFeed _elem2 = new TFeed();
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
      // Element type 12 (STRUCT) and the current size form the list header, which tells the reader
      // how many TFeed bodies follow.
      oprot_.writeListBegin(new TList((byte)12, this.items.size()));
      for (TFeed _iter3 : this.items)
      {
        _iter3.write(oprot_);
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
      // readObject may only throw IOException here, so the Thrift error is converted and keeps its
      // message text.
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
