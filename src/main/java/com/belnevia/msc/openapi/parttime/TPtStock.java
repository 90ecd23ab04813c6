/*
 * Holds a long day value and two optional int counts, and converts them to and from Thrift struct
 * fields numbered 1 to 3. read consumes fields until STOP and fills only those whose id and wire
 * type both match, skipping the rest. write emits only non-null fields, then STOP. Java
 * serialization is routed through the same read and write over a binary protocol, so both paths
 * share one wire format.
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

public class TPtStock implements TBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Headers in write order: index 0 is id 1 as type 10 (I64), and indexes 1 and 2 are ids 2 and
	 * 3 as type 8 (I32). These type bytes must agree with the TType checks in read.
	 */
	public static TField[] _META = new TField[] {
			new TField((byte) 10, 1),
			new TField((byte) 8, 2),
			new TField((byte) 8, 3), };

	/**
	 * 日期
	 * 
	 */
	private Long day;

	private Integer male;

	private Integer female;

	public Long getDay() {
		return this.day;
	}

	public void setDay(final Long day) {
		this.day = day;
	}

	public Integer getMale() {
		return this.male;
	}

	public void setMale(final Integer male) {
		this.male = male;
	}

	public Integer getFemale() {
		return this.female;
	}

	public void setFemale(final Integer female) {
		this.female = female;
	}

	/**
	 * A field with a known id but a different type is skipped rather than failing, so the matching
	 * Java field keeps its previous value. Fields absent from the input also stay as they were.
	 */
	public void read(TProtocol iprot_) throws TException {
		TField field_;
		while (true) {
			field_ = iprot_.readFieldBegin();
			if (field_.type == TType.STOP) {
				break;
			}
			switch (field_.id) {
			case 1:
				if (field_.type == TType.I64) {
					this.day = iprot_.readI64();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.I32) {
					this.male = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == TType.I32) {
					this.female = iprot_.readI32();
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
	 * The body is empty, so any mix of present and missing fields passes in both read and write.
	 */
	public void validate() throws TException {}

	public void write(final TProtocol oprot_) throws TException {
		validate();

		// A null field is left out entirely, so a reader sees it as absent and keeps its own value
		// for it.
		if (this.day != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.day);
			oprot_.writeFieldEnd();
		}
		if (this.male != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeI32(this.male);
			oprot_.writeFieldEnd();
		}
		if (this.female != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeI32(this.female);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	 * Decodes Thrift binary from the serialization stream. A TException is rethrown as IOException
	 * carrying only its message, without the cause.
	 */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	private void writeObject(final ObjectOutputStream out) throws IOException {
		try {
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}
}
