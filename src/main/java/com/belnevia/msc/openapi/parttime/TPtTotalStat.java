/*
 * Carries three optional int counts, an optional list of strings and an optional boolean, and
 * converts them to and from Thrift struct fields numbered 1 to 5. read loops over incoming fields
 * until STOP, decodes each recognised id only when its wire type matches and skips anything else,
 * then calls the empty validate. write uses the same id order, leaves out every null field and
 * ends with STOP. Java serialization delegates to the same pair through a binary protocol.
 */
package com.belnevia.msc.openapi.parttime;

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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TPtTotalStat implements TBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Headers for ids 1 to 5: three I32 (8), one LIST (15) and one BOOL (2). write picks them by
	 * index, so index n describes field n+1, and each type byte must match the check in read.
	 */
	public static TField[] _META = new TField[] {
			new TField((byte) 8, 1),
			new TField((byte) 8, 2),
			new TField((byte) 8, 3),
			new TField((byte) 15, 4), new TField((byte) 2, 5), };

	/**
	 * 兼职数
	 * 
	 */
	private Integer parttimeCount;

	private Integer orderCount;

	private Integer complainCount;

	/**
	 * 跑马灯消息
	 * 
	 */
	private List<String> marquee;

	private Boolean feedback;

	public Integer getParttimeCount() {
		return this.parttimeCount;
	}

	public void setParttimeCount(final Integer parttimeCount) {
		this.parttimeCount = parttimeCount;
	}

	public Integer getOrderCount() {
		return this.orderCount;
	}

	public void setOrderCount(final Integer orderCount) {
		this.orderCount = orderCount;
	}

	public Integer getComplainCount() {
		return this.complainCount;
	}

	public void setComplainCount(final Integer complainCount) {
		this.complainCount = complainCount;
	}

	public List<String> getMarquee() {
		return this.marquee;
	}

	public void setMarquee(final List<String> marquee) {
		this.marquee = marquee;
	}

	/**
	 * Returns the boxed value, which stays null when field 5 was never set or read. Unboxing that
	 * null to boolean throws NullPointerException.
	 */
	public Boolean isFeedback() {
		return this.feedback;
	}

	public void setFeedback(final Boolean feedback) {
		this.feedback = feedback;
	}

	/**
	 * Fields missing from the input keep their current values. A recognised id sent with another
	 * type, for example id 4 sent as a STRING instead of a LIST, is skipped, and marquee is left
	 * unchanged.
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
				if (field_.type == TType.I32) {
					this.parttimeCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.I32) {
					this.orderCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == TType.I32) {
					this.complainCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 4:
				if (field_.type == TType.LIST) {
					{
						TList _list78 = iprot_.readListBegin();
						// The list is replaced, not appended to, and presized from the declared
						// element count. A count of 0 yields an empty list rather than null.
						this.marquee = new ArrayList<String>(_list78.size);
						for (int _i79 = 0; _i79 < _list78.size; ++_i79) {
							String _elem80;
							// Elements are read one by one as strings, in wire order, so the list
							// keeps the sender's ordering.
							_elem80 = iprot_.readString();
							this.marquee.add(_elem80);
						}
						iprot_.readListEnd();
					}
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 5:
				if (field_.type == TType.BOOL) {
					this.feedback = iprot_.readBool();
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

	public void validate() throws TException {}

	/**
	 * validate runs before anything is written, and it currently accepts every state.
	 */
	public void write(final TProtocol oprot_) throws TException {
		validate();

		if (this.parttimeCount != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI32(this.parttimeCount);
			oprot_.writeFieldEnd();
		}
		if (this.orderCount != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeI32(this.orderCount);
			oprot_.writeFieldEnd();
		}
		if (this.complainCount != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeI32(this.complainCount);
			oprot_.writeFieldEnd();
		}
		if (this.marquee != null) {
			oprot_.writeFieldBegin(_META[3]);
			{
				// Declares element type STRING and the current size, then writes each element in
				// list order. An empty list still writes a header with count 0, which read turns
				// back into an empty list.
				oprot_.writeListBegin(new TList(TType.STRING, this.marquee.size()));
				for (String _iter81 : this.marquee) {
					oprot_.writeString(_iter81);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.feedback != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeBool(this.feedback);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	 * Replaces default deserialization with a Thrift binary decode. A TException surfaces as
	 * IOException with only its message.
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
