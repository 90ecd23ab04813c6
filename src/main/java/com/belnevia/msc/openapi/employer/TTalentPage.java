/*
 * Carries one page of TTalent results together with a cursor and a total, encoded as Thrift field
 * 1 (I64), field 2 (a list of structs) and field 3 (I32). read decodes each element through
 * TTalent's read, and write hands each element to TTalent's write, so the page's wire form nests
 * the full talent layout. Java serialization reuses the same read and write through a binary
 * protocol.
 */
package com.belnevia.msc.openapi.employer;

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
 * 人才分页
 */
public class TTalentPage implements TBase {
	private static final long serialVersionUID = 1L;
	/**
	 * _META[0] to _META[2] describe ids 1 to 3; the cursor uses I64 while the total uses I32, and
	 * read checks the same types.
	 */
	public static TField[] _META = new TField[] { new TField(TType.I64, 1),
			new TField(TType.LIST, 2), new TField(TType.I32, 3) };

	/**
	 * <p>
	 * 游标
	 */
	private Long cursor;

  public Long getCursor() {
    return cursor;
  }

  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }

  /**
	 * <p>
	 * 分页数据
	 */
	private List<TTalent> items = new ArrayList<TTalent>();

  /**
   * items starts as an empty list rather than null, so a fresh page writes field 2 as an empty
   * list, and read leaves that empty list in place when field 2 is absent; only setItems(null)
   * drops the field from the output.
   */
  public List<TTalent> getItems() {
    return items;
  }

  public void setItems(List<TTalent> items) {
    this.items = items;
  }

  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  /**
	 * <p>
	 * 总数
	 */
	private Integer total;

	public void validate() throws TException {
		// check for required fields
	}

	public void read(TProtocol iprot) throws TException {
		while (true) {
			TField field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			switch (field.id) {
			case 1:
				if (field.type == TType.I64) {
					cursor = iprot.readI64();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == TType.LIST) {
					{
						TList _list21 = iprot.readListBegin();
						// A list that is present replaces items entirely, sized from the header
						// count; each TTalent reads its own nested fields up to its own stop
						// marker.
						items = new ArrayList<TTalent>(_list21.size);
						for (int _i22 = 0; _i22 < _list21.size; _i22++) {
							TTalent _elem23;
							_elem23 = new TTalent();
							_elem23.read(iprot);
							items.add(_elem23);
						}
						iprot.readListEnd();
					}
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3:
				if (field.type == TType.I32) {
					total = iprot.readI32();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			default:
        TProtocolUtil.skip(iprot, field.type);
			}
			iprot.readFieldEnd();
		}
		validate();
	}

	/**
	 * Writes cursor, items and total in id order, skipping nulls; for example, cursor 0 with two
	 * items and total 2 produces an I64, a two-element struct list, an I32 and then the stop
	 * marker.
	 */
	public void write(TProtocol oprot) throws TException {
		validate();

		if (cursor != null) {
			oprot.writeFieldBegin(_META[0]);
			oprot.writeI64(cursor);
			oprot.writeFieldEnd();
		}
		if (items != null) {
			oprot.writeFieldBegin(_META[1]);
			{
				oprot.writeListBegin(new TList(TType.STRUCT, items.size()));
				for (TTalent _iter24 : items) {
					_iter24.write(oprot);
				}
				oprot.writeListEnd();
			}
			oprot.writeFieldEnd();
		}
		if (total != null) {
			oprot.writeFieldBegin(_META[2]);
			oprot.writeI32(total);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
	}

	/**
	 * Java deserialization reads the page through the binary protocol, and a TException surfaces
	 * as an IOException with only its message.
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
			write(new TBinaryProtocol(
					new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

}
