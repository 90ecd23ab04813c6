/*
 * Defines the post service contract in a blocking form and a callback form, plus a blocking client
 * that performs each call over a Thrift protocol. Each Client method frames a request with
 * sendBegin, writes its non-null arguments using headers from _META, then closes with a stop
 * marker and sendEnd. It then reads the reply struct, where field 0 carries the result and field 1
 * carries a TAppException that is thrown to the caller.
 */
package com.belnevia.msc.openapi.post;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TContentPage;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public class TPostService {
    //PUBLIC FIELDS
    public static TField[][] _META = {new TField[]{new TField((byte) 10, 1)}, new TField[]{new TField((byte) 10, 1), new TField((byte) 8, 2)}};

    public interface Iface {

        /**
         * 获取一条资讯详情
         */
        public TContent getPost(Long postId)
                throws TAppException, TException;

        /**
         * 获取资讯列表
         *
         * @param cursor 游标
         * @param count  请求数据条数
         */
        public TContentPage getPosts(Long cursor, Integer count)
                throws TAppException, TException;

    }


    /**
     * Callback-style counterparts of Iface: each method takes an AsyncMethodCallback for its
     * result and returns a Future.
     */
    public interface AsyncIface {


        public Future<TContent> getPost(Long postId, AsyncMethodCallback<TContent> resultHandler)
                throws TException;

        public Future<TContentPage> getPosts(Long cursor, Integer count, AsyncMethodCallback<TContentPage> resultHandler)
                throws TException;

    }


    public static class Client extends TServiceClient implements Iface {

        public Client(TProtocol prot) {
            // One protocol is passed as both input and output, so requests and replies travel over
            // the same object.
            super(prot, prot);
        }


        public TContent getPost(Long postId)
                throws TAppException, TException {
            String methodName = "getPost";
            sendBegin(methodName);
            // A null postId is sent without field 1, so the request carries no argument at all.
            if (postId != null) {
                oprot_.writeFieldBegin(_META[0][0]);
                oprot_.writeI64(postId.longValue());
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            TContent ret_;
            TField field_;
            receiveBegin();
            ret_ = null;
            while (true) {
                // In the reply loop, field 0 of type 12 (STRUCT) is the result and returns at
                // once, and field 1 is the declared TAppException, which is thrown. Anything else
                // is skipped.
                field_ = iprot_.readFieldBegin();
                if (field_.type == 0) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        if (field_.type == 12) {
                            ret_ = new TContent();
                            ret_.read(iprot_);
                            // The method returns here as soon as the result is read, and the code
                            // after the loop runs only when the reply ends without a result.
                            return ret_;
                        } else {
                            TProtocolUtil.skip(iprot_, field_.type);
                        }
                        iprot_.readFieldEnd();
                        break;
                    case 1:
                        if (field_.type == 12) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        } else {
                            TProtocolUtil.skip(iprot_, field_.type);
                        }
                        iprot_.readFieldEnd();
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, field_.type);
                        iprot_.readFieldEnd();
                }
            }
            receiveEnd();
            // This is reached only when the stop marker arrives with no result field and no
            // exception field, in which case null is returned.
            return ret_;
        }


        public TContentPage getPosts(Long cursor, Integer count)
                throws TAppException, TException {
            String methodName = "getPosts";
            sendBegin(methodName);
            if (cursor != null) {
                oprot_.writeFieldBegin(_META[1][0]);
                oprot_.writeI64(cursor.longValue());
                oprot_.writeFieldEnd();
            }
            // Both arguments are optional on the wire, and each is written only when non-null. For
            // example, getPosts(null, 20) sends only field 2 with the value 20.
            if (count != null) {
                oprot_.writeFieldBegin(_META[1][1]);
                oprot_.writeI32(count.intValue());
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();

            TContentPage ret_;
            TField field_;
            receiveBegin();
            ret_ = null;
            while (true) {
                field_ = iprot_.readFieldBegin();
                if (field_.type == 0) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        // Handled as in getPost: a struct in field 0 is read as the page and
                        // returned, and a struct in field 1 is thrown as a TAppException.
                        if (field_.type == 12) {
                            ret_ = new TContentPage();
                            ret_.read(iprot_);
                            return ret_;
                        } else {
                            TProtocolUtil.skip(iprot_, field_.type);
                        }
                        iprot_.readFieldEnd();
                        break;
                    case 1:
                        if (field_.type == 12) {
                            TAppException ex = new TAppException();
                            ex.read(iprot_);
                            throw ex;
                        } else {
                            TProtocolUtil.skip(iprot_, field_.type);
                        }
                        iprot_.readFieldEnd();
                        break;
                    default:
                        TProtocolUtil.skip(iprot_, field_.type);
                        iprot_.readFieldEnd();
                }
            }
            receiveEnd();
            return ret_;
        }

    }


}
