/*
 * start opens an AudioRecord and a writer thread that copies each read buffer to the file until
 * the volatile recording flag is cleared; stop clears it, waits for the thread to close the file,
 * then stops and releases the AudioRecord.
 */
package com.valtaza.media.recorder;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone through AudioRecord into a raw PCM file: 16 kHz, mono, 16 bit.
 */
public class RawAudioRecorder {

    public static final int SAMPLE_RATE = 16000;

    private StateListener stateListener;
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean recording;
    private String filePath;
    private long startTime;
    private long duration;

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @SuppressLint("MissingPermission")
    public void start(String path) {
        if (recording) {
            // A second start while recording is ignored, keeping the first file and thread.
            return;
        }
        // 3200 bytes is 100 ms of 16 kHz 16-bit mono sound (32000 bytes a second).
        int bufSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 3200);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufSize);
        filePath = path;
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        duration = 0;
        audioRecord.startRecording();
        // The thread holds its own reference, as stop sets the field to null.
        AudioRecord record = audioRecord;
        thread = new Thread(() -> {
            byte[] buf = new byte[bufSize];
            try (OutputStream out = new FileOutputStream(path)) {
                while (recording) {
                    int n = record.read(buf, 0, buf.length);
                    // A negative result is an AudioRecord error code and ends the writing.
                    if (n < 0) {
                        break;
                    }
                    out.write(buf, 0, n);
                }
            } catch (IOException ignored) {
            }
        });
        thread.start();
        if (stateListener != null) {
            stateListener.onStart();
        }
    }

    /**
     * Ends the recording once the file is complete; does nothing when not recording.
     */
    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        duration = SystemClock.elapsedRealtime() - startTime;
        try {
            // Joining first means the file is written and closed before the AudioRecord stops; the
            // duration above is counted up to the stop call.
            thread.join();
        } catch (InterruptedException ignored) {
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        if (stateListener != null) {
            stateListener.onStop();
        }
    }

    /**
     * The time recorded so far, or the length of the last recording.
     */
    public long getDuration() {
        // Counts from elapsedRealtime, so wall-clock changes do not affect it.
        return recording ? SystemClock.elapsedRealtime() - startTime : duration;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Told on the caller's thread when a recording starts and when it has stopped.
     */
    public interface StateListener {

        void onStart();

        void onStop();
    }
}
