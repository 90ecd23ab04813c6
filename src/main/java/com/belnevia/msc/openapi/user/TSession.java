/*
 * Holds a session as a TUserProfile, a token string and a guest flag, and encodes it as a Thrift
 * struct with field ids 1, 3 and 4. All three fields start null and are written only when set.
 * read fills only fields that arrive with the expected type and skips the rest, including any
 * field with id 2. Java serialization goes through the same read and write with the binary
 * protocol.
 */
package com.belnevia.msc.openapi.user;

public class TSession implements org.apache.thrift.TBase {
    private static final long serialVersionUID = 1L;
    /**
     * Descriptors in write order: index 0 is the user struct as id 1, index 1 the token as id 3,
     * index 2 the guest flag as id 4. An index is therefore not the id minus one.
     */
    public static org.apache.thrift.protocol.TField[] _META = {new org.apache.thrift.protocol.TField((byte) 12, (short) 1),new org.apache.thrift.protocol.TField((byte) 11, (short) 3),new org.apache.thrift.protocol.TField((byte) 2, (short) 4),};
    
    //用户资料
    private TUserProfile user;
    
    //TOKEN信息
    private String token;
    
    //是否是guest
    private Boolean guest;
    
    
    public TUserProfile getUser() {
        return this.user;
    }
    
    public void setUser(TUserProfile user) {
        this.user = user;
    }
    
    public String getToken() {
        return this.token;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
    /**
     * Returns the boxed value, which is null when the flag was never set or read.
     */
    public Boolean isGuest() {
        return this.guest;
    }
    
    public void setGuest(Boolean guest) {
        this.guest = guest;
    }
    
    
    public void validate() throws org.apache.thrift.TException {
        // check for required fields
    }
    
    public void read(org.apache.thrift.protocol.TProtocol iprot_) throws org.apache.thrift.TException {
        while (true) {
            org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
            if (field_.type == org.apache.thrift.protocol.TType.STOP) { 
                break;
            }
            switch (field_.id) {
                case 1: 
                    if (field_.type == org.apache.thrift.protocol.TType.STRUCT) {
                        // The nested TUserProfile reads its own fields up to its own STOP, and
                        // only then does this loop go on.
                        this.user = new TUserProfile();
                        this.user.read(iprot_);
                    } else { 
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 3: 
                    if (field_.type == org.apache.thrift.protocol.TType.STRING) {
                        this.token = iprot_.readString();
                    } else { 
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                case 4: 
                    if (field_.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.guest = iprot_.readBool();
                    } else { 
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                    }
                    break;
                default: 
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                    break;
            }
            iprot_.readFieldEnd();
        }
        validate();
    }
    
    public void write(org.apache.thrift.protocol.TProtocol oprot_) throws org.apache.thrift.TException {
        // validate has no checks, so a session with every field null is accepted and written as
        // just STOP.
        validate();
        
        if (this.user != null) {
            oprot_.writeFieldBegin(_META[0]);
            this.user.write(oprot_);
            oprot_.writeFieldEnd();
        }
        if (this.token != null) {
            oprot_.writeFieldBegin(_META[1]);
            oprot_.writeString(this.token);
            oprot_.writeFieldEnd();
        }
        if (this.guest != null) {
            oprot_.writeFieldBegin(_META[2]);
            oprot_.writeBool(this.guest);
            oprot_.writeFieldEnd();
        }
        oprot_.writeFieldStop();
    }
    
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            // The TException is reduced to its message when wrapped as an IOException.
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
    
}
