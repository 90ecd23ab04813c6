/*
 * Thrift client stubs for a remote service. Each blocking call in Client writes a request named
 * after the method, carrying its non-null arguments as numbered fields whose type codes and ids
 * come from _META. It then reads the reply field by field: field 0 is the result, field 1 is a
 * TAppException that gets rethrown, and any other field is skipped. Client reads and writes
 * through the one protocol object given to its constructor, so each send must be followed by its
 * matching receive before the next call starts. AsyncIface declares the same calls in a form that
 * takes a callback and returns a Future.
 */
package com.belnevia.msc.openapi.parttime;

import com.belnevia.msc.openapi.comment.TCommentPage;
import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TLocation;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TPair;
import com.belnevia.msc.openapi.user.TUserPage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class TParttimeService {
  /**
   * Wire descriptors for request arguments, one row per call in the order the calls are declared
   * in Iface. Row i holds the (type code, field id) pairs that the matching send method writes, in
   * argument order. Rows with no entries line up with the calls that take no arguments, such as
   * getQueryHints at row 3. The type codes are Thrift TType values: 10 is I64, 8 I32, 2 BOOL, 11
   * STRING, 12 STRUCT and 15 LIST. Every send method hard-codes its row index, so inserting a row
   * shifts all later calls onto the wrong descriptors.
   */
  public static TField[][] _META = {
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 8, (short) 2),
          new TField((byte) 12, (short) 3)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 12, (short) 2)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 8, (short) 2),
          new TField((byte) 12, (short) 3), new TField((byte) 12, (short) 4)},
      new TField[]{},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 8, (short) 2),
          new TField((byte) 2, (short) 3)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 10, (short) 2),
          new TField((byte) 8, (short) 3)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 8, (short) 2),
          new TField((byte) 8, (short) 3), new TField((byte) 2, (short) 4)},
      new TField[]{new TField((byte) 10, (short) 1)},
      new TField[]{new TField((byte) 10, (short) 1)},
      new TField[]{new TField((byte) 10, (short) 1)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 15, (short) 2)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 15, (short) 2),
          new TField((byte) 8, (short) 3)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 15, (short) 2)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 11, (short) 2),
          new TField((byte) 8, (short) 3)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 8, (short) 2),
          new TField((byte) 11, (short) 3), new TField((byte) 15, (short) 4),
          new TField((byte) 15, (short) 5)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 10, (short) 3),
          new TField((byte) 8, (short) 4), new TField((byte) 2, (short) 5)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 10, (short) 3),
          new TField((byte) 8, (short) 4), new TField((byte) 2, (short) 5)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 10, (short) 2),
          new TField((byte) 8, (short) 3)},
      new TField[]{new TField((byte) 10, (short) 1)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 10, (short) 2),
          new TField((byte) 8, (short) 3)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 10, (short) 3),
          new TField((byte) 8, (short) 4), new TField((byte) 2, (short) 5)},
      new TField[]{},
      new TField[]{new TField((byte) 12, (short) 1)},
      new TField[]{new TField((byte) 8, (short) 1)},
      new TField[]{new TField((byte) 10, (short) 1)},
      new TField[]{},
      new TField[]{},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 2, (short) 2),
          new TField((byte) 12, (short) 3), new TField((byte) 11, (short) 4),
          new TField((byte) 15, (short) 5)},
      new TField[]{new TField((byte) 11, (short) 1)},
      new TField[]{new TField((byte) 10, (short) 1)},
      new TField[]{new TField((byte) 10, (short) 1), new TField((byte) 8, (short) 2)},
      new TField[]{new TField((byte) 15, (short) 1), new TField((byte) 10, (short) 2)},
      new TField[]{},
      new TField[]{},
      new TField[]{new TField((byte) 10, (short) 1)}
  };

  /**
   * Blocking contract for the service. Each method returns the decoded reply value and throws
   * TAppException when the reply carries an application error in field 1. It throws TException for
   * failures while reading or writing. Any argument may be null; Client then leaves that field out
   * of the request instead of sending a default.
   */
  public interface Iface {
    public TParttimePage getParttimes(Long cursor, Integer size, TLocation loc)
        throws TAppException, TException;

    public List<TParttime> getMoreParttimes(Long parttimeId, TLocation loc) throws TAppException, TException;

    public TParttimePage queryParttimes(Long cursor, Integer size,
                                        TLocation loc, TPtQuery query) throws TAppException, TException;

    public List<TNPair> getQueryHints() throws TAppException, TException;

    public TParttimePage getFavParttimes(Long cursor, Integer size, Boolean practice) throws TAppException, TException;

    public TParttimePage recommendParttimes(Long ts, Long cursor,
                                            Integer size) throws TAppException, TException;

    public TPtOrderPage getPtOrders(Long cursor, Integer size, Integer type, Boolean practice)
        throws TAppException, TException;

    public TParttime getParttime(Long parttimeId)
        throws TAppException, TException;

    public TPtOrder getPtOrder(Long orderId)
        throws TAppException, TException;

    public List<TPtStock> getPtStocks(Long parttimeId) throws TAppException, TException;

    public String order(Long parttimeId, List<Long> days)
        throws TAppException, TException;

    public TPtOrder orderEx(Long parttimeId, List<Long> days, TPtScene scene)
        throws TAppException, TException;

    public TNPair checkOrderDays(Long parttimeId, List<Long> days) throws TAppException, TException;

    public void cancel(Long orderId, String reason, Integer type)
        throws TAppException, TException;

    public String rate(Long orderId, Integer score, String comment, List<Long> fileIds, List<Integer> scores)
        throws TAppException, TException;

    public TCommentPage getEmployerRates(Long parttimeId, Long cursor, Integer size, Boolean group)
        throws TAppException, TException;

    public TCommentPage getParttimeRates(Long parttimeId, Long cursor, Integer size, Boolean group)
        throws TAppException, TException;

    public TUserPage getPartners(Long parttimeId, Long cursor, Integer size)
        throws TAppException, TException;

    public TEmployer getEmployer(Long empId)
        throws TAppException, TException;

    public TParttimePage getEmployerParttimes(Long empId, Long cursor,
                                              Integer size) throws TAppException, TException;

    public TCommentPage getRatesByEmployer(Long empId, Long cursor, Integer size, Boolean group)
        throws TAppException, TException;

    public TPtPreference getPreference()
        throws TAppException, TException;

    public TPtPreference updatePreference(TPtPreference preference)
        throws TAppException, TException;

    public void preferenceFeedback(Integer choice) throws TAppException, TException;

    public List<TLocation> getPtLocations(Long parttimeId) throws TAppException, TException;

    public TPtMyStat getMyStat() throws TAppException, TException;

    public TPtTotalStat getTotalStat() throws TAppException, TException;

    public TPtCheckResult checkin(Long orderId, Boolean isIn, TLocation loc,
                                  String signature, List<Long> pics) throws TAppException, TException;

    public TPtCheckResult scanin(String qrcode) throws TAppException, TException;

    public TPair ack(Long orderId)
        throws TAppException, TException;

    public TPair complete(Long orderId, Integer salary)
        throws TAppException, TException;

    public void invite(List<Long> userIds, Long parttimeId) throws TAppException, TException;

    public TPtDailyReport getDailyReport() throws TAppException, TException;

    public List<TPtDailyReport> getDailyReports() throws TAppException, TException;

    public TPtDailyReport getPtDailyReport(Long ptId) throws TAppException, TException;
  }

  /**
   * Callback form of the same calls. Each method takes the Iface arguments plus an
   * AsyncMethodCallback typed like the Iface result and returns a Future of that type. Calls that
   * return nothing in Iface use Future<Void> here. Only TException is declared, so application
   * errors are not thrown by these methods.
   */
  public interface AsyncIface {
    public Future<TParttimePage> getParttimes(Long cursor, Integer size, TLocation loc,
                                              AsyncMethodCallback<TParttimePage> resultHandler) throws TException;

    public Future<List<TParttime>> getMoreParttimes(Long parttimeId, TLocation loc, AsyncMethodCallback<List<TParttime>> resultHandler) throws TException;

    public Future<TParttimePage> queryParttimes(Long cursor, Integer size,
                                                TLocation loc, TPtQuery query, AsyncMethodCallback<TParttimePage> resultHandler)
        throws TException;

    public Future<List<TNPair>> getQueryHints(AsyncMethodCallback<List<TNPair>> resultHandler) throws TException;

    public Future<TParttimePage> getFavParttimes(Long cursor, Integer size, Boolean practice,
                                                 AsyncMethodCallback<TParttimePage> resultHandler) throws TException;

    public Future<TParttimePage> recommendParttimes(Long ts, Long cursor,
                                                    Integer size, AsyncMethodCallback<TParttimePage> resultHandler)
        throws TException;

    public Future<TPtOrderPage> getPtOrders(Long cursor, Integer size, Integer type,
                                            Boolean practice, AsyncMethodCallback<TPtOrderPage> resultHandler) throws TException;

    public Future<TParttime> getParttime(Long parttimeId,
                                         AsyncMethodCallback<TParttime> resultHandler) throws TException;

    public Future<TPtOrder> getPtOrder(Long orderId,
                                       AsyncMethodCallback<TPtOrder> resultHandler) throws TException;

    public Future<List<TPtStock>> getPtStocks(Long parttimeId, AsyncMethodCallback<List<TPtStock>> resultHandler) throws TException;

    public Future<String> order(Long parttimeId,
                                List<Long> days, AsyncMethodCallback<String> resultHandler) throws TException;

    public Future<TPtOrder> orderEx(Long parttimeId,
                                    List<Long> days, TPtScene scene, AsyncMethodCallback<TPtOrder> resultHandler) throws TException;

    public Future<TNPair> checkOrderDays(Long parttimeId,
                                         List<Long> days, AsyncMethodCallback<TNPair> resultHandler) throws TException;

    public Future<Void> cancel(Long orderId, String reason, Integer type,
                               AsyncMethodCallback<Void> resultHandler) throws TException;

    public Future<String> rate(Long orderId, Integer score,
                               String comment, List<Long> fileIds, List<Integer> scores, AsyncMethodCallback<String> resultHandler)
        throws TException;

    public Future<TCommentPage> getEmployerRates(Long parttimeId, Long cursor, Integer size, Boolean group,
                                                 AsyncMethodCallback<TCommentPage> resultHandler) throws TException;

    public Future<TCommentPage> getParttimeRates(Long parttimeId, Long cursor, Integer size, Boolean group,
                                                 AsyncMethodCallback<TCommentPage> resultHandler) throws TException;

    public Future<TUserPage> getPartners(Long parttimeId, Long cursor, Integer size,
                                         AsyncMethodCallback<TUserPage> resultHandler) throws TException;

    public Future<TEmployer> getEmployer(Long empId,
                                         AsyncMethodCallback<TEmployer> resultHandler) throws TException;

    public Future<TParttimePage> getEmployerParttimes(Long empId,
                                                      Long cursor, Integer size, AsyncMethodCallback<TParttimePage> resultHandler)
        throws TException;

    public Future<TCommentPage> getRatesByEmployer(Long empId, Long cursor, Integer size, Boolean group,
                                                   AsyncMethodCallback<TCommentPage> resultHandler) throws TException;

    public Future<TPtPreference> getPreference(
        AsyncMethodCallback<TPtPreference> resultHandler) throws TException;

    public Future<TPtPreference> updatePreference(
        TPtPreference preference, AsyncMethodCallback<TPtPreference> resultHandler)
        throws TException;

    public Future<Void> preferenceFeedback(Integer choice, AsyncMethodCallback<Void> resultHandler) throws TException;

    public Future<List<TLocation>> getPtLocations(Long parttimeId, AsyncMethodCallback<List<TLocation>> resultHandler) throws TException;

    public Future<TPtMyStat> getMyStat(AsyncMethodCallback<TPtMyStat> resultHandler) throws TException;

    public Future<TPtCheckResult> checkin(Long orderId, Boolean isIn, TLocation loc,
                                          String signature, List<Long> pics, AsyncMethodCallback<TPtCheckResult> resultHandler)
        throws TException;

    public Future<TPtCheckResult> scanin(String qrcode, AsyncMethodCallback<TPtCheckResult> resultHandler) throws TException;

    public Future<TPair> ack(Long orderId, AsyncMethodCallback<TPair> resultHandler) throws TException;

    public Future<TPair> complete(Long orderId, Integer salary, AsyncMethodCallback<TPair> resultHandler) throws TException;

    public Future<Void> invite(List<Long> userIds, Long parttimeId, AsyncMethodCallback<Void> resultHandler) throws TException;

    public Future<TPtTotalStat> getTotalStat(AsyncMethodCallback<TPtTotalStat> resultHandler) throws TException;

    public Future<List<TPtDailyReport>> getDailyReports(AsyncMethodCallback<List<TPtDailyReport>> resultHandler) throws TException;

    public Future<TPtDailyReport> getDailyReport(AsyncMethodCallback<TPtDailyReport> resultHandler) throws TException;

    public Future<TPtDailyReport> getPtDailyReport(Long ptId, AsyncMethodCallback<TPtDailyReport> resultHandler) throws TException;
  }

  /**
   * Synchronous Iface implementation. Every public method runs its private send step and then its
   * private receive step, and both steps use the protocol fields inherited from TServiceClient.
   * Because the reply is read right after the request, two threads must not drive the same Client
   * at once, or their requests and replies would interleave on the shared protocol.
   */
  public static class Client extends TServiceClient implements Iface {

    public Client(TProtocol prot) {
      // The same protocol is passed for input and output, so iprot_ and oprot_ refer to one object
      // and a single transport carries both directions.
      super(prot, prot);
    }

    /**
     * Blocks until the reply arrives and returns its TParttimePage. The result is null when the
     * reply reaches its stop marker without a field 0, so callers must check for null before
     * paging on.
     */
    @Override
    public TParttimePage getParttimes(Long cursor, Integer size, TLocation loc)
        throws TAppException, TException {
      send_getParttimes(cursor, size, loc);
      return recv_getParttimes();
    }

    /**
     * Fetches a list of TParttime for one part-time id and location. It returns null when the
     * reply lacks field 0, and an empty list when field 0 is present but holds no elements.
     */
    @Override
    public List<TParttime> getMoreParttimes(Long parttimeId, TLocation loc) throws TAppException, TException {
      send_getMoreParttimes(parttimeId, loc);
      return recv_getMoreParttimes();
    }

    /**
     * Writes the fields from _META row 0: cursor as id 1 (I64), size as id 2 (I32) and loc as id 3
     * (struct). A null argument is left out entirely. For example, getParttimes(null, 20, null)
     * sends only field 2 with value 20, followed by the stop marker.
     */
    private void send_getParttimes(Long cursor, Integer size, TLocation loc) throws TException {
      // The string given here names the call in the request. Renaming the Java method does not
      // change it, and changing the string changes which remote call is made.
      sendBegin("getParttimes");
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
      if (loc != null) {
        oprot_.writeFieldBegin(_META[0][2]);
        // The location struct serializes itself into oprot_ between the field header and the field
        // end.
        loc.write(oprot_);
        oprot_.writeFieldEnd();
      }
      // The stop marker closes the argument struct, so the reader can tell where the fields end
      // even when some arguments were left out.
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Scans the reply for a result or an error. The first field 0 of struct type is returned, the
     * first field 1 of struct type is thrown, and every other field is skipped.
     */
    private TParttimePage recv_getParttimes() throws TAppException, TException {
      receiveBegin();
      // One field header is read per pass. The loop exits by return on a result, by throw on an
      // error, or by break at the stop marker.
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        // Dispatch is on the field id, and each case also checks the wire type. A field with a
        // known id but the wrong type is therefore skipped rather than misread.
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TParttimePage ret_ = new TParttimePage();
              // The page reads its own fields from iprot_ and is returned at once, ending the
              // scan.
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              // Field 1 carries the server's application error. It is decoded in full before being
              // thrown, so the caller gets its contents.
              ex.read(iprot_);
              throw ex;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          // Unknown ids are skipped by type, so a reply with extra fields still decodes.
          default:
            TProtocolUtil.skip(iprot_, field_.type);
            break;
        }
        // This is reached only after a skipped field, because the success and error cases leave
        // the method before it.
        iprot_.readFieldEnd();
      }
      receiveEnd();
      // The null result is what callers see when the reply holds neither field 0 nor field 1.
      return null;
    }

    /**
     * Uses _META row 1: parttimeId as id 1 (I64) and loc as id 2 (struct). If both are null, the
     * request holds only the stop marker.
     */
    private void send_getMoreParttimes(Long parttimeId, TLocation loc) throws TException {
      sendBegin("getMoreParttimes");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[1][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      if (loc != null) {
        oprot_.writeFieldBegin(_META[1][1]);
        loc.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Same scan as the page calls, but the result arrives as a list field, not a struct.
     */
    private List<TParttime> recv_getMoreParttimes() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.LIST) {
              {
                // The list header gives the element count. That count presizes the ArrayList and
                // bounds the loop; with a count of 3, exactly three TParttime structs are read, in
                // order.
                TList _list90 = iprot_.readListBegin();
                List<TParttime> ret_ = new ArrayList<TParttime>(_list90.size);
                for (int _i91 = 0; _i91 < _list90.size; _i91++) {
                  // A new element object is made on every pass, because each read fills the object
                  // it is called on.
                  TParttime _elem92 = new TParttime();
                  _elem92.read(iprot_);
                  ret_.add(_elem92);
                }
                // The list end is read before returning, which keeps the protocol in step with the
                // list framing.
                iprot_.readListEnd();
                return ret_;
              }
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Runs a filtered search. It returns the server's TParttimePage, or null when no result field
     * comes back.
     */
    @Override
    public TParttimePage queryParttimes(Long cursor, Integer size,
                                        TLocation loc, TPtQuery query) throws TAppException, TException {
      send_queryParttimes(cursor, size, loc, query);
      return recv_queryParttimes();
    }

    /**
     * Uses _META row 2. Fields 1 to 3 match getParttimes (cursor, size, loc), and field 4 carries
     * the TPtQuery struct.
     */
    private void send_queryParttimes(Long cursor, Integer size,
                                     TLocation loc, TPtQuery query) throws TException {
      sendBegin("queryParttimes");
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
      if (loc != null) {
        oprot_.writeFieldBegin(_META[2][2]);
        loc.write(oprot_);
        oprot_.writeFieldEnd();
      }
      // The query struct writes its own fields. If query is null, field 4 is left out and the
      // request looks just like an unfiltered one plus any other fields that were set.
      if (query != null) {
        oprot_.writeFieldBegin(_META[2][3]);
        query.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Result handling is the same as for getParttimes: a field 0 struct becomes the TParttimePage,
     * and a field 1 struct is thrown as TAppException.
     */
    private TParttimePage recv_queryParttimes() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TParttimePage ret_ = new TParttimePage();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Takes no arguments and returns the hint list, or null when the reply lacks field 0.
     */
    @Override
    public List<TNPair> getQueryHints() throws TAppException, TException {
      send_getQueryHints();
      return recv_getQueryHints();
    }

    /**
     * With no arguments, the request body is only the stop marker. Row 3 of _META is empty for
     * this reason.
     */
    private void send_getQueryHints() throws TException {
      sendBegin("getQueryHints");
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Reads field 0 as a list of TNPair structs, each decoded by its own read. A list header with
     * a count of 0 gives an empty list.
     */
    private List<TNPair> recv_getQueryHints() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.LIST) {
              {
                TList _list93 = iprot_.readListBegin();
                List<TNPair> ret_ = new ArrayList<TNPair>(_list93.size);
                for (int _i94 = 0; _i94 < _list93.size; _i94++) {
                  TNPair _elem95 = new TNPair();
                  _elem95.read(iprot_);
                  ret_.add(_elem95);
                }
                iprot_.readListEnd();
                return ret_;
              }
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Sends optional paging values and a practice flag, and returns the TParttimePage the server
     * replies with.
     */
    @Override
    public TParttimePage getFavParttimes(Long cursor, Integer size, Boolean practice) throws TAppException, TException {
      send_getFavParttimes(cursor, size, practice);
      return recv_getFavParttimes();
    }

    /**
     * Uses _META row 4: cursor as id 1 (I64), size as id 2 (I32) and practice as id 3 (BOOL).
     */
    private void send_getFavParttimes(Long cursor, Integer size, Boolean practice) throws TException {
      sendBegin("getFavParttimes");
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[4][0]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[4][1]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      // A null practice flag is left out instead of being sent as false, so the server can tell
      // "unset" apart from false.
      if (practice != null) {
        oprot_.writeFieldBegin(_META[4][2]);
        oprot_.writeBool(practice);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 must have struct type to be taken as the page. Any other type in field 0 is skipped,
     * and the method then returns null at the stop marker.
     */
    private TParttimePage recv_getFavParttimes() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TParttimePage ret_ = new TParttimePage();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Sends a timestamp-like value together with the paging values and returns the resulting page,
     * or null.
     */
    @Override
    public TParttimePage recommendParttimes(Long ts, Long cursor,
                                            Integer size) throws TAppException, TException {
      send_recommendParttimes(ts, cursor, size);
      return recv_recommendParttimes();
    }

    /**
     * Uses _META row 5. ts and cursor are both I64, with ids 1 and 2, and size is I32 with id 3.
     * Swapping ts and cursor here would still encode without error, so keep the argument order the
     * same as the rows.
     */
    private void send_recommendParttimes(Long ts, Long cursor,
                                         Integer size) throws TException {
      sendBegin("recommendParttimes");
      // Each optional field follows the same pattern of header, value and field end, and a null
      // value writes nothing.
      if (ts != null) {
        oprot_.writeFieldBegin(_META[5][0]);
        oprot_.writeI64(ts);
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[5][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[5][2]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decodes a TParttimePage from field 0 or throws the TAppException from field 1.
     */
    private TParttimePage recv_recommendParttimes() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TParttimePage ret_ = new TParttimePage();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Lists orders filtered by type and the practice flag, and returns a TPtOrderPage, or null
     * when no result comes back.
     */
    @Override
    public TPtOrderPage getPtOrders(Long cursor, Integer size, Integer type, Boolean practice)
        throws TAppException, TException {
      send_getPtOrders(cursor, size, type, practice);
      return recv_getPtOrders();
    }

    /**
     * Uses _META row 6: cursor as id 1 (I64), size as id 2 (I32), type as id 3 (I32) and practice
     * as id 4 (BOOL).
     */
    private void send_getPtOrders(Long cursor, Integer size, Integer type, Boolean practice) throws TException {
      sendBegin("getPtOrders");
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[6][0]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[6][1]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      // type is a plain Integer sent as I32, and nothing on this side checks its range.
      if (type != null) {
        oprot_.writeFieldBegin(_META[6][2]);
        oprot_.writeI32(type);
        oprot_.writeFieldEnd();
      }
      if (practice != null) {
        oprot_.writeFieldBegin(_META[6][3]);
        oprot_.writeBool(practice);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * The result struct is a TPtOrderPage rather than a TParttimePage. The dispatch on field 0 and
     * field 1 is otherwise unchanged.
     */
    private TPtOrderPage recv_getPtOrders() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtOrderPage ret_ = new TPtOrderPage();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Fetches one TParttime by id. It returns null when the reply carries no field 0.
     */
    @Override
    public TParttime getParttime(Long parttimeId)
        throws TAppException, TException {
      send_getParttime(parttimeId);
      return recv_getParttime();
    }

    /**
     * Uses _META row 7. parttimeId is the only field, id 1 (I64), so a null id sends an empty
     * argument struct.
     */
    private void send_getParttime(Long parttimeId) throws TException {
      sendBegin("getParttime");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[7][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 is decoded into a fresh TParttime.
     */
    private TParttime recv_getParttime() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TParttime ret_ = new TParttime();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Fetches a single TPtOrder by its order id, blocking until the reply is read.
     */
    @Override
    public TPtOrder getPtOrder(Long orderId)
        throws TAppException, TException {
      send_getPtOrder(orderId);
      return recv_getPtOrder();
    }

    /**
     * Uses _META row 8. orderId goes as field 1 (I64), or is left out when it is null.
     */
    private void send_getPtOrder(Long orderId) throws TException {
      sendBegin("getPtOrder");
      if (orderId != null) {
        oprot_.writeFieldBegin(_META[8][0]);
        oprot_.writeI64(orderId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Returns the decoded TPtOrder, throws the field 1 error, or returns null at the stop marker.
     */
    private TPtOrder recv_getPtOrder() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtOrder ret_ = new TPtOrder();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Returns the list of TPtStock for one part-time id. The result is null when field 0 is absent
     * and empty when its count is 0.
     */
    @Override
    public List<TPtStock> getPtStocks(Long parttimeId) throws TAppException, TException {
      send_getPtStocks(parttimeId);
      return recv_getPtStocks();
    }

    /**
     * Uses _META row 9 with a single I64 field, id 1.
     */
    private void send_getPtStocks(Long parttimeId) throws TException {
      sendBegin("getPtStocks");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[9][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * The reply's field 0 must have list type. Its elements are read one by one into a presized
     * ArrayList.
     */
    private List<TPtStock> recv_getPtStocks() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            // A field 0 whose type is not a list is skipped as a whole, so the method falls
            // through to the null result.
            if (field_.type == TType.LIST) {
              {
                TList _list96 = iprot_.readListBegin();
                List<TPtStock> ret_ = new ArrayList<TPtStock>(_list96.size);
                for (int _i97 = 0; _i97 < _list96.size; _i97++) {
                  TPtStock _elem98 = new TPtStock();
                  _elem98.read(iprot_);
                  ret_.add(_elem98);
                }
                iprot_.readListEnd();
                return ret_;
              }
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Places an order for a set of days and returns the string the server puts in field 0, or
     * null.
     */
    @Override
    public String order(Long parttimeId, List<Long> days)
        throws TAppException, TException {
      send_order(parttimeId, days);
      return recv_order();
    }

    /**
     * Uses _META row 10: parttimeId as id 1 (I64) and days as id 2 (LIST of I64).
     */
    private void send_order(Long parttimeId, List<Long> days) throws TException {
      sendBegin("order");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[10][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      // The list is written as a header with element type and count, then each value. For example,
      // days [5, 6] writes field 2, a header (I64, 2), then 5 and 6. A null entry inside days
      // throws NullPointerException while unboxing to long.
      if (days != null) {
        oprot_.writeFieldBegin(_META[10][1]);
        {
          oprot_.writeListBegin(new TList(TType.I64, days.size()));
          for (long _iter99 : days) {
            oprot_.writeI64(_iter99);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * The success value is a string, not a struct. Field 0 must have STRING type and is read
     * directly with readString.
     */
    private String recv_order() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRING) {
              String ret_ = iprot_.readString();
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Like order, but it also sends a TPtScene and gets a whole TPtOrder back instead of a string.
     */
    @Override
    public TPtOrder orderEx(Long parttimeId, List<Long> days, TPtScene scene)
        throws TAppException, TException {
      send_orderEx(parttimeId, days, scene);
      return recv_orderEx();
    }

    /**
     * Uses _META row 11: parttimeId as id 1, days as id 2 (list of I64) and scene as id 3 (I32).
     */
    private void send_orderEx(Long parttimeId, List<Long> days, TPtScene scene) throws TException {
      sendBegin("orderEx");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[11][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      if (days != null) {
        oprot_.writeFieldBegin(_META[11][1]);
        {
          oprot_.writeListBegin(new TList(TType.I64, days.size()));
          for (long _iter100 : days) {
            oprot_.writeI64(_iter100);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      if (scene != null) {
        oprot_.writeFieldBegin(_META[11][2]);
        // The enum goes on the wire as its getValue() integer, not its name, so the numbers behind
        // TPtScene must agree with the server.
        oprot_.writeI32(scene.getValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decodes field 0 into a TPtOrder, or throws the TAppException from field 1.
     */
    private TPtOrder recv_orderEx() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtOrder ret_ = new TPtOrder();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Sends a part-time id and a list of days and returns the TNPair the server computes for them.
     */
    @Override
    public TNPair checkOrderDays(Long parttimeId, List<Long> days)
        throws TAppException, TException {
      send_checkOrderDays(parttimeId, days);
      return recv_checkOrderDays();
    }

    /**
     * Uses _META row 12: parttimeId as id 1 and days as id 2. It has the same layout as order, so
     * the two requests differ only by call name.
     */
    private void send_checkOrderDays(Long parttimeId, List<Long> days) throws TException {
      sendBegin("checkOrderDays");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[12][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      if (days != null) {
        oprot_.writeFieldBegin(_META[12][1]);
        {
          oprot_.writeListBegin(new TList(TType.I64, days.size()));
          for (long _iter101 : days) {
            oprot_.writeI64(_iter101);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 is decoded into a TNPair. A reply without it yields null.
     */
    private TNPair recv_checkOrderDays() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TNPair ret_ = new TNPair();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Has no return value. It returns normally once the reply's stop marker is read and throws if
     * the server sent field 1.
     */
    @Override
    public void cancel(Long orderId, String reason, Integer type)
        throws TAppException, TException {
      send_cancel(orderId, reason, type);
      recv_cancel();
    }

    /**
     * Uses _META row 13: orderId as id 1 (I64), reason as id 2 (STRING) and type as id 3 (I32).
     */
    private void send_cancel(Long orderId, String reason, Integer type) throws TException {
      sendBegin("cancel");
      if (orderId != null) {
        oprot_.writeFieldBegin(_META[13][0]);
        oprot_.writeI64(orderId);
        oprot_.writeFieldEnd();
      }
      if (reason != null) {
        oprot_.writeFieldBegin(_META[13][1]);
        oprot_.writeString(reason);
        oprot_.writeFieldEnd();
      }
      if (type != null) {
        oprot_.writeFieldBegin(_META[13][2]);
        oprot_.writeI32(type);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * A void reply has no field 0, so only id 1 is handled. Any other field, including a stray
     * field 0, is skipped.
     */
    private void recv_cancel() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot_, field_.type);
            break;
        }
        iprot_.readFieldEnd();
      }
      // Completion means the server reported no error. No other confirmation is read from the
      // reply.
      receiveEnd();
      return;
    }

    /**
     * Submits a rating for an order with optional text, file ids and per-item scores, and returns
     * the string from field 0, or null.
     */
    @Override
    public String rate(Long orderId, Integer score,
                       String comment, List<Long> fileIds, List<Integer> scores) throws TAppException, TException {
      send_rate(orderId, score, comment, fileIds, scores);
      return recv_rate();
    }

    /**
     * Uses _META row 14: orderId as id 1 (I64), score as id 2 (I32), comment as id 3 (STRING),
     * fileIds as id 4 (list of I64) and scores as id 5 (list of I32).
     */
    private void send_rate(Long orderId, Integer score,
                           String comment, List<Long> fileIds, List<Integer> scores) throws TException {
      sendBegin("rate");
      if (orderId != null) {
        oprot_.writeFieldBegin(_META[14][0]);
        oprot_.writeI64(orderId);
        oprot_.writeFieldEnd();
      }
      if (score != null) {
        oprot_.writeFieldBegin(_META[14][1]);
        oprot_.writeI32(score);
        oprot_.writeFieldEnd();
      }
      if (comment != null) {
        oprot_.writeFieldBegin(_META[14][2]);
        oprot_.writeString(comment);
        oprot_.writeFieldEnd();
      }
      if (fileIds != null) {
        oprot_.writeFieldBegin(_META[14][3]);
        {
          oprot_.writeListBegin(new TList(TType.I64, fileIds.size()));
          for (long _iter102 : fileIds) {
            oprot_.writeI64(_iter102);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      // The scores list declares I32 as its element type, unlike the I64 lists elsewhere. For
      // example, [4, 5, 3] writes a header (I32, 3) and three values. A null element throws
      // NullPointerException while unboxing to int.
      if (scores != null) {
        oprot_.writeFieldBegin(_META[14][4]);
        {
          oprot_.writeListBegin(new TList(TType.I32, scores.size()));
          for (int _iter103 : scores) {
            oprot_.writeI32(_iter103);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 must have STRING type to be read as the result. Otherwise it is skipped and null is
     * returned.
     */
    private String recv_rate() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRING) {
              String ret_ = iprot_.readString();
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Pages through comments as a TCommentPage, with a grouping flag. The result is null when the
     * reply lacks field 0.
     */
    @Override
    public TCommentPage getEmployerRates(Long parttimeId, Long cursor, Integer size, Boolean group)
        throws TAppException, TException {
      send_getEmployerRates(parttimeId, cursor, size, group);
      return recv_getEmployerRates();
    }

    /**
     * Uses _META row 15, whose ids are 1, 3, 4 and 5: parttimeId 1, cursor 3, size 4, group 5. No
     * field 2 is ever written, so the server must read these exact ids.
     */
    private void send_getEmployerRates(Long parttimeId, Long cursor, Integer size, Boolean group) throws TException {
      sendBegin("getEmployerRates");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[15][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[15][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[15][2]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      if (group != null) {
        oprot_.writeFieldBegin(_META[15][3]);
        oprot_.writeBool(group);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decodes field 0 into a TCommentPage, or throws the field 1 TAppException.
     */
    private TCommentPage recv_getEmployerRates() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TCommentPage ret_ = new TCommentPage();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Has the same signature and wire layout as getEmployerRates. Only the call name differs, and
     * that name selects the remote behaviour.
     */
    @Override
    public TCommentPage getParttimeRates(Long parttimeId, Long cursor, Integer size, Boolean group)
        throws TAppException, TException {
      send_getParttimeRates(parttimeId, cursor, size, group);
      return recv_getParttimeRates();
    }

    /**
     * Uses _META row 16, whose ids are also 1, 3, 4 and 5. Keep it in step with row 15 if either
     * changes.
     */
    private void send_getParttimeRates(Long parttimeId, Long cursor, Integer size, Boolean group) throws TException {
      sendBegin("getParttimeRates");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[16][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[16][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[16][2]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      if (group != null) {
        oprot_.writeFieldBegin(_META[16][3]);
        oprot_.writeBool(group);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * The result is a TCommentPage read from field 0, or null at the stop marker.
     */
    private TCommentPage recv_getParttimeRates() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TCommentPage ret_ = new TCommentPage();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Returns a TUserPage for one part-time id with paging values.
     */
    @Override
    public TUserPage getPartners(Long parttimeId, Long cursor, Integer size)
        throws TAppException, TException {
      send_getPartners(parttimeId, cursor, size);
      return recv_getPartners();
    }

    /**
     * Uses _META row 17: parttimeId as id 1 and cursor as id 2, both I64, then size as id 3 (I32).
     */
    private void send_getPartners(Long parttimeId, Long cursor, Integer size) throws TException {
      sendBegin("getPartners");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[17][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[17][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[17][2]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * The result type is TUserPage, decoded from field 0. Error handling is the same as in every
     * call.
     */
    private TUserPage recv_getPartners() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TUserPage ret_ = new TUserPage();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Fetches a TEmployer by id. It returns null when no result field arrives.
     */
    @Override
    public TEmployer getEmployer(Long empId)
        throws TAppException, TException {
      send_getEmployer(empId);
      return recv_getEmployer();
    }

    /**
     * Uses _META row 18 with a single I64 field, id 1, which is left out when empId is null.
     */
    private void send_getEmployer(Long empId) throws TException {
      sendBegin("getEmployer");
      if (empId != null) {
        oprot_.writeFieldBegin(_META[18][0]);
        oprot_.writeI64(empId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 must have struct type. It is read into a new TEmployer and returned.
     */
    private TEmployer recv_getEmployer() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TEmployer ret_ = new TEmployer();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Pages the TParttime entries for one employer id and returns a TParttimePage, or null.
     */
    @Override
    public TParttimePage getEmployerParttimes(Long empId,
                                              Long cursor, Integer size) throws TAppException, TException {
      send_getEmployerParttimes(empId, cursor, size);
      return recv_getEmployerParttimes();
    }

    /**
     * Uses _META row 19: empId as id 1 (I64), cursor as id 2 (I64) and size as id 3 (I32).
     */
    private void send_getEmployerParttimes(Long empId,
                                           Long cursor, Integer size) throws TException {
      sendBegin("getEmployerParttimes");
      if (empId != null) {
        oprot_.writeFieldBegin(_META[19][0]);
        oprot_.writeI64(empId);
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[19][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[19][2]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decoding matches the other page calls. A field 1 struct ends the call with a TAppException.
     */
    private TParttimePage recv_getEmployerParttimes() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TParttimePage ret_ = new TParttimePage();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Pages comments keyed by employer id, with a grouping flag, and returns a TCommentPage.
     */
    @Override
    public TCommentPage getRatesByEmployer(Long empId, Long cursor, Integer size, Boolean group)
        throws TAppException, TException {
      send_getRatesByEmployer(empId, cursor, size, group);
      return recv_getRatesByEmployer();
    }

    /**
     * Uses _META row 20 with ids 1, 3, 4 and 5, laid out the same as rows 15 and 16 with empId in
     * place of parttimeId.
     */
    private void send_getRatesByEmployer(Long empId, Long cursor, Integer size, Boolean group) throws TException {
      sendBegin("getRatesByEmployer");
      if (empId != null) {
        oprot_.writeFieldBegin(_META[20][0]);
        oprot_.writeI64(empId);
        oprot_.writeFieldEnd();
      }
      if (cursor != null) {
        oprot_.writeFieldBegin(_META[20][1]);
        oprot_.writeI64(cursor);
        oprot_.writeFieldEnd();
      }
      if (size != null) {
        oprot_.writeFieldBegin(_META[20][2]);
        oprot_.writeI32(size);
        oprot_.writeFieldEnd();
      }
      if (group != null) {
        oprot_.writeFieldBegin(_META[20][3]);
        oprot_.writeBool(group);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * The TCommentPage comes from field 0 and the error from field 1. Other fields are skipped.
     */
    private TCommentPage recv_getRatesByEmployer() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TCommentPage ret_ = new TCommentPage();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Reads the caller's stored TPtPreference. No arguments are sent, so whatever it is keyed on
     * is not part of this request.
     */
    @Override
    public TPtPreference getPreference()
        throws TAppException, TException {
      send_getPreference();
      return recv_getPreference();
    }

    /**
     * The request carries only the stop marker. This call matches the empty row 21 of _META.
     */
    private void send_getPreference() throws TException {
      sendBegin("getPreference");
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * A reply without field 0 returns null rather than an empty preference object.
     */
    private TPtPreference recv_getPreference() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtPreference ret_ = new TPtPreference();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Sends a whole TPtPreference and returns the TPtPreference the server replies with.
     */
    @Override
    public TPtPreference updatePreference(TPtPreference preference)
        throws TAppException, TException {
      send_updatePreference(preference);
      return recv_updatePreference();
    }

    /**
     * Uses _META row 22, one struct field with id 1. A null preference sends an empty argument
     * struct.
     */
    private void send_updatePreference(TPtPreference preference) throws TException {
      sendBegin("updatePreference");
      if (preference != null) {
        oprot_.writeFieldBegin(_META[22][0]);
        preference.write(oprot_);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * The returned preference is a fresh object decoded from the reply, separate from the one
     * passed in.
     */
    private TPtPreference recv_updatePreference() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtPreference ret_ = new TPtPreference();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Sends a single integer choice and returns nothing. Completion just means the server reported
     * no error.
     */
    @Override
    public void preferenceFeedback(Integer choice)
        throws TAppException, TException {
      send_preferenceFeedback(choice);
      recv_preferenceFeedback();
    }

    /**
     * Uses _META row 23 with one I32 field, id 1.
     */
    private void send_preferenceFeedback(Integer choice) throws TException {
      sendBegin("preferenceFeedback");
      if (choice != null) {
        oprot_.writeFieldBegin(_META[23][0]);
        oprot_.writeI32(choice);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * As with the other void calls, only field 1 is acted on, and everything else up to the stop
     * marker is skipped.
     */
    private void recv_preferenceFeedback() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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
      return;
    }

    /**
     * Returns the list of TLocation tied to a part-time id. The result is null when field 0 is
     * absent.
     */
    @Override
    public List<TLocation> getPtLocations(Long parttimeId) throws TAppException, TException {
      send_getPtLocations(parttimeId);
      return recv_getPtLocations();
    }

    /**
     * Uses _META row 24 with parttimeId as the only field, id 1 (I64).
     */
    private void send_getPtLocations(Long parttimeId) throws TException {
      sendBegin("getPtLocations");
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[24][0]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 must be a list. Each element is read as a new TLocation, and the list header's count
     * sets how many.
     */
    private List<TLocation> recv_getPtLocations() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.LIST) {
              {
                TList _list104 = iprot_.readListBegin();
                List<TLocation> ret_ = new ArrayList<TLocation>(_list104.size);
                for (int _i105 = 0; _i105 < _list104.size; _i105++) {
                  TLocation _elem106 = new TLocation();
                  _elem106.read(iprot_);
                  ret_.add(_elem106);
                }
                iprot_.readListEnd();
                return ret_;
              }
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Takes no arguments and returns a TPtMyStat, or null.
     */
    @Override
    public TPtMyStat getMyStat() throws TAppException, TException {
      send_getMyStat();
      return recv_getMyStat();
    }

    /**
     * The body is only the stop marker, matching the empty row 25 of _META.
     */
    private void send_getMyStat() throws TException {
      sendBegin("getMyStat");
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decodes field 0 as a TPtMyStat struct.
     */
    private TPtMyStat recv_getMyStat() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtMyStat ret_ = new TPtMyStat();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Takes no arguments and returns a TPtTotalStat, or null when the reply has no result.
     */
    @Override
    public TPtTotalStat getTotalStat() throws TAppException, TException {
      send_getTotalStat();
      return recv_getTotalStat();
    }

    /**
     * Sends no argument fields. This call matches the empty row 26 of _META.
     */
    private void send_getTotalStat() throws TException {
      sendBegin("getTotalStat");
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 is read into a new TPtTotalStat, and field 1 becomes the thrown TAppException.
     */
    private TPtTotalStat recv_getTotalStat() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtTotalStat ret_ = new TPtTotalStat();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Records a check for an order with direction, location, a signature string and picture ids,
     * and returns the server's TPtCheckResult.
     */
    @Override
    public TPtCheckResult checkin(Long orderId, Boolean isIn, TLocation loc,
                                  String signature, List<Long> pics) throws TAppException, TException {
      send_checkin(orderId, isIn, loc, signature, pics);
      return recv_checkin();
    }

    /**
     * Uses _META row 27: orderId as id 1 (I64), isIn as id 2 (BOOL), loc as id 3 (struct),
     * signature as id 4 (STRING) and pics as id 5 (list of I64).
     */
    private void send_checkin(Long orderId, Boolean isIn, TLocation loc,
                              String signature, List<Long> pics) throws TException {
      sendBegin("checkin");
      if (orderId != null) {
        oprot_.writeFieldBegin(_META[27][0]);
        oprot_.writeI64(orderId);
        oprot_.writeFieldEnd();
      }
      if (isIn != null) {
        oprot_.writeFieldBegin(_META[27][1]);
        oprot_.writeBool(isIn);
        oprot_.writeFieldEnd();
      }
      if (loc != null) {
        oprot_.writeFieldBegin(_META[27][2]);
        loc.write(oprot_);
        oprot_.writeFieldEnd();
      }
      if (signature != null) {
        oprot_.writeFieldBegin(_META[27][3]);
        oprot_.writeString(signature);
        oprot_.writeFieldEnd();
      }
      // The list is framed by a header and an end marker. For example, pics [11] writes a header
      // (I64, 1) then 11, and an empty list writes a header with count 0.
      if (pics != null) {
        oprot_.writeFieldBegin(_META[27][4]);
        {
          oprot_.writeListBegin(new TList(TType.I64, pics.size()));
          for (long _iter107 : pics) {
            oprot_.writeI64(_iter107);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decodes field 0 as a TPtCheckResult, or returns null at the stop marker.
     */
    private TPtCheckResult recv_checkin() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtCheckResult ret_ = new TPtCheckResult();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Sends one string and returns the same TPtCheckResult type that checkin returns.
     */
    @Override
    public TPtCheckResult scanin(String qrcode) throws TAppException, TException {
      send_scanin(qrcode);
      return recv_scanin();
    }

    /**
     * Uses _META row 28, a single STRING field with id 1.
     */
    private void send_scanin(String qrcode) throws TException {
      sendBegin("scanin");
      if (qrcode != null) {
        oprot_.writeFieldBegin(_META[28][0]);
        oprot_.writeString(qrcode);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * The result and error handling are the same as in recv_checkin.
     */
    private TPtCheckResult recv_scanin() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtCheckResult ret_ = new TPtCheckResult();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Sends an order id and returns the TPair the server replies with.
     */
    @Override
    public TPair ack(Long orderId)
        throws TAppException, TException {
      send_ack(orderId);
      return recv_ack();
    }

    /**
     * Uses _META row 29 with one I64 field, id 1.
     */
    private void send_ack(Long orderId) throws TException {
      sendBegin("ack");
      if (orderId != null) {
        oprot_.writeFieldBegin(_META[29][0]);
        oprot_.writeI64(orderId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 must have struct type to be decoded as the TPair.
     */
    private TPair recv_ack() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPair ret_ = new TPair();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Sends an order id and an integer salary and returns a TPair, or null.
     */
    @Override
    public TPair complete(Long orderId, Integer salary)
        throws TAppException, TException {
      send_complete(orderId, salary);
      return recv_complete();
    }

    /**
     * Uses _META row 30: orderId as id 1 (I64) and salary as id 2 (I32). salary is sent as is,
     * with no range check.
     */
    private void send_complete(Long orderId, Integer salary) throws TException {
      sendBegin("complete");
      if (orderId != null) {
        oprot_.writeFieldBegin(_META[30][0]);
        oprot_.writeI64(orderId);
        oprot_.writeFieldEnd();
      }
      if (salary != null) {
        oprot_.writeFieldBegin(_META[30][1]);
        oprot_.writeI32(salary);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 becomes the TPair result, and a struct in field 1 is thrown.
     */
    private TPair recv_complete() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPair ret_ = new TPair();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Sends a list of user ids and a part-time id, and returns nothing unless the server reports
     * an error.
     */
    @Override
    public void invite(List<Long> userIds, Long parttimeId) throws TAppException, TException {
      send_invite(userIds, parttimeId);
      recv_invite();
    }

    /**
     * Uses _META row 31, where the list comes first: userIds as id 1 (LIST of I64), then
     * parttimeId as id 2 (I64). This is the reverse of the Java argument names in most other
     * calls, so the field ids must not be assumed from position.
     */
    private void send_invite(List<Long> userIds, Long parttimeId) throws TException {
      sendBegin("invite");
      if (userIds != null) {
        oprot_.writeFieldBegin(_META[31][0]);
        {
          // The header holds the element type and size, then each id follows. A null element in
          // userIds throws NullPointerException while unboxing.
          oprot_.writeListBegin(new TList(TType.I64, userIds.size()));
          for (long _iter108 : userIds) {
            oprot_.writeI64(_iter108);
          }
          oprot_.writeListEnd();
        }
        oprot_.writeFieldEnd();
      }
      if (parttimeId != null) {
        oprot_.writeFieldBegin(_META[31][1]);
        oprot_.writeI64(parttimeId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * A void reply is read until the stop marker, and only field 1 is acted on.
     */
    private void recv_invite() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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
      return;
    }

    /**
     * Takes no arguments and returns a single TPtDailyReport, or null.
     */
    @Override
    public TPtDailyReport getDailyReport() throws TAppException, TException {
      send_getDailyReport();
      return recv_getDailyReport();
    }

    /**
     * The request carries only the stop marker, matching the empty row 32 of _META.
     */
    private void send_getDailyReport() throws TException {
      sendBegin("getDailyReport");
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Field 0 is decoded into a TPtDailyReport struct.
     */
    private TPtDailyReport recv_getDailyReport() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtDailyReport ret_ = new TPtDailyReport();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Takes no arguments and returns a list of TPtDailyReport, or null when field 0 is missing.
     */
    @Override
    public List<TPtDailyReport> getDailyReports() throws TAppException, TException {
      send_getDailyReports();
      return recv_getDailyReports();
    }

    /**
     * Empty argument struct, matching the empty row 33 of _META.
     */
    private void send_getDailyReports() throws TException {
      sendBegin("getDailyReports");
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Reads field 0 as a list whose header count sizes both the ArrayList and the loop. A count of
     * 0 returns an empty list.
     */
    private List<TPtDailyReport> recv_getDailyReports() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.LIST) {
              {
                TList _list109 = iprot_.readListBegin();
                List<TPtDailyReport> ret_ = new ArrayList<TPtDailyReport>(_list109.size);
                for (int _i110 = 0; _i110 < _list109.size; _i110++) {
                  TPtDailyReport _elem111 = new TPtDailyReport();
                  _elem111.read(iprot_);
                  ret_.add(_elem111);
                }
                iprot_.readListEnd();
                return ret_;
              }
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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

    /**
     * Fetches one TPtDailyReport for a given id and returns null when the reply holds no result.
     */
    @Override
    public TPtDailyReport getPtDailyReport(Long ptId) throws TAppException, TException {
      send_getPtDailyReport(ptId);
      return recv_getPtDailyReport();
    }

    /**
     * Uses _META row 34 with one I64 field, id 1. This is the last row, so new calls appended to
     * Iface would need rows added after it.
     */
    private void send_getPtDailyReport(Long ptId) throws TException {
      sendBegin("getPtDailyReport");
      if (ptId != null) {
        oprot_.writeFieldBegin(_META[34][0]);
        oprot_.writeI64(ptId);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
    }

    /**
     * Decodes field 0 into a TPtDailyReport, throws the TAppException from field 1, and skips
     * anything else.
     */
    private TPtDailyReport recv_getPtDailyReport() throws TAppException, TException {
      receiveBegin();
      while (true) {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id) {
          case 0:
            if (field_.type == TType.STRUCT) {
              TPtDailyReport ret_ = new TPtDailyReport();
              ret_.read(iprot_);
              return ret_;
            } else {
              TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
          case 1:
            if (field_.type == TType.STRUCT) {
              TAppException ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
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
