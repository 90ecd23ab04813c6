/*
 * Customer record that Thrift encodes as a struct of fifteen fields: scalars, enums sent as i32
 * codes, nested structs and a string-to-string attribute map. read consumes field headers until
 * the stop marker and dispatches on id and expected type. It builds nested structs by handing the
 * protocol to their own read, and maps enum codes through findByValue. write mirrors this,
 * emitting only non-null fields in id order, with each nested struct writing its own contents.
 * Java serialization reuses read and write over a binary protocol.
 */
package com.belnevia.crm.openapi.customer;

import com.belnevia.msc.openapi.type.TLocation;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.msc.openapi.type.TUser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TCustomer implements TBase {
	private static final long serialVersionUID = 1L;
	/**
	 * Header for each field that write emits, ordered by field id: entry i holds id i+1 and its
	 * wire type code, so _META[14] is the attrs map with id 15; read does not consult this array.
	 */
	public static TField[] _META = new TField[] {new TField((byte) 10, (short)1), new TField((byte) 12, (short)2), new TField((byte) 11, (short)3), new TField((byte) 12, (short)4), new TField((byte) 8, (short)5), new TField((byte) 8, (short)6), new TField((byte) 8, (short)7), new TField((byte) 8, (short)8), new TField((byte) 12, (short)9), new TField((byte) 12, (short)10), new TField((byte) 12, (short)11), new TField((byte) 10, (short)12), new TField((byte) 8, (short)13), new TField((byte) 8, (short)14), new TField((byte) 13, (short)15)};

  /**
   * 客户ID
   */
  private Long id;
  /**
   * 客户地区地址信息
   */
  private TNPair region;
  /**
   * 客户名称
   */
  private String title;
  /**
   * 行业
   */
  private TNPair industry;
  /**
   * 需求级别
   */
  private TRequireLevel requireLevel;
  /**
   * 客户来源
   */
  private TCustomerSource source;
  /**
   * 客户合作状态
   */
  private TCooperativeStatus cooperativeStatus;
  /**
   * 注册状态
   */
  private TStatus regStatus;
  /**
   * 客户联系人信息
   */
  private TContact contact;
  /**
   * 负责部门的用户
   */
  private TUser bd;
  /**
   * 地址
   */
  private TLocation address;
  /**
   * 创建时间
   */
  private Long createAt;
  /**
   * 审核状态
   */
  private TStatus auditStatus;
  /**
   * 客户类别
   */
  private TCustomeType type;
  /**
   * 附加属性
   */
  private Map<String, String> attrs = new LinkedHashMap<String, String>();

  public TCustomer() {
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public TNPair getRegion() {
    return this.region;
  }

  public void setRegion(TNPair region) {
    this.region = region;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public TNPair getIndustry() {
    return this.industry;
  }

  public void setIndustry(TNPair industry) {
    this.industry = industry;
  }

  public TRequireLevel getRequireLevel() {
    return this.requireLevel;
  }

  public void setRequireLevel(TRequireLevel requireLevel) {
    this.requireLevel = requireLevel;
  }

  public TCustomerSource getSource() {
    return this.source;
  }

  public void setSource(TCustomerSource source) {
    this.source = source;
  }

  public TCooperativeStatus getCooperativeStatus() {
    return this.cooperativeStatus;
  }

  public void setCooperativeStatus(TCooperativeStatus cooperativeStatus) {
    this.cooperativeStatus = cooperativeStatus;
  }

  public TStatus getRegStatus() {
    return this.regStatus;
  }

  public void setRegStatus(TStatus regStatus) {
    this.regStatus = regStatus;
  }

  public TContact getContact() {
    return this.contact;
  }

  public void setContact(TContact contact) {
    this.contact = contact;
  }

  public TUser getBd() {
    return this.bd;
  }

  public void setBd(TUser bd) {
    this.bd = bd;
  }

  public TLocation getAddress() {
    return this.address;
  }

  public void setAddress(TLocation address) {
    this.address = address;
  }

  public Long getCreateAt() {
    return this.createAt;
  }

  public void setCreateAt(Long createAt) {
    this.createAt = createAt;
  }

  public TStatus getAuditStatus() {
    return this.auditStatus;
  }

  public void setAuditStatus(TStatus auditStatus) {
    this.auditStatus = auditStatus;
  }

  public TCustomeType getType() {
    return this.type;
  }

  public void setType(TCustomeType type) {
    this.type = type;
  }

  /**
   * Returns the stored map itself, not a copy, so changes a caller makes to it are sent on the
   * next write.
   */
  public Map<String, String> getAttrs() {
    return this.attrs;
  }

  /**
   * Passing null makes write omit field 15; otherwise the given map is kept by reference, and its
   * iteration order sets the order in which entries are written.
   */
  public void setAttrs(Map<String, String> attrs) {
    this.attrs = attrs;
  }

  public void validate() throws TException {
  }

  /**
   * Reads into this object in place: fields missing from the stream keep their current values, and
   * attrs keeps its existing map unless field 15 arrives.
   */
  public void read(TProtocol iprot) throws TException {
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) break;
      switch (field.id) {
        case 1: //id
          if (field.type == TType.I64) {
            this.id = iprot.readI64();
          } else {
            // A matching id with the wrong type is skipped whole, so the next header read stays in
            // step with the stream.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: //region
          if (field.type == TType.STRUCT) {
            // A fresh TNPair is created for each region that arrives, so a previously set object
            // is replaced rather than filled in.
            this.region = new TNPair();
            this.region.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: //title
          if (field.type == TType.STRING) {
            this.title = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: //industry
          if (field.type == TType.STRUCT) {
            this.industry = new TNPair();
            this.industry.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: //requireLevel
          if (field.type == TType.I32) {
            this.requireLevel = TRequireLevel.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: //source
          if (field.type == TType.I32) {
            this.source = TCustomerSource.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: //cooperativeStatus
          if (field.type == TType.I32) {
            // An unknown code becomes null here: code 3 gives FULL_CTL, but code 7 matches no case
            // in findByValue, so cooperativeStatus ends up null and write later omits field 7.
            this.cooperativeStatus = TCooperativeStatus.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8: //regStatus
          if (field.type == TType.I32) {
            this.regStatus = TStatus.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 9: //contact
          if (field.type == TType.STRUCT) {
            this.contact = new TContact();
            this.contact.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 10: //bd
          if (field.type == TType.STRUCT) {
            this.bd = new TUser();
            this.bd.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 11: //address
          if (field.type == TType.STRUCT) {
            this.address = new TLocation();
            this.address.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 12: //createAt
          if (field.type == TType.I64) {
            this.createAt = iprot.readI64();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 13: //auditStatus
          if (field.type == TType.I32) {
            this.auditStatus = TStatus.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 14: //type
          if (field.type == TType.I32) {
            // Codes 0 to 2 map to VALUABLE, WORTHLESS and BLACKLIST; any other code sets type to
            // null.
            this.type = TCustomeType.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 15: //attrs
          if (field.type == TType.MAP) {
            {
              // Only the entry count from the map header is used; each entry is then read as a key
              // string followed by a value string.
              TMap _map0 = iprot.readMapBegin();
              // The new map replaces any earlier attrs, including one passed to setAttrs. Capacity
              // is twice the count so every entry fits without a resize: 3 entries ask for
              // capacity 6, which HashMap rounds to 8 slots with a resize threshold of 6.
              this.attrs = new LinkedHashMap<String, String>(2 * _map0.size);
              for (int _i1 = 0; _i1 < _map0.size; ++_i1) {
                String _key2;
                String _val3;
                _key2 = iprot.readString();
                _val3 = iprot.readString();
                // A repeated key overwrites the earlier value but stays at the position where it
                // was first inserted, because LinkedHashMap keeps insertion order when a key is
                // put again.
                this.attrs.put(_key2, _val3);
              }
              iprot.readMapEnd();
            }
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          // Unknown ids are skipped, so extra fields in the stream are ignored rather than failing
          // the read.
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    validate();
  }

  /**
   * Writes fields in ascending id order using the _META headers, then the stop marker; the value
   * written after each header must match that header's type code.
   */
  public void write(TProtocol oprot) throws TException {
    validate();
    // Each null field is omitted, so the reader sees it as absent rather than as an explicit null.
    if (this.id != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI64(this.id);
      oprot.writeFieldEnd();
    }
    if (this.region != null) {
      oprot.writeFieldBegin(_META[1]);
      // The nested struct writes its own fields and stop marker between this field's begin and end
      // calls.
      this.region.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.title != null) {
      oprot.writeFieldBegin(_META[2]);
      oprot.writeString(this.title);
      oprot.writeFieldEnd();
    }
    if (this.industry != null) {
      oprot.writeFieldBegin(_META[3]);
      this.industry.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.requireLevel != null) {
      oprot.writeFieldBegin(_META[4]);
      // Enums are sent as their integer code from getValue, the same code that read turns back
      // into a constant with findByValue.
      oprot.writeI32(this.requireLevel.getValue());
      oprot.writeFieldEnd();
    }
    if (this.source != null) {
      oprot.writeFieldBegin(_META[5]);
      oprot.writeI32(this.source.getValue());
      oprot.writeFieldEnd();
    }
    if (this.cooperativeStatus != null) {
      oprot.writeFieldBegin(_META[6]);
      oprot.writeI32(this.cooperativeStatus.getValue());
      oprot.writeFieldEnd();
    }
    if (this.regStatus != null) {
      oprot.writeFieldBegin(_META[7]);
      oprot.writeI32(this.regStatus.getValue());
      oprot.writeFieldEnd();
    }
    if (this.contact != null) {
      oprot.writeFieldBegin(_META[8]);
      this.contact.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.bd != null) {
      oprot.writeFieldBegin(_META[9]);
      this.bd.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.address != null) {
      oprot.writeFieldBegin(_META[10]);
      this.address.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.createAt != null) {
      oprot.writeFieldBegin(_META[11]);
      oprot.writeI64(this.createAt);
      oprot.writeFieldEnd();
    }
    if (this.auditStatus != null) {
      oprot.writeFieldBegin(_META[12]);
      oprot.writeI32(this.auditStatus.getValue());
      oprot.writeFieldEnd();
    }
    if (this.type != null) {
      oprot.writeFieldBegin(_META[13]);
      oprot.writeI32(this.type.getValue());
      oprot.writeFieldEnd();
    }
    // attrs starts as an empty map, so a newly built customer still emits field 15 with zero
    // entries unless attrs was set to null.
    if (this.attrs != null) {
      oprot.writeFieldBegin(_META[14]);
      {
        // The count comes from size() before the loop and must equal the number of key/value pairs
        // written after it.
        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.attrs.size()));
        for (Map.Entry<String, String> _iter4 : this.attrs.entrySet())          {
          oprot.writeString(_iter4.getKey());
          oprot.writeString(_iter4.getValue());
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    // The stop marker is what ends read's loop on the receiving side.
    oprot.writeFieldStop();
  }

  /**
   * Runs during Java deserialization, before any field initializer has run, so attrs stays null
   * here unless the stream carries field 15.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // TException is rethrown as IOException with its message, because this hook may throw only
      // IOException or ClassNotFoundException.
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
