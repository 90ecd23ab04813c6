package com.belnevia.msc.b.soundrecorder;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.belnevia.msc.b.MsbApplication;

import java.io.File;
import java.io.IOException;

/**
 * Records voice messages from the microphone into AMR files and plays audio files back, one thing
 * at a time. Its state is IDLE_STATE, RECORDING_STATE or PLAYING_STATE; every change of state and
 * every error is reported to the OnStateChangedListener.
 */
public class Recorder implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "Recorder";

    public static final int IDLE_STATE = 0;
    public static final int RECORDING_STATE = 1;
    public static final int PLAYING_STATE = 2;

    public static final int NO_ERROR = 0;
    public static final int SDCARD_ACCESS_ERROR = 1;
    public static final int INTERNAL_ERROR = 2;

    public interface OnStateChangedListener {
        void onStateChanged(int state);

        void onError(int error);
    }

    private final Context context;

    private OnStateChangedListener onStateChangedListener;

    private int state = IDLE_STATE;

    /**
     * When the current recording or playback started (ms).
     */
    private long sampleStart;

    /**
     * Length of the last recording in seconds.
     */
    private int sampleLength;

    private File sampleFile;

    private MediaRecorder mediaRecorder;

    private MediaPlayer mediaPlayer;

    public Recorder(Context context) {
        this.context = context;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    public int state() {
        return state;
    }

    /**
     * Seconds since the current recording or playback started; 0 when idle.
     */
    public int progress() {
        if (state == RECORDING_STATE || state == PLAYING_STATE) {
            return (int) ((System.currentTimeMillis() - sampleStart) / 1000);
        }
        return 0;
    }

    public int sampleLength() {
        return sampleLength;
    }

    public File sampleFile() {
        return sampleFile;
    }

    /**
     * Records into the file name + extension in the app's voice folder (MsbApplication.getAudioDir).
     * outputfileformat is a MediaRecorder.OutputFormat (AMR_NB 3, AMR_WB 4); highQuality picks the
     * wide-band encoder. maxFileSize -1 sets no size limit.
     */
    public void startRecording(int outputfileformat, String name, String extension, boolean highQuality,
                               long maxFileSize) {
        stop();

        // The app's voice folder, where ChatActivity looks up a local recording by its file name.
        File dir = ((MsbApplication) context.getApplicationContext()).getAudioDir();
        if (!dir.exists() && !dir.mkdirs()) {
            setError(SDCARD_ACCESS_ERROR);
            return;
        }
        sampleFile = new File(dir, name + extension);
        sampleLength = 0;

        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(outputfileformat);
            mediaRecorder.setAudioEncoder(highQuality ? MediaRecorder.AudioEncoder.AMR_WB
                    : MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(sampleFile.getAbsolutePath());
            if (maxFileSize != -1) {
                mediaRecorder.setMaxFileSize(maxFileSize);
            }
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recording failed", e);
            mediaRecorder.release();
            mediaRecorder = null;
            setError(INTERNAL_ERROR);
            return;
        }
        sampleStart = System.currentTimeMillis();
        setState(RECORDING_STATE);
    }

    private void stopRecording() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop right after start leaves no valid file
            Log.e(TAG, "stop recording failed", e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
        sampleLength = (int) ((System.currentTimeMillis() - sampleStart) / 1000);
        setState(IDLE_STATE);
    }

    /**
     * Plays the file from position (ms).
     */
    public void startPlayback(int position, File file) {
        stop();

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.prepare();
            if (position > 0) {
                mediaPlayer.seekTo(position);
            }
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "playback failed", e);
            mediaPlayer.release();
            mediaPlayer = null;
            setError(INTERNAL_ERROR);
            return;
        }
        sampleStart = System.currentTimeMillis();
        setState(PLAYING_STATE);
    }

    public void stopPlayback() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        setState(IDLE_STATE);
    }

    /**
     * Ends a recording (keeping its file) or a playback.
     */
    public void stop() {
        stopRecording();
        stopPlayback();
    }

    /**
     * Stops and forgets the last recording.
     */
    public void reset() {
        stop();
        sampleLength = 0;
        sampleFile = null;
        setState(IDLE_STATE);
    }

    public void setState(int state) {
        if (state == this.state) {
            return;
        }
        this.state = state;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(state);
        }
    }

    public void setError(int error) {
        if (onStateChangedListener != null) {
            onStateChangedListener.onError(error);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlayback();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // A player in the error state can only be released.
        mp.release();
        mediaPlayer = null;
        setState(IDLE_STATE);
        setError(INTERNAL_ERROR);
        return true;
    }
}
