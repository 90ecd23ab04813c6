/*
 * Carries a check outcome made of a status, a message, a title, a result type and an integer
 * value, and encodes it to or decodes it from a Thrift protocol stream. Both enum fields travel as
 * their integer values and are mapped back through findByValue. Java serialization reuses read and
 * write over the binary protocol, so both forms share one layout.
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

public class TPtCheckResult implements TBase {

	private static final long serialVersionUID = 1L;

	/**
	 * One header per field in id order, where index i describes field id i plus one. write uses
	 * them in exactly that order.
	 */
	public static TField[] _META = new TField[] {
			new TField((byte) (8), (short) 1),
			new TField((byte) (11), (short) 2),
			new TField((byte) (11), (short) 3),
			new TField((byte) (8), (short) 4),
			new TField((byte) (8), (short) 5) };

	private TPtCheckStatus status;
	private String msg;
	private String title;
	private TPtCheckResultType type;
	private Integer value;

	public TPtCheckResult() {
	}

	public TPtCheckStatus getStatus() {
		return this.status;
	}

	public void setStatus(TPtCheckStatus status) {
		this.status = status;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public TPtCheckResultType getType() {
		return this.type;
	}

	public void setType(TPtCheckResultType type) {
		this.type = type;
	}

	public Integer getValue() {
		return this.value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	public void validate() throws TException {
	}

	public void read(TProtocol iprot_) throws TException {
		while (true) {
			TField field_ = iprot_.readFieldBegin();
			// Type 0 is the stop marker, the same value as TType.STOP. The literal type codes
			// tested in this method must match the bytes in _META.
			if (field_.type == 0) {
				break;
			}
			switch (field_.id) {
			case 1:
				if (field_.type == 8) {
					// A status integer outside 0 to 4 maps to null here. That field is then
					// omitted by the next write.
					this.status = TPtCheckStatus.findByValue(iprot_.readI32());
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == 11) {
					this.msg = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == 11) {
					this.title = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 4:
				if (field_.type == 8) {
					// Follows the same mapping rule through TPtCheckResultType, where only 0 to 3
					// resolve. A wire value of 5 therefore leaves type null.
					this.type = TPtCheckResultType.findByValue(iprot_
							.readI32());
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 5:
				if (field_.type == 8) {
					// Kept as a plain integer with no range check, since validate is empty.
					this.value = iprot_.readI32();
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
	 * Fields go out in ascending id order and only when non-null, and the stop marker closes the
	 * struct.
	 */
	public void write(TProtocol oprot_) throws TException {
		validate();

		if (this.status != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI32(this.status.getValue());
			oprot_.writeFieldEnd();
		}
		if (this.msg != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeString(this.msg);
			oprot_.writeFieldEnd();
		}
		if (this.title != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeString(this.title);
			oprot_.writeFieldEnd();
		}
		if (this.type != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeI32(this.type.getValue());
			oprot_.writeFieldEnd();
		}
		if (this.value != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeI32(this.value);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	 * Serialization hook that stores the object in its Thrift binary form. A TException becomes an
	 * IOException carrying just its message.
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
