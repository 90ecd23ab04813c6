/*
 * Holds one talent record and moves it to and from a Thrift protocol: a user, part-time
 * categories, a rating, a mobile number, duty figures, free times, skill and experience items,
 * titles, a status and a ban flag. read walks the incoming field stream by id and fills each
 * field, handing nested TUser, TFreeTime and TTalentItem values to their own read. write emits
 * each non-null field in id order, using the descriptors in _META, and then a stop marker. Java
 * serialization goes through the same read and write over a binary protocol, so both paths share
 * one wire layout.
 */
package com.belnevia.msc.openapi.employer;

import com.belnevia.msc.openapi.parttime.TFreeTime;
import com.belnevia.msc.openapi.type.TUser;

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
 * <p>
 * 人才
 */

public class TTalent implements TBase {
	private static final long serialVersionUID = 1L;
	/**
	 * Descriptors for field ids 1 to 13 in order, so _META[i] carries id i+1 and the wire type
	 * that write announces; read checks the same ids and types, so reordering these entries or
	 * changing a type breaks compatibility with peers.
	 */
	public static TField[] _META = new TField[] {
			new TField(TType.STRUCT, 1), new TField(TType.LIST, 2),
			new TField(TType.I32, 3), new TField(TType.STRING, 4),
			new TField(TType.I32, 5), new TField(TType.I32, 6),
			new TField(TType.LIST, 7), new TField(TType.STRING, 8),
			new TField(TType.LIST, 9), new TField(TType.LIST, 10),
			new TField(TType.STRING, 11), new TField(TType.I32, 12),
			new TField(TType.BOOL, 13) };

	private TUser user;

	/**
	 * Field id 2, sent as a Thrift list whose elements are all strings.
	 */
	private List<String> ptCats;

  public TUser getUser() {
    return user;
  }

  public void setUser(TUser user) {
    this.user = user;
  }

  public List<String> getPtCats() {
    return ptCats;
  }

  public void setPtCats(List<String> ptCats) {
    this.ptCats = ptCats;
  }

  public Integer getRate() {
    return rate;
  }

