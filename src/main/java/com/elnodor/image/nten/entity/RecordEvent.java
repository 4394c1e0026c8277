package com.elnodor.image.nten.entity;

/**
 * A recording just made: its file name, path and duration as text.
 */
public class RecordEvent {
    public final String name;
    public final String path;
    public final String duration;

    public RecordEvent(String name, String path, String duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }
}
