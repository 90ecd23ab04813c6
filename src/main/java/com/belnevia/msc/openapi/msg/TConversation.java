/*
 * Holds one conversation record and converts it to and from the Thrift wire format. read fills the
 * fields from a TProtocol stream one field at a time, and write emits every non-null field in id
 * order and then a stop marker. The static _META table supplies the header (type code and id) that
 * write sends for each field, and read checks the same types before it decodes a value. Java
 * serialization goes through the same read and write over a binary protocol, so both paths produce
 * one byte layout.
 */
package com.belnevia.msc.openapi.msg;

import com.belnevia.msc.openapi.type.TBiz;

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

/**
 * 会话
 * 
 */
public class TConversation implements TBase {
	private static final long serialVersionUID = 1L;

	/**
	 * Entry i is the header for field id i+1. The type bytes are Thrift TType codes (11 string, 8
	 * i32, 10 i64, 2 bool, 13 map) and match the checks in read. Reordering the entries would send
	 * values under the wrong ids.
	 */
	public static TField[] _META = new TField[] {
			new TField((byte) 11, (short) 1),
			new TField((byte) 11, (short) 2), new TField((byte) 11, (short) 3),
			new TField((byte) 8, (short) 4),
			new TField((byte) 10, (short) 5), new TField((byte) 11, (short) 6),
			new TField((byte) 8, (short) 7),
			new TField((byte) 2, (short) 8),
			new TField((byte) 2, (short) 9),
			new TField((byte) 13, (short) 10),
			new TField((byte) 2, (short) 11) };

	private String id;

	private String title;

	private String iconUrl;

	/**
	 * Sent as the i32 from getValue and rebuilt on read through TBiz.findByValue.
	 */
	private TBiz biz;

	private Long bizId;

	private String url;

	private Integer memberCount;

	/**
	 * Boxed so that an unset flag (null) differs from false; write leaves out null fields
	 * entirely.
	 */
	private Boolean admin;

	private Boolean ban;

	private Map<String, String> attrs;

	private Boolean dnd;

	public TConversation() {
		// Because attrs starts as an empty map, an unset map is still written as a map with zero
		// entries, while other unset fields are omitted. Java deserialization does not run this
		// constructor, so an object restored through readObject has attrs null unless the stream
		// carries field 10.
		this.attrs = new LinkedHashMap<String, String>();
	}

	/**
	 * ID
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 标题
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * 标题
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 图标
	 */
	public String getIconUrl() {
		return this.iconUrl;
	}

	/**
	 * 图标
	 */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * 来源
	 * 
	 * @see TBiz
	 */
	public TBiz getBiz() {
		return this.biz;
	}

	/**
	 * 来源
	 * 
	 * @see TBiz
	 */
	public void setBiz(TBiz biz) {
		this.biz = biz;
	}

	/**
	 * 来源 的 ID
	 */
	public Long getBizId() {
		return this.bizId;
	}

	/**
	 * 来源ID
	 */
	public void setBizId(Long bizId) {
		this.bizId = bizId;
	}

	/**
	 * 链接
	 */
	public String getUrl() {
		return this.url;
	}

	/**
	 * 链接
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 群成员数
	 */
	public Integer getMemberCount() {
		return this.memberCount;
	}

	/**
	 * 群成员数
	 */
	public void setMemberCount(Integer memberCount) {
		this.memberCount = memberCount;
	}

	/**
	 * 是否管理员
	 */
	public Boolean isAdmin() {
		// Returns null when the flag was never set or was absent from the read data, so unboxing
		// it directly can throw.
		return this.admin;
	}

	/**
	 * 是否管理员
	 */
	public void setAdmin(Boolean admin) {
		this.admin = admin;
	}

	/**
	 * 是否被禁言
	 */
	public Boolean isBan() {
		return this.ban;
	}

	/**
	 * 是否被禁言
	 */
	public void setBan(Boolean ban) {
		this.ban = ban;
	}

	/**
	 * 扩展属性
	 */
	public Map<String, String> getAttrs() {
		// Returns the live map, not a copy, so changes to it show up in the next write.
		return this.attrs;
	}

	/**
	 * 扩展属性
	 */
	public void setAttrs(Map<String, String> attrs) {
		// Keeps the given reference; passing null makes write drop field 10.
		this.attrs = attrs;
	}

	/**
	 * 是否免打扰
	 */
	public Boolean isDnd() {
		return this.dnd;
	}

	/**
	 * 是否免打扰
	 */
	public void setDnd(Boolean dnd) {
		this.dnd = dnd;
	}

