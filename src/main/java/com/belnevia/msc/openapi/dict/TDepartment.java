/*
 * Holds a code, a name and a list of TItem majors, and converts them to and from the Thrift wire
 * format. read consumes fields until a stop marker. It keeps a field only when both its id and its
 * wire type match the _META table, and skips anything else, so unknown or mistyped fields do not
 * fail the read. write emits only the non-null fields, then a stop marker. Java serialization goes
 * through the same read and write over the binary protocol, so the serialized bytes are the Thrift
 * encoding.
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

public class TDepartment implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Gives the field id and wire type for each field: type 11 is string and 15 is list. write
   * indexes this array by position, with 0 for code, 1 for name and 2 for majors, so the order
   * must not change.
   */
  public static TField[] _META = { new TField((byte) 11, 1), new TField((byte) 11, 2),
      new TField((byte) 15, 3) };

  private String code;
  private String name;
  /**
   * Starts as an empty list, so a fresh instance writes field 3 with zero elements instead of
   * leaving it out.
   */
  private List<TItem> majors = new ArrayList<TItem>();

  public TDepartment() {
  }

  public String getCode() {
    return this.code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List<TItem> getMajors() {
    return this.majors;
  }

  public void setMajors(List<TItem> majors) {
    this.majors = majors;
  }

  /**
   * Performs no checks, so read and write accept any combination of fields, including all of them
   * null.
   */
  public void validate() throws TException {
  }

  public void read(TProtocol iprot_) throws TException {
    TField field_;

    while (true) {
      field_ = iprot_.readFieldBegin();
      // Type 0 is the stop field that ends the struct, so the loop exits here.
      if (field_.type == 0) {
        break;
      }
      switch (field_.id) {
      case 1:
        if (field_.type == 11) {
          this.code = iprot_.readString();
        } else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 2:
        if (field_.type == 11) {
          this.name = iprot_.readString();
        } else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 3:
        if (field_.type == 15) {
          TList _list9 = iprot_.readListBegin();
          // Replaces any existing majors list. Its capacity comes from the declared size, and each
          // element is decoded in order by TItem.read.
          this.majors = new ArrayList<TItem>(_list9.size);
          for (int _i10 = 0; _i10 < _list9.size; ++_i10) {
            TItem _elem11;
            _elem11 = new TItem();
            _elem11.read(iprot_);
            this.majors.add(_elem11);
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
    validate();
  }

  public void write(TProtocol oprot_) throws TException {
    validate();

    if (this.code != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeString(this.code);
      oprot_.writeFieldEnd();
    }
    if (this.name != null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(this.name);
      oprot_.writeFieldEnd();
    }
    if (this.majors != null) {
      oprot_.writeFieldBegin(_META[2]);
      // Element type 12 marks struct elements. The count is the list size at write time; for
      // example, two majors give a header of size 2 followed by two TItem writes.
      oprot_.writeListBegin(new TList((byte) 12, this.majors.size()));
      for (Iterator _iter12 = this.majors.iterator(); _iter12.hasNext();) {
        TItem _elem13 = (TItem) _iter12.next();
        _elem13.write(oprot_);
      }
      oprot_.writeListEnd();
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
  }

  /**
   * A TException from read is rethrown as an IOException that keeps only the message.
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
