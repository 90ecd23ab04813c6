/*
 * Holds the values that TSessionService.Client.snsLogin sends as its only argument, and converts
 * them to and from the Thrift wire format. read fills the fields from whichever matching tagged
 * fields arrive, and write emits each non-null field with its header from _META, followed by a
 * stop marker. The Java serialization hooks route both directions through a binary protocol. Every
 * field is optional, so an instance may carry any subset of its values.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TSnsType;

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

public class TSnsBind implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Entry k is field id k+1, in the same order as the fields below; for example, entry 3 is
     * expire as an i64 with id 4. read checks the same ids and types with literal cases, so any
     * change here must be mirrored there.
     */
    public static TField _META[] = {
            new TField(TType.I64, (short)1),new TField(TType.I32, (short)2),new TField(TType.STRING, (short)3),new TField(TType.I64, (short)4),new TField(TType.STRING, (short)5),new TField(TType.STRING, (short)6)
    };

    private Long id;
    /**
     * Carried on the wire as the i32 from TSnsType.getValue and turned back into the enum by
     * findByValue.
     */
    private TSnsType type;
    private String accessToken;
    private Long expire;
    private String refreshToken;
    private String signature;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TSnsType getType() {
        return this.type;
    }

    public void setType(TSnsType type) {
        this.type = type;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Long getExpire() {
        return this.expire;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void validate() throws TException {
    }

    /**
     * Loops until STOP. Each known id is taken only when its wire type matches; otherwise the
     * value is skipped and the field keeps its previous value. Fields absent from the stream are
     * not reset, so reading into a reused instance keeps its old values for them.
     */
    public void read(TProtocol iprot_) throws TException {
        while (true) 
        {
            TField field_;
            field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) { 
                break;
            }
            switch (field_.id)
            {
                case 1:
                    if (field_.type == TType.I64) {
                        this.id = iprot_.readI64();
                    } else { 
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
            case 2:
                if (field_.type == TType.I32) {
                    // findByValue maps the integer back to the enum; the result for an unlisted
                    // number is decided by TSnsType.
                    this.type = TSnsType.findByValue(iprot_.readI32());
                } else { 
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 3:
                if (field_.type == TType.STRING) {
                    this.accessToken = iprot_.readString();
                } else { 
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 4:
                if (field_.type == TType.I64) {
                    this.expire = iprot_.readI64();
                } else { 
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 5:
                if (field_.type == TType.STRING) {
                    this.refreshToken = iprot_.readString();
                } else { 
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 6:
                if (field_.type == TType.STRING) {
                    this.signature = iprot_.readString();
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
        // Runs after every field has been read; its body is empty, so no combination of set or
        // null fields is rejected.
        validate();
    }


    /**
     * Validates first, then writes only the non-null fields, in id order, and ends with the stop
     * marker that readers rely on. For example, with only id and type set, the output is field 1
     * (i64), then field 2 (i32), then stop.
     */
    public void write(TProtocol oprot_) throws TException {
        validate();

        if (this.id != null) {
            oprot_.writeFieldBegin(TSnsBind._META[0]);
            oprot_.writeI64(this.id);

            oprot_.writeFieldEnd();
        }
        if (this.type != null) {
            oprot_.writeFieldBegin(TSnsBind._META[1]);
            // The enum goes out as its integer value, not its name.
            oprot_.writeI32(this.type.getValue());

            oprot_.writeFieldEnd();
        }
        if (this.accessToken != null) {
            oprot_.writeFieldBegin(TSnsBind._META[2]);
            oprot_.writeString(this.accessToken);

            oprot_.writeFieldEnd();
        }
        if (this.expire != null) {
            oprot_.writeFieldBegin(TSnsBind._META[3]);
            oprot_.writeI64(this.expire);

            oprot_.writeFieldEnd();
        }
        if (this.refreshToken != null) {
            oprot_.writeFieldBegin(TSnsBind._META[4]);
            oprot_.writeString(this.refreshToken);

            oprot_.writeFieldEnd();
        }
        if (this.signature != null) {
            oprot_.writeFieldBegin(TSnsBind._META[5]);
            oprot_.writeString(this.signature);

            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }


    /**
     * Java serialization hook that decodes the object stream as Thrift binary fields, so it
     * expects exactly the bytes that writeObject produces. A TException is rethrown as an
     * IOException that carries only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Counterpart of readObject. Both hooks must use the same protocol for a serialized instance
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
