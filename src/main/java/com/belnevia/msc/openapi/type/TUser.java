/*
 * Models a user record as a Thrift struct and converts it to and from the Thrift wire format by
 * hand. write sends each non-null field with the header held in _META, in field-id order 1 to 21,
 * and then a stop marker. read loops over the incoming field headers, fills the field whose id and
 * type code match, skips anything else, and ends at the stop marker. The nested TUserStat is read
 * and written through its own read and write. Java serialization is routed through the same pair
 * using the binary protocol, so both paths share one encoding.
 */
package com.belnevia.msc.openapi.type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Entry i of _META has field id i+1 and the Thrift type code that field is sent with: 10 for
 * values read and written as i64, 11 for strings, 8 for the i32 enum values, 6 for i16, 12 for the
 * nested struct and 13 for the map. write picks headers by position, so each index must stay one
 * below its field id, and each type code must match the one read checks for that id.
 */
public class TUser implements TBase {private static final long serialVersionUID = 1L;public static TField[] _META = new TField[]{new TField((byte)10, (short)1), new TField((byte)11, (short)2), new TField((byte)10, (short)3), new TField((byte)11, (short)4), new TField((byte)11, (short)5), new TField((byte)8, (short)6), new TField((byte)11, (short)7), new TField((byte)12, (short)8), new TField((byte)11, (short)9), new TField((byte)11, (short)10), new TField((byte)6, (short)11), new TField((byte)6, (short)12), new TField((byte)11, (short)13), new TField((byte)10, (short)14), new TField((byte)10, (short)15), new TField((byte)8, (short)16), new TField((byte)10, (short)17), new TField((byte)11, (short)18), new TField((byte)13, (short)19), new TField((byte)11, (short)20), new TField((byte)11, (short)21)};
    
    /**
     * Every field is a reference type so that null can mean "not set". write leaves null fields
     * out of the stream, and read assigns only the fields that arrive, so any field that is absent
     * keeps its previous value.
     */
    private Long id;
    private String name;
    private Long avatar;
    private String avatarUrl;
    private String largeAvatarUrl;
    private TGender gender;
    private String sign;
    private TUserStat stat;
    private String school;
    private String department;
    private Short enterYear;
    private Short rank;
    private String wallUrl;
    private Long date;
    private Long ts;
    /**
     * status, cert and attrs start with defaults (ENABLED, 0 and an empty map). So a newly built
     * TUser writes fields 16, 17 and 19 even if no setter was called, and only setting one of them
     * to null leaves it out.
     */
    private TStatus status = TStatus.ENABLED;
    private Long cert = 0L;
    private String organ;
    /**
     * A LinkedHashMap keeps insertion order, so write emits the entries in the order they were put
     * or read.
     */
    private Map<String,String> attrs = new LinkedHashMap<String,String>();
    private String title;
    private String titleColor;

    public TUser() {
    }

    public Long getId() {
        return this.id;
    }

    
    public void setId(Long id) {
        this.id = id;
    }
    
    
    public String getName() {
        return this.name;
    }

    
    public void setName(String name) {
        this.name = name;
    }
    
    
    public Long getAvatar() {
        return this.avatar;
    }

    
    public void setAvatar(Long avatar) {
        this.avatar = avatar;
    }
    
    
    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    
    
    public String getLargeAvatarUrl() {
        return this.largeAvatarUrl;
    }

    
    public void setLargeAvatarUrl(String largeAvatarUrl) {
        this.largeAvatarUrl = largeAvatarUrl;
    }
    
    
    public TGender getGender() {
        return this.gender;
    }

    
    public void setGender(TGender gender) {
        this.gender = gender;
    }
    
    
    public String getSign() {
        return this.sign;
    }

    
    public void setSign(String sign) {
        this.sign = sign;
    }
    
    
    public TUserStat getStat() {
        return this.stat;
    }

    
    public void setStat(TUserStat stat) {
        this.stat = stat;
    }
    
    
    public String getSchool() {
        return this.school;
    }

    
    public void setSchool(String school) {
        this.school = school;
    }
    
    
    public String getDepartment() {
        return this.department;
    }

    
    public void setDepartment(String department) {
        this.department = department;
    }
    
    
    public Short getEnterYear() {
        return this.enterYear;
    }

    
    public void setEnterYear(Short enterYear) {
        this.enterYear = enterYear;
    }
    
    
    public Short getRank() {
        return this.rank;
    }

    
    public void setRank(Short rank) {
        this.rank = rank;
    }
    
    
    public String getWallUrl() {
        return this.wallUrl;
    }

    
    public void setWallUrl(String wallUrl) {
        this.wallUrl = wallUrl;
    }
    
    
    public Long getDate() {
        return this.date;
    }

    
    public void setDate(Long date) {
        this.date = date;
    }
    
    
    public Long getTs() {
        return this.ts;
    }

    
    public void setTs(Long ts) {
        this.ts = ts;
    }
    
    
    public TStatus getStatus() {
        return this.status;
    }

    
    public void setStatus(TStatus status) {
        this.status = status;
    }
    
    
    public Long getCert() {
        return this.cert;
    }

    
    public void setCert(Long cert) {
        this.cert = cert;
    }
    
    
    public String getOrgan() {
        return this.organ;
    }

    
    public void setOrgan(String organ) {
        this.organ = organ;
    }
    
    
    /**
     * Returns the stored map itself, so changes made through it show up in the next write.
     */
    public Map<String,String> getAttrs() {
        return this.attrs;
    }

    
    /**
     * Keeps the passed map rather than a copy. Passing null makes write omit field 19 entirely.
     */
    public void setAttrs(Map<String,String> attrs) {
        this.attrs = attrs;
    }
    
    
    public String getTitle() {
        return this.title;
    }

    
    public void setTitle(String title) {
        this.title = title;
    }
    
    
    public String getTitleColor() {
        return this.titleColor;
    }

    
    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
    
