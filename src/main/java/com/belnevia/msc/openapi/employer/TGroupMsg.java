/*
 * Holds one group-message record (id, title, body, date, an attached TFile, a list of TNPair
 * receivers, a TBiz value with its id, and a subtitle) and moves it to and from a Thrift protocol
 * stream. write emits each non-null field in ascending id order, using the matching entry of
 * _META, and ends with a STOP marker. read takes fields in whatever order they arrive until STOP,
 * assigns those whose wire type matches the expected one, and skips the rest. Java object
 * serialization goes through the same read and write over a binary protocol. Every field is
 * optional: null means absent on the wire.
 */
package com.belnevia.msc.openapi.employer;

import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.msc.openapi.type.TNPair;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发消息
 * 
 */
public class TGroupMsg implements org.apache.thrift.TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Field headers used by write, one per field, in id order 1 to 9, so _META[i] describes field
     * id i+1. Each entry's type code must agree with the TType that read checks for the same id,
     * or a reader using read will skip that value. The array is public and not final, so replacing
     * an entry changes what every instance writes.
     */
    public static org.apache.thrift.protocol.TField[] _META = new org.apache.thrift.protocol.TField[] {
            new org.apache.thrift.protocol.TField((byte) 10, 1),
            new org.apache.thrift.protocol.TField((byte) 11, 2),
            new org.apache.thrift.protocol.TField((byte) 11, 3),
            new org.apache.thrift.protocol.TField((byte) 10, 4),
            new org.apache.thrift.protocol.TField((byte) 12, 5),
            new org.apache.thrift.protocol.TField((byte) 15, 6),
            new org.apache.thrift.protocol.TField((byte) 8, 7),
            new org.apache.thrift.protocol.TField((byte) 10, 8),
            new org.apache.thrift.protocol.TField((byte) 11, 9),};

    /**
     * ID
     */
    private Long id;

    /**
     * 标题
     */
    private String title;

    /**
     * 正文
     */
    private String body;

    /**
     * 时间
     */
    private Long date;

    /**
     * 文件
     */
    private TFile file;

    /**
     * 接收者
     */
    private List<TNPair> receivers;

    /**
     * 业务类型
     */
    private TBiz biz;

    /**
     * 业务ID
     */
    private Long bizId;

    /**
     * 副标题
     */
    private String subTitle;

    /**
     * Leaves every field null, so writing a fresh instance produces only the STOP marker.
     */
    public TGroupMsg() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Long getDate() {
        return this.date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public TFile getFile() {
        return this.file;
    }

    public void setFile(TFile file) {
        this.file = file;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in the next write.
     */
    public List<TNPair> getReceivers() {
        return this.receivers;
    }

    /**
     * Stores the caller's list as given; write later iterates it, so a null element makes write
     * throw NullPointerException.
     */
    public void setReceivers(List<TNPair> receivers) {
        this.receivers = receivers;
    }

    public TBiz getBiz() {
        return this.biz;
    }

    /**
     * On the wire biz travels as the i32 from getValue, and read rebuilds it through
     * TBiz.findByValue.
     */
    public void setBiz(TBiz biz) {
        this.biz = biz;
    }

    public Long getBizId() {
        return this.bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Reads field headers until STOP and dispatches on field id. A value whose wire type differs
     * from the expected one, and any id outside 1 to 9, is skipped so the stream stays aligned for
     * the next field. Fields absent from the stream are not reset, so reading into a reused
     * instance keeps their earlier values. validate runs only after STOP has been seen.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot_)
            throws org.apache.thrift.TException {
        while (true) {
            org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
            if (field_.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }

            switch (field_.id) {
            case 1:
                if (field_.type == org.apache.thrift.protocol.TType.I64) {
                    this.id = iprot_.readI64();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 2:
                if (field_.type == org.apache.thrift.protocol.TType.STRING) {
                    this.title = iprot_.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 3:
                if (field_.type == org.apache.thrift.protocol.TType.STRING) {
                    this.body = iprot_.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 4:
                if (field_.type == org.apache.thrift.protocol.TType.I64) {
                    this.date = iprot_.readI64();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 5:
                if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
                    // A new TFile is made for each occurrence and reads its own nested fields up
                    // to its own STOP, which leaves the stream at the end of this field.
                    this.file = new TFile();
                    file.read(iprot_);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 6:
                if (field_.type == org.apache.thrift.protocol.TType.LIST) {
                    {
                        // The list header gives the element count. The ArrayList is presized to
                        // it, and exactly that many TNPair structs are read; a size of 3 reads
                        // three nested structs before readListEnd. A list that is present always
                        // replaces the old one, even when its size is 0.
                        org.apache.thrift.protocol.TList _list49 = iprot_.readListBegin();
                        this.receivers = new ArrayList<TNPair>(_list49.size);
                        for (int _i50 = 0; _i50 < _list49.size; _i50++) {
                            TNPair _elem51 = new TNPair();
                            _elem51.read(iprot_);
                            this.receivers.add(_elem51);
                        }
                        iprot_.readListEnd();
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 7:
                if (field_.type == org.apache.thrift.protocol.TType.I32) {
                    // The wire value is an i32 that is turned back into a TBiz by value lookup.
                    this.biz = TBiz.findByValue(iprot_.readI32());
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 8:
                if (field_.type == org.apache.thrift.protocol.TType.I64) {
                    this.bizId = iprot_.readI64();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            case 9:
                if (field_.type == org.apache.thrift.protocol.TType.STRING) {
                    this.subTitle = iprot_.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                            field_.type);
                }
                break;
            default:
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_,
                        field_.type);
                break;
            }
            // Every field is closed here, skipped ones included, before the next header is read.
            iprot_.readFieldEnd();
        }
        validate();
    }

    /**
     * Writes only the non-null fields, in ascending id order, then the STOP marker that read loops
     * for. For example, an instance with only title and bizId set emits field 2 as a string, field
     * 8 as an i64, then STOP.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot_)
            throws org.apache.thrift.TException {
        validate();
        if (this.id != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(this.id);
            oprot_.writeFieldEnd();
        }
        if (this.title != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeString(this.title);
            oprot_.writeFieldEnd();
        }
        if (this.body != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeString(this.body);
            oprot_.writeFieldEnd();
        }
        if (this.date != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeI64(this.date);
            oprot_.writeFieldEnd();
        }
        if (this.file != null) {
            oprot_.writeFieldBegin(_META[4]);
            file.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.receivers != null) {
            oprot_.writeFieldBegin(_META[5]);
            {
                // The list header declares STRUCT elements and the current size, and then each
                // TNPair writes itself. The declared size must match the number of elements
                // written, so the list must not change while this runs.
                oprot_.writeListBegin(new org.apache.thrift.protocol.TList(
                        org.apache.thrift.protocol.TType.STRUCT, this.receivers.size()));
                for (TNPair _iter52 : this.receivers) {
                    _iter52.write(oprot_);
                }
                oprot_.writeListEnd();
            }
            oprot_.writeFieldEnd();
        }
        if (this.biz != null) {
            oprot_.writeFieldBegin(_META[6]);
            oprot_.writeI32(this.biz.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.bizId != null) {
            oprot_.writeFieldBegin(_META[7]);
            oprot_.writeI64(this.bizId);
            oprot_.writeFieldEnd();
        }
        if (this.subTitle != null) {
            oprot_.writeFieldBegin(_META[8]);
            oprot_.writeString(this.subTitle);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Java serialization hook that rebuilds state by running read over a binary protocol on the
     * object stream. A TException becomes an IOException that carries only its message.
     */
    private void readObject(java.io.ObjectInputStream in)
            throws java.io.IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TBinaryProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    /**
     * Counterpart of readObject that writes the fields with write over the same binary protocol.
     * The two hooks must keep using the same protocol class for a stream to round-trip.
     */
    private void writeObject(java.io.ObjectOutputStream out)
            throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TBinaryProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

}
