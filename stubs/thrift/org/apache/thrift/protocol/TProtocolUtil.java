/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses, plus the message header calls that frame a call (see TServiceClient).
 * Written from those callers.
 */
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

/** Helpers over any protocol. */
public final class TProtocolUtil {

    private TProtocolUtil() {
    }

    /**
     * Reads and drops one value of the given wire type, containers and structs included, so a
     * reader can pass over fields it does not know.
     */
    public static void skip(TProtocol prot, byte type) throws TException {
        switch (type) {
            case TType.BOOL:
                prot.readBool();
                break;
            case TType.BYTE:
                prot.readByte();
                break;
            case TType.I16:
                prot.readI16();
                break;
            case TType.I32:
                prot.readI32();
                break;
            case TType.DOUBLE:
            case TType.I64:
                prot.readI64();
                break;
            case TType.STRING:
                prot.readString();
                break;
            case TType.STRUCT:
                while (true) {
                    TField field = prot.readFieldBegin();
                    if (field.type == TType.STOP) {
                        break;
                    }
                    skip(prot, field.type);
                    prot.readFieldEnd();
                }
                break;
            case TType.MAP: {
                TMap map = prot.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    skip(prot, map.keyType);
                    skip(prot, map.valueType);
                }
                prot.readMapEnd();
                break;
            }
            case TType.SET: {
                TSet set = prot.readSetBegin();
                for (int i = 0; i < set.size; i++) {
                    skip(prot, set.elemType);
                }
                prot.readSetEnd();
                break;
            }
            case TType.LIST: {
                TList list = prot.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(prot, list.elemType);
                }
                prot.readListEnd();
                break;
            }
            default:
                throw new TException("Unknown wire type " + type);
        }
    }
}
