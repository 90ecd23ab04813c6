/*
 * Defines the topic service's synchronous and asynchronous interfaces, plus a blocking client that
 * encodes each call's arguments, sends them and decodes the reply. Each client method writes only
 * its non-null arguments, using the headers in _META. It then reads reply fields, where id 0 holds
 * the result and id 1 a TAppException that is rethrown to the caller. A reply that ends with
 * neither field yields null.
 */
package com.belnevia.msc.openapi.topic;

import com.belnevia.msc.openapi.type.TAppException;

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

public class TTopicService
{
  /**
   * One row per method: row 0 is for findTopics (keyword as STRING id 1, size as I32 id 2), and
   * row 1 is for getTopic (name as STRING id 1).
   */
  public static TField[][] _META = { { new TField((byte)11, (short)1), new TField((byte)8, (short)2) }, { new TField((byte)11, (short)1) } };

  public static class Client extends TServiceClient
    implements TTopicService.Iface
  {
    public Client(TProtocol prot)
    {
      // The same protocol serves as both input and output, so requests and replies share one
      // transport.
      super(prot, prot);
    }

    public List<String> findTopics(String keyword, Integer size)
      throws TAppException, TException
    {
      sendBegin("findTopics");
      // A null argument is simply not written, so the server sees that field as absent.
      if (keyword != null) {

        this.oprot_.writeFieldBegin(TTopicService._META[0][0]);
        this.oprot_.writeString(keyword);
        this.oprot_.writeFieldEnd();
      }
      if (size != null) {
        this.oprot_.writeFieldBegin(TTopicService._META[0][1]);
        this.oprot_.writeI32(size.intValue());
        this.oprot_.writeFieldEnd();
      }
      this.oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      // Reads reply fields until STOP. A field with the expected id but the wrong type is skipped,
      // and the loop continues.
      while (true)
      {

        TField field_ = this.iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id)
        {
        case 0:
          if (field_.type == TType.LIST)
          {
            // The list header gives the element count, which sizes the result list and bounds the
            // loop; for example, a count of 3 reads exactly three strings.
            TList _list0 = this.iprot_.readListBegin();
            List<String> ret_ = new ArrayList<String>(_list0.size);
            for (int _i1 = 0; _i1 < _list0.size; _i1++)
            {
              String _elem2;

              _elem2 = this.iprot_.readString();
              ret_.add(_elem2);
            }

            // Returns as soon as the list ends, without reading any later reply fields.
            this.iprot_.readListEnd();return ret_;
          }
          TProtocolUtil.skip(this.iprot_, field_.type);
          break;
        case 1:
          if (field_.type == TType.STRUCT)
          {
            // A server-side error arrives as a struct in field 1; it is decoded into a
            // TAppException and thrown to the caller.
            TAppException ex = new TAppException();
            ex.read(this.iprot_);
            throw ex;
          }
          TProtocolUtil.skip(this.iprot_, field_.type);
          break;
        default:
          TProtocolUtil.skip(this.iprot_, field_.type);
        }
        this.iprot_.readFieldEnd();
      }
      receiveEnd();
      // Reached only when neither a result field nor an error field was found before STOP.
      return null;
    }

    public TTopic getTopic(String name)
      throws TAppException, TException
    {
      sendBegin("getTopic");
      if (name != null) {

        this.oprot_.writeFieldBegin(TTopicService._META[1][0]);
        this.oprot_.writeString(name);
        this.oprot_.writeFieldEnd();
      }
      this.oprot_.writeFieldStop();
      sendEnd();

      receiveBegin();
      while (true)
      {

        TField field_ = this.iprot_.readFieldBegin();
        if (field_.type == TType.STOP) {
          break;
        }
        switch (field_.id)
        {
        case 0:
          if (field_.type == TType.STRUCT)
          {
            // The result topic is decoded by TTopic.read, which stops at the nested struct's own
            // STOP marker, leaving the outer reply stream in position.
            TTopic ret_ = new TTopic();
            ret_.read(this.iprot_);
            return ret_;
          }
          TProtocolUtil.skip(this.iprot_, field_.type);
          break;
        case 1:
          if (field_.type == TType.STRUCT)
          {
            TAppException ex = new TAppException();
            ex.read(this.iprot_);
            throw ex;
          }
          TProtocolUtil.skip(this.iprot_, field_.type);
          break;
        default:
          TProtocolUtil.skip(this.iprot_, field_.type);
        }
        this.iprot_.readFieldEnd();
      }
      receiveEnd();
      return null;
    }
  }

  /**
   * Asynchronous form of the same two calls; each hands its result to the callback and also
   * returns a Future.
   */
  public static abstract interface AsyncIface
  {
    public abstract Future<List<String>> findTopics(String keyword, Integer size, AsyncMethodCallback<List<String>> resultHandler)
      throws TException;

    public abstract Future<TTopic> getTopic(String name, AsyncMethodCallback<TTopic> resultHandler)
      throws TException;
  }

  public static abstract interface Iface
  {
    public abstract List<String> findTopics(String keyword, Integer size)
      throws TAppException, TException;

    public abstract TTopic getTopic(String name)
      throws TAppException, TException;
  }
}
