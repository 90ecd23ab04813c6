// Stand-in for the LeanCloud IM v2 audio message,
// com.avos.avoscloud.im.v2.messages.AVIMAudioMessage, written from its callers. The duration (in
// seconds) is read from the file when it is made: first from the platform's media metadata, else,
// for an AMR file (the app records AMR-NB/AMR-WB), by counting its 20 ms frames.
package com.avos.avoscloud.im.v2.messages;

import android.media.MediaMetadataRetriever;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class AVIMAudioMessage extends AVIMFileMessage {

    private static final long serialVersionUID = 1L;

    private final double duration;

    public AVIMAudioMessage(File localFile) throws IOException {
        super(localFile);
        double seconds = metadataDuration(localFile);
        if (seconds <= 0) {
            seconds = amrDuration(localFile);
        }
        this.duration = seconds;
    }

    public double getDuration() {
        return duration;
    }

    @Override
    protected void describe(JSONObject json) throws JSONException {
        super.describe(json);
        json.put("duration", duration);
    }

    private static double metadataDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms) / 1000.0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // Frame sizes in bytes (header byte included) per frame type, from the AMR file storage
    // format (RFC 4867 section 5); 0 marks a type that is not a valid frame.
    private static final int[] AMR_NB_FRAME = {13, 14, 16, 18, 20, 21, 27, 32, 6, 0, 0, 0, 0, 0, 0, 1};
    private static final int[] AMR_WB_FRAME = {18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 0, 0, 0, 0, 1, 1};
    private static final byte[] AMR_NB_MAGIC = "#!AMR\n".getBytes();
    private static final byte[] AMR_WB_MAGIC = "#!AMR-WB\n".getBytes();

    private static double amrDuration(File file) throws IOException {
        byte[] data = Files.readAllBytes(file.toPath());
        int[] sizes;
        int pos;
        if (startsWith(data, AMR_WB_MAGIC)) {
            sizes = AMR_WB_FRAME;
            pos = AMR_WB_MAGIC.length;
        } else if (startsWith(data, AMR_NB_MAGIC)) {
            sizes = AMR_NB_FRAME;
            pos = AMR_NB_MAGIC.length;
        } else {
            return 0;
        }
        long frames = 0;
        while (pos < data.length) {
            int size = sizes[(data[pos] >> 3) & 0x0f];
            if (size == 0 || pos + size > data.length) {
                break;
            }
            pos += size;
            frames++;
        }
        return frames * 0.02;
    }

    private static boolean startsWith(byte[] data, byte[] prefix) {
        if (data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
