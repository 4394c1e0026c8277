/*
 * Holds three public strings, title, img and url, all null until assigned.
 */
package com.elnodor.image.nten.entity;

public class SpModel {
    public String title;
    public String img;
    public String url;

}
