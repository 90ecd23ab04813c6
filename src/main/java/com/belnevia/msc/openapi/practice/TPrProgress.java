/*
 * Describes a progress state as an integer index, a list of label strings and a boolean flag,
 * encoded as a Thrift struct with fields 1 to 3. The constructor presets labels to an empty list
 * and the flag to true. read overwrites a member only when its field arrives with the expected
 * type, so these presets remain for absent fields. write emits every non-null member and then the
 * stop marker, and the Java serialization hooks reuse both methods over a binary protocol.
 */
package com.belnevia.msc.openapi.practice;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 进度
 */
public class TPrProgress implements TBase {
    private static final long serialVersionUID = 1L;
    public static TField[] _META = new TField[] { new TField((byte) (8), (short) (1)), new TField((byte) (15), (short) (2)), new TField((byte) (2), (short) (3)) };

    /**
     * 进度值
     */
    private Integer index;

    /**
     * 进度标签
     */
    private List<String> labels;

    /**
     * 是否已过
     */
    private Boolean succ;

    /**
     * Because of these presets, a fresh instance writes fields 2 and 3 even if no setter was
     * called: an empty label list and true.
     */
    public TPrProgress() {
        this.labels = new ArrayList<String>();
        this.succ = true;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Returns a Boolean, so it can be null after setSucc(null); callers that unbox it into boolean
     * must check for null first.
     */
    public Boolean isSucc() {
        return succ;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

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
                    if (field_.type == TType.I32) {
                        // The int read here is boxed into the Integer member; index stays null
                        // only if field 1 never arrives with type I32.
                        this.index = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.LIST) {
                        {
                            TList _list0 = iprot_.readListBegin();
                            // Builds a new list sized from the header each time field 2 arrives,
                            // dropping the constructor's empty list or any earlier labels.
                            this.labels = new ArrayList<String>(_list0.size);
                            for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                            {
                                String _elem2;
                                _elem2 = iprot_.readString();
                                this.labels.add(_elem2);
                            }
                            iprot_.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == TType.BOOL) {
                        // A received false replaces the preset true; if field 3 is missing or
                        // mistyped, succ stays true.
                        this.succ = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    public void write(TProtocol oprot_) throws TException {
        validate();
        // These null checks guard the unboxing in writeI32 and writeBool, which would otherwise
        // throw on a null Integer or Boolean.
        if (this.index != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI32(this.index);
            oprot_.writeFieldEnd();
        }
        if (this.labels != null) {
            oprot_.writeFieldBegin(_META[1]);
            {
                // Labels are written as a list header with the current size, followed by each
                // string; a null entry in labels is passed on to writeString as is.
                oprot_.writeListBegin(new TList((byte) (11), this.labels.size()));
                for (String _iter3 : labels)
                {
                    oprot_.writeString(_iter3);
                }
                oprot_.writeListEnd();
            }
            oprot_.writeFieldEnd();
        }
        if (this.succ != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeBool(this.succ);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }
}
