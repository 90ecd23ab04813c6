/*
 * Holds one titled, dated group of TContent entries and converts it to and from a Thrift protocol.
 * write emits the non-null fields in id order (date, title, then contents) and ends with a stop
 * marker. read consumes fields until that marker and matches each one by id and type. Each
 * TContent in the list reads or writes itself on the same protocol object, and TBestPage nests
 * these objects in the same way.
 */
package com.belnevia.msc.openapi.feed;

import com.belnevia.msc.openapi.type.TContent;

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

public class TBest implements TBase {
  private static final long serialVersionUID = 1L;
  /**
   * Headers used by write for ids 1 to 3. Type bytes 10, 11 and 15 are Thrift's I64, STRING and
   * LIST, and they must match the checks in read or the peer skips the field.
   */
  public static TField[] _META = {new TField((byte)10, 1), new TField((byte)11, 2), new TField((byte)15, 3)};

  private Long date;
  private String title;
  /**
   * Empty by default, so a new instance sends field 3 with zero elements unless contents is set to
   * null.
   */
  private List<TContent> contents = new ArrayList<TContent>();

  public Long getDate() {
    return this.date;
  }

  public void setDate(Long date) {
    this.date = date;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public List<TContent> getContents() {
    return this.contents;
  }

  public void setContents(List<TContent> contents) {
    this.contents = contents;
  }

  public void validate()  throws TException {
  }

  public void read(TProtocol iprot_)  throws TException {
    while (true)
    {
      TField field_ = iprot_.readFieldBegin();
      // Type 0 is Thrift's STOP marker. Fields the stream never sent keep their current values.
      if (field_.type == 0) {
        validate();
        return;
      }

      switch (field_.id)
      {
      case 1:
        if (field_.type == 10) {
          this.date = Long.valueOf(iprot_.readI64()); } else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 2:
        if (field_.type == 11) {
          this.title = iprot_.readString(); } else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 3:
        if (field_.type == 15) {
          TList _list4 = iprot_.readListBegin();
          // Replaces any earlier list, then reads exactly the header count of TContent structs.
          this.contents = new ArrayList(_list4.size);
          for (int _i5 = 0; _i5 < _list4.size; _i5++)
          {
            TContent _elem6 = new TContent();
            _elem6.read(iprot_);
            this.contents.add(_elem6);
          }
          iprot_.readListEnd();
        } else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      default:
        // Unknown ids are skipped according to their type, so a stream carrying extra fields still
        // decodes.
        TProtocolUtil.skip(iprot_, field_.type);
      }

      iprot_.readFieldEnd();
    }
  }

  public void write(TProtocol oprot_) throws TException {
    validate();

    if (this.date != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(this.date.longValue());
      oprot_.writeFieldEnd();
    }
    if (this.title != null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(this.title);
      oprot_.writeFieldEnd();
    }
    if (this.contents != null) {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeListBegin(new TList((byte)12, this.contents.size()));
      for (TContent _iter7 : this.contents)
      {
        _iter7.write(oprot_);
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
