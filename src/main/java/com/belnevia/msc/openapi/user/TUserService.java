/*
 * Implements a blocking Thrift client for a user service, along with the synchronous and
 * callback-based interfaces it matches and a table of argument field headers. Each Client method
 * starts a call with sendBegin and the method name. It then writes every non-null argument as a
 * field whose type and id come from the method's row of _META, writes a stop field and calls
 * sendEnd. It reads the reply field by field until the stop marker: field 0 of the expected type
 * is decoded and returned, field 1 as a struct becomes a thrown TAppException, and anything else
 * is skipped. Calls on one Client run strictly send-then-receive over the protocol objects
 * inherited from TServiceClient.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TContentPage;
import com.belnevia.msc.openapi.type.TUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Serves only as a holder: nothing here instantiates it, and its nested types and the static _META
 * table are reached through the class name.
 */
public class TUserService {

	/**
	 * Synchronous contract that Client implements; every method except getCredits also declares
	 * TAppException, which Client raises when the reply carries field 1 as a struct.
	 */
	public interface Iface {

		/**
		 * The boxed return lets Client hand back null when the reply contains no result field.
		 */
		public Integer sendVerifyEmail(String email, String deviceId)
				throws TAppException, TException;

		public Integer sendVerifySms(String mobile, String deviceId,
				Boolean isRegister, Boolean useVoice) throws TAppException,
				TException;

		public String getVerifyToken(String mobile, String verifySms)
				throws TAppException, TException;

		public Boolean isUserNameUsed(String name) throws TAppException,
				TException;

		/**
		 * Client sends the form as a struct-typed field 2 by calling the form's own write method
		 * inside that field.
		 */
		public TSession registerUser(String verifyToken, TUserForm form)
				throws TAppException, TException;

		public void resetPassword(String verifyToken, String password)
				throws TAppException, TException;

		public TUserProfile getUserProfile(Long id, Long ts)
				throws TAppException, TException;

		public TUser getUser(Long id) throws TAppException, TException;

		/**
		 * Client builds a LinkedHashMap, so iteration follows the order in which entries arrive in
		 * the reply, not the order of the requested ids.
		 */
		public Map<Long, TUser> mgetUser(List<Long> ids)
				throws TAppException, TException;

		public TUser getUserByName(String name) throws TAppException,
				TException;

		/**
		 * Takes no arguments, so the request body is only a stop field.
		 */
		public Boolean hasPassword() throws TAppException, TException;

		public TUserPage findUsers(String keyword, Boolean onlyFollow,
				Long cursor, Integer size) throws TAppException, TException;

		public List<TUser> recommendUsers(TRecommendType recommendType,
				Integer size) throws TAppException, TException;

		/**
		 * Unlike the other methods it declares only TException, and Client has no case that turns
		 * field 1 into an exception for it.
		 */
		public TContentPage getCredits(Long cursor, Integer size)
				throws TException;

	}

	/*
	 * In every reply, field 0 carries the result and field 1 a TAppException
	 * thrown by the server.
	 */
	public static class Client extends TServiceClient implements Iface {
		/**
		 * The same protocol is passed as both input and output, so requests and replies go through
		 * the one transport behind prot.
		 */
		public Client(TProtocol prot) {
			super(prot, prot);
		}

		@Override
		public Integer sendVerifyEmail(String email, String deviceId)
				throws TAppException, TException {
			// sendBegin receives the method name; all argument fields below must be written
			// between it and sendEnd.
			sendBegin("sendVerifyEmail");
			// A null argument is left out entirely, so the server sees that field as unset rather
			// than as an empty value.
			if (email != null) {
				// _META[0] is this method's row: index 0 is a string field with id 1, index 1 a
				// string field with id 2.
				oprot_.writeFieldBegin(TUserService._META[0][0]);
				oprot_.writeString(email);
				oprot_.writeFieldEnd();
			}
			if (deviceId != null) {
				oprot_.writeFieldBegin(TUserService._META[0][1]);
				oprot_.writeString(deviceId);
				oprot_.writeFieldEnd();
			}
			// The stop field ends the argument struct; the reader on the other side relies on it
			// to know where the arguments end.
			oprot_.writeFieldStop();
			sendEnd();
			// The reply is read only after sendEnd has finished the request, on the same Client.
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				// Type 0 is the Thrift stop marker that ends the reply struct.
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					// Type 8 is a 32-bit integer; a field 0 of any other type is skipped and
					// reading continues.
					if (field.type == 8) {
						return iprot_.readI32();
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				// Field 1 holds an application error and is decoded as a TAppException only when
				// it is a struct (type 12).
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				// Unknown field ids are skipped, so a reply with extra fields still parses.
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				// Closes each field that was skipped before the next header is read.
				iprot_.readFieldEnd();
			}
			// Reaching the stop marker without a usable field 0 means the server sent no value, so
			// the caller gets null.
			receiveEnd();
			return null;
		}

