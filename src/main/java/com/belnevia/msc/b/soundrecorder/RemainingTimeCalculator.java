package com.belnevia.msc.b.soundrecorder;

import android.os.Environment;

import java.io.File;

/**
 * Watches the room left for a recording on external storage. reset() clears what was set for the
 * last recording, setBitRate the rate the next one is encoded at, setFileSizeLimit the file the
 * recorder writes and the largest size it may reach.
 */
public class RemainingTimeCalculator {

    /**
     * Bits per second of the recording.
     */
    private int bitRate;

    private File recordingFile;

    private long maxBytes = -1;

    public void reset() {
        bitRate = 0;
        recordingFile = null;
        maxBytes = -1;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setFileSizeLimit(File file, long maxBytes) {
        this.recordingFile = file;
        this.maxBytes = maxBytes;
    }

    /**
     * Whether external storage has any room left for a recording.
     */
    public boolean diskSpaceAvailable() {
        File dir = Environment.getExternalStorageDirectory();
        return dir != null && dir.getUsableSpace() > 0;
    }
}
