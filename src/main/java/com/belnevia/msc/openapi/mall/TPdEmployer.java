/*
 * Holds a numeric id, three strings and a nested TContentStat struct, and converts them to and
 * from a Thrift stream. read loops until STOP, decodes id 1 as I64 and ids 2 to 4 as strings,
 * passes id 5 to a new TContentStat's own read, and skips anything else. write does the reverse
 * for each non-null field in id order and ends with STOP. The Java serialization hooks reuse read
 * and write over a binary protocol.
 */
package com.belnevia.msc.openapi.mall;

import com.belnevia.msc.openapi.type.TContentStat;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
  * 商家摘要
  */
public class TPdEmployer implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * The codes pair with the read checks: 10 is I64 for id, 11 is STRING for ids 2 to 4, and 12 is
   * STRUCT for the nested stat at id 5.
   */
  public static TField[] _META = new TField[] {
    new TField((byte)10, (short)1),
    new TField((byte)11, (short)2),
    new TField((byte)11, (short)3),
    new TField((byte)11, (short)4),
    new TField((byte)12, (short)5),
  };

  /**
    * id.
    * 默认： 空
    */
  private Long id;

  /**
    * 标题.
    * 默认： 空
    */
  private String title;

  /**
    * logo.
    * 默认： 空
    */
  private String logo;

  /**
    * 联系电话.
    * 默认： 空
    */
  private String telephone;

  /**
    * 统计信息.
    * 默认： 空
    */
  private TContentStat stat;

  public TPdEmployer() {
  }

  /**
    * id.
    */
  public Long getId() {
    return this.id;
  }

  /**
    * id.
    */
  public void setId(Long id) {
    this.id = id;
  }

  /**
    * 标题.
    */
  public String getTitle() {
    return this.title;
  }

  /**
    * 标题.
    */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
    * logo.
    */
  public String getLogo() {
    return this.logo;
  }

  /**
    * logo.
    */
  public void setLogo(String logo) {
    this.logo = logo;
  }

  /**
    * 联系电话.
    */
  public String getTelephone() {
    return this.telephone;
  }

  /**
    * 联系电话.
    */
  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  /**
    * 统计信息.
    */
  public TContentStat getStat() {
    return this.stat;
  }

  /**
    * 统计信息.
    */
  public void setStat(TContentStat stat) {
    this.stat = stat;
  }

  public void validate() throws TException {
  }

  public void read(TProtocol iprot_) throws TException {
    TField field_;
    while (true)
    {
      field_ = iprot_.readFieldBegin();
      if (field_.type == TType.STOP) { 
        break;
      }
      switch (field_.id)
      {
        case 1:
          if (field_.type == TType.I64) {
            // The id arrives as a primitive long and is boxed. A stream without field 1 leaves id
            // as it was, which is null on a fresh instance.
            id = iprot_.readI64();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type == TType.STRING) {
            title = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 3:
          if (field_.type == TType.STRING) {
            logo = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 4:
          if (field_.type == TType.STRING) {
            telephone = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 5:
          if (field_.type == TType.STRUCT) {
            // A new TContentStat is created on each read, so a stat set earlier is replaced, not
            // merged, whenever field 5 is present.
            stat = new TContentStat();
            stat.read(iprot_);
          } else { 
            // A non-struct value under id 5 is skipped and the old stat is kept.
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
          break;
      }
      iprot_.readFieldEnd();
    }
    validate();
  }

  public void write(TProtocol oprot_) throws TException {
    validate();
    // The null check guards the unboxing, so an unset id is omitted instead of written.
    if (id != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(id);
      oprot_.writeFieldEnd();
    }
    if (title != null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(title);
      oprot_.writeFieldEnd();
    }
    if (logo != null) {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeString(logo);
      oprot_.writeFieldEnd();
    }
    if (telephone != null) {
      oprot_.writeFieldBegin(_META[3]);
      oprot_.writeString(telephone);
      oprot_.writeFieldEnd();
    }
    if (stat != null) {
      oprot_.writeFieldBegin(_META[4]);
      // The nested struct encodes itself here, between this field's begin and end.
      stat.write(oprot_);
      oprot_.writeFieldEnd();
    }
    // STOP marks the end of this struct for read's loop on the other side.
    oprot_.writeFieldStop();
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // Protocol errors surface as an IOException with only the original message.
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
