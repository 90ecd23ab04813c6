/*
 * Carries an employer profile as a Thrift struct with fourteen nullable fields, each bound to a
 * fixed field id from 1 to 14. read consumes field headers until a STOP marker, filling a member
 * only when both its id and wire type match, and skipping everything else. write emits only
 * non-null members in ascending id order, takes each header from _META, and ends with a STOP
 * marker. Nested structs delegate to their own read and write on the same protocol. The Java
 * serialization hooks run this same pair over a binary protocol, so both paths share one field
 * layout.
 */
package com.belnevia.msc.openapi.employer;

import com.belnevia.msc.openapi.parttime.TEmployer;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TPair;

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

public class TEmProfile implements TBase
{
    /**
     * Fixed serial version, so Java serialization does not derive one from the class shape; the
     * bytes themselves come from writeObject below.
     */
    private static final long serialVersionUID = 1L;

    private TEmployer employer;
    private TNPair region;
    private TNPair industry;
    private String contact;
    private String mobile;
    private String telephone;
    private String email;
    private TFile lic;
    private TFile org0;
    private Integer certify;
    private Boolean complete;
    private Integer todayOrderCount;
    /**
     * Starts as an empty insertion-ordered map, so a fresh profile still writes field 13 as a
     * zero-entry map; only setAttrs(null) leaves the field out.
     */
    private Map<String, String> attrs = new LinkedHashMap<String, String>();
    private TPair requireLevel;

    /**
     * Entry i holds the header for field id i + 1 and its wire type; for example, _META[12] is the
     * MAP header with id 13 used for attrs. These ids and types must stay in step with the case
     * labels and type checks in read, or a written field is skipped on the reading side.
     */
    public static TField[] _META = new TField[]{
            new TField(TType.STRUCT, 1),
            new TField(TType.STRUCT, 2),
            new TField(TType.STRUCT, 3),
            new TField(TType.STRING, 4),
            new TField(TType.STRING, 5),
            new TField(TType.STRING, 6),
            new TField(TType.STRING, 7),
            new TField(TType.STRUCT, 8),
            new TField(TType.STRUCT, 9),
            new TField(TType.I32, 10),
            new TField(TType.BOOL, 11),
            new TField(TType.I32, 12),
            new TField(TType.MAP, 13),
            new TField(TType.STRUCT, 14)};

    public TEmployer getEmployer()
    {
        return employer;
    }

    public void setEmployer(TEmployer employer)
    {
        this.employer = employer;
    }

    public TNPair getRegion()
    {
        return region;
    }

    public void setRegion(TNPair region)
    {
        this.region = region;
    }

    public TNPair getIndustry()
    {
        return industry;
    }

    public void setIndustry(TNPair industry)
    {
        this.industry = industry;
    }

    public String getContact()
    {
        return contact;
    }

