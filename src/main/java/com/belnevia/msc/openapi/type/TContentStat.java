/*
 * A mutable record of sixteen values, twelve i32 counters and four boolean flags, that encodes
 * itself as a Thrift struct with field ids 1 to 16. read fills the fields by id until the stop
 * marker. write emits each non-null field with the matching _META descriptor and ends with the
 * stop marker. The private Java serialization hooks send both through the Thrift binary protocol.
 * The constructor's 0 and false defaults stay in place for any field that read does not find in
 * the stream.
 */
package com.belnevia.msc.openapi.type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class TContentStat implements TBase {
    /**
     * Pinned to 1 so that Java serialization does not derive a UID from the class shape; whether
     * an old stream still decodes then depends on the Thrift field ids that read and write use.
     */
    private static final long serialVersionUID = 1L;

    // Field descriptors (type, id); type codes: 2 = bool, 8 = i32
    public static TField[] _META = new TField[] { new TField((byte) 8, 1), new TField((byte) 8, 2),
            new TField((byte) 8, 3), new TField((byte) 8, 4), new TField((byte) 2, 5), new TField((byte) 2, 6),
            new TField((byte) 8, 7), new TField((byte) 2, 8), new TField((byte) 8, 9), new TField((byte) 8, 10),
            new TField((byte) 8, 11), new TField((byte) 2, 12), new TField((byte) 8, 13), new TField((byte) 8, 14),
            new TField((byte) 8, 15), new TField((byte) 8, 16) }
    ;
    /**
     * Every field is boxed so that null can mean absent: write skips a null field entirely, so
     * passing null to a setter removes that field from the encoded output.
     */
    private Integer readCount;

    public Integer getReadCount() {
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    private Integer commentCount;

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    private Integer likeCount;

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    private Integer favCount;

    public Integer getFavCount() {
        return favCount;
    }

    public void setFavCount(Integer favCount) {
        this.favCount = favCount;
    }

    private Boolean like;

    public Boolean isLike() {
        return like;
    }

    public void setLike(Boolean like) {
        this.like = like;
    }

    private Boolean fav;

    public Boolean isFav() {
        return fav;
    }

    public void setFav(Boolean fav) {
        this.fav = fav;
    }

    private Integer joinCount;

    public Integer getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    private Boolean join;

    public Boolean isJoin() {
        return join;
    }

    public void setJoin(Boolean join) {
        this.join = join;
    }

    private Integer rate;

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    private Integer rateCount;

    public Integer getRateCount() {
        return rateCount;
    }

    public void setRateCount(Integer rateCount) {
        this.rateCount = rateCount;
    }

    private Integer rateAvg;

    public Integer getRateAvg() {
        return rateAvg;
    }

    public void setRateAvg(Integer rateAvg) {
        this.rateAvg = rateAvg;
    }

    private Boolean follow;

    public Boolean isFollow() {
        return follow;
    }

    public void setFollow(Boolean follow) {
        this.follow = follow;
    }

    private Integer followCount;

    public Integer getFollowCount() {
        return followCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    private Integer rate1Avg;

    public Integer getRate1Avg() {
        return rate1Avg;
    }

    public void setRate1Avg(Integer rate1Avg) {
        this.rate1Avg = rate1Avg;
    }

    private Integer rate2Avg;

    public Integer getRate2Avg() {
        return rate2Avg;
    }

    public void setRate2Avg(Integer rate2Avg) {
        this.rate2Avg = rate2Avg;
    }

    private Integer rateAllAvg;

    public Integer getRateAllAvg() {
        return rateAllAvg;
    }

    public void setRateAllAvg(Integer rateAllAvg) {
        this.rateAllAvg = rateAllAvg;
    }

    /**
     * Gives every field a non-null 0 or false, so a freshly built instance writes all sixteen
     * fields, and read, which assigns only the fields present in the stream, leaves these defaults
     * for the rest.
     */
    public TContentStat() {
        this.readCount = 0;
        this.commentCount = 0;
        this.likeCount = 0;
        this.favCount = 0;
        this.like = false;
        this.fav = false;
        this.joinCount = 0;
        this.join = false;
        this.rate = 0;
        this.rateCount = 0;
        this.rateAvg = 0;
        this.follow = false;
        this.followCount = 0;
        this.rate1Avg = 0;
        this.rate2Avg = 0;
        this.rateAllAvg = 0;
    }

    /**
     * Has an empty body; read calls it after decoding and write calls it before encoding, so a
     * check placed here guards both directions.
     */
    public void validate() throws TException {
    }

    /**
     * Consumes fields until readFieldBegin returns type 0. Each known id is accepted only with its
     * expected wire type; a mismatched type or an unknown id is passed to TProtocolUtil.skip so
     * the stream stays aligned. Example: id 5 arriving as i32 (type 8) is skipped, and like keeps
     * its previous value.
     */
    @Override
    public void read(TProtocol iprot_) throws TException {
        TField field_;
        while (true) {
            field_ = iprot_.readFieldBegin();
            // Type 0 is the Thrift stop marker that write ends with; it carries no id or value, so
            // the loop leaves before the switch.
            if (field_.type == 0) {
                break;
            }
            switch (field_.id) {
            case 1: // READCOUNT
                if (field_.type == 8) {
                    this.readCount = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 2: // COMMENTCOUNT
                if (field_.type == 8) {
                    this.commentCount = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 3: // LIKECOUNT
                if (field_.type == 8) {
                    this.likeCount = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 4: // FAVCOUNT
                if (field_.type == 8) {
                    this.favCount = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 5: // LIKE
                if (field_.type == 2) {
                    this.like = iprot_.readBool();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 6: // FAV
                if (field_.type == 2) {
                    this.fav = iprot_.readBool();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 7: // JOINCOUNT
                if (field_.type == 8) {
                    this.joinCount = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 8: // JOIN
                if (field_.type == 2) {
                    this.join = iprot_.readBool();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 9: // RATE
                if (field_.type == 8) {
                    this.rate = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 10: // RATECOUNT
                if (field_.type == 8) {
                    this.rateCount = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 11: // RATEAVG
                if (field_.type == 8) {
                    this.rateAvg = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 12: // FOLLOW
                if (field_.type == 2) {
                    this.follow = iprot_.readBool();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 13: // FOLLOWCOUNT
                if (field_.type == 8) {
                    this.followCount = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 14: // RATE1AVG
                if (field_.type == 8) {
                    this.rate1Avg = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 15: // RATE2AVG
                if (field_.type == 8) {
                    this.rate2Avg = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 16: // RATEALLAVG
                if (field_.type == 8) {
                    this.rateAllAvg = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            // Any id outside 1 to 16 is consumed and ignored rather than making the read fail.
            default:
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            // Runs for every field, skipped ones included, so that the protocol's field framing
            // stays balanced.
            iprot_.readFieldEnd();
        }

        // Runs only after the whole struct has been consumed, so it sees the final field values.
        validate();
    }

    /**
     * Writes fields in ascending id order, using _META[id - 1] as the descriptor, so the array
     * order must keep matching the field ids. A null field produces no bytes; for example, after
     * setRate(null) the output carries ids 1 to 8 and 10 to 16. The closing writeFieldStop is what
     * lets read's loop end.
     */
    @Override
    public void write(TProtocol oprot_) throws TException {
        // Runs before any bytes are written, so a failing check leaves the protocol untouched.
        validate();

        if (this.readCount != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI32(this.readCount);
            oprot_.writeFieldEnd();
        }
        if (this.commentCount != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeI32(this.commentCount);
            oprot_.writeFieldEnd();
        }
        if (this.likeCount != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeI32(this.likeCount);
            oprot_.writeFieldEnd();
        }
        if (this.favCount != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeI32(this.favCount);
            oprot_.writeFieldEnd();
        }
        if (this.like != null) {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeBool(this.like);
            oprot_.writeFieldEnd();
        }
        if (this.fav != null) {
            oprot_.writeFieldBegin(_META[5]);
            oprot_.writeBool(this.fav);
            oprot_.writeFieldEnd();
        }
        if (this.joinCount != null) {
            oprot_.writeFieldBegin(_META[6]);
            oprot_.writeI32(this.joinCount);
            oprot_.writeFieldEnd();
        }
        if (this.join != null) {
            oprot_.writeFieldBegin(_META[7]);
            oprot_.writeBool(this.join);
            oprot_.writeFieldEnd();
        }
        if (this.rate != null) {
            oprot_.writeFieldBegin(_META[8]);
            oprot_.writeI32(this.rate);
            oprot_.writeFieldEnd();
        }
        if (this.rateCount != null) {
            oprot_.writeFieldBegin(_META[9]);
            oprot_.writeI32(this.rateCount);
            oprot_.writeFieldEnd();
        }
        if (this.rateAvg != null) {
            oprot_.writeFieldBegin(_META[10]);
            oprot_.writeI32(this.rateAvg);
            oprot_.writeFieldEnd();
        }
        if (this.follow != null) {
            oprot_.writeFieldBegin(_META[11]);
            oprot_.writeBool(this.follow);
            oprot_.writeFieldEnd();
        }
        if (this.followCount != null) {
            oprot_.writeFieldBegin(_META[12]);
            oprot_.writeI32(this.followCount);
            oprot_.writeFieldEnd();
        }
        if (this.rate1Avg != null) {
            oprot_.writeFieldBegin(_META[13]);
            oprot_.writeI32(this.rate1Avg);
            oprot_.writeFieldEnd();
        }
        if (this.rate2Avg != null) {
            oprot_.writeFieldBegin(_META[14]);
            oprot_.writeI32(this.rate2Avg);
            oprot_.writeFieldEnd();
        }
        if (this.rateAllAvg != null) {
            oprot_.writeFieldBegin(_META[15]);
            oprot_.writeI32(this.rateAllAvg);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Java serialization hook that decodes the object from its Thrift binary form on the object
     * stream. Deserialization does not run this class's constructor, so fields missing from the
     * stream stay null here instead of taking the 0 or false defaults. A TException is rethrown as
     * an IOException that carries only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Writes the Thrift binary form in place of Java's default field serialization; an instance
     * built with the constructor writes all sixteen fields unless setters have nulled some of
     * them.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
