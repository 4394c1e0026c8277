package com.elnodor.image.nten.activity;

import android.app.Notification;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.Toast;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.App;
import com.elnodor.image.nten.ad.AdActivity;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.notification.NotificationHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.utils.MediaStoreUtils;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import recorder.media.projection.callback.MediaRecorderCallback;
import recorder.media.projection.callback.NotificationProvider;
import recorder.media.projection.helper.MediaProjectionHelper;

import java.io.File;
import java.util.HashMap;

/**
 * Screen recording screen. The record button toggles between starting a capture and stopping it,
 * and the chronometer mirrors the recording.
 */
public final class LupinActivity extends AdActivity {
    private boolean recording;

    private HashMap viewCache;

    /**
     * Static accessors let the anonymous listeners below reach private members.
     */
    public static final void callBeginCapture(LupinActivity lupin) {
        lupin.beginCapture();
    }

    public static final void callStopCapture(LupinActivity lupin) {
        lupin.stopCapture();
    }

    public static final boolean getRecordingState(LupinActivity lupin) {
        return lupin.recording;
    }

    public static final BaseActivity getBaseActivity(LupinActivity lupin) {
        return lupin.mActivity;
    }

    public static final void setRecordingState(LupinActivity lupin, boolean state) {
        lupin.recording = state;
    }

    /**
     * On success the temporary recording is copied to the app save path as vid_<name>.mp4 and
     * registered with the media store so galleries list it. The temporary file is deleted only
     * after the copy.
     */
    private final void startRecording() {
        Log.d("LuPinFragment", "doMediaRecorderStart");

        MediaProjectionHelper.getInstance().startMediaRecorder((Chronometer) findCachedView(com.elnodor.image.nten.R.id.c_time), true,
                new MediaRecorderCallback() {
                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        Log.d("LuPinFragment", "MediaProjectionHelper onSuccess");
                        File absoluteFile = file.getAbsoluteFile();
                        System.out.println(absoluteFile);
                        Log.d("LuPinFragment", "file.absoluteFile " + file.getAbsoluteFile());
                        final App app = App.getContext();
                        final String outputPath = app.getSavePath() + "/vid_" + MediaUtils.createFileName() + ".mp4";
                        FileUtils.copyFile(file.getAbsolutePath(), outputPath);
                        MediaStoreUtils.refreshAlbum(LupinActivity.getBaseActivity(LupinActivity.this), outputPath);
                        LupinActivity.setRecordingState(LupinActivity.this, false);
                        MediaUtils.deleteFile(file.getAbsolutePath());
                        Toast.makeText(LupinActivity.getBaseActivity(LupinActivity.this), "录屏已保存！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private final void beginCapture() {
        // Set before the capture request, so a second button press is treated as stop even before
        // the result arrives.
        this.recording = true;
        MediaProjectionHelper.getInstance().requestCapture(this);
    }

    private final void stopCapture() {
        MediaProjectionHelper.getInstance().stopCapture(this);
    }

    private final void initRecordNotification() {
        MediaProjectionHelper.getInstance().setNotificationProvider(new NotificationProvider() {
            @Override
            public final Notification getNotification() {
                // -1 equals Notification.DEFAULT_ALL (sound, vibration and lights). Ongoing keeps
                // the notification from being swiped away while capture runs.
                final String tickerText = LupinActivity.this.getString(R.string.service_start);
                return NotificationHelper.getInstance().buildSystemNotification().setOngoing(true).
                        setTicker(tickerText).setContentText(tickerText).setDefaults(-1).build();
            }
        });
    }

    private final void bindControls() {
        ((QMUIAlphaImageButton) this.findCachedView(com.elnodor.image.nten.R.id.btn_record)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final BaseActivity mActivity = LupinActivity.getBaseActivity(LupinActivity.this);
                // Audio and storage permission must both be granted before either starting or
                // stopping.
                PermissionHelper.request(mActivity, "录屏时获取音频资源并保存", new PermissionHelper.PermissionListener() {
                    @Override
                    public void onDenied() {
                        PermissionHelper.PermissionListener.DefaultImpls.onDenied(this);
                    }

                    @Override
                    public void onGranted() {
                        // Stopping freezes the timer and resets its base to now, so the next start
                        // shows zero.
                        if (LupinActivity.getRecordingState(LupinActivity.this)) {
                            ((Chronometer) LupinActivity.this.findCachedView(com.elnodor.image.nten.R.id.c_time)).stop();
                            Chronometer c_time = (Chronometer) LupinActivity.this.findCachedView(com.elnodor.image.nten.R.id.c_time);
                            c_time.setBase(SystemClock.elapsedRealtime());
                            LupinActivity.callStopCapture(LupinActivity.this);
                            ((QMUIAlphaImageButton) LupinActivity.this.findCachedView(com.elnodor.image.nten.R.id.btn_record)).setImageResource(R.mipmap.kai);
                        } else {
                            // Recording starts from handleActivityResult once capture is granted.
                            LupinActivity.callBeginCapture(LupinActivity.this);
                        }

                    }
                }, "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        this.initRecordNotification();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luping;
    }

    /**
     * Views are cached by id. A null result is stored but looked up again on the next call,
     * because a cached null counts as a miss.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findCachedView(com.elnodor.image.nten.R.id.topbar)).setTitle("录屏");
        ((QMUITopBarLayout) this.findCachedView(com.elnodor.image.nten.R.id.topbar)).addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        LupinActivity.this.finish();
                    }
                });
        this.bindControls();
    }

    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("LuPinFragment", "luping data" + data);
        // Null data means the capture request was not granted, so the flag is cleared and both
        // capture and recorder are stopped.
        if (data != null) {
            Log.d("LuPinFragment", "luping 开始录屏");
            ((QMUIAlphaImageButton) this.findCachedView(com.elnodor.image.nten.R.id.btn_record)).setImageResource(R.mipmap.stop_lz);
            // Order matters: the helper receives the projection result before recording starts.
            MediaProjectionHelper.getInstance().onActivityResult(requestCode, resultCode, data, true, true);
            this.startRecording();
            Chronometer c_time = (Chronometer) this.findCachedView(com.elnodor.image.nten.R.id.c_time);
            c_time.setBase(SystemClock.elapsedRealtime());
            ((Chronometer) this.findCachedView(com.elnodor.image.nten.R.id.c_time)).start();
        } else {
            Log.d("LuPinFragment", "luping 停止屏幕录制");
            this.recording = false;
            this.stopCapture();
            MediaProjectionHelper.getInstance().stopMediaRecorder();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Capture is stopped on every destroy, even when nothing was recording.
        this.stopCapture();
    }
}
