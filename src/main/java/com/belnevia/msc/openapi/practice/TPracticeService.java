/*
 * Declares the practice service's remote calls three ways: as a blocking Iface, as a
 * callback-based AsyncIface, and as a Client that performs the blocking calls over a Thrift
 * protocol. Each Client method writes its non-null arguments as numbered fields, taking their
 * headers from the matching row of _META, and ends the request with STOP. It then reads reply
 * fields until STOP: field 0 carries the result, and field 1 carries a TAppException, which is
 * thrown. Any other field, or a known field with an unexpected type, is skipped. All calls on one
 * Client use the same inherited protocol objects in sequence.
 */
package com.belnevia.msc.openapi.practice;

import com.belnevia.msc.openapi.type.TAppException;

import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/** 实践相关接口 */
public class TPracticeService  { 

		// fields
public static TField _META[][] = {
{
new TField((byte)(10), (short)(1)),
new TField((byte)(8), (short)(2)),
new TField((byte)(12), (short)(3))},
{
new TField((byte)(10), (short)(1)),
new TField((byte)(8), (short)(2))},
{
new TField((byte)(10), (short)(1)),
new TField((byte)(8), (short)(2)),
new TField((byte)(8), (short)(3))},
{
new TField((byte)(10), (short)(1))},
{
new TField((byte)(10), (short)(1))},
{
new TField((byte)(10), (short)(1))},
{
new TField((byte)(10), (short)(1)),
new TField((byte)(10), (short)(2)),
new TField((byte)(8), (short)(3))}};

	/**
	 * Argument headers come from _META, one row per method in the order declared here (row 0
	 * queryPractices through row 6 getEmployerPractices); entry i of a row describes argument i,
	 * so reordering methods or arguments means reordering those rows.
	 */
	public static class Client extends TServiceClient implements Iface  { 

		/**
		 * Passes one protocol for both directions, so requests and replies travel over the same
		 * transport.
		 */
		public Client(TProtocol prot) {
			super(prot, prot);
		}

