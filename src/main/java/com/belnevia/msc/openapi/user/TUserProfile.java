/*
 * Holds a user's profile as a Thrift struct of twenty optional fields and moves it to and from a
 * Thrift protocol. read takes field headers until the stop marker and dispatches on field id. It
 * stores a value only when the wire type matches the expected one, and skips it otherwise. write
 * emits the nested user first, then each non-null field in id order using the header from _META,
 * and ends with a stop marker. Java serialization goes through the same read and write over a
 * binary protocol, so both paths share one wire format.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.msc.openapi.type.TUser;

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

public class TUserProfile implements TBase {

	/**
	 * Fixes the Java serialization stream version; the object's content itself is produced by
	 * writeObject rather than by default field serialization.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Field headers used by write, where entry i carries field id i+1 and its Thrift type code: 12
	 * struct, 10 i64, 11 string, 8 i32, 2 bool. For example, certified has id 17, so it is written
	 * with _META[16] of type 8, which matches the i32 check in read.
	 */
	public static TField[] _META = new TField[] {
		new TField((byte) 12, 1), new TField((byte) 10, 2), new TField((byte) 11,
			3), new TField((byte) 11, 4), new TField((byte) 11, 5),
		new TField((byte) 11, 6), new TField((byte) 11, 7), new TField(
			(byte) 11, 8), new TField((byte) 11, 9), new TField((byte) 11, 10),
		new TField((byte) 11, 11), new TField((byte) 8, 12), new TField(
			(byte) 10, 13), new TField((byte) 2, 14), new TField((byte) 8, 15),
		new TField((byte) 11, 16), new TField((byte) 8, 17),
			new TField((byte) 11, 18), new TField((byte) 11, 19),
			new TField((byte) 11, 20) };

	/**
	 * 用户
	 */
	private TUser user;

	/**
	 * birthday 生日
	 */
	private Long birthday;

	/**
	 * 所在院校code
	 */
	private String schoolCode;

	/**
	 * 所在院系 code
	 */
	private String departmentCode;

	/**
	 * 所学专业 code
	 */
	private String majorCode;

	/**
	 * 所在地域code
	 */
	private String regionCode;

	/**
	 * 所学专业名称
	 */
	private String major;

	/**
	 * 所在地域名称
	 */
	private String region;

	/**
	 * 邮箱地址
	 */
	private String email;

	/**
	 * 手机号码
	 */
	private String mobile;

	private String qq;

	private Integer point;

	private Long ts;

	/**
	 * 资料是否完善
	 */
	private Boolean complete;

	private Integer domain;

	private String domainName;

	/**
	 * Sent on the wire as the enum's integer value under field 17 and rebuilt with
	 * TStatus.findByValue on read.
	 */
	private TStatus certified;

	/**
	 * 真实姓名
	 */
	private String realName;

	/**
	 * 真实证件号码
	 */
	private String idNo;

	private String degree;

	public TUserProfile() {
	}

	public TUser getUser() {
		return this.user;
	}

	public void setUser(TUser user) {
		this.user = user;
	}

	public Long getBirthday() {
		return this.birthday;
	}

	public void setBirthday(Long birthday) {
		this.birthday = birthday;
	}

	public String getSchoolCode() {
		return this.schoolCode;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public String getDepartmentCode() {
		return this.departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getMajorCode() {
		return this.majorCode;
	}

	public void setMajorCode(String majorCode) {
		this.majorCode = majorCode;
	}

	public String getRegionCode() {
		return this.regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getMajor() {
		return this.major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getRegion() {
		return this.region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return this.mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public Integer getPoint() {
		return this.point;
	}

	public void setPoint(Integer point) {
		this.point = point;
	}

	public Long getTs() {
		return this.ts;
	}

	public void setTs(Long ts) {
		this.ts = ts;
	}

	/**
	 * Returns the boxed value, which stays null when field 14 was never set or read; unboxing it
	 * directly into a boolean would then throw.
	 */
	public Boolean isComplete() {
		return complete;
	}

	public void setComplete(Boolean complete) {
		this.complete = complete;
	}

	public Integer getDomain() {
		return domain;
	}

	public void setDomain(Integer domain) {
		this.domain = domain;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public TStatus getCertified() {
		return certified;
	}

	public void setCertified(TStatus certified) {
		this.certified = certified;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	/**
	 * Called at the end of read and at the start of write, so any check placed here applies in
	 * both directions.
	 */
	public void validate() throws TException {
	}

	/**
	 * Accepts fields in any order until a header of type 0 arrives. Fields that never appear keep
	 * their current values, so reading into a fresh object leaves them null. If an id appears
	 * twice, the later value overwrites the earlier one.
	 */
	public void read(TProtocol iprot) throws TException {
		while (true) {
			TField field = iprot.readFieldBegin();
			// Type 0 is the stop marker ending the struct; the loop exits before readFieldEnd,
			// which is only paired with real fields.
			if (field.type == 0)
				break;

			// Each case checks the wire type before reading. A mismatch is skipped so the stream
			// stays positioned at the next header. For example, field 2 arriving as a string (11)
			// instead of an i64 (10) is skipped, and birthday is left unchanged.
			switch (field.id) {
			case 1:
				if (field.type == 12) {
					// A new TUser is built for each occurrence of field 1, so any user object held
					// before is replaced rather than merged.
					user = new TUser();
					user.read(iprot);
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == 10) {
					birthday = iprot.readI64();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3:
				if (field.type == 11) {
					schoolCode = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 4:
				if (field.type == 11) {
					departmentCode = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 5:
				if (field.type == 11) {
					majorCode = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 6:
				if (field.type == 11) {
					regionCode = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 7:
				if (field.type == 11) {
					major = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 8:
				if (field.type == 11) {
					region = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 9:
				if (field.type == 11) {
					email = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 10:
				if (field.type == 11) {
					mobile = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 11:
				if (field.type == 11) {
					qq = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 12:
				if (field.type == 8) {
					point = iprot.readI32();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 13:
				if (field.type == 10) {
					ts = iprot.readI64();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 14:
				if (field.type == 2) {
					complete = iprot.readBool();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 15:
				if (field.type == 8) {
					domain = iprot.readI32();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 16:
				if (field.type == 11) {
					domainName = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 17:
				if (field.type == 8) {
					// The enum is rebuilt from its i32 value, the reverse of the getValue call in
					// write.
					certified = TStatus.findByValue(iprot.readI32());
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 18:
				if (field.type == 11) {
					realName = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 19:
				if (field.type == 11) {
					idNo = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 20:
				if (field.type == 11) {
					degree = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			// Ids outside 1 to 20 are skipped whole, so extra fields in the stream do not stop the
			// read.
			default:
				TProtocolUtil.skip(iprot, field.type);
			}
			// Closes every non-stop field, including skipped ones, keeping begin and end calls
			// paired.
			iprot.readFieldEnd();
		}
		// Runs only after the stop marker, so any check sees the fully read object.
		validate();
	}

	/**
	 * Writes only fields that are set; an absent field produces no bytes, and a reader then leaves
	 * that field at its prior value.
	 */
	public void write(TProtocol oprot) throws TException {
		validate();
		oprot.writeFieldBegin(_META[0]);
		// The user is written without a null check, so it must be set before write is called; it
		// is nested as a struct through TUser.write.
		user.write(oprot);
		oprot.writeFieldEnd();
		if (this.birthday != null) {
			oprot.writeFieldBegin(_META[1]);
			// The boxed Long is unboxed here, and the null test just above is what keeps this from
			// throwing.
			oprot.writeI64(this.birthday);
			oprot.writeFieldEnd();
		}
		if (this.schoolCode != null) {
			oprot.writeFieldBegin(_META[2]);
			oprot.writeString(this.schoolCode);
			oprot.writeFieldEnd();
		}
		if (this.departmentCode != null) {
			oprot.writeFieldBegin(_META[3]);
			oprot.writeString(this.departmentCode);
			oprot.writeFieldEnd();
		}
		if (this.majorCode != null) {
			oprot.writeFieldBegin(_META[4]);
			oprot.writeString(this.majorCode);
			oprot.writeFieldEnd();
		}
		if (this.regionCode != null) {
			oprot.writeFieldBegin(_META[5]);
			oprot.writeString(this.regionCode);
			oprot.writeFieldEnd();
		}
		if (this.major != null) {
			oprot.writeFieldBegin(_META[6]);
			oprot.writeString(this.major);
			oprot.writeFieldEnd();
		}
		if (this.region != null) {
			oprot.writeFieldBegin(_META[7]);
			oprot.writeString(this.region);
			oprot.writeFieldEnd();
		}
		if (this.email != null) {
			oprot.writeFieldBegin(_META[8]);
			oprot.writeString(this.email);
			oprot.writeFieldEnd();
		}
		if (this.mobile != null) {
			oprot.writeFieldBegin(_META[9]);
			oprot.writeString(this.mobile);
			oprot.writeFieldEnd();
		}
		if (this.qq != null) {
			oprot.writeFieldBegin(_META[10]);
			oprot.writeString(this.qq);
			oprot.writeFieldEnd();
		}
		if (this.point != null) {
			oprot.writeFieldBegin(_META[11]);
			oprot.writeI32(this.point);
			oprot.writeFieldEnd();
		}
		if (this.ts != null) {
			oprot.writeFieldBegin(_META[12]);
			oprot.writeI64(this.ts);
			oprot.writeFieldEnd();
		}
		if (this.complete != null) {
			oprot.writeFieldBegin(_META[13]);
			oprot.writeBool(this.complete);
			oprot.writeFieldEnd();
		}
		if (this.domain != null) {
			oprot.writeFieldBegin(_META[14]);
			oprot.writeI32(this.domain);
			oprot.writeFieldEnd();
		}
		if (this.domainName != null) {
			oprot.writeFieldBegin(_META[15]);
			oprot.writeString(this.domainName);
			oprot.writeFieldEnd();
		}
		if (this.certified != null) {
			oprot.writeFieldBegin(_META[16]);
			// Sent as the enum's integer value under type 8, which read turns back into a TStatus.
			oprot.writeI32(this.certified.getValue());
			oprot.writeFieldEnd();
		}
		if (this.realName != null) {
			oprot.writeFieldBegin(_META[17]);
			oprot.writeString(this.realName);
			oprot.writeFieldEnd();
		}
		if (this.idNo != null) {
			oprot.writeFieldBegin(_META[18]);
			oprot.writeString(this.idNo);
			oprot.writeFieldEnd();
		}
		if (this.degree != null) {
			oprot.writeFieldBegin(_META[19]);
			oprot.writeString(this.degree);
			oprot.writeFieldEnd();
		}
		// This stop marker is what ends read's loop on the receiving side; without it a reader
		// would keep consuming headers past this struct.
		oprot.writeFieldStop();
	}

	/**
	 * Java deserialization hook that reads the fields from the object stream through a binary
	 * protocol, the same format writeObject produces.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
		ClassNotFoundException {
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			// Only the message is carried over, so the original TException is not attached as the
			// cause of the IOException.
			throw new IOException(te.getMessage());
		}
	}

	/**
	 * Java serialization hook that writes the Thrift binary form instead of the default field
	 * layout. The serialized size therefore depends on which fields are set.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}
}
