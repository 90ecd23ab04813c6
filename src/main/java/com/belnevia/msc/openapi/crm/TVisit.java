/*
 * Carries one visit record over Thrift: twelve nullable fields with getters and setters, plus read
 * and write methods that stream them as numbered fields, each tagged with a wire type code. write
 * emits every non-null field in id order from 1 to 12, taking its header from _META, and then a
 * stop marker. read loops over the incoming field headers until that marker, fills the field whose
 * id and type match, and skips anything else. The nested customer is handled by TCustomer's own
 * read and write on the same protocol. Java serialization is routed through this same read and
 * write pair over a binary protocol.
 */
package com.belnevia.msc.openapi.crm;

import com.belnevia.crm.openapi.customer.TCustomer;

public class TVisit implements org.apache.thrift.TBase {
    /**
     * Fixed so that serialized streams stay compatible when this class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Field headers used only by write, at indexes 0 to 11. Entry i carries field id i+1 and the
     * wire type that read checks for that id. Adding or reordering a field therefore means
     * changing this array, the read switch and the write sequence together.
     */
    public static org.apache.thrift.protocol.TField[] _META = new org.apache.thrift.protocol.TField[]{new
            org.apache.thrift.protocol.TField((byte) 10, 1), new org.apache.thrift.protocol.TField((byte) 12,
            2), new org.apache.thrift.protocol.TField((byte) 10, 3), new org.apache.thrift.protocol.TField((byte)
            8, 4), new org.apache.thrift.protocol.TField((byte) 11, 5), new org.apache.thrift.protocol.TField((byte)
            8, 6), new org.apache.thrift.protocol.TField((byte) 11, 7), new org.apache.thrift.protocol.TField((byte)
            11, 8), new org.apache.thrift.protocol.TField((byte) 10, 9), new org.apache.thrift.protocol.TField(
            (byte) 8, 10), new org.apache.thrift.protocol.TField((byte) 11, 11), new org.apache.thrift.protocol
            .TField((byte) 10, 12)};

    /**
     * Every field is boxed so that null can mean absent: write omits null fields, and read leaves
     * a field untouched when its id does not appear in the stream.
     */
    private Long id;
    private TCustomer customer;
    private Long visitAt;
    private TVisitType visitType;
    private String purpose;
    /**
     * Starts at INIT, so a freshly built visit writes field 6 unless its status is explicitly set
     * to null. read overwrites it only when field 6 arrives as an I32.
     */
    private TVisitStatus status = com.belnevia.msc.openapi.crm.TVisitStatus.INIT;
    private String summary;
    private String signAddress;
    private Long signAt;
    /**
     * Decoded through TResultType.findByValue, so a wire value outside 0 to 2, such as 3, leaves
     * this null and write then omits field 10.
     */
    private TResultType resultType;
    private String result;
    private Long nextAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(TCustomer customer) {
        this.customer = customer;
    }

    public Long getVisitAt() {
        return visitAt;
    }

    public void setVisitAt(Long visitAt) {
        this.visitAt = visitAt;
    }

    public TVisitType getVisitType() {
        return visitType;
    }

