/*
 * Holds one part-time job listing as a Thrift struct and moves it to and from any TProtocol. read
 * walks the tagged fields until the stop marker. It stores each field whose id and wire type it
 * knows and skips everything else. write emits every non-null field in ascending id order, using
 * the descriptors in _META, and then a stop marker. Java serialization goes through the same read
 * and write pair over a binary protocol, so both paths share one encoding. The constructor
 * pre-fills some fields, and because write omits only nulls, those fields go on the wire even if a
 * caller never sets them.
 */
package com.belnevia.msc.openapi.parttime;

import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TGender;
import com.belnevia.msc.openapi.type.TNPair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 兼职信息
 */
public class TParttime implements TBase {
    /**
     * Seven fields start non-null: days, scheduled, attrs (an empty map), src, countDown (0),
     * gender and abTags (an empty list). A freshly built instance therefore writes these seven
     * fields and no others. read never clears fields, so a field absent from the input keeps its
     * default here.
     */
    public TParttime() {
        this.days = TPtDays.ANY;
        this.scheduled = true;
        this.attrs = new LinkedHashMap<String, String>();
        this.src = TPtSource.OWNED;
        this.countDown = (long) 0L;
        this.gender = TGender.UNKNOWN;
        this.abTags = new ArrayList<TNPair>();
    }

    /**
     * id
     */
    private Long id;

    /**
     * 内容
     */
    private TContent content;

    /**
     * 薪资，10~20元
     */
    private String salary;

    /**
     * 薪资单位
     */
    private TSalaryUnit salaryUnit;

    /**
     * 时间，如：20分钟
     */
    private String time;

    /**
     * 工作特征
     */
    private List<TPtFeature> features;

    /**
     * 兼职标签
     */
    private List<String> tags;

    /**
     * 兼职状态
     */
    private TPtStatus status;

    /**
     * 兼职缩略图（信息源）
     */
    private String thumbUrl;

    /**
     * 结算类型（现结或周结或月结）
     */
    private TClearingType clearingType;

    /**
     * 兼职类型
     */
    private TPtType type;

    /**
     * 兼职大图（信息流）
     */
    private String wallUrl;

    /**
     * 联系人姓名
     */
    private String contact;

    /**
     * 联系人电话
     */
    private String contactTel;

    /**
     * 用户id
     */
    private Long employerId;

    /**
     * 兼职进度
     */
    private TPtProgress progress;

    /**
     * 周期
     */
    private TPtDays days;

    /**
     * 发布人标题
     */
    private String employerTitle;

    /**
     * 是否即时
     */
    private Boolean scheduled;

    /**
     * 其他属性（例如app）
     */
    private Map<String, String> attrs;

    /**
     * 来源
     */
    private TPtSource src;

    /**
     * 倒数时间
     */
    private Long countDown;

    /**
     * 薪资单位标题
     */
    private String salaryUnitTitle;

    /**
     * 针对性别
     */
    private TGender gender;

    /**
     * 兼职标签（有配置）
     */
    private List<TNPair> abTags;

    /**
     * 是否清算
     */
    private Boolean clearing;

    /**
     * 服务id
     */
    private Long svcId;

    /**
     * 需求人数
     */
    private Long need;

    /**
     * 需求特征（全拿）
     */
    private Boolean fullCtl;

    /**
     * 特殊要求
     */
    private Map<TPtSpecial, String> specials;

    /**
     * 是否必须
     */
    private Boolean specialsRequired;

    /**
     * 需要更多的信息
     */
    private Boolean more;

    /**
     * 个性化标签（无配置）
     */
    private List<String> gtags;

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

