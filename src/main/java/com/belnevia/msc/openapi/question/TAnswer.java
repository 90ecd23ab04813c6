/*
 * Holds one answer and moves it to and from a Thrift protocol stream. read walks the incoming
 * fields until the stop marker, keeping those whose id and wire type match and skipping the rest.
 * write emits only the non-null fields in id order, using the descriptors in _META, and ends with
 * a stop marker. Content and quser are nested structs handled by their own read and write on the
 * same protocol. readObject and writeObject route Java serialization through read and write.
 */
package com.belnevia.msc.openapi.question;

import com.belnevia.msc.openapi.type.TContent;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TAnswer implements TBase  {
	private static final long serialVersionUID = 1L;
	/**
	 * The descriptor at index i is the field with id i+1 plus its Thrift type code, so _META[4] is
	 * bool (2) with id 5; these codes must agree with the type checks in read.
	 */
	public static TField[] _META = new TField[]{
    	new TField((byte) 10, (short) 1), new TField((byte) 12, (short) 2), new TField((byte) 10, (short) 3), new TField((byte) 11, (short) 4), new TField((byte) 2, (short) 5), new TField((byte) 12, (short) 6)
    };

    /**
     * Fields are boxed so that null means absent: write omits null fields, and read leaves a field
     * unchanged when its id is not in the stream.
     */
    private Long id;
    private TContent content;
    private Long qid;
    private String qtitle;
    private Boolean anonymous;
    private TQUser quser;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TContent getContent() {
        return this.content;
    }

    public void setContent(TContent content) {
        this.content = content;
    }

    public Long getQid() {
        return this.qid;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public String getQtitle() {
        return this.qtitle;
    }

    public void setQtitle(String qtitle) {
        this.qtitle = qtitle;
    }

    public Boolean isAnonymous() {
        return this.anonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        this.anonymous = anonymous;
    }

    public TQUser getQuser() {
        return this.quser;
    }

    public void setQuser(TQUser quser) {
        this.quser = quser;
    }

    /**
     * Runs after read and before write; with its empty body it accepts any mix of null fields.
     */
    public void validate() throws TException {
    }

    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            // Type STOP marks the end of this struct, so the loop ends there.
            if (field_.type == TType.STOP) { 
                break;
            }
            switch (field_.id) {
            case 1:
                if (field_.type == 10) {
                    this.id = iprot_.readI64();
                } else { 
            		// A known id with the wrong wire type is skipped, not read, so field 1 sent as
            		// a string leaves id unchanged and the stream stays aligned on the next field.
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 2:
                if (field_.type == 12) {
                    this.content = new TContent();
                    this.content.read(iprot_);
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 3:
                if (field_.type == 10) {
                    this.qid = iprot_.readI64();
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 4:
                if (field_.type == 11) {
                    this.qtitle = iprot_.readString();
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 5:
                if (field_.type == 2) {
                    this.anonymous = iprot_.readBool();
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 6:
                if (field_.type == 12) {
                    this.quser = new TQUser();
                    this.quser.read(iprot_);
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            default:
                // Ids outside 1 to 6 are skipped by their type, so the fields after them still
                // parse.
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    public void write(TProtocol oprot_) throws TException {
        validate();
        // Fields go out in id order; an answer with only id and qtitle set writes field 1 as i64
        // and field 4 as string, then the stop byte, and the other four fields do not appear.
        if (this.id != null) {
            oprot_.writeFieldBegin(_META[0]); 
            oprot_.writeI64(this.id);
            oprot_.writeFieldEnd();
        }
        if (this.content != null) {
            oprot_.writeFieldBegin(_META[1]); 
            this.content.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.qid != null) {
            oprot_.writeFieldBegin(_META[2]); 
            oprot_.writeI64(this.qid);
            oprot_.writeFieldEnd();
        }
        if (this.qtitle != null) {
            oprot_.writeFieldBegin(_META[3]); 
            oprot_.writeString(this.qtitle);
            oprot_.writeFieldEnd();
        }
        // Checking for null first also keeps writeBool from unboxing a null Boolean.
        if (this.anonymous != null) {
            oprot_.writeFieldBegin(_META[4]); 
            oprot_.writeBool(this.anonymous);
            oprot_.writeFieldEnd();
        }
        if (this.quser != null) {
            oprot_.writeFieldBegin(_META[5]); 
            this.quser.write(oprot_);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            // The IOException carries only the TException's message.
            throw new java.io.IOException(te.getMessage());
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

}
