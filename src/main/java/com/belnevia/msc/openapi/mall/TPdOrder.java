/*
 * Holds one order as a set of nullable fields and moves it to and from a Thrift protocol stream.
 * read walks the incoming fields by numeric id until the stop marker, filling only ids whose wire
 * type matches and skipping the rest. write emits each non-null field in the _META order and
 * recurses into the item and delivery structs. Java serialization goes through the same read and
 * write over a binary protocol.
 */
package com.belnevia.msc.openapi.mall;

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
import org.apache.thrift.transport.TIOStreamTransport;

public class TPdOrder implements TBase{
  private static final long serialVersionUID = 1L;
  /**
   * Each entry is a (Thrift type code, field id) pair, indexed in the order write emits them:
   * index 0 is id 1 as i64 (10), index 11 is id 20 as list (15), and index 12 is id 21 as struct
   * (12). Any id or type changed here must also change in the read switch.
   */
  public static TField[] _META = {
    new TField((byte)10, (short)1), new TField((byte)8, (short)2), new TField((byte)10, (short)3), new TField((byte)10, (short)4), new TField((byte)11, (short)5), new TField((byte)11, (short)6), new TField((byte)8, (short)7), new TField((byte)8, (short)8), new TField((byte)10, (short)9), new TField((byte)8, (short)10), new TField((byte)2, (short)11), new TField((byte)15, (short)20), new TField((byte)12, (short)21)};
  /**
   * Every field is a wrapper or reference and starts null; null means absent, so write leaves it
   * out, and read leaves it as it was when the input omits it.
   */
  private Long id;
  private TPayType payType;
  private Long payExpireAt;
  private Long empId;
  private String title;
  private String icon;
  private Integer amounts;
  private TPdOrderStatus status;
  private Long createAt;
  private Integer payExpireInMin;
  private Boolean refund;
  /**
   * Order lines, carried as field 20; each element reads and writes itself through its own struct
   * codec.
   */
  private List<TPdItem> items;
  private TPdDelivery delivery;

  /**
   *  订单号 
   */
  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   *  支付方式 
   */
  public TPayType getPayType() {
    return this.payType;
  }

  public void setPayType(TPayType payType) {
    this.payType = payType;
  }

  public Long getPayExpireAt() {
    return this.payExpireAt;
  }

  public void setPayExpireAt(Long payExpireAt) {
    this.payExpireAt = payExpireAt;
  }

  /**
   *  用户id 
   */
  public Long getEmpId() {
    return this.empId;
  }

  public void setEmpId(Long empId) {
    this.empId = empId;
  }

