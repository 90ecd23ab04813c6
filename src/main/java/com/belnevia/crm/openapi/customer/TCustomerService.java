/*
 * Declares a six-operation customer RPC contract in blocking (Iface) and callback (AsyncIface)
 * forms, and provides a blocking Client that carries out each call over Thrift protocols inherited
 * from TServiceClient. Every Client method follows the same order: sendBegin with the method name,
 * write each non-null argument as a numbered field using the row of _META for that method, write a
 * stop marker and sendEnd. It then runs receiveBegin and reads reply fields until STOP. In a
 * reply, field 0 holds the returned struct and field 1 holds a TAppException, which is rethrown,
 * and every other field is skipped. The shared _META table is indexed first by operation and then
 * by argument position.
 */
package com.belnevia.crm.openapi.customer;

import com.belnevia.msc.openapi.type.TAppException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TCustomerService {


/**
 * Blocking contract: results come back as the return value, and a TAppException sent by the other
 * side is thrown as a checked exception.
 */
public interface Iface {

    
        public TCustomerPage findCustomers(Long cursor,Integer size,TCustomerQuery query) throws TAppException, TException;

        public TCustomer getCustomer(Long id) throws TAppException, TException;

        public TCustomer saveCustomer(TCustomer customer) throws TAppException, TException;

        public void release(Long id,Integer type,String reason) throws TAppException, TException;

        public void assign(Long id,Long bdId) throws TAppException, TException;

        public void pick(Long id) throws TAppException, TException;

}

public static class Client extends TServiceClient implements Iface {
        /**
         * The same protocol object is used for both directions, so the request and its reply share
         * one transport.
         */
        public Client(TProtocol prot) {
            super(prot, prot);
        }

        /**
         * For example, findCustomers(100L, null, q) writes field 1 as i64 100, leaves out field 2,
         * writes field 3 as q's nested fields, and then a stop marker.
         */
        public TCustomerPage findCustomers(Long cursor,Integer size,TCustomerQuery query) throws TAppException, TException
        {
            sendBegin("findCustomers");
                if (cursor != null) {
                    oprot_.writeFieldBegin(_META[0][0]);
                    oprot_.writeI64(cursor);
                    oprot_.writeFieldEnd();
                }
                if (size != null) {
                    oprot_.writeFieldBegin(_META[0][1]);
                    oprot_.writeI32(size);
                    oprot_.writeFieldEnd();
                }
                if (query != null) {
                    oprot_.writeFieldBegin(_META[0][2]);
                        // The query writes its own fields and stop marker inside field 3, so the
                        // reader knows where the nested struct ends.
                        query.write(oprot_);
                    oprot_.writeFieldEnd();
                }
            oprot_.writeFieldStop();
            sendEnd();
            // The reply is read only after sendEnd, so the call blocks here until the response can
            // be read from iprot_.
            receiveBegin();
                while (true) {
                    TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) { 
                        break;
                    }
                    switch (field_.id) {
                        // Field 0 carries the result; the method returns as soon as it has decoded
                        // it and ignores any fields that follow.
                        case 0:
                            if (field_.type == TType.STRUCT) {
                                TCustomerPage ret_ = new TCustomerPage();
                                ret_.read(iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                // Field 1 carries the application error; it is decoded in full and
                                // thrown, so the caller never gets a page in that case.
                                TAppException ex_ = new TAppException();
                                ex_.read(iprot_);
                                throw ex_;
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
            // Reached only when the reply holds neither field 0 nor a struct-typed field 1, so
            // callers must handle a null page.
            return null;
        }

        public TCustomer getCustomer(Long id) throws TAppException, TException
        {
            // Same request and reply pattern as findCustomers, using row 1 of _META; a null id
            // sends a request with no fields.
            sendBegin("getCustomer");
                if (id != null) {
                    oprot_.writeFieldBegin(_META[1][0]);
                    oprot_.writeI64(id);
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
                                TCustomer ret_ = new TCustomer();
                                ret_.read(iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                TAppException ex_ = new TAppException();
                                ex_.read(iprot_);
                                throw ex_;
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
            // Returns null when the reply ends without a result or error field.
            return null;
        }

        public TCustomer saveCustomer(TCustomer customer) throws TAppException, TException
        {
            sendBegin("saveCustomer");
                if (customer != null) {
                    oprot_.writeFieldBegin(_META[2][0]);
                        // The whole customer is nested as argument field 1; a null customer sends
                        // an empty argument list.
                        customer.write(oprot_);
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
                                TCustomer ret_ = new TCustomer();
                                ret_.read(iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                TAppException ex_ = new TAppException();
                                ex_.read(iprot_);
                                throw ex_;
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
            // Returns null when the reply holds neither a saved customer nor an error.
            return null;
        }

        public void release(Long id,Integer type,String reason) throws TAppException, TException
        {
            // A void call: the reply loop looks only for field 1, and a normal return after the
            // stop marker means the operation succeeded.
            sendBegin("release");
                if (id != null) {
                    oprot_.writeFieldBegin(_META[3][0]);
                    oprot_.writeI64(id);
                    oprot_.writeFieldEnd();
                }
                if (type != null) {
                    oprot_.writeFieldBegin(_META[3][1]);
                    // The type argument goes out as a plain i32 and is not tied to any enum on
                    // this side.
                    oprot_.writeI32(type);
                    oprot_.writeFieldEnd();
                }
                if (reason != null) {
                    oprot_.writeFieldBegin(_META[3][2]);
                    oprot_.writeString(reason);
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
                        // There is no case 0 because void methods carry no result; a field 0 in
                        // the reply would fall through to default and be skipped.
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                TAppException ex_ = new TAppException();
                                ex_.read(iprot_);
                                throw ex_;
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

        public void assign(Long id,Long bdId) throws TAppException, TException
        {
            // Both ids use i64 fields (row 4 of _META); either one can be left out by passing
            // null.
            sendBegin("assign");
                if (id != null) {
                    oprot_.writeFieldBegin(_META[4][0]);
                    oprot_.writeI64(id);
                    oprot_.writeFieldEnd();
                }
                if (bdId != null) {
                    oprot_.writeFieldBegin(_META[4][1]);
                    oprot_.writeI64(bdId);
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
                                TAppException ex_ = new TAppException();
                                ex_.read(iprot_);
                                throw ex_;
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

        public void pick(Long id) throws TAppException, TException
        {
            // Same void pattern as release with a single i64 argument (row 5 of _META); success is
            // signalled only by the absence of field 1.
            sendBegin("pick");
                if (id != null) {
                    oprot_.writeFieldBegin(_META[5][0]);
                    oprot_.writeI64(id);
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
                                TAppException ex_ = new TAppException();
                                ex_.read(iprot_);
                                throw ex_;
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

    }

    /**
     * Callback variant of Iface: each method also takes a handler and returns a Future typed to
     * the same result, with Void for the three void operations.
     */
    public interface AsyncIface {

        
            public Future<TCustomerPage> findCustomers(Long cursor,Integer size,TCustomerQuery query,
            final AsyncMethodCallback<TCustomerPage> resultHandler
            ) throws TException;

            public Future<TCustomer> getCustomer(Long id,
            final AsyncMethodCallback<TCustomer> resultHandler
            ) throws TException;

            public Future<TCustomer> saveCustomer(TCustomer customer,
            final AsyncMethodCallback<TCustomer> resultHandler
            ) throws TException;

            public Future<Void> release(Long id,Integer type,String reason,
            final AsyncMethodCallback<Void> resultHandler
            ) throws TException;

            public Future<Void> assign(Long id,Long bdId,
            final AsyncMethodCallback<Void> resultHandler
            ) throws TException;

            public Future<Void> pick(Long id,
            final AsyncMethodCallback<Void> resultHandler
            ) throws TException;

    }


            /**
             * Argument descriptors per operation: row 0 for findCustomers, 1 for getCustomer, 2
             * for saveCustomer, 3 for release, 4 for assign and 5 for pick, each row listing
             * arguments by position with field ids starting at 1. The Client methods index into
             * this table directly, so reordering rows or entries changes what goes on the wire.
             */
            public static TField[][] _META = {
                    {
                        new TField((byte)10, (short)1),
                        new TField((byte)8, (short)2),
                        new TField((byte)12, (short)3)
                    },
                    {
                        new TField((byte)10, (short)1)
                    },
                    {
                        new TField((byte)12, (short)1)
                    },
                    {
                        new TField((byte)10, (short)1),
                        new TField((byte)8, (short)2),
                        new TField((byte)11, (short)3)
                    },
                    {
                        new TField((byte)10, (short)1),
                        new TField((byte)10, (short)2)
                    },
                    {
                        new TField((byte)10, (short)1)
                    },
            };

}
