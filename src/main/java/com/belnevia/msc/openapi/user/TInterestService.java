/*
 * Blocking Thrift client for a user-interest service: liking, favouriting, reporting, joining,
 * following and sharing. Each Client method runs the same sequence. It calls sendBegin with the
 * method name, writes each non-null argument as a field described by that method's row in _META,
 * writes a field stop and calls sendEnd. It then reads reply fields until STOP: field 0 holds the
 * result and field 1 a TAppException. Iface is the blocking contract that Client implements, and
 * AsyncIface mirrors it with callbacks and futures.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TSnsType;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * 感兴趣服务
 */
public class TInterestService {

  /**
   * Blocking contract implemented by Client below; each call returns only after the server's reply
   * has been read, or throws TAppException when the reply carries one.
   */
  public interface Iface {

    /**
     * 喜欢/取消喜欢实体
     */
    public Integer toggleLike(TBiz biz, Long bizId) throws TAppException, TException;

    /**
     * 收藏/取消收藏
     */
    public Boolean toggleFav(TBiz biz, Long bizId) throws TAppException, TException;

    /**
     * 举报
     */
    public void tipOff(TBiz biz, Long bizId, Short type, String desc) throws TAppException, TException;

    /**
     * 参加/取消参加
     */
    public Integer toggleJoin(TBiz biz, Long bizId) throws TAppException, TException;

    /**
     * 关注/取消关注
     */
    public Integer toggleFollow(TBiz biz, Long bizId) throws TAppException, TException;

    /**
     * 分享
     *
     * @param url 分享地址
     */
    public Integer share(TSnsType snsType, String url) throws TAppException, TException;

  }

  /**
   * Callback form of the same six calls; each takes a handler typed like the matching Iface
   * result, with Void for tipOff, and returns a Future of that type.
   */
  public interface AsyncIface {

    public Future<Integer> toggleLike(TBiz biz, Long bizId, AsyncMethodCallback<Integer> resultHandler) throws TException;

    public Future<Boolean> toggleFav(TBiz biz, Long bizId, AsyncMethodCallback<Boolean> resultHandler) throws TException;

    public Future<Void> tipOff(TBiz biz, Long bizId, Short type, String desc, AsyncMethodCallback<Void> resultHandler) throws TException;

    public Future<Integer> toggleJoin(TBiz biz, Long bizId, AsyncMethodCallback<Integer> resultHandler) throws TException;

    public Future<Integer> toggleFollow(TBiz biz, Long bizId, AsyncMethodCallback<Integer> resultHandler) throws TException;

    public Future<Integer> share(TSnsType snsType, String url, AsyncMethodCallback<Integer> resultHandler) throws TException;

  }

  /**
   * Each call writes a whole request and then reads its reply on the same protocol, so one
   * instance should not be used by two threads at once.
   */
  public static class Client extends TServiceClient implements Iface {

    public Client(TProtocol prot) {
      // The same TProtocol is given as both input and output protocol, so requests and replies
      // travel over one transport.
      super(prot, prot);
    }

