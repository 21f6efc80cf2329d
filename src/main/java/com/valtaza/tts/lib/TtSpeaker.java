package com.valtaza.tts.lib;

import android.speech.tts.TextToSpeech;

import com.blankj.utilcode.util.Utils;

/**
 * Speaks text with Android's TextToSpeech; the caller sets the language once the engine is ready.
 */
public class TtSpeaker {

    private TextToSpeech tts;

    public TtSpeaker(InitListener listener) {
        tts = new TextToSpeech(Utils.getApp(), status -> {
            if (listener != null) {
                listener.onInit(status == TextToSpeech.SUCCESS, tts);
            }
        });
    }

    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(System.currentTimeMillis()));
    }

    public void stop() {
        tts.stop();
    }

    /**
     * Shuts the engine down; this speaker is not used after it.
     */
    public void release() {
        tts.shutdown();
    }

    /**
     * Told whether the engine started, with the engine to set up.
     */
    public interface InitListener {

        void onInit(boolean isOk, TextToSpeech tts);
    }
}
