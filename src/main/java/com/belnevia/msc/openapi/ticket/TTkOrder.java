/*
 * Holds one ticket order (id, nested ticket, order time and status) and converts it to and from
 * the Thrift wire format by hand. read loops over incoming fields and fills the matching member by
 * field id. write emits each non-null member using the header stored in _META. The Java
 * serialization hooks route both through a binary protocol, so one encoding serves both paths.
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

public class TTkOrder implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Field headers used by write, in write order: ids 1 and 3 are I64 (type 10), id 2 is a STRUCT
     * (type 12) holding the ticket, and id 4 is an I32 (type 8) carrying the status code. Any
     * change to an id or type here must match the cases in read.
     */
    public static TField[] _META = new TField[] { new TField((byte)10, (short)1), new TField((byte)12, (short)2), new TField((byte)10, (short)3), new TField((byte)8, (short)4) };
    private Long id;
    private Long orderAt;
    private TTkOrderStatus status;
    private TTicket ticket;

    public Long getId()
    {
       return id; 
    }

    public void setId(Long id_)
    {
      this.id = id_;
    }

    public TTicket getTicket()
    {
       return ticket; 
    }

    public void setTicket(TTicket ticket_)
    {
      this.ticket = ticket_;
    }

    public Long getOrderAt()
    {
       return orderAt; 
    }

    public void setOrderAt(Long orderAt_)
    {
      this.orderAt = orderAt_;
    }

    public TTkOrderStatus getStatus()
    {
       return status; 
    }

    public void setStatus(TTkOrderStatus status_)
    {
      this.status = status_;
    }

    /**
     * Performs no checks, so any member may be null after read and before write.
     */
    public void validate()
      throws TException
    {
    }

    public void read(TProtocol iprot_)
      throws TException
    {
      // Fields may arrive in any order or be absent, and the loop ends only at the STOP marker. A
      // field whose id or type does not match is skipped, so an unfamiliar field layout does not
      // stop decoding.
      while (true)
      {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP)
          break;
        switch (field_.id)
        {
        case 1:
          if (field_.type == TType.I64)
            this.id = iprot_.readI64();
          else
            TProtocolUtil.skip(iprot_, field_.type);
          break;
        case 2:
          if (field_.type == TType.STRUCT)
          {
            // A fresh ticket is built for each field 2 that arrives, so a repeated field replaces
            // the earlier ticket rather than merging with it.
            this.ticket = new TTicket();
            this.ticket.read(iprot_);
          }
          else
          {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 3:
          if (field_.type == TType.I64)
            this.orderAt = iprot_.readI64();
          else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        // An unknown status code, say 7, makes findByValue return null, so the order ends up with
        // no status and write then leaves field 4 out.
        case 4:
          if (field_.type == TType.I32)
            this.status = TTkOrderStatus.findByValue(iprot_.readI32());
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
      // Null members are not written at all, so a reader sees them as absent rather than as zero.
      if (this.id != null)
      {
        oprot_.writeFieldBegin(_META[0]);
        oprot_.writeI64(this.id.longValue());
        oprot_.writeFieldEnd();
      }
      if (this.ticket != null)
      {
        oprot_.writeFieldBegin(_META[1]);
        this.ticket.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (this.orderAt != null)
      {
        oprot_.writeFieldBegin(_META[2]);
        oprot_.writeI64(this.orderAt.longValue());
        oprot_.writeFieldEnd();
      }
      if (this.status != null)
      {
        oprot_.writeFieldBegin(_META[3]);
        oprot_.writeI32(this.status.getValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
    }

    /**
     * Java serialization hook that decodes the whole object from the Thrift binary form instead of
     * default field data. A TException is rethrown as an IOException that keeps only its message.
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
     * Mirrors readObject, so the serialized bytes are exactly what write produces with a binary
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
