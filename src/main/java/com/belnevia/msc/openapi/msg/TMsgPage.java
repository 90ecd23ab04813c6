/*
 * Holds one page of messages together with two cursors, a title and a title link, as a Thrift
 * struct that follows the same read/write pattern as TMsg. read() fills each field whose id and
 * wire type match and skips the rest, building the message list by calling TMsg.read once per
 * element. write() emits non-null fields in id order through _META and hands each message to
 * TMsg.write. Java serialization is routed through the same methods using a binary protocol over
 * the object streams.
 */
package com.belnevia.msc.openapi.msg;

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
  * 分页结果
   */
public class TMsgPage  implements TBase
{
    private static final long serialVersionUID = 1L;

    // 上一页游标
    private Long  prevCursor;
    // 游标
    private Long  cursor;
    // 消息列表
    private List<TMsg>  items = new ArrayList<TMsg>();
    // 标题
    private String  title;
    // 标题链接
    private String  titleUrl;

	public Long getPrevCursor(){
		return this.prevCursor;
	}
	public void setPrevCursor(Long prevCursor){
		this.prevCursor = prevCursor;
	}
	public Long getCursor(){
		return this.cursor;
	}
	public void setCursor(Long cursor){
		this.cursor = cursor;
	}
	/**
	 * Returns the live list, so changes made through it are what write() sends as field 3.
	 */
	public List<TMsg> getItems(){
		return this.items;
	}
	public void setItems(List<TMsg> items){
		this.items = items;
	}
	public String getTitle(){
		return this.title;
	}
	public void setTitle(String title){
		this.title = title;
	}
	public String getTitleUrl(){
		return this.titleUrl;
	}
	public void setTitleUrl(String titleUrl){
		this.titleUrl = titleUrl;
	}

	public void validate()
		throws TException
	{
	}

	/**
	 * Reads fields until STOP; a field that is absent leaves its current value, so items stays the
	 * initial empty list if field 3 never arrives.
	 */
	public void read( TProtocol iprot_)
		throws TException
	{
		TField field_;

		while ((field_ = iprot_.readFieldBegin()).type != TType.STOP) {
			switch (field_.id) {
				case 1:
					if (field_.type == TType.I64) {
						this.prevCursor = iprot_.readI64();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 2:
					if (field_.type == TType.I64) {
						this.cursor = iprot_.readI64();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 3:
					if (field_.type == TType.LIST) {
						{
							TList _list4 = iprot_.readListBegin();
							// The header's element count both presizes the replacement list and
							// bounds the loop, so a zero count yields an empty list.
							this.items = new ArrayList<TMsg>(_list4.size);
							for (int _i5 = 0; _i5 < _list4.size; ++_i5)
							{
								TMsg _elem6;
								_elem6 = new TMsg();
								// Each message consumes its own fields up to its own stop marker,
								// leaving the stream at the next element.
								_elem6.read(iprot_);
								this.items.add(_elem6);
							}
							iprot_.readListEnd();
						}
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 4:
					if (field_.type == TType.STRING) {
						this.title = iprot_.readString();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 5:
					if (field_.type == TType.STRING) {
						this.titleUrl = iprot_.readString();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				// Unknown ids are skipped so that extra fields do not break reading.
				default:
					TProtocolUtil.skip(iprot_, field_.type);
					break;
			}
			iprot_.readFieldEnd();
		}
		validate();
	}

	/**
	 * Writes only non-null fields, in ascending id order from 1 to 5, then the stop marker.
	 */
	public void write( TProtocol oprot_)
		throws TException
	{
		validate();
		if (this.prevCursor != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.prevCursor);
			oprot_.writeFieldEnd();
		}
		if (this.cursor != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeI64(this.cursor);
			oprot_.writeFieldEnd();
		}
		// items defaults to an empty list, so field 3 is written with zero elements unless set to
		// null.
		if (this.items != null) {
			oprot_.writeFieldBegin(_META[2]);
			{
				// The element count written here is what read() uses as its loop bound.
				oprot_.writeListBegin(new TList(TType.STRUCT, this.items.size()));
				for (TMsg _iter7 : this.items)                 {
					_iter7.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.title != null) {
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeString(this.title);
			oprot_.writeFieldEnd();
		}
		if (this.titleUrl != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeString(this.titleUrl);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	/**
	 * Entry i describes field id i+1 with the type code read() expects; write() selects entries by
	 * index, so their order must follow the field ids.
	 */
	public static  TField[] _META = new TField[] {new TField((byte) (10), (short) (1)), new TField((byte) (10), (short) (2)), new TField((byte) (15), (short) (3)), new TField((byte) (11), (short) (4)), new TField((byte) (11), (short) (5))};

	/**
	 * Deserialization runs read() over the object stream; a TException is rethrown as an
	 * IOException that keeps only its message.
	 */
	private  void readObject(   java.io.ObjectInputStream in)
		throws java.io.IOException, ClassNotFoundException
	{
		try {
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		}
		catch (TException te) {
			throw new  java.io.IOException(te.getMessage());
		}
	}

	/**
	 * Serialization writes exactly what write() produces through a binary protocol, with a
	 * TException turned into an IOException.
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
