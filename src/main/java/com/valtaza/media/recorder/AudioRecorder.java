package com.valtaza.media.recorder;

import android.media.MediaRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * A recording through MediaRecorder, which its screen sets up and starts; it keeps the state, the
 * file, the recorded time and the listeners, and ends the recording.
 */
public class AudioRecorder {

    /** The shared recorder; its screen makes it and clears it. */
    public static AudioRecorder instance;

    public RecordState state = RecordState.IDLE;
    public Config config;
    public final Config defaultConfig = new Config();
    public MediaRecorder mediaRecorder;
    public String filePath;
    /** When the current stretch of recording started (ms since the epoch). */
    public long startTime;
    /** Time recorded before the current stretch, in ms. */
    public long recordedDuration;
    public final List<AudioRecorderListener> listeners = new ArrayList<>();

    /** How to record: MediaRecorder's source, format, encoder and rate, and the file suffix. */
    public static class Config {
        public int audioSource = MediaRecorder.AudioSource.MIC;
        public int outputFormat = MediaRecorder.OutputFormat.MPEG_4;
        public int audioEncoder = MediaRecorder.AudioEncoder.AAC;
        public int samplingRate = 44100;
        public String suffix = "m4a";
    }

    public void notifyStateChanged(RecordState state) {
        synchronized (listeners) {
            for (AudioRecorderListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }

    /** Ends the recording, if any, and tells the listeners the recorder is idle again. */
    public void stop() {
        if (state == RecordState.IDLE) {
            return;
        }
        if (state == RecordState.RECORDING) {
            recordedDuration += System.currentTimeMillis() - startTime;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded; the file is then unusable but the state ends.
        }
        mediaRecorder.release();
        mediaRecorder = null;
        state = RecordState.IDLE;
        notifyStateChanged(state);
    }
}
