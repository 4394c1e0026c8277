/*
 * Runs the app from its launch intent through its chain of screens, outside the test suite. main
 * runs the nested Run class with JUnitCore, prints each failure's trace and exits with 0 on
 * success or 1 otherwise. Run's loop builds each started activity from its intent and prints its
 * texts and any showing dialog. It presses an AlertDialog's positive button, then waits for the
 * next start.
 */
package com.elnodor.image.nten;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import configserver.ConfigServer;

/**
 * The README's start command (not part of the test run): with the config server stand-in
 * running, starts the launcher activity as Android would, agrees to the consent dialog, and
 * follows the app from screen to screen, printing each one.
 */
public class StartProgram {

    public static void main(String[] args) {
        // Run uses the Robolectric runner, so the app runs in the emulated Android environment
        // even when started from main.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves threads behind: end the run here
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        @SuppressWarnings("unchecked")
        public void start() throws Exception {
            ConfigServer server = Screens.configServer(Screens.shippedData());
            try {
                Context context = RuntimeEnvironment.getApplication();
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                while (intent != null) {
                    // The class is loaded by name from the intent's component, which is why the
                    // unchecked cast is suppressed.
                    Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
                    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                    // Read before the check and cleared by ShadowDialog.reset afterwards, so the
                    // next screen never sees this screen's dialog as its latest.
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    System.out.println("screen " + Screens.screen(activity, dialog));
                    if (dialog instanceof AlertDialog && dialog.isShowing()) {
                        System.out.println("  agree");
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    ShadowDialog.reset();
                    // The loop ends when awaitStarted returns null, that is, when a screen starts
                    // nothing else within its wait.
                    intent = Screens.awaitStarted(activity);
                }
            } finally {
                // Stopped in finally, so a failing screen still frees the server's address.
                server.stop();
            }
        }
    }
}
