/*
 * Feedback screen. init titles the top bar, wires its back button, and has the AdActivity base
 * show a banner across two containers. The submit handler checks the trimmed text and either warns
 * with a toast or confirms and closes the screen.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {


    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        // The left button goes through onBackClick, which only finishes this activity.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));
        // bannerView2 is not a bound field, so it is looked up here; findViewById gives null when
        // the layout has no such id.
        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * The generated binding attaches this handler to btnSubmit alone.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Trimming makes input of only spaces or newlines count as empty: "  \n" becomes
                // "" and takes the warning branch, and the screen stays open.
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    Toast.makeText(mActivity, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

}
