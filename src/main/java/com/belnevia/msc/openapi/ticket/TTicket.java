/*
 * Describes one ticket and moves it through a Thrift protocol. A ticket has an id, a TContent, a
 * strategy name, a TTkStatus, three TTkStock slots (previous, current and next0), a long now value
 * and a string map. read dispatches on field ids 1 to 9 and hands nested structs to their own read
 * methods. write emits each non-null field in the same id order with headers from _META, then a
 * stop field. Java serialization goes through the same pair over the Thrift binary protocol.
 */
package com.belnevia.msc.openapi.ticket;

import com.belnevia.msc.openapi.type.TContent;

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
import org.apache.thrift.transport.TIOStreamTransport;

public class TTicket implements TBase{
  private static final long serialVersionUID = 1L;
  
  /**
   * Headers are indexed by id minus one; for example, now has id 8 and sits at _META[7]. The type
   * codes are Thrift's 10 i64, 12 struct, 11 string, 8 i32 and 13 map. Reordering entries changes
   * which header write attaches to each field.
   */
  public static TField[] _META = new TField[] {
    new TField((byte)10, (short)1),
    new TField((byte)12, (short)2),
    new TField((byte)11, (short)3),
    new TField((byte)8, (short)4),
    new TField((byte)12, (short)5),
    new TField((byte)12, (short)6),
    new TField((byte)12, (short)7),
    new TField((byte)10, (short)8),
    new TField((byte)13, (short)9)
  };
  
  /* ID */
  private Long id;
  
  /* 商品详情 */
  private TContent content;
  
  /* 抢购策略名称 */
  private String strategy;
  
  /* 状态 */
  private TTkStatus status;
  
  /* 上一场 */
  private TTkStock previous;
  
  /* 当前场 */
  private TTkStock current;
  
  /* 下一场 */
  private TTkStock next0;
  
  /* 剩余时间 */
  private Long now;
  
  /* 允许的button */
  private Map<String,String> attrs = new LinkedHashMap<String,String>();
  
  public Long getId(){
    return id;
  }
  
  public void setId(Long id){
    this.id = id;
  }
  
  public TContent getContent(){
    return content;
  }
  
  public void setContent(TContent content){
    this.content = content;
  }
  
  public String getStrategy(){
    return strategy;
  }
  
  public void setStrategy(String strategy){
    this.strategy = strategy;
  }
  
  public TTkStatus getStatus(){
    return status;
  }
  
  public void setStatus(TTkStatus status){
    this.status = status;
  }
  
  public TTkStock getPrevious(){
    return previous;
  }
  
  public void setPrevious(TTkStock previous){
    this.previous = previous;
  }
  
  public TTkStock getCurrent(){
    return current;
  }
  
  public void setCurrent(TTkStock current){
    this.current = current;
  }
  
  public TTkStock getNext0(){
    return next0;
  }
  
  public void setNext0(TTkStock next0){
    this.next0 = next0;
  }
  
  public Long getNow(){
    return now;
  }
  
  public void setNow(Long now){
    this.now = now;
  }
  
  public Map<String,String> getAttrs(){
    return attrs;
  }
  
  public void setAttrs(Map<String,String> attrs){
    this.attrs = attrs;
  }
  
  public void validate() throws TException{
  }
  
