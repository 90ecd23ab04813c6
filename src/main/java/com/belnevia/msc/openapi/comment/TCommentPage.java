/*
 * Carries one page of comments with a cursor and a total, and moves it over a Thrift protocol the
 * same way as TComment. read() fills matching fields until the stop marker and skips the rest,
 * while write() sends each non-null field and then a stop marker. The items list is read and
 * written by delegating each element to TComment's own read and write, so a page nests whole
 * comment structs. Java serialization goes through the same pair over a binary protocol.
 */
package com.belnevia.msc.openapi.comment;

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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TCommentPage
    implements TBase
{

  private static final long serialVersionUID = 1L;
  /**
   * Descriptors for cursor, total and items in that order; write() picks them by index 0 to 2, so
   * they must agree with the ids and types read() accepts.
   */
  public static TField[] _META = new TField[] {new TField((byte) (10), ((short) (1))), new TField((byte) (8), ((short) (2))), new TField((byte) (15), ((short) (3)))};

  private Long cursor;
  private Integer total;
  /**
   * Starts as an empty list, so a page that was never filled still writes field 3 as a list of
   * zero elements instead of omitting it.
   */
  private List<TComment> items = new ArrayList<TComment>();

  /**
   * 
   * @return
   *     上一次的游标，下一页据此获取
   * 
   */
  public Long getCursor() {
    return cursor;
  }

  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }

  /**
   * 
   * @return
   *     总评论数量
   * 
   */
  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  /**
   * 
   * @return
   *     列表项
   * 
   */
  public List<TComment> getItems() {
    return items;
  }

  public void setItems(List<TComment> items) {
    this.items = items;
  }

  /**
   * No checks are made before writing or after reading.
   */
  public void validate()
      throws TException
  {
  }

  public void read(TProtocol iprot_)
      throws TException
  {
    while (true) {
      TField field_ = iprot_.readFieldBegin();
      if (field_.type== TType.STOP) {
        break;
      }
      switch (field_.id) {
        case 1:
          if (field_.type== TType.I64) {
            cursor = iprot_.readI64();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type== TType.I32) {
            total = iprot_.readI32();
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 3:
          if (field_.type== TType.LIST) {
            {
              TList _list4 = iprot_.readListBegin();
              // The list header gives the count; with size 2, two TComment structs are read back
              // to back, each consuming its own fields up to its stop marker before the next
              // begins.
              items = new ArrayList<TComment>(_list4 .size);
              for (int _i5 = 0; _i5 < _list4 .size; ++ _i5) {
                TComment _elem6 ;
                _elem6 = new TComment();
                _elem6 .read(iprot_);
                items.add(_elem6);
              }
              iprot_.readListEnd();
            }
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        // Unknown ids are skipped by type so later fields still line up.
        default:
          TProtocolUtil.skip(iprot_, field_.type);
      }
      iprot_.readFieldEnd();
    }
    validate();
  }

  public void write(TProtocol oprot_)
      throws TException
  {
    validate();
    if (cursor!= null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(cursor);
      oprot_.writeFieldEnd();
    }
    if (total!= null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeI32(total);
      oprot_.writeFieldEnd();
    }
    // Only a caller setting items to null removes field 3 from the output.
    if (items!= null) {
      oprot_.writeFieldBegin(_META[2]);
      {
        oprot_.writeListBegin(new TList(TType.STRUCT, items.size()));
        for (TComment _iter7 : items) {
          _iter7.write(oprot_);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
  }

  /**
   * JAVA原生序列化支持
   * 
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
  {
    try {
      // Serialization hook that fills the page through read() over a binary protocol; a TException
      // becomes an IOException with the same message.
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  /**
   * JAVA原生序列化支持
   * 
   */
  private void writeObject(ObjectOutputStream out)
      throws IOException
  {
    try {
      // Writes the page in Thrift binary form into the object stream, the layout readObject reads
      // back.
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

}
