/*
 * Receives a list of videos as a serializable extra and lists them with CompressVidAdapter. It
 * compresses them one after another: each compress call starts the editor on one item, and that
 * item's success or failure callback starts the next. Progress, success and failure all reach the
 * adapter through updateProgress on the main thread.
 */
package com.elnodor.image.nten.activity.function;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.App;
import com.elnodor.image.nten.adapter.CompressVidAdapter;
import com.elnodor.image.nten.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import Jni.VideoUitls;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

/**
 * Compresses the videos it is given one by one, each row showing its progress.
 */
public class CompressVidActivity extends BaseActivity {

    private List<MediaModel> items;
    private CompressVidAdapter adapter;

    public static void start(Context context, List<MediaModel> items) {
        // The list is copied into an ArrayList because the extra must be Serializable; init casts
        // it back to a List.
        context.startActivity(new Intent(context, CompressVidActivity.class).putExtra("items", new ArrayList<>(items)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("视频压缩");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        items = (List<MediaModel>) getIntent().getSerializableExtra("items");
        adapter = new CompressVidAdapter(items);
        RecyclerView list = findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        compress(0);
    }

    /**
     * Ends the chain once position passes the last item; an empty list starts nothing.
     */
    private void compress(int position) {
        if (position >= items.size()) {
            return;
        }
        String input = items.get(position).getPath();
        // Each output gets a fresh name from createFileName inside App's save folder.
        String output = App.getContext().getSavePath() + "/compress_" + MediaUtils.createFileName() + ".mp4";
        EpEditor.execCmd("-i " + input + " -vcodec libx264 -crf 28 -preset superfast " + output, VideoUitls.getDuration(input), new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    adapter.updateProgress(position, 100);
                    compress(position + 1);
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    // -100 marks a failed row, and the chain still moves on, so one bad file does
                    // not stop the rest.
                    adapter.updateProgress(position, -100);
                    compress(position + 1);
                });
            }

            @Override
            public void onProgress(float progress) {
                // Capped at 99 so that only onSuccess shows 100. For example, 0.999 becomes 99,
                // and 1.0 also stays 99 until success arrives.
                runOnUiThread(() -> adapter.updateProgress(position, Math.min(99, (int) (progress * 100))));
            }
        });
    }
}
