/*
 * Carries one vote, with its nested content and items, between the vote service and its callers.
 * read walks the incoming Thrift fields until the stop marker and hands nested TContent and
 * TVoteItem values to their own read. write emits each non-null field in id order and ends with a
 * stop marker. writeObject and readObject route Java serialization through this same pair, so both
 * paths share one byte layout.
 */
package com.belnevia.msc.openapi.vote;

import com.belnevia.msc.openapi.type.TContent;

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
import org.apache.thrift.transport.TIOStreamTransport;

public class TVote implements TBase {
    private static final long serialVersionUID = 1L;
	/**
	 * Type and id pairs for fields 1 to 8, indexed in the order write emits them. Each entry's
	 * type code must match the one read checks for that id: for example 10 (I64) for id 1, 12
	 * (struct) for ids 2 and 4, and 15 (list) for id 5.
	 */
	public static TField[] _META = new TField[]{
		new TField((byte)10, (short)1),
		new TField((byte)12, (short)2),
		new TField((byte)8, (short)3),
		new TField((byte)12, (short)4),
		new TField((byte)15, (short)5),
		new TField((byte)2, (short)6),
		new TField((byte)8, (short)7),
		new TField((byte)2, (short)8)
	};

	/**
	 * 投票ID 
	 *
	*/
	private Long id;

	/**
	 * 内容
	 *
	*/
	private TContent content;

	/**
	 * 限制选项
	 *
	*/
	private Integer limit;

	/**
	 * 归属信息
	 *
	*/
	private TContent voteTo;

	/**
	 * 投票项 
	 *
	*/
	private List<TVoteItem> items = new ArrayList<TVoteItem>();

	/**
	 * 是否已投过票
	 *
	*/
	private Boolean voted;

	/**
	 * 总票数
	 *
	*/
	private Integer point = 0;

	/**
	 * 是否点赞
	 *
	*/
	private Boolean thumb;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public TContent getContent() {
		return this.content;
	}

	public void setContent(TContent content) {
		this.content = content;
	}

	public Integer getLimit() {
		return this.limit;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public TContent getVoteTo() {
		return this.voteTo;
	}

	public void setVoteTo(TContent voteTo) {
		this.voteTo = voteTo;
	}

	public List<TVoteItem> getItems() {
		return this.items;
	}

	public void setItems(List<TVoteItem> items) {
		this.items = items;
	}

	public Boolean isVoted() {
		return this.voted;
	}

	public void setVoted(Boolean voted) {
		this.voted = voted;
	}

	public Integer getPoint() {
		return this.point;
	}

	public void setPoint(Integer point) {
		this.point = point;
	}

	public Boolean isThumb() {
		return this.thumb;
	}

	public void setThumb(Boolean thumb) {
		this.thumb = thumb;
	}

	
	public void validate() throws TException {
	}

	/**
	 * Fields absent from the stream keep their current values. A fresh TVote read from a message
	 * without fields 5 and 7 therefore still reports an empty items list and point 0.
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
				case 2: // content
					if (field_.type == 12) {
						// A new TContent replaces any earlier one before its nested fields are
						// read, so values from a previous read never mix in.
						this.content = new TContent();
						this.content.read(iprot_);
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 3: // limit
					if (field_.type == 8) {
						this.limit = iprot_.readI32();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 4: // voteTo
					if (field_.type == 12) {
						this.voteTo = new TContent();
						this.voteTo.read(iprot_);
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 5: // items
					if (field_.type == 15) {
						// The list header gives the element count. The ArrayList is presized to
						// it, and exactly that many TVoteItem structs are read, each consuming its
						// own fields up to its stop marker.
						TList _list0 = iprot_.readListBegin();
						this.items = new ArrayList<TVoteItem>(_list0.size);
						for (int _i1 = 0; _i1 < _list0.size; ++_i1) {
							TVoteItem _elem2;
							_elem2 = new TVoteItem();
							_elem2.read(iprot_);
							this.items.add(_elem2);
						}
						iprot_.readListEnd();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 6: // voted
					if (field_.type == 2) {
						this.voted = iprot_.readBool();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 7: // point
					if (field_.type == 8) {
						this.point = iprot_.readI32();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 8: // thumb
					if (field_.type == 2) {
						this.thumb = iprot_.readBool();
					} else {
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				default:
					// Unknown ids are skipped by their type, so a sender with extra fields does
					// not break this reader.
					TProtocolUtil.skip(iprot_, field_.type);
				}
				iprot_.readFieldEnd();
			}
		validate();
	}

	/**
	 * Null fields are omitted. Because point defaults to 0 and items to an empty list, a new TVote
	 * still writes fields 5 and 7, the list as a header with count 0.
	 */
	public void write(TProtocol oprot_) throws TException {
		validate();
		if (this.id != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.id);
			oprot_.writeFieldEnd();
		}
		if (this.content != null) {
			oprot_.writeFieldBegin(_META[1]);
			this.content.write(oprot_);
			oprot_.writeFieldEnd();
		}
		if (this.limit != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeI32(this.limit);
			oprot_.writeFieldEnd();
		}
		if (this.voteTo != null) {
			oprot_.writeFieldBegin(_META[3]);
			this.voteTo.write(oprot_);
			oprot_.writeFieldEnd();
		}
		if (this.items != null) {
			oprot_.writeFieldBegin(_META[4]);
			// Element type 12 marks struct elements. A null entry in items throws
			// NullPointerException at the write call below.
			oprot_.writeListBegin(new TList((byte)12,  this.items.size()));
			for (TVoteItem _iter3 : this.items) {
				_iter3.write(oprot_);
			}
			oprot_.writeListEnd();
			oprot_.writeFieldEnd();
		}
		if (this.voted != null) {
			oprot_.writeFieldBegin(_META[5]);
			oprot_.writeBool(this.voted);
			oprot_.writeFieldEnd();
		}
		if (this.point != null) {
			oprot_.writeFieldBegin(_META[6]);
			oprot_.writeI32(this.point);
			oprot_.writeFieldEnd();
		}
		if (this.thumb != null) {
			oprot_.writeFieldBegin(_META[7]);
			oprot_.writeBool(this.thumb);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	* ObjectOutputStream 中处理写对象的方法
	*/
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Encodes with TBinaryProtocol straight onto the object stream. A TException becomes an
		// IOException carrying only its message.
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
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		}
		catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}
	
	
	
}
