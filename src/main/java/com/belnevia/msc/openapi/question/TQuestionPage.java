/*
 * Holds one page of TQuestion results plus a cursor, and converts it to and from a Thrift protocol
 * stream. read fills cursor from field id 1 and rebuilds items from the list at id 2. write emits
 * the same ids with the headers in _META and then a stop field. Java serialization runs through
 * the same read and write over the Thrift binary protocol, so both paths share one wire format.
 */
package com.belnevia.msc.openapi.question;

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

public class TQuestionPage implements TBase{
  private static final long serialVersionUID = 1L;
  
  /**
   * Headers used by write, indexed by id minus one: Thrift type 10 (i64) with id 1 for cursor, and
   * type 15 (list) with id 2 for items. read checks the same type codes.
   */
  public static TField[] _META = new TField[] {
    new TField((byte)10, (short)1),
    new TField((byte)15, (short)2)
  };
  
  
  /* 游标 可以理解为只是列表的滚动/翻页，与真正的分页序号不同 */
  private Long cursor;
  
  /* 返回的结果集 */
  private List<TQuestion> items = new ArrayList<TQuestion>();
  
  public Long getCursor(){
    return cursor;
  }
  
  public void setCursor(Long cursor){
    this.cursor = cursor;
  }
  
  public List<TQuestion> getItems(){
    return items;
  }
  
  public void setItems(List<TQuestion> items){
    this.items = items;
  }
  
  public void validate() throws TException{
  }
  
  /**
   * A field with an unknown id or a mismatched type is skipped instead of failing. A field missing
   * from the stream leaves the current value, so a fresh instance keeps a null cursor and an empty
   * items list.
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
            this.cursor = iprot_.readI64();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type == 15) {
            {
              org.apache.thrift.protocol.TList _list0 = iprot_.readListBegin();
              // A new list sized to the declared count replaces the old one, so items from an
              // earlier read are dropped. A count of 0 gives an empty list.
              this.items = new ArrayList<TQuestion>(_list0.size);
              for (int _i1 = 0; _i1 < _list0.size; _i1++)
              {
                TQuestion _elem2;
                _elem2 = new TQuestion();
                _elem2.read(iprot_);
                this.items.add(_elem2);
              }
              iprot_.readListEnd();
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
  
  /**
   * A null cursor or null list is left out entirely, while an empty list is still written with
   * size 0.
   */
  public void write(TProtocol oprot_) throws TException{
    validate();
    
    if (this.cursor != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(this.cursor);
      oprot_.writeFieldEnd();
    }
    
    if (this.items != null) {
      oprot_.writeFieldBegin(_META[1]);
      {
        // Element type 12 marks structs, and each TQuestion writes its own fields.
        oprot_.writeListBegin(new TList((byte) 12, this.items.size()));
        for (TQuestion _iter3 : this.items)
        {
          _iter3.write(oprot_);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
    
  }
  
  /**
   * Any TException becomes an IOException that carries only its message.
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
