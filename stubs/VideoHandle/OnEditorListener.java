// Stands in for the FFmpeg editing library's listener (VideoHandle.OnEditorListener).
package VideoHandle;

/**
 * Told how an edit ends, and its progress.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
