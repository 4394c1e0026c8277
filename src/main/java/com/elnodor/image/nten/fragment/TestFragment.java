package com.elnodor.image.nten.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaPickerResult;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import java.util.HashMap;

/**
 * Picker demo. Each button launches the same contract with its own request code, and the callback
 * switches on that code to build the message.
 */
public final class TestFragment extends BaseFragment {
    /**
     * Stays null until onAttach registers it. The click handlers check for null and then do
     * nothing.
     */
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;
    private HashMap _$_findViewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) this._$_findCachedViewById(com.elnodor.image.nten.R.id.topbar)).setTitle(R.string.app_name);
        ((Button) this._$_findCachedViewById(com.elnodor.image.nten.R.id.pick_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // If the launcher is null, the click is dropped without feedback.
                ActivityResultLauncher launcher = TestFragment.getPickerLauncher(TestFragment.this);
                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.pickImage();
                    // Code 1 is the single-image pick. The callback shows the path of the first
                    // result.
                    parameter.setRequestCode(1);
                    launcher.launch(parameter);
                }

            }
        });
        ((Button) this._$_findCachedViewById(com.elnodor.image.nten.R.id.pick_images)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickerLauncher(TestFragment.this);
                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.pickImage();
                    // Codes 2 to 4 allow up to 9 items. The callback reports only how many were
                    // picked.
                    parameter.setMax(9);
                    parameter.setRequestCode(2);
                    launcher.launch(parameter);
                }

            }
        });
        ((Button) this._$_findCachedViewById(com.elnodor.image.nten.R.id.pick_video)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickerLauncher(TestFragment.this);
                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.pickVideo();
                    parameter.setMax(9);
                    parameter.setRequestCode(3);
                    launcher.launch(parameter);
                }

            }
        });
        ((Button) this._$_findCachedViewById(com.elnodor.image.nten.R.id.pick_audio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickerLauncher(TestFragment.this);
                if (launcher != null) {
                    MediaPickerParameter parameter = new MediaPickerParameter();
                    parameter.pickAudio();
                    parameter.setMax(9);
                    parameter.setRequestCode(4);
                    launcher.launch(parameter);
                }

            }
        });
    }

    public static final ActivityResultLauncher getPickerLauncher(TestFragment fragment) {
        return fragment.pickerLauncher;
    }

    public static final void showPickResult(TestFragment fragment, View view, String text) {
        fragment.showMessage(view, text);
    }

    /**
     * Lookups are cached per id. The method returns null while the fragment has no view. A miss
     * stores null, and the next call looks it up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Must run when the view is destroyed. Otherwise views from the old hierarchy would be
     * returned after the view is recreated.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens in onAttach because AndroidX requires result callers to be
        // registered before the fragment is created. Registering on a click would throw.
        ActivityResultLauncher<MediaPickerParameter> launcher = this.registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public final void onActivityResult(MediaPickerResult result) {
                // A cancelled or empty pick is ignored, and no message is shown.
                if (result.isSuccess()) {
                    TestFragment fragment;
                    QMUITopBarLayout topBar;
                    StringBuilder builder;
                    String text;
                    // The request code tells which button started the pick
                    switch (result.getRequestCode()) {
                        case 1:
                            fragment = TestFragment.this;
                            topBar = (QMUITopBarLayout) TestFragment.this._$_findCachedViewById(com.elnodor.image.nten.R.id.topbar);
                            // A picked result for code 1 is read at index 0, so it must contain at
                            // least one item.
                            text = ((MediaModel) result.getList().get(0)).getPath();
                            break;
                        case 2:
                            fragment = TestFragment.this;
                            topBar = (QMUITopBarLayout) TestFragment.this._$_findCachedViewById(com.elnodor.image.nten.R.id.topbar);
                            builder = new StringBuilder();
                            builder.append("选择了");
                            builder.append(result.getList().size());
                            builder.append("张图片");
                            text = builder.toString();
                            break;
                        case 3:
                            fragment = TestFragment.this;
                            topBar = (QMUITopBarLayout) TestFragment.this._$_findCachedViewById(com.elnodor.image.nten.R.id.topbar);
                            builder = new StringBuilder();
                            builder.append("选择了");
                            builder.append(result.getList().size());
                            builder.append("个视频");
                            text = builder.toString();
                            break;
                        case 4:
                            fragment = TestFragment.this;
                            topBar = (QMUITopBarLayout) TestFragment.this._$_findCachedViewById(com.elnodor.image.nten.R.id.topbar);
                            builder = new StringBuilder();
                            builder.append("选择了");
                            builder.append(result.getList().size());
                            builder.append("个音频");
                            text = builder.toString();
                            break;
                        // Unrecognised request codes return without showing anything.
                        default:
                            return;
                    }

                    // The message is anchored on the top bar view.
                    TestFragment.showPickResult(fragment, topBar, text);
                }

            }
        });
        this.pickerLauncher = launcher;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
