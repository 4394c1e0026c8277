/*
 * Builds, once, an alert dialog with a text field prefilled with the given base name. 确定 passes
 * the trimmed text to the listener, and 取消 just closes the dialog. Because the dialog is created
 * in the constructor, show() can be called again on the same instance.
 */
package com.elnodor.image.nten.view;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Edits a file's base name and hands the new one on.
 */
public class RenameDialog {

    public interface OnClickBottomListener {
        void onPositiveClick(String name);
    }

    private final AlertDialog dialog;

    public RenameDialog(Activity activity, String baseName, OnClickBottomListener listener) {
        EditText name = new EditText(activity);
        name.setText(baseName);
        dialog = new AlertDialog.Builder(activity)
                .setTitle("重命名")
                .setView(name)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onPositiveClick(name.getText().toString().trim()))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
