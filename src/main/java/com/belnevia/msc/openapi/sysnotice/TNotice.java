/*
 * Holds a notice title and body and moves them through a Thrift protocol. read fills title from
 * string field 1 and body from string field 2. write emits whichever are non-null, using the
 * headers in _META. Java serialization reuses both methods over the Thrift binary protocol.
 */
package com.belnevia.msc.openapi.sysnotice;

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

public class TNotice implements TBase{
  private static final long serialVersionUID = 1L;
  
  /**
   * Both headers are Thrift type 11 (string); write uses index 0 for title and index 1 for body.
   */
  public static TField[] _META = new TField[] {
    new TField((byte)11, (short)1),
    new TField((byte)11, (short)2)
  };
  
  
  /* 通知标题 */
  private String title;
  
  /* 通知内容，可以为简单文本，也可以为HTML */
  private String body;
  
  public String getTitle(){
    return title;
  }
  
  public void setTitle(String title){
    this.title = title;
  }
  
  public String getBody(){
    return body;
  }
  
  public void setBody(String body){
    this.body = body;
  }
  
  public void validate() throws TException{
  }
  
  /**
   * Stops at the type 0 field. Unknown ids and mismatched types are skipped, and missing fields
   * keep their current values.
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
          if (field_.type == 11) {
            this.title = iprot_.readString();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type == 11) {
            this.body = iprot_.readString();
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
  
  /**
   * A null title or body is left out, so reading it back yields null for that field. An empty
   * string is still written.
   */
  public void write(TProtocol oprot_) throws TException{
    validate();
    
    if (this.title != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeString(this.title);
      oprot_.writeFieldEnd();
    }
    
    if (this.body != null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(this.body);
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
    
  }
  
  /**
   * A TException from read becomes an IOException with the same message.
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
