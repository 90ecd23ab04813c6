/*
 * Stand-in for Apache Thrift's runtime (org.apache.thrift), reduced to the members the project's
 * generated code uses. Written from those callers.
 *
 * Framing of one call (the generated Clients write the argument and result fields themselves;
 * this class frames them). All numbers are big-endian TBinaryProtocol encodings; a string is an
 * i32 byte length followed by that many UTF-8 bytes. One call is one request body and one reply
 * body: with the app's transport, one HTTP POST each.
 *
 *   request  = message header (name, CALL = 1, seqid)
 *              argument fields (byte type, i16 id, value) in any order, each absent for a null
 *              argument; ids and types are those of the service's _META row
 *              STOP (byte 0)
 *   reply    = message header (same name, REPLY = 2, same seqid)
 *              optional field 0 = the result, in the type the method returns
 *              optional field 1 = a TAppException struct (the declared service error)
 *              STOP (byte 0)
 *              (neither field: the call returns null, which is how void calls succeed)
 *   or error = message header (same name, EXCEPTION = 3, same seqid)
 *              TApplicationException struct (1: message string, 2: type i32, STOP)
 *
 *   message header = i32 (0x80010000 | message type), string name, i32 seqid
 *                    (TBinaryProtocol.writeMessageBegin / readMessageBegin; the strict form)
 *
 * A server reads a call with readMessageBegin (giving the method name and seqid), then the
 * argument fields with readFieldBegin / read<Type> / TProtocolUtil.skip until STOP, then
 * readMessageEnd; it answers with writeMessageBegin(new TMessage(name, TMessageType.REPLY, seqid)),
 * the fields above, writeFieldStop, writeMessageEnd, and flushes.
 * The seqid counts calls made through one Client, starting at 1; the app builds a new Client for
 * every call, so it always sends 1.
 *
 * Over HTTP (the app's TMscHttpClient): the request is the body of a POST to the service's url,
 * Content-Type application/x-thrift, with the client's headers (m_st once signed in); the reply
 * must come back as the body of a 2xx answer. Any other status, or no answer, fails the call
 * with a TTransportException. An EXCEPTION of type MISSING_RESULT (5) is taken by the app as a
 * null result.
 */
package org.apache.thrift;

import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;

/** Base of the generated blocking Clients. */
public abstract class TServiceClient {

    protected TProtocol iprot_;
    protected TProtocol oprot_;
    protected int seqid_;

    private String method_;

    public TServiceClient(TProtocol prot) {
        this(prot, prot);
    }

    public TServiceClient(TProtocol iprot, TProtocol oprot) {
        iprot_ = iprot;
        oprot_ = oprot;
    }

    /** Starts a call: writes the CALL message header. The argument fields follow. */
    protected void sendBegin(String methodName) throws TException {
        method_ = methodName;
        oprot_.writeMessageBegin(new TMessage(methodName, TMessageType.CALL, ++seqid_));
    }

    /** Ends the call (after the arguments' STOP) and hands it to the transport. */
    protected void sendEnd() throws TException {
        oprot_.writeMessageEnd();
        oprot_.getTransport().flush();
    }

    /**
     * Reads the reply's message header. An EXCEPTION message is read and thrown as the
     * TApplicationException it carries; a reply to another call is refused.
     */
    protected void receiveBegin() throws TException {
        TMessage msg = iprot_.readMessageBegin();
        if (msg.type == TMessageType.EXCEPTION) {
            TApplicationException x = TApplicationException.read(iprot_);
            iprot_.readMessageEnd();
            throw x;
        }
        if (msg.type != TMessageType.REPLY) {
            throw new TApplicationException(TApplicationException.INVALID_MESSAGE_TYPE,
                    method_ + " failed: message type " + msg.type + " is not a reply");
        }
        if (msg.seqid != seqid_) {
            throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID,
                    method_ + " failed: out of sequence response");
        }
        if (!msg.name.equals(method_)) {
            throw new TApplicationException(TApplicationException.WRONG_METHOD_NAME,
                    method_ + " failed: reply is for " + msg.name);
        }
    }

    /** Ends reading the reply (after its STOP). */
    protected void receiveEnd() throws TException {
        iprot_.readMessageEnd();
    }
}
