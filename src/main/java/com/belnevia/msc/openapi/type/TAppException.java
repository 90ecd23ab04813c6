/*
 * Carries an application error across Thrift calls as an exception holding a numeric code, a
 * message, string parameters and a detail text. read walks the tagged fields of an incoming struct
 * into these four properties, and write emits the non-null ones in field-id order, ending with a
 * stop marker. Both call the empty validate. Because the class is Serializable through Throwable,
 * Java serialization also goes through readObject and writeObject, which put the same binary
 * Thrift encoding inside the object stream.
 */
package com.belnevia.msc.openapi.type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class TAppException extends TException {
  private static final long serialVersionUID = 1L;
  /**
   * Wire header for each field, indexed by field id minus one: code is id 1 as an i32 (type 8),
   * msg is id 2, params is id 3 and detail is id 4. write picks entries by index, so the order
   * here must match the field ids.
   */
  public static TField[] _META = new TField[] {
    new TField((byte) 8, 1)
    , new TField((byte) 11, 2)
    , new TField((byte) 13, 3)
    , new TField((byte) 11, 4)
  };

  /**
   * Defaults to 1, so a new exception writes field 1 even when no code was set.
   */
  private Integer code = 1;
  /**
   * @return the code
   */
  public Integer getCode() {
    return code;
  }
  /**
   * @param code the code to set
   */
  public void setCode(Integer code) {
    this.code = code;
  }

  private String msg;
  /**
   * @return the msg
   */
  public String getMsg() {
    return msg;
  }
  /**
   * @param msg the msg to set
   */
  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * Starts empty rather than null, so write always emits field 3, with zero entries when nothing
   * was added. The insertion order of the LinkedHashMap is the order entries go on the wire.
   */
  private Map<String, String> params = new LinkedHashMap<String, String>();
  /**
   * @return the params
   */
  public Map<String, String> getParams() {
    return params;
  }
  /**
   * @param params the params to set
   */
  public void setParams(Map<String, String> params) {
    this.params = params;
  }

  private String detail;
  /**
   * @return the detail
   */
  public String getDetail() {
    return detail;
  }
  /**
   * @param detail the detail to set
   */
  public void setDetail(String detail) {
    this.detail = detail;
  }


  public void validate() throws TException {
    // check for required fields
  }

  /**
   * Loops over field headers until a type-0 stop marker. A field whose id is unknown, or whose
   * type does not match the expected one, is skipped. Properties absent from the stream keep
   * whatever value they held before the call.
   */
  public void read(TProtocol _iprot) throws TException {
    TField _field;
    while (true)
    {
      _field = _iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (_field.type == 0) {
        break;
      }
      switch (_field.id)
      {
        case 1:
          if (_field.type == 8) {
            this.code = _iprot.readI32();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 2:
          if (_field.type == 11) {
            this.msg = _iprot.readString();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 3:
          if (_field.type == 13) {
            TMap _map0 = _iprot.readMapBegin();
            // Replaces any existing map; the capacity is twice the announced entry count, so 4
            // entries give an initial capacity of 8.
            this.params = new LinkedHashMap<String, String>(_map0.size * 2);
            for (int _i1 = 0; _i1 < _map0.size; ++_i1)
            {
              String _key2;
              String _val3;
              _key2 = _iprot.readString();
              _val3 = _iprot.readString();
              this.params.put(_key2, _val3);
            }
            _iprot.readMapEnd();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 4:
          if (_field.type == 11) {
            this.detail = _iprot.readString();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        default:
          TProtocolUtil.skip(_iprot, _field.type);
          break;
      }
      _iprot.readFieldEnd();
    }
    validate();
  }

  /**
   * Writes only non-null properties, in ascending field id, then the stop marker that read relies
   * on to end its loop.
   */
  public void write(TProtocol _oprot) throws TException {
    validate();

    if (this.code != null) {
      _oprot.writeFieldBegin(_META[0]);
      _oprot.writeI32(this.code);
      _oprot.writeFieldEnd();
    }
    if (this.msg != null) {
      _oprot.writeFieldBegin(_META[1]);
      _oprot.writeString(this.msg);
      _oprot.writeFieldEnd();
    }
    if (this.params != null) {
      _oprot.writeFieldBegin(_META[2]);
      _oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.params.size()));
      for (Map.Entry<String, String> _iter4 : this.params.entrySet())
      {
        _oprot.writeString(_iter4.getKey());
        _oprot.writeString(_iter4.getValue());
      }
      _oprot.writeMapEnd();
      _oprot.writeFieldEnd();
    }
    if (this.detail != null) {
      _oprot.writeFieldBegin(_META[3]);
      _oprot.writeString(this.detail);
      _oprot.writeFieldEnd();
    }
    _oprot.writeFieldStop();
  }

  /**
   * Java deserialization does not run this class's field initializers, so code and params stay
   * null here unless the stream carries them. A TException from read surfaces as an IOException
   * with the same message.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    TIOStreamTransport transport = new TIOStreamTransport(in);
    TProtocol prot = new TBinaryProtocol(transport);
    try {
      read(prot);
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    TIOStreamTransport transport = new TIOStreamTransport(out);
    TProtocol prot = new TBinaryProtocol(transport);
    try {
      write(prot);
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
