/*
 * A popup that records microphone audio as AAC in an MPEG-4 .m4a file in the app's save folder
 * while it is shown, with an on-screen timer. show() creates the recorder, file name, path and
 * start time that stop() then reads; 停止 stops and releases the recorder, posts a RecordEvent with
 * name, path and formatted duration on the default EventBus, then dismisses.
 */
package com.elnodor.image.nten.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.data.MediaUtils;
import com.elnodor.image.nten.entity.RecordEvent;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * Records audio into the save folder while shown; 停止 ends it and posts a RecordEvent.
 */
public class RecordDialog extends BasePopupView {

    private MediaRecorder recorder;
    private String name;
    private String path;
    private long startedAt;

    public RecordDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        Chronometer timer = new Chronometer(context);
        content.addView(timer);
        Button stop = new Button(context);
        stop.setText("停止");
        stop.setOnClickListener(v -> stop());
        content.addView(stop);
        addView(content);
        timer.start();
    }

    @Override
    public BasePopupView show() {
        name = "rec_" + com.quexin.pickmedialib.MediaUtils.createFileName() + ".m4a";
        path = App.getContext().getSavePath() + "/" + name;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        // prepare() must come after all setters and before start(); either may throw if the
        // microphone or the file is unavailable.
        try {
            recorder.prepare();
            recorder.start();
            // Taken after start() so the reported duration covers only the recording.
            startedAt = SystemClock.elapsedRealtime();
        } catch (IOException | IllegalStateException e) {
            // On failure the recorder is released and the popup is never shown, so the stop button
            // cannot reach a recorder that is null.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "无法录音", Toast.LENGTH_SHORT).show();
            return this;
        }
        return super.show();
    }

    private void stop() {
        recorder.stop();
        recorder.release();
        recorder = null;
        // Uses elapsedRealtime, which wall-clock changes do not affect.
        String duration = MediaUtils.formatDuration(SystemClock.elapsedRealtime() - startedAt);
        EventBus.getDefault().post(new RecordEvent(name, path, duration));
        dismiss();
    }
}
