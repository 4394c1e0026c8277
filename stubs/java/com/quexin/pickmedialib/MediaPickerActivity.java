// Stand-in for the media picker library com.quexin.pickmedialib (not served): the picker screen: lists the device's media of the asked kind
// (MediaStore) and returns the ones ticked, up to the maximum.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerActivity extends Activity {

    public static final String PARAMETER = "parameter";
    public static final String PICKED = "picked";

    private final List<MediaModel> media = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaPickerParameter parameter = (MediaPickerParameter) getIntent().getSerializableExtra(PARAMETER);
        load(parameter.getType());
        List<String> names = new ArrayList<>();
        for (MediaModel model : media) {
            names.add(model.getName());
        }
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > parameter.getMax()) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + parameter.getMax() + "个", Toast.LENGTH_SHORT).show();
            }
        });
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> finishWithPicked());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void load(int type) {
        Uri uri = type == MediaPickerParameter.VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : type == MediaPickerParameter.AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                media.add(new MediaModel(cursor.getString(0), cursor.getString(1)));
            }
        }
    }

    private void finishWithPicked() {
        ArrayList<MediaModel> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < media.size(); i++) {
            if (checked.get(i)) {
                picked.add(media.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(PICKED, picked));
        finish();
    }
}
