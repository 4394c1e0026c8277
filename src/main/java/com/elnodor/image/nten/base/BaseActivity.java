/*
 * Gives each screen one start-up order. onCreate sets the context fields, inflates getLayoutId,
 * binds annotated views with ButterKnife and then calls init, so a subclass's init can use its
 * bound views. The class also keeps at most one loading dialog and routes back presses through an
 * overridable hook.
 */
package com.elnodor.image.nten.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected BaseActivity mActivity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views exist only once the layout is set.
        ButterKnife.bind(this);
        init();
    }

    public void showLoading(String message) {
        // Dismissing first keeps a single dialog on screen when showLoading is called twice in a
        // row.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Subclasses override doOnBackPressed to change back handling; the default keeps the
        // platform behaviour.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
