/*
 * Defines a blocking and a callback-based contract for seven feed queries, plus a blocking client
 * that carries each query over a Thrift protocol. Each Client method writes its non-null arguments
 * as numbered fields, taking ids and types from the _META row for that method, then ends the
 * message and reads the reply struct field by field. A struct in reply field 0 becomes the return
 * value. In every method except getFeed, a struct in reply field 1 is read as a TAppException and
 * thrown. Anything else is skipped. Arguments are written between sendBegin and sendEnd, and the
 * reply is read only after receiveBegin.
 */
package com.belnevia.msc.openapi.feed;

import com.belnevia.msc.openapi.type.TAppException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

@SuppressWarnings({ "unused", "serial" })
public class TFeedService {

  // Blocking form of the seven queries. Arguments are boxed so a caller can pass null, and the
  // Client below then leaves that field out of the request instead of sending a default. Every
  // method except getFeed may raise TAppException.
  public interface Iface {

    public TFeed getFeed(Long id) throws TException;

    public TFeedPage getUserFeeds(Long userId, Long cursor, Integer size) throws TAppException, TException;

    public TFeedPage getFeeds(TFeedType type, Long cursor, Integer size) throws TAppException, TException;

    public TFeedPage getTopicFeeds(String name, Long cursor, Integer size) throws TAppException, TException;

    public TFeedPage getBoardFeeds(Long boardId, Long cursor, Integer size, Integer type) throws TAppException, TException;

    public TBestPage getBests(Long cursor, Integer size) throws TAppException, TException;

    public TPtBestPage getPtBests(Long cursor, Integer size) throws TAppException, TException;

  }

  // Callback form of the same seven queries. Each method takes the Iface arguments plus an
  // AsyncMethodCallback typed to the Iface result, and returns a Future of that result type. Only
  // TException is declared here, not TAppException.
  public interface AsyncIface {

    public Future<TFeed> getFeed(Long id, final AsyncMethodCallback<TFeed> resultHandler) throws TException;

    public Future<TFeedPage> getUserFeeds(Long userId, Long cursor, Integer size, final AsyncMethodCallback<TFeedPage> resultHandler) throws TException;

    public Future<TFeedPage> getFeeds(TFeedType type, Long cursor, Integer size, final AsyncMethodCallback<TFeedPage> resultHandler) throws TException;
    
    public Future<TFeedPage> getTopicFeeds(String name, Long cursor, Integer size, final AsyncMethodCallback<TFeedPage> resultHandler) throws TException;
    
    public Future<TFeedPage> getBoardFeeds(Long boardId, Long cursor, Integer size, Integer type, final AsyncMethodCallback<TFeedPage> resultHandler) throws TException;

    public Future<TBestPage> getBests(Long cursor, Integer size, final AsyncMethodCallback<TBestPage> resultHandler) throws TException;

    public Future<TPtBestPage> getPtBests(Long cursor, Integer size, final AsyncMethodCallback<TPtBestPage> resultHandler) throws TException;
    
  }

  // Synchronous Iface over a single TProtocol. Each call writes a whole request and then reads a
  // whole reply on the same protocol object, so concurrent calls on one Client would mix their
  // bytes.
  public static class Client extends TServiceClient implements Iface {
    public Client(TProtocol prot) {
      // The same protocol is passed as both input and output, so iprot_ and oprot_ in the methods
      // below refer to one object.
      super(prot, prot);
    }