    public void setVisitType(TVisitType visitType) {
        this.visitType = visitType;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public TVisitStatus getStatus() {
        return status;
    }

    public void setStatus(TVisitStatus status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public Long getSignAt() {
        return signAt;
    }

    public void setSignAt(Long signAt) {
        this.signAt = signAt;
    }

    public TResultType getResultType() {
        return resultType;
    }

    public void setResultType(TResultType resultType) {
        this.resultType = resultType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Long getNextAt() {
        return nextAt;
    }

    public void setNextAt(Long nextAt) {
        this.nextAt = nextAt;
    }

    /**
     * Runs at the end of read and at the start of write, but checks nothing. No field is required,
     * so a visit with every field null writes only the stop marker.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Accepts fields in whatever order they arrive and stops at the first STOP header. If an id
     * appears twice, the later value wins. Fields missing from the stream keep whatever this
     * object held before, so reading into a reused instance can mix old and new data.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField __field;
        __field = iprot.readFieldBegin();
        while (true) {
            if (__field.type == org.apache.thrift.protocol.TType.STOP)
                break;
            // Each case takes its value only when the wire type matches the one it expects. A
            // mismatched type is skipped rather than treated as an error, so that field keeps its
            // previous value.
            switch (__field.id) {
                case 1: // ID
                    if (__field.type == org.apache.thrift.protocol.TType.I64) {
                        this.id = iprot.readI64();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2: // CUSTOMER
                    if (__field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        // A fresh TCustomer replaces any previous one. It consumes its own nested
                        // fields, up to its own stop marker, from the same protocol before this
                        // loop continues.
                        this.customer = new TCustomer();
                        this.customer.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3: // VISIT_AT
                    if (__field.type == org.apache.thrift.protocol.TType.I64) {
                        this.visitAt = iprot.readI64();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 4: // VISIT_TYPE
                    if (__field.type == org.apache.thrift.protocol.TType.I32) {
                        // The wire int is handed directly to findByValue, and whatever that
                        // returns is stored without a check.
                        this.visitType = com.belnevia.msc.openapi.crm.TVisitType.findByValue(iprot.readI32());
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 5: // PURPOSE
                    if (__field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.purpose = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 6: // STATUS
                    if (__field.type == org.apache.thrift.protocol.TType.I32) {
                        this.status = com.belnevia.msc.openapi.crm.TVisitStatus.findByValue(iprot.readI32());
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 7: // SUMMARY
                    if (__field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.summary = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 8: // SIGN_ADDRESS
                    if (__field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.signAddress = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 9: // SIGN_AT
                    if (__field.type == org.apache.thrift.protocol.TType.I64) {
                        this.signAt = iprot.readI64();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 10: // RESULT_TYPE
                    if (__field.type == org.apache.thrift.protocol.TType.I32) {
                        this.resultType = com.belnevia.msc.openapi.crm.TResultType.findByValue(iprot.readI32());
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 11: // RESULT
                    if (__field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.result = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 12: // NEXT_AT
                    if (__field.type == org.apache.thrift.protocol.TType.I64) {
                        this.nextAt = iprot.readI64();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                // Unknown field ids are skipped according to their type, so data from a peer that
                // sends extra fields still parses.
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
                    break;
            }
            // Closes the current field and fetches the next header; the check at the top of the
            // loop then tests that header for STOP.
            iprot.readFieldEnd();
            __field = iprot.readFieldBegin();
        }

        validate();
    }

    /**
     * Writes each non-null field in ascending id order, each wrapped in its own begin and end. It
     * always finishes with the stop marker that read relies on to end its loop.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        validate();
        if (this.id != null) {
            // The _META index is one less than the field id, so entry 0 carries id 1.
            oprot.writeFieldBegin(_META[0]);
            oprot.writeI64(this.id);
            oprot.writeFieldEnd();
        }
        if (this.customer != null) {
            oprot.writeFieldBegin(_META[1]);
            // The customer writes its own fields and its own stop marker inside this field's begin
            // and end.
            this.customer.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.visitAt != null) {
            oprot.writeFieldBegin(_META[2]);
            oprot.writeI64(this.visitAt);
            oprot.writeFieldEnd();
        }
        if (this.visitType != null) {
            oprot.writeFieldBegin(_META[3]);
            // Enums travel as their integer from getValue, the reverse of the findByValue lookup
            // in read.
            oprot.writeI32(this.visitType.getValue());
            oprot.writeFieldEnd();
        }
        if (this.purpose != null) {
            oprot.writeFieldBegin(_META[4]);
            oprot.writeString(this.purpose);
            oprot.writeFieldEnd();
        }
        // Normally true, because of the INIT default.
        if (this.status != null) {
            oprot.writeFieldBegin(_META[5]);
            oprot.writeI32(this.status.getValue());
            oprot.writeFieldEnd();
        }
        if (this.summary != null) {
            oprot.writeFieldBegin(_META[6]);
            oprot.writeString(this.summary);
            oprot.writeFieldEnd();
        }
        if (this.signAddress != null) {
            oprot.writeFieldBegin(_META[7]);
            oprot.writeString(this.signAddress);
            oprot.writeFieldEnd();
        }
        if (this.signAt != null) {
            oprot.writeFieldBegin(_META[8]);
            oprot.writeI64(this.signAt);
            oprot.writeFieldEnd();
        }
        if (this.resultType != null) {
            oprot.writeFieldBegin(_META[9]);
            oprot.writeI32(this.resultType.getValue());
            oprot.writeFieldEnd();
        }
        if (this.result != null) {
            oprot.writeFieldBegin(_META[10]);
            oprot.writeString(this.result);
            oprot.writeFieldEnd();
        }
        if (this.nextAt != null) {
            oprot.writeFieldBegin(_META[11]);
            oprot.writeI64(this.nextAt);
            oprot.writeFieldEnd();
        }
        // read keeps consuming headers until it sees this marker, so leaving it out would make the
        // reader run on into whatever follows in the stream.
        oprot.writeFieldStop();
    }

    /**
     * Java deserialization hook. It decodes this object from the object stream through a binary
     * protocol instead of default field serialization, and turns a TException into an IOException
     * that keeps only the message.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }

    /**
     * Mirror of readObject, so an object stored this way has to be restored through readObject.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            this.write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te.getMessage());
        }
    }
}
