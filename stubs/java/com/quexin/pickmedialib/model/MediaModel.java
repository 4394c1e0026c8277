// Stand-in for the media picker library com.quexin.pickmedialib (not served): a picked media item.
package com.quexin.pickmedialib.model;

import java.io.Serializable;

public class MediaModel implements Serializable {

    private String path;
    private String name;

    public MediaModel() {
    }

    public MediaModel(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
