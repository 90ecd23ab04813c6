/*
 * Holds one user's part-time summary: counts by stage, the order awaiting check-in with its name,
 * hint and status, and a list of check orders. It converts this data to and from a Thrift
 * protocol. Every field is a nullable wrapper where null means absent: write skips such fields,
 * and read sets only the fields it finds with the expected wire type, leaving the rest untouched.
 * _META supplies the field headers that write emits, so its ids and type codes have to stay in
 * step with the cases in read. readObject and writeObject send Java serialization through the same
 * read and write over a binary protocol, so both paths give one wire format.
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

/**
 * No field has an initializer, so all eleven start as null and a fresh instance writes nothing but
 * a stop marker.
 */
public class TPtMyStat implements TBase {
    /**
     * int count 要面试
     */
    private Integer intCount;
    /**
     * int count 今日要做
     */
    private Integer todoCount;
    /**
     * int count 在岗
     */
    private Integer workingCount;
    /**
     * int count 待评价
     */
    private Integer ratingCount;
    /**
     * long 需要打卡的工单id
     */
    private Long checkOrderId;
    /**
     * string 需要打卡的工单名称
     */
    private String checkOrderName;
    /**
     * string 打卡提醒文案
     */
    private String checkHint;
    /**
     * 打卡状态
     */
    private TPtCheckStatus checkStatus;
    /**
     * int count 待结算
     */
    private Integer clearingCount;
    /**
     * int count 审核中数量
     */
    private Integer confirmingCount;
    /**
     * list打卡工单
     */
    private List<TPtCheckOrder> checkOrders;

    /**
     * Entry i is the header for field id i+1 in declaration order; write emits entry 0 for
     * intCount through entry 10 for checkOrders. The array is public and mutable, so replacing an
     * entry changes what every instance writes.
     */
    public static TField[] _META = new TField[11];

    static {
        // Each type code here must match the TType that read accepts for the same id, or a reader
        // of this class skips the value and leaves the field null.
        _META[0] = new TField((byte) 8, 1);
        _META[1] = new TField((byte) 8, 2);
        _META[2] = new TField((byte) 8, 3);
        _META[3] = new TField((byte) 8, 4);
        _META[4] = new TField((byte) 10, 5);
        _META[5] = new TField((byte) 11, 6);
        _META[6] = new TField((byte) 11, 7);
        _META[7] = new TField((byte) 8, 8);
        _META[8] = new TField((byte) 8, 9);
        _META[9] = new TField((byte) 8, 10);
        // Id 11 carries the list; the element type is given separately, in the TList header that
        // write builds.
        _META[10] = new TField((byte) 15, 11);
    }

    public TPtMyStat() {
    }

    public Integer getIntCount() {
        return this.intCount;
    }

    public void setIntCount(Integer intCount) {
        this.intCount = intCount;
    }

    public Integer getTodoCount() {
        return this.todoCount;
    }

    public void setTodoCount(Integer todoCount) {
        this.todoCount = todoCount;
    }

    public Integer getWorkingCount() {
        return this.workingCount;
    }

    public void setWorkingCount(Integer workingCount) {
        this.workingCount = workingCount;
    }

