/*
 * Stands in for com.nostra13.universalimageloader.core.assist.FailReason of the Universal-Image-Loader fork.
 */
package com.nostra13.universalimageloader.core.assist;

public class FailReason {

    public enum FailType {
        /** The image could not be read or downloaded. */
        IO_ERROR,
        /** The data read is not an image BitmapFactory can decode. */
        DECODING_ERROR,
        OUT_OF_MEMORY,
        /** Anything else, such as a URI scheme the loader does not read. */
        UNKNOWN
    }

    private final FailType type;
    private final Throwable cause;

    public FailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
