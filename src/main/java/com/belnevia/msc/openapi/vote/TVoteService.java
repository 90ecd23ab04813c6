/*
 * Defines the vote service contract in blocking and callback forms, plus a blocking client that
 * sends each call's arguments as Thrift fields and decodes the reply. Each client method writes
 * its arguments between sendBegin and sendEnd. After receiveBegin it reads the reply fields: id 0
 * holds the TVote result, and id 1 holds a TAppException that is thrown to the caller. The _META
 * rows hold the argument field descriptors for each method.
 */
package com.belnevia.msc.openapi.vote;

import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TBiz;

import java.util.Set;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;

public class TVoteService {
	/**
	 * Row 0 describes getVote's arguments: biz as I32 (8) and bizId as I64 (10). Row 1 describes
	 * vote's: voteId as I64 and itemIds as a set (14).
	 */
	public static TField[][] _META = new TField[][] {
		{		new TField((byte)8, (short)1),
		new TField((byte)10, (short)2)
	},
		{		new TField((byte)10, (short)1),
		new TField((byte)14, (short)2)
	}
	};

	public interface Iface {
		
		/**
		 * 获取投票
		 *
		 * @param biz 业务类型
		 * @param bizId 业务ID
		 * @return 投票
		*/
		public TVote getVote(TBiz biz, Long bizId) throws TAppException, TException;
		
		/**
		 * 投票
		 *
		 * @param voteId 投票ID
		 * @param itemIds 投票选项列表ID
		 * @return 投票
		*/
		public TVote vote(Long voteId, Set<Long> itemIds) throws TAppException, TException;
	}

	public interface AsyncIface {
		
		public Future<TVote> getVote(TBiz biz, Long bizId, AsyncMethodCallback<TVote> resultHandler) throws TException;
		
		public Future<TVote> vote(Long voteId, Set<Long> itemIds, AsyncMethodCallback<TVote> resultHandler) throws TException;
	}

	public static class Client extends TServiceClient implements Iface {
		public Client(TProtocol prot) {
			super(prot, prot);
		}

		public TVote getVote(TBiz biz, Long bizId) throws TAppException, TException
		{
			sendBegin("getVote");
			// A null argument is left out of the request rather than sent. biz travels as the
			// integer from getValue.
			if (biz != null) {
				oprot_.writeFieldBegin(_META[0][0]);
				oprot_.writeI32(biz.getValue());
				oprot_.writeFieldEnd();
			}
			if (bizId != null) {
				oprot_.writeFieldBegin(_META[0][1]);
				oprot_.writeI64(bizId);
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
			        case 0: // SUCCESS
			        	if (field_.type == 12) {
			        		TVote ret_ = new TVote();
			        		ret_.read(iprot_);
			        		// The first struct in field 0 is decoded and returned at once; any
			        		// remaining reply fields are not read.
			        		return ret_;
			        	} else {
			        		TProtocolUtil.skip(iprot_, field_.type);
			        	}
			        	break;
			        case 1: // exception
			        	if (field_.type == 12) {
			        		TAppException ex = new TAppException();
			        		ex.read(iprot_);
			        		throw ex;
			        	} else {
			        		TProtocolUtil.skip(iprot_, field_.type);
			        	}
			        	break;
					default:
						TProtocolUtil.skip(iprot_, field_.type);
				}
				iprot_.readFieldEnd();
			}
			receiveEnd();
			// Reached only when the reply ends with neither a success struct nor an exception
			// struct, so callers can receive null.
			return null;
		}
		
		public TVote vote(Long voteId, Set<Long> itemIds) throws TAppException, TException
		{
			sendBegin("vote");
			if (voteId != null) {
				oprot_.writeFieldBegin(_META[1][0]);
				oprot_.writeI64(voteId);
				oprot_.writeFieldEnd();
			}
			if (itemIds != null) {
				oprot_.writeFieldBegin(_META[1][1]);
				// The set header declares I64 elements (type 10) and the set's size. Each element
				// is unboxed to long, so a null element throws NullPointerException.
				oprot_.writeSetBegin(new TSet((byte)10, itemIds.size()));
				for (long _iter4 : itemIds) {
					oprot_.writeI64(_iter4);
				}
				oprot_.writeSetEnd();
				oprot_.writeFieldEnd();
			}
			oprot_.writeFieldStop();
			sendEnd();
			receiveBegin();
			while (true) {
				TField field_ = iprot_.readFieldBegin();
				if (field_.type == 0) {
					break;
				}
				switch (field_.id) {
			        case 0: // SUCCESS
			        	if (field_.type == 12) {
			        		TVote ret_ = new TVote();
			        		ret_.read(iprot_);
			        		return ret_;
			        	} else {
			        		TProtocolUtil.skip(iprot_, field_.type);
			        	}
			        	break;
			        case 1: // exception
			        	if (field_.type == 12) {
			        		TAppException ex = new TAppException();
			        		ex.read(iprot_);
			        		throw ex;
			        	} else {
			        		TProtocolUtil.skip(iprot_, field_.type);
			        	}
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

}
