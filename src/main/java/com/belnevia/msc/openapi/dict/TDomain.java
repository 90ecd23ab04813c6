/*
 * Holds an integer id and three strings and converts them to and from a Thrift struct, using the
 * numeric field ids in _META. read fills the fields from a protocol and write emits them.
 * readObject and writeObject send Java serialization through the same two methods over a binary
 * protocol. Null fields are not written, and fields missing from the input keep the value the
 * object already had.
 */
package com.belnevia.msc.openapi.dict;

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

public class TDomain implements TBase{
	private final static long serialVersionUID = 1;
	/**
	 * write uses index n for field id n+1. Each entry's type byte must match the TType that read
	 * accepts for that id (I32 for id 1, STRING for ids 2 to 4), or a round trip skips the value.
	 */
	public static TField[] _META =
  	{
    	new TField((byte)8, (short)1),
    new TField((byte)11, (short)2),
    new TField((byte)11, (short)3),
    new TField((byte)11, (short)4),
  }; 
	private Integer id;
	private String  schoolCode;
	private String  school;
	private String  name;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getSchoolCode() {
		return schoolCode;
	}
	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void validate() throws TException {
	    
  }
	
	/**
	 * Reads field headers until a STOP header. Each known id with the expected type is assigned,
	 * and everything else is skipped. validate runs only after the whole struct has been consumed.
	 */
	@Override
	public void read(TProtocol iprot_) throws TException {
		TField field_;
  while (true)
  {
    field_ = iprot_.readFieldBegin();
    if (field_.type == TType.STOP) { 
      break;
    }
    switch (field_.id)
    {
        case 1:
        	if (field_.type == TType.I32) {
                this.id = iprot_.readI32();
            } else {
                // A known id with an unexpected wire type is skipped rather than failing, so id
                // keeps its earlier value.
                TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
        case 2:
        	if (field_.type == TType.STRING) {
                this.schoolCode = iprot_.readString();
            } else {
                TProtocolUtil.skip(iprot_, field_.type);
            }
            break;
        case 3:
          if (field_.type == TType.STRING)
          {
              this.school = iprot_.readString();
          }
          else
          {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 4:
          if (field_.type == TType.STRING)
          {
            this.name = iprot_.readString();
          }
          else
          {
            TProtocolUtil.skip(iprot_, field_.type);
          } 
            break;
        // Unknown ids are consumed and dropped, which keeps the stream aligned for the next
        // header.
        default:
            TProtocolUtil.skip(iprot_, field_.type);
            break;
    }
    iprot_.readFieldEnd();
  }
  
  validate();
	}
	
	/**
	 * Writes non-null fields in ascending id order and ends with the STOP header that read waits
	 * for to leave its loop.
	 */
	@Override
	public void write(TProtocol oprot_) throws TException {
		validate();
    if (this.id != null)
    {
		oprot_.writeFieldBegin(_META[0]); 
		oprot_.writeI32(this.id);
		oprot_.writeFieldEnd();
    }
    if (this.schoolCode != null)
    {
      oprot_.writeFieldBegin(_META[1]); 
      oprot_.writeString(this.schoolCode);
      oprot_.writeFieldEnd();
    }
    if (this.school != null)
    {
      oprot_.writeFieldBegin(_META[2]); 
      oprot_.writeString(this.school);
      oprot_.writeFieldEnd();
    }
    if (this.name != null)
    {
      oprot_.writeFieldBegin(_META[3]); 
      oprot_.writeString(this.name);
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
	}
	/**
	 * Deserialization reads the Thrift binary form straight off the object stream. A TException
	 * surfaces as an IOException with the same message.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te.getMessage());
    }
  }
}
