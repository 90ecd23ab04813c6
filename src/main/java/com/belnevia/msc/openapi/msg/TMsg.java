/*
 * Holds one message (link, text, file, unread count, sender, date, single and multiple content
 * items, title, status, layout) as a Thrift struct, and moves it to and from a Thrift protocol
 * stream. read() walks incoming fields by numeric id, fills the matching field when the wire type
 * also matches, and skips anything else. write() emits each non-null field in id order using the
 * descriptors in _META, then a stop marker. Java serialization goes through the same two methods
 * by wrapping the object streams in a binary protocol, so field ids, wire types and _META must
 * stay in step.
 */
package com.belnevia.msc.openapi.msg;

import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.msc.openapi.type.TUser;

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
  * 单条消息
   */
public class TMsg  implements TBase
{
    /**
     * Fixed version id for Java serialization; the bytes themselves come from writeObject and
     * readObject below, not from default field serialization.
     */
    private static final long serialVersionUID = 1L;

    // 链接
    private String  url;
    // 文本
    private String  body;
    // 文件
    private TFile  file;
    // 未读数
    private Integer  unread;
    // 单条内容
    private TContent  content;
    // 多条内容
    private List<TContent>  items = new ArrayList<TContent>();
    // 标题
    private String  title;
    // 标识
    private Long  id;
    // 发送人
    private TUser  user;
    // 创建时间
    private Long  date;
    // 状态
    private TStatus  status  = TStatus.ENABLED;
    // 布局
    private Short  layout  = 0;

	public Long getId(){
		return this.id;
	}
	public void setId(Long id){
		this.id = id;
	}
	public String getUrl(){
		return this.url;
	}
	public void setUrl(String url){
		this.url = url;
	}
	public String getBody(){
		return this.body;
	}
	public void setBody(String body){
		this.body = body;
	}
	public TUser getUser(){
		return this.user;
	}
	public void setUser(TUser user){
		this.user = user;
	}
	public Long getDate(){
		return this.date;
	}
	public void setDate(Long date){
		this.date = date;
	}
	public TFile getFile(){
		return this.file;
	}
	public void setFile(TFile file){
		this.file = file;
	}
	public Integer getUnread(){
		return this.unread;
	}
	public void setUnread(Integer unread){
		this.unread = unread;
	}
	public TContent getContent(){
		return this.content;
	}
	public void setContent(TContent content){
		this.content = content;
	}
	public TStatus getStatus(){
		return this.status;
	}
	public void setStatus(TStatus status){
		this.status = status;
	}
	public Short getLayout(){
		return this.layout;
	}
	public void setLayout(Short layout){
		this.layout = layout;
	}
	/**
	 * Returns the live list, so callers that add to it change what write() emits for field 11.
	 */
	public List<TContent> getItems(){
		return this.items;
	}
	/**
	 * Passing null makes write() omit field 11 entirely, while an empty list is still written as a
	 * zero-length list.
	 */
	public void setItems(List<TContent> items){
		this.items = items;
	}
	public String getTitle(){
		return this.title;
	}
	public void setTitle(String title){
		this.title = title;
	}

	/**
	 * Runs at the end of read() and at the start of write(), so any check placed here guards both
	 * directions.
	 */
	public void validate()
		throws TException
	{
	}

