/*
 * Shows a media picker in use. Four buttons each launch the same ActivityResultLauncher with their
 * own parameters: one image, up to nine images, up to nine videos, or up to nine audio files,
 * tagged with request codes 1 to 4. The launcher is registered in onAttach, and init later wires
 * the buttons to it. The result callback switches on the returned request code to build a message
 * for the top bar. Results that are not successful produce no message.
 */
package com.elnodor.image.nten.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaPickerResult;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

public final class TestFragment extends BaseFragment {
    /**
     * Set once in onAttach. The click handlers skip launching while it is still null.
     */
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) requireView().findViewById(R.id.topbar)).setTitle(R.string.app_name);
        requireView().findViewById(R.id.pick_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickerLauncher != null) {
                    // Each tap builds a fresh parameter. Request code 1 is the case the callback
                    // treats as a single image, reading only the first result.
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.pickImage();
                    parameter.setRequestCode(1);
                    pickerLauncher.launch(parameter);
                }

            }
        });
        requireView().findViewById(R.id.pick_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickerLauncher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.pickImage();
                    // setMax(9) caps the selection. Code 2 makes the callback report a count of
                    // images.
                    parameter.setMax(9);
                    parameter.setRequestCode(2);
                    pickerLauncher.launch(parameter);
                }

            }
        });
        requireView().findViewById(R.id.pick_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickerLauncher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.pickVideo();
                    parameter.setMax(9);
                    // Code 3 is reported back as a count of videos.
                    parameter.setRequestCode(3);
                    pickerLauncher.launch(parameter);
                }

            }
        });
        requireView().findViewById(R.id.pick_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickerLauncher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.pickAudio();
                    parameter.setMax(9);
                    // Code 4 is reported back as a count of audio files.
                    parameter.setRequestCode(4);
                    pickerLauncher.launch(parameter);
                }

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AndroidX requires registration before the fragment reaches STARTED, which is why this
        // happens in onAttach and not inside a click handler.
        ActivityResultLauncher<MediaPickerParameter> launcher = this.registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public final void onActivityResult(MediaPickerResult result) {
                // Cancelled or failed picks stop here without any message.
                if (result.isSuccess()) {
                    TestFragment fragment;
                    QMUITopBarLayout topBar;
                    StringBuilder builder;
                    String text;
                    // The request code tells which button started the pick
                    switch (result.getRequestCode()) {
                        case 1:
                            fragment = TestFragment.this;
                            topBar = requireView().findViewById(R.id.topbar);
                            // get(0) needs a non-empty list whenever a single-image pick succeeds.
                            text = ((MediaModel) result.getList().get(0)).getPath();
                            break;
                        case 2:
                            fragment = TestFragment.this;
                            topBar = requireView().findViewById(R.id.topbar);
                            builder = new StringBuilder();
                            builder.append("选择了");
                            // The text is the literal prefix, the list size and a unit word, so
                            // three images give "选择了3张图片".
                            builder.append(result.getList().size());
                            builder.append("张图片");
                            text = builder.toString();
                            break;
                        case 3:
                            fragment = TestFragment.this;
                            topBar = requireView().findViewById(R.id.topbar);
                            builder = new StringBuilder();
                            builder.append("选择了");
                            builder.append(result.getList().size());
                            builder.append("个视频");
                            text = builder.toString();
                            break;
                        case 4:
                            fragment = TestFragment.this;
                            topBar = requireView().findViewById(R.id.topbar);
                            builder = new StringBuilder();
                            builder.append("选择了");
                            builder.append(result.getList().size());
                            builder.append("个音频");
                            text = builder.toString();
                            break;
                        // Unknown codes return early, so fragment, topBar and text are always
                        // assigned before showMessage is reached.
                        default:
                            return;
                    }

                    // Hands the top bar and the built text to BaseFragment's showMessage.
                    fragment.showMessage(topBar, text);
                }

            }
        });
        this.pickerLauncher = launcher;
    }
}
