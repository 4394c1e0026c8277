// Stand-in for XPopup (not served): shows a popup view in a dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/** A popup: subclasses add their content to this view. */
public class BasePopupView extends FrameLayout {

    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    public BasePopupView show() {
        dialog = new Dialog(getContext());
        dialog.setContentView(this);
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