	/**
	 * Fields missing from the stream keep their current values; on a fresh instance, for example,
	 * status stays ENABLED and layout stays 0 unless fields 9 and 10 arrive.
	 */
	public void read( TProtocol iprot_)
		throws TException
	{
		TField field_;

		// Each iteration consumes one field header; the loop ends only at the STOP marker written
		// by write().
		while ((field_ = iprot_.readFieldBegin()).type != TType.STOP) {
			switch (field_.id) {
				case 1:
					if (field_.type == TType.I64) {
						this.id = iprot_.readI64();
					}
					else{
						// A known id with an unexpected wire type is skipped whole, so the stream
						// stays aligned and the old value is kept.
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 2:
					if (field_.type == TType.STRING) {
						this.url = iprot_.readString();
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

				case 4:
					// A new nested object is allocated on each occurrence and reads its own fields
					// up to its own stop marker, after which this loop resumes.
					if (field_.type == TType.STRUCT) {
						this.user = new TUser();
						this.user.read(iprot_);
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 5:
					if (field_.type == TType.I64) {
						this.date = iprot_.readI64();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 6:
					if (field_.type == TType.STRUCT) {
						this.file = new TFile();
						this.file.read(iprot_);
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 7:
					if (field_.type == TType.I32) {
						this.unread = iprot_.readI32();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 8:
					if (field_.type == TType.STRUCT) {
						this.content = new TContent();
						this.content.read(iprot_);
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 9:
					if (field_.type == TType.I32) {
						// The status travels as its int value and is mapped back through
						// TStatus.findByValue, mirroring getValue() in write().
						this.status = TStatus.findByValue(iprot_.readI32());
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 10:
					if (field_.type == TType.I16) {
						this.layout = iprot_.readI16();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 11:
					if (field_.type == TType.LIST) {
						{
							TList _list0 = iprot_.readListBegin();
							// The list header's size presizes a new list that replaces the default
							// one, and also fixes how many elements are read.
							this.items = new ArrayList<TContent>(_list0.size);
							for (int _i1 = 0; _i1 < _list0.size; ++_i1)
							{
								TContent _elem2;
								_elem2 = new TContent();
								_elem2.read(iprot_);
								this.items.add(_elem2);
							}
							iprot_.readListEnd();
						}
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				case 12:
					if (field_.type == TType.STRING) {
						this.title = iprot_.readString();
					}
					else{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;

				// Unknown ids are skipped, so a stream that carries extra fields still reads.
				default:
					TProtocolUtil.skip(iprot_, field_.type);
					break;
			}
			// Closes the field just handled, whether it was read or skipped, before the next
			// header is read.
			iprot_.readFieldEnd();
		}
		validate();
	}

	/**
	 * Fields are written only when non-null, in ascending id order from 1 to 12.
	 */
	public void write( TProtocol oprot_)
		throws TException
	{
		validate();
		if (this.id != null) {
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.id);
			oprot_.writeFieldEnd();
		}
		if (this.url != null) {
			oprot_.writeFieldBegin(_META[1]);
			oprot_.writeString(this.url);
			oprot_.writeFieldEnd();
		}
		if (this.body != null) {
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeString(this.body);
			oprot_.writeFieldEnd();
		}
		if (this.user != null) {
			oprot_.writeFieldBegin(_META[3]);
			this.user.write(oprot_);
			oprot_.writeFieldEnd();
		}
		if (this.date != null) {
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeI64(this.date);
			oprot_.writeFieldEnd();
		}
		if (this.file != null) {
			oprot_.writeFieldBegin(_META[5]);
			this.file.write(oprot_);
			oprot_.writeFieldEnd();
		}
		if (this.unread != null) {
			oprot_.writeFieldBegin(_META[6]);
			oprot_.writeI32(this.unread);
			oprot_.writeFieldEnd();
		}
		if (this.content != null) {
			oprot_.writeFieldBegin(_META[7]);
			this.content.write(oprot_);
			oprot_.writeFieldEnd();
		}
		if (this.status != null) {
			oprot_.writeFieldBegin(_META[8]);
			oprot_.writeI32(this.status.getValue());
			oprot_.writeFieldEnd();
		}
		if (this.layout != null) {
			oprot_.writeFieldBegin(_META[9]);
			oprot_.writeI16(this.layout);
			oprot_.writeFieldEnd();
		}
		// Because items starts as an empty list, field 11 is written with zero elements unless it
		// was set to null; each element's own write() is called in turn.
		if (this.items != null) {
			oprot_.writeFieldBegin(_META[10]);
			{
				// The header carries the element type and the count, which read() uses as the loop
				// bound.
				oprot_.writeListBegin(new TList(TType.STRUCT, this.items.size()));
				for (TContent _iter3 : this.items)                 {
					_iter3.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		if (this.title != null) {
			oprot_.writeFieldBegin(_META[11]);
			oprot_.writeString(this.title);
			oprot_.writeFieldEnd();
		}
		// The stop marker ends the struct and is what terminates the loop in read().
		oprot_.writeFieldStop();
	}

	/**
	 * Entry i describes field id i+1 with the type code read() checks for it; write() selects
	 * entries by index, so reordering or inserting entries changes the id each value is written
	 * under.
	 */
	public static  TField[] _META = new TField[] {new TField((byte) (10), (short) (1)), new TField((byte) (11), (short) (2)), new TField((byte) (11), (short) (3)), new TField((byte) (12), (short) (4)), new TField((byte) (10), (short) (5)), new TField((byte) (12), (short) (6)), new TField((byte) (8), (short) (7)), new TField((byte) (12), (short) (8)), new TField((byte) (8), (short) (9)), new TField((byte) (6), (short) (10)), new TField((byte) (15), (short) (11)), new TField((byte) (11), (short) (12))};

	/**
	 * Java deserialization rebuilds the object by running read() over the object stream; a
	 * TException is rethrown as an IOException carrying only its message.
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
	 * Mirror of readObject: the object stream receives exactly the bytes write() produces through
	 * a binary protocol.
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