    public String getSalary() {
        return this.salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public TSalaryUnit getSalaryUnit() {
        return this.salaryUnit;
    }

    public void setSalaryUnit(TSalaryUnit salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<TPtFeature> getFeatures() {
        return this.features;
    }

    public void setFeatures(List<TPtFeature> features) {
        this.features = features;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public TPtStatus getStatus() {
        return this.status;
    }

    public void setStatus(TPtStatus status) {
        this.status = status;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public TClearingType getClearingType() {
        return this.clearingType;
    }

    public void setClearingType(TClearingType clearingType) {
        this.clearingType = clearingType;
    }

    public TPtType getType() {
        return this.type;
    }

    public void setType(TPtType type) {
        this.type = type;
    }

    public String getWallUrl() {
        return this.wallUrl;
    }

    public void setWallUrl(String wallUrl) {
        this.wallUrl = wallUrl;
    }

    public String getContact() {
        return this.contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactTel() {
        return this.contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public Long getEmployerId() {
        return this.employerId;
    }

    public void setEmployerId(Long employerId) {
        this.employerId = employerId;
    }

    public TPtProgress getProgress() {
        return this.progress;
    }

    public void setProgress(TPtProgress progress) {
        this.progress = progress;
    }

    public TPtDays getDays() {
        return this.days;
    }

    public void setDays(TPtDays days) {
        this.days = days;
    }

    public String getEmployerTitle() {
        return this.employerTitle;
    }

    public void setEmployerTitle(String employerTitle) {
        this.employerTitle = employerTitle;
    }

    /**
     * Returns the boxed Boolean as stored, which can be null; unboxing it into a boolean throws
     * NullPointerException when the field was never set or read.
     */
    public Boolean isScheduled() {
        return this.scheduled;
    }

    public void setScheduled(Boolean scheduled) {
        this.scheduled = scheduled;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it show up in the next write.
     */
    public Map<String, String> getAttrs() {
        return this.attrs;
    }

    /**
     * Stores the given reference as is; a later change to that map by the caller also changes what
     * write sends.
     */
    public void setAttrs(Map<String, String> attrs) {
        this.attrs = attrs;
    }

    public TPtSource getSrc() {
        return this.src;
    }

    public void setSrc(TPtSource src) {
        this.src = src;
    }

    public Long getCountDown() {
        return this.countDown;
    }

    public void setCountDown(Long countDown) {
        this.countDown = countDown;
    }

    public String getSalaryUnitTitle() {
        return this.salaryUnitTitle;
    }

    public void setSalaryUnitTitle(String salaryUnitTitle) {
        this.salaryUnitTitle = salaryUnitTitle;
    }

    public TGender getGender() {
        return this.gender;
    }

    public void setGender(TGender gender) {
        this.gender = gender;
    }

    public List<TNPair> getAbTags() {
        return this.abTags;
    }

    public void setAbTags(List<TNPair> abTags) {
        this.abTags = abTags;
    }

    /**
     * Returns null unless set or read from the wire; the constructor gives this field no default.
     */
    public Boolean isClearing() {
        return this.clearing;
    }

    public void setClearing(Boolean clearing) {
        this.clearing = clearing;
    }

    public Long getSvcId() {
        return this.svcId;
    }

    public void setSvcId(Long svcId) {
        this.svcId = svcId;
    }

    public Long getNeed() {
        return this.need;
    }

    public void setNeed(Long need) {
        this.need = need;
    }

    /**
     * May return null; no default is set, so the field is absent from the output until assigned.
     */
    public Boolean isFullCtl() {
        return this.fullCtl;
    }

    public void setFullCtl(Boolean fullCtl) {
        this.fullCtl = fullCtl;
    }

    /**
     * Null until set or read; the constructor does not create this map, unlike attrs.
     */
    public Map<TPtSpecial, String> getSpecials() {
        return this.specials;
    }

    public void setSpecials(Map<TPtSpecial, String> specials) {
        this.specials = specials;
    }

    public Boolean isSpecialsRequired() {
        return this.specialsRequired;
    }

    public void setSpecialsRequired(Boolean specialsRequired) {
        this.specialsRequired = specialsRequired;
    }

    public Boolean isMore() {
        return this.more;
    }

    public void setMore(Boolean more) {
        this.more = more;
    }

    public List<String> getGtags() {
        return this.gtags;
    }

    public void setGtags(List<String> gtags) {
        this.gtags = gtags;
    }

    /**
     * The body is empty, so read and write, which both call it, enforce no required fields and no
     * value ranges.
     */
    public void validate() throws TException {
    }

    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            // Thrift's TType.STOP is 0; it marks the end of the struct and is written last by
            // write.
            if (field_.type == 0) {
                break;
            }

            // Dispatch is on the numeric field id. No case handles id 16, so such a field falls to
            // default and is skipped.
            switch (field_.id) {
                case 1:
                    // Each case checks the wire type before reading (10 is TType.I64 here). If a
                    // field arrives with another type, it is skipped rather than misread, and the
                    // stream stays aligned for the next field.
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
                    if (field_.type == 11) {
                        this.salary = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 4:
                    if (field_.type == 8) {
                        // Stores whatever findByValue returns for the code. Unlike the feature
                        // list and the specials map, single enum fields are not filtered for null.
                        this.salaryUnit = TSalaryUnit.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 5:
                    if (field_.type == 11) {
                        this.time = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 6:
                    if (field_.type == 15) {
                        TList _list16 = iprot_.readListBegin();
                        // Sized from the list header, and then only elements for which findByValue
                        // gives a non-null value are kept. For example, a wire list of three codes
                        // with one unmapped code yields a two-element list. A later write sends a
                        // header of 2.
                        this.features = new ArrayList<TPtFeature>(_list16.size);
                        for (int _i17 = 0; _i17 < _list16.size; ++_i17) {
                            TPtFeature _elem18;
                            _elem18 = TPtFeature.findByValue(iprot_.readI32());
                            if (_elem18 != null) {
                                this.features.add(_elem18);
                            }
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 7:
                    if (field_.type == 15) {
                        TList _list19 = iprot_.readListBegin();
                        // Every string is kept, including duplicates, in wire order.
                        this.tags = new ArrayList<String>(_list19.size);
                        for (int _i20 = 0; _i20 < _list19.size; ++_i20) {
                            String _elem21;
                            _elem21 = iprot_.readString();
                            this.tags.add(_elem21);
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 8:
                    if (field_.type == 8) {
                        this.status = TPtStatus.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 9:
                    if (field_.type == 11) {
                        this.thumbUrl = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 10:
                    if (field_.type == 8) {
                        this.clearingType = TClearingType.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 11:
                    if (field_.type == 8) {
                        this.type = TPtType.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 12:
                    if (field_.type == 11) {
                        this.wallUrl = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 13:
                    if (field_.type == 11) {
                        this.contact = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 14:
                    if (field_.type == 11) {
                        this.contactTel = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 15:
                    if (field_.type == 10) {
                        this.employerId = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 17:
                    if (field_.type == 12) {
                        // A new progress object is created and reads its own nested struct from
                        // the same protocol, consuming bytes up to that struct's stop marker.
                        this.progress = new TPtProgress();
                        this.progress.read(iprot_);
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 18:
                    if (field_.type == 8) {
                        this.days = TPtDays.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 19:
                    if (field_.type == 11) {
                        this.employerTitle = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 20:
                    if (field_.type == 2) {
                        // Overwrites the constructor's true, including with false.
                        this.scheduled = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 21:
                    if (field_.type == 13) {
                        TMap _map22 = iprot_.readMapBegin();
                        // The capacity is twice the entry count, which keeps the map under
                        // LinkedHashMap's default 0.75 load factor for that many entries and
                        // avoids rehashing while filling. Insertion order is kept, so write
                        // re-emits entries in the order they were read. A repeated key overwrites
                        // the earlier value, so the map can end up smaller than the declared size.
                        this.attrs = new LinkedHashMap<String, String>(_map22.size * 2);
                        for (int _i23 = 0; _i23 < _map22.size; ++_i23) {
                            String _key24;
                            String _val25;
                            _key24 = iprot_.readString();
                            _val25 = iprot_.readString();
                            this.attrs.put(_key24, _val25);
                        }
                        iprot_.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 22:
                    if (field_.type == 8) {
                        this.src = TPtSource.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 23:
                    if (field_.type == 10) {
                        // Replaces the constructor's 0 with the wire value. A sender that omits
                        // field 23 leaves 0 in place.
                        this.countDown = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 24:
                    if (field_.type == 11) {
                        this.salaryUnitTitle = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 25:
                    if (field_.type == 8) {
                        this.gender = TGender.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 26:
                    if (field_.type == 15) {
                        TList _list26 = iprot_.readListBegin();
                        // Each element is a fresh TNPair that reads its own struct from the
                        // protocol, in list order.
                        this.abTags = new ArrayList<TNPair>(_list26.size);
                        for (int _i27 = 0; _i27 < _list26.size; ++_i27) {
                            TNPair _elem28;
                            _elem28 = new TNPair();
                            _elem28.read(iprot_);
                            this.abTags.add(_elem28);
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 27:
                    if (field_.type == 2) {
                        this.clearing = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 28:
                    if (field_.type == 10) {
                        this.svcId = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 29:
                    if (field_.type == 10) {
                        this.need = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 30:
                    if (field_.type == 2) {
                        this.fullCtl = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 31:
                    if (field_.type == 13) {
                        TMap _map29 = iprot_.readMapBegin();
                        // Keys travel as 32-bit codes and are mapped through findByValue. The same
                        // doubled capacity as attrs applies.
                        this.specials = new LinkedHashMap<TPtSpecial, String>(_map29.size * 2);
                        for (int _i30 = 0; _i30 < _map29.size; ++_i30) {
                            TPtSpecial _key31;
                            String _val32;
                            _key31 = TPtSpecial.findByValue(iprot_.readI32());
                            // The value is read even for a key code this build does not know.
                            _val32 = iprot_.readString();
                            // Entries whose key code has no enum constant are dropped. With two
                            // wire entries and one unknown code, the map holds one entry.
                            if (_key31 != null) {
                                this.specials.put(_key31, _val32);
                            }
                        }
                        iprot_.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 32:
                    if (field_.type == 2) {
                        this.specialsRequired = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 33:
                    if (field_.type == 2) {
                        this.more = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                case 34:
                    if (field_.type == 15) {
                        TList _list33 = iprot_.readListBegin();
                        // Built the same way as tags, but as a separate list with its own wire id
                        // 34.
                        this.gtags = new ArrayList<String>(_list33.size);
                        for (int _i34 = 0; _i34 < _list33.size; ++_i34) {
                            String _elem35;
                            _elem35 = iprot_.readString();
                            this.gtags.add(_elem35);
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;

                default:
                    // Unknown ids are skipped by type, so data from a sender with extra fields
                    // still parses.
                    TProtocolUtil.skip(iprot_, field_.type);
                    break;
            }
            // Closes each field before the next readFieldBegin, including after a skip.
            iprot_.readFieldEnd();
        }
        // Runs only after the stop marker is reached; an exception thrown mid-stream leaves the
        // object partly filled.
        validate();
    }

    /**
     * Writes fields in ascending id order and omits any that are null. The _META index is the
     * position in that order, not the field id. Up to id 15 the index is the id minus one; from
     * progress on it is the id minus two, so progress uses _META[15], which carries id 17.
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
            oprot_.writeI32(this.salaryUnit.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.time != null) {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeString(this.time);
            oprot_.writeFieldEnd();
        }
        if (this.features != null) {
            oprot_.writeFieldBegin(_META[5]);
            // The header count comes from features.size(), and each element is written as its
            // integer value. A null element would make getValue() throw NullPointerException
            // partway through the field.
            oprot_.writeListBegin(new TList(TType.I32, this.features.size()));
            for (TPtFeature _iter36 : this.features) {
                oprot_.writeI32(_iter36.getValue());
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        if (this.tags != null) {
            oprot_.writeFieldBegin(_META[6]);
            // Writes the header count followed by each string in list order.
            oprot_.writeListBegin(new TList(TType.STRING, this.tags.size()));
            for (String _iter37 : this.tags) {
                oprot_.writeString(_iter37);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        if (this.status != null) {
            oprot_.writeFieldBegin(_META[7]);
            oprot_.writeI32(this.status.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.thumbUrl != null) {
            oprot_.writeFieldBegin(_META[8]);
            oprot_.writeString(this.thumbUrl);
            oprot_.writeFieldEnd();
        }
        if (this.clearingType != null) {
            oprot_.writeFieldBegin(_META[9]);
            oprot_.writeI32(this.clearingType.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.type != null) {
            oprot_.writeFieldBegin(_META[10]);
            oprot_.writeI32(this.type.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.wallUrl != null) {
            oprot_.writeFieldBegin(_META[11]);
            oprot_.writeString(this.wallUrl);
            oprot_.writeFieldEnd();
        }
        if (this.contact != null) {
            oprot_.writeFieldBegin(_META[12]);
            oprot_.writeString(this.contact);
            oprot_.writeFieldEnd();
        }
        if (this.contactTel != null) {
            oprot_.writeFieldBegin(_META[13]);
            oprot_.writeString(this.contactTel);
            oprot_.writeFieldEnd();
        }
        if (this.employerId != null) {
            oprot_.writeFieldBegin(_META[14]);
            oprot_.writeI64(this.employerId);
            oprot_.writeFieldEnd();
        }
        if (this.progress != null) {
            oprot_.writeFieldBegin(_META[15]);
            // The nested struct writes its own fields and stop marker inside this field.
            this.progress.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.days != null) {
            oprot_.writeFieldBegin(_META[16]);
            oprot_.writeI32(this.days.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.employerTitle != null) {
            oprot_.writeFieldBegin(_META[17]);
            oprot_.writeString(this.employerTitle);
            oprot_.writeFieldEnd();
        }
        if (this.scheduled != null) {
            oprot_.writeFieldBegin(_META[18]);
            // Unboxes the Boolean; only non-null values reach this line because of the check
            // above.
            oprot_.writeBool(this.scheduled);
            oprot_.writeFieldEnd();
        }
        if (this.attrs != null) {
            oprot_.writeFieldBegin(_META[19]);
            // The header declares string keys and string values with the current entry count, then
            // the entries follow in the map's iteration order.
            oprot_.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.attrs.size()));
            for (Map.Entry<String, String> _iter38 : this.attrs.entrySet()) {
                oprot_.writeString(_iter38.getKey());
                oprot_.writeString(_iter38.getValue());
            }
            oprot_.writeMapEnd();
            oprot_.writeFieldEnd();
        }
        if (this.src != null) {
            oprot_.writeFieldBegin(_META[20]);
            oprot_.writeI32(this.src.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.countDown != null) {
            oprot_.writeFieldBegin(_META[21]);
            oprot_.writeI64(this.countDown);
            oprot_.writeFieldEnd();
        }
        if (this.salaryUnitTitle != null) {
            oprot_.writeFieldBegin(_META[22]);
            oprot_.writeString(this.salaryUnitTitle);
            oprot_.writeFieldEnd();
        }
        if (this.gender != null) {
            oprot_.writeFieldBegin(_META[23]);
            oprot_.writeI32(this.gender.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.abTags != null) {
            oprot_.writeFieldBegin(_META[24]);
            // Declared as a list of structs; each TNPair serializes itself in list order.
            oprot_.writeListBegin(new TList(TType.STRUCT, this.abTags.size()));
            for (TNPair _iter39 : this.abTags) {
                _iter39.write(oprot_);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        if (this.clearing != null) {
            oprot_.writeFieldBegin(_META[25]);
            oprot_.writeBool(this.clearing);
            oprot_.writeFieldEnd();
        }
        if (this.svcId != null) {
            oprot_.writeFieldBegin(_META[26]);
            oprot_.writeI64(this.svcId);
            oprot_.writeFieldEnd();
        }
        if (this.need != null) {
            oprot_.writeFieldBegin(_META[27]);
            oprot_.writeI64(this.need);
            oprot_.writeFieldEnd();
        }
        if (this.fullCtl != null) {
            oprot_.writeFieldBegin(_META[28]);
            oprot_.writeBool(this.fullCtl);
            oprot_.writeFieldEnd();
        }
        if (this.specials != null) {
            oprot_.writeFieldBegin(_META[29]);
            // Keys go out as each enum constant's integer value, matching the readI32 key decoding
            // in case 31.
            oprot_.writeMapBegin(new TMap(TType.I32, TType.STRING, this.specials.size()));
            for (Map.Entry<TPtSpecial, String> _iter40 : this.specials.entrySet()) {
                oprot_.writeI32((_iter40.getKey()).getValue());
                oprot_.writeString(_iter40.getValue());
            }
            oprot_.writeMapEnd();
            oprot_.writeFieldEnd();
        }
        if (this.specialsRequired != null) {
            oprot_.writeFieldBegin(_META[30]);
            oprot_.writeBool(this.specialsRequired);
            oprot_.writeFieldEnd();
        }
        if (this.more != null) {
            oprot_.writeFieldBegin(_META[31]);
            oprot_.writeBool(this.more);
            oprot_.writeFieldEnd();
        }
        if (this.gtags != null) {
            oprot_.writeFieldBegin(_META[32]);
            oprot_.writeListBegin(new TList(TType.STRING, this.gtags.size()));
            for (String _iter41 : this.gtags) {
                oprot_.writeString(_iter41);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        // Ends the struct. read's loop stops on this marker, and unknown trailing fields never
        // follow it.
        oprot_.writeFieldStop();
    }

    /**
     * Java serialization calls this private hook in place of default field reading and decodes the
     * Thrift binary form from the object stream. A TException is rethrown as IOException carrying
     * only its message.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
            java.lang.ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    /**
     * The matching hook for writing: the object goes into the stream in Thrift binary form
     * produced by write, so the format matches readObject above.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    /**
     * Fixed at 1; the stream content is the Thrift encoding from the hooks above, not Java's
     * default field layout.
     */
    private static final long serialVersionUID = 1L;

    /**
     * One descriptor per field, in write order. The first argument is the Thrift wire type and the
     * second is the field id. For example, _META[18] is type 2 (BOOL) with id 20, used for
     * scheduled. Adding a field means inserting its descriptor at the matching position and
     * updating every later index in write.
     */
    public static TField[] _META = { new TField((byte) 10, 1), new TField((byte) 12, 2),
            new TField((byte) 11, 3), new TField((byte) 8, 4), new TField((byte) 11, 5),
            new TField((byte) 15, 6), new TField((byte) 15, 7), new TField((byte) 8, 8),
            new TField((byte) 11, 9), new TField((byte) 8, 10), new TField((byte) 8, 11),
            new TField((byte) 11, 12), new TField((byte) 11, 13), new TField((byte) 11, 14),
            new TField((byte) 10, 15), new TField((byte) 12, 17), new TField((byte) 8, 18),
            new TField((byte) 11, 19), new TField((byte) 2, 20), new TField((byte) 13, 21),
            new TField((byte) 8, 22), new TField((byte) 10, 23), new TField((byte) 11, 24),
            new TField((byte) 8, 25), new TField((byte) 15, 26), new TField((byte) 2, 27),
            new TField((byte) 10, 28), new TField((byte) 10, 29), new TField((byte) 2, 30),
            new TField((byte) 13, 31), new TField((byte) 2, 32), new TField((byte) 2, 33),
            new TField((byte) 15, 34) };

}
