/*
 * Holds one page of TParttime entries together with a cursor, a total and a title, and converts
 * the page to and from a Thrift protocol stream. write emits each non-null field in ascending id
 * order and then a stop marker. read loops over incoming field headers until it meets that stop
 * marker, dispatching on field id and handing each list element to TParttime. Java serialization
 * reuses the same read and write pair through the binary protocol, so both paths share one wire
 * layout.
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

public class TParttimePage implements TBase{
	private static final long serialVersionUID = 1L;
	/**
	 * Field headers used by write, where index i describes field id i plus one. Each pairs a type
	 * byte with the id that read's switch expects, so changing one side without the other makes
	 * the peer skip the field.
	 */
	public static TField[] _META = new TField[] { new TField((byte) (10), (short)1), new TField((byte) (15), (short)2), new TField((byte) (8), (short)3), new TField((byte) (11), (short)4)};

	private Long cursor;
	/**
	 * Starts as an empty list rather than null, so a fresh page writes field 2 with zero elements.
	 * After read, a page whose stream lacked field 2 keeps this empty list.
	 */
	private List<TParttime> items = new ArrayList<TParttime>();
	private Integer total;
	private String title;

	public TParttimePage() {
	}

	public Long getCursor() {
		return this.cursor;
	}

	public void setCursor(Long cursor) {
		this.cursor = cursor;
	}

	public List<TParttime> getItems() {
		return this.items;
	}

	public void setItems(List<TParttime> items) {
		this.items = items;
	}

	public Integer getTotal() {
		return this.total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Empty. It runs at the end of read and at the start of write, so any check added here guards
	 * both directions.
	 */
	public void validate() throws TException {
	}

	/**
	 * Fields absent from the stream keep their current values. An unknown id, or a known id with
	 * an unexpected type, is skipped rather than rejected.
	 */
	public void read(TProtocol iprot_) throws TException {
		while (true) {
			TField field_ = iprot_.readFieldBegin();
			if (field_.type == TType.STOP)
				break;
			switch (field_.id) {
			case 1:
				if (field_.type == TType.I64) {
					this.cursor = iprot_.readI64();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.LIST) {
					TList _list46 = iprot_.readListBegin();
					// Replaces the existing list instead of appending to it, presized to the
					// declared count. Each element consumes its own struct from the stream in
					// order.
					this.items = new ArrayList<TParttime>(_list46.size);
					for (int _i47 = 0; _i47 < _list46.size; ++_i47) {
						TParttime _elem48;
						_elem48 = new TParttime();
						_elem48.read(iprot_);
						this.items.add(_elem48);
					}
					iprot_.readListEnd();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == TType.I32) {
					this.total = iprot_.readI32();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 4:
				if (field_.type == TType.STRING) {
					this.title = iprot_.readString();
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

	public void write(TProtocol oprot_) throws TException {
		validate();

		if (this.cursor != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.cursor);
			oprot_.writeFieldEnd();
		}
		if (this.items != null) {
			oprot_.writeFieldBegin(_META[1]);
			// The count is written ahead of the elements, so the list must not change while it is
			// being written.
			oprot_.writeListBegin(new TList((byte) (12),
					this.items.size()));
			for (TParttime _iter49 : this.items) {
				_iter49.write(oprot_);
			}
			oprot_.writeListEnd();
			oprot_.writeFieldEnd();
		}
		if (this.total != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeI32(this.total);
			oprot_.writeFieldEnd();
		}
		if (this.title != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeString(this.title);
			oprot_.writeFieldEnd();
		}
		// The stop marker closes the struct. Without it, a reader's loop would run on into
		// whatever data follows.
		oprot_.writeFieldStop();
	}

	/**
	 * Java serialization hook that stores the object as its Thrift binary encoding. A TException
	 * surfaces as an IOException carrying only its message.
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
