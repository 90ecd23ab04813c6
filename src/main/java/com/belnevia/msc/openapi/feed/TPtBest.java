/*
 * Holds one record of id, url, pic, mark, a list of TPtBestItem and a stat, and moves it to and
 * from a Thrift protocol. read fills fields by numeric id in any order, and write emits only the
 * non-null ones, both using the ids and types listed in _META. A record written by write and read
 * back by read therefore keeps every field it had set. Java serialization goes through the same
 * binary encoding via readObject and writeObject.
 */
package com.belnevia.msc.openapi.feed;

import com.belnevia.msc.openapi.type.TContentStat;
import com.belnevia.msc.openapi.type.TFile;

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

@SuppressWarnings({ "unused", "serial" })
public class TPtBest implements TBase {
  private static final long serialVersionUID = 1L;

  // Indexed by position, so entry i carries field id i+1; write uses _META[4] for items, the LIST
  // with id 5. read does not consult this array, so its case labels must keep matching these ids.
  public static TField[] _META = {
      new TField(TType.I64, (short)1),
      new TField(TType.STRING, (short)2),
      new TField(TType.STRUCT, (short)3),
      new TField(TType.STRING, (short)4),
      new TField(TType.LIST, (short)5),
      new TField(TType.STRUCT, (short)6)
    };
  
  private Long id;
  private String url;
  private TFile pic;
  private String mark;
  // Starts as an empty list, so a fresh object that read fills without field 5 still returns a
  // non-null list from getItems.
  private List<TPtBestItem> items = new ArrayList<TPtBestItem>();
  private TContentStat stat;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public TFile getPic() {
    return pic;
  }

  public void setPic(TFile pic) {
    this.pic = pic;
  }

  public String getMark() {
    return mark;
  }

  public void setMark(String mark) {
    this.mark = mark;
  }

  public List<TPtBestItem> getItems() {
    return items;
  }

  public void setItems(List<TPtBestItem> items) {
    this.items = items;
  }

  public TContentStat getStat() {
    return stat;
  }

  public void setStat(TContentStat stat) {
    this.stat = stat;
  }
  
  public void validate() throws TException{
    
  }

  // Fields absent from the input keep their current values, since read never clears them first.
  // Reading into a used object therefore mixes old and new data.
  public void read(TProtocol iprot_) throws TException
  {
    while (true)
    {
      TField field_ = iprot_.readFieldBegin();
      if (field_.type == TType.STOP)
      {
        break;
      }
      switch (field_.id)
      {
        case 1:
          if (field_.type == TType.I64) {
            this.id = iprot_.readI64();
          }
          else
          {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 2:
          if (field_.type == TType.STRING) {
            this.url = iprot_.readString();
          }
          else
          {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 3:
          if (field_.type == TType.STRUCT) {
            this.pic = new TFile();
            this.pic.read(iprot_);
          }
          else
          {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 4:
          if (field_.type == TType.STRING) {
            this.mark = iprot_.readString();
          }
          else
          {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        // The list header gives the element count, and exactly that many TPtBestItem structs are
        // read. For example, a header of size 3 yields a new list of three items that replaces the
        // old one.
        case 5:
          if (field_.type == TType.LIST) {
            TList ltype0_ = iprot_.readListBegin();
            this.items = new ArrayList<TPtBestItem>(ltype0_.size);
            for (int i1_ = 0; i1_ < ltype0_.size; ++i1_)
            {
              TPtBestItem elem2_;
              elem2_ = new TPtBestItem();
              elem2_.read(iprot_);
              this.items.add(elem2_);
            }
            iprot_.readListEnd();
          }
          else
          {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        case 6:
          if (field_.type == TType.STRUCT) {
            this.stat = new TContentStat();
            this.stat.read(iprot_);
          }
          else
          {
            TProtocolUtil.skip(iprot_, field_.type);
          }
          break;
        // Unknown ids are skipped whole, so input with extra fields still parses.
        default:
          TProtocolUtil.skip(iprot_, field_.type);
          break;
      }
      iprot_.readFieldEnd();
    }
    validate();
  }

  public void write(TProtocol oprot_) throws TException
  {
    validate();
    // Each null field is left out of the output entirely.
    if (this.id != null) {
      oprot_.writeFieldBegin(_META[0]);
      oprot_.writeI64(this.id);
      oprot_.writeFieldEnd();
    }
    if (this.url != null) {
      oprot_.writeFieldBegin(_META[1]);
      oprot_.writeString(this.url);
      oprot_.writeFieldEnd();
    }
    if (this.pic != null) {
      oprot_.writeFieldBegin(_META[2]);
      this.pic.write(oprot_);
      oprot_.writeFieldEnd();
    }
    if (this.mark != null) {
      oprot_.writeFieldBegin(_META[3]);
      oprot_.writeString(this.mark);
      oprot_.writeFieldEnd();
    }
    // An empty items list is still written as a zero-length LIST, so it reads back as an empty
    // list rather than staying unset.
    if (this.items != null) {
      oprot_.writeFieldBegin(_META[4]);
      {
        oprot_.writeListBegin(new TList(TType.STRUCT, this.items.size()));
        for (TPtBestItem elem3_ : this.items)
        {
          elem3_.write(oprot_);
        }
        oprot_.writeListEnd();
      }
      oprot_.writeFieldEnd();
    }
    if (this.stat != null) {
      oprot_.writeFieldBegin(_META[5]);
      this.stat.write(oprot_);
      oprot_.writeFieldEnd();
    }
    oprot_.writeFieldStop();
  }

  // Java deserialization decodes the stream as TBinaryProtocol through read, so it expects bytes
  // produced by writeObject.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // Only the TException message is carried into the IOException.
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
