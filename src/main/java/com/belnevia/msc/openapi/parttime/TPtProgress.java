/*
 * Carries an integer index, a list of string labels and a success flag, encoded to and from Thrift
 * by read and write. Java serialization goes through the same methods via the binary protocol. The
 * constructor gives labels an empty list and succ the value true. Because read overwrites only the
 * fields present on the wire, those defaults survive for any field the sender left out.
 */
package com.belnevia.msc.openapi.parttime;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;

public class TPtProgress implements TBase{
	/**
	 * 申请职位的进度
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Entries follow wire ids 1 to 3 in write order: index as i32, labels as a list, succ as a
	 * bool.
	 */
	public static TField[] _META = new TField[] {
  		new TField((byte)8,(short)1),
  		new TField((byte)15,(short)2),
  		new TField((byte)2,(short)3)
  	};
	private Integer index;
	private List<String> labels;
	private Boolean succ;
	
	
	/**
	 * Example: a new instance written without any setter call sends field 2 as an empty string
	 * list and field 3 as true. It omits field 1 because index is still null.
	 */
	public TPtProgress() {
		this.labels = new ArrayList<String>();
		this.succ = true;
	}
	
	
	
	public Integer getIndex() {
		return index;
	}
	
	
	public void setIndex(Integer index) {
		this.index = index;
	}
	
	
	public List<String> getLabels() {
		return labels;
	}
	
	
	public void setLabels(List<String> labels) {
		this.labels = labels;
	}
	
	
	public Boolean isSucc() {
		return succ;
	}
	
	
	public void setSucc(Boolean succ) {
		this.succ = succ;
	}

	
	
	public void validate() throws org.apache.thrift.TException{
  	}

  /**
   * Example: a stream holding only field 1 sets index, while labels stays empty and succ stays
   * true from the constructor. A mismatched type for any id is skipped.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot_) throws org.apache.thrift.TException {
  	TField field_;
  	while (true)
    {
      field_ = iprot_.readFieldBegin();
      if (field_.type == org.apache.thrift.protocol.TType.STOP) { 
        break;
      }
      switch (field_.id)
      {
        case 1:
        	if (field_.type == org.apache.thrift.protocol.TType.I32 ) {
        		index = iprot_.readI32();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 2:
        	if (field_.type == org.apache.thrift.protocol.TType.LIST ) {
        		{
            		org.apache.thrift.protocol.TList _list8 = iprot_.readListBegin();
            		// Replaces the constructor's list instead of appending to it, so labels hold
            		// only what this stream sent.
            		labels =  new ArrayList<String>(_list8.size);
            		for (int _i9 = 0; _i9 < _list8.size; ++_i9) {
            			 String _elem10 = iprot_.readString();
        				labels.add(_elem10);
        			}
        			iprot_.readListEnd();
        		}
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 3:
        	if (field_.type == org.apache.thrift.protocol.TType.BOOL ) {
        		succ = iprot_.readBool();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
      }
      iprot_.readFieldEnd();
    }
    validate();
    }
  
  /**
   * Binary-protocol round trip through the object stream; a TException is rethrown as an
   * IOException with only its message.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		try {
  		read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
		} catch (org.apache.thrift.TException te) {
			throw new java.io.IOException(te.getMessage());
		}
	}
	
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		try {
  		write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
		} catch (org.apache.thrift.TException te) {
			throw new java.io.IOException(te.getMessage());
		}
	}

	/**
	 * Null fields are omitted, so setting labels or succ to null is the only way to keep them off
	 * the wire.
	 */
	public void write(org.apache.thrift.protocol.TProtocol oprot_) throws org.apache.thrift.TException {
    validate();
    if (index != null) {
    	oprot_.writeFieldBegin(_META[0]);
    	oprot_.writeI32(index);
    	oprot_.writeFieldEnd();
    }
    if (labels != null) {
    	oprot_.writeFieldBegin(_META[1]);
    	{
        	oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, labels.size()));
        	for (String _iter11 : labels) {
        		oprot_.writeString(_iter11);
			}
    		oprot_.writeListEnd();
    	}
    	oprot_.writeFieldEnd();
    }
    if (succ != null) {
    	oprot_.writeFieldBegin(_META[2]);
    	oprot_.writeBool(succ);
    	oprot_.writeFieldEnd();
    }
    // Ends the struct so that the reader's loop stops here.
    oprot_.writeFieldStop();
  }
}
