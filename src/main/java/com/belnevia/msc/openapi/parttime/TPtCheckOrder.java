/*
 * Carries an id, a title and a check status, and encodes them to or decodes them from a Thrift
 * protocol stream. The status travels as its integer value and is mapped back through
 * TPtCheckStatus.findByValue. The Java serialization hooks reuse read and write over the binary
 * protocol.
 */
package com.belnevia.msc.openapi.parttime;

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

public class TPtCheckOrder implements TBase {

	private static final long serialVersionUID = 1L;
	/**
	 * Write-side headers indexed by id minus one. Their type bytes must stay consistent with the
	 * type checks in read.
	 */
	public static TField[] _META = new TField[] { new TField((byte) (10), (short)1), new TField((byte) (11), (short)2), new TField((byte) (8), (short)3)};

	private Long id;
	private String title;
	private TPtCheckStatus status;

	public TPtCheckOrder() {
	}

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

	public TPtCheckStatus getStatus() {
		return this.status;
	}

	public void setStatus(TPtCheckStatus status) {
		this.status = status;
	}

	public void validate() throws TException {
	}

	/**
	 * Loops over field headers until the stop type. Fields not seen keep their prior values, and
	 * unknown ids or mismatched types are skipped.
	 */
	public void read(TProtocol iprot_) throws TException {
		while (true) {
			TField field_ = iprot_.readFieldBegin();
			if (field_.type == TType.STOP)
				break;
			switch (field_.id) {
			case 1:
				if (field_.type == TType.I64) {
					this.id = iprot_.readI64();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.STRING) {
					this.title = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == TType.I32) {
					// findByValue yields null for any integer outside 0 to 4. For example, a wire
					// value of 9 leaves status null, and a later write then omits field 3.
					this.status = TPtCheckStatus.findByValue(iprot_.readI32());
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
	 * Each null field is left out entirely, so a reader cannot tell a field that was unset from
	 * one that was never sent.
	 */
	public void write(TProtocol oprot_) throws TException {
		validate();

		if (this.id != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.id);
			oprot_.writeFieldEnd();
		}
		if (this.title != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeString(this.title);
			oprot_.writeFieldEnd();
		}
		if (this.status != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeI32(this.status.getValue());
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	 * The stream form is the Thrift binary encoding. A TException is rethrown as an IOException
	 * that keeps only the message.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

}
