/*
 * Holds one feed entry made of several texts, a tag list and a status, and converts it to and from
 * a Thrift protocol stream. read loops over incoming fields until the STOP marker, stores each
 * known id whose wire type matches, skips everything else, and then calls validate. write calls
 * validate, emits each non-null field in id order using the descriptors in _META, and ends with
 * STOP. The private readObject and writeObject hooks route Java serialization through the same
 * read and write over a binary protocol, so both paths share one field layout.
 */
package com.belnevia.msc.openapi.feed;

import com.belnevia.msc.openapi.type.TStatus;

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

public class TPtBestItem implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Descriptors used by write, in id order: entry k carries the Thrift type code and field id of
   * the k-th field. For example, (11, 1) is title as a STRING with id 1, and (8, 7) is status as
   * an I32 with id 7. Each code must match the TType check in read, or the receiver skips the
   * field.
   */
  public static TField[] _META = new TField[] {
    new TField((byte)11, (short)1),
    new TField((byte)11, (short)2),
    new TField((byte)11, (short)3),
    new TField((byte)11, (short)4),
    new TField((byte)15, (short)5),
    new TField((byte)11, (short)6),
    new TField((byte)8, (short)7),
  };

  /**
    * 描述 
    * 默认： 空
    */
  private String title;

  /**
    * body 
    * 默认： 空
    */
  private String body;

  /**
    * url 
    * 默认： 空
    */
  private String url;

  /**
    * icon url 
    * 默认： 空
    */
  private String iconUrl;

  /**
    * 标签 
    * 默认： 空
    */
  private List<String> tags;

  /**
    * 按钮名称 
    * 默认： 空
    */
  private String btn;

  /**
    * the status 
    * 默认： 空
    */
  private TStatus status;

  /**
   * Tags start as an empty list rather than null, so a fresh item writes field 5 as a zero-length
   * list unless setTags(null) is called.
   */
  public TPtBestItem() {
    tags = new ArrayList<String>();
  }

  /**
    * 描述 
    */
  public String getTitle() {
    return this.title;
  }

  /**
    * 描述 
    */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
    * body 
    */
  public String getBody() {
    return this.body;
  }

  /**
    * body 
    */
  public void setBody(String body) {
    this.body = body;
  }

  /**
    * url 
    */
  public String getUrl() {
    return this.url;
  }

  /**
    * url 
    */
  public void setUrl(String url) {
    this.url = url;
  }

  /**
    * icon url 
    */
  public String getIconUrl() {
    return this.iconUrl;
  }

  /**
    * icon url 
    */
  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  /**
    * 标签 
    */
  public List<String> getTags() {
    return this.tags;
  }

  /**
    * 标签 
    */
  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  /**
    * 按钮名称 
    */
  public String getBtn() {
    return this.btn;
  }

  /**
    * 按钮名称 
    */
  public void setBtn(String btn) {
    this.btn = btn;
  }

  /**
    * the status 
    */
  public TStatus getStatus() {
    return this.status;
  }

  /**
    * the status 
    */
  public void setStatus(TStatus status) {
    this.status = status;
  }

  /**
   * No checks are made here, but read and write both call it, so any rule added here runs on both
   * paths.
   */
  public void validate() throws TException {
  }

  public void read(TProtocol iprot_) throws TException {
    TField field_;
    // Fields are consumed in whatever order the stream sends them. A field absent from the stream
    // leaves its current value untouched, so reading into a reused object keeps its old values.
    while (true)
    {
      field_ = iprot_.readFieldBegin();
      if (field_.type == TType.STOP) { 
        break;
      }
      switch (field_.id)
      {
        case 1:
          if (field_.type == TType.STRING) {
            title = iprot_.readString();
          } else { 
            // A known id with the wrong wire type is skipped whole and title is left unchanged,
            // which keeps the stream aligned for the next field.
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type == TType.STRING) {
            body = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 3:
          if (field_.type == TType.STRING) {
            url = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 4:
          if (field_.type == TType.STRING) {
            iconUrl = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 5:
          if (field_.type == TType.LIST) {
            {
              TList _list12 = iprot_.readListBegin();
              // The list is replaced, not appended to, and is presized from the header: a header
              // of size 2 yields a two-slot list filled by two readString calls.
              this.tags = new ArrayList<String>(_list12.size);
              for (int _i13 = 0; _i13 < _list12.size; ++_i13)
              {
                String _elem14;
                _elem14 = iprot_.readString();
                this.tags.add(_elem14);
              }
              iprot_.readListEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 6:
          if (field_.type == TType.STRING) {
            btn = iprot_.readString();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 7:
          if (field_.type == TType.I32) {
            // The raw int is mapped through TStatus.findByValue rather than stored as a number.
            status = TStatus.findByValue(iprot_.readI32());
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          // Unknown ids are skipped so the remaining fields still parse.
          TProtocolUtil.skip(iprot_, field_.type);
          break;
      }
      iprot_.readFieldEnd();
    }
    validate();
  }

  public void write(TProtocol oprot_) throws TException {
    validate();
    // A null field is left out of the stream entirely rather than written as an empty value.
    if (title != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeString(title);
      oprot_.writeFieldEnd();
    }
    if (body != null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(body);
      oprot_.writeFieldEnd();
    }
    if (url != null) {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeString(url);
      oprot_.writeFieldEnd();
    }
    if (iconUrl != null) {
      oprot_.writeFieldBegin(_META[3]);
      oprot_.writeString(iconUrl);
      oprot_.writeFieldEnd();
    }
    if (tags != null) {
      oprot_.writeFieldBegin(_META[4]);
      {
        // The list header carries the element type and count, for example (STRING, 3) for three
        // tags, which read uses to know how many strings follow.
        oprot_.writeListBegin(new TList(TType.STRING, tags.size()));
        for (String _iter15 : tags)
        {
          oprot_.writeString(_iter15);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    if (btn != null) {
      oprot_.writeFieldBegin(_META[5]);
      oprot_.writeString(btn);
      oprot_.writeFieldEnd();
    }
    if (status != null) {
      oprot_.writeFieldBegin(_META[6]);
      // Status travels as its integer value, the form that read decodes with findByValue.
      oprot_.writeI32(status.getValue());
      oprot_.writeFieldEnd();
    }
    // The STOP marker is what ends read's loop on the other side; without it the reader would
    // consume the following bytes as more fields.
    oprot_.writeFieldStop();
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java serialization is delegated to the Thrift binary encoding over the object stream, so
      // the serialized form follows the same field layout as read and write.
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // A protocol error is rethrown as an IOException carrying only its message, to fit the
      // exceptions this serialization hook declares.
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
