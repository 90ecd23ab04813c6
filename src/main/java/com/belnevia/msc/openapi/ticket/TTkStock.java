/*
 * Holds a time span, a quantity and a stock count, and converts them to and from the Thrift wire
 * format by hand. read fills members by field id until the STOP marker. write emits each non-null
 * member using the headers in _META. The Java serialization hooks pass both through a binary
 * protocol, so one encoding serves both paths.
 */
package com.belnevia.msc.openapi.ticket;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TTkStock implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Headers in write order: ids 1 and 2 are I64 (type 10) for the begin and end times, and ids 3
     * and 4 are I32 (type 8) for quantity and stock. Any change here must match the type checks in
     * read.
     */
    public static TField[] _META = new TField[] { new TField((byte)10, (short)1), new TField((byte)10, (short)2), new TField((byte)8, (short)3), new TField((byte)8, (short)4) };
    private Long beginAt;
    private Long endAt;
    private Integer quantity;
    private Integer stock;

    public Long getBeginAt()
    {
       return beginAt; 
    }

    public void setBeginAt(Long beginAt_)
    {
      this.beginAt = beginAt_;
    }

    public Long getEndAt()
    {
       return endAt; 
    }

    public void setEndAt(Long endAt_)
    {
      this.endAt = endAt_;
    }

    public Integer getQuantity()
    {
       return quantity; 
    }

    public void setQuantity(Integer quantity_)
    {
      this.quantity = quantity_;
    }

    public Integer getStock()
    {
       return stock; 
    }

    public void setStock(Integer stock_)
    {
      this.stock = stock_;
    }

    /**
     * Performs no checks, so begin may follow end, and quantity or stock may be negative or null,
     * without any error.
     */
    public void validate()
      throws TException
    {
    }

    public void read(TProtocol iprot_)
      throws TException
    {
      // Each pass reads one field header. A field with an unknown id, or a known id with an
      // unexpected type, is skipped; for example, a stock sent as a string leaves stock null
      // instead of failing.
      while (true)
      {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP)
          break;
        switch (field_.id)
        {
        case 1:
          if (field_.type == TType.I64)
            this.beginAt = iprot_.readI64();
          else
            TProtocolUtil.skip(iprot_, field_.type);
          break;
        case 2:
          if (field_.type == TType.I64)
            this.endAt = iprot_.readI64();
          else
            TProtocolUtil.skip(iprot_, field_.type);
          break;
        case 3:
          if (field_.type == TType.I32)
            this.quantity = Integer.valueOf(iprot_.readI32());
          else
            TProtocolUtil.skip(iprot_, field_.type);
          break;
        case 4:
          if (field_.type == TType.I32)
            this.stock = Integer.valueOf(iprot_.readI32());
          else
            TProtocolUtil.skip(iprot_, field_.type);
          break;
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
      // Only non-null members go on the wire, so a default-constructed stock writes just the STOP
      // marker.
      if (this.beginAt != null)
      {
        oprot_.writeFieldBegin(_META[0]);
        oprot_.writeI64(this.beginAt.longValue());
        oprot_.writeFieldEnd();
      }
      if (this.endAt != null)
      {
        oprot_.writeFieldBegin(_META[1]);
        oprot_.writeI64(this.endAt.longValue());
        oprot_.writeFieldEnd();
      }
      if (this.quantity != null)
      {
        oprot_.writeFieldBegin(_META[2]);
        oprot_.writeI32(this.quantity.intValue());
        oprot_.writeFieldEnd();
      }
      if (this.stock != null)
      {
        oprot_.writeFieldBegin(_META[3]);
        oprot_.writeI32(this.stock.intValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
    }

    /**
     * Java deserialization reads the Thrift binary form instead of default field data. A
     * TException becomes an IOException that carries only its message.
     */
    private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
    {
      try
      {
        read(new TBinaryProtocol(new TIOStreamTransport(in)));
      }
      catch (TException te)
      {
        throw new IOException(te.getMessage());
      }
    }

    /**
     * Mirrors readObject, so the serialized bytes match what write produces with a binary
     * protocol.
     */
    private void writeObject(ObjectOutputStream out)
      throws IOException
    {
      try {
        write(new TBinaryProtocol(new TIOStreamTransport(out)));
      }
      catch (TException te)
      {
        throw new IOException(te.getMessage());
      }
    }
}
