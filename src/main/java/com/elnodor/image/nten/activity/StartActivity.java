/*
 * Welcome screen that routes entry through the privacy dialog and then hands off to
 * LauncherActivity.
 */
package com.elnodor.image.nten.activity;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.view.PrivacyDialog;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * 欢迎界面
 */
public final class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        // When showPrivacy returns false the launcher opens at once; otherwise the dialog's
        // buttons decide, with accept opening LauncherActivity and decline just closing this
        // screen.
        boolean showPrivacy = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The empty Pair array adds no extras, and finish keeps this screen out of the
                // back stack.
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                finish();
            }

            @Override
            public void onNegativeClick() {
                finish();
            }
        });
        if (!showPrivacy) {
            AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }

}
