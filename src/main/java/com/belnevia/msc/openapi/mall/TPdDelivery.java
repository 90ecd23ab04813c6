/*
 * Carries three optional strings for a delivery contact and converts them to and from a Thrift
 * stream. read consumes fields until STOP, keeps ids 1 to 3 only when they arrive as strings, and
 * skips any other field. write emits each non-null string with its descriptor from _META and then
 * STOP. Java serialization goes through the same read and write over a binary protocol.
 */
package com.belnevia.msc.openapi.mall;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
  * delivery info
  */
public class TPdDelivery implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * All three entries use type code 11, the STRING code that read checks, with ids 1, 2 and 3 in
   * the order write uses them.
   */
  public static TField[] _META = new TField[] {
    new TField((byte)11, (short)1),
    new TField((byte)11, (short)2),
    new TField((byte)11, (short)3),
  };

  /**
    * person name
    * 默认： 空
    */
  private String name;

  /**
    * mobile
    * 默认： 空
    */
  private String mobile;

  /**
    * id num
    * 默认： 空
    */
  private String idNo;

  /**
   * All fields start null, so a fresh instance writes only the STOP marker.
   */
  public TPdDelivery() {
  }

  /**
    * person name
    */
  public String getName() {
    return this.name;
  }

  /**
    * person name
    */
  public void setName(String name) {
    this.name = name;
  }

  /**
    * mobile
    */
  public String getMobile() {
    return this.mobile;
  }

  /**
    * mobile
    */
  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  /**
    * id num
    */
  public String getIdNo() {
    return this.idNo;
  }

  /**
    * id num
    */
  public void setIdNo(String idNo) {
    this.idNo = idNo;
  }

  public void validate() throws TException {
  }

  public void read(TProtocol iprot_) throws TException {
    TField field_;
    while (true)
    {
      // Reading does not reset fields, so an id missing from the stream keeps the value it had
      // before read.
      field_ = iprot_.readFieldBegin();
      if (field_.type == TType.STOP) { 
        break;
      }
      switch (field_.id)
      {
        case 1:
          if (field_.type == TType.STRING) {
            name = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type == TType.STRING) {
            mobile = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 3:
          if (field_.type == TType.STRING) {
            idNo = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          // Ids other than 1 to 3 are skipped whole, so extra fields from the sender do not break
          // the parse.
          TProtocolUtil.skip(iprot_, field_.type);
          break;
      }
      iprot_.readFieldEnd();
    }
    validate();
  }

  public void write(TProtocol oprot_) throws TException {
    validate();
    // Null means absent: nothing is written for the field, and a reader leaves its own copy of
    // that field as it was.
    if (name != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeString(name);
      oprot_.writeFieldEnd();
    }
    if (mobile != null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(mobile);
      oprot_.writeFieldEnd();
    }
    if (idNo != null) {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeString(idNo);
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // TException is turned into IOException, keeping only its message, to fit the exceptions
      // this serialization hook declares.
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
