// Stand-in for the EpMedia video editor (not served): hands the work on to ffmpeg.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
