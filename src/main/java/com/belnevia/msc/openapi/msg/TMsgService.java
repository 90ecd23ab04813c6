/*
 * Defines a chat message remote service over Apache Thrift: a blocking interface, a
 * callback-and-Future interface, and a blocking client that implements the first. Each client call
 * starts a request named after the method, writes each non-null argument as a numbered field taken
 * from the shared _META table, and ends the arguments with a stop marker. It then reads the
 * reply's fields until the stop marker. A struct in reply field 0 is the result, a struct in field
 * 1 is decoded and thrown as TAppException, and anything else is skipped. Each method writes its
 * request and then reads its reply before returning.
 */
package com.belnevia.msc.openapi.msg;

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

/**
 * 聊天
 *
 */
public class TMsgService {

  /**
   * Blocking view of the service: each method returns the decoded reply value or throws
   * TAppException when the server reports one, and TException comes from the protocol layer.
   */
  public interface Iface {

    /**
     * 发送消息
     *
     * @param receiver 接受者id
     * @param body 消息体
     * @param attachment 附件
     */
    public TMsg sendMsg(Long receiver, String body, Long attachment) throws TAppException, TException;

    /**
     * 删除消息
     *
     * @param ids 消息ids
     */
    public void removeMsgs(List<Long> ids) throws TAppException, TException;

    /**
     * 删除某个用户所有消息
     *
     * @param userId
     */
    public void removeMsgsWithUser(Long userId) throws TAppException, TException;

    /**
     * 获取
     *
     * @param id 消息id
     */
    public TMsg getMsg(Long id) throws TAppException, TException;

    /**
     * 查询用户消息
     *
     * @param userId 用户id
     * @param cursor 游标
     * @param size 多少条
     * @param down true :向下查找，false:向上查找
     */
    public TMsgPage getUserMsgs(Long userId, Long cursor, Integer size, Boolean down) throws TAppException, TException;

    /**
     * 查询最新消息
     *
     * @param cursor 游标
     * @param size 多少条
     * @param msgType 消息类型
     */
    public TMsgPage getLatestMsgs(Long cursor, Integer size, TMsgType msgType) throws TAppException, TException;

    /**
     * 获取消息通知
     *
     * @param promptId
     */
    public TMsg getPromptMsg(Long promptId) throws TAppException, TException;

    /**
     * 获取提醒
     *
     */
    public TFeedMsg getFeedMsg() throws TAppException, TException;

  }

  /**
   * Same operations as Iface, each taking an extra AsyncMethodCallback typed to the result and
   * returning a Future of it; operations with no result use Void.
   */
  public interface AsyncIface {

    public Future<TMsg> sendMsg(Long receiver, String body, Long attachment, AsyncMethodCallback<TMsg> resultHandler) throws TException;

    public Future<Void> removeMsgs(List<Long> ids, AsyncMethodCallback<Void> resultHandler) throws TException;

    public Future<Void> removeMsgsWithUser(Long userId, AsyncMethodCallback<Void> resultHandler) throws TException;

    public Future<TMsg> getMsg(Long id, AsyncMethodCallback<TMsg> resultHandler) throws TException;

    public Future<TMsgPage> getUserMsgs(Long userId, Long cursor, Integer size, Boolean down, AsyncMethodCallback<TMsgPage> resultHandler) throws TException;

    public Future<TMsgPage> getLatestMsgs(Long cursor, Integer size, TMsgType msgType, AsyncMethodCallback<TMsgPage> resultHandler) throws TException;

    public Future<TMsg> getPromptMsg(Long promptId, AsyncMethodCallback<TMsg> resultHandler) throws TException;

    public Future<TFeedMsg> getFeedMsg(AsyncMethodCallback<TFeedMsg> resultHandler) throws TException;

  }

  public static class Client extends TServiceClient implements Iface {
    /**
     * Passes the one protocol as both input and output, so iprot_ and oprot_ refer to the same
     * object and requests and replies share one stream.
     */
    public Client(TProtocol prot) {
      super(prot, prot);
    }

