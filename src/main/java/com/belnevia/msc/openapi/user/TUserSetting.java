/*
 * Holds an optional 16-bit message-privacy setting and converts it to and from the Thrift wire
 * format. The same read and write methods also act as the Java serialization hooks, so an
 * ObjectOutputStream stores the object as Thrift binary bytes.
 */
package com.belnevia.msc.openapi.user;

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

public class TUserSetting implements TBase {
    private static final long serialVersionUID = 1L;
	/**
	 * Descriptor that write uses for msgPrivacy: type code 6 (I16) with field id 1. read checks
	 * the same pair, so changing one side without the other makes the value be skipped.
	 */
	public static TField[] _META = new TField[]{
		new TField((byte)6, (short)1)
	};

	/**
	 * 消息隐私
	 *
	*/
	private Short msgPrivacy;

	public Short getMsgPrivacy() {
		return this.msgPrivacy;
	}

	public void setMsgPrivacy(Short msgPrivacy) {
		this.msgPrivacy = msgPrivacy;
	}

	
	public void validate() throws TException {
	}

	/**
	 * Fields are read until the stop marker (type 0). Unknown ids, and an id 1 whose type is not
	 * 6, are skipped, so msgPrivacy keeps its prior value.
	 */
	public void read(TProtocol iprot_) throws TException {
		while (true) {
			TField field_ = iprot_.readFieldBegin();
			if (field_.type == 0) {
				break;
			}
			switch (field_.id) {
				
				case 1: // msgPrivacy
					if (field_.type == 6) {
						this.msgPrivacy = iprot_.readI16();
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
		if (this.msgPrivacy != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI16(this.msgPrivacy);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	* ObjectOutputStream 中处理写对象的方法
	*/
	private void writeObject(ObjectOutputStream out) throws IOException {
		// writeObject may only throw IOException, so a TException is rethrown as one carrying only
		// its message.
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