    /**
     * The body is empty, so read and write accept any combination of present and absent fields.
     */
    public void validate() throws TException {
    }

    /**
     * Fills this object from iprot one field at a time until the stop header arrives. It never
     * clears fields first, so reading into an object that already holds values keeps every field
     * whose id does not appear. A field whose id is unknown, or whose type code differs from the
     * expected one, is passed over with TProtocolUtil.skip, which keeps the stream aligned so the
     * rest still decodes. If the same id appears twice, the later value wins.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        
        while(true) {
            field = iprot.readFieldBegin();
            // Type code 0 is the stop header that ends the struct. The loop has no other exit
            // apart from an exception thrown by the protocol.
            if(field.type == 0) {
                // validate runs only after the whole struct has been consumed, so any check added
                // there sees every field.
                this.validate();
                return;
            }

            switch(field.id) {
            case 1:
                // Example: a header with id 1 and type 10 reads an i64 into id. The same id
                // arriving as type 11 is skipped, and id keeps whatever it held before.
                if(field.type == 10) {
                    this.id = Long.valueOf(iprot.readI64());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if(field.type == 11) {
                    this.name = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3:
                if(field.type == 10) {
                    this.avatar = Long.valueOf(iprot.readI64());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4:
                if(field.type == 11) {
                    this.avatarUrl = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5:
                if(field.type == 11) {
                    this.largeAvatarUrl = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 6:
                if(field.type == 8) {
                    // The enum arrives as an i32 and is mapped back with TGender.findByValue.
                    // write sends getValue(), so the two must stay inverses of each other.
                    this.gender = TGender.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 7:
                if(field.type == 11) {
                    this.sign = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 8:
                if(field.type == 12) {
                    // A fresh TUserStat is created, so its constructor defaults apply to any of
                    // its fields the stream lacks. Its read consumes the nested fields up to its
                    // own stop header before this loop continues.
                    this.stat = new TUserStat();
                    this.stat.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 9:
                if(field.type == 11) {
                    this.school = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 10:
                if(field.type == 11) {
                    this.department = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 11:
                if(field.type == 6) {
                    // Short fields expect type code 6 and readI16, so a value sent as an i32 (type
                    // 8) under this id is skipped.
                    this.enterYear = Short.valueOf(iprot.readI16());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 12:
                if(field.type == 6) {
                    this.rank = Short.valueOf(iprot.readI16());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 13:
                if(field.type == 11) {
                    this.wallUrl = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 14:
                if(field.type == 10) {
                    this.date = Long.valueOf(iprot.readI64());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 15:
                if(field.type == 10) {
                    this.ts = Long.valueOf(iprot.readI64());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 16:
                if(field.type == 8) {
                    this.status = TStatus.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 17:
                if(field.type == 10) {
                    this.cert = Long.valueOf(iprot.readI64());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 18:
                if(field.type == 11) {
                    this.organ = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 19:
                if(field.type == 13) {
                    TMap map = iprot.readMapBegin();
                    // The new map replaces the current one, dropping any entries it held. Its
                    // initial capacity is twice the entry count, so 3 entries give 6. Entries keep
                    // their stream order, and a repeated key keeps its last value, while the count
                    // in the map header still decides how many pairs are read.
                    this.attrs = new LinkedHashMap<String,String>(2 * map.size);

                    for(int i = 0; i < map.size; ++i) {
                        String key = iprot.readString();
                        String value = iprot.readString();
                        this.attrs.put(key, value);
                    }

                    iprot.readMapEnd();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 20:
                if(field.type == 11) {
                    this.title = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 21:
                if(field.type == 11) {
                    this.titleColor = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            // Ids outside 1 to 21 are skipped, so a stream from a writer that knows extra fields
            // still decodes.
            default:
                TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
        }
    }

    /**
     * Emits the fields in id order, each only when it is non-null, between writeFieldBegin and
     * writeFieldEnd with its _META header, and ends with writeFieldStop, which read relies on to
     * stop. Example: with only id and name set, plus the defaults, the stream holds fields 1, 2,
     * 16, 17 and 19 (an empty map), followed by the stop marker.
     */
    public void write(TProtocol oprot) throws TException {
        this.validate();
        if(this.id != null) {
            oprot.writeFieldBegin(_META[0]);
            oprot.writeI64(this.id.longValue());
            oprot.writeFieldEnd();
        }

        if(this.name != null) {
            oprot.writeFieldBegin(_META[1]);
            oprot.writeString(this.name);
            oprot.writeFieldEnd();
        }

        if(this.avatar != null) {
            oprot.writeFieldBegin(_META[2]);
            oprot.writeI64(this.avatar.longValue());
            oprot.writeFieldEnd();
        }

        if(this.avatarUrl != null) {
            oprot.writeFieldBegin(_META[3]);
            oprot.writeString(this.avatarUrl);
            oprot.writeFieldEnd();
        }

        if(this.largeAvatarUrl != null) {
            oprot.writeFieldBegin(_META[4]);
            oprot.writeString(this.largeAvatarUrl);
            oprot.writeFieldEnd();
        }

        if(this.gender != null) {
            oprot.writeFieldBegin(_META[5]);
            // Enums go out as their i32 value, matching the type code 8 that read expects for ids
            // 6 and 16.
            oprot.writeI32(this.gender.getValue());
            oprot.writeFieldEnd();
        }

        if(this.sign != null) {
            oprot.writeFieldBegin(_META[6]);
            oprot.writeString(this.sign);
            oprot.writeFieldEnd();
        }

        if(this.stat != null) {
            oprot.writeFieldBegin(_META[7]);
            // The nested struct writes its own fields and its own stop marker inside this field,
            // which is what lets TUser.read hand off to TUserStat.read.
            this.stat.write(oprot);
            oprot.writeFieldEnd();
        }

        if(this.school != null) {
            oprot.writeFieldBegin(_META[8]);
            oprot.writeString(this.school);
            oprot.writeFieldEnd();
        }

        if(this.department != null) {
            oprot.writeFieldBegin(_META[9]);
            oprot.writeString(this.department);
            oprot.writeFieldEnd();
        }

        if(this.enterYear != null) {
            oprot.writeFieldBegin(_META[10]);
            // Example: rank set to 3 gives a header with type 6 and id 12, followed by the i16
            // value 3.
            oprot.writeI16(this.enterYear.shortValue());
            oprot.writeFieldEnd();
        }

        if(this.rank != null) {
            oprot.writeFieldBegin(_META[11]);
            oprot.writeI16(this.rank.shortValue());
            oprot.writeFieldEnd();
        }

        if(this.wallUrl != null) {
            oprot.writeFieldBegin(_META[12]);
            oprot.writeString(this.wallUrl);
            oprot.writeFieldEnd();
        }

        if(this.date != null) {
            oprot.writeFieldBegin(_META[13]);
            oprot.writeI64(this.date.longValue());
            oprot.writeFieldEnd();
        }

        if(this.ts != null) {
            oprot.writeFieldBegin(_META[14]);
            oprot.writeI64(this.ts.longValue());
            oprot.writeFieldEnd();
        }

        if(this.status != null) {
            oprot.writeFieldBegin(_META[15]);
            oprot.writeI32(this.status.getValue());
            oprot.writeFieldEnd();
        }

        if(this.cert != null) {
            oprot.writeFieldBegin(_META[16]);
            oprot.writeI64(this.cert.longValue());
            oprot.writeFieldEnd();
        }

        if(this.organ != null) {
            oprot.writeFieldBegin(_META[17]);
            oprot.writeString(this.organ);
            oprot.writeFieldEnd();
        }

        if(this.attrs != null) {
            oprot.writeFieldBegin(_META[18]);
            // The map header declares string keys and string values (type code 11 each) and the
            // entry count. Exactly that many key and value string pairs must follow, because read
            // uses the count to know how many to consume.
            oprot.writeMapBegin(new TMap((byte)11, (byte)11, this.attrs.size()));
            Iterator<Entry<String,String>> iterator_element5 = this.attrs.entrySet().iterator();

            while(iterator_element5.hasNext()) {
                Entry<String,String> iter_element5 = iterator_element5.next();
                oprot.writeString(iter_element5.getKey());
                oprot.writeString(iter_element5.getValue());
            }

            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }

        if(this.title != null) {
            oprot.writeFieldBegin(_META[19]);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }

        if(this.titleColor != null) {
            oprot.writeFieldBegin(_META[20]);
            oprot.writeString(this.titleColor);
            oprot.writeFieldEnd();
        }

        // Without the stop marker, read would go on treating the following bytes as more field
        // headers.
        oprot.writeFieldStop();
    }

    /**
     * Java deserialization hook: it decodes the object stream as Thrift binary through read, so
     * the stream must have been produced by writeObject. A TException is rethrown as an
     * IOException that carries only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Java serialization hook: it encodes through write with the binary protocol, the exact form
     * readObject expects. A TException becomes an IOException that carries only its message.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
