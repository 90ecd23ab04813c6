/*
 * Carries a report made of a title, a list of TPtDailyStat entries, an id, read and join counts, a
 * ratio with its own title, and a list of TTriple values, and converts it to and from a Thrift
 * protocol stream. write emits each non-null field in ascending id order, and read dispatches on
 * field id. Both directions hand list elements to TPtDailyStat and TTriple for their own encoding.
 * Java serialization reuses the same encoding through the binary protocol.
 */
package com.belnevia.msc.openapi.parttime;

import com.belnevia.msc.openapi.type.TTriple;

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

public class TPtDailyReport implements TBase{

	private static final long serialVersionUID = 1L;
	/**
	 * Eight write-side headers indexed by id minus one, so _META[7] describes field 8. Adding a
	 * field means appending an entry here, adding a case in read and adding a block in write.
	 */
	public static TField[] _META = new TField[] { new TField((byte) (11), (short)1), new TField((byte) (15), (short)2), new TField((byte) (10), (short)3), new TField((byte) (8), (short)4), new TField((byte) (8), (short)5), new TField((byte) (8), (short)6), new TField((byte) (11), (short)7), new TField((byte) (15), (short)8)};

	private String title;
	/**
	 * Unlike the items list in TParttimePage, both lists here start null, so a fresh report writes
	 * neither list field.
	 */
	private List<TPtDailyStat> stats;
	private Long ptId;
	private Integer readCount;
	private Integer joinCount;
	/**
	 * The ratio is stored and transmitted as given. Nothing here derives it from readCount or
	 * joinCount.
	 */
	private Integer ratio;
	private String ratioTitle;
	private List<TTriple> stars;

	public TPtDailyReport() {
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<TPtDailyStat> getStats() {
		return this.stats;
	}

	public void setStats(List<TPtDailyStat> stats) {
		this.stats = stats;
	}

	public Long getPtId() {
		return this.ptId;
	}

	public void setPtId(Long ptId) {
		this.ptId = ptId;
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

	public Integer getRatio() {
		return this.ratio;
	}
	
	public void setRatio(Integer ratio) {
		this.ratio = ratio;
	}
	
	public String getRatioTitle() {
		return this.ratioTitle;
	}

	public void setRatioTitle(String ratioTitle) {
		this.ratioTitle = ratioTitle;
	}
	
	public List<TTriple> getStars() {
		return this.stars;
	}

	public void setStars(List<TTriple> stars) {
		this.stars = stars;
	}
	
	public void validate() throws TException {
	}

	/**
	 * Values not present in the stream are left as they were, so reading into a reused instance
	 * can combine old and new data. Unknown or mistyped fields are skipped.
	 */
	public void read(TProtocol iprot_) throws TException {
		while (true) {
			TField field_ = iprot_.readFieldBegin();
			if (field_.type == TType.STOP)
				break;
			switch (field_.id) {
			case 1:
				if (field_.type == TType.STRING) {
					this.title = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.LIST) {
					TList _list82 = iprot_.readListBegin();
					// A new list presized to the declared count replaces any previous stats. Each
					// TPtDailyStat reads its own struct in order.
					this.stats = new ArrayList<TPtDailyStat>(_list82.size);
					for (int _i83 = 0; _i83 < _list82.size; ++_i83) {
						TPtDailyStat _elem84;
						_elem84 = new TPtDailyStat();
						_elem84.read(iprot_);
						this.stats.add(_elem84);
					}
					iprot_.readListEnd();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == TType.I64) {
					this.ptId = iprot_.readI64();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 4:
				if (field_.type == TType.I32) {
					this.readCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 5:
				if (field_.type == TType.I32) {
					this.joinCount = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 6:
				if (field_.type == TType.I32) {
					this.ratio = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 7:
				if (field_.type == TType.STRING) {
					this.ratioTitle = iprot_.readString();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 8:
				if (field_.type == TType.LIST) {
					TList _list85 = iprot_.readListBegin();
					// Follows the same pattern for stars, handing each element to TTriple.read.
					this.stars = new ArrayList<TTriple>(_list85.size);
					for (int _i86 = 0; _i86 < _list85.size; ++_i86) {
						TTriple _elem87;
						_elem87 = new TTriple();
						_elem87.read(iprot_);
						this.stars.add(_elem87);
					}
					iprot_.readListEnd();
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
	 * validate runs first, so any check added there can stop output before any field is written.
	 */
	public void write(TProtocol oprot_) throws TException {
		validate();

		if (this.title != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeString(this.title);
			oprot_.writeFieldEnd();
		}
		// The element count goes out before the elements. An empty list therefore still produces a
		// field with zero entries, while a null list produces no field.
		if (this.stats != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeListBegin(new TList((byte) (12),
					this.stats.size()));
			for (TPtDailyStat _iter88 : this.stats) {
				_iter88.write(oprot_);
			}
			oprot_.writeListEnd();
			oprot_.writeFieldEnd();
		}
		if (this.ptId != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeI64(this.ptId);
			oprot_.writeFieldEnd();
		}
		if (this.readCount != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeI32(this.readCount);
			oprot_.writeFieldEnd();
		}
		if (this.joinCount != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeI32(this.joinCount);
			oprot_.writeFieldEnd();
		}
		if (this.ratio != null) {
			oprot_.writeFieldBegin(_META[5]);
			oprot_.writeI32(this.ratio);
			oprot_.writeFieldEnd();
		}
		if (this.ratioTitle != null) {
			oprot_.writeFieldBegin(_META[6]);
			oprot_.writeString(this.ratioTitle);
			oprot_.writeFieldEnd();
		}
		// Each TTriple writes its own struct. The element type byte written ahead of the count
		// must match what TTriple.read expects on the reading side.
		if (this.stars != null) {
			oprot_.writeFieldBegin(_META[7]);
			oprot_.writeListBegin(new TList((byte) (12),
					this.stars.size()));
			for (TTriple _iter89 : this.stars) {
				_iter89.write(oprot_);
			}
			oprot_.writeListEnd();
			oprot_.writeFieldEnd();
		}
		// The stop marker closes the struct so that the reader's loop ends here.
		oprot_.writeFieldStop();
	}

	/**
	 * Serialization hook that stores the Thrift binary form. A TException is rethrown as an
	 * IOException with only its message.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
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
