/*
 * Holds one page of tweets, a cursor value plus a list of TTweet records, in the Thrift field
 * encoding. write emits the cursor and then the list, handing each element to TTweet.write. read
 * rebuilds the list by calling TTweet.read once per element, in wire order. readObject and
 * writeObject route Java serialization through the same read and write over a binary protocol.
 */
package com.belnevia.msc.openapi.tweet;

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
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 微论分页
 * 
 */
public class TTweetPage implements TBase
{

	private static final long serialVersionUID = 1L;

	public static TField[] _META = new TField[] {
		new TField((byte) 10, (short) 1), 
		new TField((byte) 15, (short) 2) };

	private Long cursor;

	/**
	 * Starts as an empty list, so a fresh page that never reads field 2 returns an empty list
	 * instead of null. After setItems(null), write omits the field.
	 */
	private List<TTweet> items = new ArrayList<TTweet> ();

	public Long getCursor()
	{
		return this.cursor;
	}

	public void setCursor(Long cursor)
	{
		this.cursor = cursor;
	}

	public List<TTweet> getItems()
	{
		return this.items;
	}

	public void setItems(List<TTweet> items)
	{
		this.items = items;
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
			switch (field_.id)
			{
				case 1:
				{
					if (field_.type == 10)
					{
						this.cursor = iprot_.readI64();
					}
					else
					{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				}
				case 2:
				{
					if (field_.type == 15)
					{
						{
							TList _list0 = iprot_.readListBegin();
							// The list on the wire replaces any current items. Its header count
							// presizes the array, and a count of 0 yields an empty list.
							this.items = new ArrayList<TTweet> (_list0.size);
							for (int _i1 = 0; _i1 < _list0.size; _i1++)
							{
								TTweet _elem2 = null;
								_elem2 = new TTweet();
								_elem2.read(iprot_);
								this.items.add(_elem2);
							}
							iprot_.readListEnd();
						}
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

		if (this.cursor != null)
		{
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(this.cursor);
			oprot_.writeFieldEnd();
		}
		if (this.items != null)
		{
			oprot_.writeFieldBegin(_META[1]);
			{
				// The element type is declared as struct because each item is written by
				// TTweet.write. An empty list still goes out with a zero-count header, and a null
				// element makes the loop throw NullPointerException.
				oprot_.writeListBegin(new TList((byte) 12, this.items.size()));
				for (TTweet _iter3 : this.items)
				{
					_iter3.write(oprot_);
				}
				oprot_.writeListEnd();
			}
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