    @Override
    public Integer toggleLike(TBiz biz, Long bizId) throws TAppException, TException {
      // The method name passed here must match the name the server dispatches on; the argument
      // fields follow it.
      sendBegin("toggleLike");
      // A null argument is left out of the request entirely rather than written as a default, so
      // the server sees that field as absent.
      if (biz != null) {
        // Row 0 of _META belongs to toggleLike; entry 0 is field id 1 of type I32 and entry 1 is
        // id 2 of type I64, which must agree with the writeI32 and writeI64 calls below.
        oprot_.writeFieldBegin(TInterestService._META[0][0]);
        // The enum travels as its integer from getValue, not its name.
        oprot_.writeI32(biz.getValue());
        oprot_.writeFieldEnd();
      }

      if (bizId != null) {
        oprot_.writeFieldBegin(TInterestService._META[0][1]);
        oprot_.writeI64(bizId);
        oprot_.writeFieldEnd();
      }

      // The stop marker closes the argument struct; it has to come after the last field and before
      // sendEnd, or the server cannot tell where the arguments end.
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      Integer result;
      while (true) 
      {
        // Reply fields are read one by one until STOP, so fields may arrive in any order and
        // unknown ones can be passed over.
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (field_.id)
        {
          // Field id 0 carries the return value; it is accepted only with type I32, and any other
          // type is skipped so the stream stays aligned for the next field.
          case 0: 
            if (field_.type == org.apache.thrift.protocol.TType.I32) {
              result = iprot_.readI32();
              // Returns as soon as the result is read, without reaching readFieldEnd or receiveEnd
              // below.
              return result;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1: 
            // Field id 1 is the declared application error: it is decoded from the stream and
            // thrown to the caller as TAppException.
            if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
              TAppException exception = new TAppException();
              exception.read(iprot_);
              throw exception;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          // Unrecognised field ids are skipped by type, so a reply with extra fields still parses.
          default: 
            TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      // Reached only when STOP arrives with neither a result nor an exception, so callers must
      // expect null here; for example, a reply holding only a field id 7 is skipped and gives
      // null.
      return null;
    }

    /**
     * Same request layout as toggleLike but uses _META row 1, and the result in field 0 must be
     * BOOL instead of I32.
     */
    @Override
    public Boolean toggleFav(TBiz biz, Long bizId) throws TAppException, TException {
      sendBegin("toggleFav");
      if (biz != null) {
        oprot_.writeFieldBegin(TInterestService._META[1][0]);
        oprot_.writeI32(biz.getValue());
        oprot_.writeFieldEnd();
      }

      if (bizId != null) {
        oprot_.writeFieldBegin(TInterestService._META[1][1]);
        oprot_.writeI64(bizId);
        oprot_.writeFieldEnd();
      }

      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      Boolean result;
      while (true) 
      {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (field_.id)
        {
          case 0: 
            if (field_.type == org.apache.thrift.protocol.TType.BOOL) {
              result = iprot_.readBool();
              return result;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1: 
            if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
              TAppException exception = new TAppException();
              exception.read(iprot_);
              throw exception;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          default: 
            TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

    /**
     * Four arguments use _META row 2, with ids 1 to 4. The reply has no case 0, so a field 0 falls
     * to the default and is skipped.
     */
    @Override
    public void tipOff(TBiz biz, Long bizId, Short type, String desc) throws TAppException, TException {
      sendBegin("tipOff");
      if (biz != null) {
        oprot_.writeFieldBegin(TInterestService._META[2][0]);
        oprot_.writeI32(biz.getValue());
        oprot_.writeFieldEnd();
      }
      if (bizId != null) {
        oprot_.writeFieldBegin(TInterestService._META[2][1]);
        oprot_.writeI64(bizId);
        oprot_.writeFieldEnd();
      }
      if (type != null) {
        oprot_.writeFieldBegin(TInterestService._META[2][2]);
        // The report type is written as I16 to match _META[2][2], and desc below goes as a STRING
        // with id 4.
        oprot_.writeI16(type);
        oprot_.writeFieldEnd();
      }
      if (desc != null) {
        oprot_.writeFieldBegin(TInterestService._META[2][3]);
        oprot_.writeString(desc);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      while (true) 
      {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (field_.id)
        {
          // The only field this reply can act on is the exception; anything else is skipped until
          // STOP.
          case 1: 
            if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
              TAppException exception = new TAppException();
              exception.read(iprot_);
              throw exception;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          default: 
            TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      // Reaching here means the server reported no TAppException, which is the only success signal
      // a void call gets.
      return;
    }

    /**
     * Same wire shape as toggleLike, using _META row 3; the I32 in field 0 is returned unchanged.
     */
    @Override
    public Integer toggleJoin(TBiz biz, Long bizId) throws TAppException, TException {
      sendBegin("toggleJoin");
      if (biz != null) {
        oprot_.writeFieldBegin(TInterestService._META[3][0]);
        oprot_.writeI32(biz.getValue());
        oprot_.writeFieldEnd();
      }

      if (bizId != null) {
        oprot_.writeFieldBegin(TInterestService._META[3][1]);
        oprot_.writeI64(bizId);
        oprot_.writeFieldEnd();
      }

      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      Integer result;
      while (true) 
      {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (field_.id)
        {
          case 0: 
            if (field_.type == org.apache.thrift.protocol.TType.I32) {
              result = iprot_.readI32();
              return result;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1: 
            if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
              TAppException exception = new TAppException();
              exception.read(iprot_);
              throw exception;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          default: 
            TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

    /**
     * Same wire shape as toggleLike, using _META row 4.
     */
    @Override
    public Integer toggleFollow(TBiz biz, Long bizId) throws TAppException, TException {
      sendBegin("toggleFollow");
      if (biz != null) {
        oprot_.writeFieldBegin(TInterestService._META[4][0]);
        oprot_.writeI32(biz.getValue());
        oprot_.writeFieldEnd();
      }
      if (bizId != null) {
        oprot_.writeFieldBegin(TInterestService._META[4][1]);
        oprot_.writeI64(bizId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      Integer result;
      while (true) 
      {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (field_.id)
        {
          case 0: 
            if (field_.type == org.apache.thrift.protocol.TType.I32) {
              result = iprot_.readI32();
              return result;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1: 
            if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
              TAppException exception = new TAppException();
              exception.read(iprot_);
              throw exception;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          default: 
            TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

    @Override
    public Integer share(TSnsType type, String url) throws TAppException, TException {
      sendBegin("share");
      if (type != null) {
        oprot_.writeFieldBegin(TInterestService._META[5][0]);
        // The SNS type enum goes as its getValue integer under id 1, and url below as a STRING
        // under id 2.
        oprot_.writeI32(type.getValue());
        oprot_.writeFieldEnd();
      }

      if (url != null) {
        oprot_.writeFieldBegin(TInterestService._META[5][1]);
        oprot_.writeString(url);
        oprot_.writeFieldEnd();
      }

      oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      Integer result;
      while (true) 
      {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (field_.id)
        {
          case 0: 
            if (field_.type == org.apache.thrift.protocol.TType.I32) {
              result = iprot_.readI32();
              return result;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1: 
            if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
              TAppException exception = new TAppException();
              exception.read(iprot_);
              throw exception;
            }
            else
            {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          default: 
            TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

  }

  /**
   * Field descriptors for request arguments, one row per Client method in order: toggleLike,
   * toggleFav, tipOff, toggleJoin, toggleFollow, share. Each entry pairs a wire type with a field
   * id, for example _META[2][3] is STRING id 4 for tipOff's desc. Reordering rows or changing ids
   * or types changes what the server receives.
   */
  public static TField[][] _META = {
      { new TField(org.apache.thrift.protocol.TType.I32, (short) 1),
          new TField(org.apache.thrift.protocol.TType.I64, (short) 2) },
      { new TField(org.apache.thrift.protocol.TType.I32, (short) 1),
          new TField(org.apache.thrift.protocol.TType.I64, (short) 2) },
      { new TField(org.apache.thrift.protocol.TType.I32, (short) 1),
          new TField(org.apache.thrift.protocol.TType.I64, (short) 2),
          new TField(org.apache.thrift.protocol.TType.I16, (short) 3),
          new TField(org.apache.thrift.protocol.TType.STRING, (short) 4) },
      { new TField(org.apache.thrift.protocol.TType.I32, (short) 1),
          new TField(org.apache.thrift.protocol.TType.I64, (short) 2) },
      { new TField(org.apache.thrift.protocol.TType.I32, (short) 1),
          new TField(org.apache.thrift.protocol.TType.I64, (short) 2) },
      { new TField(org.apache.thrift.protocol.TType.I32, (short) 1),
          new TField(org.apache.thrift.protocol.TType.STRING, (short) 2) } };

}
