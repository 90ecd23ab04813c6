/*
 * Client-side stubs for a remote relation service, spoken over Thrift. Iface lists the blocking
 * calls and AsyncIface the callback-based ones, and Client implements Iface on one TProtocol. Each
 * Client method writes its non-null arguments as fields described by one row of _META, then ends
 * the request. It then reads response fields until STOP: field 0 carries the result, field 1 a
 * TAppException that is rethrown, and any other field is skipped. All calls on one Client take
 * turns on the same protocol.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TAppException;

import java.util.List;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TRelationService {
    /**
     * Request argument descriptors, one row per Client method in the order changeRelation,
     * mchangeRelation, getRelationUsers. Each entry pairs a wire type code with a field id, and
     * ids run from 1 in parameter order, so getRelationUsers sends cursor as id 3 and size as id
     * 4. Read loops like the ones in this package check the type code before reading, so it has to
     * match the write call that follows it.
     */
    public static TField[][] _META = {{new TField((byte) 10, (short) 1),new TField((byte) 8, (short) 2),}
    ,{new TField((byte) 15, (short) 1),new TField((byte) 8, (short) 2),}
    ,{new TField((byte) 10, (short) 1),new TField((byte) 8, (short) 2),new TField((byte) 10, (short) 3),new TField((byte) 8, (short) 4),}
    };
    
    /**
     * Blocking form of the service: a call returns the result, throws TAppException for an
     * application error sent back in the response, or throws TException when the protocol or
     * transport fails.
     */
    public interface Iface {
        Integer changeRelation(Long userId, TRelationAction action) throws TAppException, TException;
        
        void mchangeRelation(List<Long> userIds, TRelationAction action) throws TAppException, TException;
        
        TUserPage getRelationUsers(Long userId, TRelationType relationType, Long cursor, Integer size) throws TAppException, TException;
        
    }
    
    /**
     * Same arguments as Iface, plus a handler for the result; each call also returns a Future for
     * it.
     */
    public interface AsyncIface {
        Future<Integer> changeRelation(Long userId, TRelationAction action, AsyncMethodCallback<Integer> resultHandler) throws TException;
        
        Future<Void> mchangeRelation(List<Long> userIds, TRelationAction action, AsyncMethodCallback<Void> resultHandler) throws TException;
        
        Future<TUserPage> getRelationUsers(Long userId, TRelationType relationType, Long cursor, Integer size, AsyncMethodCallback<TUserPage> resultHandler) throws TException;
        
    }
    
    public static class Client extends TServiceClient implements Iface {
        /**
         * One protocol serves as both input and output, so a request and its response share one
         * transport.
         */
        public Client(TProtocol prot) {
            super(prot, prot);
        }
        
        public Integer changeRelation(Long userId, TRelationAction action) throws TAppException, TException
        {
            // Arguments are written as fields between sendBegin and sendEnd. A null argument is
            // left out entirely rather than sent as a default.
            sendBegin("changeRelation");
            if (userId != null) {
                oprot_.writeFieldBegin(_META[0][0]);
                oprot_.writeI64(userId);
                oprot_.writeFieldEnd();
            }
            if (action != null) {
                oprot_.writeFieldBegin(_META[0][1]);
                // The enum goes on the wire as the integer from getValue.
                oprot_.writeI32(action.getValue());
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            
            // Reads response fields until STOP. The first field 0 of the right type returns the
            // count at once, and a struct in field 1 is read as a TAppException and thrown.
            receiveBegin();
            while (true)
            {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) { 
                    break;
                }
                switch (field_.id)
                {
                    case 0: 
                        if (field_.type == TType.I32) {
                            return iprot_.readI32();
                        } else { 
                            TProtocolUtil.skip(iprot_, field_.type);
                        }
                        break;
                    case 1: 
                        if (field_.type == TType.STRUCT) {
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
            // Reached only when no usable field 0 or field 1 arrived, for example when field 0 had
            // the wrong type and was skipped; the caller then gets null.
            receiveEnd();
            return null;
        }
        
        public void mchangeRelation(List<Long> userIds, TRelationAction action) throws TAppException, TException
        {
            sendBegin("mchangeRelation");
            if (userIds != null) {
                oprot_.writeFieldBegin(_META[1][0]);
                // The list header carries the element type and userIds.size(). For ids [7, 9] it
                // announces 2 elements, followed by two 64-bit values.
                oprot_.writeListBegin(new TList(TType.I64, userIds.size()));
                // Each Long is unboxed, so a null element throws NullPointerException after the
                // field and list headers are already written.
                for (long _iter59 : userIds) {
                    oprot_.writeI64(_iter59);
                }
                oprot_.writeListEnd();
                oprot_.writeFieldEnd();
            }
            if (action != null) {
                oprot_.writeFieldBegin(_META[1][1]);
                oprot_.writeI32(action.getValue());
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            
            // This call has no result field: only field 1 is recognised, as a TAppException, and a
            // STOP without it means success.
            receiveBegin();
            while (true)
            {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) { 
                    break;
                }
                switch (field_.id)
                {
                    case 1: 
                        if (field_.type == TType.STRUCT) {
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
            return;
        }
        
        public TUserPage getRelationUsers(Long userId, TRelationType relationType, Long cursor, Integer size) throws TAppException, TException
        {
            // All four arguments are optional on the wire; each is sent only when non-null, with
            // ids 1 to 4 taken from _META[2].
            sendBegin("getRelationUsers");
            if (userId != null) {
                oprot_.writeFieldBegin(_META[2][0]);
                oprot_.writeI64(userId);
                oprot_.writeFieldEnd();
            }
            if (relationType != null) {
                oprot_.writeFieldBegin(_META[2][1]);
                oprot_.writeI32(relationType.getValue());
                oprot_.writeFieldEnd();
            }
            if (cursor != null) {
                oprot_.writeFieldBegin(_META[2][2]);
                oprot_.writeI64(cursor);
                oprot_.writeFieldEnd();
            }
            if (size != null) {
                oprot_.writeFieldBegin(_META[2][3]);
                oprot_.writeI32(size);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            
            receiveBegin();
            while (true)
            {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) { 
                    break;
                }
                switch (field_.id)
                {
                    // A struct in field 0 is decoded into a fresh TUserPage and returned. If STOP
                    // comes without field 0 or 1, the method returns null.
                    case 0: 
                        if (field_.type == TType.STRUCT) {
                            TUserPage ret_ = new TUserPage();
                            ret_.read(iprot_);
                            return ret_;
                        } else { 
                            TProtocolUtil.skip(iprot_, field_.type);
                        }
                        break;
                    case 1: 
                        if (field_.type == TType.STRUCT) {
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
    
}
