/*
 * Carries a topic's name, image URL, feed count and user count, and converts them to and from
 * Thrift by hand. read fills members by field id until STOP. write emits the non-null members with
 * the headers in _META. The Java serialization hooks run both through a binary protocol.
 */
package com.belnevia.msc.openapi.topic;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TTopic implements TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Headers in wire order, which differs from the member declaration order: id 1 (name) and id 2
     * (image URL) are STRING (type 11), and id 3 (feed count) and id 4 (user count) are I32 (type
     * 8).
     */
    public static TField[] _META = new TField[] { new TField((byte)11, (short)1), new TField((byte)11, (short)2), new TField((byte)8, (short)3), new TField((byte)8, (short)4) };
    private Integer feedCount;
    private String imgUrl;
    private String name;
    private Integer userCount;

    public String getName()
    {
       return name; 
    }

    public void setName(String name_)
    {
      this.name = name_;
    }

    public String getImgUrl()
    {
       return imgUrl; 
    }

    public void setImgUrl(String imgUrl_)
    {
      this.imgUrl = imgUrl_;
    }

    public Integer getFeedCount()
    {
       return feedCount; 
    }

    public void setFeedCount(Integer feedCount_)
    {
      this.feedCount = feedCount_;
    }

    public Integer getUserCount()
    {
       return userCount; 
    }

    public void setUserCount(Integer userCount_)
    {
      this.userCount = userCount_;
    }

    /**
     * Performs no checks, so strings may be empty or null and counts may be negative.
     */
    public void validate()
      throws TException
    {
    }

    public void read(TProtocol iprot_)
      throws TException
    {
      // Fields are matched by id, not position, so senders may order them freely. An unexpected id
      // or type is skipped and leaves the member as it was.
      while (true)
      {
        TField field_ = iprot_.readFieldBegin();
        if (field_.type == TType.STOP)
          break;
        switch (field_.id)
        {
        case 1:
          if (field_.type == TType.STRING)
            this.name = iprot_.readString();
          else
            TProtocolUtil.skip(iprot_, field_.type);
          break;
        case 2:
          if (field_.type == TType.STRING)
            this.imgUrl = iprot_.readString();
          else
            TProtocolUtil.skip(iprot_, field_.type);
          break;
        case 3:
          if (field_.type == TType.I32)
            this.feedCount = Integer.valueOf(iprot_.readI32());
          else
            TProtocolUtil.skip(iprot_, field_.type);
          break;
        case 4:
          if (field_.type == TType.I32)
            this.userCount = Integer.valueOf(iprot_.readI32());
          else
            TProtocolUtil.skip(iprot_, field_.type);
          break;
        default:
          TProtocolUtil.skip(iprot_, field_.type);
        }
        iprot_.readFieldEnd();
      }
      validate();
    }

    public void write(TProtocol oprot_)
      throws TException
    {
      validate();
      // Null members are left out entirely, while an empty string is still written as a field.
      if (this.name != null)
      {
        oprot_.writeFieldBegin(_META[0]);
        oprot_.writeString(this.name);
        oprot_.writeFieldEnd();
      }
      if (this.imgUrl != null)
      {
        oprot_.writeFieldBegin(_META[1]);
        oprot_.writeString(this.imgUrl);
        oprot_.writeFieldEnd();
      }
      if (this.feedCount != null)
      {
        oprot_.writeFieldBegin(_META[2]);
        oprot_.writeI32(this.feedCount.intValue());
        oprot_.writeFieldEnd();
      }
      if (this.userCount != null)
      {
        oprot_.writeFieldBegin(_META[3]);
        oprot_.writeI32(this.userCount.intValue());
        oprot_.writeFieldEnd();
      }
      oprot_.writeFieldStop();
    }

    /**
     * Java deserialization decodes the object from the Thrift binary stream. A TException is
     * turned into an IOException that carries its message only.
     */
    private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
    {
      try
      {
        read(new TBinaryProtocol(new TIOStreamTransport(in)));
      }
      catch (TException te)
      {
        throw new IOException(te.getMessage());
      }
    }

    /**
     * Writes the same bytes that write would produce with a binary protocol.
     */
    private void writeObject(ObjectOutputStream out)
      throws IOException
    {
      try {
        write(new TBinaryProtocol(new TIOStreamTransport(out)));
      }
      catch (TException te)
      {
        throw new IOException(te.getMessage());
      }
    }
}
