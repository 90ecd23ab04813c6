/*
 * Defines the activity RPC calls and a blocking client that encodes the arguments as tagged
 * fields, sends them, then decodes the reply. Each Client method writes its non-null arguments
 * between sendBegin and sendEnd, then reads the reply fields. Id 0 carries the result struct,
 * which is returned, and id 1 a TAppException, which is thrown. _META holds one row of argument
 * descriptors per method.
 */
package com.belnevia.msc.openapi.activity;

import com.belnevia.msc.openapi.type.TAppException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TActivityService
{

	/**
	 * Row 0 serves getActivities (cursor as I64 id 1, size as I32 id 2, type as I32 id 3). Row 1
	 * serves getActivity (id as I64 id 1).
	 */
	public static TField[][]	_META	= new TField[][] { { new TField((byte) 10, 1),
			new TField((byte) 8, 2), new TField((byte) 8, 3) }, { new TField((byte) 10, 1) } };

	public interface Iface
	{
		public TActivityPage getActivities(Long cursor, Integer size, TActivityType type)
				throws TAppException, TException;

		public TActivity getActivity(Long id) throws TAppException, TException;

	}

	public interface AsyncIface
	{
		public Future<TActivityPage> getActivities(Long cursor, Integer size, TActivityType type,
				AsyncMethodCallback<TActivityPage> callback_) throws TException;

		public Future<TActivity> getActivity(Long id, AsyncMethodCallback<TActivity> callback_)
				throws TException;

	}

	public static class Client extends TServiceClient implements Iface
	{

		/**
		 * The same protocol object serves for both reading and writing.
		 */
		public Client(TProtocol prot)
		{
			super(prot, prot);
		}

		@Override
		public TActivityPage getActivities(Long cursor, Integer size, TActivityType type)
				throws TAppException, TException
		{
			sendBegin("getActivities");
			// Null arguments are left out of the request entirely, not sent as defaults.
			if (cursor != null)
			{
				oprot_.writeFieldBegin(_META[0][0]);
				oprot_.writeI64(cursor);
				oprot_.writeFieldEnd();
			}
			if (size != null)
			{
				oprot_.writeFieldBegin(_META[0][1]);
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			if (type != null)
			{
				oprot_.writeFieldBegin(_META[0][2]);
				// The enum is sent as its integer value, 0 to 3.
				oprot_.writeI32(type.getValue());
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();

			receiveBegin();
			while (true)
			{
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == TType.STOP)
				{
					break;
				}
				switch (field_.id)
				{
				case 0:
					if (field_.type == TType.STRUCT)
					{
						TActivityPage ret_ = new TActivityPage();
						ret_.read(iprot_);
						// Returns as soon as the result is decoded, before the loop reaches STOP
						// and before receiveEnd runs.
						return ret_;
					}
					else
					{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 1:
					if (field_.type == TType.STRUCT)
					{
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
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
			receiveEnd();
			// Reached when the reply has neither a result nor an exception field of struct type,
			// so callers must handle null.
			return null;
		}

		@Override
		public TActivity getActivity(Long id) throws TAppException, TException
		{
			sendBegin("getActivity");
			if (id != null)
			{
				oprot_.writeFieldBegin(_META[1][0]);
				oprot_.writeI64(id);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();

			receiveBegin();
			while (true)
			{
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == TType.STOP)
				{
					break;
				}
				switch (field_.id)
				{
				case 0:
					if (field_.type == TType.STRUCT)
					{
						TActivity ret_ = new TActivity();
						ret_.read(iprot_);
						return ret_;
					}
					else
					{
						TProtocolUtil.skip(iprot_, field_.type);
					}
					break;
				case 1:
					if (field_.type == TType.STRUCT)
					{
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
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
			receiveEnd();
			return null;
		}

	}

}
