/*
 * Carries a list of TItem entries and an optional Long ts, with Thrift read and write over the
 * fields described in _META. read loops until the stop field, decoding field 1 as a list of items
 * and field 2 as an i64, and skips unknown or mistyped fields. write emits only the non-null
 * fields, then a stop marker. Java serialization is routed through the same methods over the
 * binary protocol.
 */
package com.belnevia.msc.openapi.dict;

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

public class TDict implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Field 1 is a list (type 15) of items and field 2 is an i64 (type 10) holding ts. write takes
   * these by index 0 and 1.
   */
  public static TField[] _META = { new TField((byte) 15, 1), new TField((byte) 10, 2) };

  private List<TItem> items;
  private Long ts;

  public TDict() {
    // The default empty list means a new instance writes field 1 with zero entries, not an absent
    // field.
    this.items = new ArrayList<TItem>();
  }

  public List<TItem> getItems() {
    return this.items;
  }

  public void setItems(List<TItem> items) {
    this.items = items;
  }

  public Long getTs() {
    return this.ts;
  }

  public void setTs(Long ts) {
    this.ts = ts;
  }

  public void validate() throws TException {
  }

  public void read(TProtocol iprot_) throws TException {
    TField field_;

    while (true) {
      field_ = iprot_.readFieldBegin();
      if (field_.type == 0) {
        break;
      }
      switch (field_.id) {
      case 1:
        if (field_.type == 15) {
          TList _list5 = iprot_.readListBegin();
          // Discards the previous items and fills a new list sized from the declared count, one
          // TItem.read per element.
          this.items = new ArrayList<TItem>(_list5.size);
          for (int _i6 = 0; _i6 < _list5.size; ++_i6) {
            TItem _elem7;
            _elem7 = new TItem();
            _elem7.read(iprot_);
            this.items.add(_elem7);
          }
          iprot_.readListEnd();
        } else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 2:
        if (field_.type == 10) {
          // readI64 returns a primitive long, which is boxed into ts. After this, ts is non-null
          // only if the field was present.
          this.ts = iprot_.readI64();
        } else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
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

    if (this.items != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeListBegin(new TList((byte) 12, this.items.size()));
      for (Iterator _iter8 = this.items.iterator(); _iter8.hasNext();) {
        TItem _elem9 = (TItem) _iter8.next();
        _elem9.write(oprot_);
      }
      oprot_.writeListEnd();
      oprot_.writeFieldEnd();
    }
    // When ts is null the field is left out, so a reader sees ts as null rather than 0.
    if (this.ts != null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeI64(this.ts.longValue());
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
  }

  /**
   * A TException is rethrown as an IOException carrying only its message.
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
