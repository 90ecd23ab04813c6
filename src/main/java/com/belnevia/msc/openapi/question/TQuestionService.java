/*
 * Declares the blocking and callback-style call contracts for a question-and-answer remote
 * service, a shared table of argument field descriptors, and a blocking Thrift client for the
 * blocking contract. Every Client method follows the same order: sendBegin with the operation
 * name, one field per non-null argument as described by _META, writeFieldStop, sendEnd,
 * receiveBegin, then a loop reading reply fields until STOP. Reply field 0 carries the success
 * value and field 1 a TAppException that is decoded and thrown to the caller. Reply fields with
 * other ids, and fields 0 or 1 of an unexpected type, are skipped rather than failing the call.
 * The Client shares the static _META table and the oprot_ and iprot_ protocol fields it inherits
 * from TServiceClient.
 */
package com.belnevia.msc.openapi.question;

import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.type.TAppException;

import java.util.List;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Groups the two contracts, the field table and the client under one name; apart from the static
 * _META table it holds no state of its own.
 */
public class TQuestionService {
    /**
     * Blocking contract. Each method returns the decoded reply value, throws TAppException for an
     * application error reported in the reply, and throws TException for transport or protocol
     * failures. All parameters are boxed types, so any may be null, and the Client turns a null
     * into an omitted field rather than a default value.
     */
    public interface Iface {
        public TQuestion postQuestion(String title, String body, List<Integer> tagIds, Boolean anonymous, Long boardId) throws TAppException, TException;

        public void removeQuestion(Long qid) throws TAppException, TException;

        public TQuestion getQuestion(Long qid) throws TAppException, TException;

        public TQuestionPage getQuestions(Long cursor, Integer size, Long boardId, Integer type, Integer tagId) throws TAppException, TException;

        public TQuestionPage getUserQuestions(Long cursor, Integer size, Long userId, Integer type) throws TAppException, TException;

        public TAnswer postAnswer(Long qid, String body, Boolean anonymous) throws TAppException, TException;

        public void removeAnswer(Long aid) throws TAppException, TException;

        public TAnswer getAnswer(Long aid) throws TAppException, TException;

        public Integer toggleLikeAnswer(Long aid) throws TAppException, TException;

        public TAnswerPage getAnswers(Long cursor, Integer size, Long qid) throws TAppException, TException;

        public TAnswerPage getUserAnswers(Long cursor, Integer size, Long userId, Integer type) throws TAppException, TException;

        public TQUserPage getQUsers(Long cursor, Integer size, Long boardId) throws TAppException, TException;

        public TQUser getQUser(Long userId) throws TAppException, TException;

        public TItem getQuestionTag(Integer id) throws TAppException, TException;

    }

    /**
     * Callback form of the same fourteen operations. Each takes an AsyncMethodCallback typed to
     * the matching Iface result (Void for the two remove operations) and returns a Future. The
     * Client below implements Iface alone.
     */
    public interface AsyncIface {
        public Future<TQuestion> postQuestion(String title, String body, List<Integer> tagIds, Boolean anonymous, Long boardId, AsyncMethodCallback<TQuestion> resultHandler) throws TException;

