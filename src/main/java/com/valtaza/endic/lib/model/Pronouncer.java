/*
 * Keeps one TextToSpeech engine for the running application and speaks each request with
 * QUEUE_FLUSH, so a new text cuts off the one playing. Until the engine's init callback arrives,
 * play only remembers the latest text and locale; the callback stores the status and replays that
 * text. Failures from init, language setup, speak or the engine itself all end in notifyErr, and
 * every listener call is posted to the main-thread handler.
 */
package com.valtaza.endic.lib.model;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * Speaks English words and sentences with Android's TextToSpeech in UK or US English, and reports
 * start, completion and errors to its listener on the main thread. A text asked for before the
 * engine is ready is spoken once it is.
 */
public class Pronouncer {
    /**
     * Marks that init has not reported yet; TextToSpeech.SUCCESS is 0 and ERROR is -1, so 1 cannot
     * be taken for a real status.
     */
    private static final int INIT_PENDING = 1;
    private static Pronouncer sInstance;
    private final Application mApp;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextToSpeech mTts;
    private int mInitStatus = INIT_PENDING;
    private String mPendingText;
    private Locale mPendingLocale;
    private PlayListener mListener;
    private boolean mMute;

    /**
     * Told when speaking starts, completes or fails.
     */
    public interface PlayListener {
        void onPlayStart();

        void onPlayComplete();

        void onPlayErr();
    }

    private Pronouncer(Application app) {
        mApp = app;
        mTts = new TextToSpeech(app, status -> {
            // The status is stored first so that the replay below gets past the pending check in
            // play.
            mInitStatus = status;
            if (mPendingText != null) {
                play(mPendingText, mPendingLocale);
            }
        });
        // Each callback is posted to mHandler so the listener always hears on the main thread,
        // whatever thread the engine calls from.
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                mHandler.post(() -> {
                    if (mListener != null) mListener.onPlayStart();
                });
            }

            @Override
            public void onDone(String utteranceId) {
                mHandler.post(() -> {
                    if (mListener != null) mListener.onPlayComplete();
                });
            }

            @Override
            public void onError(String utteranceId) {
                notifyErr();
            }
        });
    }

    public static synchronized Pronouncer getInstance() {
        Application app = Utils.getApp();
        if (sInstance == null || sInstance.mApp != app) {
            // The old engine is shut down before a new application's instance replaces it.
            if (sInstance != null) sInstance.mTts.shutdown();
            sInstance = new Pronouncer(app);
        }
        return sInstance;
    }

    public void setListener(PlayListener listener) {
        mListener = listener;
    }

    /**
     * Speaks in UK English.
     */
    public void playByEn(String text) {
        play(text, Locale.UK);
    }

    /**
     * Speaks in US English.
     */
    public void playByAm(String text) {
        play(text, Locale.US);
    }

    private void play(String text, Locale locale) {
        // Clearing first means a text still waiting is dropped once the engine is ready, and is
        // never played twice after the init replay.
        mPendingText = null;
        if (mInitStatus == INIT_PENDING) {
            mPendingText = text;
            mPendingLocale = locale;
            return;
        }
        // setLanguage returns a negative code when the locale's data is missing or unsupported; a
        // failed init also lands here.
        if (mInitStatus != TextToSpeech.SUCCESS || mTts.setLanguage(locale) < TextToSpeech.LANG_AVAILABLE) {
            notifyErr();
            return;
        }
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, mMute ? 0f : 1f);
        if (mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "pronouncer") != TextToSpeech.SUCCESS) {
            notifyErr();
        }
    }

    private void notifyErr() {
        mHandler.post(() -> {
            if (mListener != null) mListener.onPlayErr();
        });
    }

    public void stop() {
        // Dropping the pending text keeps a stop before init from being undone by the init replay.
        mPendingText = null;
        mTts.stop();
    }

    /**
     * With mute on, texts are still played through (and reported) but silently.
     */
    public void setMuteOrNot(boolean mute) {
        mMute = mute;
    }
}
