/*
 * Bundles search parameters (ids, a keyword, a zone string, day and ability lists, two flags and a
 * TPtQueryOption) and encodes them to and from Thrift with read and write. Every field is optional
 * on the wire: write sends only non-null fields in id order 1 to 11, and read assigns only the
 * fields it finds. The constructor gives days an empty list, so a new query still sends field 5.
 * Java serialization reuses read and write through the binary protocol.
 */
package com.belnevia.msc.openapi.parttime;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;

public class TPtQuery implements TBase{
	/**
	 * 职位查询参数
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Entry k is field id k+1 in write order: areaId, catId, option, keyword, days, abilityIds,
	 * domain, zone, practice, opType, opening. option is sent as an i32 even though the field
	 * holds an enum.
	 */
	public static TField[] _META = new TField[] {
  		new TField((byte)8,(short)1),
  		new TField((byte)8,(short)2),
  		new TField((byte)8,(short)3),
  		new TField((byte)11,(short)4),
  		new TField((byte)15,(short)5),
  		new TField((byte)15,(short)6),
  		new TField((byte)8,(short)7),
  		new TField((byte)11,(short)8),
  		new TField((byte)2,(short)9),
  		new TField((byte)8,(short)10),
  		new TField((byte)2,(short)11)
  	};
	/**
	 * Only days has a non-null default; every other field stays null, and so is unsent, until it
	 * is set or read.
	 */
	private List<Integer> abilityIds;
	private List<Long> days;
	private Integer areaId;
	private Integer catId;
	private Integer domain;
	private String keyword;
	private TPtQueryOption option;
	private Boolean practice;
	private String zone;
	private Integer opType;
	private Boolean opening;
	

