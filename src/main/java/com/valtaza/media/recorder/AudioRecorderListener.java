package com.valtaza.media.recorder;

/**
 * Told each state an {@link AudioRecorder} enters.
 */
public interface AudioRecorderListener {
    void onStateChanged(RecordState state);
}
