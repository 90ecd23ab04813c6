/*
 * Holds one page of practice records, with a cursor and a total, and converts it to and from
 * Thrift fields. read loops over incoming fields until STOP and fills the cursor, the item list
 * and the total by field id; each list element is decoded by TPractice.read. write emits the same
 * ids for every non-null value. Java serialization goes through these two methods over a binary
 * protocol.
 */
package com.belnevia.msc.openapi.practice;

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

public class TPracticePage  implements TBase
 { 

		private static final long serialVersionUID = 1L;

		// fields
		public static TField _META[] = {

new TField((byte)(10), (short)(1)),
new TField((byte)(15), (short)(2)),
new TField((byte)(8), (short)(3))};

		private Long cursor;
		/**
		 * Starts as an empty list, so a page that never receives field 2 writes a zero-length list
		 * rather than leaving the field out.
		 */
		private List<TPractice> items = new ArrayList<TPractice>();
		private Integer total;

		public Long getCursor() {
			return cursor;
		}

		public void setCursor(Long cursor) {
			this.cursor = cursor;
		}

		public List<TPractice> getItems() {
			return items;
		}

		public void setItems(List<TPractice> items) {
			this.items = items;
		}

		public Integer getTotal() {
			return total;
		}

		public void setTotal(Integer total) {
			this.total = total;
		}

		public TPracticePage() {
		}

	public void validate() throws TException {
	}

public void read(TProtocol iprot_) throws TException {
		// Fields absent from the input keep their current values, because read only assigns what
		// it decodes; an id whose type does not match is skipped rather than failing.
		while (true) {
			TField field_ = iprot_.readFieldBegin();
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
TList _list8 = iprot_.readListBegin();
// Replaces the whole list, presized to the declared count; for a count of 3 the loop decodes three
// TPractice structs in sequence.
items = new ArrayList<TPractice>(_list8.size);
for (int _i9 = 0 ; _i9 < _list8.size ; ++_i9) {
   TPractice _elem10;
  _elem10 = new TPractice();
   _elem10.read(iprot_);
  items.add(_elem10);
}
iprot_.readListEnd();
}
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
				default:
					TProtocolUtil.skip(iprot_, field_.type);
			}
			iprot_.readFieldEnd();
		}
		validate();
	}

	public void write(TProtocol oprot_) throws TException {
		validate();

		// Null fields are left out entirely, so a reader sees them as absent, not as zero.
		if (this.cursor != null) {
			oprot_.writeFieldBegin(_META[0]); 
			oprot_.writeI64(this.cursor);
			oprot_.writeFieldEnd();
		}
		if (this.items != null) {
			oprot_.writeFieldBegin(_META[1]); 
			{
				oprot_.writeListBegin(new TList(TType.STRUCT, items.size()));
				for (TPractice _iter11 : items) {
					_iter11.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.total != null) {
			oprot_.writeFieldBegin(_META[2]); 
			oprot_.writeI32(this.total);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}


	/**
	 * Replaces default Java field serialization with the Thrift binary form; protocol errors
	 * surface as IOException carrying only the message.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException { 
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		} 
	}

	private void writeObject(ObjectOutputStream out) throws IOException  { 
		try {
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		} 
	}
}
