/*
 * Holds one feed entry: an i64 id (field 1) and two TContent structs, content (field 2) and
 * relateTo (field 3), encoded through a Thrift protocol. write emits each non-null field in id
 * order and ends with a stop marker. read takes fields until that marker, builds a fresh TContent
 * for each struct field and lets it decode its own body. TFeedPage lists these entries, and the
 * Java serialization hooks reuse read and write over a binary protocol.
 */
package com.belnevia.msc.openapi.feed;

import com.belnevia.msc.openapi.type.TContent;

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

public class TFeed implements TBase {
  private static final long serialVersionUID = 1L;
  /**
   * Type 12 is Thrift's STRUCT and is used for both TContent fields. Only the id separates
   * relateTo from content.
   */
  public static TField[] _META = {new TField((byte)10, 1), new TField((byte)12, 2), new TField((byte)12, 3)};

  private Long id;
  private TContent content;
  private TContent relateTo;

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public TContent getContent() {
    return this.content;
  }

  public void setContent(TContent content) {
    this.content = content;
  }

  public TContent getRelateTo() {
    return this.relateTo;
  }

  public void setRelateTo(TContent relateTo) {
    this.relateTo = relateTo;
  }

  public void validate()  throws TException {
  }

  public void read(TProtocol iprot_)  throws TException {
    while (true)
    {
      TField field_ = iprot_.readFieldBegin();
      if (field_.type == 0) {
        validate();
        return;
      }

      switch (field_.id)
      {
      case 1:
        if (field_.type == 10) {
          this.id = Long.valueOf(iprot_.readI64()); } else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 2:
        if (field_.type == 12) {
          // A new TContent is built each time the field arrives, so a repeated field 2 replaces
          // the earlier value instead of merging into it.
          this.content = new TContent();
          this.content.read(iprot_); } else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 3:
        if (field_.type == 12) {
          this.relateTo = new TContent();
          this.relateTo.read(iprot_); } else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      default:
        // Ids other than 1 to 3 are skipped according to their declared type.
        TProtocolUtil.skip(iprot_, field_.type);
      }

      iprot_.readFieldEnd();
    }
  }

  public void write(TProtocol oprot_) throws TException {
    validate();

    if (this.id != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(this.id.longValue());
      oprot_.writeFieldEnd();
    }
    if (this.content != null) {
      oprot_.writeFieldBegin(_META[1]);
      this.content.write(oprot_);
      oprot_.writeFieldEnd();
    }
    // A null relateTo is not sent at all, and the reader then leaves its own relateTo unset.
    if (this.relateTo != null) {
      oprot_.writeFieldBegin(_META[2]);
      this.relateTo.write(oprot_);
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
