/*
 * Represents a single part-time order: its id, a nested TParttime record, a list of day values, a
 * status, work-day and result text, two flags and a status title. It encodes the order over a
 * Thrift protocol. Null fields count as absent: write leaves them out, and read assigns only the
 * fields it finds with the expected wire type. The nested parttime value is handed to TParttime's
 * own read and write. TPtOrderPage reads and writes lists of these, and the Java serialization
 * hooks reuse the same methods over a binary protocol.
 */
package com.belnevia.msc.openapi.parttime;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

public class TPtOrder implements TBase {
    private Long id;
    private TParttime parttime;
    private List<Long> days;
    private TPtOrderStatus status;
    private String workDay;
    private String result;
    private Boolean first;
    private String statusTitle;
    private Boolean cancel;

    /**
     * Entry i is the header for field id i+1, and the nine entries follow field order; each type
     * code has to match what read accepts for that id.
     */
    public static TField[] _META = new TField[9];

    static {
        _META[0] = new TField((byte) 10, 1);
        // Id 2 holds a nested struct, so the bytes between this header and writeFieldEnd are
        // whatever TParttime.write emits.
        _META[1] = new TField((byte) 12, 2);
        _META[2] = new TField((byte) 15, 3);
        _META[3] = new TField((byte) 8, 4);
        _META[4] = new TField((byte) 11, 5);
        _META[5] = new TField((byte) 11, 6);
        _META[6] = new TField((byte) 2, 7);
        _META[7] = new TField((byte) 11, 8);
        _META[8] = new TField((byte) 2, 9);
    }

    public TPtOrder() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TParttime getParttime() {
        return this.parttime;
    }

    public void setParttime(TParttime parttime) {
        this.parttime = parttime;
    }

    public List<Long> getDays() {
        return this.days;
    }

    public void setDays(List<Long> days) {
        this.days = days;
    }

    public TPtOrderStatus getStatus() {
        return this.status;
    }

    public void setStatus(TPtOrderStatus status) {
        this.status = status;
    }

    public String getWorkDay() {
        return this.workDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the boxed flag, which is null when the field was never set or read; unboxing it
     * straight into a boolean would then throw a NullPointerException.
     */
    public Boolean isFirst() {
        return this.first;
    }

    public void setFirst(Boolean first) {
        this.first = first;
    }

    public String getStatusTitle() {
        return this.statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public Boolean isCancel() {
        return this.cancel;
    }

    public void setCancel(Boolean cancel) {
        this.cancel = cancel;
    }

    public void validate() throws TException {
    }

    /**
     * Loops over field headers until stop, decoding by id. A header whose type does not match is
     * skipped, so that field keeps its previous value, since fields are not cleared beforehand.
     */
    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) {
                break;
            }

            switch (field_.id) {
                case 1:
                    if (field_.type == TType.I64) {
                        this.id = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.STRUCT) {
                        // A fresh TParttime is created for each occurrence, so a repeated id 2
                        // replaces the earlier object instead of merging into it.
                        this.parttime = new TParttime();
                        this.parttime.read(iprot_);
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == TType.LIST) {
                        // Elements are read with readI64, one for each announced entry, into a
                        // list presized to that count.
                        TList _list42 = iprot_.readListBegin();
                        this.days = new ArrayList<Long>(_list42.size);
                        for (int _i43 = 0; _i43 < _list42.size; ++_i43) {
                            Long _elem44;
                            _elem44 = iprot_.readI64();
                            this.days.add(_elem44);
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4:
                    if (field_.type == TType.I32) {
                        // Unknown integers map to null because TPtOrderStatus.findByValue covers
                        // only 0 to 12. For example, 13 leaves status null, and a later write then
                        // omits field 4 entirely.
                        this.status = TPtOrderStatus.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 5:
                    if (field_.type == TType.STRING) {
                        this.workDay = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 6:
                    if (field_.type == TType.STRING) {
                        this.result = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 7:
                    if (field_.type == TType.BOOL) {
                        this.first = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 8:
                    if (field_.type == TType.STRING) {
                        this.statusTitle = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 9:
                    if (field_.type == TType.BOOL) {
                        this.cancel = iprot_.readBool();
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

    /**
     * Emits the non-null fields in id order under their _META headers, then the stop marker that
     * read's loop waits for.
     */
    public void write(TProtocol oprot_) throws TException {
        this.validate();

        if (this.id != null) {
            oprot_.writeFieldBegin(TPtOrder._META[0]);
            oprot_.writeI64(this.id);
            oprot_.writeFieldEnd();
        }
        if (this.parttime != null) {
            oprot_.writeFieldBegin(TPtOrder._META[1]);
            this.parttime.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.days != null) {
            oprot_.writeFieldBegin(TPtOrder._META[2]);
            // The header announces the list size and the I64 element type. Each element is unboxed
            // into a long, so a null entry in days throws a NullPointerException.
            oprot_.writeListBegin(new TList(TType.I64, this.days.size()));
            for (long _iter45 : this.days) {
                oprot_.writeI64(_iter45);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        if (this.status != null) {
            oprot_.writeFieldBegin(TPtOrder._META[3]);
            // Status is sent as its integer value, the reverse of findByValue in read.
            oprot_.writeI32(this.status.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.workDay != null) {
            oprot_.writeFieldBegin(TPtOrder._META[4]);
            oprot_.writeString(this.workDay);
            oprot_.writeFieldEnd();
        }
        if (this.result != null) {
            oprot_.writeFieldBegin(TPtOrder._META[5]);
            oprot_.writeString(this.result);
            oprot_.writeFieldEnd();
        }
        if (this.first != null) {
            oprot_.writeFieldBegin(TPtOrder._META[6]);
            // first and cancel are written only when non-null, so false and absent stay
            // distinguishable on the wire.
            oprot_.writeBool(this.first);
            oprot_.writeFieldEnd();
        }
        if (this.statusTitle != null) {
            oprot_.writeFieldBegin(TPtOrder._META[7]);
            oprot_.writeString(this.statusTitle);
            oprot_.writeFieldEnd();
        }
        if (this.cancel != null) {
            oprot_.writeFieldBegin(TPtOrder._META[8]);
            oprot_.writeBool(this.cancel);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    private static final long serialVersionUID = 1L;

    /**
     * Java serialization hook that restores state by decoding Thrift binary from the stream; a
     * TException is rethrown as an IOException with only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirrors readObject, so the serialized form equals the binary encoding produced by write.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
