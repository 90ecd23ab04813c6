/*
 * Plays one sound resource per mapped event, keeping at most one MediaPlayer alive at a time.
 * addSoundEvent fills the event-to-resource map. publicPlaySound looks the event up: a mapped
 * event replaces the current player with a fresh one for that resource, and an unmapped event
 * stops and releases the current player.
 */
package com.belnevia.msc.b.soundrecorder;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;

public class SoundEventController<T> {

    private final Context mContext;
    private final HashMap<T,Integer> mSoundMap;
    /**
     * Holds the only live player. It is set to null after stop(), or when MediaPlayer.create
     * fails, since create returns null on failure.
     */
    private MediaPlayer mCurrentMediaPlayer;

    public SoundEventController(Context context) {
        this.mContext = context;
        this.mSoundMap = new HashMap<T, Integer>();
    }

    /**
     * Calling this with an event that has no mapping works as a stop command.
     */
    public void publicPlaySound(T event) {
        Integer soundResIdObj = mSoundMap.get(event);
        if (soundResIdObj != null) {
            playSound(soundResIdObj);
        } else {
            stop();
        }
    }

    /**
     * A repeated event replaces its earlier resource id.
     */
    public void addSoundEvent(T event, int soundResId) {
        mSoundMap.put(event, soundResId);
    }

    /**
     * Removes the mappings only, so a sound that is already playing keeps playing.
     */
    public void clearSounds() {
        mSoundMap.clear();
    }

    /**
     * This controller releases the returned player on the next play or unmapped event, so callers
     * should not keep it past that point.
     */
    public MediaPlayer getCurrentMediaPlayer() {
        return mCurrentMediaPlayer;
    }

    private void stop() {
        if (mCurrentMediaPlayer != null) {
            try {
                mCurrentMediaPlayer.stop();
                mCurrentMediaPlayer.release();
                mCurrentMediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The previous player is stopped and released before the new one is created, so two sounds
     * never overlap.
     */
    private void playSound(int soundResId) {
        if (mCurrentMediaPlayer != null) {
            try {
                mCurrentMediaPlayer.stop();
                mCurrentMediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mCurrentMediaPlayer = MediaPlayer.create(mContext, soundResId);
        if (mCurrentMediaPlayer != null) {
            mCurrentMediaPlayer.start();
        }
    }
}
