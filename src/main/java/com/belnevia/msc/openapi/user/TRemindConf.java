/*
 * Holds message reminder settings and encodes them as a Thrift struct: a set of nullable on/off
 * flags, an optional TPair in night and a list of channel strings. The constructor turns every
 * flag on except disableAll, which starts off, and gives channels an empty list, while night stays
 * null. write puts out each non-null field with its descriptor from _META, then STOP. read fills
 * only the fields that arrive with the expected type and skips the rest. readObject and
 * writeObject route Java serialization through the same read and write, using the binary protocol.
 */
package com.belnevia.msc.openapi.user;

import com.belnevia.msc.openapi.type.TPair;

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

/**
 * 消息提醒配置
 *
 */
public class TRemindConf implements TBase
{
    private static final long serialVersionUID = 1L;
    /**
     * Descriptors in write order, indexed by position rather than by field id. The ids are 1, 2,
     * 3, 5, 6, 7, 8, 9, 10 with no 4, so _META[3] is id 5 for atMe and _META[6] is id 8 for
     * channels. A new field needs its descriptor at the index write uses for it.
     */
    public static TField[] _META = {new TField((byte) 2, (short) 1), new TField((byte) 2, (short) 2),
        new TField((byte) 2, (short) 3), new TField((byte) 2, (short) 5), new TField((byte) 2, (short) 6),
        new TField((byte) 12, (short) 7), new TField((byte) 15, (short) 8), new TField((byte) 2, (short) 9),
        new TField((byte) 2, (short) 10)};
        
    /**
     * Stays null unless set or read, and a null night is left out of the encoded struct.
     */
    private TPair night;
    
    private Boolean disableAll;
    
    private Boolean msg;
    
    private Boolean comment;
    
    private Boolean atMe;
    
    private Boolean conv;
    
    /**
     * Not null after construction, so a fresh instance writes a channels field holding an empty
     * list.
     */
    private List<String> channels;
    
    private Boolean sound;
    
    private Boolean vibrate;
        
    public TRemindConf()
    {
        this.disableAll = false;
        this.msg = true;
        this.comment = true;
        this.atMe = true;
        this.conv = true;
        channels = new ArrayList<String>();
        this.sound = true;
        this.vibrate = true;
        
    }
    
    /**
     * Getters and setters pass Boolean objects through unchanged. Setting null makes write omit
     * the field, and unboxing a null result in a boolean context throws NullPointerException.
     */
    public Boolean isDisableAll()
    {
        return this.disableAll;
    }
    
    public void setDisableAll(Boolean disableAll)
    {
        this.disableAll = disableAll;
    }
    
    public Boolean isMsg()
    {
        return this.msg;
    }
    
    public void setMsg(Boolean msg)
    {
        this.msg = msg;
    }
    
    public Boolean isComment()
    {
        return this.comment;
    }
    
    public void setComment(Boolean comment)
    {
        this.comment = comment;
    }
    
    public Boolean isAtMe()
    {
        return this.atMe;
    }
    
    public void setAtMe(Boolean atMe)
    {
        this.atMe = atMe;
    }
    
    public Boolean isConv()
    {
        return this.conv;
    }
    
    public void setConv(Boolean conv)
    {
        this.conv = conv;
    }
    
    public TPair getNight()
    {
        return this.night;
    }
    
    public void setNight(TPair night)
    {
        this.night = night;
    }
    
    /**
     * Returns the stored list itself, so changes made through it show up in the next write.
     */
    public List<String> getChannels()
    {
        return this.channels;
    }
    
    public void setChannels(List<String> channels)
    {
        this.channels = channels;
    }
    
    public Boolean isSound()
    {
        return this.sound;
    }
    
    public void setSound(Boolean sound)
    {
        this.sound = sound;
    }
    
    public Boolean isVibrate()
    {
        return this.vibrate;
    }
    
    public void setVibrate(Boolean vibrate)
    {
        this.vibrate = vibrate;
    }
    
    /**
     * Called at the end of read and at the start of write. Its body performs no checks, so any mix
     * of null fields is accepted.
     */
    public void validate()
        throws TException
    {
        // check for required fields
    }
    
