/*
 * A blocking RPC client and two operation contracts for an employer-side service covering
 * profiles, talents, part-time postings, employer switching and credits. Each Client method calls
 * sendBegin with the operation name and writes each non-null argument as a typed, numbered field,
 * taking the descriptor from the shared _META table. It then writes a field stop, calls sendEnd,
 * and reads reply fields until it finds a result, an error or a stop. In every reply field 0
 * carries the return value and field 1 a TAppException, and other fields are skipped. Each method
 * writes its whole request before reading any of its reply.
 */
package com.belnevia.msc.openapi.employer;

import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.parttime.TParttimePage;
import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TContentPage;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.user.TUserPage;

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
import org.apache.thrift.protocol.TType;

/**
 * Groups the blocking contract, the asynchronous contract, the blocking client and the
 * argument-field table; its only state is the static _META table.
 */
public class TEmployerService {

    /**
     * The blocking contract that Client implements. Every method except getCredits declares
     * TAppException for errors the server reports in reply field 1. TException covers protocol and
     * transport failures. Client accepts null for any argument and simply leaves that field out of
     * the request.
     */
    public interface Iface {

        public TEmProfile getProfile() throws TAppException, TException;

        public TEmProfile updateProfile(TEmProfile profile) throws TAppException, TException;

        /**
         * In Client a null cert sends no field at all, so the server can tell an absent flag apart
         * from an explicit false.
         */
        public void submit(Boolean cert) throws TAppException, TException;

        /**
         * Unlike getTalentsByType and getInviteableTalents, this returns a TUserPage rather than a
         * TTalentPage, although it takes the same cursor and size pair.
         */
        public TUserPage getTalents(Long cursor, Integer size) throws TAppException, TException;

        /**
         * The filter struct travels as field 4, after type, cursor and size, which are fields 1 to
         * 3.
         */
        public TTalentPage getTalentsByType(Integer type, Long cursor, Integer size, TTalentQuery query) throws TAppException, TException;

        /**
         * Here type comes last and is sent as field 4, while in getTalentsByType it comes first as
         * field 1. Swapping the argument order at a call site changes which field each value lands
         * in.
         */
        public TTalentPage getInviteableTalents(Long ptId, Long cursor, Integer size, Integer type) throws TAppException, TException;

        public TTalent getTalent(Long userId) throws TAppException, TException;

        public TParttimePage getTalentParttimes(Long userId, Long cursor, Integer size) throws TAppException, TException;

        public List<TParttime> getOpenParttimes(Long userId) throws TAppException, TException;

        /**
         * Client returns null instead of a Boolean when the reply holds no boolean field 0, so
         * callers unboxing the result need a null check.
         */
        public Boolean toggleExcellent(Long userId) throws TAppException, TException;

        public void refreshParttime(Long ptId) throws TAppException, TException;

        public void switchEmp(Long empId) throws TAppException, TException;

        public List<TNPair> getMyEmployers(String keyword) throws TAppException, TException;

        /**
         * Declares only TException. In Client a field 1 in this reply is skipped rather than
         * thrown.
         */
        public TContentPage getCredits(Long cursor, Integer size) throws TException;

    }

    /**
     * The callback-style counterpart of Iface, with the same operations and argument order, each
     * taking an AsyncMethodCallback and returning a Future. Void operations use Future<Void>. No
     * implementation appears here, so how the callback and the Future relate depends on the
     * implementer.
     */
    public interface AsyncIface {

        public Future<TEmProfile> getProfile(AsyncMethodCallback<TEmProfile> resultHandler) throws TException;

        public Future<TEmProfile> updateProfile(TEmProfile profile, AsyncMethodCallback<TEmProfile> resultHandler) throws TException;

