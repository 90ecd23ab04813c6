/*
 * Contact record with an id and three text fields, encoded by Thrift as a struct. read walks field
 * headers until the stop marker, matching each header by id and wire type. write emits a header
 * only for non-null fields, then the stop marker. The private readObject and writeObject hooks
 * send Java serialization through the same read and write over a binary protocol, so both paths
 * produce the same bytes.
 */
package com.belnevia.crm.openapi.customer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TContact implements TBase {
	private static final long serialVersionUID = 1L;
	/**
	 * Headers used by write, in field-id order: entry i carries id i+1 and the wire type code its
	 * value is written with, so index and id must stay in step if a field is added.
	 */
	public static TField[] _META = new TField[] {new TField((byte) 10, (short)1), new TField((byte) 11, (short)2), new TField((byte) 11, (short)3), new TField((byte) 11, (short)4)};

  private Long id;
  private String name;
  private String position;
  private String mobile;

  public TContact() {
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPosition() {
    return this.position;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public String getMobile() {
    return this.mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void validate() throws TException {
  }

  /**
   * Fills this object in place: nothing is reset before the loop, so fields absent from the stream
   * keep the values they already had.
   */
  public void read(TProtocol iprot) throws TException {
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) break;
      switch (field.id) {
        case 1:
          if (field.type == TType.I64) {
            this.id = iprot.readI64();
          } else {
            // A known id with an unexpected type is skipped whole, so the next header is read from
            // the right position instead of from the middle of a value.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.name = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            this.position = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4:
          if (field.type == TType.STRING) {
            this.mobile = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          // Unknown ids, for example a field 5, are skipped and ignored rather than failing the
          // read.
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    validate();
    // A null field is left out entirely, so a reader sees it as absent and keeps its own value.
    if (this.id != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(this.id);
      oprot.writeFieldEnd();
    }
    if (this.name != null) {
      oprot.writeFieldBegin(_META[1]);
      oprot.writeString(this.name);
      oprot.writeFieldEnd();
    }
    if (this.position != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeString(this.position);
      oprot.writeFieldEnd();
    }
    if (this.mobile != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeString(this.mobile);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // TException is rethrown as IOException with its message, because this hook's signature
      // allows only IOException and ClassNotFoundException.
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
