/*
 * Holds a long day value with read and join counts, and encodes it to or decodes it from a Thrift
 * protocol stream. TPtDailyReport reads and writes these as elements of its stats list, so each
 * instance's encoding sits nested inside that list.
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
import org.apache.thrift.transport.TIOStreamTransport;

public class TPtDailyStat implements TBase {

	private static final long serialVersionUID = 1L;
	/**
	 * Headers for write, one per field in id order. Their type bytes must agree with the literal
	 * codes tested in read.
	 */
	public static TField[] _META = new TField[] {
			new TField((byte) (10), (short) 1),
			new TField((byte) (8), (short) 2),
			new TField((byte) (8), (short) 3) };

	private Long day;
	private Integer readCount;
	private Integer joinCount;

	public TPtDailyStat() {
	}

	public Long getDay() {
		return this.day;
	}

	public void setDay(Long day) {
		this.day = day;
	}

	public Integer getReadCount() {
		return this.readCount;
	}

	public void setReadCount(Integer readCount) {
		this.readCount = readCount;
	}

	public Integer getJoinCount() {
		return this.joinCount;
	}

	public void setJoinCount(Integer joinCount) {
		this.joinCount = joinCount;
	}

	public void validate() throws TException {
	}

	/**
	 * Reads until the stop type 0. Because it runs nested inside a list in TPtDailyReport, it must
	 * consume exactly its own fields and the stop marker, or the enclosing list read goes out of
	 * step.
	 */
	public void read(TProtocol iprot_) throws TException {
		while (true) {
			TField field_ = iprot_.readFieldBegin();
			if (field_.type == 0) {
				break;
			}
			switch (field_.id) {
			case 1:
				// A mistyped field is skipped rather than failing, which leaves day at its prior
				// value.
				if (field_.type == 10) {
					this.day = iprot_.readI64();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == 8) {
					this.readCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == 8) {
					this.joinCount = iprot_.readI32();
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
	 * Null fields are omitted, so an entry with only day set writes one field followed by the stop
	 * marker.
	 */
	public void write(TProtocol oprot_) throws TException {
		validate();

		if (this.day != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.day);
			oprot_.writeFieldEnd();
		}
		if (this.readCount != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeI32(this.readCount);
			oprot_.writeFieldEnd();
		}
		if (this.joinCount != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeI32(this.joinCount);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	 * Serialization hook using the same Thrift binary encoding. A TException is rethrown as an
	 * IOException carrying only the message.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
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
