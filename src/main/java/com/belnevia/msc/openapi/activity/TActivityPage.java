/*
 * Holds one page of activities plus a Long cursor, encoded in the same tagged Thrift format as
 * TActivity. Field 1 is the cursor, and field 2 is a list whose elements each decode and encode
 * through TActivity.read and TActivity.write. Java serialization goes through the binary protocol
 * as in TActivity.
 */
package com.belnevia.msc.openapi.activity;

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

public class TActivityPage implements TBase
{

	private static final long	serialVersionUID	= 1L;

	public static TField[]		_META				= new TField[] { new TField((byte) 10, 1),
			new TField((byte) 15, 2)				};

	private Long				cursor;

	/**
	 * Starts as an empty list, so a new page writes field 2 as a zero-length list; only
	 * setItems(null) makes write() omit it. getItems returns this same list, so changes made
	 * through it appear in the next write().
	 */
	private List<TActivity>		items = new ArrayList<TActivity>();

	public Long getCursor()
	{
		return cursor;
	}

	public void setCursor(Long cursor)
	{
		this.cursor = cursor;
	}

	public List<TActivity> getItems()
	{
		return items;
	}

	public void setItems(List<TActivity> items)
	{
		this.items = items;
	}

	public void validate() throws TException
	{
	}

	@Override
	public void read(TProtocol iprot_) throws TException
	{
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
					cursor = iprot_.readI64();
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
			case 2:
				if (field_.type == TType.LIST)
				{
					{
						TList _list0 = iprot_.readListBegin();
						// The list header's count sizes the new ArrayList and bounds the loop. The
						// header's element type is not checked; each entry is read as a TActivity
						// struct. Any list held before is replaced, not appended to.
						items = new ArrayList<TActivity>(_list0.size);
						for (int _i1 = 0; _i1 < _list0.size; _i1++)
						{
							TActivity _elem2;
							_elem2 = new TActivity();
							_elem2.read(iprot_);
							items.add(_elem2);
						}
						iprot_.readListEnd();
					}
				}
				else
				{
					TProtocolUtil.skip(iprot_, field_.type);
				}
				break;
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
		validate();
		if (cursor != null)
		{
			oprot_.writeFieldBegin(_META[0]);
			oprot_.writeI64(cursor);
			oprot_.writeFieldEnd();
		}
		if (items != null)
		{
			oprot_.writeFieldBegin(_META[1]);
			{
				// Declares STRUCT elements and the current size. items must not change between
				// this header and the loop, or the count won't match the entries written.
				oprot_.writeListBegin(new TList(TType.STRUCT, items.size()));
				for (TActivity _iter3 : items)
				{
					_iter3.write(oprot_);
				}
				oprot_.writeListEnd();
			}
			oprot_.writeFieldEnd();
		}
		oprot_.writeFieldStop();
	}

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
