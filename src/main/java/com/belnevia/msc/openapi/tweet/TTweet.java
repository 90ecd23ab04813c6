/*
 * Holds one tweet record (an id, a content struct and an integer point) and converts it to and
 * from the Thrift field encoding. write emits each non-null field under the matching _META header
 * and ends with a stop marker. read consumes fields up to that stop marker and fills the ones it
 * recognizes. Java serialization goes through the same read and write over a binary protocol, so
 * both paths share one encoding.
 */
package com.belnevia.msc.openapi.tweet;

import com.belnevia.msc.openapi.type.TContent;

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

/**
 * 微论内容
 * 
 */
public class TTweet implements TBase
{

	private static final long serialVersionUID = 1L;

	/**
	 * Field headers for id, content and point, in that order. write picks them by index, so
	 * reordering this array changes which id and wire type each value is sent under.
	 */
	public static TField[] _META = new TField[] {
		new TField((byte) 10, (short) 1), 
		new TField((byte) 12, (short) 2), 
		new TField((byte) 8, (short) 3) };

	private Long id;

	private TContent content;

	/**
	 * Starts at 0 rather than null, so an instance that is never given a point still writes field
	 * 3 with the value 0.
	 */
	private Integer point = 0;

	public Long getId()
	{
		return this.id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public TContent getContent()
	{
		return this.content;
	}

	public void setContent(TContent content)
	{
		this.content = content;
	}

	public Integer getPoint()
	{
		return this.point;
	}

	public void setPoint(Integer point)
	{
		this.point = point;
	}

	public void validate() throws TException
	{}

	public void read(TProtocol iprot_) throws TException
	{
		while (true)
		{
			TField field_ = iprot_.readFieldBegin();
			if (field_.type == 0)
			{
				break;
			}
			// A known id arriving with the wrong type, for example id 1 sent as a string, is
			// skipped and leaves the current value unchanged. Unknown ids are skipped the same
			// way.
			switch (field_.id)
			{
				case 1:
				{
					if (field_.type == 10)
					{
						this.id = iprot_.readI64();
					}
					else
					{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				}
				case 2:
				{
					if (field_.type == 12)
					{
						this.content = new TContent();
						content.read(iprot_);
					}
					else
					{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				}
				case 3:
				{
					if (field_.type == 8)
					{
						this.point = iprot_.readI32();
					}
					else
					{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				}

				default:
				{
					TProtocolUtil.skip(iprot_, field_.type);
					break;
				}
			}
			iprot_.readFieldEnd();
		}
		validate();
	}

	public void write(TProtocol oprot_) throws TException
	{
		validate();

		if (this.id != null)
		{
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.id);
			oprot_.writeFieldEnd();
		}
		if (this.content != null)
		{
			oprot_.writeFieldBegin(_META[1]);
			content.write(oprot_);
			oprot_.writeFieldEnd();
		}
		if (this.point != null)
		{
			oprot_.writeFieldBegin(_META[2]);
			oprot_.writeI32(this.point);
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		try
		{
			read(new TBinaryProtocol(new TIOStreamTransport(in)));
		}
		catch (TException te)
		{
			throw new IOException(te.getMessage());
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		try
		{
			write(new TBinaryProtocol(new TIOStreamTransport(out)));
		}
		catch (TException te)
		{
			throw new IOException(te.getMessage());
		}
	}

}