        public Future<Void> submit(Boolean cert, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<TUserPage> getTalents(Long cursor, Integer size, AsyncMethodCallback<TUserPage> resultHandler) throws TException;

        public Future<TTalentPage> getTalentsByType(Integer type, Long cursor, Integer size, TTalentQuery query, AsyncMethodCallback<TTalentPage> resultHandler) throws TException;

        public Future<TTalentPage> getInviteableTalents(Long ptId, Long cursor, Integer size, Integer type, AsyncMethodCallback<TTalentPage> resultHandler) throws TException;

        public Future<TTalent> getTalent(Long userId, AsyncMethodCallback<TTalent> resultHandler) throws TException;

        public Future<TParttimePage> getTalentParttimes(Long userId, Long cursor, Integer size, AsyncMethodCallback<TParttimePage> resultHandler) throws TException;

        public Future<List<TParttime>> getOpenParttimes(Long userId, AsyncMethodCallback<List<TParttime>> resultHandler) throws TException;

        public Future<Boolean> toggleExcellent(Long userId, AsyncMethodCallback<Boolean> resultHandler) throws TException;

        public Future<Void> refreshParttime(Long ptId, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<Void> switchEmp(Long empId, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<List<TNPair>> getMyEmployers(String keyword, AsyncMethodCallback<List<TNPair>> resultHandler) throws TException;

        public Future<TContentPage> getCredits(Long cursor, Integer size, AsyncMethodCallback<TContentPage> resultHandler) throws TException;

    }

    /**
     * Blocking implementation of Iface. It keeps no fields of its own and relies on the inherited
     * iprot_ and oprot_ protocols together with the static _META descriptors.
     */
    public static class Client extends TServiceClient implements Iface {

        /**
         * Passes the same protocol as both input and output, so requests and replies go through
         * one object. This class offers no constructor for separate input and output protocols.
         */
        public Client(TProtocol prot) {
            super(prot, prot);
        }

        /**
         * The operation takes no arguments, so the request consists of the name and a field stop.
         * Row 0 of _META is empty so that the other rows keep their indices.
         */
        @Override
        public TEmProfile getProfile() throws TAppException, TException {
            sendBegin("getProfile");
            // A lone field stop marks an empty argument list. Without it the server could not tell
            // where the arguments end.
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            // Reads reply fields one by one. Each pass either returns the result, throws the
            // server's exception or skips the field, until a STOP header ends the reply.
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                // Dispatch is by field id alone. The type is checked inside each case, so a known
                // id carrying an unexpected type is treated like an unknown field.
                switch (field_.id) {
                    // Field 0 is the success value. Returning from inside the loop means
                    // readFieldEnd and receiveEnd are not reached on this path.
                    case 0:
                        if (field_.type == TType.STRUCT) {
                            TEmProfile ret_ = new TEmProfile();
                            ret_.read(iprot_);
                            return ret_;
                        }
                        // A field 0 of the wrong type is skipped in full so that the next
                        // readFieldBegin starts at a field header and not in the middle of the
                        // unread value.
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    // Field 1 is the server-side TAppException. It is fully read before it is
                    // thrown, and as on the success path receiveEnd does not run.
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    // Ids this method doesn't know are skipped, so a reply carrying extra fields
                    // still parses.
                    default:
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                }
                // Closes each field that was skipped before the next header is read. Only the skip
                // branches reach this line.
                iprot_.readFieldEnd();
            }
            // Reached only when STOP arrives with neither a result nor an exception. The method
            // then returns null, so callers of every non-void method must handle a null result.
            receiveEnd();
            return null;
        }

        /**
         * Sends the profile as struct field 1, described by _META[1][0], and reads back a
         * TEmProfile in field 0, with the same reply rules as getProfile.
         */
        @Override
        public TEmProfile updateProfile(TEmProfile profile) throws TAppException, TException {
            sendBegin("updateProfile");
            // A null profile produces a request with no fields, only the stop. Any check for a
            // missing profile is left to the server.
            if (profile != null) {
                oprot_.writeFieldBegin(_META[1][0]);
                profile.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        if (field_.type == TType.STRUCT) {
                            TEmProfile ret_ = new TEmProfile();
                            ret_.read(iprot_);
                            return ret_;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Sends a single boolean argument and expects no return value. Only an exception or the
         * stop ends the reply.
         */
        @Override
        public void submit(Boolean cert) throws TAppException, TException {
            sendBegin("submit");
            // Only a non-null cert is written, as BOOL field 1. Passing null therefore differs on
            // the wire from passing false.
            if (cert != null) {
                oprot_.writeFieldBegin(_META[2][0]);
                oprot_.writeBool(cert);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                // There is no case 0, because a void reply carries no result. A field 0, if
                // present, falls to the default branch and is skipped.
                switch (field_.id) {
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                }
                iprot_.readFieldEnd();
            }
            // The method returns normally only after the STOP header has been read and receiveEnd
            // has run, unlike the result-returning methods.
            receiveEnd();
            return;
        }

        /**
         * Pages through results with cursor (I64, field 1) and size (I32, field 2), which match
         * row 3 of _META.
         */
        @Override
        public TUserPage getTalents(Long cursor, Integer size) throws TAppException, TException {
            sendBegin("getTalents");
            // For example, getTalents(null, 20) writes only field 2 with the value 20 and then the
            // stop, so the server sees no cursor at all rather than a zero.
            if (cursor != null) {
                oprot_.writeFieldBegin(_META[3][0]);
                oprot_.writeI64(cursor);
                oprot_.writeFieldEnd();
            }
            if (size != null) {
                oprot_.writeFieldBegin(_META[3][1]);
                oprot_.writeI32(size);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        if (field_.type == TType.STRUCT) {
                            TUserPage ret_ = new TUserPage();
                            ret_.read(iprot_);
                            return ret_;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Writes up to four fields in this order: type as I32 id 1, cursor as I64 id 2, size as
         * I32 id 3, query as STRUCT id 4. The ids and types must stay in step with row 4 of _META.
         */
        @Override
        public TTalentPage getTalentsByType(Integer type, Long cursor, Integer size, TTalentQuery query) throws TAppException, TException {
            sendBegin("getTalentsByType");
            if (type != null) {
                oprot_.writeFieldBegin(_META[4][0]);
                oprot_.writeI32(type);
                oprot_.writeFieldEnd();
            }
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
            // The query struct writes its own contents between writeFieldBegin and writeFieldEnd.
            // A null query leaves out field 4 entirely.
            if (query != null) {
                oprot_.writeFieldBegin(_META[4][3]);
                query.write(oprot_);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        if (field_.type == TType.STRUCT) {
                            TTalentPage ret_ = new TTalentPage();
                            ret_.read(iprot_);
                            return ret_;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Field layout follows row 5 of _META: ptId as I64 id 1, cursor as I64 id 2, size as I32
         * id 3, type as I32 id 4. Each argument is independently optional.
         */
        @Override
        public TTalentPage getInviteableTalents(Long ptId, Long cursor, Integer size, Integer type) throws TAppException, TException {
            sendBegin("getInviteableTalents");
            if (ptId != null) {
                oprot_.writeFieldBegin(_META[5][0]);
                oprot_.writeI64(ptId);
                oprot_.writeFieldEnd();
            }
            if (cursor != null) {
                oprot_.writeFieldBegin(_META[5][1]);
                oprot_.writeI64(cursor);
                oprot_.writeFieldEnd();
            }
            if (size != null) {
                oprot_.writeFieldBegin(_META[5][2]);
                oprot_.writeI32(size);
                oprot_.writeFieldEnd();
            }
            if (type != null) {
                oprot_.writeFieldBegin(_META[5][3]);
                oprot_.writeI32(type);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        if (field_.type == TType.STRUCT) {
                            TTalentPage ret_ = new TTalentPage();
                            ret_.read(iprot_);
                            return ret_;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Sends userId as I64 field 1 and reads a single TTalent from field 0. A reply without
         * that field yields null.
         */
        @Override
        public TTalent getTalent(Long userId) throws TAppException, TException {
            sendBegin("getTalent");
            if (userId != null) {
                oprot_.writeFieldBegin(_META[6][0]);
                oprot_.writeI64(userId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        if (field_.type == TType.STRUCT) {
                            TTalent ret_ = new TTalent();
                            ret_.read(iprot_);
                            return ret_;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Sends userId, cursor and size as fields 1 to 3 (I64, I64, I32), matching row 7 of _META,
         * and returns a page of part-time entries.
         */
        @Override
        public TParttimePage getTalentParttimes(Long userId, Long cursor, Integer size) throws TAppException, TException {
            sendBegin("getTalentParttimes");
            if (userId != null) {
                oprot_.writeFieldBegin(_META[7][0]);
                oprot_.writeI64(userId);
                oprot_.writeFieldEnd();
            }
            if (cursor != null) {
                oprot_.writeFieldBegin(_META[7][1]);
                oprot_.writeI64(cursor);
                oprot_.writeFieldEnd();
            }
            if (size != null) {
                oprot_.writeFieldBegin(_META[7][2]);
                oprot_.writeI32(size);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        if (field_.type == TType.STRUCT) {
                            TParttimePage ret_ = new TParttimePage();
                            ret_.read(iprot_);
                            return ret_;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Sends userId as I64 field 1. Unlike the page-returning methods, the result arrives as a
         * list in field 0.
         */
        @Override
        public List<TParttime> getOpenParttimes(Long userId) throws TAppException, TException {
            sendBegin("getOpenParttimes");
            if (userId != null) {
                oprot_.writeFieldBegin(_META[8][0]);
                oprot_.writeI64(userId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        // The list header supplies the element count, which presizes the
                        // ArrayList. Each element is then read as a TParttime struct, in wire
                        // order. The element type in the header is not checked against STRUCT.
                        if (field_.type == TType.LIST) {
                            TList list = iprot_.readListBegin();
                            List<TParttime> ret_ = new ArrayList<TParttime>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                TParttime elem = new TParttime();
                                elem.read(iprot_);
                                ret_.add(elem);
                            }
                            // Closes the list before returning. A count of 0 returns an empty
                            // list, while a reply with no field 0 returns null, so the two cases
                            // stay distinct.
                            iprot_.readListEnd();
                            return ret_;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Sends userId as I64 field 1 and expects a BOOL in field 0.
         */
        @Override
        public Boolean toggleExcellent(Long userId) throws TAppException, TException {
            sendBegin("toggleExcellent");
            if (userId != null) {
                oprot_.writeFieldBegin(_META[9][0]);
                oprot_.writeI64(userId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        // The primitive from readBool is autoboxed to Boolean on return. A field 0
                        // of any other type is skipped, which can end in a null result.
                        if (field_.type == TType.BOOL) {
                            return iprot_.readBool();
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Void operation taking a single I64 field 1. Its reply handling is the same as submit's:
         * only field 1 is acted on.
         */
        @Override
        public void refreshParttime(Long ptId) throws TAppException, TException {
            sendBegin("refreshParttime");
            if (ptId != null) {
                oprot_.writeFieldBegin(_META[10][0]);
                oprot_.writeI64(ptId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Same shape as refreshParttime, with empId as I64 field 1, described by _META[11][0].
         */
        @Override
        public void switchEmp(Long empId) throws TAppException, TException {
            sendBegin("switchEmp");
            if (empId != null) {
                oprot_.writeFieldBegin(_META[11][0]);
                oprot_.writeI64(empId);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Sends keyword as STRING field 1. A null keyword is left out, while an empty string is
         * still sent as a field.
         */
        @Override
        public List<TNPair> getMyEmployers(String keyword) throws TAppException, TException {
            sendBegin("getMyEmployers");
            if (keyword != null) {
                oprot_.writeFieldBegin(_META[12][0]);
                oprot_.writeString(keyword);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        // Reads the list like getOpenParttimes does, building one TNPair per
                        // declared element in order. An empty list and a missing field 0 again
                        // give an empty list and null.
                        if (field_.type == TType.LIST) {
                            TList list = iprot_.readListBegin();
                            List<TNPair> ret_ = new ArrayList<TNPair>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                TNPair elem = new TNPair();
                                elem.read(iprot_);
                                ret_.add(elem);
                            }
                            iprot_.readListEnd();
                            return ret_;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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

        /**
         * Sends cursor (I64, id 1) and size (I32, id 2), matching row 13 of _META, and reads a
         * TContentPage from field 0.
         */
        @Override
        public TContentPage getCredits(Long cursor, Integer size) throws TException {
            sendBegin("getCredits");
            if (cursor != null) {
                oprot_.writeFieldBegin(_META[13][0]);
                oprot_.writeI64(cursor);
                oprot_.writeFieldEnd();
            }
            if (size != null) {
                oprot_.writeFieldBegin(_META[13][1]);
                oprot_.writeI32(size);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                // Only field 0 is recognised. A TAppException in field 1 takes the default branch
                // and is skipped, after which the loop reaches STOP and the method returns null.
                switch (field_.id) {
                    case 0:
                        if (field_.type == TType.STRUCT) {
                            TContentPage ret_ = new TContentPage();
                            ret_.read(iprot_);
                            return ret_;
                        }
                        TProtocolUtil.skip(iprot_, field_.type);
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
     * Row k holds the argument descriptors for the k-th Client method in declaration order, from
     * row 0 for getProfile with no arguments to row 13 for getCredits. Entry j in a row describes
     * parameter j, with field id j + 1 and a TType that matches the write call used for it. For
     * example, row 3 pairs I64 id 1 (cursor) with I32 id 2 (size) for getTalents. Adding a
     * parameter means adding both its descriptor and its write, and inserting or reordering rows
     * shifts the descriptors every later method uses.
     */
    public static TField[][] _META = new TField[][]{
            new TField[]{},
            new TField[]{new TField(TType.STRUCT, (short) 1)},
            new TField[]{new TField(TType.BOOL, (short) 1)},
            new TField[]{new TField(TType.I64, (short) 1), new TField(TType.I32, (short) 2)},
            new TField[]{new TField(TType.I32, (short) 1), new TField(TType.I64, (short) 2), new TField(TType.I32, (short) 3), new TField(TType.STRUCT, (short) 4)},
            new TField[]{new TField(TType.I64, (short) 1), new TField(TType.I64, (short) 2), new TField(TType.I32, (short) 3), new TField(TType.I32, (short) 4)},
            new TField[]{new TField(TType.I64, (short) 1)},
            new TField[]{new TField(TType.I64, (short) 1), new TField(TType.I64, (short) 2), new TField(TType.I32, (short) 3)},
            new TField[]{new TField(TType.I64, (short) 1)},
            new TField[]{new TField(TType.I64, (short) 1)},
            new TField[]{new TField(TType.I64, (short) 1)},
            new TField[]{new TField(TType.I64, (short) 1)},
            new TField[]{new TField(TType.STRING, (short) 1)},
            new TField[]{new TField(TType.I64, (short) 1), new TField(TType.I32, (short) 2)}
    };

}
