/*
 * Holds a user's preference values (a list of free-time entries, three lists of TItem, three flags
 * and one integer) and converts them to and from the Thrift wire format. read fills the fields
 * from a protocol stream by field id, and write emits every non-null field in id order followed by
 * a stop marker. The Java serialization hooks go through the same two methods using the binary
 * protocol. Every field is a nullable wrapper, and null marks a field as absent: write leaves it
 * out and read leaves it untouched. validate runs at the end of read and at the start of write but
 * has an empty body.
 */
package com.belnevia.msc.openapi.parttime;

import com.belnevia.msc.openapi.dict.TItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;

/**
 * Mutable holder with no constructor, so every field starts as null and is sent only after a
 * setter or read assigns it.
 */
public class TPtPreference implements TBase{
	/**
	 * 用户偏好信息
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Wire header for each field, indexed by write order rather than declaration order. Entry k
	 * carries field id k+1, so _META[0] is id 1 (freeTimes) and _META[7] is id 8 (exp). The type
	 * byte in each entry must match the TType that the read switch expects for that id, or a
	 * reader of this class skips the field.
	 */
	public static TField[] _META = new TField[] {
  		new TField((byte)15,(short)1),
  		new TField((byte)15,(short)2),
  		new TField((byte)15,(short)3),
  		new TField((byte)2,(short)4),
  		new TField((byte)2,(short)5),
  		new TField((byte)2,(short)6),
  		new TField((byte)15,(short)7),
  		new TField((byte)8,(short)8)		
  	};
	/**
	 * Declaration order differs from the wire ids: freeTimes is 1, ptCats 2, areas 3, healthCert
	 * 4, notice 5, complete 6, prCats 7 and exp 8.
	 */
	private List<TItem> areas;
	private Boolean complete;
	private Integer exp;
	private List<TItem> prCats;
	private List<TFreeTime> freeTimes;
	private List<TItem> ptCats;
	private Boolean healthCert;
	private Boolean notice;
	
		
	/**
	 * Returns the live list, not a copy, so changes the caller makes to it appear in the next
	 * write.
	 */
	public List<TFreeTime> getFreeTimes() {
		return freeTimes;
	}
	
	
	/**
	 * Stores the caller's list by reference; passing null drops field 1 from the next write.
	 */
	public void setFreeTimes(List<TFreeTime> freeTimes) {
		this.freeTimes = freeTimes;
	}
	
	
	public List<TItem> getPtCats() {
		return ptCats;
	}
	
	
	public void setPtCats(List<TItem> ptCats) {
		this.ptCats = ptCats;
	}
	
	
	public List<TItem> getAreas() {
		return areas;
	}
	
	
	public void setAreas(List<TItem> areas) {
		this.areas = areas;
	}
	
	
	/**
	 * Returns the wrapper, so a caller that unboxes it must allow for null when the flag was never
	 * set or received.
	 */
	public Boolean isHealthCert() {
		return healthCert;
	}
	
	
	public void setHealthCert(Boolean healthCert) {
		this.healthCert = healthCert;
	}
	
	
	public Boolean isNotice() {
		return notice;
	}
	
	
	public void setNotice(Boolean notice) {
		this.notice = notice;
	}
	
	
	public Boolean isComplete() {
		return complete;
	}
	
	
	public void setComplete(Boolean complete) {
		this.complete = complete;
	}
	
	
	public List<TItem> getPrCats() {
		return prCats;
	}
	
	
	public void setPrCats(List<TItem> prCats) {
		this.prCats = prCats;
	}
	
	
	public Integer getExp() {
		return exp;
	}
	
	
	public void setExp(Integer exp) {
		this.exp = exp;
	}

	
	
	public void validate() throws org.apache.thrift.TException{
  	}

