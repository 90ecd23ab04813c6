/*
 * Carries an employer record as a Thrift struct: an id, a content struct, icon and wall URLs,
 * photo files, intro text and an audit type, each with a getter and setter. read fills the fields
 * by id from a protocol stream until STOP. write sends each non-null field in id order using
 * _META, then STOP. Java serialization reuses both methods over a binary protocol, so read, write
 * and _META must agree.
 */
package com.belnevia.msc.openapi.parttime;

import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TFile;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.protocol.TField;

/**
 * 甲方
 */
@SuppressWarnings("all") public class TEmployer implements org.apache.thrift.TBase {
  /**
   * 主键ID
   */
  private Long id;

  private TContent content;

  private String iconUrl;

  private String wallUrl;

  /**
   * Starts as an empty list, so a new instance writes field 5 with zero elements; only
   * setPhotos(null) drops the field from the output.
   */
  private List<TFile> photos = new ArrayList<TFile>();

  private String intro;

  /**
   * Stays null when field 7 is absent or holds an integer outside 0 to 2.
   */
  private TEmAuditType auditType;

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

  public List<TFile> getPhotos() {
    return this.photos;
  }

  public void setPhotos(List<TFile> photos) {
    this.photos = photos;
  }

  public String getIntro() {
    return this.intro;
  }

  public void setIntro(String intro) {
    this.intro = intro;
  }

  /**
   * 认证类型 0-无认证 1-真实认证 2-资料认证
   * 
   * @see TEmAuditType
   */
  public TEmAuditType getAuditType() {
    return this.auditType;
  }

  public void setAuditType(TEmAuditType auditType) {
    this.auditType = auditType;
  }

  /**
   * Has no checks, so no field is required; read calls it after STOP and write calls it first.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    org.apache.thrift.protocol.TField __field;
    while (true)
    {
      // Each loop reads one field header; fields never sent keep whatever value the instance
      // already had, since nothing is reset beforehand.
      __field = iprot.readFieldBegin();
      if (__field.type == org.apache.thrift.protocol.TType.STOP) { 
        validate();
        return;
      }
      switch (__field.id) {
        case 1: // ID
          if (__field.type == org.apache.thrift.protocol.TType.I64) {
            this.id = iprot.readI64();
          } else { 
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2: // CONTENT
          if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
            // A fresh TContent replaces any earlier one before the nested struct is read from the
            // same stream.
            this.content = new TContent();
            this.content.read(iprot);
          } else { 
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3: // ICON_URL
          if (__field.type == org.apache.thrift.protocol.TType.STRING) {
            this.iconUrl = iprot.readString();
          } else { 
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 4: // WALL_URL
          if (__field.type == org.apache.thrift.protocol.TType.STRING) {
            this.wallUrl = iprot.readString();
          } else { 
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 5: // PHOTOS
          if (__field.type == org.apache.thrift.protocol.TType.LIST) {
            {
              org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
              // The list is rebuilt at the declared size; for a header of size 3 the loop reads
              // three TFile structs in order, replacing any earlier photos.
              this.photos = new ArrayList<TFile>(_list0.size);
              for (int _i1 = 0; _i1 < _list0.size; ++_i1)
              {
                TFile _elem2;
                _elem2 = new TFile();
                _elem2.read(iprot);
                this.photos.add(_elem2);
              }
              iprot.readListEnd();
            }
          } else { 
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 6: // INTRO
          if (__field.type == org.apache.thrift.protocol.TType.STRING) {
            this.intro = iprot.readString();
          } else { 
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 7: // AUDIT_TYPE
          if (__field.type == org.apache.thrift.protocol.TType.I32) {
            // Integers without a matching constant become null; a value of 5 sets auditType to
            // null, and a later write then omits field 7.
            this.auditType = TEmAuditType.findByValue(iprot.readI32());
          } else { 
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        // Unknown ids are skipped, so a stream carrying extra fields still reads.
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    validate();

    // Only non-null fields are written; an id of 0 is still sent because the check is on the
    // reference, not the value.
    if (this.id != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(this.id);
      oprot.writeFieldEnd();
    }
    if (this.content != null) {
      oprot.writeFieldBegin(_META[1]);
      this.content.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.iconUrl != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeString(this.iconUrl);
      oprot.writeFieldEnd();
    }
    if (this.wallUrl != null) {
      oprot.writeFieldBegin(_META[3]);
      oprot.writeString(this.wallUrl);
      oprot.writeFieldEnd();
    }
    if (this.photos != null) {
      oprot.writeFieldBegin(_META[4]);
      {
        // The list header carries the element type and the size, which read uses to allocate the
        // list and to count elements.
        oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.photos.size()));
        for (TFile _iter3 : this.photos)
        {
          _iter3.write(oprot);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }
    if (this.intro != null) {
      oprot.writeFieldBegin(_META[5]);
      oprot.writeString(this.intro);
      oprot.writeFieldEnd();
    }
    if (this.auditType != null) {
      oprot.writeFieldBegin(_META[6]);
      // The enum goes out as its integer, so INFO is written as 2.
      oprot.writeI32(this.auditType.getValue());
      oprot.writeFieldEnd();
    }
    // The stop marker ends the struct and is what ends the loop in read.
    oprot.writeFieldStop();
  }

  /**
   * Performs java serialization
   *
   * @throws IOException If this object cannot be written into a stream
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization is routed through the Thrift binary form; a TException is rethrown as
      // an IOException carrying its message.
      write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Performs java deserialization
   *
   * @throws IOException If this object cannot be read from a stream
   * @throws ClassNotFoundException If the class of a serialized object cannot be found
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Entry i describes field id i+1 with its wire type code; write indexes this array directly, so
   * the order must follow the field ids.
   */
  public static TField[] _META = new TField[] {
    new TField((byte)(10), (short)(1))
  , new TField((byte)(12), (short)(2))
  , new TField((byte)(11), (short)(3))
  , new TField((byte)(11), (short)(4))
  , new TField((byte)(15), (short)(5))
  , new TField((byte)(11), (short)(6))
  , new TField((byte)(8), (short)(7))
  , };

  private static final long serialVersionUID = 1L;
}