  /**
   *  购买商品的标题 
   */
  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   *  购买商品的icon 
   */
  public String getIcon() {
    return this.icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  /**
   *  购买的总数量 
   */
  public Integer getAmounts() {
    return this.amounts;
  }

  public void setAmounts(Integer amounts) {
    this.amounts = amounts;
  }

  /**
   *  订单状态 
   */
  public TPdOrderStatus getStatus() {
    return this.status;
  }

  public void setStatus(TPdOrderStatus status) {
    this.status = status;
  }

  public Long getCreateAt() {
    return this.createAt;
  }

  public void setCreateAt(Long createAt) {
    this.createAt = createAt;
  }

  public Integer getPayExpireInMin() {
    return this.payExpireInMin;
  }

  public void setPayExpireInMin(Integer payExpireInMin) {
    this.payExpireInMin = payExpireInMin;
  }

  /**
   *  是否已打款，可申请退货 
   */
  public Boolean isRefund() {
    return this.refund;
  }

  public void setRefund(Boolean refund) {
    this.refund = refund;
  }

  public List<TPdItem> getItems() {
    return this.items;
  }

  public void setItems(List<TPdItem> items) {
    this.items = items;
  }

  public TPdDelivery getDelivery() {
    return this.delivery;
  }

  public void setDelivery(TPdDelivery delivery) {
    this.delivery = delivery;
  }

  /**
   * The body is empty, so no field is required, and a message missing any field reads and writes
   * without error.
   */
  public void validate() throws TException {
  }


  /**
   * Fills this object in place: fields absent from the input keep their current values, and a
   * repeated id overwrites the earlier value.
   */
  public void read(TProtocol iprot_) throws TException {
    while(true)
    {
      TField field_ = iprot_.readFieldBegin();
      // Type code 0 is the stop marker that ends the struct.
      if(field_.type == 0)
        break;
      // A case reads only when the wire type matches the expected one (10 = i64, 8 = i32, 11 =
      // string, 2 = bool, 15 = list, 12 = struct); otherwise the value is skipped so the stream
      // stays aligned.
      switch(field_.id) {
      case 1: 
        if(field_.type == 10)
          this.id = iprot_.readI64();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 2: 
        if(field_.type == 8)
          this.payType = TPayType.findByValue(iprot_.readI32());
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 3: 
        if(field_.type == 10)
          this.payExpireAt = iprot_.readI64();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 4: 
        if(field_.type == 10)
          this.empId = iprot_.readI64();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 5: 
        if(field_.type == 11)
          this.title = iprot_.readString();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 6: 
        if(field_.type == 11)
          this.icon = iprot_.readString();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 7: 
        if(field_.type == 8)
          this.amounts = iprot_.readI32();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 8: 
        // An i32 with no matching status, say 7, makes findByValue return null, so status stays
        // null and a later write omits field 8.
        if(field_.type == 8)
          this.status = TPdOrderStatus.findByValue(iprot_.readI32());
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 9: 
        if(field_.type == 10)
          this.createAt = iprot_.readI64();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 10: 
        if(field_.type == 8)
          this.payExpireInMin = iprot_.readI32();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 11: 
        if(field_.type == 2)
          this.refund = iprot_.readBool();
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 20: 
        if(field_.type == 15)
        {
          TList _list16 = iprot_.readListBegin();
          // The element count comes from the list header, and a fresh list replaces any earlier
          // items rather than appending to them.
          this.items = new ArrayList<TPdItem>(_list16.size);
          for(int _i17 = 0; _i17 < _list16.size; ++_i17)
          {
            TPdItem _elem18;
            _elem18 = new TPdItem();
            _elem18.read(iprot_);
            this.items.add(_elem18);
          }
          iprot_.readListEnd();
        }
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      case 21: 
        if(field_.type == 12)
        {
          // A new delivery object is built before every read, so no nested field carries over from
          // an earlier delivery.
          this.delivery = new TPdDelivery();
          this.delivery.read(iprot_);
        }
        else
          TProtocolUtil.skip(iprot_, field_.type);
        break;
      // Unknown ids are skipped so the rest of the struct can still be read.
      default:
        TProtocolUtil.skip(iprot_, field_.type);
      }
      iprot_.readFieldEnd();
    }
    validate();
  }


  /**
   * Output ids ascend 1 to 11, then 20 and 21, each framed by its _META descriptor, followed by
   * the stop marker.
   */
  public void write(TProtocol oprot_) throws TException {
    validate();

    if (id != null) {
      oprot_.writeFieldBegin(_META[0]); 
      oprot_.writeI64(id);
      oprot_.writeFieldEnd();
    }
    if (payType != null) {
      oprot_.writeFieldBegin(_META[1]); 
      // Enums go over the wire as the i32 from getValue, the same number that read passes to
      // findByValue.
      oprot_.writeI32(payType.getValue());
      oprot_.writeFieldEnd();
    }
    if (payExpireAt != null) {
      oprot_.writeFieldBegin(_META[2]); 
      oprot_.writeI64(payExpireAt);
      oprot_.writeFieldEnd();
    }
    if (empId != null) {
      oprot_.writeFieldBegin(_META[3]); 
      oprot_.writeI64(empId);
      oprot_.writeFieldEnd();
    }
    if (title != null) {
      oprot_.writeFieldBegin(_META[4]); 
      oprot_.writeString(title);
      oprot_.writeFieldEnd();
    }
    if (icon != null) {
      oprot_.writeFieldBegin(_META[5]); 
      oprot_.writeString(icon);
      oprot_.writeFieldEnd();
    }
    if (amounts != null) {
      oprot_.writeFieldBegin(_META[6]); 
      oprot_.writeI32(amounts);
      oprot_.writeFieldEnd();
    }
    if (status != null) {
      oprot_.writeFieldBegin(_META[7]); 
      oprot_.writeI32(status.getValue());
      oprot_.writeFieldEnd();
    }
    if (createAt != null) {
      oprot_.writeFieldBegin(_META[8]); 
      oprot_.writeI64(createAt);
      oprot_.writeFieldEnd();
    }
    if (payExpireInMin != null) {
      oprot_.writeFieldBegin(_META[9]); 
      oprot_.writeI32(payExpireInMin);
      oprot_.writeFieldEnd();
    }
    if (refund != null) {
      oprot_.writeFieldBegin(_META[10]); 
      oprot_.writeBool(refund);
      oprot_.writeFieldEnd();
    }
    if (items != null) {
      oprot_.writeFieldBegin(_META[11]); 
      {
        // The list header declares element type 12 (struct) and the current size, then each item
        // writes itself.
        oprot_.writeListBegin(new TList((byte)12, items.size()));
        for(TPdItem _iter19 : items)        {
          _iter19.write(oprot_);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    if (delivery != null) {
      oprot_.writeFieldBegin(_META[12]); 
      delivery.write(oprot_);
      oprot_.writeFieldEnd();
    }
    // read relies on this stop marker to end its loop.
    oprot_.writeFieldStop();
  }


  /**
   * Java deserialization hook: it decodes the object with the Thrift binary protocol instead of
   * restoring fields the default way. A TException becomes an IOException that keeps only the
   * message.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new  TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  /**
   * Mirror of readObject; both sides use the binary protocol, so the bytes match.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new  TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }
}