  /**
   * Consumes fields until the STOP marker, matching each one by id. A field with an unknown id, or
   * with a type other than the one expected, is skipped instead of raising an error. Fields
   * missing from the stream keep whatever value this object already held, so a reused instance
   * carries old values over.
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
        	if (field_.type == org.apache.thrift.protocol.TType.LIST ) {
        		{
            		org.apache.thrift.protocol.TList _list58 = iprot_.readListBegin();
            		// Replaces any existing list with a new one presized to the wire count. A
            		// count of zero gives an empty list, not null, so write sends it back as an
            		// empty list.
            		freeTimes =  new ArrayList<TFreeTime>(_list58.size);
            		for (int _i59 = 0; _i59 < _list58.size; ++_i59) {
            			 // Each element decodes itself and must consume exactly one struct, so
            			 // that the next element starts at the right place in the stream.
            			 TFreeTime _elem60 = new TFreeTime();
            			_elem60.read(iprot_);
        				freeTimes.add(_elem60);
        			}
        			iprot_.readListEnd();
        		}
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 2:
        	if (field_.type == org.apache.thrift.protocol.TType.LIST ) {
        		{
            		org.apache.thrift.protocol.TList _list61 = iprot_.readListBegin();
            		ptCats =  new ArrayList<TItem>(_list61.size);
            		for (int _i62 = 0; _i62 < _list61.size; ++_i62) {
            			 TItem _elem63 = new TItem();
            			_elem63.read(iprot_);
        				ptCats.add(_elem63);
        			}
        			iprot_.readListEnd();
        		}
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 3:
        	if (field_.type == org.apache.thrift.protocol.TType.LIST ) {
        		{
            		org.apache.thrift.protocol.TList _list64 = iprot_.readListBegin();
            		areas =  new ArrayList<TItem>(_list64.size);
            		for (int _i65 = 0; _i65 < _list64.size; ++_i65) {
            			 TItem _elem66 = new TItem();
            			_elem66.read(iprot_);
        				areas.add(_elem66);
        			}
        			iprot_.readListEnd();
        		}
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 4:
        	if (field_.type == org.apache.thrift.protocol.TType.BOOL ) {
        		healthCert = iprot_.readBool();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 5:
        	if (field_.type == org.apache.thrift.protocol.TType.BOOL ) {
        		notice = iprot_.readBool();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 6:
        	if (field_.type == org.apache.thrift.protocol.TType.BOOL ) {
        		complete = iprot_.readBool();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 7:
        	if (field_.type == org.apache.thrift.protocol.TType.LIST ) {
        		{
            		org.apache.thrift.protocol.TList _list67 = iprot_.readListBegin();
            		prCats =  new ArrayList<TItem>(_list67.size);
            		for (int _i68 = 0; _i68 < _list67.size; ++_i68) {
            			 TItem _elem69 = new TItem();
            			_elem69.read(iprot_);
        				prCats.add(_elem69);
        			}
        			iprot_.readListEnd();
        		}
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 8:
        	if (field_.type == org.apache.thrift.protocol.TType.I32 ) {
        		exp = iprot_.readI32();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        // Unknown ids are skipped by their declared type, so the stream stays aligned for the next
        // field.
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
      }
      iprot_.readFieldEnd();
    }
    validate();
    }
  
  /**
   * Java deserialization hook that decodes the object stream with the Thrift binary protocol, so
   * it reads only what writeObject produced. A TException becomes an IOException that keeps only
   * the message.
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
	 * Emits fields in id order 1 to 8, skipping each null one, then the stop marker that ends the
	 * loop in read. Example: with only notice = false and exp = 3 set, the stream holds field 5 as
	 * a bool, field 8 as an i32, then stop.
	 */
	public void write(org.apache.thrift.protocol.TProtocol oprot_) throws org.apache.thrift.TException {
    validate();
    if (freeTimes != null) {
    	oprot_.writeFieldBegin(_META[0]);
    	{
        	// The list header records the element type STRUCT and the size at this moment; the
        	// loop below then writes that many elements.
        	oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, freeTimes.size()));
        	for (TFreeTime _iter70 : freeTimes) {
        		_iter70.write(oprot_);
			}
    		oprot_.writeListEnd();
    	}
    	oprot_.writeFieldEnd();
    }
    if (ptCats != null) {
    	oprot_.writeFieldBegin(_META[1]);
    	{
        	oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, ptCats.size()));
        	for (TItem _iter71 : ptCats) {
        		_iter71.write(oprot_);
			}
    		oprot_.writeListEnd();
    	}
    	oprot_.writeFieldEnd();
    }
    if (areas != null) {
    	oprot_.writeFieldBegin(_META[2]);
    	{
        	oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, areas.size()));
        	for (TItem _iter72 : areas) {
        		_iter72.write(oprot_);
			}
    		oprot_.writeListEnd();
    	}
    	oprot_.writeFieldEnd();
    }
    if (healthCert != null) {
    	oprot_.writeFieldBegin(_META[3]);
    	oprot_.writeBool(healthCert);
    	oprot_.writeFieldEnd();
    }
    if (notice != null) {
    	oprot_.writeFieldBegin(_META[4]);
    	oprot_.writeBool(notice);
    	oprot_.writeFieldEnd();
    }
    if (complete != null) {
    	oprot_.writeFieldBegin(_META[5]);
    	oprot_.writeBool(complete);
    	oprot_.writeFieldEnd();
    }
    if (prCats != null) {
    	oprot_.writeFieldBegin(_META[6]);
    	{
        	oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, prCats.size()));
        	for (TItem _iter73 : prCats) {
        		_iter73.write(oprot_);
			}
    		oprot_.writeListEnd();
    	}
    	oprot_.writeFieldEnd();
    }
    if (exp != null) {
    	oprot_.writeFieldBegin(_META[7]);
    	oprot_.writeI32(exp);
    	oprot_.writeFieldEnd();
    }
    // Without this marker, read would go on pulling field headers past the end of this struct.
    oprot_.writeFieldStop();
  }
}
