/*
 * Lets the user create a note or edit an existing one. Each note is a text plus one picked image,
 * stored through LitePal as a BjModel row. init reads an optional serialized BjModel from the
 * "item" extra. When one is present, the form is pre-filled, and a later save updates that row
 * instead of inserting a new one. The image picker is registered in init and launched from the add
 * button once storage permission is granted, and its result sets imagePath. save needs both
 * non-empty text and a non-null imagePath before it writes anything.
 */
package com.elnodor.image.nten.activity;

import android.Manifest;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.ad.AdActivity;
import com.elnodor.image.nten.entity.BjModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaPickerResult;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import org.litepal.LitePal;

public class AddBjActvity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.img)
    QMUIRadiusImageView img;
    /**
     * Null when adding. When editing it holds the model from the "item" extra, and its id selects
     * the row that save updates.
     */
    private BjModel currentModel;
    /**
     * Path of the picked image, or of the stored image while editing. save will not write while
     * this is null.
     */
    private String imagePath;
    private ActivityResultLauncher<MediaPickerParameter> photoLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addbj;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        save();
    }

    @Override
    protected void init() {
        topbar.setTitle("添加笔记");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        topbar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(view -> onSaveClick(view));

        currentModel = (BjModel) getIntent().getSerializableExtra("item");
        if (currentModel != null) {
            topbar.setTitle("修改笔记");
            content.setText(currentModel.leirong);
            // keep the existing photo so the note can be saved without picking a new one
            imagePath = currentModel.img;
            Glide.with(mContext).load(currentModel.img).into(img);
        }

        // Each successful pick replaces imagePath. The preview is redrawn only when the result
        // type is 1, so other types change the saved path but leave the old preview showing.
        photoLauncher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public void onActivityResult(MediaPickerResult result) {
                if (result.isSuccess()) {
                    imagePath = result.getPath();
                    if (result.getType() == 1) {
                        Glide.with(mContext).load(imagePath).into(img);
                    }
                }
            }
        });
    }

    @OnClick(R.id.add)
    public void onClick(View view) {
        if (view.getId() == R.id.add) {
            PermissionHelper.request(mActivity, "添加照片", new PermissionHelper.PermissionListener() {
                @Override
                public void onDenied() {

                }

                @Override
                public void onGranted() {
                    // Asks for images only, with at most one selection, so the result carries a
                    // single path.
                    MediaPickerParameter mediaPickerSetting = new MediaPickerParameter();
                    mediaPickerSetting.pickImage();
                    mediaPickerSetting.setMax(1);
                    photoLauncher.launch(mediaPickerSetting);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void save() {
        String s = content.getText().toString();
        // Empty text is checked first, so when both text and image are missing only the text
        // message appears.
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(mActivity, "内容不能为空！", Toast.LENGTH_SHORT).show();
        } else if (imagePath != null) {
            // Editing writes both columns onto the existing row by its id. Unlike the insert
            // branch, this branch shows no toast.
            if (currentModel != null) {
                ContentValues values = new ContentValues();
                values.put("leirong", s);
                values.put("img", imagePath);
                LitePal.update(BjModel.class, values, currentModel.id);
            } else {
                BjModel userInput = new BjModel();
                userInput.img = imagePath;
                userInput.leirong = s;
                userInput.save();
                Toast.makeText(mActivity, "添加成功", Toast.LENGTH_SHORT).show();
            }
            // Both write branches close the screen. The two failure branches keep it open so the
            // input can be corrected.
            finish();
        } else {
            Toast.makeText(mActivity, "请添加照片", Toast.LENGTH_SHORT).show();
        }
    }
}
