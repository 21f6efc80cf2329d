package com.valtaza.media.recorder;

/**
 * States of an {@link AudioRecorder}.
 */
public enum RecordState {
    IDLE, RECORDING, PAUSE
}
