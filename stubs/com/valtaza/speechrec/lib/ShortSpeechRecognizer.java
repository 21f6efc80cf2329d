// Stands in for the short speech recognition client (which sends a recording to an online service):
// records with RawAudioRecorder and recognises with Debian's pocketsphinx (en-us model).
package com.valtaza.speechrec.lib;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.valtaza.media.recorder.RawAudioRecorder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

import flc.ast.utils.WavConverter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.base.ResultCallback;

/**
 * Records a short utterance and recognises what was said in it.
 */
public class ShortSpeechRecognizer {

    private static final String MODEL = "/usr/share/pocketsphinx/model/en-us";
    private static ShortSpeechRecognizer instance;

    private final RawAudioRecorder recorder = new RawAudioRecorder();

    public static synchronized ShortSpeechRecognizer getInstance() {
        if (instance == null) {
            instance = new ShortSpeechRecognizer();
        }
        return instance;
    }

    public void setStateListener(RawAudioRecorder.StateListener listener) {
        recorder.setStateListener(listener);
    }

    public void startRecAudio(String path) {
        recorder.start(path);
    }

    public void stopRecAudio() {
        recorder.stop();
    }

    public long getRecDuration() {
        return recorder.getDuration();
    }

    public String getRecFilePath() {
        return recorder.getFilePath();
    }

    /**
     * Recognises the PCM recording at path; the result holds the recognised text as one entry, the
     * callback runs on the main thread.
     */
    public void startRecognize(LifecycleOwner owner, String path, ResultCallback<ShortSpeechRecRet> callback) {
        Single.fromCallable(() -> recognize(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> {
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(true, "success", ret);
                    }
                }, e -> {
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(false, "speech recognition failed: " + e.getMessage(), null);
                    }
                });
    }

    private static ShortSpeechRecRet recognize(String path) throws Exception {
        File wav = File.createTempFile("rec", ".wav", Utils.getApp().getCacheDir());
        try {
            WavConverter.convert(path, wav.getPath());
            Process p = new ProcessBuilder("pocketsphinx_continuous", "-infile", wav.getPath(),
                    "-hmm", MODEL + "/en-us", "-lm", MODEL + "/en-us.lm.bin",
                    "-dict", MODEL + "/cmudict-en-us.dict", "-logfn", "/dev/null")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            StringBuilder text = new StringBuilder();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        text.append(text.length() > 0 ? " " : "").append(line.trim());
                    }
                }
            }
            if (p.waitFor() != 0) {
                throw new IllegalStateException("pocketsphinx exited with " + p.exitValue());
            }
            ShortSpeechRecRet ret = new ShortSpeechRecRet();
            ret.result = new ArrayList<>();
            if (text.length() > 0) {
                ret.result.add(text.toString());
            }
            return ret;
        } finally {
            wav.delete();
        }
    }
}
