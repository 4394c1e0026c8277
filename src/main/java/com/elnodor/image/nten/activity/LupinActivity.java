/*
 * Screen recording screen. The record button asks for audio and storage permission, then either
 * stops a running capture or requests screen capture. The capture result comes back through
 * onActivityResult, which starts the media recorder and the chronometer, or stops everything when
 * no data returns. When the recorder reports a finished file, it is copied into the app's save
 * folder under a new name, added to the album, and the source file deleted. The recording flag,
 * shared by these callbacks, decides what the button does.
 */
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

public final class LupinActivity extends AdActivity {
    /**
     * Set true as soon as capture is requested, before the user answers the prompt; cleared when a
     * file is saved or the capture result has no data.
     */
    private boolean recording;

    private final void startRecording() {
        Log.d("LuPinFragment", "doMediaRecorderStart");

        MediaProjectionHelper.getInstance().startMediaRecorder(findViewById(R.id.c_time), true,
                new MediaRecorderCallback() {
                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        Log.d("LuPinFragment", "MediaProjectionHelper onSuccess");
                        File absoluteFile = file.getAbsoluteFile();
                        System.out.println(absoluteFile);
                        Log.d("LuPinFragment", "file.absoluteFile " + file.getAbsoluteFile());
                        final App app = App.getContext();
                        // If the save path is /s and createFileName returns 123, the copy goes to
                        // /s/vid_123.mp4.
                        final String outputPath = app.getSavePath() + "/vid_" + MediaUtils.createFileName() + ".mp4";
                        FileUtils.copyFile(file.getAbsolutePath(), outputPath);
                        MediaStoreUtils.refreshAlbum(mActivity, outputPath);
                        // Clearing the flag here lets the next button press start a new capture.
                        recording = false;
                        // The source is deleted only after the copy and album refresh have read
                        // the new path.
                        MediaUtils.deleteFile(file.getAbsolutePath());
                        Toast.makeText(mActivity, "录屏已保存！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private final void beginCapture() {
        // Setting the flag before the prompt sends a second press, made while waiting, to the stop
        // branch.
        this.recording = true;
        MediaProjectionHelper.getInstance().requestCapture(this);
    }

    private final void stopCapture() {
        // Also called from onDestroy, so leaving the screen ends any capture in progress.
        MediaProjectionHelper.getInstance().stopCapture(this);
    }

    private final void initRecordNotification() {
        // Registered while binding controls, so the provider is in place before the first capture
        // request.
        MediaProjectionHelper.getInstance().setNotificationProvider(new NotificationProvider() {
            @Override
            public final Notification getNotification() {
                // DEFAULT_ALL gives sound, vibration and lights. Ongoing keeps the notification
                // from being swiped away while capture runs.
                final String tickerText = LupinActivity.this.getString(R.string.service_start);
                return NotificationHelper.getInstance().buildSystemNotification().setOngoing(true).
                        setTicker(tickerText).setContentText(tickerText).setDefaults(Notification.DEFAULT_ALL).build();
            }
        });
    }

    private final void bindControls() {
        findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PermissionHelper.request(mActivity, "录屏时获取音频资源并保存", new PermissionHelper.PermissionListener() {
                    @Override
                    public void onDenied() {
                        // Denial is left to the listener interface's default handling.
                        PermissionHelper.PermissionListener.DefaultImpls.onDenied(this);
                    }

                    @Override
                    public void onGranted() {
                        // The flag is not cleared in this branch; the recorder's onSuccess clears
                        // it once the file is saved.
                        if (recording) {
                            Chronometer c_time = findViewById(R.id.c_time);
                            c_time.stop();
                            // Resetting the base to now makes the chronometer read zero for the
                            // next recording.
                            c_time.setBase(SystemClock.elapsedRealtime());
                            stopCapture();
                            ((QMUIAlphaImageButton) findViewById(R.id.btn_record)).setImageResource(R.mipmap.kai);
                        } else {
                            // Recording starts from handleActivityResult once capture is granted.
                            beginCapture();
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

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("录屏");
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).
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
        // No data comes back when capture is not granted, for example when the prompt is
        // dismissed; the flag is then cleared and both capture and recorder stopped.
        if (data != null) {
            Log.d("LuPinFragment", "luping 开始录屏");
            ((QMUIAlphaImageButton) findViewById(R.id.btn_record)).setImageResource(R.mipmap.stop_lz);
            // The result goes to the helper before startRecording, so the recorder starts after
            // the helper has the capture grant.
            MediaProjectionHelper.getInstance().onActivityResult(requestCode, resultCode, data, true, true);
            this.startRecording();
            Chronometer c_time = findViewById(R.id.c_time);
            // Setting the base to now starts the display at 00:00.
            c_time.setBase(SystemClock.elapsedRealtime());
            c_time.start();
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
        // requestCode is not checked here; it is passed on to the helper with the rest of the
        // result.
        this.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.stopCapture();
    }
}
