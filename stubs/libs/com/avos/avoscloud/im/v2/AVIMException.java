// Stand-in for the LeanCloud IM v2 error, com.avos.avoscloud.im.v2.AVIMException, written from
// its callers.
package com.avos.avoscloud.im.v2;

public class AVIMException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    public AVIMException(int code, String message) {
        super(message);
        this.code = code;
    }

    public AVIMException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }

    public int getCode() {
        return code;
    }
}
