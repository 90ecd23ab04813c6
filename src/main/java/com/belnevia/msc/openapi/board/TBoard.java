/*
 * Carries one board's data as a Thrift struct with fourteen optional fields, numbered 1 to 14.
 * These fields are read from and written to a TProtocol, and the same encoding over
 * TBinaryProtocol is also used for Java object serialization. read loops over incoming fields,
 * matches each by id and wire type, and skips anything it does not recognise, so a reused instance
 * keeps any field the stream leaves out. write emits only non-null fields, in id order, using the
 * _META descriptors, then a stop marker. The two content lists are handled by TContent's own read
 * and write.
 */
package com.belnevia.msc.openapi.board;

import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TStatus;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TType;

/**
 * TBoard: 板块信息
 */
public class TBoard implements TBase {
  private static final long serialVersionUID = 1L;
  /**
   * Wire descriptors used by write, one per field: entry i carries field id i+1 and the Thrift
   * type code that read expects for that id (10 = I64, 11 = STRING, 8 = I32, 15 = LIST). write
   * picks entries by index, so reordering them would send values under the wrong ids.
   */
  public static TField[] _META = new TField[] {
    new org.apache.thrift.protocol.TField((byte)10, (short)1),
    new org.apache.thrift.protocol.TField((byte)11, (short)2),
    new org.apache.thrift.protocol.TField((byte)11, (short)3),
    new org.apache.thrift.protocol.TField((byte)11, (short)4),
    new org.apache.thrift.protocol.TField((byte)11, (short)5),
    new org.apache.thrift.protocol.TField((byte)8, (short)6),
    new org.apache.thrift.protocol.TField((byte)15, (short)7),
    new org.apache.thrift.protocol.TField((byte)15, (short)8),
    new org.apache.thrift.protocol.TField((byte)8, (short)9),
    new org.apache.thrift.protocol.TField((byte)11, (short)10),
    new org.apache.thrift.protocol.TField((byte)11, (short)11),
    new org.apache.thrift.protocol.TField((byte)11, (short)12),
    new org.apache.thrift.protocol.TField((byte)11, (short)13),
    new org.apache.thrift.protocol.TField((byte)11, (short)14)};
  /**
   * 板块id
   */
  private Long id;
  /**
   * 板块标题
   */
  private String title;
  /**
   * 板块子标题
   */
  private String subTitle;
  /**
   * 板块icon
   */
  private String iconUrl;
  /**
   * 板块封面
   */
  private String wallUrl;
  /**
   * 板块内容总数
   */
  private Integer count;
  /**
   * 板块内置内容
   */
  private List<TContent> tops;
  /**
   * 最佳内容
   */
  private List<TContent> bests;
  /**
   * Starts as TStatus.ENABLED from the constructor; read replaces it with the enum looked up from
   * the wire integer.
   */
  private TStatus status;
  /**
   * 板块背景颜色
   */
  private String color;
  /**
   * 板块没有图片时的封面
   */
  private String wallUrl1;
  /**
   * 板块没有图片时的头像
   */
  private String iconUrl1;
  /**
   * 板块对应的广告key
   */
  private String adKey;
  /**
   * 板块标签
   */
  private String tagKey;

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubTitle() {
    return this.subTitle;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public String getIconUrl() {
    return this.iconUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public String getWallUrl() {
    return this.wallUrl;
  }

  public void setWallUrl(String wallUrl) {
    this.wallUrl = wallUrl;
  }

  public Integer getCount() {
    return this.count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public List<TContent> getTops() {
    return this.tops;
  }

  public void setTops(List<TContent> tops) {
    this.tops = tops;
  }

  public List<TContent> getBests() {
    return this.bests;
  }

  public void setBests(List<TContent> bests) {
    this.bests = bests;
  }

  public TStatus getStatus() {
    return this.status;
  }

  public void setStatus(TStatus status) {
    this.status = status;
  }

  public String getColor() {
    return this.color;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public String getWallUrl1() {
    return this.wallUrl1;
  }

  public void setWallUrl1(String wallUrl1) {
    this.wallUrl1 = wallUrl1;
  }

  public String getIconUrl1() {
    return this.iconUrl1;
  }

  public void setIconUrl1(String iconUrl1) {
    this.iconUrl1 = iconUrl1;
  }

  public String getAdKey() {
    return this.adKey;
  }

  public void setAdKey(String adKey) {
    this.adKey = adKey;
  }

  public String getTagKey() {
    return this.tagKey;
  }

  public void setTagKey(String tagKey) {
    this.tagKey = tagKey;
  }


  /**
   * Because status is defaulted here, a board built in code and written without calling setStatus
   * still sends field 9, while every other field starts null and is omitted.
   */
  public TBoard() {
    this.status = TStatus.ENABLED;
  }

  /**
   * Imposes no checks, so no field is required; read calls it after the stop marker and write
   * calls it before the first field.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Decodes fields until the stop marker. A known id arriving with an unexpected wire type is
   * skipped rather than failing, and unknown ids are skipped too, so data carrying extra fields
   * still reads. Fields absent from the stream are left as they were, not reset.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot_) throws org.apache.thrift.TException {
    while (true) {
      TField field_ = iprot_.readFieldBegin();
      if (field_.type == TType.STOP) {
        break;
      }
      // Dispatch is by id, not position, so fields may arrive in any order; a repeated id
      // overwrites the earlier value.
      switch (field_.id) {
        case 1: {
          // ID
          if (field_.type == TType.I64) {
            // readI64 yields a primitive long, autoboxed into the Long field.
            this.id = iprot_.readI64();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 2: {
          // TITLE
          if (field_.type == TType.STRING) {
            this.title = iprot_.readString();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 3: {
          // SUB_TITLE
          if (field_.type == TType.STRING) {
            this.subTitle = iprot_.readString();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 4: {
          // ICON_URL
          if (field_.type == TType.STRING) {
            this.iconUrl = iprot_.readString();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 5: {
          // WALL_URL
          if (field_.type == TType.STRING) {
            this.wallUrl = iprot_.readString();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 6: {
          // COUNT
          if (field_.type == TType.I32) {
            // The primitive int from readI32 is autoboxed into the Integer field.
            this.count = iprot_.readI32();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 7: {
          // TOPS
          if (field_.type == TType.LIST) {
            {
            // The list header carries the element count; a count of 3, for example, sizes the
            // ArrayList to capacity 3, and the loop reads exactly three TContent structs via
            // TContent.read.
            org.apache.thrift.protocol.TList _list0 = iprot_.readListBegin();
            // A fresh list replaces any earlier one, so tops does not mix elements from two reads.
            this.tops = new java.util.ArrayList(_list0.size);
            for (int _i1 = 0;
                 _i1 < _list0.size;
                 ++_i1)
            {
              TContent _elem2;
              _elem2 = new TContent();
              _elem2.read(iprot_);
              this.tops.add(_elem2);
            }
            iprot_.readListEnd();
          }
          } else {
            // A TOPS field with a non-list type is skipped, leaving tops as it was.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 8: {
          // BESTS
          if (field_.type == TType.LIST) {
            {
            org.apache.thrift.protocol.TList _list3 = iprot_.readListBegin();
            // Same list decoding as for tops, into a new list for bests.
            this.bests = new java.util.ArrayList(_list3.size);
            for (int _i4 = 0;
                 _i4 < _list3.size;
                 ++_i4)
            {
              TContent _elem5;
              _elem5 = new TContent();
              _elem5.read(iprot_);
              this.bests.add(_elem5);
            }
            iprot_.readListEnd();
          }
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 9: {
          // STATUS
          if (field_.type == TType.I32) {
            // The wire carries the enum's integer, and findByValue maps it back to a TStatus
            // constant.
            this.status = TStatus.findByValue(iprot_.readI32());
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 10: {
          // COLOR
          if (field_.type == TType.STRING) {
            this.color = iprot_.readString();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 11: {
          // WALL_URL_1
          if (field_.type == TType.STRING) {
            this.wallUrl1 = iprot_.readString();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 12: {
          // ICON_URL_1
          if (field_.type == TType.STRING) {
            this.iconUrl1 = iprot_.readString();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 13: {
          // AD_KEY
          if (field_.type == TType.STRING) {
            this.adKey = iprot_.readString();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        case 14: {
          // TAG_KEY
          if (field_.type == TType.STRING) {
            this.tagKey = iprot_.readString();
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        }
        // Ids outside 1 to 14 are skipped by their wire type, so the reader stays aligned with the
        // stream.
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
      }
      // Each iteration ends the field it began, including skipped ones, which keeps begin and end
      // calls paired for the protocol.
      iprot_.readFieldEnd();
    }
    validate();
  }

  /**
   * Writes fields 1 to 14 in ascending id order, each guarded by a null check, so an unset field
   * produces no bytes. For example, a new TBoard with only setId(7L) writes field 1 as I64 7,
   * field 9 as the I32 value of ENABLED, then the stop marker.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot_) throws org.apache.thrift.TException {
    validate();

    if (this.id != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(this.id);
      oprot_.writeFieldEnd();
    }
    if (this.title != null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(this.title);
      oprot_.writeFieldEnd();
    }
    if (this.subTitle != null) {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeString(this.subTitle);
      oprot_.writeFieldEnd();
    }
    if (this.iconUrl != null) {
      oprot_.writeFieldBegin(_META[3]);
      oprot_.writeString(this.iconUrl);
      oprot_.writeFieldEnd();
    }
    if (this.wallUrl != null) {
      oprot_.writeFieldBegin(_META[4]);
      oprot_.writeString(this.wallUrl);
      oprot_.writeFieldEnd();
    }
    if (this.count != null) {
      oprot_.writeFieldBegin(_META[5]);
      oprot_.writeI32(this.count);
      oprot_.writeFieldEnd();
    }
    if (this.tops != null) {
      oprot_.writeFieldBegin(_META[6]);
      {
        // The header declares STRUCT elements and the count from size(), and each element then
        // writes itself; the declared count must match the elements written for a reader to stay
        // in step.
        oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.tops.size()));
        for (TContent _iter6 : this.tops) {
          _iter6.write(oprot_);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    if (this.bests != null) {
      oprot_.writeFieldBegin(_META[7]);
      {
        oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.bests.size()));
        for (TContent _iter7 : this.bests) {
          _iter7.write(oprot_);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    if (this.status != null) {
      oprot_.writeFieldBegin(_META[8]);
      // Sends the enum's integer value, the form that read turns back into a constant with
      // findByValue.
      oprot_.writeI32(this.status.getValue());
      oprot_.writeFieldEnd();
    }
    if (this.color != null) {
      oprot_.writeFieldBegin(_META[9]);
      oprot_.writeString(this.color);
      oprot_.writeFieldEnd();
    }
    if (this.wallUrl1 != null) {
      oprot_.writeFieldBegin(_META[10]);
      oprot_.writeString(this.wallUrl1);
      oprot_.writeFieldEnd();
    }
    if (this.iconUrl1 != null) {
      oprot_.writeFieldBegin(_META[11]);
      oprot_.writeString(this.iconUrl1);
      oprot_.writeFieldEnd();
    }
    if (this.adKey != null) {
      oprot_.writeFieldBegin(_META[12]);
      oprot_.writeString(this.adKey);
      oprot_.writeFieldEnd();
    }
    if (this.tagKey != null) {
      oprot_.writeFieldBegin(_META[13]);
      oprot_.writeString(this.tagKey);
      oprot_.writeFieldEnd();
    }
    // The stop marker ends the struct, and read's loop exits on it.
    oprot_.writeFieldStop();
  }

  /**
   * Java deserialization hook that rebuilds state by running read over the stream as Thrift binary
   * data, not through default field serialization.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      // Only the message survives the conversion; the TException itself is not attached as the
      // cause.
      throw new IOException(te.getMessage());
    }
  }

  /**
   * Counterpart of readObject: write's binary encoding becomes the serialized form, so the two
   * must stay symmetrical.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te.getMessage());
    }
  }
}
