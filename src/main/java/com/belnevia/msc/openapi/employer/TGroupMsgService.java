/*
 * Declares the group-message remote service and a blocking client for it over Thrift. Iface lists
 * six calls: listing TParttime records, fetching a TNPair calendar and a TUser list for an id,
 * sending a message, sending again with a new body, and paging sent messages as TGroupMsgPage.
 * AsyncIface mirrors these calls with callbacks and futures. Client implements Iface by writing
 * each call's arguments as fields described by _META, then reading the reply, where field 0
 * carries the result and field 1 a TAppException. Each Client method makes a full write-then-read
 * round trip on its one protocol, so a Client serves one call at a time.
 */
package com.belnevia.msc.openapi.employer;

import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TUser;

import java.util.ArrayList;
import java.util.List;

public class TGroupMsgService {
    /**
     * Argument headers per Client method, indexed by call. Row 0, for getMsgableParttimes, is
     * empty because that call has no arguments; rows 1 to 5 serve getPtCalendar, getPtMsgUsers,
     * sendMsg, sendAgain and getGroupMsgs. Within a row, entry k describes argument k+1 in
     * declaration order, so sendMsg's fileId goes out as field 5 with header _META[3][4].
     * Reordering parameters or rows changes the field ids the server sees.
     */
    public static org.apache.thrift.protocol.TField[][] _META = new org.apache.thrift.protocol.TField[][] {
            new org.apache.thrift.protocol.TField[] {},
            new org.apache.thrift.protocol.TField[] { new org.apache.thrift.protocol.TField(
                    (byte) 10, 1), },
            new org.apache.thrift.protocol.TField[] {
                    new org.apache.thrift.protocol.TField((byte) 10, 1),
                    new org.apache.thrift.protocol.TField((byte) 15, 2), },
            new org.apache.thrift.protocol.TField[] {
                    new org.apache.thrift.protocol.TField((byte) 15, 1),
                    new org.apache.thrift.protocol.TField((byte) 8, 2),
                    new org.apache.thrift.protocol.TField((byte) 10, 3),
                    new org.apache.thrift.protocol.TField((byte) 11, 4),
                    new org.apache.thrift.protocol.TField((byte) 10, 5),
                    new org.apache.thrift.protocol.TField((byte) 15, 6), },
            new org.apache.thrift.protocol.TField[] {
                    new org.apache.thrift.protocol.TField((byte) 10, 1),
                    new org.apache.thrift.protocol.TField((byte) 11, 2), },
            new org.apache.thrift.protocol.TField[] {
                    new org.apache.thrift.protocol.TField((byte) 10, 1),
                    new org.apache.thrift.protocol.TField((byte) 8, 2), }, };

    /**
     * Blocking contract implemented by Client. TAppException is the error the service reports in
     * its reply, while other TExceptions come from reading or writing the protocol.
     */
    public interface Iface {

        public List<TParttime> getMsgableParttimes() throws TAppException,
                org.apache.thrift.TException;

        public List<TNPair> getPtCalendar(Long ptId) throws TAppException,
                org.apache.thrift.TException;

        public List<TUser> getPtMsgUsers(Long ptId, List<Long> days)
                throws TAppException, org.apache.thrift.TException;

        public void sendMsg(List<Long> receivers, TBiz biz, Long bizId,
                String body, Long fileId, List<Long> days)
                throws TAppException, org.apache.thrift.TException;

        public void sendAgain(Long msgId, String body) throws TAppException,
                org.apache.thrift.TException;

        public TGroupMsgPage getGroupMsgs(Long cursor, Integer size)
                throws TAppException, org.apache.thrift.TException;
    }

    /**
     * Callback form of Iface: each method takes the same arguments plus an AsyncMethodCallback
     * typed to the result, and returns a Future of that result, with Void for the two send calls.
     */
    public interface AsyncIface {

        public java.util.concurrent.Future<List<TParttime>> getMsgableParttimes(
                org.apache.thrift.async.AsyncMethodCallback<List<TParttime>> resultHandler)
                throws org.apache.thrift.TException;

        public java.util.concurrent.Future<List<TNPair>> getPtCalendar(
                Long ptId,
                org.apache.thrift.async.AsyncMethodCallback<List<TNPair>> resultHandler)
                throws org.apache.thrift.TException;

        public java.util.concurrent.Future<List<TUser>> getPtMsgUsers(
                Long ptId,
                List<Long> days,
                org.apache.thrift.async.AsyncMethodCallback<List<TUser>> resultHandler)
                throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> sendMsg(
                List<Long> receivers,
                TBiz biz,
                Long bizId,
                String body,
                Long fileId,
                List<Long> days,
                org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler)
                throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> sendAgain(
                Long msgId,
                String body,
                org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler)
                throws org.apache.thrift.TException;