  /**
   * Unknown ids and mismatched types are skipped, so a stream with extra fields can still be read.
   * Fields that are absent keep what this instance already held; for example, attrs stays an empty
   * LinkedHashMap on a fresh instance.
   */
  public void read(TProtocol iprot_) throws TException{
    TField field_;
    while (true)
    {
      field_ = iprot_.readFieldBegin();
      // type 0 marks the end of the struct
      if (field_.type == 0) { 
        break;
      }
      switch (field_.id)
      {
        case 1:
          if (field_.type == 10) {
            this.id = iprot_.readI64();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type == 12) {
            // Each nested struct is read into a new instance, so an earlier content object is
            // never mutated by a later read.
            this.content = new TContent();
            this.content.read(iprot_);
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 3:
          if (field_.type == 11) {
            this.strategy = iprot_.readString();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 4:
          if (field_.type == 8) {
            // Status arrives as an i32 and is mapped back through findByValue. write sends
            // getValue, so the two mappings must agree.
            this.status = TTkStatus.findByValue(iprot_.readI32());
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 5:
          if (field_.type == 12) {
            this.previous = new TTkStock();
            this.previous.read(iprot_);
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 6:
          if (field_.type == 12) {
            this.current = new TTkStock();
            this.current.read(iprot_);
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 7:
          if (field_.type == 12) {
            this.next0 = new TTkStock();
            this.next0.read(iprot_);
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 8:
          if (field_.type == 10) {
            this.now = iprot_.readI64();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 9:
          if (field_.type == 13) {
            {
              org.apache.thrift.protocol.TMap _map77 = iprot_.readMapBegin();
              // Capacity is twice the entry count, keeping the map under its default resize
              // threshold. For example, 3 entries give capacity 6, rounded to 8 with threshold 6.
              // Entries keep wire order, and a repeated key ends with the last value read.
              this.attrs = new LinkedHashMap<String,String>(2*_map77.size);
              for (int _i78 = 0; _i78 < _map77.size; _i78++)
              {
                String _key79;
                String _val80;
                _key79 = iprot_.readString();
                _val80 = iprot_.readString();
                this.attrs.put(_key79, _val80);
              }
              iprot_.readMapEnd();
            }
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
          break;
      }
      iprot_.readFieldEnd();
    }
    validate();
  }
  
  public void write(TProtocol oprot_) throws TException{
    validate();
    
    if (this.id != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(this.id);
      oprot_.writeFieldEnd();
    }
    
    if (this.content != null) {
      oprot_.writeFieldBegin(_META[1]);
      // The nested struct writes its own fields and stop field inside this field.
      this.content.write(oprot_);
      oprot_.writeFieldEnd();
    }
    
    if (this.strategy != null) {
      oprot_.writeFieldBegin(_META[2]);
      oprot_.writeString(this.strategy);
      oprot_.writeFieldEnd();
    }
    
    if (this.status != null) {
      oprot_.writeFieldBegin(_META[3]);
      // Sent as its int value, the counterpart of findByValue in read.
      oprot_.writeI32(this.status.getValue());
      oprot_.writeFieldEnd();
    }
    
    if (this.previous != null) {
      oprot_.writeFieldBegin(_META[4]);
      this.previous.write(oprot_);
      oprot_.writeFieldEnd();
    }
    
    if (this.current != null) {
      oprot_.writeFieldBegin(_META[5]);
      this.current.write(oprot_);
      oprot_.writeFieldEnd();
    }
    
    if (this.next0 != null) {
      oprot_.writeFieldBegin(_META[6]);
      this.next0.write(oprot_);
      oprot_.writeFieldEnd();
    }
    
    if (this.now != null) {
      oprot_.writeFieldBegin(_META[7]);
      oprot_.writeI64(this.now);
      oprot_.writeFieldEnd();
    }
    
    if (this.attrs != null) {
      oprot_.writeFieldBegin(_META[8]);
      {
        // Keys and values are both declared as strings (type 11). Entries follow the map's own
        // iteration order, which is insertion order for the default LinkedHashMap. A map given to
        // setAttrs keeps whatever order it has.
        oprot_.writeMapBegin(new TMap((byte) 11, (byte) 11, this.attrs.size()));
        for (Map.Entry<String, String> _iter81 : this.attrs.entrySet())
        {
          oprot_.writeString(_iter81.getKey());
          oprot_.writeString(_iter81.getValue());
        }
        oprot_.writeMapEnd();
      }
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
    
  }
  
  /**
   * A TException is rethrown as an IOException with only its message.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
   try {
     this.read(new TBinaryProtocol(new TIOStreamTransport(in)));
   } catch (TException te) {
     throw new IOException(te.getMessage());
   }
  }
 
  private void writeObject(ObjectOutputStream out) throws IOException {
     try {
       this.write(new TBinaryProtocol(new TIOStreamTransport(out)));
     } catch (TException te) {
       throw new IOException(te.getMessage());
     }
  }
  
}
