/*
 * Opens with a file path in the "path" extra, shows the file's name as the title and loads the
 * path into the image view with Glide.
 */
package com.elnodor.image.nten.activity.function;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;

/**
 * Shows the file it is given.
 */
public class CcActivity extends BaseActivity {

    /**
     * Callers pass the path here so it lands in the "path" extra that init reads.
     */
    public static void start(Activity activity, String path) {
        activity.startActivity(new Intent(activity, CcActivity.class).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cc;
    }

    @Override
    protected void init() {
        String path = getIntent().getStringExtra("path");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(new File(path).getName());
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Glide.with(this).load(path).into((ImageView) findViewById(R.id.img));
    }
}