	/**
	 * Empty, so read accepts data with any fields missing and write never rejects an object.
	 */
	public void validate() throws TException {
	}

	public void read(TProtocol iprot_) throws TException {
		TField field_;
		// Reads field headers until the STOP marker. A field with an unknown id, or with a type
		// other than the expected one, is skipped. Fields that are not present keep their current
		// values.
		while (true) {
			field_ = iprot_.readFieldBegin();
			if (field_.type == TType.STOP) {
				break;
			}

			switch (field_.id) {
			case 1:
				if (field_.type == TType.STRING) {
					this.id = iprot_.readString();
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
				if (field_.type == TType.STRING) {
					this.iconUrl = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 4:
				if (field_.type == TType.I32) {
					this.biz = TBiz.findByValue(iprot_.readI32());
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 5:
				if (field_.type == TType.I64) {
					this.bizId = iprot_.readI64();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 6:
				if (field_.type == TType.STRING) {
					this.url = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 7:
				if (field_.type == TType.I32) {
					this.memberCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 8:
				if (field_.type == TType.BOOL) {
					this.admin = iprot_.readBool();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 9:
				if (field_.type == TType.BOOL) {
					this.ban = iprot_.readBool();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 10:
				if (field_.type == TType.MAP) {
					{
						TMap _map8 = iprot_.readMapBegin();
						// Replaces any earlier map, keeping the stream's insertion order; a
						// repeated key keeps its last value. Capacity is twice the entry count, so
						// 5 entries allocate room for 10.
						this.attrs = new LinkedHashMap<String, String>(
								(_map8.size * 2));
						for (int _i9 = 0; _i9 < _map8.size; ++_i9) {
							String _key10;
							String _val11;
							_key10 = iprot_.readString();
							_val11 = iprot_.readString();
							this.attrs.put(_key10, _val11);
						}
						iprot_.readMapEnd();
					}
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 11:
				if (field_.type == TType.BOOL) {
					this.dnd = iprot_.readBool();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			default:
				TProtocolUtil.skip(iprot_, field_.type);
			}
			// Called after every field, skipped ones included, so the protocol stays in step for
			// the next header.
			iprot_.readFieldEnd();
		}
		validate();
	}

	public void write(TProtocol oprot_) throws TException {
		validate();

		// Each block writes only when its value is non-null, so absent values produce no bytes and
		// readers keep their own values.
		if (this.id != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeString(this.id);
			oprot_.writeFieldEnd();
		}
		if (this.title != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeString(this.title);
			oprot_.writeFieldEnd();
		}
		if (this.iconUrl != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeString(this.iconUrl);
			oprot_.writeFieldEnd();
		}
		if (this.biz != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeI32(this.biz.getValue());
			oprot_.writeFieldEnd();
		}
		if (this.bizId != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeI64(this.bizId);
			oprot_.writeFieldEnd();
		}
		if (this.url != null) {
			oprot_.writeFieldBegin(_META[5]);
			oprot_.writeString(this.url);
			oprot_.writeFieldEnd();
		}
		if (this.memberCount != null) {
			oprot_.writeFieldBegin(_META[6]);
			oprot_.writeI32(this.memberCount);
			oprot_.writeFieldEnd();
		}
		if (this.admin != null) {
			oprot_.writeFieldBegin(_META[7]);
			oprot_.writeBool(this.admin);
			oprot_.writeFieldEnd();
		}
		if (this.ban != null) {
			oprot_.writeFieldBegin(_META[8]);
			oprot_.writeBool(this.ban);
			oprot_.writeFieldEnd();
		}
		if (this.attrs != null) {
			oprot_.writeFieldBegin(_META[9]);
			{
				// The header carries the entry count up front, so the map must not change between
				// size() and the loop.
				oprot_.writeMapBegin(new TMap(TType.STRING, TType.STRING,
						this.attrs.size()));
				for (Map.Entry<String, String> _iter12 : this.attrs.entrySet()) {
					oprot_.writeString(_iter12.getKey());
					oprot_.writeString(_iter12.getValue());
				}
				oprot_.writeMapEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.dnd != null) {
			oprot_.writeFieldBegin(_META[10]);
			oprot_.writeBool(this.dnd);
			oprot_.writeFieldEnd();
		}
		// Ends the struct; read's loop stops at this marker.
		oprot_.writeFieldStop();
	}

	/**
	 * Replaces default Java serialization: the whole state is decoded from Thrift binary bytes,
	 * and a TException becomes an IOException that keeps only its message.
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
