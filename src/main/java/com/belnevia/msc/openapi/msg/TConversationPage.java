/*
 * Carries one page of conversations plus a cursor value, encoded as Thrift field 1 (i64) and field
 * 2 (a list of structs). Each list element is decoded and encoded by TConversation's own read and
 * write, nested inside this struct's stream.
 */
package com.belnevia.msc.openapi.msg;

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
 * 会话分页
 * 
 */
public class TConversationPage implements TBase {
	private static final long serialVersionUID = 1L;

	/**
	 * Entry 0 is field 1 with type code 10 (i64), and entry 1 is field 2 with code 15 (list).
	 */
	public static TField[] _META = new TField[] {
			new TField((byte) 10, (short) 1),
			new TField((byte) 15, (short) 2) };

	private Long cursor;

	private List<TConversation> items;

	public TConversationPage() {
		// Starts empty so that an unset page writes a list of zero items. Deserialized objects
		// skip this constructor, so items stays null until field 2 arrives.
		this.items = new ArrayList<TConversation>();
	}

	/**
	 * 参考cursor
	 */
	public Long getCursor() {
		return this.cursor;
	}

	/**
	 * 参考cursor
	 */
	public void setCursor(Long cursor) {
		this.cursor = cursor;
	}

	public List<TConversation> getItems() {
		return this.items;
	}

	public void setItems(List<TConversation> items) {
		this.items = items;
	}

	public void validate() throws TException {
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
				if (field_.type == TType.I64) {
					this.cursor = iprot_.readI64();
				} else {
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.LIST) {
					{
						TList _list13 = iprot_.readListBegin();
						// Capacity is the declared count. Each element reads its own fields up to
						// its own STOP marker, which leaves the stream at the next element.
						this.items = new ArrayList<TConversation>(_list13.size);
						for (int _i14 = 0; _i14 < _list13.size; ++_i14) {
							TConversation _elem15;
							_elem15 = new TConversation();
							_elem15.read(iprot_);
							this.items.add(_elem15);
						}
						iprot_.readListEnd();
					}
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
			{
				// The list header's count and STRUCT element type must match what follows. Every
				// element must be non-null, since each one writes itself.
				oprot_.writeListBegin(new TList(TType.STRUCT, this.items.size()));
				for (TConversation _iter16 : this.items) {
					_iter16.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	 * Routes Java serialization through the Thrift binary read, turning a TException into an
	 * IOException that carries only the message.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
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
