/*
 * Holds an item record of ids, two TNPair properties, a price and a quantity, and converts it to
 * and from a Thrift stream. read consumes fields until STOP, keeps ids 1, 2, 3, 5, 6 and 7 when
 * their wire type matches, and skips the rest. The two TNPair values each decode through a fresh
 * instance's read. write emits each non-null field in id order with its descriptor from _META, and
 * the Java serialization hooks run the same two methods over a binary protocol.
 */
package com.belnevia.msc.openapi.mall;

import com.belnevia.msc.openapi.type.TNPair;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
  * 商品条目
  */
public class TPdItem implements TBase {
  private static final long serialVersionUID = 1L;

  /**
   * Ids jump from 3 to 5, so from price on the array index is not id minus 1: _META[3] is id 5,
   * _META[4] is id 6 and _META[5] is id 7. Adding a field means keeping the indexes in write in
   * step with this table.
   */
  public static TField[] _META = new TField[] {
    new TField((byte)10, (short)1),
    new TField((byte)12, (short)2),
    new TField((byte)12, (short)3),
    new TField((byte)10, (short)5),
    new TField((byte)8, (short)6),
    new TField((byte)10, (short)7),
  };

  /**
    * id
    * 默认： 空
    */
  private Long id;

  /**
    * prop 1
    * 默认： 空
    */
  private TNPair prop1;

  /**
    * prop2
    * 默认： 空
    */
  private TNPair prop2;

  /**
    * price
    * 默认： 空
    */
  private Long price;

  /**
    * qua
    * 默认： 空
    */
  private Integer quantity;

  /**
    * product id
    * 默认： 空
    */
  private Long productId;

  /**
   * All fields start null, so a fresh item writes only the STOP marker.
   */
  public TPdItem() {
  }

  /**
    * id
    */
  public Long getId() {
    return this.id;
  }

  /**
    * id
    */
  public void setId(Long id) {
    this.id = id;
  }

  /**
    * prop 1
    */
  public TNPair getProp1() {
    return this.prop1;
  }

  /**
    * prop 1
    */
  public void setProp1(TNPair prop1) {
    this.prop1 = prop1;
  }

  /**
    * prop2
    */
  public TNPair getProp2() {
    return this.prop2;
  }

  /**
    * prop2
    */
  public void setProp2(TNPair prop2) {
    this.prop2 = prop2;
  }

  /**
    * price
    */
  public Long getPrice() {
    return this.price;
  }

  /**
    * price
    */
  public void setPrice(Long price) {
    this.price = price;
  }

  /**
    * qua
    */
  public Integer getQuantity() {
    return this.quantity;
  }

  /**
    * qua
    */
  public void setQuantity(Integer quantity) {
    this.quantity = quantity;
  }

  /**
    * product id
    */
  public Long getProductId() {
    return this.productId;
  }

  /**
    * product id
    */
  public void setProductId(Long productId) {
    this.productId = productId;
  }

  public void validate() throws TException {
  }

  public void read(TProtocol iprot_) throws TException {
    TField field_;
    while (true)
    {
      field_ = iprot_.readFieldBegin();
      if (field_.type == TType.STOP) { 
        break;
      }
      switch (field_.id)
      {
        case 1:
          if (field_.type == TType.I64) {
            id = iprot_.readI64();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type == TType.STRUCT) {
            // Each TNPair is newly created and reads its own fields, replacing any earlier value
            // instead of merging into it.
            prop1 = new TNPair();
            prop1.read(iprot_);
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 3:
          if (field_.type == TType.STRUCT) {
            prop2 = new TNPair();
            prop2.read(iprot_);
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 5:
          if (field_.type == TType.I64) {
            // Price is read as a raw 64-bit integer, and no unit or scale is applied here.
            price = iprot_.readI64();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 6:
          if (field_.type == TType.I32) {
            // Quantity is a 32-bit value boxed into an Integer; an I64 sent under id 6 would be
            // skipped, not narrowed.
            quantity = iprot_.readI32();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 7:
          if (field_.type == TType.I64) {
            productId = iprot_.readI64();
          } else { 
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          // Id 4, which this struct does not define, lands here along with any other unknown id
          // and is skipped.
          TProtocolUtil.skip(iprot_, field_.type);
          break;
      }
      iprot_.readFieldEnd();
    }
    validate();
  }

  public void write(TProtocol oprot_) throws TException {
    validate();
    if (id != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(id);
      oprot_.writeFieldEnd();
    }
    if (prop1 != null) {
      oprot_.writeFieldBegin(_META[1]);
      prop1.write(oprot_);
      oprot_.writeFieldEnd();
    }
    if (prop2 != null) {
      oprot_.writeFieldBegin(_META[2]);
      prop2.write(oprot_);
      oprot_.writeFieldEnd();
    }
    if (price != null) {
      oprot_.writeFieldBegin(_META[3]);
      oprot_.writeI64(price);
      oprot_.writeFieldEnd();
    }
    // The null check guards the auto-unboxing in writeI32, and an unset quantity is simply
    // omitted.
    if (quantity != null) {
      oprot_.writeFieldBegin(_META[4]);
      oprot_.writeI32(quantity);
      oprot_.writeFieldEnd();
    }
    if (productId != null) {
      oprot_.writeFieldBegin(_META[5]);
      oprot_.writeI64(productId);
      oprot_.writeFieldEnd();
    }
    // STOP ends the struct so the receiving read loop terminates.
    oprot_.writeFieldStop();
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // Failures are rethrown as an IOException carrying only the message.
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
