/*
 * Declares a two-call notice service and a synchronous client that performs each call over one
 * Thrift protocol. Each Client method opens a call named after itself and writes its non-null
 * arguments using the matching row of _META. It closes them with a stop field and then scans the
 * reply, where field 0 is the result and field 1 a TAppException. getApp returns a TApp for a
 * device type, version string and app id, and read returns a TNotice for an app id.
 */
package com.belnevia.msc.openapi.sysnotice;

import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TDeviceType;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public class SysNotice {
  public static interface Iface {
   
    /* 取最新版本信息 */
    public TApp getApp(TDeviceType type, String curVersion, String appId) throws TException, TAppException;
    
    /* 取应用内通知 */
    public TNotice read(String appId) throws TException, TAppException;
    
  }

  public static interface AsyncIface {
   
    /* 取最新版本信息 */
    public Future<TApp> getApp(TDeviceType type, String curVersion, String appId, AsyncMethodCallback<TApp> resultHandler) throws TException;
    
    /* 取应用内通知 */
    public Future<TNotice> read(String appId, AsyncMethodCallback<TNotice> resultHandler) throws TException;
    
  }

  public static class Client extends TServiceClient implements Iface {
    public Client(TProtocol prot)
    {
      super(prot, prot);
    }

    /**
     * A null argument is not written, so the server sees that field as absent. For example,
     * getApp(null, "1.0", id) sends only fields 2 and 3.
     */
    public TApp getApp(TDeviceType type, String curVersion, String appId) throws TException, TAppException
    {
      sendBegin("getApp");
      if (type != null) {
        oprot_.writeFieldBegin(_META[0][0]);
        // The device type goes on the wire as its int value, matching type 8 (i32) in _META[0][0].
        oprot_.writeI32(type.getValue());
        oprot_.writeFieldEnd();
      }
      if (curVersion != null) {
        oprot_.writeFieldBegin(_META[0][1]);
        oprot_.writeString(curVersion);
        oprot_.writeFieldEnd();
      }
      if (appId != null) {
        oprot_.writeFieldBegin(_META[0][2]);
        oprot_.writeString(appId);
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
          // Id 0 holding a struct is the result and returns at once. Id 1 holds the declared
          // exception, which is read and thrown. Anything else is skipped.
          case 0:
            if (field_.type == 12) {
              TApp ret_ = new TApp();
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
      // Reached only when the reply ends without a result or exception field, and then the caller
      // gets null.
      receiveEnd();
      return null;
    }
    
    /**
     * Same exchange as getApp, with one app id argument taken from _META[1][0] and a TNotice as
     * the result.
     */
    public TNotice read(String appId) throws TException, TAppException
    {
      sendBegin("read");
      if (appId != null) {
        oprot_.writeFieldBegin(_META[1][0]);
        oprot_.writeString(appId);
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
            if (field_.type == 12) {
              TNotice ret_ = new TNotice();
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
      receiveEnd();
      return null;
    }
    
  }


  /**
   * Argument headers, one row per method. Row 0 is getApp (i32 id 1, string id 2, string id 3) and
   * row 1 is read (string id 1).
   */
  public static TField[][] _META = new TField[][] {
    new TField[] {
      new TField((byte)8, (short)1),
      new TField((byte)11, (short)2),
      new TField((byte)11, (short)3)
    },
    new TField[] {
      new TField((byte)11, (short)1)
    },
  };

}
