/*
 * Extends the JzvdStd video player to pass play, pause and completion on to one optional listener
 * and to keep the latest playback position. Each state hook runs the base behaviour first and then
 * notifies the listener.
 */
package com.dorsara.wisemana.weight;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (playPauseListener != null)
            playPauseListener.onPlay();
    }


    @Override
    public void onStatePause() {
        super.onStatePause();
        if (playPauseListener != null)
            playPauseListener.onPause();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (playPauseListener != null)
            playPauseListener.onComplete();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Holds the position from the last progress callback; nothing here resets it on pause or
        // completion.
        this.second = position;
    }

    public long second;
    /**
     * Stays null until setListener is called, so each hook checks for null and drops events that
     * come before that.
     */
    PlayPauseListener playPauseListener;

    public void setListener(PlayPauseListener l) {
        playPauseListener = l;
    }

    public interface PlayPauseListener {
        void onPlay();

        void onPause();

        void onComplete();
    }
}