    public void setContact(String contact)
    {
        this.contact = contact;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public TFile getLic()
    {
        return lic;
    }

    public void setLic(TFile lic)
    {
        this.lic = lic;
    }

    public TFile getOrg0()
    {
        return org0;
    }

    public void setOrg0(TFile org0)
    {
        this.org0 = org0;
    }

    public Integer getCertify()
    {
        return certify;
    }

    public void setCertify(Integer certify)
    {
        this.certify = certify;
    }

    /**
     * Returns the boxed flag, which is null when field 11 was never set or read, so unboxing it
     * directly would throw.
     */
    public Boolean isComplete()
    {
        return complete;
    }

    public void setComplete(Boolean complete)
    {
        this.complete = complete;
    }

    public Integer getTodayOrderCount()
    {
        return todayOrderCount;
    }

    public void setTodayOrderCount(Integer todayOrderCount)
    {
        this.todayOrderCount = todayOrderCount;
    }

    /**
     * Returns the live map rather than a copy, so entries added through it are sent by the next
     * write.
     */
    public Map<String, String> getAttrs()
    {
        return attrs;
    }

    /**
     * The given map is kept as is, so its iteration order becomes the entry order on the wire;
     * null makes write omit field 13.
     */
    public void setAttrs(Map<String, String> attrs)
    {
        this.attrs = attrs;
    }

    public TPair getRequireLevel()
    {
        return requireLevel;
    }

    public void setRequireLevel(TPair requireLevel)
    {
        this.requireLevel = requireLevel;
    }

    /**
     * Has no checks, so neither read nor write rejects a profile for missing or out-of-range
     * values; read runs it after the STOP marker and write runs it before any output.
     */
    public void validate()
            throws TException
    {
    }

    /**
     * Nothing is reset before the loop, so members whose ids are absent from the input keep their
     * current values, and a repeated id overwrites the earlier value.
     */
    public void read(TProtocol iprot_)
            throws TException
    {
        // 解析标准字段
        while (true)
        {
            TField field_ = iprot_.readFieldBegin();
            // STOP is the marker that write emits last; this check is the loop's only exit.
            if (field_.type == TType.STOP)
                break;
            // A matching id with a different wire type is passed to TProtocolUtil.skip, which
            // consumes that value so the next readFieldBegin starts on a real header.
            switch (field_.id)
            {
                case 1:
                    if (field_.type == TType.STRUCT)
                    {
                        // A fresh TEmployer replaces any earlier one, and its own read consumes
                        // the nested struct from the same protocol.
                        employer = new TEmployer();
                        employer.read(iprot_);
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 2:
                    if (field_.type == TType.STRUCT)
                    {
                        region = new TNPair();
                        region.read(iprot_);
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 3:
                    if (field_.type == TType.STRUCT)
                    {
                        industry = new TNPair();
                        industry.read(iprot_);
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 4:
                    if (field_.type == TType.STRING)
                    {
                        contact = iprot_.readString();
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 5:
                    if (field_.type == TType.STRING)
                    {
                        mobile = iprot_.readString();
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 6:
                    if (field_.type == TType.STRING)
                    {
                        telephone = iprot_.readString();
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 7:
                    if (field_.type == TType.STRING)
                    {
                        email = iprot_.readString();
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 8:
                    if (field_.type == TType.STRUCT)
                    {
                        lic = new TFile();
                        lic.read(iprot_);
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 9:
                    if (field_.type == TType.STRUCT)
                    {
                        org0 = new TFile();
                        org0.read(iprot_);
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 10:
                    if (field_.type == TType.I32)
                    {
                        certify = iprot_.readI32();
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 11:
                    if (field_.type == TType.BOOL)
                    {
                        complete = iprot_.readBool();
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 12:
                    if (field_.type == TType.I32)
                    {
                        todayOrderCount = iprot_.readI32();
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 13:
                    if (field_.type == TType.MAP)
                    {
                        TMap _map0 = iprot_.readMapBegin();
                        // Capacity is twice the announced count: 5 entries give 10, which rounds
                        // up inside the map so the default load factor never forces a resize while
                        // filling.
                        attrs = new LinkedHashMap<String, String>(_map0.size * 2);
                        for (int _i1 = 0; _i1 < _map0.size; ++_i1)
                        {
                            String _key2;
                            String _val3;

                            // Each entry is a key string followed by its value string, the same
                            // order write uses; a duplicate key keeps the later value.
                            _key2 = iprot_.readString();
                            _val3 = iprot_.readString();

                            attrs.put(_key2, _val3);
                        }
                        iprot_.readMapEnd();
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;
                case 14:
                    if (field_.type == TType.STRUCT)
                    {
                        requireLevel = new TPair();
                        requireLevel.read(iprot_);
                    }
                    else
                        TProtocolUtil.skip(iprot_, field_.type);
                    break;

                // Unknown ids are skipped whole, so input carrying extra fields still parses.
                default:
                    TProtocolUtil.skip(iprot_, field_.type);
                    break;
            }
            iprot_.readFieldEnd();
        }
        validate();
    }

    /**
     * Each non-null member is framed by writeFieldBegin and writeFieldEnd; a null member produces
     * no bytes, so the reader keeps its own value for that id.
     */
    public void write(TProtocol oprot_)
            throws TException
    {
        validate();

        // 写入标准字段
        if (employer != null)
        {
            oprot_.writeFieldBegin(_META[0]);
            employer.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (region != null)
        {
            oprot_.writeFieldBegin(_META[1]);
            region.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (industry != null)
        {
            oprot_.writeFieldBegin(_META[2]);
            industry.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (contact != null)
        {
            oprot_.writeFieldBegin(_META[3]);
            oprot_.writeString(contact);
            oprot_.writeFieldEnd();
        }
        if (mobile != null)
        {
            oprot_.writeFieldBegin(_META[4]);
            oprot_.writeString(mobile);
            oprot_.writeFieldEnd();
        }
        if (telephone != null)
        {
            oprot_.writeFieldBegin(_META[5]);
            oprot_.writeString(telephone);
            oprot_.writeFieldEnd();
        }
        if (email != null)
        {
            oprot_.writeFieldBegin(_META[6]);
            oprot_.writeString(email);
            oprot_.writeFieldEnd();
        }
        if (lic != null)
        {
            oprot_.writeFieldBegin(_META[7]);
            lic.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (org0 != null)
        {
            oprot_.writeFieldBegin(_META[8]);
            org0.write(oprot_);
            oprot_.writeFieldEnd();
        }
        // The null check also guards the unboxing in writeI32, which would throw on a null
        // Integer; the same holds for complete and todayOrderCount.
        if (certify != null)
        {
            oprot_.writeFieldBegin(_META[9]);
            oprot_.writeI32(certify);
            oprot_.writeFieldEnd();
        }
        if (complete != null)
        {
            oprot_.writeFieldBegin(_META[10]);
            oprot_.writeBool(complete);
            oprot_.writeFieldEnd();
        }
        if (todayOrderCount != null)
        {
            oprot_.writeFieldBegin(_META[11]);
            oprot_.writeI32(todayOrderCount);
            oprot_.writeFieldEnd();
        }
        if (attrs != null)
        {
            oprot_.writeFieldBegin(_META[12]);
            {
                // The header announces string keys, string values and the entry count up front;
                // read uses that count as its loop bound, so exactly attrs.size() pairs must
                // follow.
                oprot_.writeMapBegin(new TMap(TType.STRING, TType.STRING, attrs.size()));
                for (Map.Entry<String, String> _iter4 : attrs.entrySet())
                {
                    oprot_.writeString(_iter4.getKey());
                    oprot_.writeString(_iter4.getValue());
                }
                oprot_.writeMapEnd();
            }
            oprot_.writeFieldEnd();
        }
        if (requireLevel != null)
        {
            oprot_.writeFieldBegin(_META[13]);
            requireLevel.write(oprot_);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }

    
    /**
     * Java deserialization hook: it rebuilds the members by running read over a binary protocol on
     * the object stream instead of restoring fields one by one.
     */
    private void readObject(java.io.ObjectInputStream in)
            throws java.io.IOException, ClassNotFoundException
    {
        try
        {
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te)
        {
            // Only the message is carried over; the TException is not attached as the cause.
            throw new java.io.IOException(te.getMessage());
        }
    }

    
    /**
     * Counterpart of readObject: it encodes through write with the same binary protocol, which a
     * round trip requires.
     */
    private void writeObject(java.io.ObjectOutputStream out)
            throws java.io.IOException
    {
        try
        {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te)
        {
            throw new java.io.IOException(te.getMessage());
        }
    }
}
