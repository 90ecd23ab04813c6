/*
 * Holds eleven file attributes and encodes them as a Thrift struct with ids 1 to 11. read fills
 * fields by id until the stop marker and turns the two enum fields from i32 codes into constants
 * through findByValue. write emits each non-null field with the _META descriptor at index id - 1.
 * The private Java serialization hooks send both through the Thrift binary protocol. Only status
 * has a default, set by an instance initializer.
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

public class TFile implements TBase {
    private static final long serialVersionUID = 1L;

    // Field descriptors (type, id); type codes: 8 = i32, 10 = i64, 11 = string
    public static TField[] _META = new TField[] { new TField((byte) 10, 1), new TField((byte) 8, 2),
            new TField((byte) 11, 3), new TField((byte) 11, 4), new TField((byte) 11, 5), new TField((byte) 10, 6),
            new TField((byte) 10, 7), new TField((byte) 10, 8), new TField((byte) 8, 9), new TField((byte) 8, 10),
            new TField((byte) 8, 11) }
    ;
    /**
     * Fields start null except status, and write omits null fields, so a new TFile encodes only
     * field 9 followed by the stop marker.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    private TFileType type;

    public TFileType getType() {
        return type;
    }

    public void setType(TFileType type) {
        this.type = type;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String thumbUrl;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    private Long size;

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    private Long duration;

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    private Long ts;

    public Long getTs() {
        return ts;
    }

    public void setTs(Long ts) {
        this.ts = ts;
    }

    private TStatus status;

    public TStatus getStatus() {
        return status;
    }

    public void setStatus(TStatus status) {
        this.status = status;
    }

    private Integer width;

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    private Integer height;

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    {
        // This instance initializer runs before any constructor body, so every instance made with
        // new starts with status ENABLED. Java deserialization through readObject skips it,
        // leaving status null unless the stream carries field 9.
        this.status = TStatus.ENABLED;
    }

    public TFile() {
    }

    /**
     * Has an empty body; it is called after read and before write, so a check placed here guards
     * both directions.
     */
    public void validate() throws TException {
    }

    /**
     * Consumes fields until type 0. Known ids are accepted only with their expected wire type: 10
     * for the longs, 11 for the strings, 8 for the enums and ints. Anything else is skipped so
     * that later fields still line up.
     */
    @Override
    public void read(TProtocol iprot_) throws TException {
        TField field_;
        while (true) {
            field_ = iprot_.readFieldBegin();
            if (field_.type == 0) {
                break;
            }
            switch (field_.id) {
            case 1: // ID
                if (field_.type == 10) {
                    this.id = iprot_.readI64();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 2: // TYPE
                if (field_.type == 8) {
                    // A code that TFileType does not define, such as 9, gives null here, so type
                    // is overwritten with null and the next write drops field 2.
                    this.type = TFileType.findByValue(iprot_.readI32());
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 3: // NAME
                if (field_.type == 11) {
                    this.name = iprot_.readString();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 4: // URL
                if (field_.type == 11) {
                    this.url = iprot_.readString();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 5: // THUMBURL
                if (field_.type == 11) {
                    this.thumbUrl = iprot_.readString();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 6: // SIZE
                if (field_.type == 10) {
                    this.size = iprot_.readI64();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 7: // DURATION
                if (field_.type == 10) {
                    this.duration = iprot_.readI64();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 8: // TS
                if (field_.type == 10) {
                    this.ts = iprot_.readI64();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 9: // STATUS
                if (field_.type == 8) {
                    // When field 9 arrives as type 8, whatever TStatus.findByValue returns
                    // replaces the ENABLED default set by the initializer.
                    this.status = TStatus.findByValue(iprot_.readI32());
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 10: // WIDTH
                if (field_.type == 8) {
                    this.width = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 11: // HEIGHT
                if (field_.type == 8) {
                    this.height = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            // Unknown ids are consumed and ignored rather than failing the read.
            default:
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }

        validate();
    }

    /**
     * Fields go out in id order with _META[id - 1] as the descriptor, so _META[8] must stay the
     * i32 descriptor for status. Enums are written as their getValue codes; for example, type
     * IMAGE goes out as i32 2 under id 2. Null fields are omitted, and writeFieldStop closes the
     * struct.
     */
    @Override
    public void write(TProtocol oprot_) throws TException {
        validate();

        if (this.id != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(this.id);
            oprot_.writeFieldEnd();
        }
        if (this.type != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeI32(this.type.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.name != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeString(this.name);
            oprot_.writeFieldEnd();
        }
        if (this.url != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeString(this.url);
            oprot_.writeFieldEnd();
        }
        if (this.thumbUrl != null) {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeString(this.thumbUrl);
            oprot_.writeFieldEnd();
        }
        if (this.size != null) {
            oprot_.writeFieldBegin(_META[5]);
            oprot_.writeI64(this.size);
            oprot_.writeFieldEnd();
        }
        if (this.duration != null) {
            oprot_.writeFieldBegin(_META[6]);
            oprot_.writeI64(this.duration);
            oprot_.writeFieldEnd();
        }
        if (this.ts != null) {
            oprot_.writeFieldBegin(_META[7]);
            oprot_.writeI64(this.ts);
            oprot_.writeFieldEnd();
        }
        if (this.status != null) {
            oprot_.writeFieldBegin(_META[8]);
            oprot_.writeI32(this.status.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.width != null) {
            oprot_.writeFieldBegin(_META[9]);
            oprot_.writeI32(this.width);
            oprot_.writeFieldEnd();
        }
        if (this.height != null) {
            oprot_.writeFieldBegin(_META[10]);
            oprot_.writeI32(this.height);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Java serialization hook that decodes the Thrift binary form. Deserialization bypasses the
     * constructor and the initializer, so absent fields end up null. A TException surfaces as an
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
     * Writes the Thrift binary form in place of Java's default field serialization, converting a
     * TException in the same way.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