		/** @param query 搜索条件 */
		public TPracticePage queryPractices(Long cursor, Integer size, TPrQuery query)throws TAppException, TException
		{
			sendBegin("queryPractices");
			// A null argument is not written at all, so the server sees that field as absent; for
			// example, cursor null and size 20 sends only field 2.
			if (cursor != null) {
				oprot_.writeFieldBegin(_META[0][0]); 
				oprot_.writeI64(cursor);
				oprot_.writeFieldEnd();
			}
			if (size != null) {
				oprot_.writeFieldBegin(_META[0][1]); 
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			if (query != null) {
				oprot_.writeFieldBegin(_META[0][2]); 
				// Nested struct: query's own write method encodes its contents between field 3's
				// begin and end markers.
				query.write(oprot_);
				oprot_.writeFieldEnd();
			}
			// STOP closes the argument struct and must follow every optional field, since the
			// receiver stops reading arguments there.
			oprot_.writeFieldStop();
			sendEnd();
			// The request is closed by sendEnd before any reply bytes are read.
			receiveBegin();
			// Returns as soon as a struct-typed field 0 is decoded into a page, without reading
			// further fields.
			while (true) {
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == TType.STOP) { 
					break;
				}
				switch (field_.id) { 
					case 0:
						if (field_.type == TType.STRUCT) {
							TPracticePage ret_ = new TPracticePage();
							ret_.read(iprot_);
							return ret_;
						} 
						// A field 0 that is not a struct is skipped, and the loop goes on looking
						// for another field.
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					case 1:
						if (field_.type == TType.STRUCT) {
							TAppException ex = new TAppException();
							ex.read(iprot_);
							// Application errors reported by the server arrive as field 1 and
							// reach the caller as a thrown TAppException.
							throw ex;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					default:
						TProtocolUtil.skip(iprot_, field_.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			// Reached only when the reply holds neither a usable result nor an exception, so
			// callers can receive null.
			return null;
		}

		/** 获取收藏的实践列表 */
		public TPracticePage getFavPractices(Long cursor, Integer size)throws TAppException, TException
		{
			// Same request and reply pattern as queryPractices, using row 1 of _META for cursor
			// and size.
			sendBegin("getFavPractices");
			if (cursor != null) {
				oprot_.writeFieldBegin(_META[1][0]); 
				oprot_.writeI64(cursor);
				oprot_.writeFieldEnd();
			}
			if (size != null) {
				oprot_.writeFieldBegin(_META[1][1]); 
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == TType.STOP) { 
					break;
				}
				switch (field_.id) { 
					case 0:
						if (field_.type == TType.STRUCT) {
							TPracticePage ret_ = new TPracticePage();
							ret_.read(iprot_);
							return ret_;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					case 1:
						if (field_.type == TType.STRUCT) {
							TAppException ex = new TAppException();
							ex.read(iprot_);
							throw ex;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					default:
						TProtocolUtil.skip(iprot_, field_.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		/** 获取实践订单列表 */
		public TPrOrderPage getPrOrders(Long cursor, Integer size, Integer type)throws TAppException, TException
		{
			// Row 2 adds type as field 3 after cursor and size; the reply's field 0 is decoded as
			// an order page rather than a practice page.
			sendBegin("getPrOrders");
			if (cursor != null) {
				oprot_.writeFieldBegin(_META[2][0]); 
				oprot_.writeI64(cursor);
				oprot_.writeFieldEnd();
			}
			if (size != null) {
				oprot_.writeFieldBegin(_META[2][1]); 
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			if (type != null) {
				oprot_.writeFieldBegin(_META[2][2]); 
				oprot_.writeI32(type);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == TType.STOP) { 
					break;
				}
				switch (field_.id) { 
					case 0:
						if (field_.type == TType.STRUCT) {
							TPrOrderPage ret_ = new TPrOrderPage();
							ret_.read(iprot_);
							return ret_;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					case 1:
						if (field_.type == TType.STRUCT) {
							TAppException ex = new TAppException();
							ex.read(iprot_);
							throw ex;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					default:
						TProtocolUtil.skip(iprot_, field_.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		/** 获取实践详情 */
		public TPractice getPractice(Long practiceId)throws TAppException, TException
		{
			// practiceId goes out as field 1 from row 3; the reply's field 0 is decoded as a
			// single TPractice.
			sendBegin("getPractice");
			if (practiceId != null) {
				oprot_.writeFieldBegin(_META[3][0]); 
				oprot_.writeI64(practiceId);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == TType.STOP) { 
					break;
				}
				switch (field_.id) { 
					case 0:
						if (field_.type == TType.STRUCT) {
							TPractice ret_ = new TPractice();
							ret_.read(iprot_);
							return ret_;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					case 1:
						if (field_.type == TType.STRUCT) {
							TAppException ex = new TAppException();
							ex.read(iprot_);
							throw ex;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					default:
						TProtocolUtil.skip(iprot_, field_.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		/** 获取实践订单详情 */
		public TPrOrder getPrOrder(Long orderId)throws TAppException, TException
		{
			// Row 4 sends orderId as field 1, and the result is a single TPrOrder.
			sendBegin("getPrOrder");
			if (orderId != null) {
				oprot_.writeFieldBegin(_META[4][0]); 
				oprot_.writeI64(orderId);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == TType.STOP) { 
					break;
				}
				switch (field_.id) { 
					case 0:
						if (field_.type == TType.STRUCT) {
							TPrOrder ret_ = new TPrOrder();
							ret_.read(iprot_);
							return ret_;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					case 1:
						if (field_.type == TType.STRUCT) {
							TAppException ex = new TAppException();
							ex.read(iprot_);
							throw ex;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					default:
						TProtocolUtil.skip(iprot_, field_.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		/** 下单 */
		public String order(Long practiceId)throws TAppException, TException
		{
			// Row 5 sends practiceId as field 1; unlike the other calls, the result is a plain
			// string.
			sendBegin("order");
			if (practiceId != null) {
				oprot_.writeFieldBegin(_META[5][0]); 
				oprot_.writeI64(practiceId);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == TType.STOP) { 
					break;
				}
				switch (field_.id) { 
					case 0:
						// The result is checked for TType.STRING and returned straight from the
						// protocol, with no struct to build.
						if (field_.type == TType.STRING) {
							return iprot_.readString();
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					case 1:
						if (field_.type == TType.STRUCT) {
							TAppException ex = new TAppException();
							ex.read(iprot_);
							throw ex;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					default:
						TProtocolUtil.skip(iprot_, field_.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		/** 获取雇主的实践列表 */
		public TPracticePage getEmployerPractices(Long empId, Long cursor, Integer size)throws TAppException, TException
		{
			// Row 6 writes empId as field 1 first, so here cursor and size are ids 2 and 3, while
			// in queryPractices they are ids 1 and 2.
			sendBegin("getEmployerPractices");
			if (empId != null) {
				oprot_.writeFieldBegin(_META[6][0]); 
				oprot_.writeI64(empId);
				oprot_.writeFieldEnd();
			}
			if (cursor != null) {
				oprot_.writeFieldBegin(_META[6][1]); 
				oprot_.writeI64(cursor);
				oprot_.writeFieldEnd();
			}
			if (size != null) {
				oprot_.writeFieldBegin(_META[6][2]); 
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == TType.STOP) { 
					break;
				}
				switch (field_.id) { 
					case 0:
						if (field_.type == TType.STRUCT) {
							TPracticePage ret_ = new TPracticePage();
							ret_.read(iprot_);
							return ret_;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					case 1:
						if (field_.type == TType.STRUCT) {
							TAppException ex = new TAppException();
							ex.read(iprot_);
							throw ex;
						} 
						TProtocolUtil.skip(iprot_, field_.type);
					break;
					default:
						TProtocolUtil.skip(iprot_, field_.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

	}

	/**
	 * Blocking contract implemented by Client; each method returns the decoded reply or throws
	 * TAppException for an error the server reports.
	 */
	public interface Iface  { 


		/**
		 * @param query 搜索条件 */
		public TPracticePage queryPractices(Long cursor, Integer size, TPrQuery query) throws TAppException, TException;

		/** 获取收藏的实践列表 */
		public TPracticePage getFavPractices(Long cursor, Integer size) throws TAppException, TException;

		/** 获取实践订单列表 */
		public TPrOrderPage getPrOrders(Long cursor, Integer size, Integer type) throws TAppException, TException;

		/** 获取实践详情 */
		public TPractice getPractice(Long practiceId) throws TAppException, TException;

		/** 获取实践订单详情 */
		public TPrOrder getPrOrder(Long orderId) throws TAppException, TException;

		/** 下单 */
		public String order(Long practiceId) throws TAppException, TException;

		/** 获取雇主的实践列表 */
		public TPracticePage getEmployerPractices(Long empId, Long cursor, Integer size) throws TAppException, TException;

	}

	/**
	 * Callback-based counterpart of Iface: each method takes an AsyncMethodCallback typed to the
	 * same result and returns a Future, and it declares only TException, not TAppException.
	 */
	public interface AsyncIface  { 


		/**
		 * @param query 搜索条件 */
		public Future<TPracticePage> queryPractices(Long cursor, Integer size, TPrQuery query, AsyncMethodCallback<TPracticePage> resultHandler) throws TException;

		/** 获取收藏的实践列表 */
		public Future<TPracticePage> getFavPractices(Long cursor, Integer size, AsyncMethodCallback<TPracticePage> resultHandler) throws TException;

		/** 获取实践订单列表 */
		public Future<TPrOrderPage> getPrOrders(Long cursor, Integer size, Integer type, AsyncMethodCallback<TPrOrderPage> resultHandler) throws TException;

		/** 获取实践详情 */
		public Future<TPractice> getPractice(Long practiceId, AsyncMethodCallback<TPractice> resultHandler) throws TException;

		/** 获取实践订单详情 */
		public Future<TPrOrder> getPrOrder(Long orderId, AsyncMethodCallback<TPrOrder> resultHandler) throws TException;

		/** 下单 */
		public Future<String> order(Long practiceId, AsyncMethodCallback<String> resultHandler) throws TException;

		/** 获取雇主的实践列表 */
		public Future<TPracticePage> getEmployerPractices(Long empId, Long cursor, Integer size, AsyncMethodCallback<TPracticePage> resultHandler) throws TException;

	}
}
