/*
 * Wraps one page of boards as a Thrift struct: a cursor in field 1 (I64) and a list of TBoard
 * entries in field 2. read and write use the same field loop and null skipping as TBoard, handing
 * each element to TBoard.read or TBoard.write. The Java serialization hooks reuse them over
 * TBinaryProtocol.
 */
package com.belnevia.msc.openapi.board;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TType;

public class TBoardPage implements TBase {
  private static final long serialVersionUID = 1L;
  /**
   * Entry 0 describes field 1 as I64 (type 10) and entry 1 describes field 2 as LIST (type 15);
   * write selects them by index.
   */
  public static TField[] _META = new TField[] {
    new org.apache.thrift.protocol.TField((byte)10, (short)1),
    new org.apache.thrift.protocol.TField((byte)15, (short)2)};
  private Long cursor;
  /**
   * Starts as an empty list rather than null. A fresh page therefore writes field 2 as a
   * zero-length list, and a new page read from a stream without field 2 still returns an empty
   * list from getItems.
   */
  private List<TBoard> items = new ArrayList();

  public Long getCursor() {
    return this.cursor;
  }

  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }

  public List<TBoard> getItems() {
    return this.items;
  }

  public void setItems(List<TBoard> items) {
    this.items = items;
  }


  public TBoardPage() {
  }

  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * The cursor stays null when field 1 is absent, since nothing initialises it.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot_) throws org.apache.thrift.TException {
    while (true) {
      TField field_ = iprot_.readFieldBegin();
      if (field_.type == TType.STOP) {
        break;
      }
      switch (field_.id) {
        case 1: {
          // CURSOR
          if (field_.type == TType.I64) {
            this.cursor = iprot_.readI64();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 2: {
          // ITEMS
          if (field_.type == TType.LIST) {
            {
            org.apache.thrift.protocol.TList _list8 = iprot_.readListBegin();
            // Replaces the default empty list; the header's count decides how many TBoard structs
            // are read, so a count of 2 means two nested TBoard.read calls.
            this.items = new java.util.ArrayList(_list8.size);
            for (int _i9 = 0;
                 _i9 < _list8.size;
                 ++_i9)
            {
              TBoard _elem10;
              // Each element is a new TBoard, so its status begins at ENABLED until field 9 is
              // read.
              _elem10 = new TBoard();
              _elem10.read(iprot_);
              this.items.add(_elem10);
            }
            iprot_.readListEnd();
          }
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
      }
      iprot_.readFieldEnd();
    }
    validate();
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot_) throws org.apache.thrift.TException {
    validate();

    if (this.cursor != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(this.cursor);
      oprot_.writeFieldEnd();
    }
    // Only a null set through setItems suppresses field 2; an empty list is still sent.
    if (this.items != null) {
      oprot_.writeFieldBegin(_META[1]);
      {
        oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.items.size()));
        for (TBoard _iter11 : this.items) {
          _iter11.write(oprot_);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te.getMessage());
    }
  }
}
