/*
 * Persistable record with public id, img, title and leirong fields, saved through LitePalSupport.
 */
package com.elnodor.image.nten.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BjModel extends LitePalSupport implements Serializable {
    public long id;
    public String img;
    public String title;
    public String leirong;
}
