/*
 * Carries a device's location, a nested TLocation struct, and its network type, an enum sent as an
 * I32, and converts both to and from Thrift. It follows the same pattern as TDevice, reading until
 * STOP and writing only non-null fields, and TDevice embeds it as field 13. The private readObject
 * and writeObject hooks send Java serialization through read and write with the binary protocol.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TLocation;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TDeviceEnv implements TBase {
    private static final long serialVersionUID = 1L;

    /**
     * Headers for write: (12, 1) is the STRUCT location and (8, 2) the I32 network, matching the
     * types read expects for ids 1 and 2.
     */
    public static TField[] _META = {new TField((byte) (12), (short) (1)), new TField((byte) (8), (short) (2))};

    private TLocation location;

    private TNetworkType network;

    public TLocation getLocation() {
        return this.location;
    }

    public void setLocation(final TLocation location) {
        this.location = location;
    }

    public TNetworkType getNetwork() {
        return this.network;
    }

    public void setNetwork(final TNetworkType network) {
        this.network = network;
    }

    public void validate() throws TException {
    }

    public void read(final TProtocol iprot) throws TException {
        TField field;
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        // A fresh TLocation replaces any previous one and reads its nested fields
                        // up to its own STOP.
                        this.location = new TLocation();
                        this.location.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I32) {
                        // The number is mapped through TNetworkType.findByValue while write sends
                        // getValue, so a round trip depends on those two agreeing.
                        this.network = TNetworkType.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        validate();
    }

    /**
     * Emits location and then network, each only when non-null. With both null only STOP is
     * written, and reading that back leaves both fields as they were.
     */
    public void write(final TProtocol oprot) throws TException {
        validate();

        if (this.location != null) {
            oprot.writeFieldBegin(_META[0]);
            this.location.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.network != null) {
            oprot.writeFieldBegin(_META[1]);
            oprot.writeI32(this.network.getValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (final TException te) {
            throw new IOException(te.getMessage());
        }
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (final TException te) {
            throw new IOException(te.getMessage());
        }
    }
}
