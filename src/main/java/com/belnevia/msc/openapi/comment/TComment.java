/*
 * Holds one comment record and moves it to and from a Thrift protocol stream, field by field.
 * read() loops over tagged fields until a stop marker, filling only those whose id and wire type
 * match and skipping the rest, so unknown or mistyped fields are dropped rather than failing the
 * read. write() emits each non-null field, tagged from _META, and ends with a stop marker. Nested
 * TContent and TNTriple values are read and written through their own read and write calls on the
 * same protocol, and Java serialization goes through the same pair over a binary protocol, so both
 * paths share one wire layout.
 */
package com.belnevia.msc.openapi.comment;

import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TNTriple;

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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TComment
    implements TBase
{

  /**
   * Stays null when field 9 is absent or carries a number that TCType.findByValue does not know,
   * and is then left out by write().
   */
  private TCType type;
  private static final long serialVersionUID = 1L;
  /**
   * Field descriptors used by write(), one per field: entry i carries field id i+1 with the wire
   * type code that read() checks for that id, so the order here must stay in step with the cases
   * in read() and the indexes used in write().
   */
  public static TField[] _META = new TField[] {new TField((byte) (10), ((short) (1))), new TField((byte) (12), ((short) (2))), new TField((byte) (8), ((short) (3))), new TField((byte) (8), ((short) (4))), new TField((byte) (8), ((short) (5))), new TField((byte) (11), ((short) (6))), new TField((byte) (11), ((short) (7))), new TField((byte) (15), ((short) (8))), new TField((byte) (8), ((short) (9)))};

  private Long id;
  private TContent content;
  /**
   * point, rate and floor start at 0 rather than null, so write() sends them even on a freshly
   * built object unless a caller sets them to null.
   */
  private Integer point = 0;
  private Integer rate = 0;
  private Integer floor = 0;
  private String toUrl;
  private String toTitle;
  private List<TNTriple> replies;

  /**
   * 
   * @return
   *     评论id
   * 
   */
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 
   * @return
   *     评论内容
   * 
   */
  public TContent getContent() {
    return content;
  }

  public void setContent(TContent content) {
    this.content = content;
  }

  /**
   * 
   * @return
   *     点赞数
   * 
   */
  public Integer getPoint() {
    return point;
  }

  public void setPoint(Integer point) {
    this.point = point;
  }

  /**
   * 
   * @return
   *     评分
   * 
   */
  public Integer getRate() {
    return rate;
  }

  public void setRate(Integer rate) {
    this.rate = rate;
  }

  /**
   * 
   * @return
   *     楼层
   * 
   */
  public Integer getFloor() {
    return floor;
  }

  public void setFloor(Integer floor) {
    this.floor = floor;
  }

  /**
   * 
   * @return
   *     原文链接
   * 
   */
  public String getToUrl() {
    return toUrl;
  }

  public void setToUrl(String toUrl) {
    this.toUrl = toUrl;
  }

  /**
   * 
   * @return
   *     原文标题
   * 
   */
  public String getToTitle() {
    return toTitle;
  }

  public void setToTitle(String toTitle) {
    this.toTitle = toTitle;
  }

  /**
   * 
   * @return
   *     回复的列表
   * 
   */
  public List<TNTriple> getReplies() {
    return replies;
  }

  public void setReplies(List<TNTriple> replies) {
    this.replies = replies;
  }

  /**
   * 
   * @see TCType
   * @return
   *     评论类型
   * 
   */
  public TCType getType() {
    return type;
  }

  /**
   * 
   * @see TCType
   * @param type
   *     评论类型
   * 
   */
  public void setType(TCType type) {
    this.type = type;
  }

  /**
   * Has no checks, so read() and write() accept any mix of present and absent fields.
   */
  public void validate()
      throws TException
  {
  }

  public void read(TProtocol iprot_)
      throws TException
  {
    // Each pass consumes one field header, and a header of type STOP ends the struct. Fields may
    // arrive in any order, and a repeated id overwrites the earlier value.
    while (true) {
      TField field_ = iprot_.readFieldBegin();
      if (field_.type== TType.STOP) {
        break;
      }
      switch (field_.id) {
        case 1:
          if (field_.type== TType.I64) {
            id = iprot_.readI64();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type== TType.STRUCT) {
            content = new TContent();
            content.read(iprot_);
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 3:
          if (field_.type== TType.I32) {
            point = iprot_.readI32();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 4:
          if (field_.type== TType.I32) {
            rate = iprot_.readI32();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 5:
          if (field_.type== TType.I32) {
            floor = iprot_.readI32();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 6:
          if (field_.type== TType.STRING) {
            toUrl = iprot_.readString();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 7:
          if (field_.type== TType.STRING) {
            toTitle = iprot_.readString();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 8:
          if (field_.type== TType.LIST) {
            {
              TList _list0 = iprot_.readListBegin();
              // Capacity comes from the element count in the list header; for a header of size 3,
              // three TNTriple structs are read in turn and appended. The list is replaced, not
              // merged, each time field 8 appears.
              replies = new ArrayList<TNTriple>(_list0 .size);
              for (int _i1 = 0; _i1 < _list0 .size; ++ _i1) {
                TNTriple _elem2 ;
                _elem2 = new TNTriple();
                _elem2 .read(iprot_);
                replies.add(_elem2);
              }
              iprot_.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 9:
          if (field_.type== TType.I32) {
            // Maps the wire number to the enum, so 1 gives RATE, while a number outside 0 to 2
            // yields null.
            type = TCType.findByValue(iprot_.readI32());
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        // Unknown field ids are skipped by their wire type so the stream stays aligned for the
        // next header.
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
    // Null fields are omitted entirely and a reader sees them as absent; for example, an object
    // with only id set and point, rate and floor nulled writes field 1 and then the stop marker.
    validate();
    if (id!= null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(id);
      oprot_.writeFieldEnd();
    }
    if (content!= null) {
      oprot_.writeFieldBegin(_META[1]);
      content.write(oprot_);
      oprot_.writeFieldEnd();
    }
    if (point!= null) {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeI32(point);
      oprot_.writeFieldEnd();
    }
    if (rate!= null) {
      oprot_.writeFieldBegin(_META[3]);
      oprot_.writeI32(rate);
      oprot_.writeFieldEnd();
    }
    if (floor!= null) {
      oprot_.writeFieldBegin(_META[4]);
      oprot_.writeI32(floor);
      oprot_.writeFieldEnd();
    }
    if (toUrl!= null) {
      oprot_.writeFieldBegin(_META[5]);
      oprot_.writeString(toUrl);
      oprot_.writeFieldEnd();
    }
    if (toTitle!= null) {
      oprot_.writeFieldBegin(_META[6]);
      oprot_.writeString(toTitle);
      oprot_.writeFieldEnd();
    }
    if (replies!= null) {
      oprot_.writeFieldBegin(_META[7]);
      {
        // The list header records STRUCT elements and the current size, then each element writes
        // itself; a null element fails with NullPointerException when write is called on it.
        oprot_.writeListBegin(new TList(TType.STRUCT, replies.size()));
        for (TNTriple _iter3 : replies) {
          _iter3.write(oprot_);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    if (type!= null) {
      oprot_.writeFieldBegin(_META[8]);
      // The enum goes out as its integer value so findByValue can map it back on read.
      oprot_.writeI32(type.getValue());
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
  }

  /**
   * JAVA原生序列化支持
   * 
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
  {
    // Java serialization hook: the object is filled by read() over a binary protocol wrapping the
    // object stream, and a TException surfaces as an IOException carrying only its message.
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  /**
   * JAVA原生序列化支持
   * 
   */
  private void writeObject(ObjectOutputStream out)
      throws IOException
  {
    // Counterpart of readObject: write() emits the fields in binary form straight into the object
    // stream, so the serialized form is the Thrift layout rather than default field serialization.
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