    @Override
    public TMsg sendMsg(Long receiver, String body, Long attachment) throws TAppException, TException {
      // Arguments map to _META row 0: receiver as field 1 (I64), body as field 2 (string),
      // attachment as field 3 (I64).
      sendBegin("sendMsg");
      // A null argument is left out of the request entirely rather than sent as a default, so the
      // server sees that field as unset.
      if (receiver != null) {
        oprot_.writeFieldBegin(_META[0][0]);
        oprot_.writeI64(receiver);
        oprot_.writeFieldEnd();
      }
      if (body != null) {
        oprot_.writeFieldBegin(_META[0][1]);
        oprot_.writeString(body);
        oprot_.writeFieldEnd();
      }
      if (attachment != null) {
        oprot_.writeFieldBegin(_META[0][2]);
        oprot_.writeI64(attachment);
        oprot_.writeFieldEnd();
      }
      // The stop marker ends the argument struct; it is written even when every argument is null,
      // as in getFeedMsg.
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      // Reads reply fields one by one until the stop marker; the first field that matches a case
      // returns or throws at once.
      while (true) {
        final TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        short fieldId = field_.id;
        switch (fieldId) {
          // Field 0 carries the success value; it is only decoded when its wire type is STRUCT.
          case 0:
            if (field_.type == TType.STRUCT) {
              TMsg ret_ = new TMsg();
              ret_.read(iprot_);
              return ret_;
            }
            // A field 0 with another wire type is consumed and ignored so the stream stays aligned
            // for the next field.
            TProtocolUtil.skip(iprot_, field_.type);
            break;
          // Field 1 carries the service's TAppException, which is decoded and thrown to the
          // caller.
          case 1:
            if (field_.type == TType.STRUCT) {
              final TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            }
            TProtocolUtil.skip(iprot_, field_.type);
            break;
          // Unknown field ids are skipped, so a reply with extra fields still parses.
          default:
            TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      // Reached only when the reply held no struct in field 0 or 1, so callers must handle a null
      // result.
      return null;
    }

    @Override
    public void removeMsgs(List<Long> ids) throws TAppException, TException {
      // Sends _META row 1: ids as field 1, a LIST of I64.
      sendBegin("removeMsgs");
      if (ids != null) {
        oprot_.writeFieldBegin(_META[1][0]);
        // The list header records element type I64 and the count, e.g. ids [4, 9] gives a header
        // of size 2 followed by two I64 values; an empty list sends a header of size 0.
        oprot_.writeListBegin(new TList(TType.I64, ids.size()));
        for(Long item0 : ids) {
          // Each element is unboxed to long here, so the list must not contain null entries.
          long item = item0;
          oprot_.writeI64(item);
        }
        oprot_.writeListEnd();
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true) {
        final TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        short fieldId = field_.id;
        switch (fieldId) {
          // A void call has no field 0; only a TAppException in field 1 changes the outcome, and a
          // reply without it simply returns.
          case 1:
            if (field_.type == TType.STRUCT) {
              final TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            }
            TProtocolUtil.skip(iprot_, field_.type);
            break;
          default:
            TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return;
    }

    @Override
    public void removeMsgsWithUser(Long userId) throws TAppException, TException {
      // Sends _META row 2: userId as field 1 (I64); the reply is handled as in removeMsgs.
      sendBegin("removeMsgsWithUser");
      if (userId != null) {
        oprot_.writeFieldBegin(_META[2][0]);
        oprot_.writeI64(userId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true) {
        final TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        short fieldId = field_.id;
        switch (fieldId) {
          case 1:
            if (field_.type == TType.STRUCT) {
              final TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            }
            TProtocolUtil.skip(iprot_, field_.type);
            break;
          default:
            TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return;
    }

    @Override
    public TMsg getMsg(Long id) throws TAppException, TException {
      // Sends _META row 3: id as field 1 (I64); reply field 0 decodes as TMsg.
      sendBegin("getMsg");
      if (id != null) {
        oprot_.writeFieldBegin(_META[3][0]);
        oprot_.writeI64(id);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true) {
        final TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        short fieldId = field_.id;
        switch (fieldId) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TMsg ret_ = new TMsg();
              ret_.read(iprot_);
              return ret_;
            }
            TProtocolUtil.skip(iprot_, field_.type);
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              final TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            }
            TProtocolUtil.skip(iprot_, field_.type);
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
    public TMsgPage getUserMsgs(Long userId, Long cursor, Integer size, Boolean down) throws TAppException, TException {
      // Sends _META row 4 with field ids 1 to 4; for example userId 7, cursor null, size 20, down
      // true writes field 1 = 7, field 3 = 20 and field 4 = true, leaving out field 2.
      sendBegin("getUserMsgs");
      if (userId != null) {
        oprot_.writeFieldBegin(_META[4][0]);
        oprot_.writeI64(userId);
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[4][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[4][2]);
        // size travels as I32 to match _META[4][2]; the Integer is unboxed only after the null
        // check.
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      if (down != null) {
        oprot_.writeFieldBegin(_META[4][3]);
        oprot_.writeBool(down);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true) {
        final TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        short fieldId = field_.id;
        switch (fieldId) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TMsgPage ret_ = new TMsgPage();
              ret_.read(iprot_);
              return ret_;
            }
            TProtocolUtil.skip(iprot_, field_.type);
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              final TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            }
            TProtocolUtil.skip(iprot_, field_.type);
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
    public TMsgPage getLatestMsgs(Long cursor, Integer size, TMsgType msgType) throws TAppException, TException {
      // Sends _META row 5: cursor (I64), size (I32) and msgType (I32) as fields 1 to 3.
      sendBegin("getLatestMsgs");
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
      if (msgType != null) {
        oprot_.writeFieldBegin(_META[5][2]);
        // The enum goes on the wire as its integer code, e.g. PRIV is written as 1;
        // TMsgType.findByValue maps a code back.
        oprot_.writeI32(msgType.getValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true) {
        final TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        short fieldId = field_.id;
        switch (fieldId) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TMsgPage ret_ = new TMsgPage();
              ret_.read(iprot_);
              return ret_;
            }
            TProtocolUtil.skip(iprot_, field_.type);
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              final TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            }
            TProtocolUtil.skip(iprot_, field_.type);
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
    public TMsg getPromptMsg(Long promptId) throws TAppException, TException {
      // Sends _META row 6: promptId as field 1 (I64); reply field 0 decodes as TMsg.
      sendBegin("getPromptMsg");
      if (promptId != null) {
        oprot_.writeFieldBegin(_META[6][0]);
        oprot_.writeI64(promptId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true) {
        final TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        short fieldId = field_.id;
        switch (fieldId) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TMsg ret_ = new TMsg();
              ret_.read(iprot_);
              return ret_;
            }
            TProtocolUtil.skip(iprot_, field_.type);
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              final TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            }
            TProtocolUtil.skip(iprot_, field_.type);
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
    public TFeedMsg getFeedMsg() throws TAppException, TException {
      // getFeedMsg takes no arguments, so its request holds only the stop marker, matching the
      // empty _META row 7.
      sendBegin("getFeedMsg");
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true) {
        final TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        short fieldId = field_.id;
        switch (fieldId) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TFeedMsg ret_ = new TFeedMsg();
              ret_.read(iprot_);
              return ret_;
            }
            TProtocolUtil.skip(iprot_, field_.type);
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              final TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            }
            TProtocolUtil.skip(iprot_, field_.type);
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
   * Argument field descriptors per method, one row each in the order sendMsg, removeMsgs,
   * removeMsgsWithUser, getMsg, getUserMsgs, getLatestMsgs, getPromptMsg, getFeedMsg; each entry
   * pairs a wire type with a field id starting at 1. Client picks rows and entries by position, so
   * reordering them changes what every call sends, and each entry's type must match the write call
   * used for that argument.
   */
  public static TField[][] _META = {
     {
        new TField((byte) 10 /* TType.I64 */, (short) 1),
        new TField((byte) 11 /* TType.STRING */, (short) 2),
        new TField((byte) 10 /* TType.I64 */, (short) 3),
     },
     {
        new TField((byte) 15 /* TType.LIST */, (short) 1),
     },
     {
        new TField((byte) 10 /* TType.I64 */, (short) 1),
     },
     {
        new TField((byte) 10 /* TType.I64 */, (short) 1),
     },
     {
        new TField((byte) 10 /* TType.I64 */, (short) 1),
        new TField((byte) 10 /* TType.I64 */, (short) 2),
        new TField((byte) 8 /* TType.I32 */, (short) 3),
        new TField((byte) 2 /* TType.BOOL */, (short) 4),
     },
     {
        new TField((byte) 10 /* TType.I64 */, (short) 1),
        new TField((byte) 8 /* TType.I32 */, (short) 2),
        new TField((byte) 8 /* TType.I32 */, (short) 3),
     },
     {
        new TField((byte) 10 /* TType.I64 */, (short) 1),
     },
     {
     },
  };
}
