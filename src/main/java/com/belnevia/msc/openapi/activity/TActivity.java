/*
 * Holds one activity record and converts it to and from the Thrift field-tagged format. read()
 * walks tagged fields until a STOP marker and fills only fields whose id and wire type match.
 * write() emits each non-null field in id order using the descriptors in _META, so null means
 * "absent" on both sides. The nested content and voteInfo structs delegate to their own
 * read/write, and Java serialization goes through the same binary encoding via
 * readObject/writeObject.
 */
package com.belnevia.msc.openapi.activity;

import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.vote.TVote;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * All fields are boxed so each can be null, which write() treats as omitted. validate() is empty,
 * so no field is required in either direction.
 */
public class TActivity implements TBase
{

	private static final long		serialVersionUID	= 1L;

	/**
	 * Entry i describes field id i+1 and is used only by write(). The type bytes are the Thrift
	 * TType codes that read() checks for: 10 I64, 12 STRUCT, 11 STRING, 2 BOOL, 8 I32. For
	 * example, entry 8 announces field 9, type, as an I32. Reordering entries or changing a code
	 * would make write() label values with the wrong id or type. The array is public and not
	 * final, so any code can replace it.
	 */
	public static TField[]			_META				= new TField[] { new TField((byte) 10, 1),
			new TField((byte) 12, 2), new TField((byte) 10, 3), new TField((byte) 10, 4),
			new TField((byte) 11, 5), new TField((byte) 11, 6), new TField((byte) 2, 7),
			new TField((byte) 8, 8), new TField((byte) 8, 9), new TField((byte) 11, 10),
			new TField((byte) 12, 11)							};

	private Long					id;

	private TContent				content;

	private Long					beginAt;

	private Long					endAt;

	private String					organizer;

	private String					thumbUrl;

	private Boolean					vote;

	private Integer					top;

	/**
	 * Sent on the wire as the I32 from getValue(). read() maps it back with findByValue, so a
	 * number outside 0 to 3 leaves this null.
	 */
	private TActivityType			type;

	private String					summary;

	private TVote					voteInfo;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public TContent getContent()
	{
		return content;
	}

	public void setContent(TContent content)
	{
		this.content = content;
	}

	public Long getBeginAt()
	{
		return beginAt;
	}

	public void setBeginAt(Long beginAt)
	{
		this.beginAt = beginAt;
	}

	public Long getEndAt()
	{
		return endAt;
	}

	public void setEndAt(Long endAt)
	{
		this.endAt = endAt;
	}

	public String getOrganizer()
	{
		return organizer;
	}

	public void setOrganizer(String organizer)
	{
		this.organizer = organizer;
	}

	public String getThumbUrl()
	{
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl)
	{
		this.thumbUrl = thumbUrl;
	}

	/**
	 * Returns the boxed value, which is null when field 7 was absent; unboxing it directly would
	 * throw NullPointerException.
	 */
	public Boolean isVote()
	{
		return vote;
	}

	public void setVote(Boolean vote)
	{
		this.vote = vote;
	}

	public Integer getTop()
	{
		return top;
	}

	public void setTop(Integer top)
	{
		this.top = top;
	}

	public TActivityType getType()
	{
		return type;
	}

	public void setType(TActivityType type)
	{
		this.type = type;
	}

