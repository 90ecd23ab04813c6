/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses plus what a server needs to answer a call it cannot serve. Written from
 * those callers.
 */
package org.apache.thrift;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * A failure of the call itself rather than of the service: it travels as the body of an
 * EXCEPTION message (see TServiceClient), as a struct with field 1 = message (string) and
 * field 2 = type (i32), then STOP.
 */
public class TApplicationException extends TException {

    private static final long serialVersionUID = 1L;

    public static final int UNKNOWN = 0;
    public static final int UNKNOWN_METHOD = 1;
    public static final int INVALID_MESSAGE_TYPE = 2;
    public static final int WRONG_METHOD_NAME = 3;
    public static final int BAD_SEQUENCE_ID = 4;
    /** The server had no result to give; the app's ClientFactory turns this into a null result. */
    public static final int MISSING_RESULT = 5;
    public static final int INTERNAL_ERROR = 6;
    public static final int PROTOCOL_ERROR = 7;

    private static final TField MESSAGE_FIELD = new TField(TType.STRING, (short) 1);
    private static final TField TYPE_FIELD = new TField(TType.I32, (short) 2);

    protected int type = UNKNOWN;

    public TApplicationException(int type, String message) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Reads the struct written by write(). Unknown fields are skipped. */
    public static TApplicationException read(TProtocol iprot) throws TException {
        String message = null;
        int type = UNKNOWN;
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.STRING) {
                message = iprot.readString();
            } else if (field.id == 2 && field.type == TType.I32) {
                type = iprot.readI32();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        return new TApplicationException(type, message);
    }

    public void write(TProtocol oprot) throws TException {
        if (getMessage() != null) {
            oprot.writeFieldBegin(MESSAGE_FIELD);
            oprot.writeString(getMessage());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(TYPE_FIELD);
        oprot.writeI32(type);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
    }
}
