/*
 * Declares five remote tweet operations and a blocking client that carries them over a Thrift
 * protocol. Each Client method writes its non-null arguments as numbered fields between sendBegin
 * and sendEnd, then reads reply fields between receiveBegin and receiveEnd. In a reply, field 0
 * carries the result struct and field 1 a TAppException, which is thrown; other fields are
 * skipped. _META holds the argument field headers for all five methods, indexed by method in
 * declaration order.
 */
package com.belnevia.msc.openapi.tweet;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TSnsType;

import java.util.List;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public class TTweetService
{

	/**
	 * One row per method, in the order postTweet, removeTweet, getTweet, getUserTweets, getTweets.
	 * Each row lists that method's argument ids and wire types. The Client methods index rows by
	 * position, so a row must sit in the slot its method uses.
	 */
	public static TField[][] _META = new TField[][] {
		new TField[] {
			new TField((byte) 11, (short) 1), 
			new TField((byte) 15, (short) 2), 
			new TField((byte) 15, (short) 3), 
			new TField((byte) 10, (short) 4) }, 
		new TField[] {
			new TField((byte) 10, (short) 1) }, 
		new TField[] {
			new TField((byte) 10, (short) 1) }, 
		new TField[] {
			new TField((byte) 10, (short) 1), 
			new TField((byte) 10, (short) 2), 
			new TField((byte) 8, (short) 3) }, 
		new TField[] {
			new TField((byte) 8, (short) 1), 
			new TField((byte) 10, (short) 2), 
			new TField((byte) 8, (short) 3) }, };

	/**
	 * Non-blocking form of Iface: each operation takes an AsyncMethodCallback for its result and
	 * also returns a Future of the same type, which is Void for removeTweet.
	 */
	public interface AsyncIface
	{

		public Future<TTweet> postTweet(String body, List<Long> fileIds, List<TSnsType> shares, Long boardId, AsyncMethodCallback<TTweet> ___callback) throws TException;

		public Future<Void> removeTweet(Long id, AsyncMethodCallback<Void> ___callback) throws TException;

		public Future<TTweet> getTweet(Long id, AsyncMethodCallback<TTweet> ___callback) throws TException;

		public Future<TTweetPage> getUserTweets(Long userId, Long cursor, Integer size, AsyncMethodCallback<TTweetPage> ___callback) throws TException;

		public Future<TTweetPage> getTweets(TTweetType tweetType, Long cursor, Integer size, AsyncMethodCallback<TTweetPage> ___callback) throws TException;

	}

	public interface Iface
	{

		public TTweet postTweet(String body, List<Long> fileIds, List<TSnsType> shares, Long boardId) throws TAppException, TException;

		public void removeTweet(Long id) throws TAppException, TException;

		public TTweet getTweet(Long id) throws TAppException, TException;

		public TTweetPage getUserTweets(Long userId, Long cursor, Integer size) throws TAppException, TException;

		public TTweetPage getTweets(TTweetType tweetType, Long cursor, Integer size) throws TAppException, TException;

	}

	public static class Client extends TServiceClient implements Iface
	{
		public Client(TProtocol prot)
		{
			// The same protocol object serves as both input and output, so requests and replies
			// share one transport.
			super(prot, prot);
		}

		public TTweet postTweet(String body, List<Long> fileIds, List<TSnsType> shares, Long boardId) throws TAppException, TException
		{
			sendBegin("postTweet");
			// Null arguments are omitted rather than sent, so the server sees them as absent. For
			// example, postTweet(null, list, null, 5L) sends only fields 2 and 4.
			if (body != null)
			{
				oprot_.writeFieldBegin(_META[0][0]);
				oprot_.writeString(body);
				oprot_.writeFieldEnd();
			}
			if (fileIds != null)
			{
				oprot_.writeFieldBegin(_META[0][1]);
				{
					oprot_.writeListBegin(new TList((byte) 10, fileIds.size()));
					// Each element is unboxed to long, so a null entry in fileIds throws
					// NullPointerException partway through the list.
					for (long _iter4 : fileIds)
					{
						oprot_.writeI64(_iter4);
					}
					oprot_.writeListEnd();
				}
				oprot_.writeFieldEnd();
			}
			if (shares != null)
			{
				oprot_.writeFieldBegin(_META[0][2]);
				{
					oprot_.writeListBegin(new TList((byte) 8, shares.size()));
					for (TSnsType _iter5 : shares)
					{
						// Enums travel as their int from getValue, matching the I32 element type
						// in the list header.
						oprot_.writeI32(_iter5.getValue());
					}
					oprot_.writeListEnd();
				}
				oprot_.writeFieldEnd();
			}
			if (boardId != null)
			{
				oprot_.writeFieldBegin(_META[0][3]);
				oprot_.writeI64(boardId);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();

			// Reply fields are read until the stop marker; here id 0 is the result and id 1 the
			// declared exception.
			receiveBegin();
			while (true)
			{
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == 0)
				{
					break;
				}
				switch (field_.id)
				{
					case 0:
					{
						if (field_.type == 12)
						{
							TTweet ret_ = new TTweet();
							ret_.read(iprot_);
							// Returns as soon as the result struct is read, leaving the loop
							// before any remaining fields and before receiveEnd.
							return ret_;
						}
						else
						{
							TProtocolUtil.skip(iprot_, field_.type);
						}
						break;
					}
					case 1:
					{
						if (field_.type == 12)
						{
							TAppException ex = new TAppException();
							ex.read(iprot_);
							// A field 1 struct is decoded into a TAppException and thrown, so in
							// that case the method does not return normally.
							throw ex;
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
			receiveEnd();

			// Reached only when the reply held neither a result nor an exception, for example a
			// stop marker straight away; the caller then gets null.
			return null;
		}

		public void removeTweet(Long id) throws TAppException, TException
		{
			sendBegin("removeTweet");
			if (id != null)
			{
				oprot_.writeFieldBegin(_META[1][0]);
				oprot_.writeI64(id);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();

			receiveBegin();
			// removeTweet has no result field, so the loop only acts on field 1. A reply holding
			// just the stop marker completes normally.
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
						if (field_.type == 12)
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
					}

					default:
					{
						TProtocolUtil.skip(iprot_, field_.type);
						break;
					}
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
		}

		public TTweet getTweet(Long id) throws TAppException, TException
		{
			sendBegin("getTweet");
			if (id != null)
			{
				oprot_.writeFieldBegin(_META[2][0]);
				oprot_.writeI64(id);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();

			// Reply handling mirrors postTweet: field 0 yields the tweet, field 1 throws, and an
			// empty reply returns null.
			receiveBegin();
			while (true)
			{
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == 0)
				{
					break;
				}
				switch (field_.id)
				{
					case 0:
					{
						if (field_.type == 12)
						{
							TTweet ret_ = new TTweet();
							ret_.read(iprot_);
							return ret_;
						}
						else
						{
							TProtocolUtil.skip(iprot_, field_.type);
						}
						break;
					}
					case 1:
					{
						if (field_.type == 12)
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
					}

					default:
					{
						TProtocolUtil.skip(iprot_, field_.type);
						break;
					}
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();

			return null;
		}

		/**
		 * The client does not check cursor or size, so values such as a negative size go to the
		 * server as given.
		 */
		public TTweetPage getUserTweets(Long userId, Long cursor, Integer size) throws TAppException, TException
		{
			sendBegin("getUserTweets");
			if (userId != null)
			{
				oprot_.writeFieldBegin(_META[3][0]);
				oprot_.writeI64(userId);
				oprot_.writeFieldEnd();
			}
			if (cursor != null)
			{
				oprot_.writeFieldBegin(_META[3][1]);
				oprot_.writeI64(cursor);
				oprot_.writeFieldEnd();
			}
			if (size != null)
			{
				oprot_.writeFieldBegin(_META[3][2]);
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();

			receiveBegin();
			while (true)
			{
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == 0)
				{
					break;
				}
				switch (field_.id)
				{
					case 0:
					{
						if (field_.type == 12)
						{
							// The page is decoded by TTweetPage.read, which in turn reads each
							// TTweet in its list.
							TTweetPage ret_ = new TTweetPage();
							ret_.read(iprot_);
							return ret_;
						}
						else
						{
							TProtocolUtil.skip(iprot_, field_.type);
						}
						break;
					}
					case 1:
					{
						if (field_.type == 12)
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
					}

					default:
					{
						TProtocolUtil.skip(iprot_, field_.type);
						break;
					}
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();

			return null;
		}

		public TTweetPage getTweets(TTweetType tweetType, Long cursor, Integer size) throws TAppException, TException
		{
			sendBegin("getTweets");
			if (tweetType != null)
			{
				oprot_.writeFieldBegin(_META[4][0]);
				// The enum is sent as its int value, for example HOT as 3, matching the I32 header
				// in _META[4][0].
				oprot_.writeI32(tweetType.getValue());
				oprot_.writeFieldEnd();
			}
			if (cursor != null)
			{
				oprot_.writeFieldBegin(_META[4][1]);
				oprot_.writeI64(cursor);
				oprot_.writeFieldEnd();
			}
			if (size != null)
			{
				oprot_.writeFieldBegin(_META[4][2]);
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();

			receiveBegin();
			while (true)
			{
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == 0)
				{
					break;
				}
				switch (field_.id)
				{
					case 0:
					{
						if (field_.type == 12)
						{
							TTweetPage ret_ = new TTweetPage();
							ret_.read(iprot_);
							return ret_;
						}
						else
						{
							TProtocolUtil.skip(iprot_, field_.type);
						}
						break;
					}
					case 1:
					{
						if (field_.type == 12)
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
					}

					default:
					{
						TProtocolUtil.skip(iprot_, field_.type);
						break;
					}
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();

			return null;
		}

	}

}
