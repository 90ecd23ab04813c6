/*
 * Holds a set of optional search criteria and converts them to and from Thrift's field-tagged
 * encoding. Each member is a boxed value or a list, and null means "not set". write emits only the
 * non-null members, each under the fixed field id listed in _META. read fills members from
 * whatever ids arrive until a STOP marker. The two enum-like members travel as 32-bit codes and
 * are mapped back to constants on read, and Java serialization goes through the same read/write
 * pair using the binary protocol.
 */
package com.belnevia.msc.openapi.employer;

import com.belnevia.msc.openapi.type.TGender;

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

/**
 * Implements the TBase contract directly with no explicit constructor, so a new instance starts
 * with every member null and encodes as an empty struct holding only the stop marker.
 */
public class TTalentQuery implements TBase {
	/**
	 * Fixed version id for Java serialization; readObject and writeObject below replace the
	 * default field-by-field form with the Thrift bytes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every member below is nullable; null means the criterion is absent, and write leaves that
	 * field id out of the output entirely.
	 */
	private List<Long> days;
	private List<TGender> genders;
	private List<Long> catIds;
	private Integer domain;
	private String school;

	private String name;

	private Integer credit;

	/**
	 * 工单次数
	 */
	private Integer dutyCount;

	private Integer dutyPercent;

	private Integer orderCount;

	/**
	 * 宝贝条件过滤
	 */
	private List<Integer> bbCatIds;

	/**
	 * 快捷搜索筛选
	 */
	private TTalentQueryOption option;

	private Integer fullCtlClearingCount;

	private List<String> mtags;

	/**
	 * The only scalar member carried as a 64-bit integer, under field id 15.
	 */
	private Long activeAt;

	/**
	 * 专长-经验
	 */
	private String experience;

	/**
	 * 专长-优秀
	 */
	private Boolean excellent;

	private Integer fullCtlCount;

	private Integer notCount;

	private String mobile;

	private Boolean bbexcellent;

	/**
	 * 专长-身体健康
	 */
	private Boolean health;

	/**
	 * 入学年份
	 */
	private Integer enterYear;

	/**
	 * 订单ID
	 */
	private List<Long> orderPtIds;

	/**
	 * 鸽子数
	 */
	private Integer doveCount;

	/**
	 * 无工作经验
	 */
	private Boolean noWorking;

	/**
	 * 信得过
	 */
	private Boolean trust;

	/**
	 * 信誉度积分排行
	 */
	private Integer creditRank;

	/**
	 * Field headers used by write, indexed by position: entry i carries field id i+1, so _META[11]
	 * is the I32 header for id 12 (option) and _META[27] is the one for id 28 (creditRank). The
	 * wire types here must match the type checks in read, or the reading side skips the field as
	 * mismatched. New members must be appended with the next id so existing indices stay valid.
	 */
	public static TField[] _META = new TField[] {
			new TField(TType.LIST, (short) 1),
			new TField(TType.LIST, (short) 2),
			new TField(TType.LIST, (short) 3),
			new TField(TType.I32, (short) 4),
			new TField(TType.STRING, (short) 5),
			new TField(TType.STRING, (short) 6),
			new TField(TType.I32, (short) 7),
			new TField(TType.I32, (short) 8),
			new TField(TType.I32, (short) 9),
			new TField(TType.I32, (short) 10),
			new TField(TType.LIST, (short) 11),
			new TField(TType.I32, (short) 12),
			new TField(TType.I32, (short) 13),
			new TField(TType.LIST, (short) 14),
			new TField(TType.I64, (short) 15),
			new TField(TType.STRING, (short) 16),
			new TField(TType.BOOL, (short) 17),
			new TField(TType.I32, (short) 18),
			new TField(TType.I32, (short) 19),
			new TField(TType.STRING, (short) 20),
			new TField(TType.BOOL, (short) 21),
			new TField(TType.BOOL, (short) 22),

			new TField(TType.I32, (short) 23),

			new TField(TType.LIST, (short) 24),
			new TField(TType.I32, (short) 25),
			new TField(TType.BOOL, (short) 26),
			new TField(TType.BOOL, (short) 27),
			new TField(TType.I32, (short) 28), };

