/*
 * Client-side stubs for a remote payment service spoken over an Apache Thrift protocol. Each
 * Client method follows one fixed sequence: sendBegin with the method name, one field for each
 * non-null argument using the descriptors in _META, a field stop, sendEnd, then receiveBegin and a
 * loop over the reply's fields. In every reply, field 0 carries the result and field 1 carries a
 * TAppException that is read and thrown; other fields are skipped. Input and output go through the
 * single protocol given to the constructor, so each call writes its whole request before it reads
 * its reply. Iface and AsyncIface declare the same ten operations in blocking and callback form.
 */
package com.belnevia.msc.openapi.pay;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TNPair;

import java.util.Map;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TPayService {

    /**
     * Argument descriptors, one row per operation in the order the inline comments name them; each
     * TField pairs a Thrift wire type with a field id, and a Client method writes row[i] before
     * its i-th argument. For example, _META[4] describes getTransactions as an I64 with id 1, then
     * two I32s with ids 2 and 3, which carry cursor, size and aType. Rows 0 and 9 are empty and no
     * Client method reads them, since getAccount and refund send no arguments. A changed type or
     * id here changes what goes on the wire, so it has to match what the server decodes.
     */
    public static TField[][] _META = new TField[][] {
        //0 - void
        new TField[]{},
        
        //1 - getBalance
		new TField[]{new TField(TType.I32,(short)1)},
		
        //2 - updateAccount
		new TField[]{new TField(TType.STRUCT,(short)1)},
		
        //3 - bindWeixin
		new TField[]{new TField(TType.STRING,(short)1)},
		
        //4 - getTransactions
		new TField[]{new TField(TType.I64,(short)1),new TField(TType.I32,(short)2),new TField(TType.I32,(short)3)},
		
        //5 - getTransaction
		new TField[]{new TField(TType.I64,(short)1)},
		
        //6 - withdraw
		new TField[]{new TField(TType.I32,(short)1),new TField(TType.STRING,(short)2),new TField(TType.I32,(short)3)},
		
        //7 - charge
		new TField[]{new TField(TType.I32,(short)1),new TField(TType.I32,(short)2),new TField(TType.I32,(short)3)},
		
        //8 - pay
		new TField[]{new TField(TType.I64,(short)1),new TField(TType.I32,(short)2),new TField(TType.MAP,(short)3)},
		
        //9 - void
        new TField[]{},
        
    };

    /**
     * Blocking form of the service. A TAppException is the error the server sends back in reply
     * field 1; Client also returns null from any of these methods when a reply holds neither a
     * usable field 0 nor a field 1.
     */
    public static interface Iface {

        public TAccount getAccount() throws TAppException, TException;

        public Integer getBalance(TAType aType) throws TAppException, TException;

        public TAccount updateAccount(TAccount account) throws TAppException, TException;

        public TAccount bindWeixin(String code) throws TAppException, TException;

        public TTransactionPage getTransactions(Long cursor, Integer size, TAType aType) throws TAppException, TException;

        public TTransaction getTransaction(Long id) throws TAppException, TException;

        public String withdraw(Integer money, String smsCode, TTChannel channel) throws TAppException, TException;

        public TNPair charge(Integer moeny, TTChannel channel,TAType type) throws TAppException, TException;

        public TNPair pay(Long orderId, TTChannel channel, Map<String,String> extra) throws TAppException, TException;

        public String refund() throws TAppException, TException;

    }

    /**
     * Callback form of the same operations: each method takes the Iface arguments plus an
     * AsyncMethodCallback typed to the result, and returns a Future of that type. Only TException
     * is declared on these methods, unlike Iface, which also declares TAppException.
     */
    public static interface AsyncIface {

        public Future<TAccount> getAccount(AsyncMethodCallback<TAccount> resultHandler) throws TException;

        public Future<Integer> getBalance(TAType aType, AsyncMethodCallback<Integer> resultHandler) throws TException;

        public Future<TAccount> updateAccount(TAccount account, AsyncMethodCallback<TAccount> resultHandler) throws TException;

        public Future<TAccount> bindWeixin(String code, AsyncMethodCallback<TAccount> resultHandler) throws TException;

        public Future<TTransactionPage> getTransactions(Long cursor, Integer size, TAType aType, AsyncMethodCallback<TTransactionPage> resultHandler) throws TException;

        public Future<TTransaction> getTransaction(Long id, AsyncMethodCallback<TTransaction> resultHandler) throws TException;

        public Future<String> withdraw(Integer money, String smsCode, TTChannel channel, AsyncMethodCallback<String> resultHandler) throws TException;

        public Future<TNPair> charge(Integer moeny, TTChannel channel,TAType type, AsyncMethodCallback<TNPair> resultHandler) throws TException;

        public Future<TNPair> pay(Long orderId, TTChannel channel, Map<String,String> extra, AsyncMethodCallback<TNPair> resultHandler) throws TException;

        public Future<String> refund(AsyncMethodCallback<String> resultHandler) throws TException;

    }

    /**
     * Blocking implementation of Iface on top of TServiceClient. The oprot_ and iprot_ fields it
     * writes and reads, and the sendBegin, sendEnd, receiveBegin and receiveEnd steps it calls,
     * come from that base class. A Client keeps no state of its own, but requests and replies
     * share one protocol, so two threads calling the same Client at once would interleave their
     * bytes on it.
     */
    public static class Client extends TServiceClient implements Iface {

        /**
         * The same protocol is passed as both input and output, so requests and replies travel
         * over one connection.
         */
        public Client(TProtocol prot) {
            super(prot, prot);
        }

        /**
         * Takes no arguments, so the request is only the method name and a field stop.
         */
        public TAccount getAccount() throws TAppException, TException{
            this.sendBegin("getAccount");
            // The stop marker ends the argument struct and is written even when no argument is,
            // since the reader on the other side reads fields until it sees it.
            this.oprot_.writeFieldStop();
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                // Reads reply fields one at a time until STOP. The loop ends early by returning
                // the result or throwing the decoded exception; reaching STOP means neither was
                // present.
                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    // Field ids follow the Thrift result struct layout: id 0 is the success value
                    // and id 1 the declared exception.
                    switch (ifield.id) {

                        case 0:
                            // The type is checked before reading: a field 0 of another type is
                            // skipped with TProtocolUtil.skip, so the next readFieldBegin starts
                            // at a field boundary and the loop goes on.
                            if (ifield.type == TType.STRUCT) {
                                TAccount ret_ = new TAccount();
                                ret_.read(this.iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            // A field 1 holding a struct is decoded into a new TAppException and
                            // thrown, so the caller gets no return value at all.
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        // Unknown field ids are skipped whole, so extra fields in a reply do not
                        // break decoding.
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    // Paired with each readFieldBegin; it follows every field that was read or
                    // skipped without ending the call.
                    iprot_.readFieldEnd();
                }
                // Reached only after STOP, that is, when the reply had no usable result and no
                // exception.
                this.receiveEnd();

            }
            // The caller gets null in that case, so a null TAccount means a reply with no result
            // field rather than a thrown error.
            return null;

        }

        /**
         * Sends the enum as the I32 from getValue, not its name, under id 1. A null aType writes
         * no field at all, so the server sees the argument as unset rather than as some value.
         */
        public Integer getBalance(TAType aType) throws TAppException, TException{
            this.sendBegin("getBalance");
            if(aType!=null){
                this.oprot_.writeFieldBegin(_META[1][0]);
                this.oprot_.writeI32(aType.getValue());
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            // sendEnd finishes the request before receiveBegin starts on the reply; the loop below
            // matches getAccount's except that field 0 must be an I32.
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    switch (ifield.id) {

                        case 0:
                            if (ifield.type == TType.I32) {
                                // The I32 is boxed to Integer; a balance of 0 comes back as 0,
                                // distinct from the null returned when field 0 is absent.
                                return this.iprot_.readI32();
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    iprot_.readFieldEnd();
                }
                this.receiveEnd();

            }
            // Null here means the reply lacked an I32 field 0 and a struct field 1; a caller
            // unboxing the result to int would get a NullPointerException.
            return null;

        }

        /**
         * Sends the account as a nested struct under id 1, serialized by TAccount.write between
         * the field header and field end; the reply is decoded into a fresh TAccount, not into the
         * argument.
         */
        public TAccount updateAccount(TAccount account) throws TAppException, TException{
            this.sendBegin("updateAccount");
            if(account!=null){
                this.oprot_.writeFieldBegin(_META[2][0]);
                account.write(this.oprot_);
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    switch (ifield.id) {

                        case 0:
                            if (ifield.type == TType.STRUCT) {
                                TAccount ret_ = new TAccount();
                                ret_.read(this.iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    iprot_.readFieldEnd();
                }
                this.receiveEnd();

            }
            return null;

        }

        /**
         * Sends code as a Thrift string with id 1 and expects a TAccount back; a null code leaves
         * the request with no fields.
         */
        public TAccount bindWeixin(String code) throws TAppException, TException{
            this.sendBegin("bindWeixin");
            if(code!=null){
                this.oprot_.writeFieldBegin(_META[3][0]);
                this.oprot_.writeString(code);
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    switch (ifield.id) {

                        case 0:
                            if (ifield.type == TType.STRUCT) {
                                TAccount ret_ = new TAccount();
                                ret_.read(this.iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    iprot_.readFieldEnd();
                }
                this.receiveEnd();

            }
            return null;

        }

        /**
         * Each of the three arguments is optional on the wire: any null one is left out and the
         * others keep their ids. For example, cursor null, size 20 and aType set writes field 2
         * holding 20 and field 3 holding the enum code, with no field 1, so the ids, not the
         * positions, tell the server which argument is which.
         */
        public TTransactionPage getTransactions(Long cursor, Integer size, TAType aType) throws TAppException, TException{
            this.sendBegin("getTransactions");
            if(cursor!=null){
                this.oprot_.writeFieldBegin(_META[4][0]);
                // cursor is unboxed to long here; the null check above keeps the unboxing from
                // throwing.
                this.oprot_.writeI64(cursor);
                this.oprot_.writeFieldEnd();
            }
            if(size!=null){
                this.oprot_.writeFieldBegin(_META[4][1]);
                this.oprot_.writeI32(size);
                this.oprot_.writeFieldEnd();
            }
            if(aType!=null){
                this.oprot_.writeFieldBegin(_META[4][2]);
                this.oprot_.writeI32(aType.getValue());
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    switch (ifield.id) {

                        case 0:
                            if (ifield.type == TType.STRUCT) {
                                // The page comes back as one struct, decoded in full by
                                // TTransactionPage.read before being returned.
                                TTransactionPage ret_ = new TTransactionPage();
                                ret_.read(this.iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    iprot_.readFieldEnd();
                }
                this.receiveEnd();

            }
            return null;

        }

        /**
         * Sends id as an I64 under field 1 and decodes field 0 into a new TTransaction.
         */
        public TTransaction getTransaction(Long id) throws TAppException, TException{
            this.sendBegin("getTransaction");
            if(id!=null){
                this.oprot_.writeFieldBegin(_META[5][0]);
                this.oprot_.writeI64(id);
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    switch (ifield.id) {

                        case 0:
                            if (ifield.type == TType.STRUCT) {
                                TTransaction ret_ = new TTransaction();
                                ret_.read(this.iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    iprot_.readFieldEnd();
                }
                this.receiveEnd();

            }
            return null;

        }

        /**
         * Writes money as an I32 with id 1, smsCode as a string with id 2 and channel's code as an
         * I32 with id 3, each only when non-null. The result is a plain string read from field 0.
         */
        public String withdraw(Integer money, String smsCode, TTChannel channel) throws TAppException, TException{
            this.sendBegin("withdraw");
            if(money!=null){
                this.oprot_.writeFieldBegin(_META[6][0]);
                this.oprot_.writeI32(money);
                this.oprot_.writeFieldEnd();
            }
            if(smsCode!=null){
                this.oprot_.writeFieldBegin(_META[6][1]);
                this.oprot_.writeString(smsCode);
                this.oprot_.writeFieldEnd();
            }
            if(channel!=null){
                this.oprot_.writeFieldBegin(_META[6][2]);
                // The channel travels as its code from getValue; for example TTChannel.WEIXIN is
                // sent as 2.
                this.oprot_.writeI32(channel.getValue());
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    switch (ifield.id) {

                        case 0:
                            // A field 0 of any type other than STRING is skipped, and if nothing
                            // else ends the loop the method returns null.
                            if (ifield.type == TType.STRING) {
                                return this.iprot_.readString();
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    iprot_.readFieldEnd();
                }
                this.receiveEnd();

            }
            return null;

        }

        /**
         * All three arguments go out as I32 under ids 1 to 3: moeny directly, then the codes of
         * channel and type from getValue. The reply's field 0 is decoded as a TNPair struct.
         */
        public TNPair charge(Integer moeny, TTChannel channel,TAType type) throws TAppException, TException{
            this.sendBegin("charge");
            if(moeny!=null){
                this.oprot_.writeFieldBegin(_META[7][0]);
                this.oprot_.writeI32(moeny);
                this.oprot_.writeFieldEnd();
            }
            if(channel!=null){
                this.oprot_.writeFieldBegin(_META[7][1]);
                this.oprot_.writeI32(channel.getValue());
                this.oprot_.writeFieldEnd();
            }
            if(type !=null){
                this.oprot_.writeFieldBegin(_META[7][2]);
                this.oprot_.writeI32(type.getValue());
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    switch (ifield.id) {

                        case 0:
                            if (ifield.type == TType.STRUCT) {
                                TNPair ret_ = new TNPair();
                                ret_.read(this.iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    iprot_.readFieldEnd();
                }
                this.receiveEnd();

            }
            return null;

        }

        /**
         * orderId goes as an I64 with id 1, channel's code as an I32 with id 2 and extra as a
         * string-to-string map with id 3; any null argument is left out.
         */
        public TNPair pay(Long orderId, TTChannel channel, Map<String,String> extra) throws TAppException, TException{
            this.sendBegin("pay");
            if(orderId!=null){
                this.oprot_.writeFieldBegin(_META[8][0]);
                this.oprot_.writeI64(orderId);
                this.oprot_.writeFieldEnd();
            }
            if(channel!=null){
                this.oprot_.writeFieldBegin(_META[8][1]);
                this.oprot_.writeI32(channel.getValue());
                this.oprot_.writeFieldEnd();
            }
            if(extra!=null){
                this.oprot_.writeFieldBegin(_META[8][2]);
                {
                    // The map header carries key type, value type and entry count, then each entry
                    // is written as its key string followed by its value string, in the map's
                    // iteration order. For two entries the header says 2 and four strings follow.
                    // An empty, non-null map still writes a header with count 0, so the server
                    // sees the field as present but empty, unlike a null map.
                    this.oprot_.writeMapBegin(new TMap(TType.STRING,TType.STRING,extra.size()));
                    for(Map.Entry<String, String> entry : extra.entrySet()) {
                        this.oprot_.writeString(entry.getKey());
                        this.oprot_.writeString(entry.getValue());
                    }
                    // Closes the map before the field, mirroring the order of the begin calls.
                    this.oprot_.writeMapEnd();
                }
                this.oprot_.writeFieldEnd();
            }
            this.oprot_.writeFieldStop();
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    switch (ifield.id) {

                        case 0:
                            if (ifield.type == TType.STRUCT) {
                                // Decoded the same way as the TNPair result of charge.
                                TNPair ret_ = new TNPair();
                                ret_.read(this.iprot_);
                                return ret_;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    iprot_.readFieldEnd();
                }
                this.receiveEnd();

            }
            return null;

        }

        /**
         * Sends no arguments and, like withdraw, expects a string in field 0.
         */
        public String refund() throws TAppException, TException{
            this.sendBegin("refund");
            this.oprot_.writeFieldStop();
            this.sendEnd();
            //receive
            {
                this.receiveBegin();

                while(true){
                    TField ifield = iprot_.readFieldBegin();
                    if (ifield.type == TType.STOP) {
                        break;
                    }
                    switch (ifield.id) {

                        case 0:
                            // Only a STRING field 0 is returned; the method gives null when the
                            // reply ends without one.
                            if (ifield.type == TType.STRING) {
                                return this.iprot_.readString();
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        case 1:
                            if(ifield.type==TType.STRUCT){
                                TAppException ex = new TAppException();
                                ex.read(this.iprot_);
                                throw ex;
                            } else {
                                TProtocolUtil.skip(this.iprot_, ifield.type);
                            }
                            break;
                        default:
                            TProtocolUtil.skip(this.iprot_, ifield.type);
                    }
                    iprot_.readFieldEnd();
                }
                this.receiveEnd();

            }
            return null;

        }

    }

}
