/*
 * Holds one question with its content, a TAnswer, tags, an anonymity flag, a TQUser and a board
 * id, and converts it to and from a Thrift protocol stream. read consumes fields until the stop
 * marker, storing those whose id and wire type match and skipping the others. The nested TContent,
 * TAnswer and TQUser, and each TNPair tag, read themselves from the same protocol. write emits the
 * non-null fields in id order using _META and then a stop marker. readObject and writeObject route
 * Java serialization through read and write.
 */
package com.belnevia.msc.openapi.question;

import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TNPair;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TQuestion implements TBase  {
	private static final long serialVersionUID = 1L;
	/**
	 * Seven descriptors, where index i is field id i+1: i64 (10) for id and boardId, struct (12)
	 * for content, answer and quser, list (15) for tags, and bool (2) for anonymous.
	 */
	public static TField[] _META = new TField[]{
    	new TField((byte) 10, (short) 1), new TField((byte) 12, (short) 2), new TField((byte) 12, (short) 3), new TField((byte) 15, (short) 4), new TField((byte) 2, (short) 5), new TField((byte) 12, (short) 6), new TField((byte) 10, (short) 7)
    };

    /**
     * All fields start null, and null means absent: write leaves such fields out, and read only
     * sets fields whose ids arrive.
     */
    private Long id;
    private TContent content;
    private TAnswer answer;
    private List<TNPair> tags;
    private Boolean anonymous;
    private TQUser quser;
    private Long boardId;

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

    public TAnswer getAnswer() {
        return this.answer;
    }

    public void setAnswer(TAnswer answer) {
        this.answer = answer;
    }

    public List<TNPair> getTags() {
        return this.tags;
    }

    public void setTags(List<TNPair> tags) {
        this.tags = tags;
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

    public Long getBoardId() {
        return this.boardId;
    }

    public void setBoardId(Long boardId) {
        this.boardId = boardId;
    }

    /**
     * Runs after read and before write; its empty body lets any combination of fields through.
     */
    public void validate() throws TException {
    }

    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) { 
                break;
            }
            switch (field_.id) {
            case 1:
                if (field_.type == 10) {
                    this.id = iprot_.readI64();
                } else { 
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
                if (field_.type == 12) {
                    // A new TAnswer is built for each occurrence and reads a whole nested answer,
                    // including its own content and quser, before the loop moves on to the next
                    // question field.
                    this.answer = new TAnswer();
                    this.answer.read(iprot_);
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 4:
                if (field_.type == 15) {
                    {
                        TList _list16 = iprot_.readListBegin();
                        // The header count presizes a fresh list that replaces any earlier tags;
                        // each TNPair then reads one element in order.
                        this.tags = new ArrayList<TNPair>(_list16.size);
                        for (int _i17 = 0; _i17 < _list16.size; ++_i17) {
                            TNPair _elem18;
                            _elem18 = new TNPair();
                            _elem18.read(iprot_);
                            this.tags.add(_elem18);
                        }
                        iprot_.readListEnd();
                    }
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 5:
                // A bool is expected here; field 5 sent as any other type is skipped, and
                // anonymous keeps its previous value.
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
            case 7:
                if (field_.type == 10) {
                    this.boardId = iprot_.readI64();
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            default:
                // Ids past 7 are skipped by their type, so the fields that follow still parse.
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }
        // Nothing is reset before the loop, so a second read into the same object merges the new
        // fields into the existing values.
        validate();
    }

    public void write(TProtocol oprot_) throws TException {
        validate();
        // Output follows id order 1 through 7; a question with only id and boardId set writes
        // fields 1 and 7 as i64, then the stop marker, and nothing for fields 2 to 6.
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
        // The nested answer writes its own fields and stop marker inside this field.
        if (this.answer != null) {
            oprot_.writeFieldBegin(_META[2]); 
            this.answer.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.tags != null) {
            oprot_.writeFieldBegin(_META[3]); 
            {
                // The header carries the struct type and tags.size(), and then each pair writes
                // itself.
                oprot_.writeListBegin(new TList(TType.STRUCT, this.tags.size()));
                for (TNPair _iter19 : this.tags) {
                    _iter19.write(oprot_);
                }
                oprot_.writeListEnd();
            }
            oprot_.writeFieldEnd();
        }
        // Checking for null first keeps writeBool from unboxing a null Boolean.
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
        if (this.boardId != null) {
            oprot_.writeFieldBegin(_META[6]); 
            oprot_.writeI64(this.boardId);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            // Only the TException's message survives in the IOException.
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
