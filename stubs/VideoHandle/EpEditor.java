// Stands in for the FFmpeg editing library (VideoHandle.EpEditor, native FFmpeg, not served): the
// same call handed on to Debian's ffmpeg command.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Audio and video edits by ffmpeg. Each runs on its own thread; the listener is told on the main
 * thread.
 */
public class EpEditor {

    /** Converts the audio file src into dst, whose format its suffix names (e.g. ".wav"). */
    public static void audioFormatConvert(String src, String dst, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try {
                Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", src, dst)
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                ok = p.waitFor() == 0 && new File(dst).length() > 0;
            } catch (Exception e) {
                ok = false;
            }
            boolean success = ok;
            main.post(() -> {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        }).start();
    }
}