    public Integer getRatingCount() {
        return this.ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Long getCheckOrderId() {
        return this.checkOrderId;
    }

    public void setCheckOrderId(Long checkOrderId) {
        this.checkOrderId = checkOrderId;
    }

    public String getCheckOrderName() {
        return this.checkOrderName;
    }

    public void setCheckOrderName(String checkOrderName) {
        this.checkOrderName = checkOrderName;
    }

    public String getCheckHint() {
        return this.checkHint;
    }

    public void setCheckHint(String checkHint) {
        this.checkHint = checkHint;
    }

    public TPtCheckStatus getCheckStatus() {
        return this.checkStatus;
    }

    public void setCheckStatus(TPtCheckStatus checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getClearingCount() {
        return this.clearingCount;
    }

    public void setClearingCount(Integer clearingCount) {
        this.clearingCount = clearingCount;
    }

    public Integer getConfirmingCount() {
        return this.confirmingCount;
    }

    public void setConfirmingCount(Integer confirmingCount) {
        this.confirmingCount = confirmingCount;
    }

    public List<TPtCheckOrder> getCheckOrders() {
        return this.checkOrders;
    }

    public void setCheckOrders(List<TPtCheckOrder> checkOrders) {
        this.checkOrders = checkOrders;
    }

    /**
     * Runs after read and before write, and it contains no checks, so no field is required on
     * either side and an all-null object passes.
     */
    public void validate() throws TException {
    }

    /**
     * Reads field headers until the stop marker, dispatching on field id. Fields are not reset
     * first, so reading into a reused instance keeps earlier values for any id missing from the
     * input.
     */
    public void read(TProtocol iprot_) throws TException {
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            if (field_.type == TType.STOP) {
                break;
            }

            // An id that arrives with an unexpected wire type is skipped rather than failing, and
            // ids outside 1 to 11 fall to default and are skipped too, so input carrying extra
            // fields can still be read.
            switch (field_.id) {
                case 1:
                    if (field_.type == TType.I32) {
                        this.intCount = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == TType.I32) {
                        this.todoCount = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == TType.I32) {
                        this.workingCount = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4:
                    if (field_.type == TType.I32) {
                        this.ratingCount = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 5:
                    if (field_.type == TType.I64) {
                        this.checkOrderId = iprot_.readI64();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 6:
                    if (field_.type == TType.STRING) {
                        this.checkOrderName = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 7:
                    if (field_.type == TType.STRING) {
                        this.checkHint = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 8:
                    if (field_.type == TType.I32) {
                        // The raw integer is mapped through TPtCheckStatus.findByValue and
                        // whatever that returns is stored as is.
                        this.checkStatus = TPtCheckStatus.findByValue(iprot_.readI32());
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 9:
                    if (field_.type == TType.I32) {
                        this.clearingCount = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 10:
                    if (field_.type == TType.I32) {
                        this.confirmingCount = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 11:
                    if (field_.type == TType.LIST) {
                        // The list header gives the element count, and each element is a full
                        // TPtCheckOrder decoded by its own read, consuming the stream in order. An
                        // empty list still yields a non-null, empty ArrayList, which write sends
                        // back as a zero-length list instead of omitting it.
                        TList _list74 = iprot_.readListBegin();
                        this.checkOrders = new ArrayList<TPtCheckOrder>(_list74.size);
                        for (int _i75 = 0; _i75 < _list74.size; ++_i75) {
                            TPtCheckOrder _elem76;
                            _elem76 = new TPtCheckOrder();
                            _elem76.read(iprot_);
                            this.checkOrders.add(_elem76);
                        }
                        iprot_.readListEnd();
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
        this.validate();

        if (this.intCount != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[0]);
            oprot_.writeI32(this.intCount);
            oprot_.writeFieldEnd();
        }
        if (this.todoCount != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[1]);
            oprot_.writeI32(this.todoCount);
            oprot_.writeFieldEnd();
        }
        if (this.workingCount != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[2]);
            oprot_.writeI32(this.workingCount);
            oprot_.writeFieldEnd();
        }
        if (this.ratingCount != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[3]);
            oprot_.writeI32(this.ratingCount);
            oprot_.writeFieldEnd();
        }
        if (this.checkOrderId != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[4]);
            oprot_.writeI64(this.checkOrderId);
            oprot_.writeFieldEnd();
        }
        if (this.checkOrderName != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[5]);
            oprot_.writeString(this.checkOrderName);
            oprot_.writeFieldEnd();
        }
        if (this.checkHint != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[6]);
            oprot_.writeString(this.checkHint);
            oprot_.writeFieldEnd();
        }
        if (this.checkStatus != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[7]);
            // The enum is sent as its integer value, which is the inverse of the findByValue
            // lookup in read.
            oprot_.writeI32(this.checkStatus.getValue());
            oprot_.writeFieldEnd();
        }
        if (this.clearingCount != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[8]);
            oprot_.writeI32(this.clearingCount);
            oprot_.writeFieldEnd();
        }
        if (this.confirmingCount != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[9]);
            oprot_.writeI32(this.confirmingCount);
            oprot_.writeFieldEnd();
        }
        if (this.checkOrders != null) {
            oprot_.writeFieldBegin(TPtMyStat._META[10]);
            // The header announces the list's current size before any element is written; a null
            // element would throw when write is called on it.
            oprot_.writeListBegin(new TList(TType.STRUCT, this.checkOrders.size()));
            for (TPtCheckOrder _iter77 : this.checkOrders) {
                _iter77.write(oprot_);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    private static final long serialVersionUID = 1L;

    /**
     * Java serialization hook that rebuilds this object by running read over a binary protocol on
     * the stream, instead of restoring fields directly. A TException becomes an IOException that
     * carries only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Counterpart of readObject: the serialized form is the Thrift binary encoding from write, so
     * both hooks must use the same protocol.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
