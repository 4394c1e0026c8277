package com.elnodor.image.nten;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(R.string.app_name);
    }
}
