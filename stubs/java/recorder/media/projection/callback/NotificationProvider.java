// Stand-in for the screen-recording library recorder.media.projection (not served): screen
// capture is the device's, so it records through MediaProjection and MediaRecorder where it can.
package recorder.media.projection.callback;

import android.app.Notification;

/** The notification shown while the screen is captured. */
public interface NotificationProvider {
    Notification getNotification();
}
