// Stand-in for the media picker library com.quexin.pickmedialib (not served): what to pick.
package com.quexin.pickmedialib.model;

import java.io.Serializable;

public class MediaPickerParameter implements Serializable {

    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;

    private int type = IMAGE;
    private int max = 1;
    private int requestCode;

    public MediaPickerParameter pickImage() {
        type = IMAGE;
        return this;
    }

    public MediaPickerParameter pickVideo() {
        type = VIDEO;
        return this;
    }

    public MediaPickerParameter pickAudio() {
        type = AUDIO;
        return this;
    }

    public MediaPickerParameter setMax(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
