/*
 * Holds invite information (whether the user has been invited, a code and an optional remaining
 * count) and converts it to and from a Thrift protocol stream the same way TApp does. write emits
 * each non-null field under its _META header, followed by a stop marker. read stores fields that
 * match by id and type and skips the rest. Java serialization goes through the binary protocol
 * over the object stream.
 */
package com.belnevia.msc.openapi.app;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 公测码
 */
public class TInvite implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Headers for ids 1 to 3 in field order; each type code matches the type read accepts for that
     * id.
     */
    public static TField[] _META = new TField[]{new TField((byte) 2, 1),
        new TField((byte) 11, 2),
        new TField((byte) 8, 3)};

    /**
     * All three fields start null, so writing a fresh instance emits only the stop marker.
     */
    private Boolean invited;
    private String code;
    private Integer count;

    public TInvite() {
    }

    /**
     * 是否已经被公测
     *
     * @return
     */
    public Boolean isInvited() {
        return invited;
    }

    /**
     * 是否已经被公测
     *
     * @param invited
     */
    public void setInvited(Boolean invited) {
        this.invited = invited;
    }

    /**
     * 码
     *
     * @return
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 还可以帮人兑换的次数
     *
     * @return Nullable
     */
    public Integer getCount() {
        return count;
    }

    /**
     * 可选返回参数 还可以帮人兑换的次数
     *
     * @param count
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void validate() throws TException {
    }

    /**
     * Missing or mistyped fields are skipped and keep their prior values, so count stays null when
     * the input leaves it out.
     */
    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) {
                break;
            }
            switch (field_.id) {
                case 1:
                    if (field_.type == TType.BOOL) {
                        this.invited = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.STRING) {
                        this.code = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == TType.I32) {
                        this.count = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    public void write(TProtocol oprot_) throws TException {
        validate();
        if (this.invited != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeBool(invited);
            oprot_.writeFieldEnd();
        }
        if (this.code != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeString(code);
            oprot_.writeFieldEnd();
        }
        // count is optional: a null count is left out, and a reader then gets null from getCount.
        if (this.count != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeI32(count);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Deserialization hook that reads through the binary protocol. A TException turns into an
     * IOException that carries only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
