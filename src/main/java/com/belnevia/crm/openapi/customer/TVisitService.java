/*
 * Declares the visit service's remote contract and a blocking client that sends each call as
 * numbered Thrift fields and decodes the reply. Each Client method takes its field descriptors
 * from its row of _META, writes only the non-null arguments and ends the request with a STOP
 * field. It then reads reply fields until STOP, treating field 0 as the return value and field 1
 * as a TAppException. The client uses one protocol object for both directions, and each call
 * writes its request and reads its reply before returning. AsyncIface declares the same operations
 * with a callback and a Future.
 */
package com.belnevia.crm.openapi.customer;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * 拜访相关的服务
 */
public class TVisitService {

    /**
     * Wire descriptors for every call's arguments, one row per operation in the order the comments
     * name, with field ids numbered from 1 in parameter order. Client methods index this table by
     * row and column, so changing a parameter's type or position here also changes what the
     * matching Client method puts on the wire. For example, row 4 makes getVisitsByCustomer send
     * cusId as field 1 (I64), cursor as field 2 (I64) and size as field 3 (I32).
     */
    public static TField[][] _META = new TField[][] {
        {new TField(TType.I64, (short)1)}, // getVisit
        {}, // getTodayVisits
        {}, // getGroupVisits
        {new TField(TType.I64, (short)1),new TField(TType.I32, (short)2)}, // getVisits
        {new TField(TType.I64, (short)1),new TField(TType.I64, (short)2),new TField(TType.I32, (short)3)}, // getVisitsByCustomer
        {new TField(TType.STRUCT, (short)1)}, // saveVisit
        {new TField(TType.I64, (short)1),new TField(TType.STRUCT, (short)2),new TField(TType.STRING, (short)3),new TField(TType.LIST, (short)4)}, // checkin
    };

    /**
     * Blocking contract that Client implements; every argument is a boxed type or a reference, so
     * any of them may be null, and a null argument is left out of the request.
     */
    public interface Iface {
        /** 
         * 获取指定拜访
         * 
         * @param visitId 拜访ID
         */
        public TVisit getVisit(Long visitId) throws TAppException,  org.apache.thrift.TException;
        /** 
         * 获取今天的拜访
         */
        public List<TVisit> getTodayVisits() throws TAppException,  org.apache.thrift.TException;
        /** 
         * 获取组拜访
         */
        public List<TVisitGroup> getGroupVisits() throws TAppException,  org.apache.thrift.TException;
        /** 
         * 获取拜访列表
         */
        public TVisitPage getVisits(Long cursor, Integer size) throws TAppException,  org.apache.thrift.TException;
        /** 
         * 获取客户的拜访列表
         * 
         * @param cusId 客户ID
         */
        public TVisitPage getVisitsByCustomer(Long cusId, Long cursor, Integer size) throws TAppException,  org.apache.thrift.TException;
        /** 
         * 修改拜访
         */
        public TVisit saveVisit(TVisit visit) throws TAppException,  org.apache.thrift.TException;
        /** 
         * 拜访签到
         * 
         * @param visitId 拜访id
         * @param location 当前定位
         * @param signature 签名
         * @param fileIds 拜访照片
         */
        public void checkin(Long visitId, TLocation location, String signature, List<Long> fileIds) throws TAppException,  org.apache.thrift.TException;
    }

    /**
     * Each method follows the same sequence: it frames the call with sendBegin and sendEnd, then
     * receiveBegin, then scans reply fields by id. Only field ids 0 and 1 mean anything; any other
     * id, or a known id with an unexpected type, is skipped so that unrecognised reply content
     * does not break decoding.
     */
    public static class Client extends org.apache.thrift.TServiceClient implements Iface {
    
        public Client(org.apache.thrift.protocol.TProtocol prot)
        {
            // The same protocol is passed as both input and output, so requests and replies share
            // one transport.
            super(prot, prot);
        }
    
