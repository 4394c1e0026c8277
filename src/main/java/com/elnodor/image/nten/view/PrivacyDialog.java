/*
 * Shows a consent dialog that cannot be dismissed by tapping outside it, until the user agrees
 * once; agreement is stored in private shared preferences and later calls skip the dialog.
 */
package com.elnodor.image.nten.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.dudygn.udsioh.iouo.R;

/**
 * The consent dialog of the first run.
 */
public class PrivacyDialog {

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * Shows the dialog and returns true until the user has agreed; after that shows nothing and
     * returns false.
     */
    public static boolean showPrivacy(final Activity activity, final OnClickBottomListener listener) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The stored flag is the only state, so a user who disagreed sees the dialog again on the
        // next call.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // The flag is saved before the listener runs; apply() writes it in the
                    // background, and the in-memory value is already true for later reads.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onPositiveClick();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> listener.onNegativeClick())
                .show();
        // True only means the dialog is up; the outcome arrives later through the listener.
        return true;
    }
}
