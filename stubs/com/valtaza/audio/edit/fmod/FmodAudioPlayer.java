// Stands in for the FMOD-based audio player of the audio editor library (native FMOD, not served):
// the same calls on android.media.MediaPlayer.
package com.valtaza.audio.edit.fmod;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import stark.common.basic.media.audio.IAudioPlayer;

/**
 * Plays one audio file at a time and reports play state and progress to its listener.
 */
public class FmodAudioPlayer {

    public IAudioPlayer.IListener listener;
    public boolean isPlaying;
    /** True before the first play, after stop() and once a file has played to its end. */
    public boolean isStopping = true;

    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && isPlaying) {
                if (listener != null) {
                    listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
                }
                handler.postDelayed(this, 200);
            }
        }
    };

    public FmodAudioPlayer(Context context) {
    }

    public void play(String path) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onUpdatePlayTime(mp.getDuration(), mp.getDuration());
                }
                setState(false, true);
            });
        }
        try {
            player.reset();
            player.setDataSource(path);
            player.prepare();
            player.start();
            setState(true, false);
        } catch (Exception e) {
            Log.e("FmodAudioPlayer", "play " + path, e);
            setState(false, true);
        }
    }

    public void pause() {
        if (player != null && isPlaying) {
            player.pause();
            setState(false, false);
        }
    }

    public void resume() {
        if (player != null && !isPlaying && !isStopping) {
            player.start();
            setState(true, false);
        }
    }

    public void stop() {
        if (player != null && !isStopping) {
            player.stop();
            setState(false, true);
        }
    }

    public void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        isPlaying = false;
        isStopping = true;
    }

    private void setState(boolean playing, boolean stopping) {
        boolean changed = playing != isPlaying;
        isPlaying = playing;
        isStopping = stopping;
        handler.removeCallbacks(progress);
        if (playing) {
            handler.post(progress);
        }
        // A new play is always told, even when another file was playing before.
        if ((changed || playing) && listener != null) {
            listener.onPlayChange(playing);
        }
    }
}
