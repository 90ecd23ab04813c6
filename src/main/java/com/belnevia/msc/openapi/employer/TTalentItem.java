/*
 * Holds a title and a count and moves them to and from a Thrift protocol as field 1 (string) and
 * field 2 (I32); read and write follow the same id-matching and null-skipping scheme, and Java
 * serialization passes through them using a binary protocol.
 */
package com.belnevia.msc.openapi.employer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TTalentItem implements TBase {
	private static final long serialVersionUID = 1L;
	/**
	 * Index 0 describes id 1 and index 1 describes id 2; write uses these entries to announce each
	 * field.
	 */
	public static TField[] _META = new TField[] {
			new TField(TType.STRING, 1), new TField(TType.I32, 2) };

	/**
	 * <p>
	 * 标题
	 */
	private String title;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  /**
	 * <p>
	 * 次数
	 */
	private Integer count;

	public void validate() throws TException {
		// check for required fields
	}

	/**
	 * Loops until STOP; a wrong wire type or an unknown id is skipped, and fields missing from the
	 * stream keep their prior values.
	 */
	public void read(TProtocol iprot) throws TException {
		while (true) {
			TField field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			switch (field.id) {
			case 1:
				if (field.type == TType.STRING) {
					title = iprot.readString();
				} else {
          TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == TType.I32) {
					count = iprot.readI32();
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
	 * Emits title and then count, each only when non-null, and then a stop marker; an item with
	 * both values null writes only the stop marker.
	 */
	public void write(TProtocol oprot) throws TException {
		validate();

		if (title != null) {
			oprot.writeFieldBegin(_META[0]);
			oprot.writeString(title);
			oprot.writeFieldEnd();
		}
		if (count != null) {
			oprot.writeFieldBegin(_META[1]);
			oprot.writeI32(count);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
	}

	/**
	 * Routes Java deserialization through read over a binary protocol and rethrows a TException as
	 * an IOException.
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
