/*
 * Carries one mall product's fields and converts them to and from the Thrift wire format. read
 * walks field headers until the stop marker and assigns each known id whose wire type matches,
 * skipping everything else. write emits only the non-null fields, in ascending id order, using the
 * headers in _META, then the stop marker. The nested employer and spec items are handled by their
 * own read and write, and pay types go through TPayType's numeric values. Java serialization is
 * routed through the same two methods over a binary protocol, so the serialized bytes are the
 * fields' Thrift binary encoding.
 */
package com.belnevia.msc.openapi.mall;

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
import org.apache.thrift.transport.TIOStreamTransport;

public class TProduct implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * One header per field as (Thrift type code, field id), indexed by write in declaration order;
     * the codes are Thrift TType values: 10 i64, 11 string, 8 i32, 2 bool, 15 list, 12 struct. Ids
     * jump from 10 to 20, so the index is not the id minus one: _META[10] is field 20, the pics
     * list. The array is public and its entries can be reassigned, and write uses whatever they
     * hold at call time.
     */
    public static TField  _META[]           = {
                                                  new TField((byte) 10, (short) 1),
                                                  new TField((byte) 11, (short) 2),
                                                  new TField((byte) 11, (short) 3),
                                                  new TField((byte) 11, (short) 4),
                                                  new TField((byte) 8, (short) 5),
                                                  new TField((byte) 8, (short) 6),
                                                  new TField((byte) 8, (short) 7),
                                                  new TField((byte) 2, (short) 8),
                                                  new TField((byte) 15, (short) 9),
                                                  new TField((byte) 2, (short) 10),
                                                  new TField((byte) 15, (short) 20),
                                                  new TField((byte) 11, (short) 21),
                                                  new TField((byte) 11, (short) 22),
                                                  new TField((byte) 12, (short) 23),
                                                  new TField((byte) 15, (short) 24)          };

    /**
     * All fields are boxed so that null means absent: write leaves null fields off the wire, and
     * read leaves a field untouched when the input lacks it or sends it with another type.
     */
    private Long               id;
    private String             title;
    private String             summary;
    private String             icon;
    private Integer            price;
    private Integer            origPrice;
    private Integer            sales;
    private Boolean            soldOut;
    private List<TPayType>     payTypes;
    private Boolean            refund;
    private List<String>       pics;
    private String             body;
    private String             note;
    private TPdEmployer        employer;
    private List<TPdItem>      specs;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getPrice() {
        return this.price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getOrigPrice() {
        return this.origPrice;
    }

    public void setOrigPrice(Integer origPrice) {
        this.origPrice = origPrice;
    }

    public Integer getSales() {
        return this.sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    /**
     * Returns the boxed flag, which is null when it was never set or read; unboxing that into a
     * boolean throws NullPointerException.
     */
    public Boolean isSoldOut() {
        return this.soldOut;
    }

    public void setSoldOut(Boolean soldOut) {
        this.soldOut = soldOut;
    }

    public List<TPayType> getPayTypes() {
        return this.payTypes;
    }

    public void setPayTypes(List<TPayType> payTypes) {
        this.payTypes = payTypes;
    }

    public Boolean isRefund() {
        return this.refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    public List<String> getPics() {
        return this.pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public TPdEmployer getEmployer() {
        return this.employer;
    }

    public void setEmployer(TPdEmployer employer) {
        this.employer = employer;
    }

    public List<TPdItem> getSpecs() {
        return this.specs;
    }

    public void setSpecs(List<TPdItem> specs) {
        this.specs = specs;
    }

    /**
     * Called at the end of read and at the start of write; its body is empty, so no field is
     * required and any mix of nulls passes.
     */
    public void validate() throws TException {}

    /**
     * Consumes a field sequence up to and including the stop marker, reading no struct-begin or
     * struct-end marker itself. Fields absent from the input keep their current values, and a
     * repeated id overwrites the earlier value, with lists rebuilt from scratch each time.
     */
    public void read(TProtocol iprot_) throws TException {
        TList _list0;
        while (true) {
            TField field_ = iprot_.readFieldBegin();
            // Type 0 is Thrift's STOP marker, which carries no id, so the loop exits before the
            // switch looks at field_.id.
            if (field_.type == 0) {
                break;
            }
            switch (field_.id) {
                case 1:
                    if (field_.type == 10) {
                        this.id = iprot_.readI64();
                    } else {
                        // A known id arriving with an unexpected wire type is skipped whole rather
                        // than failing, leaving the field as it was.
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 2:
                    if (field_.type == 11) {
                        this.title = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3:
                    if (field_.type == 11) {
                        this.summary = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4:
                    if (field_.type == 11) {
                        this.icon = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 5:
                    if (field_.type == 8) {
                        this.price = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 6:
                    if (field_.type == 8) {
                        this.origPrice = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 7:
                    if (field_.type == 8) {
                        this.sales = iprot_.readI32();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 8:
                    if (field_.type == 2) {
                        this.soldOut = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 9:
                    if (field_.type == 15) {
                        _list0 = iprot_.readListBegin();
                        // The list is sized from the wire count, but it can end up shorter: a
                        // count of 3 with one unrecognised value yields 2 entries.
                        this.payTypes = new ArrayList(_list0.size);
                        for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                            // Pay types travel as i32 values and are mapped back to TPayType
                            // through findByValue.
                            int _tmp = iprot_.readI32();
                            // Unknown enum values are dropped
                            TPayType _tmp2 = TPayType.findByValue(_tmp);
                            if (_tmp2 != null) {
                                this.payTypes.add(_tmp2);
                            }
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 10:
                    if (field_.type == 2) {
                        this.refund = iprot_.readBool();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 20:
                    if (field_.type == 15) {
                        _list0 = iprot_.readListBegin();
                        this.pics = new ArrayList(_list0.size);
                        for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                            String _elem2 = iprot_.readString();
                            this.pics.add(_elem2);
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 21:
                    if (field_.type == 11) {
                        this.body = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 22:
                    if (field_.type == 11) {
                        this.note = iprot_.readString();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 23:
                    if (field_.type == 12) {
                        // A fresh TPdEmployer is created for each occurrence, so a repeated field
                        // 23 replaces the earlier employer instead of merging into it.
                        this.employer = new TPdEmployer();
                        this.employer.read(iprot_);
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 24:
                    if (field_.type == 15) {
                        _list0 = iprot_.readListBegin();
                        this.specs = new ArrayList(_list0.size);
                        for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                            TPdItem _elem2 = new TPdItem();
                            // Each element consumes its own fields through its stop marker,
                            // leaving iprot_ at the start of the next element.
                            _elem2.read(iprot_);
                            this.specs.add(_elem2);
                        }
                        iprot_.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                default:
                    // Ids not handled above, such as 11 to 19, are skipped whole, so input
                    // carrying extra fields still decodes.
                    TProtocolUtil.skip(iprot_, field_.type);
            }
            // Called after every field, including skipped ones, so each readFieldBegin is paired
            // with a readFieldEnd.
            iprot_.readFieldEnd();
        }
        validate();
    }

    /**
     * Writes the non-null fields followed by the stop marker, with no struct framing of its own,
     * so the caller or an enclosing struct supplies that. A set list is written even when empty,
     * as a header of size 0.
     */
    public void write(TProtocol oprot_) throws TException {
        validate();

        if (this.id != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI64(this.id.longValue());
            oprot_.writeFieldEnd();
        }
        if (this.title != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeString(this.title);
            oprot_.writeFieldEnd();
        }
        if (this.summary != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeString(this.summary);
            oprot_.writeFieldEnd();
        }
        if (this.icon != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeString(this.icon);
            oprot_.writeFieldEnd();
        }
        if (this.price != null) {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeI32(this.price.intValue());
            oprot_.writeFieldEnd();
        }
        if (this.origPrice != null) {
            oprot_.writeFieldBegin(_META[5]);
            oprot_.writeI32(this.origPrice.intValue());
            oprot_.writeFieldEnd();
        }
        if (this.sales != null) {
            oprot_.writeFieldBegin(_META[6]);
            oprot_.writeI32(this.sales.intValue());
            oprot_.writeFieldEnd();
        }
        if (this.soldOut != null) {
            oprot_.writeFieldBegin(_META[7]);
            oprot_.writeBool(this.soldOut.booleanValue());
            oprot_.writeFieldEnd();
        }
        if (this.payTypes != null) {
            oprot_.writeFieldBegin(_META[8]);
            // The header declares i32 elements (type 8) and the size is taken before iterating;
            // each element is written as its enum's numeric value, which read maps back with
            // findByValue.
            oprot_.writeListBegin(new TList((byte) 8, this.payTypes.size()));
            for (TPayType _iter3 : this.payTypes) {
                oprot_.writeI32(_iter3.getValue());
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        if (this.refund != null) {
            oprot_.writeFieldBegin(_META[9]);
            oprot_.writeBool(this.refund.booleanValue());
            oprot_.writeFieldEnd();
        }
        if (this.pics != null) {
            oprot_.writeFieldBegin(_META[10]);
            // Element type 11 marks strings; one writeString follows per picture, in list order.
            oprot_.writeListBegin(new TList((byte) 11, this.pics.size()));
            for (String _iter4 : this.pics) {
                oprot_.writeString(_iter4);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        if (this.body != null) {
            oprot_.writeFieldBegin(_META[11]);
            oprot_.writeString(this.body);
            oprot_.writeFieldEnd();
        }
        if (this.note != null) {
            oprot_.writeFieldBegin(_META[12]);
            oprot_.writeString(this.note);
            oprot_.writeFieldEnd();
        }
        if (this.employer != null) {
            oprot_.writeFieldBegin(_META[13]);
            // The employer writes its own fields and its own stop marker inside this field's
            // header and end.
            this.employer.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.specs != null) {
            oprot_.writeFieldBegin(_META[14]);
            // Element type 12 marks structs; each TPdItem writes its fields and stop marker, which
            // is where read's per-element loop expects each one to end.
            oprot_.writeListBegin(new TList((byte) 12, this.specs.size()));
            for (TPdItem _iter5 : this.specs) {
                _iter5.write(oprot_);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        // The stop marker is what ends read's loop; without it a reader would take the next bytes
        // as another field header.
        oprot_.writeFieldStop();
    }

    /**
     * Java deserialization delegates to read over a binary protocol on the object stream, so the
     * stream must hold exactly what writeObject produced. A TException is rethrown as IOException
     * carrying only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Mirror of readObject: the object's state is written as Thrift binary fields, and a
     * TException becomes an IOException with the same message.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
