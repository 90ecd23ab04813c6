/*
 * Holds one display entry of seven optional fields and converts it to and from Thrift wire form.
 * write emits each non-null field with the header stored at the matching index of _META, then a
 * stop marker; read loops over incoming field headers, dispatching on id and type until that
 * marker. The two private serialization hooks send Java object serialization through the same read
 * and write with the binary protocol, so both paths share one field layout.
 */
package com.belnevia.msc.openapi.app;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class TItem implements TBase
{
  private static final long serialVersionUID = 1L;
  /**
   * Field headers used by write, in field-id order: index 0 holds id 1 through index 6 holding id
   * 7. Filled by the static block at the end of the class.
   */
  public static TField[] _META;
  private String body;
  private String color;
  private String imgUrl;
  /**
   * Boxed so that null means unset; write omits null fields, so an unset flag is absent on the
   * wire rather than false.
   */
  private Boolean needLogin;
  private String subTitle;
  private String title;
  private String url;

  public String getTitle()
  {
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

  public String getBody() {
    return this.body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public String getColor() {
    return this.color;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public String getUrl() {
    return this.url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getImgUrl() {
    return this.imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public Boolean isNeedLogin() {
    return this.needLogin;
  }

  public void setNeedLogin(Boolean needLogin) {
    this.needLogin = needLogin;
  }

  /**
   * Contains no checks, so read and write accept any mix of set and unset fields.
   */
  public void validate()
    throws TException
  {
  }

  /**
   * Fields absent from the input keep the value this object already had, so reading into a reused
   * instance can mix old and new values.
   */
  public void read(TProtocol iprot_)
    throws TException
  {
    TField field_ = null;
    while (true) {
      field_ = iprot_.readFieldBegin();
      // Type 0 is the stop marker that write places after the last field; it ends the loop.
      if (field_.type == 0) {
        break;
      }
      switch (field_.id)
      {
      case 1:
        // 11 is the string type code, as in _META[0]; any other type for id 1 is skipped so the
        // stream stays aligned and title keeps its value.
        if (field_.type == 11)
          this.title = iprot_.readString();
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 2:
        if (field_.type == 11)
          this.subTitle = iprot_.readString();
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 3:
        if (field_.type == 11)
          this.body = iprot_.readString();
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 4:
        if (field_.type == 11)
          this.color = iprot_.readString();
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 5:
        if (field_.type == 11)
          this.url = iprot_.readString();
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 6:
        if (field_.type == 11)
          this.imgUrl = iprot_.readString();
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }
        break;
      case 7:
        // 2 is the boolean type code used by _META[6] for id 7.
        if (field_.type == 2)
          this.needLogin = Boolean.valueOf(iprot_.readBool());
        else {
          TProtocolUtil.skip(iprot_, field_.type);
        }break;
      default:
        // Unknown ids are consumed and ignored, e.g. a field 8 sent by a peer with more fields
        // does not fail the read.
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

    // Example: an item with only title and url set emits ids 1 and 5, then the stop marker.
    if (this.title != null)
    {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeString(this.title);
      oprot_.writeFieldEnd();
    }
    if (this.subTitle != null)
    {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(this.subTitle);
      oprot_.writeFieldEnd();
    }
    if (this.body != null)
    {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeString(this.body);
      oprot_.writeFieldEnd();
    }
    if (this.color != null)
    {
      oprot_.writeFieldBegin(_META[3]);
      oprot_.writeString(this.color);
      oprot_.writeFieldEnd();
    }
    if (this.url != null)
    {
      oprot_.writeFieldBegin(_META[4]);
      oprot_.writeString(this.url);
      oprot_.writeFieldEnd();
    }
    if (this.imgUrl != null)
    {
      oprot_.writeFieldBegin(_META[5]);
      oprot_.writeString(this.imgUrl);
      oprot_.writeFieldEnd();
    }
    if (this.needLogin != null)
    {
      oprot_.writeFieldBegin(_META[6]);
      oprot_.writeBool(this.needLogin.booleanValue());
      oprot_.writeFieldEnd();
    }
    // read relies on this marker to end its field loop.
    oprot_.writeFieldStop();
  }

  /**
   * Java serialization hook that decodes the stream with the Thrift binary protocol instead of
   * default field reading; TException becomes IOException because the hook may only throw
   * IOException or ClassNotFoundException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  /**
   * Counterpart of readObject, encoding with the same binary protocol so the two stay symmetric.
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
    // Each type byte here must match the type read checks for that id, or read will skip the field
    // written with it.
    _META = new TField[] { new TField((byte)11, 1), new TField((byte)11, 2), new TField((byte)11, 3), new TField((byte)11, 4), new TField((byte)11, 5), new TField((byte)11, 6), new TField((byte)2, 7) };
  }
}
