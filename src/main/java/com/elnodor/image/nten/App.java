package com.elnodor.image.nten;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {

    private static App context;

    /**
     * Whether a TV is connected for casting; set by the connect page.
     */
    public boolean isConnected;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        Utils.init(this);
    }

    /**
     * The folder where the app saves its output, created when missing.
     */
    public String getSavePath() {
        File dir = new File(getExternalFilesDir(null), "save");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