        public Future<Void> removeQuestion(Long qid, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<TQuestion> getQuestion(Long qid, AsyncMethodCallback<TQuestion> resultHandler) throws TException;

        public Future<TQuestionPage> getQuestions(Long cursor, Integer size, Long boardId, Integer type, Integer tagId, AsyncMethodCallback<TQuestionPage> resultHandler) throws TException;

        public Future<TQuestionPage> getUserQuestions(Long cursor, Integer size, Long userId, Integer type, AsyncMethodCallback<TQuestionPage> resultHandler) throws TException;

        public Future<TAnswer> postAnswer(Long qid, String body, Boolean anonymous, AsyncMethodCallback<TAnswer> resultHandler) throws TException;

        public Future<Void> removeAnswer(Long aid, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<TAnswer> getAnswer(Long aid, AsyncMethodCallback<TAnswer> resultHandler) throws TException;

        public Future<Integer> toggleLikeAnswer(Long aid, AsyncMethodCallback<Integer> resultHandler) throws TException;

        public Future<TAnswerPage> getAnswers(Long cursor, Integer size, Long qid, AsyncMethodCallback<TAnswerPage> resultHandler) throws TException;

        public Future<TAnswerPage> getUserAnswers(Long cursor, Integer size, Long userId, Integer type, AsyncMethodCallback<TAnswerPage> resultHandler) throws TException;

        public Future<TQUserPage> getQUsers(Long cursor, Integer size, Long boardId, AsyncMethodCallback<TQUserPage> resultHandler) throws TException;

        public Future<TQUser> getQUser(Long userId, AsyncMethodCallback<TQUser> resultHandler) throws TException;

        public Future<TItem> getQuestionTag(Integer id, AsyncMethodCallback<TItem> resultHandler) throws TException;

    }

    /**
     * Argument field descriptors, indexed first by operation in Iface order (0 is postQuestion, 13
     * is getQuestionTag) and then by argument position. Each entry pairs the Thrift type the
     * Client writes with a field id, and ids start at 1 in every row; for example, _META[3][2] is
     * getQuestions.boardId, sent as I64 with id 3. The Client looks entries up by hard-coded
     * indexes, so inserting or reordering rows or entries shifts every later lookup. Ids and types
     * must also match the other side's definition.
     */
    public static TField[][] _META = new TField[][] {
        //==postQuestion==
        new TField[] { 
            new TField(TType.STRING, (short)1),   // postQuestion.title
            new TField(TType.STRING, (short)2),   // postQuestion.body
            new TField(TType.LIST, (short)3),   // postQuestion.tagIds
            new TField(TType.BOOL, (short)4),   // postQuestion.anonymous
            new TField(TType.I64, (short)5),   // postQuestion.boardId
        },
        //==removeQuestion==
        new TField[] { 
            new TField(TType.I64, (short)1),   // removeQuestion.qid
        },
        //==getQuestion==
        new TField[] { 
            new TField(TType.I64, (short)1),   // getQuestion.qid
        },
        //==getQuestions==
        new TField[] { 
            new TField(TType.I64, (short)1),   // getQuestions.cursor
            new TField(TType.I32, (short)2),   // getQuestions.size
            new TField(TType.I64, (short)3),   // getQuestions.boardId
            new TField(TType.I32, (short)4),   // getQuestions.type
            new TField(TType.I32, (short)5),   // getQuestions.tagId
        },
        //==getUserQuestions==
        new TField[] { 
            new TField(TType.I64, (short)1),   // getUserQuestions.cursor
            new TField(TType.I32, (short)2),   // getUserQuestions.size
            new TField(TType.I64, (short)3),   // getUserQuestions.userId
            new TField(TType.I32, (short)4),   // getUserQuestions.type
        },
        //==postAnswer==
        new TField[] { 
            new TField(TType.I64, (short)1),   // postAnswer.qid
            new TField(TType.STRING, (short)2),   // postAnswer.body
            new TField(TType.BOOL, (short)3),   // postAnswer.anonymous
        },
        //==removeAnswer==
        new TField[] { 
            new TField(TType.I64, (short)1),   // removeAnswer.aid
        },
        //==getAnswer==
        new TField[] { 
            new TField(TType.I64, (short)1),   // getAnswer.aid
        },
        //==toggleLikeAnswer==
        new TField[] { 
            new TField(TType.I64, (short)1),   // toggleLikeAnswer.aid
        },
        //==getAnswers==
        new TField[] { 
            new TField(TType.I64, (short)1),   // getAnswers.cursor
            new TField(TType.I32, (short)2),   // getAnswers.size
            new TField(TType.I64, (short)3),   // getAnswers.qid
        },
        //==getUserAnswers==
        new TField[] { 
            new TField(TType.I64, (short)1),   // getUserAnswers.cursor
            new TField(TType.I32, (short)2),   // getUserAnswers.size
            new TField(TType.I64, (short)3),   // getUserAnswers.userId
            new TField(TType.I32, (short)4),   // getUserAnswers.type
        },
        //==getQUsers==
        new TField[] { 
            new TField(TType.I64, (short)1),   // getQUsers.cursor
            new TField(TType.I32, (short)2),   // getQUsers.size
            new TField(TType.I64, (short)3),   // getQUsers.boardId
        },
        //==getQUser==
        new TField[] { 
            new TField(TType.I64, (short)1),   // getQUser.userId
        },
        //==getQuestionTag==
        new TField[] { 
            new TField(TType.I32, (short)1),   // getQuestionTag.id
        },
    };

    //TODO: async impl
    public static class Client extends org.apache.thrift.TServiceClient implements Iface {

        /**
         * Passes the one protocol as both the input and the output protocol, so requests are
         * written through oprot_ and replies are read through iprot_ on the same transport.
         */
        public Client(TProtocol prot) {
            super(prot, prot);
        }

        /**
         * Sends title, body, tag ids, the anonymity flag and the board id as fields 1 to 5, then
         * returns the TQuestion decoded from reply field 0. A null argument is left off the wire
         * entirely, so the receiving side sees that field as unset, not as an empty string, an
         * empty list, false or zero.
         */
        public TQuestion postQuestion(String title, String body, List<Integer> tagIds, Boolean anonymous, Long boardId) throws TAppException, TException {
            // Opens the request under the given operation name; the argument fields written next
            // belong to this call until sendEnd.
            sendBegin("postQuestion");
            if(title != null){
            oprot_.writeFieldBegin(_META[0][0]);
            oprot_.writeString(title);
            oprot_.writeFieldEnd();
            }
            if(body != null){
            oprot_.writeFieldBegin(_META[0][1]);
            oprot_.writeString(body);
            oprot_.writeFieldEnd();
            }
            // An empty list is still sent, as a list header of size 0 with no elements, which
            // differs from a null list that omits field 3 altogether.
            if(tagIds != null){
            oprot_.writeFieldBegin(_META[0][2]);
            // The header declares I32 elements and the element count up front, so exactly size()
            // values must follow. For tagIds [4, 9], the header is (I32, 2), followed by
            // writeI32(4) and writeI32(9) in iteration order.
            oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, tagIds.size()));
            // Each Integer is unboxed to int, so a null element throws NullPointerException
            // partway through the request, after the list header and the earlier fields have
            // already been written to oprot_.
            for(int _iter24 : tagIds) {
            oprot_.writeI32(_iter24);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
            }
            if(anonymous != null){
            oprot_.writeFieldBegin(_META[0][3]);
            // Unboxing here is why the null check above is needed; writeBool takes a primitive
            // boolean.
            oprot_.writeBool(anonymous);
            oprot_.writeFieldEnd();
            }
            if(boardId != null){
            oprot_.writeFieldBegin(_META[0][4]);
            // Same unboxing for the I64 board id; the descriptor _META[0][4] declares I64, so the
            // value must go out through writeI64 and not writeI32.
            oprot_.writeI64(boardId);
            oprot_.writeFieldEnd();
            }
            // The stop marker closes the argument struct; it is what tells the reading side where
            // the arguments end.
            oprot_.writeFieldStop();
            sendEnd();
            // From here the method switches from writing the request to reading the reply, which
            // is a struct whose fields are read by id until a STOP field.
            receiveBegin();
            // Each pass reads one field header. The loop is left only by returning a decoded
            // result, by throwing the decoded exception, or by breaking on STOP.
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                // Reply field ids follow the Thrift result-struct convention: 0 carries the
                // success value and 1 the declared TAppException. Any other id falls to the
                // default branch and is skipped.
                switch(field_.id){
                case 0:{
                    // A field 0 of an unexpected type is skipped instead of being misread as a
                    // struct, and the loop continues with the next field.
                    if (field_.type == TType.STRUCT) {
                      TQuestion ret_ = new TQuestion();
                      // read consumes the whole nested struct, including its own stop marker,
                      // leaving iprot_ positioned after the result value.
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                // The other side reports an application failure as a TAppException struct in field
                // 1. It is decoded fully and thrown, so the caller sees a checked exception
                // instead of a null result.
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                // TProtocolUtil.skip walks past a value of any type, including nested structs,
                // lists and maps. A reply carrying fields this client does not know therefore
                // still decodes.
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                // Closes the field just handled before the next header is read. Only skipped
                // fields reach this line, since the result and exception paths leave the loop
                // earlier.
                iprot_.readFieldEnd();
                }
            // Reached only when STOP arrives before any field 0 struct was returned or any field 1
            // struct was thrown.
            receiveEnd();
            // In that case the caller receives null, so code using postQuestion has to allow for a
            // null TQuestion even when no exception was thrown.
            return null;
        }

        /**
         * Sends only the question id as field 1 and expects no result value. The reply handling
         * has no case 0, so a successful reply is just a STOP, and any field 0 falls to the
         * default skip.
         */
        public void removeQuestion(Long qid) throws TAppException, TException {
            sendBegin("removeQuestion");
            if(qid != null){
            oprot_.writeFieldBegin(_META[1][0]);
            oprot_.writeI64(qid);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            // The request is finished in sendEnd before any reply read starts; the reply loop
            // below depends on that complete request having been written.
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            // Returning normally means the reply ended without a TAppException in field 1.
            return;
        }

        /**
         * Same exchange as postQuestion, with a single I64 argument from _META[2][0]. A null qid
         * sends an argument struct containing only the stop marker.
         */
        public TQuestion getQuestion(Long qid) throws TAppException, TException {
            sendBegin("getQuestion");
            if(qid != null){
            oprot_.writeFieldBegin(_META[2][0]);
            oprot_.writeI64(qid);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TQuestion ret_ = new TQuestion();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return null;
        }

        /**
         * Paged query. cursor, size, boardId, type and tagId go out as fields 1 to 5 with the
         * types in _META[3], and the page comes back as a TQuestionPage. This method assigns no
         * meaning to the values and forwards only the non-null ones; for example, passing only
         * size = 20 produces a request with a single I32 field, id 2, value 20.
         */
        public TQuestionPage getQuestions(Long cursor, Integer size, Long boardId, Integer type, Integer tagId) throws TAppException, TException {
            sendBegin("getQuestions");
            if(cursor != null){
            oprot_.writeFieldBegin(_META[3][0]);
            oprot_.writeI64(cursor);
            oprot_.writeFieldEnd();
            }
            if(size != null){
            oprot_.writeFieldBegin(_META[3][1]);
            oprot_.writeI32(size);
            oprot_.writeFieldEnd();
            }
            if(boardId != null){
            oprot_.writeFieldBegin(_META[3][2]);
            oprot_.writeI64(boardId);
            oprot_.writeFieldEnd();
            }
            if(type != null){
            oprot_.writeFieldBegin(_META[3][3]);
            oprot_.writeI32(type);
            oprot_.writeFieldEnd();
            }
            if(tagId != null){
            oprot_.writeFieldBegin(_META[3][4]);
            oprot_.writeI32(tagId);
            oprot_.writeFieldEnd();
            }
            // The stop marker follows at most five fields. With every argument null, it is the
            // only thing written between sendBegin and sendEnd.
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TQuestionPage ret_ = new TQuestionPage();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return null;
        }

        /**
         * Like getQuestions, but keyed by userId in field 3 and with type in field 4, using _META
         * row 4. There is no board or tag argument.
         */
        public TQuestionPage getUserQuestions(Long cursor, Integer size, Long userId, Integer type) throws TAppException, TException {
            sendBegin("getUserQuestions");
            if(cursor != null){
            oprot_.writeFieldBegin(_META[4][0]);
            oprot_.writeI64(cursor);
            oprot_.writeFieldEnd();
            }
            if(size != null){
            oprot_.writeFieldBegin(_META[4][1]);
            oprot_.writeI32(size);
            oprot_.writeFieldEnd();
            }
            if(userId != null){
            oprot_.writeFieldBegin(_META[4][2]);
            oprot_.writeI64(userId);
            oprot_.writeFieldEnd();
            }
            if(type != null){
            oprot_.writeFieldBegin(_META[4][3]);
            oprot_.writeI32(type);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TQuestionPage ret_ = new TQuestionPage();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return null;
        }

        /**
         * Sends qid, body and the anonymity flag as fields 1 to 3 per _META[5] and returns the
         * TAnswer from reply field 0. It returns null if the reply holds neither a result struct
         * nor an exception struct.
         */
        public TAnswer postAnswer(Long qid, String body, Boolean anonymous) throws TAppException, TException {
            sendBegin("postAnswer");
            if(qid != null){
            oprot_.writeFieldBegin(_META[5][0]);
            oprot_.writeI64(qid);
            oprot_.writeFieldEnd();
            }
            if(body != null){
            oprot_.writeFieldBegin(_META[5][1]);
            oprot_.writeString(body);
            oprot_.writeFieldEnd();
            }
            if(anonymous != null){
            oprot_.writeFieldBegin(_META[5][2]);
            oprot_.writeBool(anonymous);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            // Completes the request before any reply field is read; the reply loop below relies on
            // that order.
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TAnswer ret_ = new TAnswer();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return null;
        }

        /**
         * Counterpart of removeQuestion for an answer id: one I64 argument, no success value, and
         * only field 1 of the reply is acted on.
         */
        public void removeAnswer(Long aid) throws TAppException, TException {
            sendBegin("removeAnswer");
            if(aid != null){
            oprot_.writeFieldBegin(_META[6][0]);
            oprot_.writeI64(aid);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return;
        }

        /**
         * Single-answer lookup by an I64 id from _META[7][0]. It decodes a TAnswer from field 0,
         * throws on field 1, and otherwise ends with null.
         */
        public TAnswer getAnswer(Long aid) throws TAppException, TException {
            sendBegin("getAnswer");
            if(aid != null){
            oprot_.writeFieldBegin(_META[7][0]);
            oprot_.writeI64(aid);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TAnswer ret_ = new TAnswer();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return null;
        }

        /**
         * Unlike the other value-returning methods, the result is a bare I32 in field 0 rather
         * than a struct. The int that is read is autoboxed to Integer on return.
         */
        public Integer toggleLikeAnswer(Long aid) throws TAppException, TException {
            sendBegin("toggleLikeAnswer");
            if(aid != null){
            oprot_.writeFieldBegin(_META[8][0]);
            oprot_.writeI64(aid);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    // A field 0 of any type other than I32 is skipped, which leaves the method to
                    // finish at STOP and return null.
                    if (field_.type == TType.I32) {
                      // The value is returned right after it is read, so no later reply fields are
                      // examined.
                      int ret_ = iprot_.readI32();
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            // null here covers an empty reply, or one whose field 0 was skipped for having the
            // wrong type.
            return null;
        }

        /**
         * Pages the answers of one question. cursor, size and qid use _META row 9 with ids 1 to 3
         * and types I64, I32 and I64, and the reply struct is decoded as a TAnswerPage.
         */
        public TAnswerPage getAnswers(Long cursor, Integer size, Long qid) throws TAppException, TException {
            sendBegin("getAnswers");
            if(cursor != null){
            oprot_.writeFieldBegin(_META[9][0]);
            oprot_.writeI64(cursor);
            oprot_.writeFieldEnd();
            }
            if(size != null){
            oprot_.writeFieldBegin(_META[9][1]);
            oprot_.writeI32(size);
            oprot_.writeFieldEnd();
            }
            if(qid != null){
            oprot_.writeFieldBegin(_META[9][2]);
            oprot_.writeI64(qid);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TAnswerPage ret_ = new TAnswerPage();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return null;
        }

        /**
         * Uses the same argument layout as getUserQuestions (cursor, size, userId and type with
         * ids 1 to 4), but takes it from _META row 10 and decodes a TAnswerPage instead.
         */
        public TAnswerPage getUserAnswers(Long cursor, Integer size, Long userId, Integer type) throws TAppException, TException {
            sendBegin("getUserAnswers");
            if(cursor != null){
            oprot_.writeFieldBegin(_META[10][0]);
            oprot_.writeI64(cursor);
            oprot_.writeFieldEnd();
            }
            if(size != null){
            oprot_.writeFieldBegin(_META[10][1]);
            oprot_.writeI32(size);
            oprot_.writeFieldEnd();
            }
            if(userId != null){
            oprot_.writeFieldBegin(_META[10][2]);
            oprot_.writeI64(userId);
            oprot_.writeFieldEnd();
            }
            if(type != null){
            oprot_.writeFieldBegin(_META[10][3]);
            oprot_.writeI32(type);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TAnswerPage ret_ = new TAnswerPage();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return null;
        }

        /**
         * Pages TQUser entries for a board. cursor, size and boardId are sent as I64, I32 and I64
         * with ids 1 to 3 from _META row 11, and the reply is decoded as a TQUserPage.
         */
        public TQUserPage getQUsers(Long cursor, Integer size, Long boardId) throws TAppException, TException {
            sendBegin("getQUsers");
            if(cursor != null){
            oprot_.writeFieldBegin(_META[11][0]);
            oprot_.writeI64(cursor);
            oprot_.writeFieldEnd();
            }
            if(size != null){
            oprot_.writeFieldBegin(_META[11][1]);
            oprot_.writeI32(size);
            oprot_.writeFieldEnd();
            }
            if(boardId != null){
            oprot_.writeFieldBegin(_META[11][2]);
            oprot_.writeI64(boardId);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TQUserPage ret_ = new TQUserPage();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return null;
        }

        /**
         * Single-user lookup by an I64 id from _META row 12. It decodes a TQUser from field 0, or
         * returns null when the reply holds no result or exception struct.
         */
        public TQUser getQUser(Long userId) throws TAppException, TException {
            sendBegin("getQUser");
            if(userId != null){
            oprot_.writeFieldBegin(_META[12][0]);
            oprot_.writeI64(userId);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TQUser ret_ = new TQUser();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            return null;
        }

        /**
         * The only operation keyed by a 32-bit id. The tag id goes out through writeI32 to match
         * the I32 entry in _META[13], and the reply is decoded as a TItem from the dict package.
         */
        public TItem getQuestionTag(Integer id) throws TAppException, TException {
            sendBegin("getQuestionTag");
            if(id != null){
            oprot_.writeFieldBegin(_META[13][0]);
            // The write call has to agree with the descriptor type passed to writeFieldBegin;
            // writing this id as I64 would not match the declared I32 field.
            oprot_.writeI32(id);
            oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            while(true){
                TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                      break;
                    }
                switch(field_.id){
                case 0:{
                    if (field_.type == TType.STRUCT) {
                      TItem ret_ = new TItem();
                      ret_.read(iprot_);
                      return ret_;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                case 1:{
                    if (field_.type == TType.STRUCT) {
                      TAppException e;
                      e = new TAppException();
                      e.read(iprot_);
                      throw e;
                    } else { 
                      org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,  field_.type);
                    }
                }break;
                default:{
                    TProtocolUtil.skip(iprot_, field_.type);
                }break;
                }
                iprot_.readFieldEnd();
                }
            receiveEnd();
            // null when neither a TItem nor a TAppException arrived before STOP.
            return null;
        }

    }
}
