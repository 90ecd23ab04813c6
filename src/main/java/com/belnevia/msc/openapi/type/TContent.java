/*
 * Models one content item with a kind, a user, statistics, a status, a date value, a location,
 * attached files, a layout, string attributes and an HTML flag, and moves it through the Thrift
 * binary format. read fills the fourteen properties from tagged fields, hands nested structs to
 * TUser, TContentStat, TLocation and TFile, and maps enum codes through TBiz.findByValue and
 * TStatus.findByValue. write does the reverse and skips null properties. The _META table ties each
 * property to its field id and wire type, and readObject and writeObject reuse the same encoding
 * for Java object streams.
 */
package com.belnevia.msc.openapi.type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class TContent implements TBase {
  private static final long serialVersionUID = 1L;
  /**
   * Field headers by index: entry i describes field id i+1 with the wire type write uses for it.
   * For example, index 10 is field 11, a list (type 15), and index 13 is field 14, a bool (type
   * 2). Adding a property means appending here and using the matching index in write.
   */
  public static TField[] _META = new TField[] {
    new TField((byte) 10, 1)
    , new TField((byte) 8, 2)
    , new TField((byte) 11, 3)
    , new TField((byte) 11, 4)
    , new TField((byte) 11, 5)
    , new TField((byte) 12, 6)
    , new TField((byte) 12, 7)
    , new TField((byte) 8, 8)
    , new TField((byte) 10, 9)
    , new TField((byte) 12, 10)
    , new TField((byte) 15, 11)
    , new TField((byte) 6, 12)
    , new TField((byte) 13, 13)
    , new TField((byte) 2, 14)
  };

  private Long id;
  /**
   * @return the id
   */
  public Long getId() {
    return id;
  }
  /**
   * @param id the id to set
   */
  public void setId(Long id) {
    this.id = id;
  }

  private TBiz biz;
  /**
   * @return the biz
   */
  public TBiz getBiz() {
    return biz;
  }
  /**
   * @param biz the biz to set
   */
  public void setBiz(TBiz biz) {
    this.biz = biz;
  }

  private String url;
  /**
   * @return the url
   */
  public String getUrl() {
    return url;
  }
  /**
   * @param url the url to set
   */
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * title and body default to the empty string, so a new instance writes fields 4 and 5 even when
   * they were never set; only an explicit null setter call drops them.
   */
  private String title = "";
  /**
   * @return the title
   */
  public String getTitle() {
    return title;
  }
  /**
   * @param title the title to set
   */
  public void setTitle(String title) {
    this.title = title;
  }

  private String body = "";
  /**
   * @return the body
   */
  public String getBody() {
    return body;
  }
  /**
   * @param body the body to set
   */
  public void setBody(String body) {
    this.body = body;
  }

  private TUser user;
  /**
   * @return the user
   */
  public TUser getUser() {
    return user;
  }
  /**
   * @param user the user to set
   */
  public void setUser(TUser user) {
    this.user = user;
  }

  private TContentStat stat;
  /**
   * @return the stat
   */
  public TContentStat getStat() {
    return stat;
  }
  /**
   * @param stat the stat to set
   */
  public void setStat(TContentStat stat) {
    this.stat = stat;
  }

  /**
   * Defaults to ENABLED, so field 8 is written with that constant's code unless status is set to
   * null.
   */
  private TStatus status = TStatus.ENABLED;
  /**
   * @return the status
   */
  public TStatus getStatus() {
    return status;
  }
  /**
   * @param status the status to set
   */
  public void setStatus(TStatus status) {
    this.status = status;
  }

  private Long date;
  /**
   * @return the date
   */
  public Long getDate() {
    return date;
  }
  /**
   * @param date the date to set
   */
  public void setDate(Long date) {
    this.date = date;
  }

  private TLocation location;
  /**
   * @return the location
   */
  public TLocation getLocation() {
    return location;
  }
  /**
   * @param location the location to set
   */
  public void setLocation(TLocation location) {
    this.location = location;
  }

  /**
   * Together with layout 0, an empty attrs map and html false, this default means a bare new
   * TContent writes fields 4, 5, 8, 11, 12, 13 and 14. The other seven fields appear only once
   * they are set.
   */
  private List<TFile> files = new ArrayList<TFile>();
  /**
   * @return the files
   */
  public List<TFile> getFiles() {
    return files;
  }
  /**
   * @param files the files to set
   */
  public void setFiles(List<TFile> files) {
    this.files = files;
  }

  private Short layout = 0;
  /**
   * @return the layout
   */
  public Short getLayout() {
    return layout;
  }
  /**
   * @param layout the layout to set
   */
  public void setLayout(Short layout) {
    this.layout = layout;
  }

  private Map<String, String> attrs = new LinkedHashMap<String, String>();
  /**
   * @return the attrs
   */
  public Map<String, String> getAttrs() {
    return attrs;
  }
  /**
   * @param attrs the attrs to set
   */
  public void setAttrs(Map<String, String> attrs) {
    this.attrs = attrs;
  }

  /**
   * Boolean wrapper, so isHtml can return null after setHtml(null); write then omits field 14.
   */
  private Boolean html = false;
  /**
   * @return the html
   */
  public Boolean isHtml() {
    return html;
  }
  /**
   * @param html the html to set
   */
  public void setHtml(Boolean html) {
    this.html = html;
  }


  public void validate() throws TException {
    // check for required fields
  }

  /**
   * Reads field headers until the type-0 stop marker and dispatches on field id. A known id
   * carrying an unexpected type, or an unknown id, is skipped whole, so extra or mismatched fields
   * do not break the read and the property keeps its prior value.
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
          if (_field.type == 10) {
            this.id = _iprot.readI64();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 2:
          if (_field.type == 8) {
            // An unknown code becomes null here, because TBiz.findByValue returns null outside 1
            // to 30.
            this.biz = TBiz.findByValue(_iprot.readI32());
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 3:
          if (_field.type == 11) {
            this.url = _iprot.readString();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 4:
          if (_field.type == 11) {
            this.title = _iprot.readString();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 5:
          if (_field.type == 11) {
            this.body = _iprot.readString();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 6:
          if (_field.type == 12) {
            // A fresh TUser is created and reads its own fields up to its stop marker, which
            // leaves the stream at this struct's next field header. The same pattern serves stat,
            // location and each file.
            this.user = new TUser();
            this.user.read(_iprot);
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 7:
          if (_field.type == 12) {
            this.stat = new TContentStat();
            this.stat.read(_iprot);
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 8:
          if (_field.type == 8) {
            this.status = TStatus.findByValue(_iprot.readI32());
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 9:
          if (_field.type == 10) {
            this.date = _iprot.readI64();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 10:
          if (_field.type == 12) {
            this.location = new TLocation();
            this.location.read(_iprot);
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 11:
          if (_field.type == 15) {
            // The list header's element type is not checked: every element is read as a TFile
            // struct, matching the struct element type write declares. A header of size 3 gives a
            // list of exactly 3 TFile objects, which replaces any earlier list.
            TList _list15 = _iprot.readListBegin();
            this.files = new ArrayList<TFile>(_list15.size);
            for (int _i16 = 0; _i16 < _list15.size; ++_i16)
            {
              TFile _elem17;
              _elem17 = new TFile();
              _elem17.read(_iprot);
              this.files.add(_elem17);
            }
            _iprot.readListEnd();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 12:
          if (_field.type == 6) {
            this.layout = _iprot.readI16();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 13:
          if (_field.type == 13) {
            TMap _map18 = _iprot.readMapBegin();
            // Initial capacity is twice the announced size, so 5 entries start the map at 10. A
            // duplicate key in the stream keeps the later value at the first key's position.
            this.attrs = new LinkedHashMap<String, String>(_map18.size * 2);
            for (int _i19 = 0; _i19 < _map18.size; ++_i19)
            {
              String _key20;
              String _val21;
              _key20 = _iprot.readString();
              _val21 = _iprot.readString();
              this.attrs.put(_key20, _val21);
            }
            _iprot.readMapEnd();
          } else {
            TProtocolUtil.skip(_iprot, _field.type);
          }
          break;
        case 14:
          if (_field.type == 2) {
            this.html = _iprot.readBool();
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
    // validate has no checks, so a stream missing every field still yields an object holding only
    // the defaults or earlier values.
    validate();
  }

  /**
   * Emits each non-null property in ascending field id, then the stop marker that read looks for.
   * Enums go out as their getValue code, and nested objects write themselves between the field
   * begin and end calls.
   */
  public void write(TProtocol _oprot) throws TException {
    validate();

    if (this.id != null) {
      _oprot.writeFieldBegin(_META[0]);
      _oprot.writeI64(this.id);
      _oprot.writeFieldEnd();
    }
    if (this.biz != null) {
      _oprot.writeFieldBegin(_META[1]);
      _oprot.writeI32(this.biz.getValue());
      _oprot.writeFieldEnd();
    }
    if (this.url != null) {
      _oprot.writeFieldBegin(_META[2]);
      _oprot.writeString(this.url);
      _oprot.writeFieldEnd();
    }
    if (this.title != null) {
      _oprot.writeFieldBegin(_META[3]);
      _oprot.writeString(this.title);
      _oprot.writeFieldEnd();
    }
    if (this.body != null) {
      _oprot.writeFieldBegin(_META[4]);
      _oprot.writeString(this.body);
      _oprot.writeFieldEnd();
    }
    if (this.user != null) {
      _oprot.writeFieldBegin(_META[5]);
      this.user.write(_oprot);
      _oprot.writeFieldEnd();
    }
    if (this.stat != null) {
      _oprot.writeFieldBegin(_META[6]);
      this.stat.write(_oprot);
      _oprot.writeFieldEnd();
    }
    if (this.status != null) {
      _oprot.writeFieldBegin(_META[7]);
      _oprot.writeI32(this.status.getValue());
      _oprot.writeFieldEnd();
    }
    if (this.date != null) {
      _oprot.writeFieldBegin(_META[8]);
      _oprot.writeI64(this.date);
      _oprot.writeFieldEnd();
    }
    if (this.location != null) {
      _oprot.writeFieldBegin(_META[9]);
      this.location.write(_oprot);
      _oprot.writeFieldEnd();
    }
    if (this.files != null) {
      _oprot.writeFieldBegin(_META[10]);
      // Declares struct elements (type 12) and the current size, so the element count read back
      // equals files.size() at the time of writing.
      _oprot.writeListBegin(new TList((byte) 12, this.files.size()));
      for (TFile _iter22 : this.files)
      {
        _iter22.write(_oprot);
      }
      _oprot.writeListEnd();
      _oprot.writeFieldEnd();
    }
    if (this.layout != null) {
      _oprot.writeFieldBegin(_META[11]);
      _oprot.writeI16(this.layout);
      _oprot.writeFieldEnd();
    }
    if (this.attrs != null) {
      _oprot.writeFieldBegin(_META[12]);
      // Both keys and values are declared as strings (type 11); entries follow the map's iteration
      // order.
      _oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.attrs.size()));
      for (Map.Entry<String, String> _iter23 : this.attrs.entrySet())
      {
        _oprot.writeString(_iter23.getKey());
        _oprot.writeString(_iter23.getValue());
      }
      _oprot.writeMapEnd();
      _oprot.writeFieldEnd();
    }
    if (this.html != null) {
      _oprot.writeFieldBegin(_META[13]);
      _oprot.writeBool(this.html);
      _oprot.writeFieldEnd();
    }
    _oprot.writeFieldStop();
  }

  /**
   * Wraps the object stream in a binary Thrift protocol and fills this object through read. Any
   * TException is rethrown as an IOException carrying only its message.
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
