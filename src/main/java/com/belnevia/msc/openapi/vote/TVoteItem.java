/*
 * Describes one selectable vote item: its id, title, whether the caller chose it, its vote count
 * and percentage, and an optional image file. read decodes tagged Thrift fields until the stop
 * marker and passes the nested image to TFile. write emits the non-null fields in id order before
 * a stop marker. writeObject and readObject reuse this pair, so items nested in TVote and items
 * serialized alone share one encoding.
 */
package com.belnevia.msc.openapi.vote;

import com.belnevia.msc.openapi.type.TFile;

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

public class TVoteItem implements TBase {
    private static final long serialVersionUID = 1L;
	/**
	 * Type and id pairs for ids 1 to 6 in write order. Id 2 uses string type 11. Ids 4 and 5 both
	 * use I32 type 8, so they share a type and differ only by id.
	 */
	public static TField[] _META = new TField[]{
		new TField((byte)10, (short)1),
		new TField((byte)11, (short)2),
		new TField((byte)2, (short)3),
		new TField((byte)8, (short)4),
		new TField((byte)8, (short)5),
		new TField((byte)12, (short)6)
	};

	/**
	 * 投票项ID 
	 *
	*/
	private Long id;

	/**
	 * 标题
	 *
	*/
	private String title;

	/**
	 * 是否已按
	 *
	*/
	private Boolean voted;

	/**
	 * 投票数
	 *
	*/
	private Integer voteCount;

	/**
	 * 投票百分比
	 *
	*/
	private Integer votePercent;

	/**
	 * 图片
	 *
	*/
	private TFile thumb;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Boolean isVoted() {
		return this.voted;
	}

	public void setVoted(Boolean voted) {
		this.voted = voted;
	}

	public Integer getVoteCount() {
		return this.voteCount;
	}

	public void setVoteCount(Integer voteCount) {
		this.voteCount = voteCount;
	}

	public Integer getVotePercent() {
		return this.votePercent;
	}

	public void setVotePercent(Integer votePercent) {
		this.votePercent = votePercent;
	}

	public TFile getThumb() {
		return this.thumb;
	}

	public void setThumb(TFile thumb) {
		this.thumb = thumb;
	}

	
	public void validate() throws TException {
	}

	/**
	 * Every field starts as null, so a field missing from the stream stays null rather than
	 * becoming zero. Callers must check before unboxing voteCount or votePercent.
	 */
	public void read(TProtocol iprot_) throws TException {
		while (true) {
			TField field_ = iprot_.readFieldBegin();
			if (field_.type == 0) {
				break;
			}
			switch (field_.id) {
				
				case 1: // id
					if (field_.type == 10) {
						this.id = iprot_.readI64();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 2: // title
					if (field_.type == 11) {
						this.title = iprot_.readString();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 3: // voted
					if (field_.type == 2) {
						this.voted = iprot_.readBool();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 4: // voteCount
					if (field_.type == 8) {
						this.voteCount = iprot_.readI32();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 5: // votePercent
					if (field_.type == 8) {
						this.votePercent = iprot_.readI32();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 6: // thumb
					if (field_.type == 12) {
						// The image is decoded by a fresh TFile that reads its own nested fields
						// through the same protocol.
						this.thumb = new TFile();
						this.thumb.read(iprot_);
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
	 * Fields are written in ascending id order, matching _META, and a null field produces no
	 * bytes. An item with only a title set writes field 2 and then the stop marker.
	 */
	public void write(TProtocol oprot_) throws TException {
		validate();
		if (this.id != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.id);
			oprot_.writeFieldEnd();
		}
		if (this.title != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeString(this.title);
			oprot_.writeFieldEnd();
		}
		if (this.voted != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeBool(this.voted);
			oprot_.writeFieldEnd();
		}
		if (this.voteCount != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeI32(this.voteCount);
			oprot_.writeFieldEnd();
		}
		if (this.votePercent != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeI32(this.votePercent);
			oprot_.writeFieldEnd();
		}
		if (this.thumb != null) {
			oprot_.writeFieldBegin(_META[5]);
			this.thumb.write(oprot_);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	* ObjectOutputStream 中处理写对象的方法
	*/
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		}
		catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	/**
	* ObjectInputStream 中处理读对象的方法
	*/
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Rebuilds the item by reading Thrift binary data from the object stream. A TException
		// becomes an IOException carrying only its message.
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		}
		catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}
	
	
	
}
