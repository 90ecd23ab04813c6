/*
 * Blocking Thrift client for a user-configuration service. Each method in Client writes its
 * arguments as numbered fields through oprot_. It then reads a reply in which field 0 carries the
 * return value and field 1 carries a TAppException. Client implements Iface and matches its
 * signatures one for one, while AsyncIface declares the same fifteen operations returning a Future
 * and taking a callback. The static _META table holds the field header for each argument, with one
 * row per operation in Iface order. A method's row index and argument positions must therefore
 * stay in step with that table.
 */
package com.belnevia.msc.openapi.user;

import org.apache.thrift.protocol.TType;

/**
 * Holds no instance state. The only data shared by the nested types is the static _META table,
 * which Client indexes by operation position and argument position.
 */
public class TUserConfService {
    /**
     * Each public method follows the same pattern. It calls sendBegin with the operation name,
     * writes each non-null argument under its _META header, writes a stop marker and calls
     * sendEnd. It then calls receiveBegin and loops over reply fields until it returns a result,
     * throws, or reaches the stop marker and calls receiveEnd.
     */
    public static class Client extends org.apache.thrift.TServiceClient implements TUserConfService.Iface {
        /**
         * The same protocol object is passed as both input and output. Each call writes its
         * request and then reads its reply on that one object, so a Client carries one call at a
         * time.
         */
        public Client(org.apache.thrift.protocol.TProtocol prot) {
            super(prot, prot);
        }

