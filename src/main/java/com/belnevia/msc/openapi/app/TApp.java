/*
 * Holds an app's update information (whether an update exists, whether it is forced, version,
 * title, size, URL, a list of features and a map of extra string configs) and converts it to and
 * from a Thrift protocol stream. write emits each non-null field under its header from _META and
 * then a stop marker. read loops over incoming field headers, stores each value whose id and type
 * match, and skips the rest. Java serialization reuses the same pair through a binary protocol
 * over the object stream, so read and write define the whole serialized form.
 */
package com.belnevia.msc.openapi.app;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 应用更新
 */
public class TApp implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Field headers used by write, one per field in declaration order. Entry i carries field id
     * i+1, and its type code is the one read checks for that id; for example, entry 6 (id 7) is
     * the list type read expects for features. Ids must stay in step with the switch in read, or
     * written data will be skipped when it is read back.
     */
    public static TField[] _META = new TField[]{
        new TField((byte) 2, 1),
        new TField((byte) 2, 2),
        new TField((byte) 11, 3),
        new TField((byte) 11, 4),
        new TField((byte) 8, 5),
        new TField((byte) 11, 6),
        new TField((byte) 15, 7),
        new TField((byte) 13, 8)
    };

    /**
     * Starts as false rather than null, so write emits field 1 unless it is set to null
     * explicitly. The other scalar fields start null and are left out until they are set.
     */
    private Boolean hasUpdate = false;
    private Boolean force;
    private String version;
    private String title;
    private Integer size;
    private String url;
    /**
     * Both collections start empty, so a fresh instance writes an empty list as field 7 and an
     * empty map as field 8. Setting either one to null is the only way to leave its field out.
     */
    private List<String> features = new ArrayList<String>();
    /**
     * A LinkedHashMap keeps insertion order, so write emits entries in the order they were put or
     * read.
     */
    private Map<String, String> configs = new LinkedHashMap<String, String>();

    /**
     * 是否有新版本
     *
     * @return
     */
    public Boolean isHasUpdate() {
        return hasUpdate;
    }

    /**
     * 是否有新版本
     *
     * @param hasUpdate
     */
    public void setHasUpdate(Boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    /**
     * 是否强制更新
     *
     * @return
     */
    public Boolean isForce() {
        return force;
    }

    /**
     * 是否强制更新
     *
     * @param force
     */
    public void setForce(Boolean force) {
        this.force = force;
    }

    /**
     * 版本号
     *
     * @return
     */
    public String getVersion() {
        return version;
    }

    /**
     * 版本号
     *
     * @param version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 标题
     *
     * @return
     */
    public String getTitle() {
        return title;
    }

    /**
     * 标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 大小
     *
     * @return
     */
    public Integer getSize() {
        return size;
    }

    /**
     * 大小
     *
     * @param size
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * URL
     *
     * @return
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 新特性
     *
     * @return
     */
    public List<String> getFeatures() {
        // Returns the live list, not a copy; changes made through it appear in the next write.
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    /**
     * 额外配置信息
     *
     * @return
     */
    public Map<String, String> getConfigs() {
        return configs;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    /**
     * Called at the end of read and at the start of write. With an empty body it requires no field
     * to be present.
     */
    public void validate() throws TException {
    }

    /**
     * Reads field headers until the stop marker. Fields missing from the input keep their current
     * values, so reading into a fresh instance leaves hasUpdate false and features and configs
     * empty rather than null.
     */
    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) {
                break;
            }
            // An id whose type does not match, or any id outside 1 to 8, is passed to
            // TProtocolUtil.skip. Data from a writer with extra or retyped fields therefore still
            // reads.
            switch (field_.id) {
                case 1:
                    if (field_.type == TType.BOOL) {
                        this.hasUpdate = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.BOOL) {
                        this.force = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == TType.STRING) {
                        this.version = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4:
                    if (field_.type == TType.STRING) {
                        this.title = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 5:
                    if (field_.type == TType.I32) {
                        this.size = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 6:
                    if (field_.type == TType.STRING) {
                        this.url = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 7:
                    if (field_.type == TType.LIST) {
                        {
                            TList _list0 = iprot_.readListBegin();
                            // The list is replaced, not appended to, and is sized from the element
                            // count in the list header; a count of 0 gives an empty list.
                            this.features = new ArrayList<String>(_list0.size);
                            for (int _i1 = 0; _i1 < _list0.size; ++_i1) {
                                String _elem2;
                                _elem2 = iprot_.readString();
                                this.features.add(_elem2);
                            }
                            iprot_.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 8:
                    if (field_.type == TType.MAP) {
                        {
                            TMap _map3 = iprot_.readMapBegin();
                            // Capacity is twice the entry count: 3 entries give capacity 6, which
                            // stays under the default 0.75 load factor, so no rehash happens while
                            // filling. If a key is repeated in the stream, the last value read
                            // wins.
                            this.configs = new LinkedHashMap<String, String>(2 * _map3.size);
                            for (int _i4 = 0; _i4 < _map3.size; ++_i4) {
                                String _key5;
                                String _val6;
                                _key5 = iprot_.readString();
                                _val6 = iprot_.readString();
                                this.configs.put(_key5, _val6);
                            }
                            iprot_.readMapEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            // Each field is closed with readFieldEnd, skipped ones included, before the next
            // header is read.
            iprot_.readFieldEnd();
        }
        validate();
    }

    public void write(TProtocol oprot_) throws TException {
        validate();
        // Each field is written only when non-null. A null Boolean or Integer would otherwise
        // throw NullPointerException when unboxed for writeBool or writeI32.
        if (this.hasUpdate != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeBool(hasUpdate);
            oprot_.writeFieldEnd();
        }
        if (this.force != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeBool(force);
            oprot_.writeFieldEnd();
        }
        if (this.version != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeString(version);
            oprot_.writeFieldEnd();
        }
        if (this.title != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeString(title);
            oprot_.writeFieldEnd();
        }
        if (this.size != null) {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeI32(size);
            oprot_.writeFieldEnd();
        }
        if (this.url != null) {
            oprot_.writeFieldBegin(_META[5]);
            oprot_.writeString(url);
            oprot_.writeFieldEnd();
        }
        if (this.features != null) {
            oprot_.writeFieldBegin(_META[6]);
            {
                // The list header carries the element count ahead of the elements, taken from
                // features.size() at this moment, so a reader can size its list.
                oprot_.writeListBegin(new TList(TType.STRING, this.features.size()));
                for (String _iter7 : this.features) {
                    oprot_.writeString(_iter7);
                }
                oprot_.writeListEnd();
            }
            oprot_.writeFieldEnd();
        }
        if (this.configs != null) {
            oprot_.writeFieldBegin(_META[7]);
            {
                oprot_.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.configs.size()));
                for (Map.Entry<String, String> _iter8 : this.configs.entrySet()) {
                    oprot_.writeString(_iter8.getKey());
                    oprot_.writeString(_iter8.getValue());
                }
                oprot_.writeMapEnd();
            }
            oprot_.writeFieldEnd();
        }
        // The stop marker ends the struct; read depends on it to leave its loop.
        oprot_.writeFieldStop();
    }

    /**
     * Java deserialization hook that reads the fields with the binary protocol straight from the
     * object stream. A TException becomes an IOException that carries only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Serialization hook that mirrors readObject. Both must use the same protocol for the stream
     * to read back.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