	/**
	 * Returns the stored list itself, so changes made through it alter what write sends; null when
	 * field 1 was never set or did not appear in decoded input.
	 */
	public List<Long> getDays() {
		return this.days;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes to that list are what
	 * write will send.
	 */
	public void setDays(List<Long> days) {
		this.days = days;
	}

	public List<TGender> getGenders() {
		return this.genders;
	}

	public void setGenders(List<TGender> genders) {
		this.genders = genders;
	}

	public List<Long> getCatIds() {
		return this.catIds;
	}

	public void setCatIds(List<Long> catIds) {
		this.catIds = catIds;
	}

	public Integer getDomain() {
		return this.domain;
	}

	public void setDomain(Integer domain) {
		this.domain = domain;
	}

	public String getSchool() {
		return this.school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getCredit() {
		return this.credit;
	}

	public void setCredit(Integer credit) {
		this.credit = credit;
	}

	public Integer getDutyCount() {
		return this.dutyCount;
	}

	public void setDutyCount(Integer dutyCount) {
		this.dutyCount = dutyCount;
	}

	public Integer getDutyPercent() {
		return this.dutyPercent;
	}

	public void setDutyPercent(Integer dutyPercent) {
		this.dutyPercent = dutyPercent;
	}

	public Integer getOrderCount() {
		return this.orderCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public List<Integer> getBbCatIds() {
		return this.bbCatIds;
	}

	public void setBbCatIds(List<Integer> bbCatIds) {
		this.bbCatIds = bbCatIds;
	}

	/**
	 * Null either when unset or when read received a code outside 0 to 2; the two cases cannot be
	 * told apart here.
	 */
	public TTalentQueryOption getOption() {
		return this.option;
	}

	public void setOption(TTalentQueryOption option) {
		this.option = option;
	}

	public Integer getFullCtlClearingCount() {
		return this.fullCtlClearingCount;
	}

	public void setFullCtlClearingCount(Integer fullCtlClearingCount) {
		this.fullCtlClearingCount = fullCtlClearingCount;
	}

	public List<String> getMtags() {
		return this.mtags;
	}

	public void setMtags(List<String> mtags) {
		this.mtags = mtags;
	}

	public Long getActiveAt() {
		return this.activeAt;
	}

	public void setActiveAt(Long activeAt) {
		this.activeAt = activeAt;
	}

	public String getExperience() {
		return this.experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	/**
	 * Returns the boxed value, which is null when the criterion was never set or was absent from
	 * decoded input; unboxing it straight into a boolean would then throw.
	 */
	public Boolean isExcellent() {
		return this.excellent;
	}

	public void setExcellent(Boolean excellent) {
		this.excellent = excellent;
	}

	public Integer getFullCtlCount() {
		return this.fullCtlCount;
	}

	public void setFullCtlCount(Integer fullCtlCount) {
		this.fullCtlCount = fullCtlCount;
	}

	public Integer getNotCount() {
		return this.notCount;
	}

	public void setNotCount(Integer notCount) {
		this.notCount = notCount;
	}

	public String getMobile() {
		return this.mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Boolean isBbexcellent() {
		return this.bbexcellent;
	}

	public void setBbexcellent(Boolean bbexcellent) {
		this.bbexcellent = bbexcellent;
	}

	public Boolean isHealth() {
		return this.health;
	}

	public void setHealth(Boolean health) {
		this.health = health;
	}

	public Integer getEnterYear() {
		return this.enterYear;
	}

	public void setEnterYear(Integer enterYear) {
		this.enterYear = enterYear;
	}

	public List<Long> getOrderPtIds() {
		return this.orderPtIds;
	}

	public void setOrderPtIds(List<Long> orderPtIds) {
		this.orderPtIds = orderPtIds;
	}

	public Integer getDoveCount() {
		return this.doveCount;
	}

	public void setDoveCount(Integer doveCount) {
		this.doveCount = doveCount;
	}

	public Boolean isNoWorking() {
		return this.noWorking;
	}

	public void setNoWorking(Boolean noWorking) {
		this.noWorking = noWorking;
	}

	public Boolean isTrust() {
		return this.trust;
	}

	public void setTrust(Boolean trust) {
		this.trust = trust;
	}

	public Integer getCreditRank() {
		return this.creditRank;
	}

	public void setCreditRank(Integer creditRank) {
		this.creditRank = creditRank;
	}

	/**
	 * Has an empty body, so read and write accept any combination of set and unset members and
	 * never throw from here.
	 */
	public void validate() throws TException {

	}

	/**
	 * Accepts fields in whatever order the sender wrote them; members whose ids never appear are
	 * left untouched rather than reset, so reading into a reused instance keeps values from
	 * before.
	 */
	@Override
	public void read(TProtocol iprot_) throws TException {
		TField field_;
		// Each pass consumes one field header; the loop ends only on the STOP marker that write
		// emits last.
		while (true) {
			field_ = iprot_.readFieldBegin();
			if (field_.type == TType.STOP) {
				break;
			}
			// Dispatches on the numeric field id; each case accepts the value only if the wire
			// type matches the one in _META, otherwise it skips the value so the stream stays
			// aligned for the next header.
			switch (field_.id) {
			case 1:
				if (field_.type == TType.LIST) {
					{
						TList _list25 = iprot_.readListBegin();
						// Replaces any previous list with a fresh one sized from the header; a
						// header of size 3 leads to exactly three readI64 calls before
						// readListEnd.
						this.days = new ArrayList<Long>(_list25.size);
						for (int _i26 = 0; _i26 < _list25.size; _i26++) {
							Long _elem27;
							_elem27 = iprot_.readI64();
							this.days.add(_elem27);
						}
						iprot_.readListEnd();
					}
				} else {
					// Consumes the whole value of the unexpected type, nested contents included,
					// so the next readFieldBegin starts at a real header.
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.LIST) {
					{
						TList _list28 = iprot_.readListBegin();
						// Capacity comes from the header count, though the final list can hold
						// fewer entries once unknown codes are dropped below.
						this.genders = new ArrayList<TGender>(_list28.size);
						for (int _i29 = 0; _i29 < _list28.size; _i29++) {
							TGender _elem30;
							// Genders travel as 32-bit codes and are mapped back through
							// TGender.findByValue.
							int ret = iprot_.readI32();
							_elem30 = TGender.findByValue(ret);
							// Codes with no matching constant are dropped, so the list can end up
							// shorter than the header size: a header of 3 with one unknown code
							// yields 2 entries.
							if (_elem30 != null) {
								this.genders.add(_elem30);
							}
						}
						iprot_.readListEnd();
					}
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == TType.LIST) {
					{
						TList _list31 = iprot_.readListBegin();
						this.catIds = new ArrayList<Long>(_list31.size);
						for (int _i32 = 0; _i32 < _list31.size; _i32++) {
							Long _elem33;
							_elem33 = iprot_.readI64();
							this.catIds.add(_elem33);
						}
						iprot_.readListEnd();
					}
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 4:
				// Scalar cases store the boxed value, so a field present on the wire becomes
				// non-null even when its value is 0 or false.
				if (field_.type == TType.I32) {
					this.domain = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 5:
				if (field_.type == TType.STRING) {
					this.school = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 6:
				if (field_.type == TType.STRING) {
					this.name = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 7:
				if (field_.type == TType.I32) {
					this.credit = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 8:
				if (field_.type == TType.I32) {
					this.dutyCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 9:
				if (field_.type == TType.I32) {
					this.dutyPercent = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 10:
				if (field_.type == TType.I32) {
					this.orderCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 11:
				if (field_.type == TType.LIST) {
					{
						TList _list34 = iprot_.readListBegin();
						this.bbCatIds = new ArrayList<Integer>(_list34.size);
						for (int _i35 = 0; _i35 < _list34.size; _i35++) {
							Integer _elem36;
							_elem36 = iprot_.readI32();
							this.bbCatIds.add(_elem36);
						}
						iprot_.readListEnd();
					}
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 12:
				if (field_.type == TType.I32) {
					// The code is mapped through TTalentQueryOption.findByValue, which returns
					// DEFAULT, WEEKLY_NEW or WEEKLY_ACTIVE for 0, 1 or 2 and null otherwise; a
					// code of 5 leaves option null, so a later write omits field 12.
					int ret = iprot_.readI32();
					this.option = TTalentQueryOption.findByValue(ret);
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 13:
				if (field_.type == TType.I32) {
					this.fullCtlClearingCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 14:
				if (field_.type == TType.LIST) {
					{
						TList _list37 = iprot_.readListBegin();
						this.mtags = new ArrayList<String>(_list37.size);
						for (int _i38 = 0; _i38 < _list37.size; _i38++) {
							String _elem39;
							_elem39 = iprot_.readString();
							this.mtags.add(_elem39);
						}
						iprot_.readListEnd();
					}
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 15:
				if (field_.type == TType.I64) {
					this.activeAt = iprot_.readI64();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 16:
				if (field_.type == TType.STRING) {
					this.experience = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 17:
				if (field_.type == TType.BOOL) {
					this.excellent = iprot_.readBool();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 18:
				if (field_.type == TType.I32) {
					this.fullCtlCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 19:
				if (field_.type == TType.I32) {
					this.notCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 20:
				if (field_.type == TType.STRING) {
					this.mobile = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 21:
				if (field_.type == TType.BOOL) {
					this.bbexcellent = iprot_.readBool();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 22:
				if (field_.type == TType.BOOL) {
					this.health = iprot_.readBool();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 23:
				if (field_.type == TType.I32) {
					this.enterYear = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 24:
				if (field_.type == TType.LIST) {
					{
						TList _list40 = iprot_.readListBegin();
						this.orderPtIds = new ArrayList<Long>(_list40.size);
						for (int _i41 = 0; _i41 < _list40.size; _i41++) {
							Long _elem42;
							_elem42 = iprot_.readI64();
							this.orderPtIds.add(_elem42);
						}
						iprot_.readListEnd();
					}
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 25:
				if (field_.type == TType.I32) {
					this.doveCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 26:
				if (field_.type == TType.BOOL) {
					this.noWorking = iprot_.readBool();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 27:
				if (field_.type == TType.BOOL) {
					this.trust = iprot_.readBool();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 28:
				if (field_.type == TType.I32) {
					this.creditRank = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			// Ids outside 1 to 28 are skipped, so input carrying extra fields still decodes; those
			// values are discarded and not kept for a later write.
			default:
				TProtocolUtil.skip(iprot_, field_.type);
				break;
			}
			// Closes each field per the protocol contract, including fields that were skipped.
			iprot_.readFieldEnd();
		}
		// Runs after all fields are in, so any check placed in validate sees the complete decoded
		// state.
		validate();
	}

	/**
	 * Writes members in ascending field id order, each guarded by a null check, then the stop
	 * marker; null members produce no bytes at all.
	 */
	@Override
	public void write(TProtocol oprot_) throws TException {
		// Runs before anything reaches the protocol, so a check placed in validate could reject a
		// query before any part of the struct is written.
		validate();

		// A non-null empty list is still written as a field with a zero-length list, while a null
		// list is omitted, so the reader can tell empty from absent.
		if (this.days != null) {
			oprot_.writeFieldBegin(_META[0]);
			{
				// The element count comes from size() at this moment, and each element is unboxed
				// to a long as it is written.
				oprot_.writeListBegin(new TList(TType.I64, this.days.size()));
				for (long _iter43 : this.days) {
					oprot_.writeI64(_iter43);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.genders != null) {
			oprot_.writeFieldBegin(_META[1]);
			{
				oprot_.writeListBegin(new TList(TType.I32, this.genders.size()));
				for (TGender _iter44 : this.genders) {
					// Sends each constant's integer code, the same code read maps back through
					// TGender.findByValue.
					oprot_.writeI32(_iter44.getValue());
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.catIds != null) {
			oprot_.writeFieldBegin(_META[2]);
			{
				oprot_.writeListBegin(new TList(TType.I64, this.catIds.size()));
				for (long _iter45 : this.catIds) {
					oprot_.writeI64(_iter45);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.domain != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeI32(this.domain);
			oprot_.writeFieldEnd();
		}
		if (this.school != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeString(this.school);
			oprot_.writeFieldEnd();
		}
		if (this.name != null) {
			oprot_.writeFieldBegin(_META[5]);
			oprot_.writeString(this.name);
			oprot_.writeFieldEnd();
		}
		if (this.credit != null) {
			oprot_.writeFieldBegin(_META[6]);
			oprot_.writeI32(this.credit);
			oprot_.writeFieldEnd();
		}
		if (this.dutyCount != null) {
			oprot_.writeFieldBegin(_META[7]);
			oprot_.writeI32(this.dutyCount);
			oprot_.writeFieldEnd();
		}
		if (this.dutyPercent != null) {
			oprot_.writeFieldBegin(_META[8]);
			oprot_.writeI32(this.dutyPercent);
			oprot_.writeFieldEnd();
		}
		if (this.orderCount != null) {
			oprot_.writeFieldBegin(_META[9]);
			oprot_.writeI32(this.orderCount);
			oprot_.writeFieldEnd();
		}
		if (this.bbCatIds != null) {
			oprot_.writeFieldBegin(_META[10]);
			{
				// Elements go out as I32 to match read's readI32 for id 11, unlike the other id
				// lists, which use I64.
				oprot_.writeListBegin(new TList(TType.I32, this.bbCatIds.size()));
				for (int _iter46 : this.bbCatIds) {
					oprot_.writeI32(_iter46);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.option != null) {
			oprot_.writeFieldBegin(_META[11]);
			// Sends the constant's code, 0 to 2, which read turns back into the same constant.
			oprot_.writeI32(this.option.getValue());
			oprot_.writeFieldEnd();
		}
		if (this.fullCtlClearingCount != null) {
			oprot_.writeFieldBegin(_META[12]);
			oprot_.writeI32(this.fullCtlClearingCount);
			oprot_.writeFieldEnd();
		}
		if (this.mtags != null) {
			oprot_.writeFieldBegin(_META[13]);
			{
				oprot_.writeListBegin(new TList(TType.STRING, this.mtags
						.size()));
				for (String _iter47 : this.mtags) {
					oprot_.writeString(_iter47);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.activeAt != null) {
			oprot_.writeFieldBegin(_META[14]);
			oprot_.writeI64(this.activeAt);
			oprot_.writeFieldEnd();
		}
		if (this.experience != null) {
			oprot_.writeFieldBegin(_META[15]);
			oprot_.writeString(this.experience);
			oprot_.writeFieldEnd();
		}
		if (this.excellent != null) {
			oprot_.writeFieldBegin(_META[16]);
			oprot_.writeBool(this.excellent);
			oprot_.writeFieldEnd();
		}
		if (this.fullCtlCount != null) {
			oprot_.writeFieldBegin(_META[17]);
			oprot_.writeI32(this.fullCtlCount);
			oprot_.writeFieldEnd();
		}
		if (this.notCount != null) {
			oprot_.writeFieldBegin(_META[18]);
			oprot_.writeI32(this.notCount);
			oprot_.writeFieldEnd();
		}
		if (this.mobile != null) {
			oprot_.writeFieldBegin(_META[19]);
			oprot_.writeString(this.mobile);
			oprot_.writeFieldEnd();
		}
		if (this.bbexcellent != null) {
			oprot_.writeFieldBegin(_META[20]);
			oprot_.writeBool(this.bbexcellent);
			oprot_.writeFieldEnd();
		}
		if (this.health != null) {
			oprot_.writeFieldBegin(_META[21]);
			oprot_.writeBool(this.health);
			oprot_.writeFieldEnd();
		}

		// Field ids 23 to 28 follow the same null-guarded pattern, using _META[22] through
		// _META[27].
		if (this.enterYear != null) {
			oprot_.writeFieldBegin(_META[22]);
			oprot_.writeI32(this.enterYear);
			oprot_.writeFieldEnd();
		}

		if (this.orderPtIds != null) {
			oprot_.writeFieldBegin(_META[23]);
			{
				oprot_.writeListBegin(new TList(TType.I64,
						this.orderPtIds.size()));
				for (long _iter48 : this.orderPtIds) {
					oprot_.writeI64(_iter48);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.doveCount != null) {
			oprot_.writeFieldBegin(_META[24]);
			oprot_.writeI32(this.doveCount);
			oprot_.writeFieldEnd();
		}

		if (this.noWorking != null) {
			oprot_.writeFieldBegin(_META[25]);
			oprot_.writeBool(this.noWorking);
			oprot_.writeFieldEnd();
		}

		if (this.trust != null) {
			oprot_.writeFieldBegin(_META[26]);
			oprot_.writeBool(this.trust);
			oprot_.writeFieldEnd();
		}

		if (this.creditRank != null) {
			oprot_.writeFieldBegin(_META[27]);
			oprot_.writeI32(this.creditRank);
			oprot_.writeFieldEnd();
		}
		// Marks the end of the struct; read's loop depends on it to stop instead of treating the
		// following bytes as another field header.
		oprot_.writeFieldStop();
	}

	/**
	 * Java deserialization hook: decodes the stream contents with the binary protocol into this
	 * instance instead of restoring fields the default way.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		try {
			// The transport wraps the object stream directly, so the Thrift bytes are read from
			// the same position where writeObject put them.
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			// Only the message of the TException is kept; its stack trace and cause are not
			// attached to the IOException.
			throw new IOException(te.getMessage());
		}
	}

	/**
	 * Java serialization hook: the object stream receives only the binary Thrift encoding that
	 * write produces, since the default field writing is never invoked.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}
}
