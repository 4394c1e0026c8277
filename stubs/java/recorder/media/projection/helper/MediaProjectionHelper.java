// Stand-in for the screen-recording library recorder.media.projection (not served): screen
// capture is the device's, so it records through MediaProjection and MediaRecorder where it can.
package recorder.media.projection.helper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Chronometer;

import java.io.File;

import recorder.media.projection.callback.MediaRecorderCallback;
import recorder.media.projection.callback.NotificationProvider;

public final class MediaProjectionHelper {

    public static final int REQUEST_CODE = 10086;
    private static final int NOTIFICATION_ID = 10086;
    private static final MediaProjectionHelper INSTANCE = new MediaProjectionHelper();

    private NotificationProvider notificationProvider;
    private Context context;
    private boolean captureGranted;
    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay display;
    private File file;
    private MediaRecorderCallback callback;

    public static MediaProjectionHelper getInstance() {
        return INSTANCE;
    }

    public void setNotificationProvider(NotificationProvider provider) {
        notificationProvider = provider;
    }

    /** Asks Android for screen capture; the answer comes to the activity's onActivityResult. */
    public void requestCapture(Activity activity) {
        context = activity.getApplicationContext();
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    /**
     * Takes Android's answer to requestCapture; once granted, the notification shows while
     * capturing. keepProjection is taken and not used by this stand-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, boolean showNotification, boolean keepProjection) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        captureGranted = true;
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        try {
            projection = manager.getMediaProjection(resultCode, data);
        } catch (RuntimeException e) {
            Log.w("MediaProjectionHelper", "no screen capture on this device", e);
        }
        if (showNotification && notificationProvider != null) {
            notificationManager().notify(NOTIFICATION_ID, notificationProvider.getNotification());
        }
    }

    /** Starts recording once capture is granted; the callback gets the file when it stops. */
    public void startMediaRecorder(Chronometer chronometer, boolean recordAudio, MediaRecorderCallback callback) {
        this.callback = callback;
        if (!captureGranted || recorder != null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        file = new File(context.getCacheDir(), "screen_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        try {
            file.createNewFile();
            if (recordAudio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (recordAudio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            if (projection != null) {
                display = projection.createVirtualDisplay("screen", metrics.widthPixels, metrics.heightPixels,
                        metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            }
            recorder.start();
        } catch (Exception e) {
            Log.w("MediaProjectionHelper", "cannot record the screen", e);
        }
    }

    /** Stops recording: the callback gets the file. */
    public void stopMediaRecorder() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.w("MediaProjectionHelper", "recorder did not stop cleanly", e);
        }
        recorder.release();
        recorder = null;
        if (display != null) {
            display.release();
            display = null;
        }
        if (callback != null) {
            callback.onSuccess(file);
        }
    }

    /** Stops recording and capture, and takes the notification away. */
    public void stopCapture(Activity activity) {
        stopMediaRecorder();
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        if (captureGranted) {
            notificationManager().cancel(NOTIFICATION_ID);
        }
        captureGranted = false;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
