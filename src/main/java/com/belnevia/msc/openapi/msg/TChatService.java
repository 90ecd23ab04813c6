/*
 * Blocking Thrift RPC client for a conversation service covering conversations, members, ban and
 * Dnd toggles, notices and messages. Iface and AsyncIface declare the thirteen operations. Client
 * implements Iface: it writes each call's arguments as numbered fields on one protocol, then
 * blocks while it decodes the reply. _META supplies the argument field headers, indexed first by
 * method (0 for getConversations through 12 for sendMsg) and then by argument position. Replies
 * are read as a struct whose field 0 carries the return value, for methods that have one, and
 * whose field 1 carries a TAppException that Client rethrows.
 */
package com.belnevia.msc.openapi.msg;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TContentPage;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.msc.openapi.user.TUserPage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public class TChatService {
	// Argument field descriptors, one row per service method in call order.
	public static TField[][] _META = new TField[][] {
			new TField[] {
					new TField((byte) 10, (short) 1),
					new TField((byte) 8, (short) 2) },
			new TField[] { new TField((byte) 11, (short) 1) },
			new TField[] { new TField((byte) 8, (short) 1),
					new TField((byte) 10, (short) 2) },
			new TField[] { new TField((byte) 11, (short) 1),
					new TField((byte) 10, (short) 2),
					new TField((byte) 8, (short) 3) },
			new TField[] { new TField((byte) 11, (short) 1),
					new TField((byte) 11, (short) 2),
					new TField((byte) 8, (short) 3) },
			new TField[] { new TField((byte) 11, (short) 1),
					new TField((byte) 15, (short) 2) },
			new TField[] { new TField((byte) 11, (short) 1) },
			new TField[] { new TField((byte) 11, (short) 1),
					new TField((byte) 10, (short) 2) },
			new TField[] { new TField((byte) 11, (short) 1),
					new TField((byte) 10, (short) 2) },
			new TField[] { new TField((byte) 11, (short) 1),
					new TField((byte) 10, (short) 2),
					new TField((byte) 8, (short) 3) },
			new TField[] { new TField((byte) 11, (short) 1),
					new TField((byte) 11, (short) 2) },
			new TField[] { new TField((byte) 10, (short) 1) },
			new TField[] { new TField((byte) 11, (short) 1),
					new TField((byte) 12, (short) 2) }, };

	public TChatService() {
	}

	/**
	 * Blocking contract implemented by Client. Each call returns the decoded result, returns null
	 * when the reply holds no usable result field, or throws the TAppException decoded from the
	 * reply.
	 */
	public interface Iface {
		public TConversationPage getConversations(Long cursor, Integer size)
				throws TAppException, TException;

		public TConversation getConversation(String id) throws TAppException,
				TException;

		public TConversation getConversationByBiz(TBiz biz, Long entityId)
				throws TAppException, TException;

		public TUserPage getMembers(String id, Long cursor, Integer size)
				throws TAppException, TException;

		public List<TUser> findMembers(String id, String name, Integer size)
				throws TAppException, TException;

		/**
		 * Sends the userIds as one list argument and returns a map keyed by the same long ids, so
		 * callers can look users up directly instead of matching list positions.
		 */
		public Map<Long, TUser> mgetUser(String id, List<Long> userIds)
				throws TAppException, TException;

		public void dismissConversation(String id) throws TAppException,
				TException;

		public Boolean toggleBanUser(String id, Long userId)
				throws TAppException, TException;

		public Boolean toggleDnd(String id, Long userId) throws TAppException,
				TException;

		public TContentPage getNotices(String convId, Long cursor,
				Integer size) throws TAppException, TException;

		public TContent sendNotice(String convId, String body)
				throws TAppException, TException;

		public void removeNotice(Long noticeId) throws TAppException,
				TException;

		public TCMsg sendMsg(String id, TCMsg msg) throws TAppException,
				TException;
	}

	/**
	 * Same operations as Iface, but each takes an AsyncMethodCallback for its result and returns a
	 * Future. Only TException appears in their throws clauses; TAppException does not.
	 */
	public interface AsyncIface {
		public java.util.concurrent.Future<TConversationPage> getConversations(
				Long cursor, Integer size,
				AsyncMethodCallback<TConversationPage> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<TConversation> getConversation(
				String id, AsyncMethodCallback<TConversation> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<TConversation> getConversationByBiz(
				TBiz biz, Long entityId,
				AsyncMethodCallback<TConversation> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<TUserPage> getMembers(String id,
				Long cursor, Integer size,
				AsyncMethodCallback<TUserPage> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<List<TUser>> findMembers(String id,
				String name, Integer size,
				AsyncMethodCallback<List<TUser>> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<Map<Long, TUser>> mgetUser(
				String id, List<Long> userIds,
				AsyncMethodCallback<Map<Long, TUser>> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<Void> dismissConversation(
				String id, AsyncMethodCallback<Void> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<Boolean> toggleBanUser(String id,
				Long userId, AsyncMethodCallback<Boolean> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<Boolean> toggleDnd(String id,
				Long userId, AsyncMethodCallback<Boolean> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<TContentPage> getNotices(
				String convId, Long cursor, Integer size,
				AsyncMethodCallback<TContentPage> resultHandler_)
				throws TException;

		public java.util.concurrent.Future<TContent> sendNotice(
				String convId, String body,
				AsyncMethodCallback<TContent> resultHandler_) throws TException;

		public java.util.concurrent.Future<Void> removeNotice(Long noticeId,
				AsyncMethodCallback<Void> resultHandler_) throws TException;

		public java.util.concurrent.Future<TCMsg> sendMsg(String id,
				TCMsg msg, AsyncMethodCallback<TCMsg> resultHandler_)
				throws TException;
	}

	/**
	 * Each method follows the same order of steps: sendBegin with the method name, one field per
	 * non-null argument, writeFieldStop, sendEnd, then receiveBegin and a field loop over the
	 * reply. Both directions go through the protocol fields of this one instance, so calls on a
	 * single Client should not overlap.
	 */
	public static class Client extends TServiceClient implements Iface {
		public Client(TProtocol prot) {
			// The same protocol serves as both input and output, so a request and its reply travel
			// over one transport.
			super(prot, prot);
		}

		public TConversationPage getConversations(Long cursor, Integer size)
				throws TAppException, TException {
			// Null arguments are left off the wire, so the server sees them as absent fields
			// rather than zero. For example, getConversations(null, 20) writes only field 2
			// holding 20, followed by the stop marker.
			this.sendBegin("getConversations");
			if (cursor != null) {
				this.oprot_.writeFieldBegin(_META[0][0]);
				this.oprot_.writeI64(cursor.longValue());
				this.oprot_.writeFieldEnd();
			}
			if (size != null) {
				this.oprot_.writeFieldBegin(_META[0][1]);
				this.oprot_.writeI32(size.intValue());
				this.oprot_.writeFieldEnd();
			}
			// Ends the argument struct. It must follow the last argument, because the receiving
			// side reads fields until it meets this marker.
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			// Reads reply fields until the type-0 stop marker. The first field 0 of the expected
			// type is decoded and returned at once, and a field 1 holding a struct is decoded and
			// thrown as TAppException.
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					if (field_.type == 12) {
						TConversationPage ret_ = new TConversationPage();
						ret_.read(this.iprot_);
						return ret_;
					} else {
						// A field 0 of an unexpected type is discarded so that reading can move on
						// to the next field.
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					// Field ids this client does not know are skipped, so replies that carry extra
					// fields still decode.
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			// Reached only when the reply ended with neither a struct in field 0 nor an exception.
			// This is how an unset result reaches the caller.
			return null;
		}

		public TConversation getConversation(String id) throws TAppException,
				TException {
			// A null id writes no argument fields at all, only the stop marker.
			this.sendBegin("getConversation");
			if (id != null) {
				this.oprot_.writeFieldBegin(_META[1][0]);
				this.oprot_.writeString(id);
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					if (field_.type == 12) {
						TConversation ret_ = new TConversation();
						ret_.read(this.iprot_);
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return null;
		}

		public TConversation getConversationByBiz(TBiz biz, Long entityId)
				throws TAppException, TException {
			this.sendBegin("getConversationByBiz");
			if (biz != null) {
				this.oprot_.writeFieldBegin(_META[2][0]);
				// The enum travels as its i32 value from getValue(), which matches the type 8
				// header in row 2.
				this.oprot_.writeI32(biz.getValue());
				this.oprot_.writeFieldEnd();
			}
			if (entityId != null) {
				this.oprot_.writeFieldBegin(_META[2][1]);
				this.oprot_.writeI64(entityId.longValue());
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					if (field_.type == 12) {
						TConversation ret_ = new TConversation();
						ret_.read(this.iprot_);
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return null;
		}

		public TUserPage getMembers(String id, Long cursor, Integer size)
				throws TAppException, TException {
			// Same request shape as getConversations with an extra leading string id; the three
			// arguments use field ids 1, 2 and 3 from row 3.
			this.sendBegin("getMembers");
			if (id != null) {
				this.oprot_.writeFieldBegin(_META[3][0]);
				this.oprot_.writeString(id);
				this.oprot_.writeFieldEnd();
			}
			if (cursor != null) {
				this.oprot_.writeFieldBegin(_META[3][1]);
				this.oprot_.writeI64(cursor.longValue());
				this.oprot_.writeFieldEnd();
			}
			if (size != null) {
				this.oprot_.writeFieldBegin(_META[3][2]);
				this.oprot_.writeI32(size.intValue());
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					if (field_.type == 12) {
						TUserPage ret_ = new TUserPage();
						ret_.read(this.iprot_);
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return null;
		}

		public List<TUser> findMembers(String id, String name, Integer size)
				throws TAppException, TException {
			this.sendBegin("findMembers");
			if (id != null) {
				this.oprot_.writeFieldBegin(_META[4][0]);
				this.oprot_.writeString(id);
				this.oprot_.writeFieldEnd();
			}
			// name is sent as a second string field. When it is null, only id and size reach the
			// server.
			if (name != null) {
				this.oprot_.writeFieldBegin(_META[4][1]);
				this.oprot_.writeString(name);
				this.oprot_.writeFieldEnd();
			}
			if (size != null) {
				this.oprot_.writeFieldBegin(_META[4][2]);
				this.oprot_.writeI32(size.intValue());
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					// The result is a list (type 15) of structs, so each element is decoded into a
					// fresh TUser in wire order.
					if (field_.type == 15) {
						TList _list18 = this.iprot_.readListBegin();
						// The list is presized to the element count announced in the list header,
						// so a reply of 50 users fills it without resizing.
						List<TUser> ret_ = new ArrayList<TUser>(_list18.size);
						for (int _i19 = 0; _i19 < _list18.size; _i19++) {
							TUser _elem20 = new TUser();
							_elem20.read(this.iprot_);
							ret_.add(_elem20);
						}
						this.iprot_.readListEnd();
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return null;
		}

		public Map<Long, TUser> mgetUser(String conversationId, List<Long> userIds)
				throws TAppException, TException {
			this.sendBegin("mgetUser");
			// The conversation id goes in field 1. It pairs with the Iface parameter named id.
			if (conversationId != null) {
				this.oprot_.writeFieldBegin(_META[5][0]);
				this.oprot_.writeString(conversationId);
				this.oprot_.writeFieldEnd();
			}
			if (userIds != null) {
				this.oprot_.writeFieldBegin(_META[5][1]);
				// The list header declares element type 10 (i64) and the element count before any
				// element is written, so the count must equal the number of writeI64 calls that
				// follow.
				this.oprot_.writeListBegin(new TList((byte) 10, userIds.size()));
				// Each Long is unboxed into a long, so a null element throws NullPointerException
				// after the list header has already been written.
				for (long _iter21 : userIds) {
					this.oprot_.writeI64(_iter21);
				}
				this.oprot_.writeListEnd();
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					// A map reply (type 13) is read as count pairs of an i64 key followed by a
					// TUser struct.
					if (field_.type == 13) {
						TMap _map22 = this.iprot_.readMapBegin();
						// The capacity is twice the entry count. For example, 5 entries give a
						// capacity of 10, which under the default load factor of 0.75 holds 7
						// entries, so the map never rehashes while it fills. LinkedHashMap keeps
						// the keys in wire order.
						Map<Long, TUser> ret_ = new LinkedHashMap<Long, TUser>(_map22.size * 2);
						for (int _i23 = 0; _i23 < _map22.size; _i23++) {
							long _key24 = this.iprot_.readI64();
							TUser _val25 = new TUser();
							_val25.read(this.iprot_);
							// A key that repeats in the reply overwrites the earlier TUser, but
							// keeps the position where it was first inserted.
							ret_.put(_key24, _val25);
						}
						this.iprot_.readMapEnd();
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return null;
		}

		public void dismissConversation(String id) throws TAppException,
				TException {
			// The method has no return value, so the reply can only report success by ending
			// without a field 1.
			this.sendBegin("dismissConversation");
			if (id != null) {
				this.oprot_.writeFieldBegin(_META[6][0]);
				this.oprot_.writeString(id);
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				// There is no case 0 here. Any result field is skipped, and only an exception
				// struct changes the outcome.
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			// Returning normally means the reply carried no exception.
			return;
		}

		public Boolean toggleBanUser(String id, Long userId)
				throws TAppException, TException {
			// id and userId use row 7; toggleDnd below sends the same shape with row 8.
			this.sendBegin("toggleBanUser");
			if (id != null) {
				this.oprot_.writeFieldBegin(_META[7][0]);
				this.oprot_.writeString(id);
				this.oprot_.writeFieldEnd();
			}
			if (userId != null) {
				this.oprot_.writeFieldBegin(_META[7][1]);
				this.oprot_.writeI64(userId.longValue());
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					// The result is a bool field (type 2), boxed so that a missing result can
					// surface as null instead of false.
					if (field_.type == 2) {
						Boolean ret_ = Boolean.valueOf(this.iprot_.readBool());
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			// A null return means the reply carried no bool result, which callers must tell apart
			// from true and false.
			return null;
		}

		public Boolean toggleDnd(String id, Long userId) throws TAppException,
				TException {
			// Same wire shape as toggleBanUser, but the headers come from row 8, so the two rows
			// must stay in step if either signature changes.
			this.sendBegin("toggleDnd");
			if (id != null) {
				this.oprot_.writeFieldBegin(_META[8][0]);
				this.oprot_.writeString(id);
				this.oprot_.writeFieldEnd();
			}
			if (userId != null) {
				this.oprot_.writeFieldBegin(_META[8][1]);
				this.oprot_.writeI64(userId.longValue());
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					if (field_.type == 2) {
						Boolean ret_ = Boolean.valueOf(this.iprot_.readBool());
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return null;
		}

		public TContentPage getNotices(String convId, Long cursor,
				Integer size) throws TAppException, TException {
			// convId, cursor and size use field ids 1, 2 and 3 from row 9, in the same pattern as
			// getMembers.
			this.sendBegin("getNotices");
			if (convId != null) {
				this.oprot_.writeFieldBegin(_META[9][0]);
				this.oprot_.writeString(convId);
				this.oprot_.writeFieldEnd();
			}
			if (cursor != null) {
				this.oprot_.writeFieldBegin(_META[9][1]);
				this.oprot_.writeI64(cursor.longValue());
				this.oprot_.writeFieldEnd();
			}
			if (size != null) {
				this.oprot_.writeFieldBegin(_META[9][2]);
				this.oprot_.writeI32(size.intValue());
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					// The page is decoded as a single TContentPage struct.
					if (field_.type == 12) {
						TContentPage ret_ = new TContentPage();
						ret_.read(this.iprot_);
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return null;
		}

		public TContent sendNotice(String convId, String body)
				throws TAppException, TException {
			// convId and body are both sent as strings (type 11) using row 10.
			this.sendBegin("sendNotice");
			if (convId != null) {
				this.oprot_.writeFieldBegin(_META[10][0]);
				this.oprot_.writeString(convId);
				this.oprot_.writeFieldEnd();
			}
			if (body != null) {
				this.oprot_.writeFieldBegin(_META[10][1]);
				this.oprot_.writeString(body);
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					// The reply is a TContent struct built from what the call sent.
					if (field_.type == 12) {
						TContent ret_ = new TContent();
						ret_.read(this.iprot_);
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return null;
		}

		public void removeNotice(Long noticeId) throws TAppException,
				TException {
			// The only argument is an i64 in row 11. When noticeId is null, the request contains
			// only the stop marker.
			this.sendBegin("removeNotice");
			if (noticeId != null) {
				this.oprot_.writeFieldBegin(_META[11][0]);
				this.oprot_.writeI64(noticeId.longValue());
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				// As with dismissConversation, only an exception in field 1 is acted on;
				// everything else is skipped.
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return;
		}

		public TCMsg sendMsg(String id, TCMsg msg) throws TAppException,
				TException {
			// The last row of _META, row 12, supplies the headers for id and for the message
			// struct.
			this.sendBegin("sendMsg");
			if (id != null) {
				this.oprot_.writeFieldBegin(_META[12][0]);
				this.oprot_.writeString(id);
				this.oprot_.writeFieldEnd();
			}
			if (msg != null) {
				this.oprot_.writeFieldBegin(_META[12][1]);
				// The message writes itself as a nested struct (type 12) between the field header
				// and the field end, so its own write must end its struct before writeFieldEnd
				// runs.
				msg.write(this.oprot_);
				this.oprot_.writeFieldEnd();
			}
			this.oprot_.writeFieldStop();

			this.sendEnd();
			this.receiveBegin();
			while (true) {
				TField field_ = this.iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
				case 0: {
					// The reply is decoded into a new TCMsg rather than into the msg argument, so
					// the object passed in is left unchanged by the read.
					if (field_.type == 12) {
						TCMsg ret_ = new TCMsg();
						ret_.read(this.iprot_);
						return ret_;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;

				}
				case 1: {
					if (field_.type == 12) {
						TAppException ex = new TAppException();
						ex.read(this.iprot_);
						throw ex;
					} else {
						TProtocolUtil.skip(this.iprot_, field_.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(this.iprot_, field_.type);
				}
				this.iprot_.readFieldEnd();
			}
			this.receiveEnd();
			return null;
		}
	}
}
