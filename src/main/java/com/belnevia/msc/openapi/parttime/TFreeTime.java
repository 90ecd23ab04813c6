/*
 * Holds a day number and a set of TM values as a Thrift struct, with a getter and setter for each.
 * read walks field headers until STOP, taking field 1 as an I32 and field 2 as a set of I32 codes
 * turned into TM constants. write emits each non-null field by its _META entry and ends with STOP.
 * Java serialization reuses read and write over a binary protocol.
 */
package com.belnevia.msc.openapi.parttime;

import com.belnevia.msc.openapi.type.TM;

import java.util.HashSet;
import java.util.Set;

import org.apache.thrift.protocol.TField;

/**
 * 空余时间
 */
@SuppressWarnings("all") public class TFreeTime implements org.apache.thrift.TBase {
  /**
   * 星期几
   */
  private Integer day;

  /**
   * 空闲时间点
   */
  private Set<TM> tms;

  /**
   * No range check is applied; a null day omits field 1 on write.
   */
  public Integer getDay() {
    return this.day;
  }

  public void setDay(Integer day) {
    this.day = day;
  }

  /**
   * Null until set or read; read replaces it with a new set.
   */
  public Set<TM> getTms() {
    return this.tms;
  }

  public void setTms(Set<TM> tms) {
    this.tms = tms;
  }

  public void validate() throws org.apache.thrift.TException {
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    org.apache.thrift.protocol.TField __field;
    while (true)
    {
      __field = iprot.readFieldBegin();
      if (__field.type == org.apache.thrift.protocol.TType.STOP) { 
        validate();
        return;
      }
      switch (__field.id) {
        case 1: // DAY
          if (__field.type == org.apache.thrift.protocol.TType.I32) {
            this.day = iprot.readI32();
          } else { 
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2: // TMS
          if (__field.type == org.apache.thrift.protocol.TType.SET) {
            {
              org.apache.thrift.protocol.TSet _set4 = iprot.readSetBegin();
              // Capacity is twice the declared count, e.g. 8 for four codes, leaving room under
              // the default load factor so filling does not resize.
              this.tms = new HashSet<TM>(2*_set4.size);
              for (int _i5 = 0; _i5 < _set4.size; ++_i5)
              {
                TM _elem6;
                // Codes with no TM constant are dropped and duplicate codes collapse, so the set
                // can hold fewer items than the header declares.
                _elem6 = TM.findByValue(iprot.readI32());
                if (null != _elem6) {
                    this.tms.add(_elem6);
                }
              }
              iprot.readSetEnd();
            }
          } else { 
            // A field 2 that is not a set is skipped, and tms keeps its previous value.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    validate();

    if (this.day != null) {
      oprot.writeFieldBegin(_META[0]);
      oprot.writeI32(this.day);
      oprot.writeFieldEnd();
    }
    if (this.tms != null) {
      oprot.writeFieldBegin(_META[1]);
      {
        // The set header declares I32 elements and the count; each TM goes out as its getValue
        // integer.
        oprot.writeSetBegin(new org.apache.thrift.protocol.TSet(org.apache.thrift.protocol.TType.I32, this.tms.size()));
        for (TM _iter7 : this.tms)
        {
          oprot.writeI32(_iter7.getValue());
        }
        oprot.writeSetEnd();
      }
      oprot.writeFieldEnd();
    }
    // STOP closes the struct so the field loop in read ends.
    oprot.writeFieldStop();
  }

  /**
   * Performs java serialization
   *
   * @throws IOException If this object cannot be written into a stream
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the Thrift binary form; a TException becomes an IOException with
      // its message.
      write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Performs java deserialization
   *
   * @throws IOException If this object cannot be read from a stream
   * @throws ClassNotFoundException If the class of a serialized object cannot be found
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te.getMessage());
    }
  }

  /**
   * Index 0 describes field 1 and index 1 describes field 2; write looks them up by position.
   */
  public static TField[] _META = new TField[] {
    new TField((byte)(8), (short)(1))
  , new TField((byte)(14), (short)(2))
  , };

  private static final long serialVersionUID = 1L;
}
