/*
 * Defines the remote app calls (update check, single and batched menu lookup, invite retrieval and
 * submission, event tracking) as a blocking interface and a callback-based asynchronous interface,
 * plus a blocking Thrift client. Each Client method writes its non-null arguments between
 * sendBegin and sendEnd, using headers from _META: the row is chosen by the method and the column
 * by argument position. A stop marker ends the arguments. After receiveBegin it reads the reply:
 * field 0 holds the result, and field 1 holds a TAppException, which is rethrown. A reply with
 * neither field yields null, or a plain return for track.
 */
package com.belnevia.msc.openapi.app;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TDeviceType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TAppService {

    public interface Iface {
        /**
         * 获取最新版本
         *
         * @param deviceType
         * @param version
         * @param name 应用名
         * @return Nullable
         * @throws TAppException
         */
        public TApp getApp(TDeviceType deviceType, String version, String name) throws TAppException, TException;

        /**
         * 根据应用名, 获取应用的菜单
         *
         * @param name 应用名
         * @param lastModified 最后更新时间
         * @return Nullable
         * @throws TAppException
         */
        public TMenu getMenu(String name, Long lastModified) throws TAppException, TException;

        /**
         * 通过应用名, 获取应用的菜单列表
         *
         * @param names Name对应的当前应用version
         * @return
         * @throws TAppException
         */
        public Map<String, TMenu> mgetMenu(Map<String, Long> names) throws TAppException, TException;

        public TInvite getInvite() throws TAppException, TException;

        public Boolean beInvite(String invite, Integer deviceType) throws TAppException, TException;

        public void track(List<TTrack> track, Long clientTs) throws TAppException, TException;
    }

    /**
     * Asynchronous counterpart of Iface with the same arguments plus a callback. Each method
     * returns a Future of the Iface result type, or Void for track.
     */
    public interface AsyncIface {
        Future<TApp> getApp(TDeviceType deviceType, String version, String name, AsyncMethodCallback<TApp> resultHandler) throws TException;

        Future<TMenu> getMenu(String name, Long lastModified, AsyncMethodCallback<TMenu> resultHandler) throws TException;

        Future<Map<String, TMenu>> mgetMenu(Map<String, Long> names, AsyncMethodCallback<Map<String, TMenu>> resultHandler) throws TException;

        Future<TInvite> getInvite(AsyncMethodCallback<TInvite> resultHandler) throws TException;

        Future<Boolean> beInvite(String invite, Integer deviceType, AsyncMethodCallback<Boolean> resultHandler) throws TException;

        Future<Void> track(List<TTrack> track, Long clientTs, AsyncMethodCallback<Void> resultHandler) throws TException;
    }

    public static class Client extends TServiceClient implements Iface {
        /**
         * One protocol object is passed for both input and output, so requests are written and
         * replies read through the same instance.
         */
        public Client(TProtocol prot) {
            super(prot, prot);
        }

        /**
         * Sends the device type as the integer from getValue, and version and name as strings. A
         * null argument is left out of the request rather than sent empty.
         */
        public TApp getApp(TDeviceType deviceType, String version, String name) throws TAppException, TException {
            sendBegin("getApp");
            if (deviceType != null) {
                oprot_.writeFieldBegin(_META[0][0]);
                oprot_.writeI32(deviceType.getValue());
                oprot_.writeFieldEnd();
            }
            if (version != null) {
                oprot_.writeFieldBegin(_META[0][1]);
                oprot_.writeString(version);
                oprot_.writeFieldEnd();
            }
            if (name != null) {
                oprot_.writeFieldBegin(_META[0][2]);
                oprot_.writeString(name);
                oprot_.writeFieldEnd();
            }
            oprot_.writeFieldStop();
            sendEnd();
            receiveBegin();
            // The loop accepts reply fields in whatever order they arrive. It skips ids other than
            // 0 and 1, and any field of an unexpected type.
            while (true) {
                TField field_ = iprot_.readFieldBegin();
                if (field_.type == TType.STOP) {
                    break;
                }
                switch (field_.id) {
                    case 0:
                        if (field_.type == TType.STRUCT) {

                            // On a struct under id 0, the method returns as soon as the TApp has
                            // been read.
                            TApp ret_ = new TApp();
                            ret_.read(iprot_);
                            return ret_;
                        } else {
                            TProtocolUtil.skip(iprot_, field_.type);
                        }
                        break;
                    case 1:
                        if (field_.type == TType.STRUCT) {

                            // Id 1 carries the service's TAppException. It is decoded from the
                            // stream and thrown, so getApp raises it instead of returning.
                            TAppException ex = new TAppException();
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
            // Reached only when the stop marker arrives before a usable id 0 or 1. The call then
            // returns null, which callers must handle.
            receiveEnd();
            return null;
        }

        /**
         * Uses _META row 1 and writes lastModified as a 64-bit integer. The reply is handled as in
         * getApp, with a TMenu as the result.
         */
        public TMenu getMenu(String name, Long lastModified) throws TAppException, TException {
            sendBegin("getMenu");
            if (name != null) {
                oprot_.writeFieldBegin(_META[1][0]);
                oprot_.writeString(name);
                oprot_.writeFieldEnd();
            }
            if (lastModified != null) {
                oprot_.writeFieldBegin(_META[1][1]);
                oprot_.writeI64(lastModified);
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

                            TMenu ret_ = new TMenu();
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
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Sends names as a map of string to 64-bit integer under _META row 2. Every value must be
         * non-null, because writeI64 unboxes each Long; a null value throws NullPointerException
         * partway through the request.
         */
        public Map<String, TMenu> mgetMenu(Map<String, Long> names) throws TAppException, TException {
            sendBegin("mgetMenu");
            if (names != null) {
                oprot_.writeFieldBegin(_META[2][0]);
                {
                    oprot_.writeMapBegin(new TMap(TType.STRING, TType.I64, names.size()));
                    for (Map.Entry<String, Long> _iter17 : names.entrySet()) {
                        oprot_.writeString(_iter17.getKey());
                        oprot_.writeI64(_iter17.getValue());
                    }
                    oprot_.writeMapEnd();
                }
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
                        if (field_.type == TType.MAP) {

                            {
                                TMap _map18 = iprot_.readMapBegin();
                                // The result map keeps the order of entries in the reply, with
                                // capacity twice the count (4 menus give 8). If a key is repeated,
                                // the last TMenu read wins.
                                Map<String, TMenu> ret_ = new LinkedHashMap<String, TMenu>(2 * _map18.size);
                                for (int _i19 = 0; _i19 < _map18.size; ++_i19) {
                                    String _key20;
                                    TMenu _val21;
                                    _key20 = iprot_.readString();
                                    _val21 = new TMenu();
                                    _val21.read(iprot_);
                                    ret_.put(_key20, _val21);
                                }
                                iprot_.readMapEnd();
                                return ret_;
                            }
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
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Takes no arguments, so only the stop marker is written; this is why _META row 3 is
         * empty.
         */
        public TInvite getInvite() throws TAppException, TException {
            sendBegin("getInvite");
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

                            TInvite ret_ = new TInvite();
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
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Here deviceType is a raw Integer that is sent as it is, unlike getApp, which takes a
         * TDeviceType and sends its value. Uses _META row 4.
         */
        public Boolean beInvite(String invite, Integer deviceType) throws TAppException, TException {

            sendBegin("beInvite");
            if (invite != null) {
                oprot_.writeFieldBegin(_META[4][0]);
                oprot_.writeString(invite);
                oprot_.writeFieldEnd();
            }
            if (deviceType != null) {
                oprot_.writeFieldBegin(_META[4][1]);
                oprot_.writeI32(deviceType);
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
                        if (field_.type == TType.BOOL) {

                            // A bool under id 0 is returned directly, boxed into a Boolean. Null
                            // comes back only when the reply has no result.
                            return iprot_.readBool();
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
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
            return null;
        }

        /**
         * Has no result field: id 0 is not handled and falls through to skip, so the call returns
         * normally unless id 1 carries a TAppException. Each TTrack writes itself into the list,
         * so the list must not contain null elements.
         */
        public void track(List<TTrack> track, Long clientTs) throws TAppException, TException {

            sendBegin("track");
            if (track != null) {
                oprot_.writeFieldBegin(_META[5][0]);
                {
                    oprot_.writeListBegin(new TList(TType.STRUCT, track.size()));
                    for (TTrack _iter22 : track) {
                        _iter22.write(oprot_);
                    }
                    oprot_.writeListEnd();
                }
                oprot_.writeFieldEnd();
            }
            if (clientTs != null) {
                oprot_.writeFieldBegin(_META[5][1]);
                oprot_.writeI64(clientTs);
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
                }
                iprot_.readFieldEnd();
            }
            receiveEnd();
        }
    }

    /**
     * Argument headers for each Client method. Rows follow Iface order (getApp, getMenu, mgetMenu,
     * getInvite, beInvite, track), and columns follow argument order with ids starting at 1. Each
     * type code must match what the Client method writes for that argument; for example, row 5
     * column 1 pairs with the writeI64 of clientTs.
     */
    public static TField[][] _META = new TField[][]{
        new TField[]{
            new TField((byte) 8, 1),
            new TField((byte) 11, 2),
            new TField((byte) 11, 3)
        },
        new TField[]{
            new TField((byte) 11, 1),
            new TField((byte) 10, 2)
        },
        new TField[]{
            new TField((byte) 13, 1)
        },
        new TField[]{
        },
        new TField[]{
            new TField((byte) 11, 1),
            new TField((byte) 8, 2)
        },
        new TField[]{
            new TField((byte) 15, 1),
            new TField((byte) 10, 2)
        }
    };
}
