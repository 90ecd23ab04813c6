/*
 * Holds two i32 coordinates, an address string and an i32 distance, encoded as a Thrift struct
 * with ids 1 to 4. read assigns fields by id until the stop marker and skips unknown ids or wrong
 * wire types. write emits each non-null field with _META[id - 1] and then the stop marker. The
 * private Java serialization hooks send both through the Thrift binary protocol.
 */
package com.belnevia.msc.openapi.type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class TLocation implements TBase {
    private static final long serialVersionUID = 1L;

    // Field descriptors (type, id); type codes: 8 = i32, 11 = string
    public static TField[] _META = new TField[] { new TField((byte) 8, 1), new TField((byte) 8, 2),
            new TField((byte) 11, 3), new TField((byte) 8, 4) }
    ;
    private Integer latE6;

    public Integer getLatE6() {
        return latE6;
    }

    public void setLatE6(Integer latE6) {
        this.latE6 = latE6;
    }

    private Integer lngE6;

    public Integer getLngE6() {
        return lngE6;
    }

    public void setLngE6(Integer lngE6) {
        this.lngE6 = lngE6;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private Integer distance;

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     * Sets the three ints to 0 but leaves address null, so a fresh instance encodes only fields 1,
     * 2 and 4, and read keeps these zeros for any int field absent from the stream.
     */
    public TLocation() {
        this.latE6 = 0;
        this.lngE6 = 0;
        this.distance = 0;
    }

    /**
     * Has an empty body; it runs after each read and before each write.
     */
    public void validate() throws TException {
    }

    /**
     * A field whose id matches but whose wire type is wrong, such as id 3 sent as i32, is skipped,
     * and address keeps its prior value.
     */
    @Override
    public void read(TProtocol iprot_) throws TException {
        TField field_;
        while (true) {
            field_ = iprot_.readFieldBegin();
            if (field_.type == 0) {
                break;
            }
            switch (field_.id) {
            case 1: // LATE6
                if (field_.type == 8) {
                    this.latE6 = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 2: // LNGE6
                if (field_.type == 8) {
                    this.lngE6 = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 3: // ADDRESS
                if (field_.type == 11) {
                    this.address = iprot_.readString();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 4: // DISTANCE
                if (field_.type == 8) {
                    this.distance = iprot_.readI32();
                } else {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot_, field_.type);
                break;
            }
            iprot_.readFieldEnd();
        }

        validate();
    }

    /**
     * Output follows ids 1 to 4. Giving address a value adds field 3 between the coordinates and
     * the distance, and setting any field to null drops it from the output.
     */
    @Override
    public void write(TProtocol oprot_) throws TException {
        validate();

        if (this.latE6 != null) {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeI32(this.latE6);
            oprot_.writeFieldEnd();
        }
        if (this.lngE6 != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeI32(this.lngE6);
            oprot_.writeFieldEnd();
        }
        if (this.address != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeString(this.address);
            oprot_.writeFieldEnd();
        }
        if (this.distance != null) {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeI32(this.distance);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    /**
     * Deserialization through this hook bypasses the constructor, so ints absent from the stream
     * stay null rather than 0. A TException becomes an IOException that carries only its message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * Writes the Thrift binary form in place of Java's default field serialization, converting a
     * TException in the same way.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
