/*
 * Client side of a Thrift RPC service for visit records. Iface lists the blocking calls,
 * AsyncIface their callback-and-Future variants, and Client implements Iface over one TProtocol.
 * Each Client method writes its non-null arguments as numbered fields between sendBegin and
 * sendEnd, then reads the reply field by field between receiveBegin and receiveEnd. Argument field
 * headers come from the shared static _META table, with one row per method, so a method's row
 * index and column positions must match its parameter order. In every reply, field 0 carries the
 * result and field 1 a TAppException.
 */
package com.belnevia.msc.openapi.crm;

import com.belnevia.msc.openapi.type.TAppException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TVisitService {

    /**
     * Blocking contract: each call returns once its reply has been read. TAppException is the
     * error decoded from reply field 1, while TException covers protocol or transport failures.
     */
    public interface Iface {
        
        public void updateVisit(TVisit visit) throws  TAppException,  TException;
        public TVisit getVisit(Long visitId) throws  TAppException,  TException;
        public TVisitPage queryVisits(Long cursor, Integer size, TVisitQuery query) throws  TAppException,  TException;
        public TVisitPage getVisits(Long cursor, Integer size) throws  TAppException,  TException;
        public TVisitPage getVisitsByCustomer(Long customerId, Long cursor, Integer size) throws  TAppException,  TException;
    }

    /**
     * Non-blocking counterparts of Iface take the same arguments plus an AsyncMethodCallback. Each
     * Future type matches the Iface return type, with Void used for updateVisit.
     */
    public interface AsyncIface {
        
        public Future<Void> updateVisit(TVisit visit,  AsyncMethodCallback<Void> resultHandler) throws  TException;
        public Future<TVisit> getVisit(Long visitId,  AsyncMethodCallback<TVisit> resultHandler) throws  TException;
        public Future<TVisitPage> queryVisits(Long cursor,  Integer size,  TVisitQuery query,  AsyncMethodCallback<TVisitPage> resultHandler) throws  TException;
        public Future<TVisitPage> getVisits(Long cursor,  Integer size,  AsyncMethodCallback<TVisitPage> resultHandler) throws  TException;
        public Future<TVisitPage> getVisitsByCustomer(Long customerId,  Long cursor,  Integer size,  AsyncMethodCallback<TVisitPage> resultHandler) throws  TException;
    }

    /**
     * Each method sends its whole request and reads its reply before returning, so calls on one
     * instance run one after another over the same protocol.
     */
    public static class Client extends TServiceClient implements Iface {
        public Client(TProtocol prot)
        {
                // The same protocol object is passed as both input and output, so iprot_ and
                // oprot_ refer to one stream.
                super(prot, prot);
        }



        /**
         * Writes the visit as struct field 1 from _META row 4. The reply only matters when it
         * carries a TAppException; otherwise the method returns normally after the STOP field.
         */
        public void updateVisit(TVisit visit) throws  TAppException,  TException
        {
            sendBegin("updateVisit");
            // A null visit writes no field at all, and the request then holds only the stop
            // marker.
            if (visit != null)
                {
                // writeFieldBegin puts the header's field id and type before the value, and that
                // type must agree with the write call that follows, STRUCT here.
                oprot_.writeFieldBegin(_META[4][0]);
                visit.write( oprot_);
                oprot_.writeFieldEnd();
            }

            // The STOP marker ends the argument struct, so it has to follow the last field and
            // come before sendEnd.
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            // Reads reply fields until STOP. Unknown ids, and fields whose type doesn't match, are
            // passed to TProtocolUtil.skip so that the stream stays aligned on the next field
            // header.
            while (true)
              {
                TField ___field = iprot_.readFieldBegin();
                if (___field.type == TType.STOP) { break; }
                switch(___field.id)
                {
                    // Field 1 of type STRUCT is decoded into a TAppException and thrown from
                    // inside the loop.
                    case 1:
                      if (___field.type == TType.STRUCT) {
                          TAppException ex = new TAppException();
                          ex.read(iprot_);
                          throw ex;
                      } else { 
                        TProtocolUtil.skip(iprot_, ___field.type);
                      }
                    break;

                  default:
                    TProtocolUtil.skip(iprot_, ___field.type);
                }
                iprot_.readFieldEnd();
              }
              receiveEnd();
            return;
        }

        /**
         * Sends visitId as i64 field 1 from _META row 0. For example, getVisit(42L) writes one i64
         * field with id 1 and value 42, then STOP.
         */
        public TVisit getVisit(Long visitId) throws  TAppException,  TException
        {
            sendBegin("getVisit");
            if (visitId != null)
                {
                oprot_.writeFieldBegin(_META[0][0]);
                oprot_.writeI64(visitId);
                oprot_.writeFieldEnd();
            }

            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true)
              {
                TField ___field = iprot_.readFieldBegin();
                if (___field.type == TType.STOP) { break; }
                switch(___field.id)
                {
                 // Field 0 holds the result struct, which is read and returned at once, so any
                 // later reply fields are not consumed here.
                 case 0:
                  if (___field.type == TType.STRUCT) {
                      TVisit ret = new TVisit();
                      ret.read( iprot_);
                      return ret;
                    } else {
                      TProtocolUtil.skip(iprot_, ___field.type);
                    }
                  break;
                  case 1:
                    if (___field.type == TType.STRUCT) {
                      TAppException ex = new TAppException();
                      ex.read(iprot_);
                      throw ex;
                  } else { 
                    TProtocolUtil.skip(iprot_, ___field.type);
                  }
                  break;

              default:
                  TProtocolUtil.skip(iprot_, ___field.type);
              }
              iprot_.readFieldEnd();
            }
            receiveEnd();
            // Reached only when the reply ends without a usable field 0, for example a reply
            // holding just STOP, so callers must handle a null TVisit.
            return null;
        }

        /**
         * Row 1 of _META maps cursor to i64 field 1, size to i32 field 2 and query to struct field
         * 3. Each null argument is left out on its own, so queryVisits(null, 20, q) writes only
         * fields 2 and 3.
         */
        public TVisitPage queryVisits(Long cursor, Integer size, TVisitQuery query) throws  TAppException,  TException
        {
            sendBegin("queryVisits");
            if (cursor != null)
                {
                oprot_.writeFieldBegin(_META[1][0]);
                oprot_.writeI64(cursor);
                oprot_.writeFieldEnd();
            }

            if (size != null)
                {
                oprot_.writeFieldBegin(_META[1][1]);
                oprot_.writeI32(size);
                oprot_.writeFieldEnd();
            }

            if (query != null)
                {
                oprot_.writeFieldBegin(_META[1][2]);
                query.write( oprot_);
                oprot_.writeFieldEnd();
            }

            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true)
              {
                TField ___field = iprot_.readFieldBegin();
                if (___field.type == TType.STOP) { break; }
                switch(___field.id)
                {
                 case 0:
                  if (___field.type == TType.STRUCT) {
                      TVisitPage ret = new TVisitPage();
                      ret.read( iprot_);
                      return ret;
                    } else {
                      TProtocolUtil.skip(iprot_, ___field.type);
                    }
                  break;
                  case 1:
                    if (___field.type == TType.STRUCT) {
                      TAppException ex = new TAppException();
                      ex.read(iprot_);
                      throw ex;
                  } else { 
                    TProtocolUtil.skip(iprot_, ___field.type);
                  }
                  break;

              default:
                  TProtocolUtil.skip(iprot_, ___field.type);
              }
              iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Uses the same paging fields as queryVisits without the query struct, taken from _META
         * row 2, and follows the same reply handling, including the null return.
         */
        public TVisitPage getVisits(Long cursor, Integer size) throws  TAppException,  TException
        {
            sendBegin("getVisits");
            if (cursor != null)
                {
                oprot_.writeFieldBegin(_META[2][0]);
                oprot_.writeI64(cursor);
                oprot_.writeFieldEnd();
            }

            if (size != null)
                {
                oprot_.writeFieldBegin(_META[2][1]);
                oprot_.writeI32(size);
                oprot_.writeFieldEnd();
            }

            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true)
              {
                TField ___field = iprot_.readFieldBegin();
                if (___field.type == TType.STOP) { break; }
                switch(___field.id)
                {
                 case 0:
                  if (___field.type == TType.STRUCT) {
                      TVisitPage ret = new TVisitPage();
                      ret.read( iprot_);
                      return ret;
                    } else {
                      TProtocolUtil.skip(iprot_, ___field.type);
                    }
                  break;
                  case 1:
                    if (___field.type == TType.STRUCT) {
                      TAppException ex = new TAppException();
                      ex.read(iprot_);
                      throw ex;
                  } else { 
                    TProtocolUtil.skip(iprot_, ___field.type);
                  }
                  break;

              default:
                  TProtocolUtil.skip(iprot_, ___field.type);
              }
              iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Uses _META row 3, where customerId and cursor are both i64 (fields 1 and 2) and size is
         * i32 field 3. Swapping the customerId and cursor arguments still compiles and is not
         * caught here.
         */
        public TVisitPage getVisitsByCustomer(Long customerId, Long cursor, Integer size) throws  TAppException,  TException
        {
            sendBegin("getVisitsByCustomer");
            if (customerId != null)
                {
                oprot_.writeFieldBegin(_META[3][0]);
                oprot_.writeI64(customerId);
                oprot_.writeFieldEnd();
            }

            if (cursor != null)
                {
                oprot_.writeFieldBegin(_META[3][1]);
                oprot_.writeI64(cursor);
                oprot_.writeFieldEnd();
            }

            if (size != null)
                {
                oprot_.writeFieldBegin(_META[3][2]);
                oprot_.writeI32(size);
                oprot_.writeFieldEnd();
            }

            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            while (true)
              {
                TField ___field = iprot_.readFieldBegin();
                if (___field.type == TType.STOP) { break; }
                switch(___field.id)
                {
                 case 0:
                  if (___field.type == TType.STRUCT) {
                      TVisitPage ret = new TVisitPage();
                      ret.read( iprot_);
                      return ret;
                    } else {
                      TProtocolUtil.skip(iprot_, ___field.type);
                    }
                  break;
                  case 1:
                    if (___field.type == TType.STRUCT) {
                      TAppException ex = new TAppException();
                      ex.read(iprot_);
                      throw ex;
                  } else { 
                    TProtocolUtil.skip(iprot_, ___field.type);
                  }
                  break;

              default:
                  TProtocolUtil.skip(iprot_, ___field.type);
              }
              iprot_.readFieldEnd();
            }
            receiveEnd();
            // As in getVisit, null comes back when no field 0 struct arrived before STOP.
            return null;
        }

    }

    /**
     * Argument field headers indexed as _META[row][position]: row 0 is getVisit, 1 queryVisits, 2
     * getVisits, 3 getVisitsByCustomer and 4 updateVisit. Rows do not follow the order of the
     * methods in Client, so a new method needs its own row and every index that points to it.
     */
    public static TField[][] _META = {
                    {new TField( TType.I64, (short) 1)},
                    {new TField( TType.I64, (short) 1),new TField( TType.I32, (short) 2),new TField( TType.STRUCT, (short) 3)},
                    {new TField( TType.I64, (short) 1),new TField( TType.I32, (short) 2)},
                    {new TField( TType.I64, (short) 1),new TField( TType.I64, (short) 2),new TField( TType.I32, (short) 3)},
                    {new TField( TType.STRUCT, (short) 1)},
    };
}