    /**
     * Fields that are absent on the wire keep their current values: a new instance keeps the
     * constructor defaults, and a reused one keeps its earlier settings. A known id with the wrong
     * type, such as field 2 sent as a string, is skipped and the old value stays.
     */
    public void read(TProtocol iprot_)
        throws TException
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
                if (field_.type == TType.BOOL)
                {
                    this.disableAll = iprot_.readBool();
                }
                else
                {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 2: 
                if (field_.type == TType.BOOL)
                {
                    this.msg = iprot_.readBool();
                }
                else
                {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 3: 
                if (field_.type == TType.BOOL)
                {
                    this.comment = iprot_.readBool();
                }
                else
                {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            // Id 5 maps to atMe. An incoming id 4 has no case, so the default branch skips it like
            // any unknown id.
            case 5: 
                if (field_.type == TType.BOOL)
                {
                    this.atMe = iprot_.readBool();
                }
                else
                {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 6: 
                if (field_.type == TType.BOOL)
                {
                    this.conv = iprot_.readBool();
                }
                else
                {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 7: 
                if (field_.type == TType.STRUCT)
                {
                    // A new TPair replaces any earlier one before its nested fields are read.
                    this.night = new TPair();
                    this.night.read(iprot_);
                }
                else
                {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 8: 
                if (field_.type == TType.LIST)
                {
                    TList _list44 = iprot_.readListBegin();
                    // Replaces the current list rather than appending to it, and sizes it from the
                    // announced count; a list of 3 strings yields a new list of exactly those 3.
                    this.channels = new ArrayList<String>(_list44.size);
                    for (int _i45 = 0; _i45 < _list44.size; ++_i45)
                    {
                        String _elem46;
                        _elem46 = iprot_.readString();
                        this.channels.add(_elem46);
                    }
                    iprot_.readListEnd();
                }
                else
                {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 9: 
                if (field_.type == TType.BOOL)
                {
                    this.sound = iprot_.readBool();
                }
                else
                {
                    TProtocolUtil.skip(iprot_, field_.type);
                }
                break;
            case 10: 
                if (field_.type == TType.BOOL)
                {
                    this.vibrate = iprot_.readBool();
                }
                else
                {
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
    
    public void write(TProtocol oprot_)
        throws TException
    {
        // Validation runs first, then the fields are emitted in ascending id order.
        validate();
        
        if (this.disableAll != null)
        {
            oprot_.writeFieldBegin(_META[0]);
            oprot_.writeBool(this.disableAll);
            oprot_.writeFieldEnd();
        }
        if (this.msg != null)
        {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeBool(this.msg);
            oprot_.writeFieldEnd();
        }
        if (this.comment != null)
        {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeBool(this.comment);
            oprot_.writeFieldEnd();
        }
        if (this.atMe != null)
        {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeBool(this.atMe);
            oprot_.writeFieldEnd();
        }
        if (this.conv != null)
        {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeBool(this.conv);
            oprot_.writeFieldEnd();
        }
        if (this.night != null)
        {
            oprot_.writeFieldBegin(_META[5]);
            this.night.write(oprot_);
            oprot_.writeFieldEnd();
        }
        // An empty list is still written, as a header with count 0 and no elements; only a null
        // list omits field 8.
        if (this.channels != null)
        {
            oprot_.writeFieldBegin(_META[6]);
            oprot_.writeListBegin(new TList(TType.STRING, this.channels.size()));
            for (String _iter47 : this.channels)
            {
                oprot_.writeString(_iter47);
            }
            oprot_.writeListEnd();
            oprot_.writeFieldEnd();
        }
        if (this.sound != null)
        {
            oprot_.writeFieldBegin(_META[7]);
            oprot_.writeBool(this.sound);
            oprot_.writeFieldEnd();
        }
        if (this.vibrate != null)
        {
            oprot_.writeFieldBegin(_META[8]);
            oprot_.writeBool(this.vibrate);
            oprot_.writeFieldEnd();
        }
        // The STOP marker ends the struct, and read depends on it to leave its loop.
        oprot_.writeFieldStop();
    }
    
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        try
        {
            // Decodes with the binary protocol straight from the object stream, so the stream must
            // hold bytes that writeObject wrote.
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te)
        {
            // Only the message of the TException survives in the IOException.
            throw new IOException(te.getMessage());
        }
    }
    
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        try
        {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te)
        {
            throw new IOException(te.getMessage());
        }
    }
    
}