		@Override
		public Integer sendVerifySms(String mobile, String deviceId,
				Boolean isRegister, Boolean useVoice) throws TAppException,
				TException {
			// Uses _META[1]: two strings with ids 1 and 2, then two booleans with ids 3 and 4; for
			// example, only mobile set sends field 1 alone.
			sendBegin("sendVerifySms");
			if (mobile != null) {
				oprot_.writeFieldBegin(TUserService._META[1][0]);
				oprot_.writeString(mobile);
				oprot_.writeFieldEnd();
			}
			if (deviceId != null) {
				oprot_.writeFieldBegin(TUserService._META[1][1]);
				oprot_.writeString(deviceId);
				oprot_.writeFieldEnd();
			}
			if (isRegister != null) {
				oprot_.writeFieldBegin(TUserService._META[1][2]);
				// writeBool unboxes the Boolean, which the null check just above guarantees is
				// non-null.
				oprot_.writeBool(isRegister);
				oprot_.writeFieldEnd();
			}
			if (useVoice != null) {
				oprot_.writeFieldBegin(TUserService._META[1][3]);
				oprot_.writeBool(useVoice);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					// Same result handling as sendVerifyEmail: an i32 in field 0.
					if (field.type == 8) {
						return iprot_.readI32();
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public String getVerifyToken(String mobile, String verifySms)
				throws TAppException, TException {
			// Uses _META[2], two string fields with ids 1 and 2, the same shape as row 0.
			sendBegin("getVerifyToken");
			if (mobile != null) {
				oprot_.writeFieldBegin(TUserService._META[2][0]);
				oprot_.writeString(mobile);
				oprot_.writeFieldEnd();
			}
			if (verifySms != null) {
				oprot_.writeFieldBegin(TUserService._META[2][1]);
				oprot_.writeString(verifySms);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					// Type 11 is a string, returned directly as the token.
					if (field.type == 11) {
						return iprot_.readString();
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public Boolean isUserNameUsed(String name) throws TAppException,
				TException {
			// _META[3] holds a single string field with id 1.
			sendBegin("isUserNameUsed");
			if (name != null) {
				oprot_.writeFieldBegin(TUserService._META[3][0]);
				oprot_.writeString(name);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					// Type 2 is a boolean, unboxed into the Boolean result.
					if (field.type == 2) {
						return iprot_.readBool();
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public TSession registerUser(String verifyToken, TUserForm form)
				throws TAppException, TException {
			// _META[4] pairs a string field (id 1) with a struct field (id 2) for the form.
			sendBegin("registerUser");
			if (verifyToken != null) {
				oprot_.writeFieldBegin(TUserService._META[4][0]);
				oprot_.writeString(verifyToken);
				oprot_.writeFieldEnd();
			}
			if (form != null) {
				// The header declares struct type 12, and form.write emits the nested struct's
				// contents inside this field.
				oprot_.writeFieldBegin(TUserService._META[4][1]);
				form.write(oprot_);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					// A struct result is decoded by filling a new TSession through its read
					// method.
					if (field.type == 12) {
						TSession result = new TSession();
						result.read(iprot_);
						return result;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public void resetPassword(String verifyToken, String password)
				throws TAppException, TException {
			// _META[5] holds two string fields with ids 1 and 2.
			sendBegin("resetPassword");
			if (verifyToken != null) {
				oprot_.writeFieldBegin(TUserService._META[5][0]);
				oprot_.writeString(verifyToken);
				oprot_.writeFieldEnd();
			}
			if (password != null) {
				oprot_.writeFieldBegin(TUserService._META[5][1]);
				oprot_.writeString(password);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				// With no result to return, reaching the stop marker is the success path, and
				// receiveEnd runs before the method returns.
				if (field.type == 0) {
					receiveEnd();
					return;
				}
				// There is no case 0, so any value field in the reply is skipped rather than
				// returned.
				switch (field.id) {
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
		}

		@Override
		public TUserProfile getUserProfile(Long id, Long ts)
				throws TAppException, TException {
			// _META[6] declares two i64 fields, id 1 for id and id 2 for ts.
			sendBegin("getUserProfile");
			if (id != null) {
				oprot_.writeFieldBegin(TUserService._META[6][0]);
				oprot_.writeI64(id);
				oprot_.writeFieldEnd();
			}
			if (ts != null) {
				oprot_.writeFieldBegin(TUserService._META[6][1]);
				oprot_.writeI64(ts);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == 12) {
						TUserProfile result = new TUserProfile();
						result.read(iprot_);
						return result;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public TUser getUser(Long id) throws TAppException, TException {
			// _META[7] has a single i64 field with id 1.
			sendBegin("getUser");
			if (id != null) {
				oprot_.writeFieldBegin(TUserService._META[7][0]);
				oprot_.writeI64(id);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == 12) {
						TUser result = new TUser();
						result.read(iprot_);
						return result;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public Map<Long, TUser> mgetUser(List<Long> ids)
				throws TAppException, TException {
			sendBegin("mgetUser");
			if (ids != null) {
				// _META[8][0] declares field 1 as a list (type 15).
				oprot_.writeFieldBegin(TUserService._META[8][0]);
				// The list header records element type 10 (i64) and the count; for example, ids
				// [5, 9] writes a header for 2 elements followed by 5 and 9.
				oprot_.writeListBegin(new TList((byte) 10, ids.size()));
				// writeI64 unboxes each element, so every id in the list must be non-null.
				for (Long userId : ids) {
					oprot_.writeI64(userId);
				}
				oprot_.writeListEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					// Type 13 is a map whose header gives the entry count; each entry is read as
					// an i64 key followed by a TUser struct.
					if (field.type == 13) {
						TMap map = iprot_.readMapBegin();
						// Capacity is twice the count, so filling never triggers a resize: for
						// example, 3 entries ask for 6, which HashMap rounds to 8 with a threshold
						// of 6.
						Map<Long, TUser> result = new LinkedHashMap<Long, TUser>(
								map.size * 2);
						for (int i = 0; i < map.size; i++) {
							Long key = iprot_.readI64();
							TUser value = new TUser();
							value.read(iprot_);
							// A key repeated in the reply replaces the earlier value but keeps its
							// first position in iteration order.
							result.put(key, value);
						}
						iprot_.readMapEnd();
						return result;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public TUser getUserByName(String name) throws TAppException,
				TException {
			// _META[9] holds one string field; the reply decodes exactly as in getUser.
			sendBegin("getUserByName");
			if (name != null) {
				oprot_.writeFieldBegin(TUserService._META[9][0]);
				oprot_.writeString(name);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == 12) {
						TUser result = new TUser();
						result.read(iprot_);
						return result;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public Boolean hasPassword() throws TAppException, TException {
			// No argument fields are written; row 10 of _META is empty and is not read here.
			sendBegin("hasPassword");
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == 2) {
						return iprot_.readBool();
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public TUserPage findUsers(String keyword, Boolean onlyFollow,
				Long cursor, Integer size) throws TAppException, TException {
			sendBegin("findUsers");
			if (keyword != null) {
				// _META[11] fixes the order string, bool, i64, i32 under ids 1 to 4; for example,
				// keyword and size alone send only fields 1 and 4.
				oprot_.writeFieldBegin(TUserService._META[11][0]);
				oprot_.writeString(keyword);
				oprot_.writeFieldEnd();
			}
			if (onlyFollow != null) {
				oprot_.writeFieldBegin(TUserService._META[11][1]);
				oprot_.writeBool(onlyFollow);
				oprot_.writeFieldEnd();
			}
			if (cursor != null) {
				oprot_.writeFieldBegin(TUserService._META[11][2]);
				oprot_.writeI64(cursor);
				oprot_.writeFieldEnd();
			}
			if (size != null) {
				oprot_.writeFieldBegin(TUserService._META[11][3]);
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == 12) {
						TUserPage result = new TUserPage();
						result.read(iprot_);
						return result;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public List<TUser> recommendUsers(TRecommendType recommendType,
				Integer size) throws TAppException, TException {
			sendBegin("recommendUsers");
			if (recommendType != null) {
				oprot_.writeFieldBegin(TUserService._META[12][0]);
				// The enum is sent as the i32 from getValue, matching the type 8 header of
				// _META[12][0].
				oprot_.writeI32(recommendType.getValue());
				oprot_.writeFieldEnd();
			}
			if (size != null) {
				oprot_.writeFieldBegin(TUserService._META[12][1]);
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					// Type 15 is a list; its header size sets both the ArrayList capacity and the
					// loop count, and each element is a TUser struct.
					if (field.type == 15) {
						TList list = iprot_.readListBegin();
						List<TUser> result = new ArrayList<TUser>(list.size);
						for (int i = 0; i < list.size; i++) {
							TUser element = new TUser();
							element.read(iprot_);
							result.add(element);
						}
						iprot_.readListEnd();
						return result;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				case 1:
					if (field.type == 12) {
						TAppException ex = new TAppException();
						ex.read(iprot_);
						throw ex;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

		@Override
		public TContentPage getCredits(Long cursor, Integer size)
				throws TException {
			sendBegin("getCredits");
			if (cursor != null) {
				// _META[13] declares an i64 field with id 1 and an i32 field with id 2.
				oprot_.writeFieldBegin(TUserService._META[13][0]);
				oprot_.writeI64(cursor);
				oprot_.writeFieldEnd();
			}
			if (size != null) {
				oprot_.writeFieldBegin(TUserService._META[13][1]);
				oprot_.writeI32(size);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field = iprot_.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				// Only field 0 is recognised here; a field 1 falls to default and is skipped like
				// any unknown id, so this method never raises TAppException.
				switch (field.id) {
				case 0:
					if (field.type == 12) {
						TContentPage result = new TContentPage();
						result.read(iprot_);
						return result;
					}
					TProtocolUtil.skip(iprot_, field.type);
					break;
				default:
					TProtocolUtil.skip(iprot_, field.type);
					break;
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			return null;
		}

	}

	/**
	 * Callback-based mirror of Iface: each method takes the same arguments plus an
	 * AsyncMethodCallback typed to the result and returns a Future of that type, and none declares
	 * TAppException.
	 */
	public interface AsyncIface {

		public Future<Integer> sendVerifyEmail(String email, String deviceId,
				AsyncMethodCallback<Integer> callback) throws TException;

		public Future<Integer> sendVerifySms(String mobile, String deviceId,
				Boolean isRegister, Boolean useVoice,
				AsyncMethodCallback<Integer> callback) throws TException;

		public Future<String> getVerifyToken(String mobile, String verifySms,
				AsyncMethodCallback<String> callback) throws TException;

		public Future<Boolean> isUserNameUsed(String name,
				AsyncMethodCallback<Boolean> callback) throws TException;

		public Future<TSession> registerUser(String verifyToken,
				TUserForm form, AsyncMethodCallback<TSession> callback)
				throws TException;

		/**
		 * Future<Void> matches resetPassword yielding no value.
		 */
		public Future<Void> resetPassword(String verifyToken, String password,
				AsyncMethodCallback<Void> callback) throws TException;

		public Future<TUserProfile> getUserProfile(Long id, Long ts,
				AsyncMethodCallback<TUserProfile> callback) throws TException;

		public Future<TUser> getUser(Long id,
				AsyncMethodCallback<TUser> callback) throws TException;

		public Future<Map<Long, TUser>> mgetUser(List<Long> ids,
				AsyncMethodCallback<Map<Long, TUser>> callback)
				throws TException;

		public Future<TUser> getUserByName(String name,
				AsyncMethodCallback<TUser> callback) throws TException;

		public Future<Boolean> hasPassword(AsyncMethodCallback<Boolean> callback)
				throws TException;

		public Future<TUserPage> findUsers(String keyword, Boolean onlyFollow,
				Long cursor, Integer size, AsyncMethodCallback<TUserPage> callback)
				throws TException;

		public Future<List<TUser>> recommendUsers(
				TRecommendType recommendType, Integer size,
				AsyncMethodCallback<List<TUser>> callback) throws TException;

		public Future<TContentPage> getCredits(Long cursor, Integer size,
				AsyncMethodCallback<TContentPage> callback) throws TException;

	}

	/**
	 * Row i holds the argument headers of the i-th method in Iface order, each a Thrift type code
	 * and field id; Client methods index into it by position, so reordering rows or entries
	 * changes what goes on the wire.
	 */
	public static TField[][] _META = new TField[][] {
			{ new TField((byte) 11, (short) 1), new TField((byte) 11, (short) 2) },
			{ new TField((byte) 11, (short) 1), new TField((byte) 11, (short) 2),
					new TField((byte) 2, (short) 3),
					new TField((byte) 2, (short) 4) },
			{ new TField((byte) 11, (short) 1), new TField((byte) 11, (short) 2) },
			{ new TField((byte) 11, (short) 1) },
			{ new TField((byte) 11, (short) 1), new TField((byte) 12, (short) 2) },
			{ new TField((byte) 11, (short) 1), new TField((byte) 11, (short) 2) },
			{ new TField((byte) 10, (short) 1), new TField((byte) 10, (short) 2) },
			{ new TField((byte) 10, (short) 1) },
			{ new TField((byte) 15, (short) 1) },
			{ new TField((byte) 11, (short) 1) }, {},
			{ new TField((byte) 11, (short) 1), new TField((byte) 2, (short) 2),
					new TField((byte) 10, (short) 3),
					new TField((byte) 8, (short) 4) },
			{ new TField((byte) 8, (short) 1), new TField((byte) 8, (short) 2) },
			{ new TField((byte) 10, (short) 1), new TField((byte) 8, (short) 2) } };

}