        /**
         * Sends the form as struct field 1 using _META[0][0]. The reply defines only the exception
         * slot, so reaching the stop marker without field 1 means the update succeeded.
         */
        public void updateUser(com.belnevia.msc.openapi.user.TUserForm form) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                // The string given here is the operation name the request is sent under; it is
                // spelled exactly as the Iface method.
                sendBegin("updateUser");
                // A null form writes no field at all, so the request holds only the stop marker
                // and the field is simply absent rather than carrying a null value.
                if (form != null) {
                    // _META[0][0] is a STRUCT header with id 1. TUserForm.write must emit a struct
                    // body to match that declared type.
                    oprot_.writeFieldBegin(_META[0][0]);
                    form.write(oprot_);
                    oprot_.writeFieldEnd();
                }
                // The stop marker ends the argument struct. Without it the reader on the other
                // side could not tell where the arguments end.
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                // Reads reply fields one by one. The loop leaves only by break on STOP, by return
                // on a result field, or by throw on an exception field.
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    // In this reply, id 1 is the only expected field: the application exception.
                    switch (field_.id) {
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                // Decodes the exception struct from the stream and throws it, so
                                // the caller sees the service's error as a checked TAppException.
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
                            } else {
                                // Field 1 with a type other than STRUCT cannot be the exception.
                                // It is skipped and the loop continues toward STOP.
                                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        default:
                            // Unrecognised ids are skipped by their wire type, so extra fields in
                            // a reply do not break decoding.
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                            break;
                    }
                    // Closes each field before the next readFieldBegin, whether the field was
                    // matched or skipped.
                    iprot_.readFieldEnd();
                }
                // Reached only after STOP with no exception field, so returning from here means
                // success.
                receiveEnd();
            }

        }

        /**
         * Writes oldPassword as string field 1 and password as string field 2, using headers
         * _META[1][0] and _META[1][1]. Each null argument is left out on its own. For example,
         * null and "x" sends only field 2.
         */
        public void updatePassword(java.lang.String oldPassword, java.lang.String password) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("updatePassword");
                // The null check decides presence: an empty string is still written as field 1,
                // but null omits it.
                if (oldPassword != null) {
                    oprot_.writeFieldBegin(_META[1][0]);
                    oprot_.writeString(oldPassword);
                    oprot_.writeFieldEnd();
                }
                // Checked separately from oldPassword, so the request can hold none, one or both
                // password fields.
                if (password != null) {
                    oprot_.writeFieldBegin(_META[1][1]);
                    oprot_.writeString(password);
                    oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                // Same reply handling as updateUser: only field 1 is meaningful, and reaching STOP
                // means the change was accepted.
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        // A STRUCT at id 1 becomes a thrown TAppException; any other type at id 1
                        // is skipped.
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

        }

        /**
         * Sends up to four fields from row _META[2]: three strings with ids 1 to 3, then a BOOL
         * with id 4. The fields are in the same order as the parameters.
         */
        public void updateMobile(java.lang.String verifyToken, java.lang.String verifySms, java.lang.String mobile, java.lang.Boolean force) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("updateMobile");
                // Each of the four arguments is tested on its own. For example, verifyToken null
                // with the rest set sends fields 2, 3 and 4 only.
                if (verifyToken != null) {
                    oprot_.writeFieldBegin(_META[2][0]);
                    oprot_.writeString(verifyToken);
                    oprot_.writeFieldEnd();
                }
                if (verifySms != null) {
                    oprot_.writeFieldBegin(_META[2][1]);
                    oprot_.writeString(verifySms);
                    oprot_.writeFieldEnd();
                }
                if (mobile != null) {
                    oprot_.writeFieldBegin(_META[2][2]);
                    oprot_.writeString(mobile);
                    oprot_.writeFieldEnd();
                }
                // force is a boxed Boolean. It is unboxed by writeBool only inside this check, so
                // a null force omits field 4 instead of throwing a NullPointerException.
                if (force != null) {
                    // _META[2][3] is the only BOOL header in the row; its id 4 matches the fourth
                    // parameter.
                    oprot_.writeFieldBegin(_META[2][3]);
                    oprot_.writeBool(force);
                    oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                // No return value is defined for this operation; the loop only watches for the
                // exception at id 1.
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

        }

        /**
         * Sends the bind as struct field 1 (_META[3][0]) and expects the resulting TSnsBind back
         * in field 0.
         */
        public com.belnevia.msc.openapi.user.TSnsBind addSnsBind(com.belnevia.msc.openapi.user.TSnsBind snsBind) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("addSnsBind");
                // A null snsBind omits the argument field entirely; the call still goes out and
                // awaits a reply.
                if (snsBind != null) {
                    oprot_.writeFieldBegin(_META[3][0]);
                    snsBind.write(oprot_);
                    oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        // Field 0 is the success slot of the reply. It is accepted only when its
                        // wire type is STRUCT.
                        case 0:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.user.TSnsBind ret_ = new com.belnevia.msc.openapi.user.TSnsBind();
                                ret_.read(iprot_);
                                // Returns as soon as the result struct is read. Any fields after
                                // it, and the rest of the loop, are not processed here.
                                return ret_;
                            } else {
                                // A field 0 of the wrong type is skipped, and the method may then
                                // fall through to the null return below.
                                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        // Field 1 is the exception slot, handled the same way as in the void
                        // methods.
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

            // Reached only when the reply hits STOP with neither a STRUCT field 0 nor a STRUCT
            // field 1. The caller then gets null rather than an exception.
            return null;
        }

        /**
         * Sends the id as I64 field 1 from _META[4][0]; no result field is read back.
         */
        public void removeSnsBind(java.lang.Long id) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("removeSnsBind");
                // id is a boxed Long. It is unboxed by writeI64 only when non-null, so a null id
                // sends an empty argument struct.
                if (id != null) {
                    oprot_.writeFieldBegin(_META[4][0]);
                    oprot_.writeI64(id);
                    oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                // Success is signalled only by reaching STOP without an exception field.
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

        }

        /**
         * Takes no arguments; its _META row (index 5) is empty and not read here.
         */
        public java.util.List<com.belnevia.msc.openapi.user.TSnsBind> getSnsBinds() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("getSnsBinds");
                // With no arguments, the request body is just the stop marker.
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 0:
                            // The success value is a list, so field 0 is accepted only with wire
                            // type LIST rather than STRUCT.
                            if (field_.type == TType.LIST) {
                                // Reads the list header. Its size field gives how many elements
                                // follow.
                                org.apache.thrift.protocol.TList _list56 = iprot_.readListBegin();
                                // The list is pre-sized from the announced count. A size of 0
                                // skips the loop and returns an empty list, not null.
                                java.util.List<com.belnevia.msc.openapi.user.TSnsBind> ret_ = new java.util.ArrayList<com.belnevia.msc.openapi.user.TSnsBind>(_list56.size);
                                for (int _i57 = 0; _i57 < _list56.size; _i57++) {
                                    com.belnevia.msc.openapi.user.TSnsBind _elem58;
                                    _elem58 = new com.belnevia.msc.openapi.user.TSnsBind();
                                    // Each element is read as a TSnsBind struct body; the element
                                    // type in the list header is not checked.
                                    _elem58.read(iprot_);
                                    ret_.add(_elem58);
                                }
                                // Ends the list before returning, after exactly _list56.size
                                // elements have been read.
                                iprot_.readListEnd();
                                return ret_;
                            } else {
                                // A field 0 of any type other than LIST is skipped, which can lead
                                // to the null return below.
                                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

            // Returned only when no LIST field 0 arrived. Callers can therefore tell "no list in
            // the reply" (null) from "no binds" (empty list).
            return null;
        }

        /**
         * Takes no arguments and reads a TRemindConf from field 0; _META row 6 is empty.
         */
        public com.belnevia.msc.openapi.user.TRemindConf getRemindConf() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("getRemindConf");
                // An argument-less request consists of the stop marker only.
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 0:
                            // Field 0 must be a STRUCT to be decoded as the returned TRemindConf.
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.user.TRemindConf ret_ = new com.belnevia.msc.openapi.user.TRemindConf();
                                ret_.read(iprot_);
                                return ret_;
                            } else {
                                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

            // null when the reply ends without a STRUCT result or exception.
            return null;
        }

        /**
         * Sends a TRemindConf as struct field 1 (_META[7][0]) and reads the TRemindConf returned
         * in field 0. That returned object is freshly decoded, not the argument passed in.
         */
        public com.belnevia.msc.openapi.user.TRemindConf updateRemind(com.belnevia.msc.openapi.user.TRemindConf remindConf) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("updateRemind");
                // A null remindConf omits field 1, but a result is still read from the reply.
                if (remindConf != null) {
                    oprot_.writeFieldBegin(_META[7][0]);
                    remindConf.write(oprot_);
                    oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 0:
                            if (field_.type == TType.STRUCT) {
                                // A new TRemindConf is built from the reply, so the caller's
                                // argument object is left untouched by this call.
                                com.belnevia.msc.openapi.user.TRemindConf ret_ = new com.belnevia.msc.openapi.user.TRemindConf();
                                ret_.read(iprot_);
                                return ret_;
                            } else {
                                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

            // Same fallback as the other value-returning calls: null when STOP arrives before a
            // STRUCT at id 0 or 1.
            return null;
        }

        /**
         * Reads a TRealUser from field 0 without sending arguments; _META row 8 is empty.
         */
        public com.belnevia.msc.openapi.user.TRealUser getRealUser() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("getRealUser");
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 0:
                            if (field_.type == TType.STRUCT) {
                                // Decodes the result into a new TRealUser and returns it at once.
                                com.belnevia.msc.openapi.user.TRealUser ret_ = new com.belnevia.msc.openapi.user.TRealUser();
                                ret_.read(iprot_);
                                return ret_;
                            } else {
                                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

            // null signals that the reply carried neither the result struct nor the exception.
            return null;
        }

        /**
         * Sends realUser as struct field 1 and force as bool field 2, from row _META[9]. Each is
         * omitted when null.
         */
        public void updateRealUser(com.belnevia.msc.openapi.user.TRealUser realUser, java.lang.Boolean force) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("updateRealUser");
                // A null realUser with a non-null force sends only field 2.
                if (realUser != null) {
                    oprot_.writeFieldBegin(_META[9][0]);
                    realUser.write(oprot_);
                    oprot_.writeFieldEnd();
                }
                // force is unboxed by writeBool only when non-null.
                if (force != null) {
                    oprot_.writeFieldBegin(_META[9][1]);
                    oprot_.writeBool(force);
                    oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                // No result is defined; only field 1 (the exception) is acted on.
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

        }

        /**
         * Sends a TRealUser as struct field 1 (_META[10][0]) under the name "updateResume". It
         * shares the argument type with updateRealUser but is a separate operation with no force
         * flag.
         */
        public void updateResume(com.belnevia.msc.openapi.user.TRealUser realUser) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("updateResume");
                // A null realUser leaves the request with only the stop marker.
                if (realUser != null) {
                    oprot_.writeFieldBegin(_META[10][0]);
                    realUser.write(oprot_);
                    oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                // Reaching STOP without field 1 means the update succeeded.
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

        }

        /**
         * Returns a TRealUser read from field 0; like getRealUser it sends no arguments, and its
         * _META row 11 is empty.
         */
        public com.belnevia.msc.openapi.user.TRealUser getResume() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("getResume");
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 0:
                            // Field 0 must be STRUCT; any other type is skipped and may lead to
                            // the null return.
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.user.TRealUser ret_ = new com.belnevia.msc.openapi.user.TRealUser();
                                ret_.read(iprot_);
                                return ret_;
                            } else {
                                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

            // null when no STRUCT result or exception field arrived before STOP.
            return null;
        }

        /**
         * Reads a TUserSetting from field 0; the request carries no arguments, and _META row 12 is
         * empty.
         */
        public com.belnevia.msc.openapi.user.TUserSetting getSetting() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("getSetting");
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 0:
                            if (field_.type == TType.STRUCT) {
                                // The setting is decoded into a fresh object and returned
                                // immediately.
                                com.belnevia.msc.openapi.user.TUserSetting ret_ = new com.belnevia.msc.openapi.user.TUserSetting();
                                ret_.read(iprot_);
                                return ret_;
                            } else {
                                org.apache.thrift.protocol.TProtocolUtil.skip(iprot_, field_.type);
                            }
                            break;
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

            // Reached only when the reply lacks both a STRUCT field 0 and a STRUCT field 1.
            return null;
        }

        /**
         * Sends a TUserSetting as struct field 1 (_META[13][0]) and returns nothing on success.
         */
        public void updateSetting(com.belnevia.msc.openapi.user.TUserSetting setting) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("updateSetting");
                // A null setting omits field 1; the request is still sent and its reply read.
                if (setting != null) {
                    oprot_.writeFieldBegin(_META[13][0]);
                    setting.write(oprot_);
                    oprot_.writeFieldEnd();
                }
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                // Only the exception field at id 1 changes the outcome; STOP alone means success.
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

        }

        /**
         * Sends no arguments and reads no result. The only outcomes are normal return at STOP, a
         * thrown TAppException, or a TException from the protocol.
         */
        public void submitCertificate() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException {
            // send
            {
                sendBegin("submitCertificate");
                // The request body is the stop marker alone; _META row 14 is empty and not read.
                oprot_.writeFieldStop();
                sendEnd();
            }

            // receive
            {
                receiveBegin();
                // The reply is scanned only for an exception at id 1; anything else is skipped
                // until STOP.
                while (true) {
                    org.apache.thrift.protocol.TField field_ = iprot_.readFieldBegin();
                    if (field_.type == TType.STOP) {
                        break;
                    }
                    switch (field_.id) {
                        case 1:
                            if (field_.type == TType.STRUCT) {
                                com.belnevia.msc.openapi.type.TAppException ex = new com.belnevia.msc.openapi.type.TAppException();
                                ex.read(iprot_);
                                throw ex;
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
                receiveEnd();
            }

        }

    }

    /**
     * Synchronous contract implemented by Client. Adding an operation means adding a method here,
     * a Client method that writes and reads its fields, and a _META row at the matching position.
     */
    public interface Iface {
        public void updateUser(com.belnevia.msc.openapi.user.TUserForm form) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public void updatePassword(java.lang.String oldPassword, java.lang.String password) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public void updateMobile(java.lang.String verifyToken, java.lang.String verifySms, java.lang.String mobile, java.lang.Boolean force) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public com.belnevia.msc.openapi.user.TSnsBind addSnsBind(com.belnevia.msc.openapi.user.TSnsBind snsBind) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public void removeSnsBind(java.lang.Long id) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public java.util.List<com.belnevia.msc.openapi.user.TSnsBind> getSnsBinds() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public com.belnevia.msc.openapi.user.TRemindConf getRemindConf() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public com.belnevia.msc.openapi.user.TRemindConf updateRemind(com.belnevia.msc.openapi.user.TRemindConf remindConf) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public com.belnevia.msc.openapi.user.TRealUser getRealUser() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public void updateRealUser(com.belnevia.msc.openapi.user.TRealUser realUser, java.lang.Boolean force) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public void updateResume(com.belnevia.msc.openapi.user.TRealUser realUser) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public com.belnevia.msc.openapi.user.TRealUser getResume() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public com.belnevia.msc.openapi.user.TUserSetting getSetting() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public void updateSetting(com.belnevia.msc.openapi.user.TUserSetting setting) throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

        public void submitCertificate() throws com.belnevia.msc.openapi.type.TAppException, org.apache.thrift.TException;

    }

    /**
     * Asynchronous form of the same operations. Each takes an AsyncMethodCallback as its last
     * parameter and returns a Future typed like the Iface result, with Future<Void> for the void
     * operations. Only TException is declared, so TAppException does not appear in these
     * signatures.
     */
    public interface AsyncIface {
        public java.util.concurrent.Future<Void> updateUser(com.belnevia.msc.openapi.user.TUserForm form, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> updatePassword(java.lang.String oldPassword, java.lang.String password, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> updateMobile(java.lang.String verifyToken, java.lang.String verifySms, java.lang.String mobile, java.lang.Boolean force, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<com.belnevia.msc.openapi.user.TSnsBind> addSnsBind(com.belnevia.msc.openapi.user.TSnsBind snsBind, org.apache.thrift.async.AsyncMethodCallback<com.belnevia.msc.openapi.user.TSnsBind> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> removeSnsBind(java.lang.Long id, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<java.util.List<com.belnevia.msc.openapi.user.TSnsBind>> getSnsBinds(org.apache.thrift.async.AsyncMethodCallback<java.util.List<com.belnevia.msc.openapi.user.TSnsBind>> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<com.belnevia.msc.openapi.user.TRemindConf> getRemindConf(org.apache.thrift.async.AsyncMethodCallback<com.belnevia.msc.openapi.user.TRemindConf> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<com.belnevia.msc.openapi.user.TRemindConf> updateRemind(com.belnevia.msc.openapi.user.TRemindConf remindConf, org.apache.thrift.async.AsyncMethodCallback<com.belnevia.msc.openapi.user.TRemindConf> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<com.belnevia.msc.openapi.user.TRealUser> getRealUser(org.apache.thrift.async.AsyncMethodCallback<com.belnevia.msc.openapi.user.TRealUser> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> updateRealUser(com.belnevia.msc.openapi.user.TRealUser realUser, java.lang.Boolean force, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> updateResume(com.belnevia.msc.openapi.user.TRealUser realUser, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<com.belnevia.msc.openapi.user.TRealUser> getResume(org.apache.thrift.async.AsyncMethodCallback<com.belnevia.msc.openapi.user.TRealUser> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<com.belnevia.msc.openapi.user.TUserSetting> getSetting(org.apache.thrift.async.AsyncMethodCallback<com.belnevia.msc.openapi.user.TUserSetting> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> updateSetting(com.belnevia.msc.openapi.user.TUserSetting setting, org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

        public java.util.concurrent.Future<Void> submitCertificate(org.apache.thrift.async.AsyncMethodCallback<Void> resultHandler) throws org.apache.thrift.TException;

    }

    /**
     * One row per operation in Iface order, indices 0 to 14. Each row lists the type and id of
     * each argument in parameter order. For example, row 2 is STRING 1, STRING 2, STRING 3 and
     * BOOL 4 for updateMobile. Rows 5, 6, 8, 11, 12 and 14 are empty because those operations take
     * no arguments. Inserting or reordering a row shifts every later index used in Client.
     */
    public static org.apache.thrift.protocol.TField[][] _META = {new org.apache.thrift.protocol.TField[]{new org.apache.thrift.protocol.TField(TType.STRUCT, 1)},
            new org.apache.thrift.protocol.TField[]{new org.apache.thrift.protocol.TField(TType.STRING, 1), new org.apache.thrift.protocol.TField(TType.STRING, 2)},
            new org.apache.thrift.protocol.TField[]{new org.apache.thrift.protocol.TField(TType.STRING, 1), new org.apache.thrift.protocol.TField(TType.STRING, 2), new org.apache.thrift.protocol.TField(TType.STRING, 3), new org.apache.thrift.protocol.TField(TType.BOOL, 4)},
            new org.apache.thrift.protocol.TField[]{new org.apache.thrift.protocol.TField(TType.STRUCT, 1)},
            new org.apache.thrift.protocol.TField[]{new org.apache.thrift.protocol.TField(TType.I64, 1)},
            new org.apache.thrift.protocol.TField[]{},
            new org.apache.thrift.protocol.TField[]{},
            new org.apache.thrift.protocol.TField[]{new org.apache.thrift.protocol.TField(TType.STRUCT, 1)},
            new org.apache.thrift.protocol.TField[]{},
            new org.apache.thrift.protocol.TField[]{new org.apache.thrift.protocol.TField(TType.STRUCT, 1), new org.apache.thrift.protocol.TField(TType.BOOL, 2)},
            new org.apache.thrift.protocol.TField[]{new org.apache.thrift.protocol.TField(TType.STRUCT, 1)},
            new org.apache.thrift.protocol.TField[]{},
            new org.apache.thrift.protocol.TField[]{},
            new org.apache.thrift.protocol.TField[]{new org.apache.thrift.protocol.TField(TType.STRUCT, 1)},
            new org.apache.thrift.protocol.TField[]{}};

}