	/**
	 * The empty days list means a fresh query writes field 5 with zero elements rather than
	 * omitting it.
	 */
	public TPtQuery() {
		this.days = new ArrayList<Long>();
	}
	
	
	public Integer getAreaId() {
		return areaId;
	}
	
	
	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}
	
	
	public Integer getCatId() {
		return catId;
	}
	
	
	public void setCatId(Integer catId) {
		this.catId = catId;
	}
	
	
	public TPtQueryOption getOption() {
		return option;
	}
	
	
	/**
	 * Passing null removes field 3 from the next write.
	 */
	public void setOption(TPtQueryOption option) {
		this.option = option;
	}
	
	
	public String getKeyword() {
		return keyword;
	}
	
	
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	
	/**
	 * Returns the live list; elements added by the caller are written with the query.
	 */
	public List<Long> getDays() {
		return days;
	}
	
	
	public void setDays(List<Long> days) {
		this.days = days;
	}
	
	
	public List<Integer> getAbilityIds() {
		return abilityIds;
	}
	
	
	public void setAbilityIds(List<Integer> abilityIds) {
		this.abilityIds = abilityIds;
	}
	
	
	public Integer getDomain() {
		return domain;
	}
	
	
	public void setDomain(Integer domain) {
		this.domain = domain;
	}
	
	
	public String getZone() {
		return zone;
	}
	
	
	public void setZone(String zone) {
		this.zone = zone;
	}
	
	
	public Boolean isPractice() {
		return practice;
	}
	
	
	public void setPractice(Boolean practice) {
		this.practice = practice;
	}
	
	
	public Integer getOpType() {
		return opType;
	}
	
	
	public void setOpType(Integer opType) {
		this.opType = opType;
	}
	
	
	public Boolean isOpening() {
		return opening;
	}
	
	
	public void setOpening(Boolean opening) {
		this.opening = opening;
	}

	
	
	public void validate() throws org.apache.thrift.TException{
  	}

  /**
   * Reads fields by id until STOP. A type mismatch or an unknown id is skipped, and fields absent
   * from the stream keep their earlier values, including the constructor's empty days list.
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
        		areaId = iprot_.readI32();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 2:
        	if (field_.type == org.apache.thrift.protocol.TType.I32 ) {
        		catId = iprot_.readI32();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 3:
        	if (field_.type == org.apache.thrift.protocol.TType.I32 ) {
        		// Maps the integer through findByValue, which returns null for any value outside 0
        		// to 6. Example: a wire value of 9 leaves option null, so a later write drops
        		// field 3 and the number 9 is lost.
        		option = TPtQueryOption.findByValue(iprot_.readI32());
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 4:
        	if (field_.type == org.apache.thrift.protocol.TType.STRING ) {
        		keyword = iprot_.readString();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 5:
        	if (field_.type == org.apache.thrift.protocol.TType.LIST ) {
        		{
            		org.apache.thrift.protocol.TList _list0 = iprot_.readListBegin();
            		// Replaces the existing days list with one presized to the wire count and
            		// fills it with i64 values boxed as Long.
            		days =  new ArrayList<Long>(_list0.size);
            		for (int _i1 = 0; _i1 < _list0.size; ++_i1) {
            			 Long _elem2 = iprot_.readI64();
        				days.add(_elem2);
        			}
        			iprot_.readListEnd();
        		}
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 6:
        	if (field_.type == org.apache.thrift.protocol.TType.LIST ) {
        		{
            		org.apache.thrift.protocol.TList _list3 = iprot_.readListBegin();
            		// Same pattern as days, but with i32 elements boxed as Integer; a zero count
            		// gives an empty list, not null.
            		abilityIds =  new ArrayList<Integer>(_list3.size);
            		for (int _i4 = 0; _i4 < _list3.size; ++_i4) {
            			 Integer _elem5 = iprot_.readI32();
        				abilityIds.add(_elem5);
        			}
        			iprot_.readListEnd();
        		}
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 7:
        	if (field_.type == org.apache.thrift.protocol.TType.I32 ) {
        		domain = iprot_.readI32();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 8:
        	if (field_.type == org.apache.thrift.protocol.TType.STRING ) {
        		zone = iprot_.readString();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 9:
        	if (field_.type == org.apache.thrift.protocol.TType.BOOL ) {
        		practice = iprot_.readBool();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 10:
        	if (field_.type == org.apache.thrift.protocol.TType.I32 ) {
        		opType = iprot_.readI32();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        case 11:
        	if (field_.type == org.apache.thrift.protocol.TType.BOOL ) {
        		opening = iprot_.readBool();
        	} else {
        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
        	}
          break;
        // Ids outside 1 to 11 are skipped by type, so fields added by a peer do not break reading.
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
      }
      iprot_.readFieldEnd();
    }
    validate();
    }
  
  /**
   * Decodes with the binary protocol, so it reads only what writeObject produced; a TException
   * becomes an IOException with only its message.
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
	 * Writes non-null fields in ascending id order, then the stop marker. Example: with areaId =
	 * 12 and the default empty days, the output is field 1 as an i32, field 5 as an empty i64
	 * list, then stop.
	 */
	public void write(org.apache.thrift.protocol.TProtocol oprot_) throws org.apache.thrift.TException {
    validate();
    if (areaId != null) {
    	oprot_.writeFieldBegin(_META[0]);
    	oprot_.writeI32(areaId);
    	oprot_.writeFieldEnd();
    }
    if (catId != null) {
    	oprot_.writeFieldBegin(_META[1]);
    	oprot_.writeI32(catId);
    	oprot_.writeFieldEnd();
    }
    if (option != null) {
    	oprot_.writeFieldBegin(_META[2]);
    	// Sends the enum's integer via getValue, which is the reverse of the findByValue lookup in
    	// read.
    	oprot_.writeI32(option.getValue());
    	oprot_.writeFieldEnd();
    }
    if (keyword != null) {
    	oprot_.writeFieldBegin(_META[3]);
    	oprot_.writeString(keyword);
    	oprot_.writeFieldEnd();
    }
    if (days != null) {
    	oprot_.writeFieldBegin(_META[4]);
    	{
        	oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, days.size()));
        	// Each Long is unboxed to long for writeI64; the element count in the header comes
        	// from days.size().
        	for (long _iter6 : days) {
        		oprot_.writeI64(_iter6);
			}
    		oprot_.writeListEnd();
    	}
    	oprot_.writeFieldEnd();
    }
    if (abilityIds != null) {
    	oprot_.writeFieldBegin(_META[5]);
    	{
        	oprot_.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I32, abilityIds.size()));
        	// Each Integer is unboxed to int for writeI32; the header declares the I32 element
        	// type that read expects for field 6.
        	for (int _iter7 : abilityIds) {
        		oprot_.writeI32(_iter7);
			}
    		oprot_.writeListEnd();
    	}
    	oprot_.writeFieldEnd();
    }
    if (domain != null) {
    	oprot_.writeFieldBegin(_META[6]);
    	oprot_.writeI32(domain);
    	oprot_.writeFieldEnd();
    }
    if (zone != null) {
    	oprot_.writeFieldBegin(_META[7]);
    	oprot_.writeString(zone);
    	oprot_.writeFieldEnd();
    }
    if (practice != null) {
    	oprot_.writeFieldBegin(_META[8]);
    	oprot_.writeBool(practice);
    	oprot_.writeFieldEnd();
    }
    if (opType != null) {
    	oprot_.writeFieldBegin(_META[9]);
    	oprot_.writeI32(opType);
    	oprot_.writeFieldEnd();
    }
    if (opening != null) {
    	oprot_.writeFieldBegin(_META[10]);
    	oprot_.writeBool(opening);
    	oprot_.writeFieldEnd();
    }
    // Closes the struct so that a reader's loop ends after field 11.
    oprot_.writeFieldStop();
  }
}
