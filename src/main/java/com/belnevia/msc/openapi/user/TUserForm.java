/*
 * Carries a user's profile and sign-up data and converts it to and from the Thrift field-tagged
 * wire format. The class holds up to 24 optional values. It writes them with field ids 1 to 24, in
 * that order, through `write`, and restores them by id in `read`. The two methods share the
 * `_META` descriptors and agree on the type code of each id. `write` emits only non-null values
 * and `read` sets only the fields found in the input. Java serialization is routed through the
 * same two methods using the binary protocol.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TGender;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Each property is an object type, so null serves as "not set", and both `write` and `read` rely
 * on that.
 */
public class TUserForm implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Field headers used by `write`, where index i describes field id i + 1 with its wire type
     * code. For example, `_META[9]` is type 6 with id 10, which `write` uses for `enterYear` with
     * `writeI16`. `read` checks the same type codes by literal, so changing a type here also
     * requires changing the matching case in `read`.
     */
    public static TField[] _META = new TField[] { new TField((byte) 11, (short) 1), new TField((byte) 11, (short) 2), new TField((byte) 10, (short) 3), new TField((byte) 8, (short) 4), new TField((byte) 10, (short) 5), new TField((byte) 11, (short) 6), new TField((byte) 11, (short) 7), new TField((byte) 11, (short) 8), new TField((byte) 11, (short) 9), new TField((byte) 6, (short) 10), new TField((byte) 11, (short) 11), new TField((byte) 11, (short) 12), new TField((byte) 11, (short) 13), new TField((byte) 11, (short) 14), new TField((byte) 10, (short) 15), new TField((byte) 11, (short) 16), new TField((byte) 8, (short) 17), new TField((byte) 11, (short) 18), new TField((byte) 15, (short) 19), new TField((byte) 11, (short) 20), new TField((byte) 11, (short) 21), new TField((byte) 11, (short) 22), new TField((byte) 11, (short) 23), new TField((byte)11, (short)24)};
    /**
     * A null value here, as in every field below, means `write` omits the field entirely rather
     * than sending an empty value.
     */
    private String name;
    private String password;
    /**
     * Sent as a 64-bit integer under field id 3.
     */
    private Long avatar;
    /**
     * Travels as the enum's 32-bit integer from `getValue`, and is rebuilt on read through
     * `TGender.findByValue`.
     */
    private TGender gender;
    /**
     * Sent as a 64-bit integer under field id 5.
     */
    private Long birthday;
    private String sign;
    private String schoolCode;
    private String departmentCode;
    private String major;
    /**
     * Sent as a 16-bit integer under id 10, so only values within the `short` range can be
     * represented.
     */
    private Short enterYear;
    private String email;
    private String mobile;
    private String qq;
    private String regionCode;
    /**
     * Sent as a 64-bit integer under field id 15.
     */
    private Long wall;
    private String verifySms;
    /**
     * Sent as a 32-bit integer under field id 17.
     */
    private Integer domain;
    private String inviteCode;
    /**
     * The only collection field, sent as a list of strings under id 19. A null list omits the
     * field, while an empty list sends a list header with size 0.
     */
    private List<String> tags;
    private String channel;
    private String deviceId;
    private String realName;
    private String idNo;
    private String degree;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getAvatar() {
        return avatar;
    }

    public void setAvatar(Long avatar) {
        this.avatar = avatar;
    }

    public TGender getGender() {
        return gender;
    }

    public void setGender(TGender gender) {
        this.gender = gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public Short getEnterYear() {
        return enterYear;
    }

    public void setEnterYear(Short enterYear) {
        this.enterYear = enterYear;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public Long getWall() {
        return wall;
    }

    public void setWall(Long wall) {
        this.wall = wall;
    }

    public String getVerifySms() {
        return verifySms;
    }

    public void setVerifySms(String verifySms) {
        this.verifySms = verifySms;
    }

    public Integer getDomain() {
        return domain;
    }

    public void setDomain(Integer domain) {
        this.domain = domain;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * appear in the next `write`.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    /**
     * `read` calls this after the stop marker and `write` calls it before any output, so a check
     * added here applies to both directions.
     */
    public void validate() throws TException {
    }

    /**
     * Fills this object from a stream of field headers until the stop marker. Values are matched
     * by id, and each id is accepted only with its expected type. Fields missing from the input
     * are not cleared, so reading into a used instance keeps its earlier values for those ids.
     */
    public void read(TProtocol iprot_) throws TException {
        // Field order on the wire does not matter, because each header is dispatched by id and a
        // repeated id simply overwrites the earlier value.
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            // Type code 0 is the stop marker that `write` emits through `writeFieldStop`, and it
            // ends the struct.
            if (field_.type == 0) {
                break;
            }
            switch (field_.id) {
                case 1:
                    // The type must match before reading. If id 1 arrived with type 8, for
                    // instance, it would be skipped and `name` would keep its previous value,
                    // which keeps the stream aligned rather than misreading the bytes.
                    if (field_.type == 11) {
                        this.name = iprot_.readString();
                    } else {
                        // `skip` consumes the whole value of the unexpected type, so the next
                        // `readFieldBegin` starts at a header.
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == 11) {
                        this.password = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == 10) {
                        this.avatar = Long.valueOf(iprot_.readI64());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4:
                    if (field_.type == 8) {
                        // The gender arrives as a 32-bit integer and is mapped back to an enum
                        // constant by its value.
                        this.gender = TGender.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 5:
                    if (field_.type == 10) {
                        this.birthday = Long.valueOf(iprot_.readI64());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 6:
                    if (field_.type == 11) {
                        this.sign = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 7:
                    if (field_.type == 11) {
                        this.schoolCode = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 8:
                    if (field_.type == 11) {
                        this.departmentCode = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 9:
                    if (field_.type == 11) {
                        this.major = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 10:
                    if (field_.type == 6) {
                        // Field id 10 must carry type 6, which is the 16-bit integer type written
                        // from `enterYear`.
                        this.enterYear = Short.valueOf(iprot_.readI16());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 11:
                    if (field_.type == 11) {
                        this.email = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 12:
                    if (field_.type == 11) {
                        this.mobile = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 13:
                    if (field_.type == 11) {
                        this.qq = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 14:
                    if (field_.type == 11) {
                        this.regionCode = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 15:
                    if (field_.type == 10) {
                        this.wall = Long.valueOf(iprot_.readI64());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 16:
                    if (field_.type == 11) {
                        this.verifySms = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 17:
                    if (field_.type == 8) {
                        // The 32-bit value is boxed so that a null `domain` stays distinguishable
                        // from a received 0.
                        this.domain = Integer.valueOf(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 18:
                    if (field_.type == 11) {
                        this.inviteCode = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 19:
                    // Type 15 is a list. Its header gives the element type and the count, and only
                    // the count is used below.
                    if (field_.type == 15) {
                        TList _list4 = iprot_.readListBegin();
                        // A fresh list replaces any previous `tags`, so the incoming elements are
                        // never appended to earlier ones. The header size is used as the initial
                        // capacity.
                        this.tags = new ArrayList(_list4.size);
                        // Reads exactly the announced number of strings. A count of 0 leaves
                        // `tags` as an empty list, not null.
                        for (int _i5 = 0; _i5 < _list4.size; _i5++) {
                            String _elem6 = iprot_.readString();
                            this.tags.add(_elem6);
                        }
                        // Closes the list frame opened by `readListBegin`, as the protocol expects
                        // for symmetric framing.
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 20:
                    if (field_.type == 11) {
                        this.channel = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 21:
                    if (field_.type == 11) {
                        this.deviceId = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 22:
                    if (field_.type == 11) {
                        this.realName = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 23:
                    if (field_.type == 11) {
                        this.idNo = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 24:
                    if (field_.type == 11) {
                        this.degree = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                // Ids outside 1 to 24 are consumed and ignored, so input carrying extra fields can
                // still be read.
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            // Called after every header that is not a stop, whether the value was stored or
            // skipped.
            iprot_.readFieldEnd();
        }
        // Runs only once the stop marker has been reached, that is, after the whole struct is
        // consumed.
        validate();
    }

    /**
     * Writes the non-null fields in ascending id order, 1 through 24, each framed by a `_META`
     * header. The output always ends with a stop marker, even when every field is null.
     */
    public void write(TProtocol oprot_) throws TException {
        // Called before any bytes are written, so a validation failure leaves nothing partial on
        // the protocol.
        validate();
        if (this.name != null) {
            // The `_META` index is the field id minus one, and it must line up with the case
            // numbers in `read`.
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeString(this.name);
            oprot_.writeFieldEnd();
        }
        if (this.password != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeString(this.password);
            oprot_.writeFieldEnd();
        }
        if (this.avatar != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeI64(this.avatar.longValue());
            oprot_.writeFieldEnd();
        }
        if (this.gender != null) {
            oprot_.writeFieldBegin(_META[3]);
            // Writes the enum's integer value, which `read` turns back into the enum through
            // `findByValue`.
            oprot_.writeI32(this.gender.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.birthday != null) {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeI64(this.birthday.longValue());
            oprot_.writeFieldEnd();
        }
        if (this.sign != null) {
            oprot_.writeFieldBegin(_META[5]);
            oprot_.writeString(this.sign);
            oprot_.writeFieldEnd();
        }
        if (this.schoolCode != null) {
            oprot_.writeFieldBegin(_META[6]);
            oprot_.writeString(this.schoolCode);
            oprot_.writeFieldEnd();
        }
        if (this.departmentCode != null) {
            oprot_.writeFieldBegin(_META[7]);
            oprot_.writeString(this.departmentCode);
            oprot_.writeFieldEnd();
        }
        if (this.major != null) {
            oprot_.writeFieldBegin(_META[8]);
            oprot_.writeString(this.major);
            oprot_.writeFieldEnd();
        }
        if (this.enterYear != null) {
            oprot_.writeFieldBegin(_META[9]);
            // Unboxes to a 16-bit value, matching the type 6 header in `_META[9]`.
            oprot_.writeI16(this.enterYear.shortValue());
            oprot_.writeFieldEnd();
        }
        if (this.email != null) {
            oprot_.writeFieldBegin(_META[10]);
            oprot_.writeString(this.email);
            oprot_.writeFieldEnd();
        }
        if (this.mobile != null) {
            oprot_.writeFieldBegin(_META[11]);
            oprot_.writeString(this.mobile);
            oprot_.writeFieldEnd();
        }
        if (this.qq != null) {
            oprot_.writeFieldBegin(_META[12]);
            oprot_.writeString(this.qq);
            oprot_.writeFieldEnd();
        }
        if (this.regionCode != null) {
            oprot_.writeFieldBegin(_META[13]);
            oprot_.writeString(this.regionCode);
            oprot_.writeFieldEnd();
        }
        if (this.wall != null) {
            oprot_.writeFieldBegin(_META[14]);
            oprot_.writeI64(this.wall.longValue());
            oprot_.writeFieldEnd();
        }
        if (this.verifySms != null) {
            oprot_.writeFieldBegin(_META[15]);
            oprot_.writeString(this.verifySms);
            oprot_.writeFieldEnd();
        }
        if (this.domain != null) {
            oprot_.writeFieldBegin(_META[16]);
            oprot_.writeI32(this.domain.intValue());
            oprot_.writeFieldEnd();
        }
        if (this.inviteCode != null) {
            oprot_.writeFieldBegin(_META[17]);
            oprot_.writeString(this.inviteCode);
            oprot_.writeFieldEnd();
        }
        if (this.tags != null) {
            oprot_.writeFieldBegin(_META[18]);
            // The list header declares string elements and the current size, and exactly that many
            // strings follow. For example, tags ["a","b"] give a header of size 2 and then two
            // strings.
            oprot_.writeListBegin(new TList((byte) 11, this.tags.size()));
            for (String _iter7 : this.tags) {
                oprot_.writeString(_iter7);
            }
            // Each list is closed before its field is closed, mirroring the nesting that `read`
            // unwinds.
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        if (this.channel != null) {
            oprot_.writeFieldBegin(_META[19]);
            oprot_.writeString(this.channel);
            oprot_.writeFieldEnd();
        }
        if (this.deviceId != null) {
            oprot_.writeFieldBegin(_META[20]);
            oprot_.writeString(this.deviceId);
            oprot_.writeFieldEnd();
        }
        if (this.realName != null) {
            oprot_.writeFieldBegin(_META[21]);
            oprot_.writeString(this.realName);
            oprot_.writeFieldEnd();
        }
        if (this.idNo != null) {
            oprot_.writeFieldBegin(_META[22]);
            oprot_.writeString(this.idNo);
            oprot_.writeFieldEnd();
        }
        if (this.degree != null) {
            oprot_.writeFieldBegin(_META[23]);
            oprot_.writeString(this.degree);
            oprot_.writeFieldEnd();
        }
        // Emits the type 0 marker that ends `read`'s loop. Without it, a reader would keep looking
        // for further field headers.
        oprot_.writeFieldStop();
    }

    /**
     * Java deserialization hook that rebuilds the fields from the Thrift binary encoding found in
     * the object stream, instead of using default field serialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Converts the Thrift failure into the `IOException` the serialization contract
            // allows, keeping only its message.
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Java serialization hook that writes this object as a Thrift binary struct. It pairs with
     * `readObject`, which must read the same encoding back.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
