/*
 * Holds the counters, relation flags and integer attributes attached to a user, as a Thrift struct
 * that TUser nests as its field 8. write emits the seven fields in id order, using headers from
 * _META, and then a stop marker. read loops over the incoming headers, assigns each matching id
 * and type pair, and skips the rest until the stop marker. Java serialization goes through the
 * same read and write using the binary protocol.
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

public class TUserStat implements TBase {
    private static final long serialVersionUID = 1L;
    
    /**
     * Entry i has id i+1. The type codes are 8 for the i32 counts, 2 for the booleans and 13 for
     * the map. write indexes this array by position, so the order must follow the ids.
     */
    public static TField[] _META = new TField[]{new TField((byte)8, (short)1), new TField((byte)8, (short)2), new TField((byte)8, (short)3), new TField((byte)2, (short)4), new TField((byte)2, (short)5), new TField((byte)2, (short)6), new TField((byte)13, (short)7)};
    /**
     * Every field starts non-null (zeros, false and an empty map), so a new instance writes all
     * seven fields. A field is left out of the stream only after it has been set to null.
     */
    private Integer followCount = 0;
    private Integer fanCount = 0;
    private Integer tweetCount = 0;
    private Boolean follow = false;
    private Boolean fan = false;
    private Boolean ban = false;
    private Map<String,Integer> attrs = new LinkedHashMap<String,Integer>();

    public TUserStat() {
    }

    
    public Integer getFollowCount() {
        return this.followCount;
    }

    
    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }
    
    
    public Integer getFanCount() {
        return this.fanCount;
    }

    
    public void setFanCount(Integer fanCount) {
        this.fanCount = fanCount;
    }
    
    
    public Integer getTweetCount() {
        return this.tweetCount;
    }

    
    public void setTweetCount(Integer tweetCount) {
        this.tweetCount = tweetCount;
    }
    
    
    public Boolean isFollow() {
        return this.follow;
    }

    
    public void setFollow(Boolean follow) {
        this.follow = follow;
    }
    
    
    public Boolean isFan() {
        return this.fan;
    }

    
    public void setFan(Boolean fan) {
        this.fan = fan;
    }
    
    
    public Boolean isBan() {
        return this.ban;
    }

    
    public void setBan(Boolean ban) {
        this.ban = ban;
    }
    
    
    /**
     * Returns the live map, so changes made through it are what the next write sends.
     */
    public Map<String,Integer> getAttrs() {
        return this.attrs;
    }

    
    /**
     * Stores the given map itself. Passing null drops field 7 from write.
     */
    public void setAttrs(Map<String,Integer> attrs) {
        this.attrs = attrs;
    }
    
    public void validate() throws TException {
    }

    /**
     * Works the same way as TUser.read: unknown ids and mismatched type codes are skipped, and a
     * header with type code 0 ends the struct after validate. Fields absent from the stream keep
     * their current values, which are the constructor defaults when TUser.read has just created
     * this instance.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;

        while(true) {
            field = iprot.readFieldBegin();
            if(field.type == 0) {
                this.validate();
                return;
            }

            switch (field.id) {
                case 1:
                    if(field.type == 8) {
                        // readI32 returns a primitive int, which is autoboxed into the Integer
                        // field.
                        this.followCount = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if(field.type == 8) {
                        this.fanCount = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 3:
                    if(field.type == 8) {
                        this.tweetCount = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 4:
                    if(field.type == 2) {
                        this.follow = iprot.readBool();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 5:
                    if(field.type == 2) {
                        this.fan = iprot.readBool();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if(field.type == 2) {
                        this.ban = iprot.readBool();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 7:
                    if(field.type == 13) {
                        TMap map = iprot.readMapBegin();
                        // The map is replaced and sized at twice the entry count. Each entry is a
                        // string key followed by an i32 value. Stream order is kept, and a
                        // repeated key keeps its last value.
                        this.attrs = new LinkedHashMap<String,Integer>(2 * map.size);

                        for(int i = 0; i < map.size; ++i) {
                            String key = iprot.readString();
                            Integer value = iprot.readI32();
                            this.attrs.put(key, value);
                        }

                        iprot.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
        }
    }

    /**
     * Example: a default instance writes followCount, fanCount and tweetCount as i32 0, the three
     * flags as false, an empty map, and then the stop marker.
     */
    public void write(TProtocol oprot) throws TException {
        this.validate();
        if(this.followCount != null) {
            oprot.writeFieldBegin(_META[0]);
            oprot.writeI32(this.followCount.intValue());
            oprot.writeFieldEnd();
        }

        if(this.fanCount != null) {
            oprot.writeFieldBegin(_META[1]);
            oprot.writeI32(this.fanCount.intValue());
            oprot.writeFieldEnd();
        }

        if(this.tweetCount != null) {
            oprot.writeFieldBegin(_META[2]);
            oprot.writeI32(this.tweetCount.intValue());
            oprot.writeFieldEnd();
        }

        if(this.follow != null) {
            oprot.writeFieldBegin(_META[3]);
            oprot.writeBool(this.follow.booleanValue());
            oprot.writeFieldEnd();
        }

        if(this.fan != null) {
            oprot.writeFieldBegin(_META[4]);
            oprot.writeBool(this.fan.booleanValue());
            oprot.writeFieldEnd();
        }

        if(this.ban != null) {
            oprot.writeFieldBegin(_META[5]);
            oprot.writeBool(this.ban.booleanValue());
            oprot.writeFieldEnd();
        }

        if(this.attrs != null) {
            oprot.writeFieldBegin(_META[6]);
            // The header declares string keys (11), i32 values (8) and the entry count. Each value
            // is unboxed with intValue, and the number of pairs written must equal that count.
            oprot.writeMapBegin(new TMap((byte)11, (byte)8, this.attrs.size()));
            Iterator<Entry<String,Integer>> iterator_element5 = this.attrs.entrySet().iterator();

            while(iterator_element5.hasNext()) {
                Entry<String,Integer> iter_element5 = iterator_element5.next();
                oprot.writeString(iter_element5.getKey());
                oprot.writeI32(iter_element5.getValue().intValue());
            }

            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
    }

    /**
     * Decodes the object stream as Thrift binary through read. A TException becomes an IOException
     * with only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Encodes through write with the binary protocol, in the form readObject expects.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