  public void setRate(Integer rate) {
    this.rate = rate;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public Integer getDutyPercent() {
    return dutyPercent;
  }

  public void setDutyPercent(Integer dutyPercent) {
    this.dutyPercent = dutyPercent;
  }

  public Integer getDutyDays() {
    return dutyDays;
  }

  public void setDutyDays(Integer dutyDays) {
    this.dutyDays = dutyDays;
  }

  public List<TFreeTime> getFreeTimes() {
    return freeTimes;
  }

  public void setFreeTimes(List<TFreeTime> freeTimes) {
    this.freeTimes = freeTimes;
  }

  public String getDutyPercentTitle() {
    return dutyPercentTitle;
  }

  public void setDutyPercentTitle(String dutyPercentTitle) {
    this.dutyPercentTitle = dutyPercentTitle;
  }

  public List<TTalentItem> getGoodAt() {
    return goodAt;
  }

  public void setGoodAt(List<TTalentItem> goodAt) {
    this.goodAt = goodAt;
  }

  public List<TTalentItem> getExperience() {
    return experience;
  }

  public void setExperience(List<TTalentItem> experience) {
    this.experience = experience;
  }

  public String getDisplayTitle() {
    return displayTitle;
  }

  public void setDisplayTitle(String displayTitle) {
    this.displayTitle = displayTitle;
  }

  public Integer getType() {
    return type;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  /**
   * Boolean getter named isIsBan rather than getIsBan; it returns null when field 13 was never set
   * or read.
   */
  public Boolean isIsBan() {
    return isBan;
  }

  public void setIsBan(Boolean isBan) {
    this.isBan = isBan;
  }

  /**
	 * <p>
	 * 点评评分
	 */
	private Integer rate;

	/**
	 * <p>
	 * 用户电话
	 */
	private String mobile;

	/**
	 * <p>
	 * 职责比例范围
	 */
	private Integer dutyPercent;

	/**
	 * <p>
	 * 职责上岗时长
	 */
	private Integer dutyDays;

	/**
	 * <p>
	 * 自由可支配时间
	 */
	private List<TFreeTime> freeTimes;

	private String dutyPercentTitle;

	/**
	 * Field ids 9 and 10 share the TTalentItem element type, and each item is read and written
	 * through TTalentItem's own methods.
	 */
	private List<TTalentItem> goodAt;

	private List<TTalentItem> experience;

	private String displayTitle;

	/**
	 * <p>
	 * 在职状态
	 */
	private Integer type;

	/**
	 * <p>
	 * 是否被劝退
	 */
	private Boolean isBan;

	/**
	 * Runs at the end of read and the start of write but has an empty body, so no field is
	 * required and an all-null object writes just a stop marker.
	 */
	public void validate() throws TException {
		// check for required fields
	}

	/**
	 * Reads fields until a STOP marker, matching each one by id; fields absent from the stream
	 * keep whatever value this instance already held, because nothing is cleared first.
	 */
	public void read(TProtocol iprot) throws TException {
		while (true) {
			TField field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			// A known id that arrives with an unexpected wire type is skipped rather than
			// rejected, leaving that field unchanged.
			switch (field.id) {
			case 1:
				if (field.type == TType.STRUCT) {
					user = new TUser();
					user.read(iprot);
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == TType.LIST) {
					{
						// The list header gives the element count, which sizes the new ArrayList
						// and bounds the loop; any earlier ptCats list is replaced outright.
						TList _list5 = iprot.readListBegin();
						ptCats = new ArrayList<String>(_list5.size);
						for (int _i6 = 0; _i6 < _list5.size; _i6++) {
							String _elem7;
							_elem7 = iprot.readString();
							ptCats.add(_elem7);
						}
						iprot.readListEnd();
					}
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3:
				if (field.type == TType.I32) {
					rate = iprot.readI32();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 4:
				if (field.type == TType.STRING) {
					mobile = iprot.readString();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 5:
				if (field.type == TType.I32) {
					dutyPercent = iprot.readI32();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 6:
				if (field.type == TType.I32) {
					dutyDays = iprot.readI32();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 7:
				if (field.type == TType.LIST) {
					{
						TList _list8 = iprot.readListBegin();
						// Each TFreeTime consumes its own nested fields and stop marker from the
						// same protocol before the next element is read.
						freeTimes = new ArrayList<TFreeTime>(_list8.size);
						for (int _i9 = 0; _i9 < _list8.size; _i9++) {
							TFreeTime _elem10;
							_elem10 = new TFreeTime();
							_elem10.read(iprot);
							freeTimes.add(_elem10);
						}
						iprot.readListEnd();
					}
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 8:
				if (field.type == TType.STRING) {
					dutyPercentTitle = iprot.readString();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 9:
				if (field.type == TType.LIST) {
					{
						TList _list11 = iprot.readListBegin();
						goodAt = new ArrayList<TTalentItem>(_list11.size);
						for (int _i12 = 0; _i12 < _list11.size; _i12++) {
							TTalentItem _elem13;
							_elem13 = new TTalentItem();
							_elem13.read(iprot);
							goodAt.add(_elem13);
						}
						iprot.readListEnd();
					}
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 10:
				if (field.type == TType.LIST) {
					{
						TList _list14 = iprot.readListBegin();
						experience = new ArrayList<TTalentItem>(_list14.size);
						for (int _i15 = 0; _i15 < _list14.size; _i15++) {
							TTalentItem _elem16;
							_elem16 = new TTalentItem();
							_elem16.read(iprot);
							experience.add(_elem16);
						}
						iprot.readListEnd();
					}
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 11:
				if (field.type == TType.STRING) {
					displayTitle = iprot.readString();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 12:
				if (field.type == TType.I32) {
					type = iprot.readI32();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 13:
				if (field.type == TType.BOOL) {
					isBan = iprot.readBool();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			// Unknown ids are skipped whole, so a peer that sends extra fields does not break
			// decoding.
			default:
        TProtocolUtil.skip(iprot, field.type);
			}
			// Every field is closed here, skipped ones included, before the next field header is
			// read.
			iprot.readFieldEnd();
		}
		validate();
	}

	/**
	 * Writes only non-null fields, in id order, so null means the field is absent on the wire; for
	 * example, an object with only rate set to 5 produces field 3 as I32 5 followed by the stop
	 * marker.
	 */
	public void write(TProtocol oprot) throws TException {
		validate();

		if (user != null) {
			oprot.writeFieldBegin(_META[0]);
			user.write(oprot);
			oprot.writeFieldEnd();
		}
		if (ptCats != null) {
			oprot.writeFieldBegin(_META[1]);
			{
				// The count written in this header must match the number of elements that follow,
				// so ptCats must not change while it is being written.
				oprot.writeListBegin(new TList(TType.STRING, ptCats.size()));
				for (String _iter17 : ptCats) {
					oprot.writeString(_iter17);
				}
				oprot.writeListEnd();
			}
			oprot.writeFieldEnd();
		}
		if (rate != null) {
			oprot.writeFieldBegin(_META[2]);
			// The Integer is unboxed here, and the null check above is what keeps this line from
			// throwing.
			oprot.writeI32(rate);
			oprot.writeFieldEnd();
		}
		if (mobile != null) {
			oprot.writeFieldBegin(_META[3]);
			oprot.writeString(mobile);
			oprot.writeFieldEnd();
		}
		if (dutyPercent != null) {
			oprot.writeFieldBegin(_META[4]);
			oprot.writeI32(dutyPercent);
			oprot.writeFieldEnd();
		}
		if (dutyDays != null) {
			oprot.writeFieldBegin(_META[5]);
			oprot.writeI32(dutyDays);
			oprot.writeFieldEnd();
		}
		if (freeTimes != null) {
			oprot.writeFieldBegin(_META[6]);
			{
				oprot.writeListBegin(new TList(TType.STRUCT, freeTimes.size()));
				for (TFreeTime _iter18 : freeTimes) {
					_iter18.write(oprot);
				}
				oprot.writeListEnd();
			}
			oprot.writeFieldEnd();
		}
		if (dutyPercentTitle != null) {
			oprot.writeFieldBegin(_META[7]);
			oprot.writeString(dutyPercentTitle);
			oprot.writeFieldEnd();
		}
		if (goodAt != null) {
			oprot.writeFieldBegin(_META[8]);
			{
				oprot.writeListBegin(new TList(TType.STRUCT, goodAt.size()));
				for (TTalentItem _iter19 : goodAt) {
					_iter19.write(oprot);
				}
				oprot.writeListEnd();
			}
			oprot.writeFieldEnd();
		}
		if (experience != null) {
			oprot.writeFieldBegin(_META[9]);
			{
				oprot.writeListBegin(new TList(TType.STRUCT, experience.size()));
				for (TTalentItem _iter20 : experience) {
					_iter20.write(oprot);
				}
				oprot.writeListEnd();
			}
			oprot.writeFieldEnd();
		}
		if (displayTitle != null) {
			oprot.writeFieldBegin(_META[10]);
			oprot.writeString(displayTitle);
			oprot.writeFieldEnd();
		}
		if (type != null) {
			oprot.writeFieldBegin(_META[11]);
			oprot.writeI32(type);
			oprot.writeFieldEnd();
		}
		if (isBan != null) {
			oprot.writeFieldBegin(_META[12]);
			oprot.writeBool(isBan);
			oprot.writeFieldEnd();
		}
		// The stop marker ends the struct; read on the receiving side loops until it sees this
		// marker.
		oprot.writeFieldStop();
	}

	/**
	 * Java deserialization reads the state through a binary Thrift protocol over the object stream
	 * instead of default field serialization; a TException becomes an IOException that carries
	 * only its message.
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
	 * Mirrors readObject by serializing through write over the binary protocol, so the Java stream
	 * holds the same bytes a Thrift peer would receive.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TBinaryProtocol(
					new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

}
