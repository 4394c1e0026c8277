// Stand-in for the screen-recording library recorder.media.projection (not served): screen
// capture is the device's, so it records through MediaProjection and MediaRecorder where it can.
package recorder.media.projection.callback;

import java.io.File;

/** Told of the recording when it stops. */
public class MediaRecorderCallback {

    public void onSuccess(File file) {
    }
}
