// Stand-in for the media picker library com.quexin.pickmedialib (not served): Android's runtime permissions.
package com.quexin.pickmedialib.util.permission;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionHelper {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public interface PermissionListener {
        void onGranted();

        void onDenied();

        /** What onDenied does by default: nothing. */
        final class DefaultImpls {
            public static void onDenied(PermissionListener listener) {
            }
        }
    }

    /**
     * Calls onGranted at once when every permission is held; otherwise shows the reason, asks
     * Android, and calls onGranted or onDenied with the answer.
     */
    public static void request(ComponentActivity activity, String reason, PermissionListener listener, String... permissions) {
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            listener.onGranted();
            return;
        }
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> ask = activity.getActivityResultRegistry().register(
                "permission#" + NEXT_KEY.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> answers) -> {
                    launcher[0].unregister();
                    if (!answers.isEmpty() && !answers.containsValue(false)) {
                        listener.onGranted();
                    } else {
                        listener.onDenied();
                    }
                });
        launcher[0] = ask;
        ask.launch(permissions);
    }
}
