/*
 * Declares a ticket service with two calls, one fetching a TTicket by id and one placing an order
 * that returns a string. It also provides a synchronous client that performs them over one Thrift
 * protocol. Each client method opens a call by name, writes the id as i64 field 1 when it is
 * non-null, and closes the arguments with a stop field. It then scans the reply, where field 0
 * carries the result and field 1 a TAppException.
 */
package com.belnevia.msc.openapi.ticket;

import com.belnevia.msc.openapi.type.TAppException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public class TTicketService {
  public static interface Iface {
    
    //钱包
   
    /* 获取票据 */
    public TTicket getTicket(Long id) throws TException, TAppException;
    
    //动作
   
    /* 下单 */
    public String order(Long id) throws TException, TAppException;
    
  }

  public static interface AsyncIface {
    
    //钱包
   
    /* 获取票据 */
    public Future<TTicket> getTicket(Long id, AsyncMethodCallback<TTicket> resultHandler) throws TException;
    
    //动作
   
    /* 下单 */
    public Future<String> order(Long id, AsyncMethodCallback<String> resultHandler) throws TException;
    
  }

  public static class Client extends TServiceClient implements Iface {
    public Client(TProtocol prot)
    {
      super(prot, prot);
    }
    //钱包
    
    public TTicket getTicket(Long id) throws TException, TAppException
    {
      sendBegin("getTicket");
      // A null id is not written, so the request carries an empty argument struct.
      if (id != null) {
        oprot_.writeFieldBegin(_META[0][0]);
        oprot_.writeI64(id);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      
      receiveBegin();
      TField field_;
      while (true) {
        field_ = iprot_.readFieldBegin();
        if (field_.type == 0) { 
          break;
        }
        switch (field_.id)
        {
          // Field 0 must be a struct (type 12) to be read as the ticket; any other type is
          // skipped.
          case 0:
            if (field_.type == 12) {
              TTicket ret_ = new TTicket();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == 12) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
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
      // Reached only when neither a result nor an exception arrived, so the caller gets null.
      receiveEnd();
      return null;
    }
    //动作
    
    public String order(Long id) throws TException, TAppException
    {
      sendBegin("order");
      if (id != null) {
        oprot_.writeFieldBegin(_META[1][0]);
        oprot_.writeI64(id);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      
      receiveBegin();
      TField field_;
      while (true) {
        field_ = iprot_.readFieldBegin();
        if (field_.type == 0) { 
          break;
        }
        switch (field_.id)
        {
          case 0:
            // The order result is a plain string (type 11) returned directly, unlike getTicket's
            // struct.
            if (field_.type == 11) {
              return iprot_.readString();
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          // Field 1 is read as a TAppException and thrown to the caller.
          case 1:
            if (field_.type == 12) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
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
      receiveEnd();
      return null;
    }
    
  }


  /**
   * One argument header per method: row 0 for getTicket and row 1 for order, both i64 with id 1.
   */
  public static TField[][] _META = new TField[][] {
    new TField[] {
      new TField((byte)10, (short)1)
    },
    new TField[] {
      new TField((byte)10, (short)1)
    },
  };

}
