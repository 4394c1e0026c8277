package com.elnodor.image.nten.entity;

import java.util.Objects;

/**
 * A media file of the device: the picker's item with its duration and size as text, and a flag
 * (1 for audio). Two are equal when their paths are.
 */
public class MediaModel extends com.quexin.pickmedialib.model.MediaModel {

    private String duration = "";
    private String size = "";
    private int flag;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaModel && Objects.equals(getPath(), ((MediaModel) o).getPath());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getPath());
    }
}
