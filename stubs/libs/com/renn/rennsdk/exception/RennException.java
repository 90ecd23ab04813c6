// Stand-in for the Renren Android SDK: com.renn.rennsdk.exception.RennException. Written from the
// app's calls only (RenrenParty).
package com.renn.rennsdk.exception;

public class RennException extends Exception {

    private static final long serialVersionUID = 1L;

    public RennException(String message) {
        super(message);
    }
}
