/*
 * Defines a remote comment service as a blocking interface, a callback interface and a blocking
 * Client. The calls cover posting comments and ratings, removing and fetching one comment, and
 * paging through comments. Each Client method calls sendBegin with the method name, writes its
 * non-null arguments as tagged fields using that method's descriptor row in _META, writes a stop
 * marker and calls sendEnd. It then calls receiveBegin and reads reply fields until a stop marker:
 * field 0 holds the result struct, field 1 a TAppException that is read and thrown, and other
 * fields are skipped. Argument ids and types here must agree with whatever serves the calls.
 */
package com.belnevia.msc.openapi.comment;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TBiz;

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

public class TCommentService
  {

  /**
   * One row of argument descriptors per method, in the order postComment, postRate, removeComment,
   * getComment, getComments. In each row, entry i holds argument field id i+1, so postRate's six
   * arguments use ids 1 to 6, while removeComment and getComment each send only id 1.
   */
  public static TField[][] _META = new TField[][] {new TField[] {new TField((byte) (8), ((short) (1))), new TField((byte) (10), ((short) (2))), new TField((byte) (11), ((short) (3))), new TField((byte) (15), ((short) (4)))}, new TField[] {new TField((byte) (8), ((short) (1))), new TField((byte) (10), ((short) (2))), new TField((byte) (11), ((short) (3))), new TField((byte) (8), ((short) (4))), new TField((byte) (15), ((short) (5))), new TField((byte) (15), ((short) (6)))}, new TField[] {new TField((byte) (10), ((short) (1)))}, new TField[] {new TField((byte) (10), ((short) (1)))}, new TField[] {new TField((byte) (8), ((short) (1))), new TField((byte) (10), ((short) (2))), new TField((byte) (10), ((short) (3))), new TField((byte) (8), ((short) (4))), new TField((byte) (2), ((short) (5)))}};

    /**
     * Callback form of the same five calls: each takes an AsyncMethodCallback for the result and
     * returns a Future, with Void as removeComment's type since that call yields no value.
     */
    public interface AsyncIface {


        /**
         * 发表评论
         * 
         * @param bizId
         *     资源名称id
         * @param fileIds
         *     资源可选的附件列表
         * @param biz
         *     业务域名称
         * @param body
         *     评论内容
         * 
         */
        public Future<TComment> postComment(TBiz biz, Long bizId, String body, List<Long> fileIds, AsyncMethodCallback<TComment> resultHandler)
            throws TException;


        /**
         * 提交评分
         * 
         * @param bizId
         *     资源名称id
         * @param scores
         *     多维度评分列表
         * @param score
         *     评分
         * @param biz
         *     业务域名称
         * @param body
         *     评分附带的评价内容
         * @param fileIds
         *     图片id列表
         * 
         */
        public Future<TComment> postRate(TBiz biz, Long bizId, String body, Integer score, List<Long> fileIds, List<Integer> scores, AsyncMethodCallback<TComment> resultHandler)
            throws TException;


        /**
         * 删除评论
         * 
         * @param id
         *     id
         * 
         */
        public Future<Void> removeComment(Long id, AsyncMethodCallback<Void> resultHandler)
            throws TException;


        /**
         * 获取评论
         * 
         * @param id
         *     评论的id
         * 
         */
        public Future<TComment> getComment(Long id, AsyncMethodCallback<TComment> resultHandler)
            throws TException;


        /**
         * 获取评论列表
         * 
         * @param group
         *     是否分组加载
         * @param cursor
         *     游标
         * @param size
         *     每一页的评论数量
         * @param biz
         *     业务域名称
         * @param bizId
         *     资源名称id
         * 
         */
        public Future<TCommentPage> getComments(TBiz biz, Long bizId, Long cursor, Integer size, Boolean group, AsyncMethodCallback<TCommentPage> resultHandler)
            throws TException;

    }

    /**
     * Blocking form of the calls, where application errors arrive as TAppException and transport
     * or protocol failures as TException.
     */
    public interface Iface {


        /**
         * 发表评论
         * 
         * @param bizId
         *     资源名称id
         * @param fileIds
         *     资源可选的附件列表
         * @param biz
         *     业务域名称
         * @param body
         *     评论内容
         * 
         */
        public TComment postComment(TBiz biz, Long bizId, String body, List<Long> fileIds)
            throws TAppException
        , TException;


        /**
         * 提交评分
         * 
         * @param bizId
         *     资源名称id
         * @param scores
         *     多维度评分列表
         * @param score
         *     评分
         * @param biz
         *     业务域名称
         * @param body
         *     评分附带的评价内容
         * @param fileIds
         *     图片id列表
         * 
         */
        public TComment postRate(TBiz biz, Long bizId, String body, Integer score, List<Long> fileIds, List<Integer> scores)
            throws TAppException
        , TException;


        /**
         * 删除评论
         * 
         * @param id
         *     id
         * 
         */
        public void removeComment(Long id)
            throws TAppException
        , TException;


        /**
         * 获取评论
         * 
         * @param id
         *     评论的id
         * 
         */
        public TComment getComment(Long id)
            throws TAppException
        , TException;


        /**
         * 获取评论列表
         * 
         * @param group
         *     是否分组加载
         * @param cursor
         *     游标
         * @param size
         *     每一页的评论数量
         * @param biz
         *     业务域名称
         * @param bizId
         *     资源名称id
         * 
         */
        public TCommentPage getComments(TBiz biz, Long bizId, Long cursor, Integer size, Boolean group)
            throws TAppException
        , TException;

    }

    /**
     * Blocking client that writes a request and reads its reply within one method call, using the
     * oprot_ and iprot_ protocols it inherits.
     */
    public static class Client
          extends TServiceClient
        implements TCommentService.Iface {


            /**
             * The same protocol is passed for both input and output, so requests and replies
             * travel over one transport.
             */
            public Client(TProtocol prot) {
              super(prot, prot);
            }

            public TComment postComment(TBiz biz, Long bizId, String body, List<Long> fileIds)
                throws TAppException
            , TException
            {
              sendBegin("postComment");
                // The business domain is sent as its enum integer; a null argument is left out of
                // the request entirely rather than sent as a default.
                if (biz!= null) {
                  oprot_.writeFieldBegin(_META[0][0]);
                  oprot_.writeI32(biz.getValue());
                  oprot_.writeFieldEnd();
                }
                if (bizId!= null) {
                  oprot_.writeFieldBegin(_META[0][1]);
                  oprot_.writeI64(bizId);
                  oprot_.writeFieldEnd();
                }
                if (body!= null) {
                  oprot_.writeFieldBegin(_META[0][2]);
                  oprot_.writeString(body);
                  oprot_.writeFieldEnd();
                }
                if (fileIds!= null) {
                  oprot_.writeFieldBegin(_META[0][3]);
                  {
                    // Each Long is unboxed as it is written, so a null element in fileIds throws
                    // NullPointerException partway through the request; an empty list still sends
                    // a list header of size 0.
                    oprot_.writeListBegin(new TList(TType.I64, fileIds.size()));
                    for (long _iter8 : fileIds) {
                      oprot_.writeI64(_iter8);
                    }
                    oprot_.writeListEnd();
                  }
                  oprot_.writeFieldEnd();
                }
                // The stop marker ends the argument struct, and sendEnd is called before
                // receiveBegin, so the whole request goes out before any reply is read.
                oprot_.writeFieldStop();
                sendEnd();
                receiveBegin();
                // Reads reply fields until stop; the first result or exception struct ends the
                // method at once.
                while (true) {
                  TField field_ = iprot_.readFieldBegin();
                  if (field_.type== TType.STOP) {
                    break;
                  }
                  switch (field_.id) {
                    // Field 0 carries the returned comment, read as a full TComment and returned
                    // immediately.
                    case  0X0:
                      if (field_.type== TType.STRUCT) {
                        TComment ret_;
                        ret_ = new TComment();
                        ret_.read(iprot_);
                        return ret_;
                      } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                      }
                      break;
                    // Field 1 carries an application error, read as a TAppException and thrown to
                    // the caller.
                    case  0X1:
                      if (field_.type== TType.STRUCT) {
                        TAppException ex;
                        ex = new TAppException();
                        ex.read(iprot_);
                        throw ex;
                      } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                      }
                      break;
                    // Any other reply field is skipped by type.
                    default:
                      TProtocolUtil.skip(iprot_, field_.type);
                  }
                  iprot_.readFieldEnd();
                }
                receiveEnd();
              // Reached only when the reply holds neither field 0 nor field 1 as a struct; for
              // example, a field 0 with a non-struct type is skipped, and the caller then gets
              // null.
              return null;
            }

            public TComment postRate(TBiz biz, Long bizId, String body, Integer score, List<Long> fileIds, List<Integer> scores)
                throws TAppException
            , TException
            {
              // Same flow as postComment but with row 1 of _META: score goes out as field 4, and
              // fileIds and scores as fields 5 and 6.
              sendBegin("postRate");
                if (biz!= null) {
                  oprot_.writeFieldBegin(_META[1][0]);
                  oprot_.writeI32(biz.getValue());
                  oprot_.writeFieldEnd();
                }
                if (bizId!= null) {
                  oprot_.writeFieldBegin(_META[1][1]);
                  oprot_.writeI64(bizId);
                  oprot_.writeFieldEnd();
                }
                if (body!= null) {
                  oprot_.writeFieldBegin(_META[1][2]);
                  oprot_.writeString(body);
                  oprot_.writeFieldEnd();
                }
                if (score!= null) {
                  oprot_.writeFieldBegin(_META[1][3]);
                  oprot_.writeI32(score);
                  oprot_.writeFieldEnd();
                }
                if (fileIds!= null) {
                  oprot_.writeFieldBegin(_META[1][4]);
                  {
                    oprot_.writeListBegin(new TList(TType.I64, fileIds.size()));
                    for (long _iter9 : fileIds) {
                      oprot_.writeI64(_iter9);
                    }
                    oprot_.writeListEnd();
                  }
                  oprot_.writeFieldEnd();
                }
                if (scores!= null) {
                  oprot_.writeFieldBegin(_META[1][5]);
                  {
                    // scores is sent as a list of I32 values; each Integer is unboxed, so null
                    // elements throw NullPointerException.
                    oprot_.writeListBegin(new TList(TType.I32, scores.size()));
                    for (int _iter10 : scores) {
                      oprot_.writeI32(_iter10);
                    }
                    oprot_.writeListEnd();
                  }
                  oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
                // Reply handling matches postComment, with field 0 as the rated comment and field
                // 1 as a TAppException.
                receiveBegin();
                while (true) {
                  TField field_ = iprot_.readFieldBegin();
                  if (field_.type== TType.STOP) {
                    break;
                  }
                  switch (field_.id) {
                    case  0X0:
                      if (field_.type== TType.STRUCT) {
                        TComment ret_;
                        ret_ = new TComment();
                        ret_.read(iprot_);
                        return ret_;
                      } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                      }
                      break;
                    case  0X1:
                      if (field_.type== TType.STRUCT) {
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
                receiveEnd();
              // Returns null when neither a result nor an exception arrives as a struct.
              return null;
            }

            public void removeComment(Long id)
                throws TAppException
            , TException
            {
              // Sends only the comment id; a null id sends an argument struct holding just the
              // stop marker.
              sendBegin("removeComment");
                if (id!= null) {
                  oprot_.writeFieldBegin(_META[2][0]);
                  oprot_.writeI64(id);
                  oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
                receiveBegin();
                // With no return value there is no case for field 0: a stop marker alone ends the
                // call normally, and only field 1 as a struct raises TAppException.
                while (true) {
                  TField field_ = iprot_.readFieldBegin();
                  if (field_.type== TType.STOP) {
                    break;
                  }
                  switch (field_.id) {
                    case  0X1:
                      if (field_.type== TType.STRUCT) {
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
                receiveEnd();
            }

            public TComment getComment(Long id)
                throws TAppException
            , TException
            {
              // Uses row 3 of _META, which holds the same single I64 descriptor as removeComment's
              // row.
              sendBegin("getComment");
                if (id!= null) {
                  oprot_.writeFieldBegin(_META[3][0]);
                  oprot_.writeI64(id);
                  oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
                receiveBegin();
                while (true) {
                  TField field_ = iprot_.readFieldBegin();
                  if (field_.type== TType.STOP) {
                    break;
                  }
                  switch (field_.id) {
                    // Field 0 is read as a TComment and returned.
                    case  0X0:
                      if (field_.type== TType.STRUCT) {
                        TComment ret_;
                        ret_ = new TComment();
                        ret_.read(iprot_);
                        return ret_;
                      } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                      }
                      break;
                    case  0X1:
                      if (field_.type== TType.STRUCT) {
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
                receiveEnd();
              // Null here means the reply carried neither a result struct nor an error struct.
              return null;
            }

            public TCommentPage getComments(TBiz biz, Long bizId, Long cursor, Integer size, Boolean group)
                throws TAppException
            , TException
            {
              // Uses row 4 of _META: biz, bizId, cursor, size and group go out as fields 1 to 5,
              // each only when not null; for example, a request with cursor null sends fields 1,
              // 2, 4 and 5.
              sendBegin("getComments");
                if (biz!= null) {
                  oprot_.writeFieldBegin(_META[4][0]);
                  oprot_.writeI32(biz.getValue());
                  oprot_.writeFieldEnd();
                }
                if (bizId!= null) {
                  oprot_.writeFieldBegin(_META[4][1]);
                  oprot_.writeI64(bizId);
                  oprot_.writeFieldEnd();
                }
                if (cursor!= null) {
                  oprot_.writeFieldBegin(_META[4][2]);
                  oprot_.writeI64(cursor);
                  oprot_.writeFieldEnd();
                }
                if (size!= null) {
                  oprot_.writeFieldBegin(_META[4][3]);
                  oprot_.writeI32(size);
                  oprot_.writeFieldEnd();
                }
                if (group!= null) {
                  oprot_.writeFieldBegin(_META[4][4]);
                  // group is the only boolean argument and is written with writeBool.
                  oprot_.writeBool(group);
                  oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
                receiveBegin();
                while (true) {
                  TField field_ = iprot_.readFieldBegin();
                  if (field_.type== TType.STOP) {
                    break;
                  }
                  switch (field_.id) {
                    case  0X0:
                      // The page is read as a TCommentPage, which in turn reads each TComment in
                      // its item list.
                      if (field_.type== TType.STRUCT) {
                        TCommentPage ret_;
                        ret_ = new TCommentPage();
                        ret_.read(iprot_);
                        return ret_;
                      } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                      }
                      break;
                    case  0X1:
                      if (field_.type== TType.STRUCT) {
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
                receiveEnd();
              // Null when the reply held neither a page nor an error struct.
              return null;
            }

        }

      }
