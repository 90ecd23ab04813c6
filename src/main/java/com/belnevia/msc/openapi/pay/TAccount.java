/*
 * Carries twelve optional account fields and converts them to and from Thrift struct fields
 * numbered 1 to 12. The fields are four ints, seven strings and one string-to-string map. read
 * loops until STOP and assigns a field only when both its id and wire type match, skipping
 * everything else, so unknown or mistyped fields do not cause errors. write emits each non-null
 * field in id order, using the header at the matching _META index, and then writes STOP. Java
 * serialization goes through the same read and write over a Thrift binary protocol.
 */
package com.belnevia.msc.openapi.pay;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TAccount implements TBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Headers in id order: index n describes field n+1, typed 8 (I32), 11 (STRING) or 13 (MAP).
	 * For example, index 10 is id 11, the MAP used for attrs. A type byte that disagrees with the
	 * TType check in read causes the receiver to skip that field.
	 */
	public static TField[] _META = new TField[] {
			new TField((byte) 8, 1),
			new TField((byte) 11, 2),
			new TField((byte) 11, 3),
			new TField((byte) 11, 4),
			new TField((byte) 8, 5),
			new TField((byte) 8, 6),
			new TField((byte) 8, 7),
			new TField((byte) 11, 8),
			new TField((byte) 11, 9),
			new TField((byte) 11, 10), new TField((byte) 13, 11), new TField((byte) 11, 12), };

	/**
	 * 钱包余额
	 * 
	 */
	private Integer balance;

	private String alipayAccount;

	private String alipayName;

	private String alipayWdDesc;

	/**
	 * Nothing in this class requires withdrawMin to be at most withdrawMax; both are stored and
	 * sent as given.
	 */
	private Integer withdrawMin;

	private Integer withdrawMax;

	/**
	 * 红包余额
	 * 
	 */
	private Integer coupons;

	private String weixinName;

	private String weixinRealName;

	private String weixinWdDesc;

	/**
	 * 属性
	 * 
	 */
	private Map<String, String> attrs = new LinkedHashMap<String, String>();

	private String idNo;

	public Integer getBalance() {
		return this.balance;
	}

	public void setBalance(final Integer balance) {
		this.balance = balance;
	}

	public String getAlipayAccount() {
		return this.alipayAccount;
	}

	public void setAlipayAccount(final String alipayAccount) {
		this.alipayAccount = alipayAccount;
	}

	public String getAlipayName() {
		return this.alipayName;
	}

	public void setAlipayName(final String alipayName) {
		this.alipayName = alipayName;
	}

	public String getAlipayWdDesc() {
		return this.alipayWdDesc;
	}

	public void setAlipayWdDesc(final String alipayWdDesc) {
		this.alipayWdDesc = alipayWdDesc;
	}

	public Integer getWithdrawMin() {
		return this.withdrawMin;
	}

	public void setWithdrawMin(final Integer withdrawMin) {
		this.withdrawMin = withdrawMin;
	}

	public Integer getWithdrawMax() {
		return this.withdrawMax;
	}

	public void setWithdrawMax(final Integer withdrawMax) {
		this.withdrawMax = withdrawMax;
	}

	public Integer getCoupons() {
		return this.coupons;
	}

	public void setCoupons(final Integer coupons) {
		this.coupons = coupons;
	}

	public String getWeixinName() {
		return this.weixinName;
	}

	public void setWeixinName(final String weixinName) {
		this.weixinName = weixinName;
	}

	public String getWeixinRealName() {
		return this.weixinRealName;
	}

	public void setWeixinRealName(final String weixinRealName) {
		this.weixinRealName = weixinRealName;
	}

	public String getWeixinWdDesc() {
		return this.weixinWdDesc;
	}

	public void setWeixinWdDesc(final String weixinWdDesc) {
		this.weixinWdDesc = weixinWdDesc;
	}

	/**
	 * Returns the live map, not a copy, so changes made through the result are exactly what write
	 * sends.
	 */
	public Map<String, String> getAttrs() {
		return this.attrs;
	}

	/**
	 * Stores the given map as is. Passing null makes write omit field 11.
	 */
	public void setAttrs(final Map<String, String> attrs) {
		this.attrs = attrs;
	}

	public String getIdNo() {
		return this.idNo;
	}

	public void setIdNo(final String idNo) {
		this.idNo = idNo;
	}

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
					this.balance = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.STRING) {
					this.alipayAccount = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == TType.STRING) {
					this.alipayName = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 4:
				if (field_.type == TType.STRING) {
					this.alipayWdDesc = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 5:
				if (field_.type == TType.I32) {
					this.withdrawMin = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 6:
				if (field_.type == TType.I32) {
					this.withdrawMax = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 7:
				if (field_.type == TType.I32) {
					this.coupons = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 8:
				if (field_.type == TType.STRING) {
					this.weixinName = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 9:
				if (field_.type == TType.STRING) {
					this.weixinRealName = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 10:
				if (field_.type == TType.STRING) {
					this.weixinWdDesc = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 11:
				if (field_.type == TType.MAP) {
					{
						TMap _map4 = iprot_.readMapBegin();
						// Builds a new map rather than merging into the existing one, with an
						// initial capacity of twice the declared entry count. With 3 entries the
						// requested capacity is 6, more than the 3 / 0.75 = 4 slots needed, so
						// filling triggers no resize. LinkedHashMap keeps entries in wire order.
						this.attrs = new LinkedHashMap<String, String>(_map4.size * 2);
						for (int _i5 = 0; _i5 < _map4.size; ++_i5) {
							String _key6;
							String _val7;
							_key6 = iprot_.readString();
							_val7 = iprot_.readString();
							// A repeated key keeps the last value read, but the entry stays at the
							// position where it was first inserted, because LinkedHashMap does not
							// reorder on re-put. The map can then end up smaller than the declared
							// count.
							this.attrs.put(_key6, _val7);
						}
						iprot_.readMapEnd();
					}
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 12:
				if (field_.type == TType.STRING) {
					this.idNo = iprot_.readString();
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
	 * The body is empty, so no field is required. A struct sent with no fields decodes with every
	 * field unchanged.
	 */
	public void validate() throws TException {}

	/**
	 * Fields go on the wire in the order of these if blocks, ids 1 through 12. Null fields are
	 * left out entirely rather than written as empty values.
	 */
	public void write(final TProtocol oprot_) throws TException {
		validate();

		if (this.balance != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI32(this.balance);
			oprot_.writeFieldEnd();
		}
		if (this.alipayAccount != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeString(this.alipayAccount);
			oprot_.writeFieldEnd();
		}
		if (this.alipayName != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeString(this.alipayName);
			oprot_.writeFieldEnd();
		}
		if (this.alipayWdDesc != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeString(this.alipayWdDesc);
			oprot_.writeFieldEnd();
		}
		if (this.withdrawMin != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeI32(this.withdrawMin);
			oprot_.writeFieldEnd();
		}
		if (this.withdrawMax != null) {
			oprot_.writeFieldBegin(_META[5]);
			oprot_.writeI32(this.withdrawMax);
			oprot_.writeFieldEnd();
		}
		if (this.coupons != null) {
			oprot_.writeFieldBegin(_META[6]);
			oprot_.writeI32(this.coupons);
			oprot_.writeFieldEnd();
		}
		if (this.weixinName != null) {
			oprot_.writeFieldBegin(_META[7]);
			oprot_.writeString(this.weixinName);
			oprot_.writeFieldEnd();
		}
		if (this.weixinRealName != null) {
			oprot_.writeFieldBegin(_META[8]);
			oprot_.writeString(this.weixinRealName);
			oprot_.writeFieldEnd();
		}
		if (this.weixinWdDesc != null) {
			oprot_.writeFieldBegin(_META[9]);
			oprot_.writeString(this.weixinWdDesc);
			oprot_.writeFieldEnd();
		}
		if (this.attrs != null) {
			oprot_.writeFieldBegin(_META[10]);
			{
				// The header declares STRING keys and values and the current entry count, then the
				// entries follow in the map's iteration order. That order is insertion order for
				// the LinkedHashMap from the initializer or from read, but may differ for a map
				// passed to setAttrs. An empty map still writes a header with count 0.
				oprot_.writeMapBegin(
						new TMap(TType.STRING, TType.STRING, this.attrs.size()));
				for (Map.Entry<String, String> _iter8 : this.attrs.entrySet()) {
					oprot_.writeString(_iter8.getKey());
					oprot_.writeString(_iter8.getValue());
				}
				oprot_.writeMapEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.idNo != null) {
			oprot_.writeFieldBegin(_META[11]);
			oprot_.writeString(this.idNo);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	 * Replaces default Java deserialization with a Thrift binary decode of the same stream. A
	 * TException is rethrown as IOException with only its message, so the original exception is
	 * not attached as the cause.
	 */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	/**
	 * Encodes the object as Thrift binary onto the serialization stream, in the format readObject
	 * expects. Because this goes through write, the validate call and the omission of null fields
	 * apply here too.
	 */
	private void writeObject(final ObjectOutputStream out) throws IOException {
		try {
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}
}
