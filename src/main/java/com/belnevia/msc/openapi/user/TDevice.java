/*
 * Holds a device description as thirteen fields, any of which may be null, and converts it to and
 * from the Thrift wire format. read pulls field headers off a TProtocol until the STOP marker,
 * choosing what to do by field id and wire type. write emits each non-null field in ascending id
 * order followed by STOP, and both run validate around the transfer. The env field is itself a
 * TDeviceEnv, whose own read and write run in the middle of this stream. The private readObject
 * and writeObject hooks send Java object serialization through the same read and write using the
 * binary protocol.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TDeviceType;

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

public class TDevice implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Field headers used by write, one per field: each pairs a Thrift type code with a field id,
     * and entry i carries id i+1. Each code must agree with the type read accepts for the same id:
     * 11 is STRING, as for id 1; 8 is I32, as for ids 2, 7 and 8; 12 is STRUCT, as for id 13. If a
     * code disagreed, read would skip that field when reading the data back.
     */
    public static TField[] _META = {new TField((byte) (11), (short) (1)), new TField((byte) (8), (short) (2)), new TField((byte) (11), (short) (3)), new TField((byte) (11), (short) (4)), new TField((byte) (11), (short) (5)), new TField((byte) (11), (short) (6)), new TField((byte) (8), (short) (7)), new TField((byte) (8), (short) (8)), new TField((byte) (11), (short) (9)), new TField((byte) (11), (short) (10)), new TField((byte) (11), (short) (11)), new TField((byte) (11), (short) (12)), new TField((byte) (12), (short) (13))};

    private String id;

    /**
     * Held as the enum, but sent on the wire as the I32 from getValue; read maps the number back
     * through TDeviceType.findByValue.
     */
    private com.belnevia.msc.openapi.type.TDeviceType type;

    private String model;

    private String appVersion;

    private String appChannel;

    private String pushToken;

    /**
     * Boxed so that null means unset: write leaves a null out and unboxes any other value to an
     * I32, and the same holds for screenHeight.
     */
    private Integer screenWidth;

    private Integer screenHeight;

    private String isp;

    private String osVersion;

    private String imei;

    private String imsi;

    private TDeviceEnv env;

    public String getId() {
        return this.id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public com.belnevia.msc.openapi.type.TDeviceType getType() {
        return this.type;
    }

    public void setType(final com.belnevia.msc.openapi.type.TDeviceType type) {
        this.type = type;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(final String model) {
        this.model = model;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppChannel() {
        return this.appChannel;
    }

    public void setAppChannel(final String appChannel) {
        this.appChannel = appChannel;
    }

    public String getPushToken() {
        return this.pushToken;
    }

    public void setPushToken(final String pushToken) {
        this.pushToken = pushToken;
    }

    public Integer getScreenWidth() {
        return this.screenWidth;
    }

    public void setScreenWidth(final Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    public Integer getScreenHeight() {
        return this.screenHeight;
    }

    public void setScreenHeight(final Integer screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getIsp() {
        return this.isp;
    }

    public void setIsp(final String isp) {
        this.isp = isp;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public void setOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }

    public String getImei() {
        return this.imei;
    }

    public void setImei(final String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return this.imsi;
    }

    public void setImsi(final String imsi) {
        this.imsi = imsi;
    }

    public TDeviceEnv getEnv() {
        return this.env;
    }

    public void setEnv(final TDeviceEnv env) {
        this.env = env;
    }

    /**
     * Performs no checks, so an instance with every field null passes both read and write; write
     * then emits only the STOP marker.
     */
    public void validate() throws TException {
    }

    /**
     * Fills this instance from iprot, one field per pass of the loop, until a STOP header arrives.
     * Fields absent from the input keep whatever value the instance already had. Reading into a
     * reused object can therefore mix old and new values, while a fresh instance leaves them null.
     */
    public void read(final TProtocol iprot) throws TException {
        TField field;
        while (true) {
            field = iprot.readFieldBegin();
            // STOP ends the struct, and no field body follows it.
            if (field.type == TType.STOP) {
                break;
            }
            // Each case reads the value only if the wire type matches the expected one; otherwise
            // the value is skipped and the field keeps its previous value.
            switch (field.id) {
                case 1:
                    if (field.type == TType.STRING) {
                        this.id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I32) {
                        // The received I32 goes through findByValue, so type holds whatever that
                        // lookup returns for the number.
                        this.type = com.belnevia.msc.openapi.type.TDeviceType.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        this.model = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        this.appVersion = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        this.appChannel = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.STRING) {
                        this.pushToken = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == TType.I32) {
                        this.screenWidth = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == TType.I32) {
                        this.screenHeight = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == TType.STRING) {
                        this.isp = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.STRING) {
                        this.osVersion = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11:
                    if (field.type == TType.STRING) {
                        this.imei = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == TType.STRING) {
                        this.imsi = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == TType.STRUCT) {
                        // A new TDeviceEnv replaces any earlier one. Its read consumes the nested
                        // fields up to the nested STOP, which leaves iprot in place for this
                        // struct's readFieldEnd.
                        this.env = new TDeviceEnv();
                        this.env.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped by their wire type, so input that carries extra fields
                // still parses.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Paired with readFieldBegin for every field, including the ones that were skipped.
            iprot.readFieldEnd();
        }
        validate();
    }

    /**
     * Writes only non-null fields, in ascending id order, then the STOP marker. Example: with only
     * id "abc" and screenWidth 1080 set, the output is header (11,1), then "abc", header (8,7),
     * then 1080, then STOP. Reading that into a new TDevice sets just those two fields.
     */
    public void write(final TProtocol oprot) throws TException {
        validate();

        if (this.id != null) {
            oprot.writeFieldBegin(_META[0]);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }
        if (this.type != null) {
            oprot.writeFieldBegin(_META[1]);
            // Encodes the enum by its numeric value, the counterpart of findByValue in read.
            oprot.writeI32(this.type.getValue());
            oprot.writeFieldEnd();
        }
        if (this.model != null) {
            oprot.writeFieldBegin(_META[2]);
            oprot.writeString(this.model);
            oprot.writeFieldEnd();
        }
        if (this.appVersion != null) {
            oprot.writeFieldBegin(_META[3]);
            oprot.writeString(this.appVersion);
            oprot.writeFieldEnd();
        }
        if (this.appChannel != null) {
            oprot.writeFieldBegin(_META[4]);
            oprot.writeString(this.appChannel);
            oprot.writeFieldEnd();
        }
        if (this.pushToken != null) {
            oprot.writeFieldBegin(_META[5]);
            oprot.writeString(this.pushToken);
            oprot.writeFieldEnd();
        }
        if (this.screenWidth != null) {
            oprot.writeFieldBegin(_META[6]);
            oprot.writeI32(this.screenWidth);
            oprot.writeFieldEnd();
        }
        if (this.screenHeight != null) {
            oprot.writeFieldBegin(_META[7]);
            oprot.writeI32(this.screenHeight);
            oprot.writeFieldEnd();
        }
        if (this.isp != null) {
            oprot.writeFieldBegin(_META[8]);
            oprot.writeString(this.isp);
            oprot.writeFieldEnd();
        }
        if (this.osVersion != null) {
            oprot.writeFieldBegin(_META[9]);
            oprot.writeString(this.osVersion);
            oprot.writeFieldEnd();
        }
        if (this.imei != null) {
            oprot.writeFieldBegin(_META[10]);
            oprot.writeString(this.imei);
            oprot.writeFieldEnd();
        }
        if (this.imsi != null) {
            oprot.writeFieldBegin(_META[11]);
            oprot.writeString(this.imsi);
            oprot.writeFieldEnd();
        }
        if (this.env != null) {
            oprot.writeFieldBegin(_META[12]);
            // The nested struct writes its own fields and its own STOP between this field's begin
            // and end.
            this.env.write(oprot);
            oprot.writeFieldEnd();
        }
        // Marks the end of the struct; read loops until it sees this marker.
        oprot.writeFieldStop();
    }

    /**
     * Private hook with the signature Java serialization looks for: it decodes the object from the
     * stream with the Thrift binary protocol rather than default field serialization. A TException
     * becomes an IOException carrying only its message, so the original exception is not attached
     * as the cause.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (final TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Counterpart of readObject: encodes through write with the binary protocol, so both ends must
     * use these hooks for the bytes to match.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (final TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
