/*
 * Models a user entry as it is nested in answers, questions and user pages: a TUser, two strings,
 * and lists of tag pairs and experience entries. read matches each incoming field by id and wire
 * type, hands nested structs and list elements to their own read methods, and skips any mismatch.
 * write emits the non-null fields in id order through _META and then a stop marker. readObject and
 * writeObject send Java serialization through read and write in the binary protocol.
 */
package com.belnevia.msc.openapi.question;

import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.msc.openapi.user.TExperience;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TQUser implements TBase  {
	private static final long serialVersionUID = 1L;
	/**
	 * Index i describes field id i+1: struct (12), then string (11) twice, then list (15) twice
	 * for tags and exprs.
	 */
	public static TField[] _META = new TField[]{
    	new TField((byte) 12, (short) 1), new TField((byte) 11, (short) 2), new TField((byte) 11, (short) 3), new TField((byte) 15, (short) 4), new TField((byte) 15, (short) 5)
    };

    private TUser user;
    private String wallUrl;
    private String title;
    /**
     * Unlike the page classes' items, both lists start null, so a user with no tags or experiences
     * writes neither field, while an empty list writes a zero-length list.
     */
    private List<TNPair> tags;
    private List<TExperience> exprs;

    public TUser getUser() {
        return this.user;
    }

    public void setUser(TUser user) {
        this.user = user;
    }

    public String getWallUrl() {
        return this.wallUrl;
    }

    public void setWallUrl(String wallUrl) {
        this.wallUrl = wallUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TNPair> getTags() {
        return this.tags;
    }

    public void setTags(List<TNPair> tags) {
        this.tags = tags;
    }

    public List<TExperience> getExprs() {
        return this.exprs;
    }

    public void setExprs(List<TExperience> exprs) {
        this.exprs = exprs;
    }

    /**
     * Called after read and before write; its empty body accepts any mix of null fields.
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
                if (field_.type == 12) {
                    // Each occurrence allocates a new TUser, which reads its nested struct from
                    // the same protocol up to that struct's own stop marker.
                    this.user = new TUser();
                    this.user.read(iprot_);
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 2:
                if (field_.type == 11) {
                    this.wallUrl = iprot_.readString();
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 3:
                if (field_.type == 11) {
                    this.title = iprot_.readString();
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 4:
                if (field_.type == 15) {
                    {
                        TList _list0 = iprot_.readListBegin();
                        // The new list is presized from the header count and replaces any earlier
                        // tags; a count of 0 yields an empty, non-null list.
                        this.tags = new ArrayList<TNPair>(_list0.size);
                        for (int _i1 = 0; _i1 < _list0.size; ++_i1) {
                            TNPair _elem2;
                            _elem2 = new TNPair();
                            _elem2.read(iprot_);
                            this.tags.add(_elem2);
                        }
                        iprot_.readListEnd();
                    }
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 5:
                if (field_.type == 15) {
                    {
                        TList _list3 = iprot_.readListBegin();
                        // Same pattern as tags: each of the header's count entries is a
                        // TExperience read in order.
                        this.exprs = new ArrayList<TExperience>(_list3.size);
                        for (int _i4 = 0; _i4 < _list3.size; ++_i4) {
                            TExperience _elem5;
                            _elem5 = new TExperience();
                            _elem5.read(iprot_);
                            this.exprs.add(_elem5);
                        }
                        iprot_.readListEnd();
                    }
                } else { 
            		TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            default:
                // Ids beyond 5 are skipped by their type, so the fields after them still parse.
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }
        // Nothing is cleared before reading, so fields absent from the stream keep their earlier
        // values.
        validate();
    }

    public void write(TProtocol oprot_) throws TException {
        validate();
        // A user with only title and tags set writes field 3 as string and field 4 as list, then
        // the stop marker.
        if (this.user != null) {
            oprot_.writeFieldBegin(_META[0]); 
            this.user.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.wallUrl != null) {
            oprot_.writeFieldBegin(_META[1]); 
            oprot_.writeString(this.wallUrl);
            oprot_.writeFieldEnd();
        }
        if (this.title != null) {
            oprot_.writeFieldBegin(_META[2]); 
            oprot_.writeString(this.title);
            oprot_.writeFieldEnd();
        }
        if (this.tags != null) {
            oprot_.writeFieldBegin(_META[3]); 
            {
                // The header takes the element count from tags.size() before the loop, and each
                // TNPair then writes itself in list order.
                oprot_.writeListBegin(new TList(TType.STRUCT, this.tags.size()));
                for (TNPair _iter6 : this.tags) {
                    _iter6.write(oprot_);
                }
                oprot_.writeListEnd();
            }
            oprot_.writeFieldEnd();
        }
        if (this.exprs != null) {
            oprot_.writeFieldBegin(_META[4]); 
            {
                oprot_.writeListBegin(new TList(TType.STRUCT, this.exprs.size()));
                for (TExperience _iter7 : this.exprs) {
                    _iter7.write(oprot_);
                }
                oprot_.writeListEnd();
            }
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
