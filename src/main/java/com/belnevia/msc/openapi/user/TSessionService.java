/*
 * Implements the client side of a remote session service over Thrift: each Client method writes
 * one call's arguments into the output protocol, then reads the reply struct field by field from
 * the input protocol. Both directions use the protocol objects held by TServiceClient, so one
 * call's send and receive run back to back on the same connection. Argument field headers come
 * from the shared _META table, one row per operation in declaration order. In a reply, field 0
 * carries the result, field 1 carries a TAppException, and any other field is skipped.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TAppException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TSessionService {
    /**
     * Synchronous stub. Each method returns only after reading its reply, and then does one of
     * three things: returns the decoded result, returns normally for a void operation, or throws
     * the decoded TAppException.
     */
    public static class Client extends TServiceClient implements Iface {
        public Client(TProtocol prot) {
            // The same protocol serves as both input and output, so requests and replies travel
            // over one transport.
            super(prot, prot);
        }

        /**
         * Arguments go out as optional fields using _META row 0 (id 1 string, id 2 i32). A null
         * deviceId or domain writes no field at all, so that argument is left out of the request
         * rather than sent as empty.
         */
        public TSession guest(String deviceId, Integer domain) throws TAppException, TException {
            sendBegin("guest");
            if (deviceId != null) {
                oprot_.writeFieldBegin(_META[0][0]);
                oprot_.writeString(deviceId);
                oprot_.writeFieldEnd();
            }
            if (domain != null) {
                oprot_.writeFieldBegin(_META[0][1]);
                oprot_.writeI32(domain);
                oprot_.writeFieldEnd();
            }
            // The stop marker closes the argument struct; without it the receiving side would keep
            // reading fields past the end of the call.
            oprot_.writeFieldStop();
            sendEnd();

            receiveBegin();
            // Reads reply fields until STOP. Field 0 holding a struct is the TSession result and
            // returns at once. Field 1 holding a struct is decoded into a TAppException and
            // thrown. A known id with the wrong wire type, and any unknown id, is skipped, so
            // extra fields in the reply do not break decoding.
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                  break;
                }
                switch (field_.id) {
                case 0:
                    if (field_.type == TType.STRUCT) {
                        TSession ret_ = new TSession();
                        ret_.read(iprot_);
                        return ret_;
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 1:
                    if (field_.type == TType.STRUCT) {
                      TAppException ex = new TAppException();
                      ex.read(iprot_);
                      throw ex;
                    } else {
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
            // Reached only when the reply ends without a result or an exception field, so callers
            // must handle a null session.
            return null;
        }

        /**
         * Follows the same request and reply pattern as guest, using _META row 1: name and
         * password are strings with ids 1 and 2, loginType is an i16 with id 3, and domain is an
         * i32 with id 4.
         */
        public TSession login(String name, String password, Short loginType, Integer domain) throws TAppException, TException {
            sendBegin("login");
            // Each argument is written only when non-null. For example, login(null, "p", (short)2,
            // 7) sends fields 2, 3 and 4 followed by stop, and no field 1.
            if (name != null) {
                oprot_.writeFieldBegin(_META[1][0]);
                oprot_.writeString(name);
                oprot_.writeFieldEnd();
            }
            if (password != null) {
                oprot_.writeFieldBegin(_META[1][1]);
                oprot_.writeString(password);
                oprot_.writeFieldEnd();
            }
            if (loginType != null) {
                oprot_.writeFieldBegin(_META[1][2]);
                // writeI16 takes a primitive short, so the Short is unboxed here; the null check
                // above keeps that unboxing from throwing.
                oprot_.writeI16(loginType);
                oprot_.writeFieldEnd();
            }
            if (domain != null) {
                oprot_.writeFieldBegin(_META[1][3]);
                oprot_.writeI32(domain);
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
                        TSession ret_ = new TSession();
                        ret_.read(iprot_);
                        return ret_;
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 1:
                    if (field_.type == TType.STRUCT) {
                      TAppException ex = new TAppException();
                      ex.read(iprot_);
                      throw ex;
                    } else {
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

        /**
         * Sends the whole TSnsBind as a nested struct under field 1 (_META row 2). TSnsBind.write
         * emits its own fields and its own stop marker, and the writeFieldEnd that follows closes
         * the outer field.
         */
        public TSession snsLogin(TSnsBind snsBind) throws TAppException, TException {
            sendBegin("snsLogin");
            if (snsBind != null) {
                oprot_.writeFieldBegin(_META[2][0]);
                snsBind.write(oprot_);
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
                        TSession ret_ = new TSession();
                        ret_.read(iprot_);
                        return ret_;
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 1:
                    if (field_.type == TType.STRUCT) {
                      TAppException ex = new TAppException();
                      ex.read(iprot_);
                      throw ex;
                    } else {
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

        /**
         * Takes no arguments, so only the stop marker is written, and _META row 3 stays empty. The
         * reply loop has no case 0: the void call succeeds when the reply reaches STOP without
         * field 1, and any result field that arrives is skipped.
         */
        public void logout() throws TAppException, TException {
            sendBegin("logout");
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
                    } else {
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
            return;
        }

        /**
         * Takes no arguments (_META row 4 is empty) and decodes the reply exactly as guest does,
         * returning null if no session field arrives.
         */
        public TSession getSession() throws TAppException, TException {
            sendBegin("getSession");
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
                        TSession ret_ = new TSession();
                        ret_.read(iprot_);
                        return ret_;
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 1:
                    if (field_.type == TType.STRUCT) {
                      TAppException ex = new TAppException();
                      ex.read(iprot_);
                      throw ex;
                    } else {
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

        /**
         * Sends the device as struct field 1 from _META row 5; a null device sends an empty
         * argument struct. The call succeeds when the reply contains no field 1.
         */
        public void updateDevice(TDevice device) throws TAppException, TException {
            sendBegin("updateDevice");
            if (device != null) {
                oprot_.writeFieldBegin(_META[5][0]);
                device.write(oprot_);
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
                    } else {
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
            return;
        }

        /**
         * Has the same shape as updateDevice, sending the environment struct as field 1 from _META
         * row 6.
         */
        public void heartbeat(TDeviceEnv env) throws TAppException, TException {
            sendBegin("heartbeat");
            if (env != null) {
                oprot_.writeFieldBegin(_META[6][0]);
                env.write(oprot_);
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
                    } else {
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
            return;
        }

        /**
         * Argument-free void call like logout; its _META row 7 is empty.
         */
        public void offline() throws TAppException, TException {
            sendBegin("offline");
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
                    } else {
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
            return;
        }

    }
    /**
     * Blocking contract that Client implements. Each method either returns the decoded result,
     * which may be null for the session calls, or throws: TAppException for a service error,
     * TException for a protocol failure.
     */
    public static interface Iface {
        public TSession guest(String deviceId, Integer domain) throws TAppException, TException;

        public TSession login(String name, String password, Short loginType, Integer domain) throws TAppException, TException;

        public TSession snsLogin(TSnsBind snsBind) throws TAppException, TException;

        public void logout() throws TAppException, TException;

        public TSession getSession() throws TAppException, TException;

        public void updateDevice(TDevice device) throws TAppException, TException;

        public void heartbeat(TDeviceEnv env) throws TAppException, TException;

        public void offline() throws TAppException, TException;

    }
    /**
     * Callback form of the same eight operations. Each method takes an AsyncMethodCallback for its
     * result and returns a Future, and each signature declares only TException, not TAppException.
     */
    public static interface AsyncIface {
        public Future<TSession> guest(String deviceId, Integer domain, AsyncMethodCallback<TSession> resultHandler) throws TException;

        public Future<TSession> login(String name, String password, Short loginType, Integer domain, AsyncMethodCallback<TSession> resultHandler) throws TException;

        public Future<TSession> snsLogin(TSnsBind snsBind, AsyncMethodCallback<TSession> resultHandler) throws TException;

        public Future<Void> logout(AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<TSession> getSession(AsyncMethodCallback<TSession> resultHandler) throws TException;

        public Future<Void> updateDevice(TDevice device, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<Void> heartbeat(TDeviceEnv env, AsyncMethodCallback<Void> resultHandler) throws TException;

        public Future<Void> offline(AsyncMethodCallback<Void> resultHandler) throws TException;

    }
    /**
     * Argument field headers, one row per operation in declaration order: guest, login, snsLogin,
     * logout, getSession, updateDevice, heartbeat, offline. Each entry pairs a wire type with a
     * field id, and the ids in a row start at 1 and follow the method's parameter order. Changing
     * an entry changes the wire format of that argument. The empty rows keep the indexes aligned
     * for the argument-free calls.
     */
    public static TField _META[][] = {
            {
                    new TField(TType.STRING, (short)1),new TField(TType.I32, (short)2)
            },
            {
                    new TField(TType.STRING, (short)1),new TField(TType.STRING, (short)2),new TField(TType.I16, (short)3),new TField(TType.I32, (short)4)
            },
            {
                    new TField(TType.STRUCT, (short)1)
            },
            {
            },
            {
            },
            {
                    new TField(TType.STRUCT, (short)1)
            },
            {
                    new TField(TType.STRUCT, (short)1)
            },
            {
            }
    };
}
