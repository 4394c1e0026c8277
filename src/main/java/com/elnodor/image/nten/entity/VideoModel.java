/*
 * Holds a video card's image, title and time as public strings.
 */
package com.elnodor.image.nten.entity;

public class VideoModel {
    public String img;
    public String title;
    public String time;
}
