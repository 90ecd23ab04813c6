/*
 * Holds five pairs of a text body and an integer count and maps them to Thrift fields 1 to 10:
 * bodies on odd ids as strings, counts on even ids as i32 values. read decodes a stream into the
 * fields, and write sends only the non-null ones followed by a stop marker. Java serialization
 * runs through both over a binary protocol.
 */
package com.belnevia.msc.openapi.msg;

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

/**
 * 用户新鲜事信息
 * 
 */
public class TFeedMsg implements TBase {
	private static final long serialVersionUID = 1L;

	/**
	 * Entry i is the header for field id i+1. The types alternate between code 11 (string) and
	 * code 8 (i32), in step with the checks in read.
	 */
	public static TField[] _META = new TField[] {
			new TField((byte) 11, (short) 1),
			new TField((byte) 8, (short) 2), new TField((byte) 11, (short) 3),
			new TField((byte) 8, (short) 4),
			new TField((byte) 11, (short) 5), new TField((byte) 8, (short) 6),
			new TField((byte) 11, (short) 7),
			new TField((byte) 8, (short) 8),
			new TField((byte) 11, (short) 9),
			new TField((byte) 8, (short) 10) };

	/**
	 * Every field is boxed and starts null. write leaves out a null field, and a reader then keeps
	 * its own value for it.
	 */
	private String friendBody;

	private Integer friendCount;

	private String withMeBody;

	private Integer withMeCount;

	private String privBody;

	private Integer privCount;

	private String empBody;

	private Integer empCount;

	private String diaryBody;

	private Integer diaryCount;

	/**
	 * Sets nothing, so a new instance writes only a stop marker until a setter is called.
	 */
	public TFeedMsg() {
	}

	/**
	 * friendBody
	 */
	public String getFriendBody() {
		return this.friendBody;
	}

	public void setFriendBody(String friendBody) {
		this.friendBody = friendBody;
	}

	/**
	 * friendNum
	 */
	public Integer getFriendCount() {
		// Returns null when the count is unset or absent from the read data, so callers that unbox
		// it must check first.
		return this.friendCount;
	}

	public void setFriendCount(Integer friendCount) {
		this.friendCount = friendCount;
	}

	/**
	 * withMeBody
	 */
	public String getWithMeBody() {
		return this.withMeBody;
	}

	public void setWithMeBody(String withMeBody) {
		this.withMeBody = withMeBody;
	}

	/**
	 * withMeNum
	 */
	public Integer getWithMeCount() {
		return this.withMeCount;
	}

	public void setWithMeCount(Integer withMeCount) {
		this.withMeCount = withMeCount;
	}

	/**
	 * PrivMsgBody
	 */
	public String getPrivBody() {
		return this.privBody;
	}

	public void setPrivBody(String privBody) {
		this.privBody = privBody;
	}

	/**
	 * PrivMsgNum
	 */
	public Integer getPrivCount() {
		return this.privCount;
	}

	public void setPrivCount(Integer privCount) {
		this.privCount = privCount;
	}

	/**
	 * empTopicBody
	 */
	public String getEmpBody() {
		return this.empBody;
	}

	public void setEmpBody(String empBody) {
		this.empBody = empBody;
	}

	/**
	 * empTopicNum
	 */
	public Integer getEmpCount() {
		return this.empCount;
	}

	public void setEmpCount(Integer empCount) {
		this.empCount = empCount;
	}

	/**
	 * 未读日记信息
	 */
	public String getDiaryBody() {
		return this.diaryBody;
	}

	/**
	 * 未读日记信息
	 */
	public void setDiaryBody(String diaryBody) {
		this.diaryBody = diaryBody;
	}

	/**
	 * 未读日记数量
	 */
	public Integer getDiaryCount() {
		return this.diaryCount;
	}

	/**
	 * 未读日记数量
	 */
	public void setDiaryCount(Integer diaryCount) {
		this.diaryCount = diaryCount;
	}

	/**
	 * Empty, so no field is required on either read or write.
	 */
	public void validate() throws TException {
	}

	public void read(TProtocol iprot_) throws TException {
		TField field_;
		// Loops until the STOP header. Ids outside 1 to 10, or a type other than the one expected
		// for the id, are skipped so the stream stays aligned.
		while (true) {
			field_ = iprot_.readFieldBegin();
			if (field_.type == TType.STOP) {
				break;
			}

			switch (field_.id) {
			// For example, field 1 sent as an i32 instead of a string is skipped, and friendBody
			// keeps its earlier value.
			case 1:
				if (field_.type == TType.STRING) {
					this.friendBody = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.I32) {
					this.friendCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == TType.STRING) {
					this.withMeBody = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 4:
				if (field_.type == TType.I32) {
					this.withMeCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 5:
				if (field_.type == TType.STRING) {
					this.privBody = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 6:
				if (field_.type == TType.I32) {
					this.privCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 7:
				if (field_.type == TType.STRING) {
					this.empBody = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 8:
				if (field_.type == TType.I32) {
					this.empCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 9:
				if (field_.type == TType.STRING) {
					this.diaryBody = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 10:
				if (field_.type == TType.I32) {
					this.diaryCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			default:
				TProtocolUtil.skip(iprot_, field_.type);
			}
			// Ends each field, skipped ones included, before the next header is read.
			iprot_.readFieldEnd();
		}
		validate();
	}

	public void write(TProtocol oprot_) throws TException {
		validate();

		// Fields are written in id order from 1 to 10. For example, with only diaryCount set to 3,
		// the output is one i32 header for id 10, the value 3, and the stop marker.
		if (this.friendBody != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeString(this.friendBody);
			oprot_.writeFieldEnd();
		}
		if (this.friendCount != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeI32(this.friendCount);
			oprot_.writeFieldEnd();
		}
		if (this.withMeBody != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeString(this.withMeBody);
			oprot_.writeFieldEnd();
		}
		if (this.withMeCount != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeI32(this.withMeCount);
			oprot_.writeFieldEnd();
		}
		if (this.privBody != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeString(this.privBody);
			oprot_.writeFieldEnd();
		}
		if (this.privCount != null) {
			oprot_.writeFieldBegin(_META[5]);
			oprot_.writeI32(this.privCount);
			oprot_.writeFieldEnd();
		}
		if (this.empBody != null) {
			oprot_.writeFieldBegin(_META[6]);
			oprot_.writeString(this.empBody);
			oprot_.writeFieldEnd();
		}
		if (this.empCount != null) {
			oprot_.writeFieldBegin(_META[7]);
			oprot_.writeI32(this.empCount);
			oprot_.writeFieldEnd();
		}
		if (this.diaryBody != null) {
			oprot_.writeFieldBegin(_META[8]);
			oprot_.writeString(this.diaryBody);
			oprot_.writeFieldEnd();
		}
		if (this.diaryCount != null) {
			oprot_.writeFieldBegin(_META[9]);
			oprot_.writeI32(this.diaryCount);
			oprot_.writeFieldEnd();
		}
		// The stop marker is what ends read's loop on the receiving side.
		oprot_.writeFieldStop();
	}

	/**
	 * Replaces default Java serialization: state is read from Thrift binary bytes, and a
	 * TException turns into an IOException carrying only its message.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	/**
	 * Writes the same binary layout that readObject expects.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}
}
