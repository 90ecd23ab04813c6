/*
 * Defines the board service contract and a blocking Thrift client for it. Iface and AsyncIface
 * describe two calls: getBoard by id, and getBoardsHtml, which returns a string. AsyncIface hands
 * results to a callback and returns a Future. Client writes each call's arguments using the
 * descriptors in _META, then reads the reply, where field 0 holds the result and field 1 holds a
 * TAppException that is rethrown.
 */
package com.belnevia.msc.openapi.board;

import com.belnevia.msc.openapi.type.TAppException;

import org.apache.thrift.protocol.TField;

public class TBoardService {

  public static interface Iface {

    public TBoard getBoard(Long id) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

    public String getBoardsHtml() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

  }

  public static interface AsyncIface {

    public java.util.concurrent.Future<TBoard> getBoard(Long id, org.apache.thrift.async.AsyncMethodCallback<TBoard> resultHandler) throws org.apache.thrift.TException;

    public java.util.concurrent.Future<String> getBoardsHtml(org.apache.thrift.async.AsyncMethodCallback<String> resultHandler) throws org.apache.thrift.TException;

  }

  public static class Client extends org.apache.thrift.TServiceClient implements Iface {
    /**
     * Passes the same protocol object as both input and output.
     */
    public Client(org.apache.thrift.protocol.TProtocol prot)
    {
      super(prot, prot);
    }

    /**
     * Sends the id as field 1 (I64) and omits it when null. The reply loop returns the TBoard from
     * field 0 or throws the TAppException from field 1, and fields with other ids or types are
     * skipped. If the stop marker arrives with neither, the method returns null.
     */
    public TBoard getBoard(Long id) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException
    {
      sendBegin("getBoard");
      org.apache.thrift.protocol.TField field_;
      if (id != null) {
        oprot_.writeFieldBegin(TBoardService._META[0][0]);
        oprot_.writeI64(id);
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true) {
        field_ = iprot_.readFieldBegin();
        if (field_.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        switch (field_.id)
        {
          case 0:
            if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
              TBoard ret_;
              ret_ = new TBoard();
              ret_.read(iprot_);
              return ret_;
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
              // This break leaves only the switch, so the loop goes on to readFieldEnd and the
              // next field.
              break;
            }
          case 1:
            if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
              TAppException ex;
              ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
              break;
            }
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      // Reached only when the reply carried no usable result field or exception field.
      return null;
    }

    /**
     * Takes no arguments, so the request body is only a stop marker; a STRING in field 0 is
     * returned as is, and field 1 is handled as in getBoard.
     */
    public String getBoardsHtml() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException
    {
      sendBegin("getBoardsHtml");
      org.apache.thrift.protocol.TField field_;
      oprot_.writeFieldStop();
      sendEnd();
      receiveBegin();
      while (true) {
        field_ = iprot_.readFieldBegin();
        if (field_.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        switch (field_.id)
        {
          case 0:
            if (field_.type == org.apache.thrift.protocol.TType.STRING) {
              String ret_;
              ret_ = iprot_.readString();
              return ret_;
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
              break;
            }
          case 1:
            if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
              TAppException ex;
              ex = new TAppException();
              ex.read(iprot_);
              throw ex;
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
              break;
            }
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }

  }
  /**
   * Argument descriptors indexed by call: row 0 holds getBoard's single I64 field with id 1, and
   * row 1 is empty because getBoardsHtml takes no arguments.
   */
  public static TField[][] _META = new TField[][] {
    new TField[] {new org.apache.thrift.protocol.TField((byte)10, (short)1)},
    new TField[] {}
  };
}
