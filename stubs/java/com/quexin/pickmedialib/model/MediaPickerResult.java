// Stand-in for the media picker library com.quexin.pickmedialib (not served): the outcome of a pick.
package com.quexin.pickmedialib.model;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerResult {

    private final int requestCode;
    private final int type;
    private final List<MediaModel> list;

    public MediaPickerResult(int requestCode, int type, List<MediaModel> list) {
        this.requestCode = requestCode;
        this.type = type;
        this.list = list == null ? new ArrayList<>() : list;
    }

    /** Whether anything was picked. */
    public boolean isSuccess() {
        return !list.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getList() {
        return list;
    }

    /** The first item's path. */
    public String getPath() {
        return list.get(0).getPath();
    }

    /** The kind picked: MediaPickerParameter.IMAGE, VIDEO or AUDIO. */
    public int getType() {
        return type;
    }
}
