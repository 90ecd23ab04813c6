/*
 * Represents one practice listing as a Thrift struct with thirteen fields. These include a nested
 * content struct, a nested progress struct, a list of strings and a source enum carried as an int.
 * read walks the field headers until the stop marker and fills members by id, handing nested
 * structs to TContent.read and TPrProgress.read. write emits the non-null members in id order
 * using the matching _META entries. The only preset is src, set to OWNED in the constructor, and
 * Java serialization reuses read and write through the private hooks.
 */
package com.belnevia.msc.openapi.practice;

import com.belnevia.msc.openapi.type.TContent;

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
 * 实践
 */
public class TPractice implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Headers are indexed by field id minus one; for example _META[11] is field 12, used for
     * progress. A new field needs an entry appended here, a read case with the same id and type,
     * and a write block that uses the new index.
     */
    public static TField[] _META = new TField[] { new TField((byte) (10), (short) (1)), new TField((byte) (12), (short) (2)), new TField((byte) (11), (short) (3)), new TField((byte) (11), (short) (4)), new TField((byte) (15), (short) (5)), new TField((byte) (11), (short) (6)), new TField((byte) (2), (short) (7)), new TField((byte) (11), (short) (8)), new TField((byte) (11), (short) (9)), new TField((byte) (10), (short) (10)), new TField((byte) (11), (short) (11)), new TField((byte) (12), (short) (12)), new TField((byte) (8), (short) (13)) };
    private Long id;

    /**
     * 内容
     */
    private TContent content;

    /**
     * 薪水
     */
    private String salary;

    /**
     * 薪水单位
     */
    private String salaryUnit;

    /**
     * 所属标签
     */
    private List<String> indus;

    /**
     * 所需学历
     */
    private String degreeTitle;

    /**
     * 是否关闭
     */
    private Boolean closed;

    /**
     * 缩略图
     */
    private String thumbUrl;

    /**
     * 顶部大图
     */
    private String wallUrl;

    /**
     * 雇主Id
     */
    private Long employerId;

    /**
     * 公司
     */
    private String employerTitle;

    /**
     * 进度
     */
    private TPrProgress progress;

    /**
     * 来源
     */
    private TPrSource src;

    /**
     * Presetting src means a stream without field 13 reads back as OWNED, and a fresh instance
     * writes field 13 with value 0 even if setSrc is never called.
     */
    public TPractice() {
        this.src = TPrSource.OWNED;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TContent getContent() {
        return content;
    }

    public void setContent(TContent content) {
        this.content = content;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalaryUnit() {
        return salaryUnit;
    }

    public void setSalaryUnit(String salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    public List<String> getIndus() {
        return indus;
    }

    /**
     * Stores the caller's list reference; write iterates it, so later changes by the caller affect
     * what is sent.
     */
    public void setIndus(List<String> indus) {
        this.indus = indus;
    }

    public String getDegreeTitle() {
        return degreeTitle;
    }

    public void setDegreeTitle(String degreeTitle) {
        this.degreeTitle = degreeTitle;
    }

    /**
     * The Boolean type keeps null distinct from false: null means field 7 was never set or
     * received, and write then omits it.
     */
    public Boolean isClosed() {
        return closed;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getWallUrl() {
        return wallUrl;
    }

    public void setWallUrl(String wallUrl) {
        this.wallUrl = wallUrl;
    }

    public Long getEmployerId() {
        return employerId;
    }

    public void setEmployerId(Long employerId) {
        this.employerId = employerId;
    }

    public String getEmployerTitle() {
        return employerTitle;
    }

    public void setEmployerTitle(String employerTitle) {
        this.employerTitle = employerTitle;
    }

    public TPrProgress getProgress() {
        return progress;
    }

    public void setProgress(TPrProgress progress) {
        this.progress = progress;
    }

    public TPrSource getSrc() {
        return src;
    }

    public void setSrc(TPrSource src) {
        this.src = src;
    }

    public void validate() throws TException {
    }
    /**
     * Each case reads a value only when the header type matches; otherwise the value is skipped
     * and the member keeps what it had, so a mistyped field 13 leaves the OWNED preset in place.
     */
    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) {
                break;
            }
            switch (field_.id) {
                case 1:
                    //id
                    if (field_.type == TType.I64) {
                        this.id = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.STRUCT) {
                        // A new TContent is created for each occurrence of field 2, and it reads
                        // its own fields up to its own stop marker before control returns to this
                        // loop.
                        this.content = new TContent();
                        content.read(iprot_);
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == TType.STRING) {
                        this.salary = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4:
                    if (field_.type == TType.STRING) {
                        this.salaryUnit = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 5:
                    if (field_.type == TType.LIST) {
                        {
                            TList _list4 = iprot_.readListBegin();
                            // The indus list is rebuilt from scratch with the header's count, so a
                            // repeated field 5 replaces the earlier list rather than extending it.
                            this.indus = new ArrayList<String>(_list4.size);
                            for (int _i5 = 0; _i5 < _list4.size; ++_i5)
                            {
                                String _elem6;
                                _elem6 = iprot_.readString();
                                this.indus.add(_elem6);
                            }
                            iprot_.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 6:
                    if (field_.type == TType.STRING) {
                        this.degreeTitle = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 7:
                    if (field_.type == TType.BOOL) {
                        // A received false is kept as Boolean.FALSE, distinct from null, so write
                        // sends it back as field 7.
                        this.closed = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 8:
                    if (field_.type == TType.STRING) {
                        this.thumbUrl = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 9:
                    if (field_.type == TType.STRING) {
                        this.wallUrl = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 10:
                    if (field_.type == TType.I64) {
                        // employerId arrives as I64 and is boxed into a Long; a mistyped field 10
                        // leaves it null on a fresh instance.
                        this.employerId = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 11:
                    if (field_.type == TType.STRING) {
                        this.employerTitle = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 12:
                    if (field_.type == TType.STRUCT) {
                        // Progress is read into a fresh TPrProgress, whose constructor presets
                        // remain for any of its fields the nested struct omits; for example, succ
                        // stays true.
                        this.progress = new TPrProgress();
                        progress.read(iprot_);
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 13:
                    if (field_.type == TType.I32) {
                        // An int with no TPrSource constant sets src to null, overriding the OWNED
                        // preset. A value of 1 gives THIRD, but 5 gives null; write then omits
                        // field 13, so a reader of that output sees OWNED again.
                        this.src = TPrSource.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                // Unknown ids are skipped whole, nested structs and lists included, so the loop
                // stays aligned with the next header.
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    /**
     * Writes fields 1 to 13 in ascending id order, each guarded by a null check, and closes with
     * the stop marker that read looks for.
     */
    public void write(TProtocol oprot_) throws TException {
        validate();
        if (this.id != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(this.id);
            oprot_.writeFieldEnd();
        }
        if (this.content != null) {
            oprot_.writeFieldBegin(_META[1]);
            // The content struct writes its own fields and stop marker between this field's begin
            // and end.
            this.content.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.salary != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeString(this.salary);
            oprot_.writeFieldEnd();
        }
        if (this.salaryUnit != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeString(this.salaryUnit);
            oprot_.writeFieldEnd();
        }
        if (this.indus != null) {
            oprot_.writeFieldBegin(_META[4]);
            {
                // The count goes into the list header before any string is written, so indus must
                // not change while this loop runs.
                oprot_.writeListBegin(new TList((byte) (11), this.indus.size()));
                for (String _iter7 : indus)
                {
                    oprot_.writeString(_iter7);
                }
                oprot_.writeListEnd();
            }
            oprot_.writeFieldEnd();
        }
        if (this.degreeTitle != null) {
            oprot_.writeFieldBegin(_META[5]);
            oprot_.writeString(this.degreeTitle);
            oprot_.writeFieldEnd();
        }
        if (this.closed != null) {
            oprot_.writeFieldBegin(_META[6]);
            oprot_.writeBool(this.closed);
            oprot_.writeFieldEnd();
        }
        if (this.thumbUrl != null) {
            oprot_.writeFieldBegin(_META[7]);
            oprot_.writeString(this.thumbUrl);
            oprot_.writeFieldEnd();
        }
        if (this.wallUrl != null) {
            oprot_.writeFieldBegin(_META[8]);
            oprot_.writeString(this.wallUrl);
            oprot_.writeFieldEnd();
        }
        if (this.employerId != null) {
            oprot_.writeFieldBegin(_META[9]);
            oprot_.writeI64(this.employerId);
            oprot_.writeFieldEnd();
        }
        if (this.employerTitle != null) {
            oprot_.writeFieldBegin(_META[10]);
            oprot_.writeString(this.employerTitle);
            oprot_.writeFieldEnd();
        }
        if (this.progress != null) {
            oprot_.writeFieldBegin(_META[11]);
            // Delegates to TPrProgress.write, which also emits its preset labels and succ when
            // they are non-null.
            this.progress.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.src != null) {
            oprot_.writeFieldBegin(_META[12]);
            // src goes out as its int from getValue, the same number that findByValue maps back to
            // a constant on read.
            oprot_.writeI32(this.src.getValue());
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Any Thrift failure while reading becomes an IOException that carries only the Thrift
            // message.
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
