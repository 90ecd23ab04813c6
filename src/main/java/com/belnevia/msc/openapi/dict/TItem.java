/*
 * Holds a dictionary entry made of six strings and a string-to-string attribute map, and encodes
 * it as a Thrift struct with field ids 1 to 7. read and write walk those ids against _META, and
 * readObject and writeObject send Java serialization through them with a binary protocol. The map
 * starts empty, so a new object writes field 7 with size 0 unless setAttrs(null) is called first.
 */
package com.belnevia.msc.openapi.dict;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TItem implements TBase{
	private final static long serialVersionUID = 1;
	/**
	 * Index n describes field id n+1. The first six entries carry the string type byte and the
	 * last carries the map type byte, matching the type checks read makes for each id.
	 */
	public static TField[] _META =
		{
			new TField((byte)11, (short)1),
			new TField((byte)11, (short)2),
			new TField((byte)11, (short)3),
			new TField((byte)11, (short)4),
			new TField((byte)11, (short)5),
			new TField((byte)11, (short)6),
			  new TField((byte)13, (short)7),
	}; 
	private String code;
	private String parentCode;
	private String name;
	private String value;
	private String iconUrl;
	private String initial;
	/**
	 * Insertion-ordered, so write emits entries in the order they were put or read.
	 */
	private Map<String,String> attrs;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getParentCode() {
		return parentCode;
	}
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public String getInitial() {
		return initial;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}
	public Map<String, String> getAttrs() {
		return attrs;
	}
	public void setAttrs(Map<String, String> attrs) {
		this.attrs = attrs;
	}
	
	/**
	 * Starting with an empty map means getAttrs never returns null on a new object. A read without
	 * field 7 keeps that empty map.
	 */
	public TItem() {
		super();
		attrs = new LinkedHashMap<String, String>();
	}
	public void validate() throws TException {
		
	}
	/**
	 * Loops over field headers until STOP. A matching id and type overwrites its field, while
	 * mismatched types and unknown ids are skipped. Absent fields keep their prior values, so
	 * reading into a reused object can mix old and new data.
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
	          if (field_.type == TType.STRING) {
	            this.code = iprot_.readString();
	          } else {
	            TProtocolUtil.skip(iprot_, field_.type);
	          }
	          break;
	        case 2:
	        	if (field_.type == TType.STRING) {
		            this.parentCode = iprot_.readString();
		        } else {
		            TProtocolUtil.skip(iprot_, field_.type);
		        }
		        break;
	        case 3:
	            if (field_.type == TType.STRING) {
	                this.name = iprot_.readString();
	            } else {
	                TProtocolUtil.skip(iprot_, field_.type);
	            }
	            break;
	        case 4:
	          if (field_.type == TType.STRING) {
	            this.value = iprot_.readString();
	          } else {
	            TProtocolUtil.skip(iprot_, field_.type);
	          }
	          break;
	        case 5:
	            if (field_.type == TType.STRING) {
	                this.iconUrl = iprot_.readString();
	            } else {
	                TProtocolUtil.skip(iprot_, field_.type);
	            }
	            break;
	        case 6:
	            if (field_.type == TType.STRING) {
	                this.initial = iprot_.readString();
	            } else {
	                TProtocolUtil.skip(iprot_, field_.type);
	            }
	            break;
	        case 7:
	          if (field_.type == TType.MAP) {
	            {
	              // The map header supplies the entry count. Keys and values are then read as
	              // alternating strings, that many pairs.
	              TMap _map0 = iprot_.readMapBegin();
	              // Capacity is twice the count, so the fill never reaches the default 0.75 load
	              // factor. With 3 entries the map is sized for 6, and the 3 puts cause no resize.
	              // This new map fully replaces the constructor's map.
	              this.attrs = new LinkedHashMap<String,String>(2*_map0.size);
	              for (int _i1 = 0; _i1 < _map0.size; _i1++)
	              {
	                String _key2;
	                String _val3;
	                _key2 = iprot_.readString();
	                _val3 = iprot_.readString();
	                // A key repeated in the input keeps its later value, because put overwrites.
	                this.attrs.put(_key2, _val3);
	              }
	              iprot_.readMapEnd();
	            }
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
	 * Emits non-null fields in id order and closes with STOP. Because the map header states the
	 * current size, exactly one key and one value string must follow for each counted entry so a
	 * reader stays in step.
	 */
	@Override
	public void write(TProtocol oprot_) throws TException {
		validate();
	    if (this.code != null)
	    {
              oprot_.writeFieldBegin(_META[0]); 
              oprot_.writeString(this.code);
              oprot_.writeFieldEnd();
	    }
	    if (this.parentCode != null)
	    {
              oprot_.writeFieldBegin(_META[1]); 
              oprot_.writeString(this.parentCode);
              oprot_.writeFieldEnd();
	    }
	    if (this.name != null)
	    {
	      oprot_.writeFieldBegin(_META[2]); 
	      oprot_.writeString(this.name);
	      oprot_.writeFieldEnd();
	    }
	    if (this.value != null)
	    {
	      oprot_.writeFieldBegin(_META[3]); 
	      oprot_.writeString(this.value);
	      oprot_.writeFieldEnd();
	    }
	    if (this.iconUrl != null)
	    {
	      oprot_.writeFieldBegin(_META[4]); 
	      oprot_.writeString(this.iconUrl);
	      oprot_.writeFieldEnd();
	    }
	    if (this.initial != null)
	    {
	      oprot_.writeFieldBegin(_META[5]); 
	      oprot_.writeString(this.initial);
	      oprot_.writeFieldEnd();
	    }
	    if (this.attrs != null)
	    {
	      oprot_.writeFieldBegin(_META[6]); 
	      {
	        // Key and value type bytes are both the string type, pairing with the readString calls
	        // in read.
	        oprot_.writeMapBegin(new TMap((byte)11, (byte)11, this.attrs.size()));
	        for (Map.Entry<String,String> _iter4 : this.attrs.entrySet())
	        {
	          oprot_.writeString(_iter4.getKey());
	          oprot_.writeString(_iter4.getValue());
	        }
	        oprot_.writeMapEnd();
	      }
	      oprot_.writeFieldEnd();
	    }
	    oprot_.writeFieldStop();
	}
	
	/**
	 * Java deserialization goes through read on a binary protocol over the object stream, and a
	 * TException becomes an IOException with its message.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	    try {
	      read(new TBinaryProtocol(new TIOStreamTransport(in)));
	    } catch (TException te) {
	      throw new IOException(te.getMessage());
	    }
	  }

	  /**
	   * Counterpart of readObject: a serialized TItem contains the Thrift binary bytes that write
	   * produces.
	   */
	  private void writeObject(ObjectOutputStream out) throws IOException {
	    try {
	      write(new TBinaryProtocol(new TIOStreamTransport(out)));
	    } catch (TException te) {
	      throw new IOException(te.getMessage());
	    }
	  }

}
