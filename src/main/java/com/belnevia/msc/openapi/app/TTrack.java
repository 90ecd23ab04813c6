/*
 * Holds one tracking record (page and item strings, a count, a creation time, a TBiz value with
 * its id, and a list of string parameters) and converts it to and from Thrift wire form. write
 * emits non-null fields in id order using headers from _META, and read dispatches on field id and
 * type until the stop marker. TBiz crosses the wire as an integer: write sends getValue and read
 * maps it back through TBiz.findByValue. The serialization hooks send Java serialization through
 * the same methods with the binary protocol.
 */
package com.belnevia.msc.openapi.app;

import com.belnevia.msc.openapi.type.TBiz;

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

public class TTrack implements TBase
{
  private static final long serialVersionUID = 1L;
  public static TField[] _META;
  private String page;
  private String item;
  private Integer count;
  private Long createAt;
  private TBiz biz;
  private Long bizId;
  /**
   * Null by default, unlike TMenu's items, so write omits this field until a list is set.
   */
  private List<String> params;

  public String getPage()
  {
    return this.page;
  }

  public void setPage(String page) {
    this.page = page;
  }

  public String getItem() {
    return this.item;
  }

  public void setItem(String item) {
    this.item = item;
  }

  public Integer getCount() {
    return this.count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public Long getCreateAt() {
    return this.createAt;
  }

  public void setCreateAt(Long createAt) {
    this.createAt = createAt;
  }

  public TBiz getBiz() {
    return this.biz;
  }

  public void setBiz(TBiz biz) {
    this.biz = biz;
  }

  public Long getBizId() {
    return this.bizId;
  }

  public void setBizId(Long bizId) {
    this.bizId = bizId;
  }

  public List<String> getParams() {
    return this.params;
  }

  public void setParams(List<String> params) {
    this.params = params;
  }

  public void validate()
    throws TException
  {
  }

  public void read(TProtocol iprot_)
    throws TException
  {
    // Fields absent from the input keep whatever value this object already had.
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
          this.page = iprot_.readString();
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 2:
        if (field_.type == 11)
          this.item = iprot_.readString();
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 3:
        // 8 is the 32-bit integer type code; count and biz (id 5) share it and differ only by id.
        if (field_.type == 8)
          this.count = Integer.valueOf(iprot_.readI32());
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 4:
        if (field_.type == 10)
          this.createAt = Long.valueOf(iprot_.readI64());
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 5:
        // The raw integer is turned back into a TBiz through findByValue, the reverse of getValue
        // in write.
        if (field_.type == 8)
          this.biz = TBiz.findByValue(iprot_.readI32());
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 6:
        if (field_.type == 10)
          this.bizId = Long.valueOf(iprot_.readI64());
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 7:
        // Reads exactly the announced number of elements, each as a string, matching the element
        // type 11 that write declares.
        if (field_.type == 15) {
          TList _list13 = iprot_.readListBegin();
          this.params = new ArrayList(_list13.size);
          for (int _i14 = 0; _i14 < _list13.size; _i14++)
          {
            String _elem15 = iprot_.readString();
            this.params.add(_elem15);
          }
          iprot_.readListEnd();
        }
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }break;
      // Unknown ids or mismatched types are skipped, so extra fields from another peer do not fail
      // the read.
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

    if (this.page != null)
    {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeString(this.page);
      oprot_.writeFieldEnd();
    }
    if (this.item != null)
    {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(this.item);
      oprot_.writeFieldEnd();
    }
    if (this.count != null)
    {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeI32(this.count.intValue());
      oprot_.writeFieldEnd();
    }
    if (this.createAt != null)
    {
      oprot_.writeFieldBegin(_META[3]);
      oprot_.writeI64(this.createAt.longValue());
      oprot_.writeFieldEnd();
    }
    // The enum goes out as its integer value under type 8, the form read expects for id 5.
    if (this.biz != null)
    {
      oprot_.writeFieldBegin(_META[4]);
      oprot_.writeI32(this.biz.getValue());
      oprot_.writeFieldEnd();
    }
    if (this.bizId != null)
    {
      oprot_.writeFieldBegin(_META[5]);
      oprot_.writeI64(this.bizId.longValue());
      oprot_.writeFieldEnd();
    }
    if (this.params != null)
    {
      oprot_.writeFieldBegin(_META[6]);
      // Example: params ["a","b"] writes a list header of type 11 and size 2, then the two
      // strings.
      oprot_.writeListBegin(new TList((byte)11, this.params.size()));
      for (String _iter16 : this.params)
      {
        oprot_.writeString(_iter16);
      }
      oprot_.writeListEnd();
      oprot_.writeFieldEnd();
    }
    // read relies on this marker to end its field loop.
    oprot_.writeFieldStop();
  }

  /**
   * Java serialization hook that decodes with the Thrift binary protocol and rethrows TException
   * as IOException, the only checked error type the hook allows besides ClassNotFoundException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  /**
   * Counterpart of readObject, encoding with the same binary protocol so both directions agree.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  static
  {
    // Indices 0 to 6 map to ids 1 to 7; each type byte must match the type read checks for that
    // id.
    _META = new TField[] { new TField((byte)11, 1), new TField((byte)11, 2), new TField((byte)8, 3), new TField((byte)10, 4), new TField((byte)8, 5), new TField((byte)10, 6), new TField((byte)15, 7) };
  }
}