        /**
         * For example, getVisit(42L) writes field 1 as I64 42, then STOP. It returns the TVisit if
         * reply field 0 is a struct, throws if field 1 is a struct, and returns null if neither
         * appears before STOP.
         */
        public TVisit getVisit(Long visitId) throws TAppException,  org.apache.thrift.TException
        {
            sendBegin("getVisit");
            // A null id writes no field at all, so the request carries only STOP, and the server
            // cannot tell this apart from a request that omitted the argument.
            if (visitId != null) {
               oprot_.writeFieldBegin(_META[0][0]);
               oprot_.writeI64(visitId);
               oprot_.writeFieldEnd();
            }
            // The STOP marker ends the argument struct; it is written in every case, even when no
            // argument was sent.
            oprot_.writeFieldStop();
            sendEnd();
    
            receiveBegin();
    
            org.apache.thrift.protocol.TField __field;
            // Reads one field header per pass; the loop ends only on STOP, on a returned result or
            // on a thrown exception.
            while (true) {
                __field = iprot_.readFieldBegin();
                if (__field.type == org.apache.thrift.protocol.TType.STOP) break;
    
                switch (__field.id) {
                    // Field 0 carries the return value; the method returns as soon as it is
                    // decoded, without looking at any later fields.
                    case 0:					
                        if (__field.type == TType.STRUCT) {
                            TVisit __result = new TVisit();
                            __result.read(iprot_);
                            return __result;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    // Field 1 carries the application error. It is decoded into a TAppException
                    // and thrown, so the caller gets the server's error through the checked
                    // exception.
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            TAppException __appException = new TAppException();
                            __appException.read(iprot_);
                            throw __appException;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    // Unknown ids are skipped by type, so the stream stays aligned with the next
                    // field header.
                    default:
                        TProtocolUtil.skip(iprot_, __field.type);
                        break;
                }
                // Closes the field that was skipped; the return and throw paths leave the method
                // before reaching this line.
                iprot_.readFieldEnd();
            }
            receiveEnd();
    
            // Reached only when STOP arrives with neither field 0 nor field 1, so null here means
            // the reply held no result.
            return null;
        }
    
        /**
         * Takes no arguments, so the request is just the method frame and a STOP field.
         */
        public List<TVisit> getTodayVisits() throws TAppException,  org.apache.thrift.TException
        {
            sendBegin("getTodayVisits");
    
            oprot_.writeFieldStop();
            sendEnd();
    
            receiveBegin();
    
            org.apache.thrift.protocol.TField __field;
            while (true) {
                __field = iprot_.readFieldBegin();
                if (__field.type == org.apache.thrift.protocol.TType.STOP) break;
    
                switch (__field.id) {
                    case 0:					
                        // The result list is read as a list header followed by that many TVisit
                        // structs; the header size is used to presize the ArrayList and to bound
                        // the loop.
                        if (__field.type == TType.LIST) {
                            org.apache.thrift.protocol.TList __result0 = iprot_.readListBegin();
                            // For a header of size 3, three TVisit objects are read in order and
                            // added to the list, so the list order is the wire order; a size of 0
                            // returns an empty list, not null.
                            List<TVisit> __result = new ArrayList<TVisit>(__result0.size);
                            for (int i0 = 0; i0 < __result0.size; ++i0)
                            {
                                 TVisit _result_ = new TVisit();
                                 _result_.read(iprot_);
                                __result.add(_result_);
                            }
                            iprot_.readListEnd();
                            return __result;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            TAppException __appException = new TAppException();
                            __appException.read(iprot_);
                            throw __appException;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, __field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
    
            return null;
        }
    
        /**
         * Decodes the same way as getTodayVisits, but each list element is read as a TVisitGroup.
         */
        public List<TVisitGroup> getGroupVisits() throws TAppException,  org.apache.thrift.TException
        {
            sendBegin("getGroupVisits");
    
            oprot_.writeFieldStop();
            sendEnd();
    
            receiveBegin();
    
            org.apache.thrift.protocol.TField __field;
            while (true) {
                __field = iprot_.readFieldBegin();
                if (__field.type == org.apache.thrift.protocol.TType.STOP) break;
    
                switch (__field.id) {
                    case 0:					
                        if (__field.type == TType.LIST) {
                            org.apache.thrift.protocol.TList __result0 = iprot_.readListBegin();
                            List<TVisitGroup> __result = new ArrayList<TVisitGroup>(__result0.size);
                            for (int i0 = 0; i0 < __result0.size; ++i0)
                            {
                                 TVisitGroup _result_ = new TVisitGroup();
                                 _result_.read(iprot_);
                                __result.add(_result_);
                            }
                            iprot_.readListEnd();
                            return __result;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            TAppException __appException = new TAppException();
                            __appException.read(iprot_);
                            throw __appException;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, __field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
    
            return null;
        }
    
        /**
         * Page request for the visit list. Each of cursor and size is sent only when non-null, so
         * getVisits(100L, null) writes only field 1 as I64 100, and the server decides what a
         * missing size means.
         */
        public TVisitPage getVisits(Long cursor, Integer size) throws TAppException,  org.apache.thrift.TException
        {
            sendBegin("getVisits");
            if (cursor != null) {
               oprot_.writeFieldBegin(_META[3][0]);
               oprot_.writeI64(cursor);
               oprot_.writeFieldEnd();
            }
            if (size != null) {
               oprot_.writeFieldBegin(_META[3][1]);
               // size is unboxed to an int and written as a 32-bit field, matching the I32 in
               // _META row 3.
               oprot_.writeI32(size);
               oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
    
            receiveBegin();
    
            org.apache.thrift.protocol.TField __field;
            while (true) {
                __field = iprot_.readFieldBegin();
                if (__field.type == org.apache.thrift.protocol.TType.STOP) break;
    
                switch (__field.id) {
                    case 0:					
                        if (__field.type == TType.STRUCT) {
                            TVisitPage __result = new TVisitPage();
                            __result.read(iprot_);
                            return __result;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            TAppException __appException = new TAppException();
                            __appException.read(iprot_);
                            throw __appException;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, __field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
    
            return null;
        }
    
        /**
         * Like getVisits, but with the customer id first, so the same cursor and size values sit
         * one field id higher (2 and 3 here, against 1 and 2 in getVisits).
         */
        public TVisitPage getVisitsByCustomer(Long cusId, Long cursor, Integer size) throws TAppException,  org.apache.thrift.TException
        {
            sendBegin("getVisitsByCustomer");
            if (cusId != null) {
               oprot_.writeFieldBegin(_META[4][0]);
               oprot_.writeI64(cusId);
               oprot_.writeFieldEnd();
            }
            // For example, getVisitsByCustomer(5L, null, 20) writes field 1 = 5 and field 3 = 20
            // and leaves out field 2.
            if (cursor != null) {
               oprot_.writeFieldBegin(_META[4][1]);
               oprot_.writeI64(cursor);
               oprot_.writeFieldEnd();
            }
            if (size != null) {
               oprot_.writeFieldBegin(_META[4][2]);
               oprot_.writeI32(size);
               oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
    
            receiveBegin();
    
            org.apache.thrift.protocol.TField __field;
            while (true) {
                __field = iprot_.readFieldBegin();
                if (__field.type == org.apache.thrift.protocol.TType.STOP) break;
    
                switch (__field.id) {
                    case 0:					
                        if (__field.type == TType.STRUCT) {
                            TVisitPage __result = new TVisitPage();
                            __result.read(iprot_);
                            return __result;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            TAppException __appException = new TAppException();
                            __appException.read(iprot_);
                            throw __appException;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, __field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
    
            return null;
        }
    
        /**
         * Sends a whole TVisit as one struct field and expects the stored visit back in reply
         * field 0.
         */
        public TVisit saveVisit(TVisit visit) throws TAppException,  org.apache.thrift.TException
        {
            sendBegin("saveVisit");
            if (visit != null) {
               oprot_.writeFieldBegin(_META[5][0]);
               // The visit writes its own fields inside the struct field that _META row 5 opened,
               // so the field header and the visit's content must stay in this order.
               visit.write(oprot_);
               oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
    
            receiveBegin();
    
            org.apache.thrift.protocol.TField __field;
            while (true) {
                __field = iprot_.readFieldBegin();
                if (__field.type == org.apache.thrift.protocol.TType.STOP) break;
    
                switch (__field.id) {
                    case 0:					
                        if (__field.type == TType.STRUCT) {
                            TVisit __result = new TVisit();
                            __result.read(iprot_);
                            return __result;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            TAppException __appException = new TAppException();
                            __appException.read(iprot_);
                            throw __appException;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, __field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
    
            return null;
        }
    
        /**
         * Void call whose request has four fields of mixed types. Its reply decoding has no case
         * 0, because there is no return value to read.
         */
        public void checkin(Long visitId, TLocation location, String signature, List<Long> fileIds) throws TAppException,  org.apache.thrift.TException
        {
            sendBegin("checkin");
            if (visitId != null) {
               oprot_.writeFieldBegin(_META[6][0]);
               oprot_.writeI64(visitId);
               oprot_.writeFieldEnd();
            }
            if (location != null) {
               oprot_.writeFieldBegin(_META[6][1]);
               location.write(oprot_);
               oprot_.writeFieldEnd();
            }
            if (signature != null) {
               oprot_.writeFieldBegin(_META[6][2]);
               // signature is written as a Thrift string; an empty string is still sent, as only
               // null is left out.
               oprot_.writeString(signature);
               oprot_.writeFieldEnd();
            }
            // A null list writes no field, while an empty list writes field 4 with a zero-length
            // list header, so the server can tell the two apart.
            if (fileIds != null) {
               oprot_.writeFieldBegin(_META[6][3]);
               {
                  // The list header records the element type (I64) and the count before any
                  // element is written. For [7, 9] the stream is a header with size 2, then 7,
                  // then 9.
                  oprot_.writeListBegin(new org.apache.thrift.protocol.TList(TType.I64, (fileIds).size()));
                  // Each element is unboxed to a primitive long, so a null entry inside the list
                  // throws NullPointerException partway through writing the request.
                  for (long iter0 : fileIds)
                  {
                     oprot_.writeI64(iter0);
                  }
                  oprot_.writeListEnd();
               }
               oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
    
            receiveBegin();
    
            org.apache.thrift.protocol.TField __field;
            while (true) {
                __field = iprot_.readFieldBegin();
                if (__field.type == org.apache.thrift.protocol.TType.STOP) break;
    
                switch (__field.id) {
                    // Only an error is expected in the reply. Any field other than a struct with
                    // id 1 is skipped, so a normal reply ends at STOP and the method returns
                    // without a value.
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            TAppException __appException = new TAppException();
                            __appException.read(iprot_);
                            throw __appException;
                        } else {
                            TProtocolUtil.skip(iprot_, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, __field.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
    
        }
    
    }
    /**
     * Asynchronous form of Iface: each operation takes the same arguments plus an
     * AsyncMethodCallback typed to the synchronous return type and returns a Future of that type.
     * checkin uses Void because it has no result. Only TException is declared, so TAppException is
     * not part of these signatures.
     */
    public interface AsyncIface {
        /**
         * Asynchronous form of getVisit, taking the same visit id plus a callback for the TVisit
         * result.
         */
        public Future<TVisit> getVisit(Long visitId, AsyncMethodCallback<TVisit> __callback) throws org.apache.thrift.TException;
        /** 
         * 获取今天的拜访
         */
        public Future<List<TVisit>> getTodayVisits(AsyncMethodCallback<List<TVisit>> __callback) throws org.apache.thrift.TException;
        /** 
         * 获取组拜访
         */
        public Future<List<TVisitGroup>> getGroupVisits(AsyncMethodCallback<List<TVisitGroup>> __callback) throws org.apache.thrift.TException;
        /** 
         * 获取拜访列表
         */
        public Future<TVisitPage> getVisits(Long cursor, Integer size, AsyncMethodCallback<TVisitPage> __callback) throws org.apache.thrift.TException;
        /** 
         * 获取客户的拜访列表
         * 
         * @param cusId 客户ID
         */
        public Future<TVisitPage> getVisitsByCustomer(Long cusId, Long cursor, Integer size, AsyncMethodCallback<TVisitPage> __callback) throws org.apache.thrift.TException;
        /** 
         * 修改拜访
         */
        public Future<TVisit> saveVisit(TVisit visit, AsyncMethodCallback<TVisit> __callback) throws org.apache.thrift.TException;
        /** 
         * 拜访签到
         * 
         * @param visitId 拜访id
         * @param location 当前定位
         * @param signature 签名
         * @param fileIds 拜访照片
         */
        public Future<Void> checkin(Long visitId, TLocation location, String signature, List<Long> fileIds, AsyncMethodCallback<Void> __callback) throws org.apache.thrift.TException;
    }

}
