/*
 * Holds one page of TContent items together with a cursor and a total count, and converts it to
 * and from the Thrift binary format. read fills the three properties from tagged fields and reads
 * each list element as a full TContent struct. write emits the non-null ones in field-id order,
 * followed by a stop marker. readObject and writeObject carry that same encoding through Java
 * object streams.
 */
package com.belnevia.msc.openapi.type;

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

public class TContentPage implements TBase {
  private static final long serialVersionUID = 1L;
  /**
   * Index i gives the header of field id i+1: cursor as an i64, total as an i32 and items as a
   * list.
   */
  public static TField[] _META = new TField[] {
    new TField((byte) 10, 1)
    , new TField((byte) 8, 2)
    , new TField((byte) 15, 3)
  };

  private Long cursor;
  /**
   * @return the cursor
   */
  public Long getCursor() {
    return cursor;
  }
  /**
   * @param cursor the cursor to set
   */
  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }

  private Integer total;
  /**
   * @return the total
   */
  public Integer getTotal() {
    return total;
  }
  /**
   * @param total the total to set
   */
  public void setTotal(Integer total) {
    this.total = total;
  }

  /**
   * Starts empty, so write always emits field 3, even as a zero-length list, while cursor and
   * total are written only once set.
   */
  private List<TContent> items = new ArrayList<TContent>();
  /**
   * @return the items
   */
  public List<TContent> getItems() {
    return items;
  }
  /**
   * @param items the items to set
   */
  public void setItems(List<TContent> items) {
    this.items = items;
  }


  public void validate() throws TException {
    // check for required fields
  }

  /**
   * Loops until the type-0 stop marker. Mismatched or unknown fields are skipped, so absent
   * properties keep their prior values, such as the initial empty items list.
   */
  public void read(TProtocol _iprot) throws TException {
    TField _field;
    while (true)
    {
      _field = _iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (_field.type == 0) {
        break;
      }
      switch (_field.id)
      {
        case 1:
          if (_field.type == 10) {
            this.cursor = _iprot.readI64();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 2:
          if (_field.type == 8) {
            this.total = _iprot.readI32();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 3:
          if (_field.type == 15) {
            TList _list24 = _iprot.readListBegin();
            // Replaces the current list; each element is read through TContent.read, so its nested
            // users, files and attributes come in with it.
            this.items = new ArrayList<TContent>(_list24.size);
            for (int _i25 = 0; _i25 < _list24.size; ++_i25)
            {
              TContent _elem26;
              _elem26 = new TContent();
              _elem26.read(_iprot);
              this.items.add(_elem26);
            }
            _iprot.readListEnd();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        default:
          TProtocolUtil.skip(_iprot, _field.type);
          break;
      }
      _iprot.readFieldEnd();
    }
    validate();
  }

  public void write(TProtocol _oprot) throws TException {
    validate();

    if (this.cursor != null) {
      _oprot.writeFieldBegin(_META[0]);
      _oprot.writeI64(this.cursor);
      _oprot.writeFieldEnd();
    }
    if (this.total != null) {
      _oprot.writeFieldBegin(_META[1]);
      _oprot.writeI32(this.total);
      _oprot.writeFieldEnd();
    }
    if (this.items != null) {
      _oprot.writeFieldBegin(_META[2]);
      // Declares struct elements and the list size, and each TContent writes its own fields and
      // stop marker.
      _oprot.writeListBegin(new TList((byte) 12, this.items.size()));
      for (TContent _iter27 : this.items)
      {
        _iter27.write(_oprot);
      }
      _oprot.writeListEnd();
      _oprot.writeFieldEnd();
    }
    _oprot.writeFieldStop();
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    TIOStreamTransport transport = new TIOStreamTransport(in);
    TProtocol prot = new TBinaryProtocol(transport);
    try {
      read(prot);
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  /**
   * Encodes through write into the object stream by way of a binary Thrift protocol; a TException
   * surfaces as an IOException with the same message.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    TIOStreamTransport transport = new TIOStreamTransport(out);
    TProtocol prot = new TBinaryProtocol(transport);
    try {
      write(prot);
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
