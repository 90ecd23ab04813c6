/*
 * Describes a school with four strings, a list of campuses held as TItem, a list of TDepartment
 * and a long ts, and converts it to and from a Thrift struct. read and write handle scalar fields
 * directly and pass each list element to that element's own read or write on the same protocol, so
 * nested structs sit inline between the list header and its end. Java serialization goes through
 * read and write over a binary protocol. Both lists start empty, so a new object writes fields 5
 * and 6 with zero elements.
 */
package com.belnevia.msc.openapi.dict;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TSchool implements TBase{
	private final static long serialVersionUID = 1;
	/**
	 * Indexed by field id minus one. Ids 5 and 6 carry the list type byte and id 7 the 64-bit type
	 * byte, matching the checks in read.
	 */
	public static TField[] _META =
		{	
			new TField((byte)11, (short)1),
			new TField((byte)11, (short)2),
			new TField((byte)11, (short)3),
			new TField((byte)11, (short)4),
			new TField((byte)15, (short)5),
			new TField((byte)15, (short)6),
			new TField((byte)10, (short)7),
	}; 
	private String code;
	private String name;
	private String shortName;
	private String iconUrl;
	/**
	 * read replaces this list as a whole when field 5 arrives, and a null list makes write omit
	 * field 5.
	 */
	private List<TItem> campuses;
	private List<TDepartment> departments;
	/**
	 * Boxed so that null means absent: write skips it, and read leaves it unchanged when field 7
	 * is missing.
	 */
	private Long ts;
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getShortName() {
		return shortName;
	}
	
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}
	
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public List<TItem> getCampuses() {
		return campuses;
	}

	public void setCampuses(List<TItem> campuses) {
		this.campuses = campuses;
	}

	public List<TDepartment> getDepartments() {
		return departments;
	}

	public void setDepartments(List<TDepartment> departments) {
		this.departments = departments;
	}

	public Long getTs() {
		return ts;
	}

	public void setTs(Long ts) {
		this.ts = ts;
	}

	/**
	 * With empty lists, callers can add to getCampuses or getDepartments right away and never get
	 * null from a fresh object.
	 */
	public TSchool() {
		super();
		campuses = new ArrayList<TItem>();
		departments = new ArrayList<TDepartment>();
	}

	public void validate() throws TException {
		
	}
	
	/**
	 * Reads headers until STOP. Ids 1 to 7 are stored when their wire type matches, and any other
	 * header is skipped so the stream stays aligned. Fields missing from the input keep their
	 * earlier values.
	 */
	@Override
	public void read(TProtocol iprot_) throws TException {
		TField field_;
		while (true){
			field_ = iprot_.readFieldBegin();
		    if (field_.type == TType.STOP) { 
		    	break;
		    }
		    switch (field_.id){
		      case 1:
		        if (field_.type == TType.STRING) {
		          this.code = iprot_.readString();
		        } else {
		          TProtocolUtil.skip(iprot_, field_.type);
		        }
		        break;
		      case 2:
		        if (field_.type == TType.STRING) {
		          this.name = iprot_.readString();
		        } else {
		          TProtocolUtil.skip(iprot_, field_.type);
		        }
		        break;
		      case 3:
		        if (field_.type == TType.STRING) {
		          this.shortName = iprot_.readString();
		        } else {
		          TProtocolUtil.skip(iprot_, field_.type);
		        }
		        break;
		      case 4:
		        if (field_.type == TType.STRING) {
		          this.iconUrl = iprot_.readString();
		        } else {
		          TProtocolUtil.skip(iprot_, field_.type);
		        }
		        break;
		      case 5:
		        if (field_.type == TType.LIST) {
		          {
		            TList _list13 = iprot_.readListBegin();
		            // The list is presized from the header count and replaces the constructor's
		            // list, so earlier contents are dropped.
		            this.campuses = new ArrayList<TItem>(_list13.size);
		            for (int _i14 = 0; _i14 < _list13.size; _i14++)
		            {
		              TItem _elem15;
		              // Each element gets a fresh TItem whose read consumes it through its own
		              // STOP header, leaving the stream at the next element. A header count of 2
		              // therefore means two nested reads before readListEnd.
		              _elem15 = new TItem();
		              _elem15.read(iprot_);
		              this.campuses.add(_elem15);
		            }
		            iprot_.readListEnd();
		          }
		        } else {
		          TProtocolUtil.skip(iprot_, field_.type);
		        }
		        break;
		      case 6:
		        if (field_.type == TType.LIST) {
		          {
		            TList _list16 = iprot_.readListBegin();
		            this.departments = new ArrayList<TDepartment>(_list16.size);
		            for (int _i17 = 0; _i17 < _list16.size; _i17++)
		            {
		              TDepartment _elem18;
		              // Same nesting as for campuses, with each element's bytes handed to
		              // TDepartment.read.
		              _elem18 = new TDepartment();
		              _elem18.read(iprot_);
		              this.departments.add(_elem18);
		            }
		            iprot_.readListEnd();
		          }
		        } else {
		          TProtocolUtil.skip(iprot_, field_.type);
		        }
		        break;
		       // ts is set only from a 64-bit field; any other type under id 7 is skipped.
		       case 7:
			        if (field_.type == TType.I64) {
			            this.ts = iprot_.readI64();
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
		
		validate();
	}
	
	/**
	 * Writes non-null fields in id order, writes each list as a header followed by each element's
	 * own write, and finishes with STOP.
	 */
	@Override
	public void write(TProtocol oprot_) throws TException {
		validate();
	    if (this.code != null){
              oprot_.writeFieldBegin(_META[0]); 
              oprot_.writeString(this.code);
              oprot_.writeFieldEnd();
	    }
	    if (this.name != null){
              oprot_.writeFieldBegin(_META[1]); 
              oprot_.writeString(this.name);
              oprot_.writeFieldEnd();
	    }
	    if (this.shortName != null){
	      oprot_.writeFieldBegin(_META[2]); 
	      oprot_.writeString(this.shortName);
	      oprot_.writeFieldEnd();
	    }
	    if (this.iconUrl != null){
	      oprot_.writeFieldBegin(_META[3]); 
	      oprot_.writeString(this.iconUrl);
	      oprot_.writeFieldEnd();
	    }
	    if (this.campuses != null){
	      oprot_.writeFieldBegin(_META[4]); 
	      {
	        // Type byte 12 is the struct type. The count is taken before the loop, and a reader
	        // performs exactly that many nested element reads.
	        oprot_.writeListBegin(new TList((byte)12, this.campuses.size()));
	        for (TItem _iter19 : this.campuses){
	          _iter19.write(oprot_);
	        }
	        oprot_.writeListEnd();
	      }
	      oprot_.writeFieldEnd();
	    }
	    if (this.departments != null){
	      oprot_.writeFieldBegin(_META[5]); 
	      {
	        oprot_.writeListBegin(new TList((byte)12, this.departments.size()));
	        for (TDepartment _iter20 : this.departments){
	          // Each TDepartment writes its own fields inside the list before the next element
	          // begins.
	          _iter20.write(oprot_);
	        }
	        oprot_.writeListEnd();
	      }
	      oprot_.writeFieldEnd();
	    }
	    // ts is written as a 64-bit value only when set, matching the I64 check in read.
	    if (this.ts != null){
	        oprot_.writeFieldBegin(_META[6]);
	        oprot_.writeI64(this.ts);
	        oprot_.writeFieldEnd();
	  	    }
	    oprot_.writeFieldStop();
	}
	
	/**
	 * Java deserialization goes through read on a binary protocol over the stream, and a
	 * TException becomes an IOException with the same message.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	    try {
	      read(new TBinaryProtocol(new TIOStreamTransport(in)));
	    } catch (TException te) {
	      throw new IOException(te.getMessage());
	    }
	  }

	  /**
	   * Mirror of readObject, so the serialized form is the bytes that write produces, nested
	   * campuses and departments included.
	   */
	  private void writeObject(ObjectOutputStream out) throws IOException {
	    try {
	      write(new TBinaryProtocol(new TIOStreamTransport(out)));
	    } catch (TException te) {
	      throw new IOException(te.getMessage());
	    }
	  }
			
}
