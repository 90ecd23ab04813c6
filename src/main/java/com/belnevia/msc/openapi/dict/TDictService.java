/*
 * Defines the dictionary service contract in two forms, a blocking one (Iface) and a
 * callback-based one (AsyncIface), plus a blocking Client that implements Iface over a Thrift
 * protocol. Each Client method starts a call message named after the method and writes its
 * non-null arguments as numbered fields. It then reads the reply struct: field 0 carries the
 * result, field 1 carries a TAppException that is thrown, and reaching the stop marker without
 * either gives null. Field ids and types come from _META, indexed by method order. A single
 * protocol serves both directions, so each send must be followed by its own receive before another
 * call starts.
 */
package com.belnevia.msc.openapi.dict;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TLocation;
import com.belnevia.msc.openapi.type.TTriple;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public class TDictService {

  /**
   * Has one row per method, in Iface order: 0 getDict, 1 getItems, 2 getDomains (no arguments), 3
   * getSchool, 4 getNearestSchool, 5 getNearestSchools, 6 getNearestCity, 7 getBankCard. Type
   * codes are 11 for string, 10 for i64 and 12 for struct.
   */
  public static TField[][] _META = {
      { new TField((byte) 11, 1), new TField((byte) 10, 2) },
      { new TField((byte) 11, 1), new TField((byte) 11, 2) },
      new TField[0],
      { new TField((byte) 11, 1), new TField((byte) 10, 2) },
      { new TField((byte) 12, 1) },
      { new TField((byte) 12, 1) },
      { new TField((byte) 12, 1) },
      { new TField((byte) 11, 1) } };

  /**
   * getDomains is the only method here that does not declare TAppException, which matches its
   * Client reply reader having no case for field 1.
   */
  public interface Iface {
    public TDict getDict(String key, Long ts) throws TAppException, TException;

    public List<TItem> getItems(String key, String parentKey) throws TAppException,
        TException;

    public List<TDomain> getDomains() throws TException;

    public TSchool getSchool(String code, Long ts) throws TAppException, TException;

    public TSchool getNearestSchool(TLocation location) throws TAppException,
        TException;

    public List<TSchool> getNearestSchools(TLocation location) throws TAppException,
        TException;

    public TItem getNearestCity(TLocation location) throws TAppException, TException;

    public TTriple getBankCard(String card) throws TAppException, TException;
  }

  /**
   * Mirrors Iface, adding an AsyncMethodCallback parameter and a Future return to each operation.
   * Only TException is declared, so TAppException is not part of these signatures.
   */
  public interface AsyncIface {
    public Future<TDict> getDict(String key, Long ts, AsyncMethodCallback<TDict> resultHandler)
        throws TException;

    public Future<List<TItem>> getItems(String key, String parentKey,
        AsyncMethodCallback<List<TItem>> resultHandler) throws TException;

    public Future<List<TDomain>> getDomains(
        AsyncMethodCallback<List<TDomain>> resultHandler) throws TException;

    public Future<TSchool> getSchool(String code, Long ts,
        AsyncMethodCallback<TSchool> resultHandler) throws TException;

    public Future<TSchool> getNearestSchool(TLocation location,
        AsyncMethodCallback<TSchool> resultHandler) throws TException;

    public Future<List<TSchool>> getNearestSchools(TLocation location,
        AsyncMethodCallback<List<TSchool>> resultHandler) throws TException;

    public Future<TItem> getNearestCity(TLocation location,
        AsyncMethodCallback<TItem> resultHandler) throws TException;

    public Future<TTriple> getBankCard(String card, AsyncMethodCallback<TTriple> resultHandler)
        throws TException;
  }

  static public class Client extends TServiceClient implements Iface {
    /**
     * The same protocol is passed as both input and output, so a request and its reply share one
     * transport and calls must not interleave.
     */
    public Client(TProtocol prot) {
      super(prot, prot);
    }

    /**
     * Sends key as field 1 and ts as field 2, each only when non-null, so the server sees a null
     * argument as an absent field. Example: a reply whose field 0 has type 12 is decoded as a
     * TDict and returned at once.
     */
    public TDict getDict(String key, Long ts) throws TAppException, TException {
      sendBegin("getDict");
      if (key != null) {
        oprot_.writeFieldBegin(TDictService._META[0][0]);
        oprot_.writeString(key);
        oprot_.writeFieldEnd();
      }
      if (ts != null) {
        oprot_.writeFieldBegin(TDictService._META[0][1]);
        oprot_.writeI64(ts.longValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      // Reads reply fields until one of them decides the outcome. A result returns, and an
      // exception is thrown, from inside the loop; only skipped fields reach readFieldEnd.
      receiveBegin();
      TDict ret_;
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        // A stop marker with no result or exception field before it means the reply carried
        // neither, so receiveEnd is called and null is returned.
        if (field_.type == 0) {
          receiveEnd();
          return null;
        }
        switch (field_.id) {
        case 0:
          if (field_.type == 12) {
            ret_ = new TDict();
            ret_.read(iprot_);
            return ret_;
          } else {
            // A field 0 of any type other than struct is skipped, and the loop moves on to the
            // next field.
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 1:
          if (field_.type == 12) {
            // Field 1 is decoded into a fresh TAppException and thrown to the caller instead of
            // returning.
            TAppException ex;
            ex = new TAppException();
            ex.read(iprot_);
            throw ex;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
    }

    /**
     * Sends key and parentKey as string fields 1 and 2. The result list is built in a new
     * ArrayList sized from the declared count; for example, a declared size of 3 gives three TItem
     * reads before readListEnd.
     */
    public List<TItem> getItems(String key, String parentKey) throws TAppException,
        TException {
      sendBegin("getItems");
      if (key != null) {
        oprot_.writeFieldBegin(TDictService._META[1][0]);
        oprot_.writeString(key);
        oprot_.writeFieldEnd();
      }
      if (parentKey != null) {
        oprot_.writeFieldBegin(TDictService._META[1][1]);
        oprot_.writeString(parentKey);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      List<TItem> ret_;
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == 0) {
          receiveEnd();
          return null;
        }
        switch (field_.id) {
        case 0:
          if (field_.type == 15) {
            TList _list21 = iprot_.readListBegin();
            ret_ = new ArrayList<TItem>(_list21.size);
            for (int _i22 = 0; _i22 < _list21.size; ++_i22) {
              TItem _elem23;
              _elem23 = new TItem();
              _elem23.read(iprot_);
              ret_.add(_elem23);
            }
            iprot_.readListEnd();
            return ret_;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 1:
          if (field_.type == 12) {
            TAppException ex;
            ex = new TAppException();
            ex.read(iprot_);
            throw ex;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
    }

    /**
     * The argument struct is empty, so only the stop marker is written. The reply reader has no
     * case for field 1, so such a field falls to the default skip and the call can then end with
     * null at the stop.
     */
    public List<TDomain> getDomains() throws TException {
      sendBegin("getDomains");
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      List<TDomain> ret_;
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == 0) {
          receiveEnd();
          return null;
        }
        switch (field_.id) {
        case 0:
          if (field_.type == 15) {
            TList _list24 = iprot_.readListBegin();
            // Decodes each list element as a TDomain, in wire order.
            ret_ = new ArrayList<TDomain>(_list24.size);
            for (int _i25 = 0; _i25 < _list24.size; ++_i25) {
              TDomain _elem26;
              _elem26 = new TDomain();
              _elem26.read(iprot_);
              ret_.add(_elem26);
            }
            iprot_.readListEnd();
            return ret_;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
    }

    /**
     * Has the same shape as getDict, sending code in place of key and returning a TSchool decoded
     * from field 0.
     */
    public TSchool getSchool(String code, Long ts) throws TAppException, TException {
      sendBegin("getSchool");
      if (code != null) {
        oprot_.writeFieldBegin(TDictService._META[3][0]);
        oprot_.writeString(code);
        oprot_.writeFieldEnd();
      }
      if (ts != null) {
        oprot_.writeFieldBegin(TDictService._META[3][1]);
        oprot_.writeI64(ts.longValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      TSchool ret_;
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == 0) {
          receiveEnd();
          return null;
        }
        switch (field_.id) {
        case 0:
          if (field_.type == 12) {
            ret_ = new TSchool();
            ret_.read(iprot_);
            return ret_;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 1:
          if (field_.type == 12) {
            TAppException ex;
            ex = new TAppException();
            ex.read(iprot_);
            throw ex;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
    }

    /**
     * When location is non-null, it is written as nested struct field 1 by calling location.write
     * between writeFieldBegin and writeFieldEnd. A null location sends an empty argument struct.
     */
    public TSchool getNearestSchool(TLocation location) throws TAppException, TException {
      sendBegin("getNearestSchool");
      if (location != null) {
        oprot_.writeFieldBegin(TDictService._META[4][0]);
        location.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      TSchool ret_;
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == 0) {
          receiveEnd();
          return null;
        }
        switch (field_.id) {
        case 0:
          if (field_.type == 12) {
            ret_ = new TSchool();
            ret_.read(iprot_);
            return ret_;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 1:
          if (field_.type == 12) {
            TAppException ex;
            ex = new TAppException();
            ex.read(iprot_);
            throw ex;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
    }

    /**
     * Sends location like getNearestSchool, but expects field 0 as a list of TSchool, each decoded
     * in order into an ArrayList sized from the declared count.
     */
    public List<TSchool> getNearestSchools(TLocation location) throws TAppException,
        TException {
      sendBegin("getNearestSchools");
      if (location != null) {
        oprot_.writeFieldBegin(TDictService._META[5][0]);
        location.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      List<TSchool> ret_;
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == 0) {
          receiveEnd();
          return null;
        }
        switch (field_.id) {
        case 0:
          if (field_.type == 15) {
            TList _list27 = iprot_.readListBegin();
            ret_ = new ArrayList<TSchool>(_list27.size);
            for (int _i28 = 0; _i28 < _list27.size; ++_i28) {
              TSchool _elem29;
              _elem29 = new TSchool();
              _elem29.read(iprot_);
              ret_.add(_elem29);
            }
            iprot_.readListEnd();
            return ret_;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 1:
          if (field_.type == 12) {
            TAppException ex;
            ex = new TAppException();
            ex.read(iprot_);
            throw ex;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
    }

    /**
     * Sends location as struct field 1 and expects a single TItem in field 0, not a list.
     */
    public TItem getNearestCity(TLocation location) throws TAppException, TException {
      sendBegin("getNearestCity");
      if (location != null) {
        oprot_.writeFieldBegin(TDictService._META[6][0]);
        location.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      TItem ret_;
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == 0) {
          receiveEnd();
          return null;
        }
        switch (field_.id) {
        case 0:
          if (field_.type == 12) {
            ret_ = new TItem();
            ret_.read(iprot_);
            return ret_;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 1:
          if (field_.type == 12) {
            TAppException ex;
            ex = new TAppException();
            ex.read(iprot_);
            throw ex;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
    }

    /**
     * Sends card as string field 1 when non-null. The result is decoded as a TTriple, and a field
     * 1 reply is thrown as TAppException.
     */
    public TTriple getBankCard(String card) throws TAppException, TException {
      sendBegin("getBankCard");
      if (card != null) {
        oprot_.writeFieldBegin(TDictService._META[7][0]);
        oprot_.writeString(card);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      TTriple ret_;
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == 0) {
          receiveEnd();
          return null;
        }
        switch (field_.id) {
        case 0:
          if (field_.type == 12) {
            ret_ = new TTriple();
            ret_.read(iprot_);
            return ret_;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 1:
          if (field_.type == 12) {
            TAppException ex;
            ex = new TAppException();
            ex.read(iprot_);
            throw ex;
          } else {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
    }
  }

}
