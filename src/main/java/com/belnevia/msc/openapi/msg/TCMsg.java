package com.belnevia.msc.openapi.msg;

import com.belnevia.msc.openapi.type.TFileType;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
  * 群聊消息
   */
public class TCMsg  implements TBase
{
    /**
     * Java serialization does not use the default field layout here; readObject and writeObject
     * carry the state as Thrift binary instead.
     */
    private static final long serialVersionUID = 1L;

    // 标识 (聊天消息的id)
    private String  id;
    // 类型
    private TFileType  type;
    // 内容 (文本或文件地址)
    private String  body;

	public String getId(){
		return this.id;
	}
	public void setId(String id){
		this.id = id;
	}
	public TFileType getType(){
		return this.type;
	}
	public void setType(TFileType type){
		this.type = type;
	}
	public String getBody(){
		return this.body;
	}
	public void setBody(String body){
		this.body = body;
	}

	/**
	 * Checks nothing, so every field is optional; read calls it after parsing and write calls it
	 * before emitting anything.
	 */
	public void validate()
		throws TException
	{
	}

	/**
	 * Fills this object from a Thrift struct. Field ids 1 to 3 map to id, type and body. A field
	 * missing from the input keeps its current value.
	 */
	public void read( TProtocol iprot_)
		throws TException
	{
		TField field_;

		// Loops until the STOP marker that write emits last; fields may arrive in any order.
		while ((field_ = iprot_.readFieldBegin()).type != TType.STOP) {
			switch (field_.id) {
				case 1:
					if (field_.type == TType.STRING) {
						this.id = iprot_.readString();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 2:
					if (field_.type == TType.I32) {
						// The number is mapped through TFileType.findByValue and stored as
						// returned; if that is null, write later omits field 2.
						this.type = TFileType.findByValue(iprot_.readI32());
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 3:
					if (field_.type == TType.STRING) {
						this.body = iprot_.readString();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				// Unknown field ids are skipped, so input carrying extra fields still parses.
				default:
					TProtocolUtil.skip(iprot_, field_.type);
					break;
			}
			iprot_.readFieldEnd();
		}
		validate();
	}

	/**
	 * Writes only non-null fields, in id order, using the matching _META entry for each.
	 */
	public void write( TProtocol oprot_)
		throws TException
	{
		validate();
		if (this.id != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeString(this.id);
			oprot_.writeFieldEnd();
		}
		if (this.type != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeI32(this.type.getValue());
			oprot_.writeFieldEnd();
		}
		if (this.body != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeString(this.body);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	 * Index i describes field id i + 1. The bytes are Thrift type codes: 11 is STRING and 8 I32.
	 * Each entry must match the type checked in read, or the reader skips that field.
	 */
	public static  TField[] _META = new TField[] {new TField((byte) (11), (short) (1)), new TField((byte) (8), (short) (2)), new TField((byte) (11), (short) (3))};

	private  void readObject(   java.io.ObjectInputStream in)
		throws java.io.IOException, ClassNotFoundException
	{
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		}
		catch (TException te) {
			// Only the message of the TException is kept in the IOException.
			throw new  java.io.IOException(te.getMessage());
		}
	}

	/**
	 * Any TException is rethrown as an IOException carrying only its message.
	 */
	private  void writeObject(   java.io.ObjectOutputStream out)
		throws java.io.IOException
	{
		try {
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		}
		catch (TException te) {
			throw new  java.io.IOException(te.getMessage());
		}
	}
}