	public String getSummary()
	{
		return summary;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public TVote getVoteInfo()
	{
		return voteInfo;
	}

	public void setVoteInfo(TVote voteInfo)
	{
		this.voteInfo = voteInfo;
	}

	public void validate() throws TException
	{
	}

	@Override
	public void read(TProtocol iprot_) throws TException
	{
		// Fields missing from the input keep whatever value they already had, because nothing is
		// reset before the loop. Reading into a reused object can therefore mix old and new data.
		while (true)
		{
			TField field_ = iprot_.readFieldBegin();
			if (field_.type == TType.STOP)
			{
				break;
			}
			switch (field_.id)
			{
			case 1:
				if (field_.type == TType.I64)
				{
					id = iprot_.readI64();
				}
				else
				{
					// A known id with an unexpected wire type is skipped rather than failing, and
					// the field stays unchanged.
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.STRUCT)
				{
					content = new TContent();
					content.read(iprot_);
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 3:
				if (field_.type == TType.I64)
				{
					beginAt = iprot_.readI64();
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 4:
				if (field_.type == TType.I64)
				{
					endAt = iprot_.readI64();
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 5:
				if (field_.type == TType.STRING)
				{
					organizer = iprot_.readString();
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 6:
				if (field_.type == TType.STRING)
				{
					thumbUrl = iprot_.readString();
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 7:
				if (field_.type == TType.BOOL)
				{
					vote = iprot_.readBool();
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 8:
				if (field_.type == TType.I32)
				{
					top = iprot_.readI32();
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 9:
				if (field_.type == TType.I32)
				{
					// An unknown number yields null here, so a later write() omits field 9 instead
					// of echoing the value.
					type = TActivityType.findByValue(iprot_.readI32());
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 10:
				if (field_.type == TType.STRING)
				{
					summary = iprot_.readString();
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 11:
				if (field_.type == TType.STRUCT)
				{
					voteInfo = new TVote();
					voteInfo.read(iprot_);
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			// Unknown ids are skipped, so input carrying extra fields still decodes.
			default:
				TProtocolUtil.skip(iprot_, field_.type);
				break;
			}
			iprot_.readFieldEnd();
		}
		validate();
	}

	@Override
	public void write(TProtocol oprot_) throws TException
	{
		// validate() is empty, so this call and the one after read() check nothing.
		validate();
		if (id != null)
		{
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(id);
			oprot_.writeFieldEnd();
		}
		if (content != null)
		{
			oprot_.writeFieldBegin(_META[1]);
			content.write(oprot_);
			oprot_.writeFieldEnd();
		}
		if (beginAt != null)
		{
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeI64(beginAt);
			oprot_.writeFieldEnd();
		}
		if (endAt != null)
		{
			oprot_.writeFieldBegin(_META[3]);
			oprot_.writeI64(endAt);
			oprot_.writeFieldEnd();
		}
		if (organizer != null)
		{
			oprot_.writeFieldBegin(_META[4]);
			oprot_.writeString(organizer);
			oprot_.writeFieldEnd();
		}
		if (thumbUrl != null)
		{
			oprot_.writeFieldBegin(_META[5]);
			oprot_.writeString(thumbUrl);
			oprot_.writeFieldEnd();
		}
		if (vote != null)
		{
			oprot_.writeFieldBegin(_META[6]);
			oprot_.writeBool(vote);
			oprot_.writeFieldEnd();
		}
		if (top != null)
		{
			oprot_.writeFieldBegin(_META[7]);
			oprot_.writeI32(top);
			oprot_.writeFieldEnd();
		}
		if (type != null)
		{
			oprot_.writeFieldBegin(_META[8]);
			oprot_.writeI32(type.getValue());
			oprot_.writeFieldEnd();
		}
		if (summary != null)
		{
			oprot_.writeFieldBegin(_META[9]);
			oprot_.writeString(summary);
			oprot_.writeFieldEnd();
		}
		if (voteInfo != null)
		{
			oprot_.writeFieldBegin(_META[10]);
			voteInfo.write(oprot_);
			oprot_.writeFieldEnd();
		}
		// The STOP marker is what ends the loop in read(); without it a reader would run on into
		// whatever bytes follow.
		oprot_.writeFieldStop();
	}

	/**
	 * Java deserialization decodes the object from the stream with the binary protocol instead of
	 * default field serialization. A TException is rethrown as an IOException carrying only its
	 * message.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		try
		{
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		}
		catch (TException te)
		{
			throw new java.io.IOException(te.getMessage());
		}
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		try
		{
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		}
		catch (TException te)
		{
			throw new java.io.IOException(te.getMessage());
		}
	}

}
