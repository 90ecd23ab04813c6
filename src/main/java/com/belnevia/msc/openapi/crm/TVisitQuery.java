/*
 * Carries the filters for a visit search over Thrift: ten nullable fields with getters and
 * setters, plus read and write that stream them as fields 1 to 10. write emits each non-null field
 * in id order using the _META headers and ends with a stop marker. read loops over incoming
 * headers until that marker, fills matching fields, and skips unknown ids or mismatched types. Two
 * fields are lists of numbers sent behind a list header with a count, and two are enums sent as
 * their integer value. Java serialization goes through the same read and write over a binary
 * protocol.
 */
package com.belnevia.msc.openapi.crm;

import java.util.ArrayList;
import java.util.List;

public class TVisitQuery implements org.apache.thrift.TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Headers for write: entry i holds field id i+1 and the wire type read expects for that id.
     * This array, the read switch and the write sequence must change together.
     */
    public static org.apache.thrift.protocol.TField[] _META = new org.apache.thrift.protocol.TField[]{new
            org.apache.thrift.protocol.TField((byte) 15, 1), new org.apache.thrift.protocol.TField((byte) 10,
            2), new org.apache.thrift.protocol.TField((byte) 8, 3), new org.apache.thrift.protocol.TField((byte)
            8, 4), new org.apache.thrift.protocol.TField((byte) 11, 5), new org.apache.thrift.protocol.TField((byte)
            15, 6), new org.apache.thrift.protocol.TField((byte) 8, 7), new org.apache.thrift.protocol.TField((byte)
            10, 8), new org.apache.thrift.protocol.TField((byte) 10, 9), new org.apache.thrift.protocol.TField((byte)
            10, 10)};

    /**
     * Starts as an empty list, so field 1 is written with a count of 0 unless it is set to null.
     * mstatus below has no default and is left out until it is set.
     */
    private List<Long> userIds = new java.util.ArrayList();
    private Long userId;
    /**
     * Travels as a plain I32 with no enum lookup, so any int value passes through unchanged.
     */
    private Integer domain;
    /**
     * Unlike in TVisit, status here has no default, so it is sent only when set.
     */
    private TVisitStatus status;
    private String keyWord;
    private List<Integer> mstatus;
    /**
     * Decoded with TQueryType.findByValue: wire 0 gives DELAY, 1 gives MORE, and anything else,
     * such as 2, gives null. write then leaves out field 7.
     */
    private TQueryType queryType;
    private Long visitDay;
    private Long beginAt;
    private Long endAt;

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getDomain() {
        return domain;
    }

    public void setDomain(Integer domain) {
        this.domain = domain;
    }

    public TVisitStatus getStatus() {
        return status;
    }

    public void setStatus(TVisitStatus status) {
        this.status = status;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public List<Integer> getMstatus() {
        return mstatus;
    }

    public void setMstatus(List<Integer> mstatus) {
        this.mstatus = mstatus;
    }

    public TQueryType getQueryType() {
        return queryType;
    }

    public void setQueryType(TQueryType queryType) {
        this.queryType = queryType;
    }

    public Long getVisitDay() {
        return visitDay;
    }

    public void setVisitDay(Long visitDay) {
        this.visitDay = visitDay;
    }

    public Long getBeginAt() {
        return beginAt;
    }

    public void setBeginAt(Long beginAt) {
        this.beginAt = beginAt;
    }

    public Long getEndAt() {
        return endAt;
    }

    public void setEndAt(Long endAt) {
        this.endAt = endAt;
    }

    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Fields can arrive in any order, and any that are absent keep their current values, including
     * the empty userIds default. Reading stops at the first STOP header.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField __field;
        __field = iprot.readFieldBegin();
        while (true) {
            if (__field.type == org.apache.thrift.protocol.TType.STOP)
                break;
            switch (__field.id) {
                case 1: // USER_IDS
                    if (__field.type == org.apache.thrift.protocol.TType.LIST) {
                        {

                            // The list header supplies the count. That many I64 values are read
                            // and boxed into a new list that replaces the old one, so any ids set
                            // earlier are dropped.
                            org.apache.thrift.protocol.TList _list4 = iprot.readListBegin();
                            this.userIds = new ArrayList<Long>(_list4.size);
                            for (int _i5 = 0; _i5 < _list4.size; _i5++) {
                                long _elem6;
                                _elem6 = iprot.readI64();
                                this.userIds.add(_elem6);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2: // USER_ID
                    if (__field.type == org.apache.thrift.protocol.TType.I64) {
                        this.userId = iprot.readI64();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3: // DOMAIN
                    if (__field.type == org.apache.thrift.protocol.TType.I32) {
                        this.domain = iprot.readI32();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 4: // STATUS
                    if (__field.type == org.apache.thrift.protocol.TType.I32) {
                        this.status = com.belnevia.msc.openapi.crm.TVisitStatus.findByValue(iprot.readI32());
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 5: // KEY_WORD
                    if (__field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.keyWord = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 6: // MSTATUS
                    if (__field.type == org.apache.thrift.protocol.TType.LIST) {
                        {

                            // Same pattern with I32 elements. A list header with a count of 0
                            // leaves mstatus as an empty list rather than null, and write then
                            // sends it back with a count of 0.
                            org.apache.thrift.protocol.TList _list7 = iprot.readListBegin();
                            this.mstatus = new ArrayList<Integer>(_list7.size);
                            for (int _i8 = 0; _i8 < _list7.size; _i8++) {
                                int _elem9;
                                _elem9 = iprot.readI32();
                                this.mstatus.add(_elem9);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 7: // QUERY_TYPE
                    if (__field.type == org.apache.thrift.protocol.TType.I32) {
                        this.queryType = com.belnevia.msc.openapi.crm.TQueryType.findByValue(iprot.readI32());
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 8: // VISIT_DAY
                    if (__field.type == org.apache.thrift.protocol.TType.I64) {
                        this.visitDay = iprot.readI64();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 9: // BEGIN_AT
                    if (__field.type == org.apache.thrift.protocol.TType.I64) {
                        this.beginAt = iprot.readI64();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 10: // END_AT
                    if (__field.type == org.apache.thrift.protocol.TType.I64) {
                        this.endAt = iprot.readI64();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                // Unknown ids are skipped according to their wire type, so parsing continues.
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    break;
            }
            iprot.readFieldEnd();
            __field = iprot.readFieldBegin();
        }

        validate();
    }

    /**
     * Writes non-null fields from id 1 to 10 in order, each wrapped in begin and end, and finishes
     * with the stop marker that ends read's loop.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        validate();
        if (this.userIds != null) {
            oprot.writeFieldBegin(_META[0]);
            {
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, this
                        .userIds.size()));
                // Elements are unboxed to long here, so the list must hold no null entries. The
                // count in the header is taken before the loop.
                for (long _iter10 : this.userIds) {
                    oprot.writeI64(_iter10);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        if (this.userId != null) {
            oprot.writeFieldBegin(_META[1]);
            oprot.writeI64(this.userId);
            oprot.writeFieldEnd();
        }
        if (this.domain != null) {
            oprot.writeFieldBegin(_META[2]);
            oprot.writeI32(this.domain);
            oprot.writeFieldEnd();
        }
        if (this.status != null) {
            oprot.writeFieldBegin(_META[3]);
            oprot.writeI32(this.status.getValue());
            oprot.writeFieldEnd();
        }
        if (this.keyWord != null) {
            oprot.writeFieldBegin(_META[4]);
            oprot.writeString(this.keyWord);
            oprot.writeFieldEnd();
        }
        if (this.mstatus != null) {
            oprot.writeFieldBegin(_META[5]);
            {
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, this
                        .mstatus.size()));
                // Elements are unboxed to int, so the same no-null rule applies to mstatus.
                for (int _iter11 : this.mstatus) {
                    oprot.writeI32(_iter11);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        if (this.queryType != null) {
            oprot.writeFieldBegin(_META[6]);
            // Sent as getValue, which is 0 for DELAY and 1 for MORE.
            oprot.writeI32(this.queryType.getValue());
            oprot.writeFieldEnd();
        }
        if (this.visitDay != null) {
            oprot.writeFieldBegin(_META[7]);
            oprot.writeI64(this.visitDay);
            oprot.writeFieldEnd();
        }
        if (this.beginAt != null) {
            oprot.writeFieldBegin(_META[8]);
            oprot.writeI64(this.beginAt);
            oprot.writeFieldEnd();
        }
        if (this.endAt != null) {
            oprot.writeFieldBegin(_META[9]);
            oprot.writeI64(this.endAt);
            oprot.writeFieldEnd();
        }
        // Terminates the field sequence; read relies on it to leave its loop.
        oprot.writeFieldStop();
    }

    /**
     * Java deserialization hook that decodes through read over a binary protocol. A TException
     * becomes an IOException carrying only its message.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport
                    .TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    /**
     * Counterpart of readObject: it encodes through write over a binary protocol on the object
     * stream.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            this.write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport
                    .TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }
}