    public TFeed getFeed(Long id) throws TException
    {
      // Request fields go between sendBegin and sendEnd, and writeFieldStop must come last so the
      // receiver knows the argument struct is complete.
      sendBegin("getFeed");
      // A null id writes no field at all, so the server sees field 1 as unset rather than as 0.
      if (id != null) {
        oprot_.writeFieldBegin(_META[0][0]);
        oprot_.writeI64(id);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      {
        // Reads reply fields until STOP. A STRUCT in field 0 is read as the TFeed and returned at
        // once. Any other id, including 1, is skipped, and so is a field 0 of another type, so no
        // TAppException is ever raised by this call.
        while (true)
        {
          TField field_ = iprot_.readFieldBegin();
          if (field_.type == TType.STOP)
          {
            break;
          }
          switch (field_.id)
          {
            case 0:
              if (field_.type == TType.STRUCT) {
                TFeed ret_ = new TFeed();
                ret_.read(iprot_);
                return ret_;
              }
              else
              {
                TProtocolUtil.skip(iprot_, field_.type);
              }
              break;
            default:
              TProtocolUtil.skip(iprot_, field_.type);
              break;
          }
          // readFieldEnd closes each skipped field before the loop reads the next header.
          iprot_.readFieldEnd();
        }
        // Reached only when the reply held no usable field 0, for instance a reply that is just
        // STOP; the caller then gets null, not an exception.
        receiveEnd();
        return null;
      }
    }

    public TFeedPage getUserFeeds(Long userId, Long cursor, Integer size) throws TAppException, TException
    {
      // Field ids and types come from row 1 of _META: userId as I64 id 1, cursor as I64 id 2, size
      // as I32 id 3. Each null argument is left out.
      sendBegin("getUserFeeds");
      if (userId != null) {
        oprot_.writeFieldBegin(_META[1][0]);
        oprot_.writeI64(userId);
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[1][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[1][2]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      {
        while (true)
        {
          TField field_ = iprot_.readFieldBegin();
          if (field_.type == TType.STOP)
          {
            break;
          }
          switch (field_.id)
          {
            case 0:
              if (field_.type == TType.STRUCT) {
                TFeedPage ret_ = new TFeedPage();
                ret_.read(iprot_);
                return ret_;
              }
              else
              {
                TProtocolUtil.skip(iprot_, field_.type);
              }
              break;
            // Reply field 1 holds the application error. It is read in full into a TAppException
            // and thrown to the caller in place of a result.
            case 1:
              if (field_.type == TType.STRUCT) {
                TAppException ex = new TAppException();
                ex.read(iprot_);
                throw ex;
              }
              else
              {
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

    public TFeedPage getFeeds(TFeedType type, Long cursor, Integer size) throws TAppException, TException
    {
      sendBegin("getFeeds");
      // The enum travels as its integer from getValue; for example, TFeedType.HOT is written as
      // I32 4. A null type omits field 1.
      if (type != null) {
        oprot_.writeFieldBegin(_META[2][0]);
        oprot_.writeI32(type.getValue());
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[2][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[2][2]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      {
        while (true)
        {
          TField field_ = iprot_.readFieldBegin();
          if (field_.type == TType.STOP)
          {
            break;
          }
          switch (field_.id)
          {
            case 0:
              if (field_.type == TType.STRUCT) {
                TFeedPage ret_ = new TFeedPage();
                ret_.read(iprot_);
                return ret_;
              }
              else
              {
                TProtocolUtil.skip(iprot_, field_.type);
              }
              break;
            case 1:
              if (field_.type == TType.STRUCT) {
                TAppException ex = new TAppException();
                ex.read(iprot_);
                throw ex;
              }
              else
              {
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
    
    public TFeedPage getTopicFeeds(String name, Long cursor, Integer size) throws TAppException, TException
    {
      sendBegin("getTopicFeeds");
      // name is written as a Thrift string in field 1, from row 3 of _META. Null leaves the field
      // out, while an empty string is still sent.
      if (name != null) {
        oprot_.writeFieldBegin(_META[3][0]);
        oprot_.writeString(name);
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[3][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[3][2]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      {
        while (true)
        {
          TField field_ = iprot_.readFieldBegin();
          if (field_.type == TType.STOP)
          {
            break;
          }
          switch (field_.id)
          {
            case 0:
              if (field_.type == TType.STRUCT) {
                TFeedPage ret_ = new TFeedPage();
                ret_.read(iprot_);
                return ret_;
              }
              else
              {
                TProtocolUtil.skip(iprot_, field_.type);
              }
              break;
            case 1:
              if (field_.type == TType.STRUCT) {
                TAppException ex = new TAppException();
                ex.read(iprot_);
                throw ex;
              }
              else
              {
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
    
    public TFeedPage getBoardFeeds(Long boardId, Long cursor, Integer size, Integer type) throws TAppException, TException
    {
      // Row 4 of _META has four entries: boardId I64 id 1, cursor I64 id 2, size I32 id 3 and type
      // I32 id 4. Here type is a raw Integer, not a TFeedType, so any int value is passed through
      // unchanged.
      sendBegin("getBoardFeeds");
      if (boardId != null) {
        oprot_.writeFieldBegin(_META[4][0]);
        oprot_.writeI64(boardId);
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
      if (type != null) {
        oprot_.writeFieldBegin(_META[4][3]);
        oprot_.writeI32(type);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      {
        while (true)
        {
          TField field_ = iprot_.readFieldBegin();
          if (field_.type == TType.STOP)
          {
            break;
          }
          switch (field_.id)
          {
            case 0:
              if (field_.type == TType.STRUCT) {
                TFeedPage ret_ = new TFeedPage();
                ret_.read(iprot_);
                return ret_;
              }
              else
              {
                TProtocolUtil.skip(iprot_, field_.type);
              }
              break;
            case 1:
              if (field_.type == TType.STRUCT) {
                TAppException ex = new TAppException();
                ex.read(iprot_);
                throw ex;
              }
              else
              {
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

    public TBestPage getBests(Long cursor, Integer size) throws TAppException, TException
    {
      // Arguments come from row 5 of _META, with cursor at index 0 and size at index 1. A field is
      // written only when its argument is non-null.
      sendBegin("getBests");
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
      {
        // The reply loop matches the other paging calls. A TBestPage in field 0 is returned, a
        // TAppException in field 1 is thrown, other fields are skipped, and a bare STOP yields
        // null.
        while (true)
        {
          TField field_ = iprot_.readFieldBegin();
          if (field_.type == TType.STOP)
          {
            break;
          }
          switch (field_.id)
          {
            case 0:
              if (field_.type == TType.STRUCT) {
                TBestPage ret_ = new TBestPage();
                ret_.read(iprot_);
                return ret_;
              }
              else
              {
                TProtocolUtil.skip(iprot_, field_.type);
              }
              break;
            case 1:
              if (field_.type == TType.STRUCT) {
                TAppException ex = new TAppException();
                ex.read(iprot_);
                throw ex;
              }
              else
              {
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
    
    public TPtBestPage getPtBests(Long cursor, Integer size) throws TAppException, TException
    {
      // Same request shape as getBests, built from row 6 of _META; only the result type,
      // TPtBestPage, differs.
      sendBegin("getPtBests");
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[6][0]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[6][1]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      {
        while (true)
        {
          TField field_ = iprot_.readFieldBegin();
          if (field_.type == TType.STOP)
          {
            break;
          }
          switch (field_.id)
          {
            case 0:
              if (field_.type == TType.STRUCT) {
                TPtBestPage ret_ = new TPtBestPage();
                ret_.read(iprot_);
                return ret_;
              }
              else
              {
                TProtocolUtil.skip(iprot_, field_.type);
              }
              break;
            case 1:
              if (field_.type == TType.STRUCT) {
                TAppException ex = new TAppException();
                ex.read(iprot_);
                throw ex;
              }
              else
              {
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

  // Argument field descriptors indexed as [method][argument]. Rows follow the method order of
  // Iface, from 0 for getFeed through 6 for getPtBests, and within a row the entries follow the
  // parameter order. For example, _META[2][0] is the I32 field 1 that carries the TFeedType
  // integer for getFeeds. Reordering rows or entries changes which id and type a Client method
  // writes.
  public static TField[][] _META =
      {
        { new TField(TType.I64, (short)1), },
        { new TField(TType.I64, (short)1), new TField(TType.I64, (short)2), new TField(TType.I32, (short)3) },
        { new TField(TType.I32, (short)1), new TField(TType.I64, (short)2), new TField(TType.I32, (short)3) },
        { new TField(TType.STRING, (short)1), new TField(TType.I64, (short)2), new TField(TType.I32, (short)3) },
        { new TField(TType.I64, (short)1), new TField(TType.I64, (short)2), new TField(TType.I32, (short)3), new TField(TType.I32, (short)4) },
        { new TField(TType.I64, (short)1), new TField(TType.I32, (short)3) },
        { new TField(TType.I64, (short)1), new TField(TType.I32, (short)3) },
      };
    
}