        public java.util.concurrent.Future<TGroupMsgPage> getGroupMsgs(
                Long cursor, Integer size,
                org.apache.thrift.async.AsyncMethodCallback<TGroupMsgPage> resultHandler)
                throws org.apache.thrift.TException;
    }

    /**
     * Blocking client that writes the call name and its non-null arguments, ends them with STOP,
     * and then reads reply fields until it finds a result or an error.
     */
    public static class Client extends org.apache.thrift.TServiceClient
            implements Iface {

        /**
         * The same protocol is passed as both input and output, so requests and replies share one
         * transport.
         */
        public Client(org.apache.thrift.protocol.TProtocol prot) {
            super(prot, prot);
        }

        /**
         * Sends the call with no argument fields, only the STOP marker. In the reply, field 0
         * holding a list becomes the TParttime list; field 1 holding a struct is read as a
         * TAppException and thrown; other fields are skipped. If STOP arrives first the method
         * returns null, which callers must handle.
         */
        public List<TParttime> getMsgableParttimes() throws TAppException,
                org.apache.thrift.TException {
            sendBegin("getMsgableParttimes");
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            // Reply fields may arrive in any order. The loop keeps reading headers until STOP and
            // skips any field whose id or type does not match, so extra fields do not derail
            // parsing.
            while (true) {
                org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                if (field_.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }

                switch (field_.id) {
                case 0:
                    if (field_.type == org.apache.thrift.protocol.TType.LIST) {
                        org.apache.thrift.protocol.TList _list63 = iprot_.readListBegin();
                        List<TParttime> ret_ = new ArrayList<TParttime>(_list63.size);
                        for (int _i64 = 0; _i64 < _list63.size; _i64++) {
                            TParttime _elem65 = new TParttime();
                            _elem65.read(iprot_);
                            ret_.add(_elem65);
                        }
                        iprot_.readListEnd();
                        return ret_;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                // Field 1 is the declared service error: it is decoded like any struct and then
                // thrown, which ends the call.
                case 1:
                    if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
                        TAppException ex = new TAppException();
                        ex.read(iprot_);
                        throw ex;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                    break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * ptId is sent as field 1 only when non-null, so a null ptId reaches the server as an
         * absent field rather than zero. The reply is read as in getMsgableParttimes but yields
         * TNPair elements.
         */
        public List<TNPair> getPtCalendar(Long ptId) throws TAppException,
                org.apache.thrift.TException {
            sendBegin("getPtCalendar");
            if (ptId != null) {
                oprot_.writeFieldBegin(_META[1][0]);
                oprot_.writeI64(ptId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                if (field_.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }

                switch (field_.id) {
                case 0:
                    if (field_.type == org.apache.thrift.protocol.TType.LIST) {
                        org.apache.thrift.protocol.TList _list66 = iprot_.readListBegin();
                        List<TNPair> ret_ = new ArrayList<TNPair>(_list66.size);
                        for (int _i67 = 0; _i67 < _list66.size; _i67++) {
                            TNPair _elem68 = new TNPair();
                            _elem68.read(iprot_);
                            ret_.add(_elem68);
                        }
                        iprot_.readListEnd();
                        return ret_;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                case 1:
                    if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
                        TAppException ex = new TAppException();
                        ex.read(iprot_);
                        throw ex;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                    break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Sends ptId as field 1 and days as an i64 list in field 2, each only when non-null. An
         * empty days list is still sent, as a list of size 0, which differs from passing null. The
         * reply list holds TUser structs; null is returned when neither a result nor an error
         * arrives.
         */
        public List<TUser> getPtMsgUsers(Long ptId, List<Long> days)
                throws TAppException, org.apache.thrift.TException {
            sendBegin("getPtMsgUsers");
            if (ptId != null) {
                oprot_.writeFieldBegin(_META[2][0]);
                oprot_.writeI64(ptId);
                oprot_.writeFieldEnd();
            }
            if (days != null) {
                oprot_.writeFieldBegin(_META[2][1]);
                {
                    oprot_.writeListBegin(new org.apache.thrift.protocol.TList(
                            org.apache.thrift.protocol.TType.I64, days.size()));
                    // Each Long is unboxed to long, so a null element in days throws
                    // NullPointerException after the list header has already been written.
                    for (long _iter69 : days) {
                        oprot_.writeI64(_iter69);
                    }
                    oprot_.writeListEnd();
                }
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                if (field_.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }

                switch (field_.id) {
                case 0:
                    if (field_.type == org.apache.thrift.protocol.TType.LIST) {
                        org.apache.thrift.protocol.TList _list70 = iprot_.readListBegin();
                        List<TUser> ret_ = new ArrayList<TUser>(_list70.size);
                        for (int _i71 = 0; _i71 < _list70.size; _i71++) {
                            TUser _elem72 = new TUser();
                            _elem72.read(iprot_);
                            ret_.add(_elem72);
                        }
                        iprot_.readListEnd();
                        return ret_;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                case 1:
                    if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
                        TAppException ex = new TAppException();
                        ex.read(iprot_);
                        throw ex;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                    break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Writes up to six argument fields, each only when non-null. For example, receivers [7,
         * 9], bizId 3 and body "hi" with the rest null produce field 1 as a two-element i64 list,
         * field 3 as i64 3, field 4 as a string, then STOP. The reply has no result field: a reply
         * with only STOP means success, field 1 throws TAppException, and anything else is
         * skipped.
         */
        public void sendMsg(List<Long> receivers, TBiz biz, Long bizId,
                String body, Long fileId, List<Long> days)
                throws TAppException, org.apache.thrift.TException {
            sendBegin("sendMsg");
            if (receivers != null) {
                oprot_.writeFieldBegin(_META[3][0]);
                {
                    oprot_.writeListBegin(new org.apache.thrift.protocol.TList(
                            org.apache.thrift.protocol.TType.I64, receivers.size()));
                    // receivers and days are unboxed element by element, so a null entry throws
                    // NullPointerException partway through the request.
                    for (long _iter73 : receivers) {
                        oprot_.writeI64(_iter73);
                    }
                    oprot_.writeListEnd();
                }
                oprot_.writeFieldEnd();
            }
            if (biz != null) {
                oprot_.writeFieldBegin(_META[3][1]);
                // biz goes out as an i32 holding the numeric value from getValue.
                oprot_.writeI32(biz.getValue());
                oprot_.writeFieldEnd();
            }
            if (bizId != null) {
                oprot_.writeFieldBegin(_META[3][2]);
                oprot_.writeI64(bizId);
                oprot_.writeFieldEnd();
            }
            if (body != null) {
                oprot_.writeFieldBegin(_META[3][3]);
                oprot_.writeString(body);
                oprot_.writeFieldEnd();
            }
            if (fileId != null) {
                oprot_.writeFieldBegin(_META[3][4]);
                oprot_.writeI64(fileId);
                oprot_.writeFieldEnd();
            }
            if (days != null) {
                oprot_.writeFieldBegin(_META[3][5]);
                {
                    oprot_.writeListBegin(new org.apache.thrift.protocol.TList(
                            org.apache.thrift.protocol.TType.I64, days.size()));
                    for (long _iter74 : days) {
                        oprot_.writeI64(_iter74);
                    }
                    oprot_.writeListEnd();
                }
                oprot_.writeFieldEnd();
            }
            // STOP closes the argument fields; every method writes it after its last argument,
            // even when no argument was written.
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                if (field_.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }

                switch (field_.id) {
                case 1:
                    if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
                        TAppException ex = new TAppException();
                        ex.read(iprot_);
                        throw ex;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                    break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * Sends msgId as field 1 and the new body as field 2, each only when non-null. The reply
         * is read as in sendMsg, so success is a reply without field 1.
         */
        public void sendAgain(Long msgId, String body) throws TAppException,
                org.apache.thrift.TException {
            sendBegin("sendAgain");
            if (msgId != null) {
                oprot_.writeFieldBegin(_META[4][0]);
                oprot_.writeI64(msgId);
                oprot_.writeFieldEnd();
            }
            if (body != null) {
                oprot_.writeFieldBegin(_META[4][1]);
                oprot_.writeString(body);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                if (field_.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }

                switch (field_.id) {
                case 1:
                    if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
                        TAppException ex = new TAppException();
                        ex.read(iprot_);
                        throw ex;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                    break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return;
        }

        /**
         * cursor goes out as i64 field 1 and size as i32 field 2, each left out when null. Field 0
         * of the reply must be a struct and is read by TGroupMsgPage.read. Because that page's
         * items list starts empty, a page without an items field still returns a non-null list. A
         * reply with neither a result nor an error returns null.
         */
        public TGroupMsgPage getGroupMsgs(Long cursor, Integer size)
                throws TAppException, org.apache.thrift.TException {
            sendBegin("getGroupMsgs");
            if (cursor != null) {
                oprot_.writeFieldBegin(_META[5][0]);
                oprot_.writeI64(cursor);
                oprot_.writeFieldEnd();
            }
            if (size != null) {
                oprot_.writeFieldBegin(_META[5][1]);
                oprot_.writeI32(size);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                if (field_.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }

                switch (field_.id) {
                case 0:
                    if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
                        TGroupMsgPage ret_ = new TGroupMsgPage();
                        ret_.read(iprot_);
                        return ret_;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                case 1:
                    if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
                        TAppException ex = new TAppException();
                        ex.read(iprot_);
                        throw ex;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                                field_.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                    break;
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }
    }

}
