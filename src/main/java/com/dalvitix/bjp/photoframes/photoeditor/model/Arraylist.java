/*
 * Holds one image resource id, read by both adapters.
 */
package com.dalvitix.bjp.photoframes.photoeditor.model;

public class Arraylist {
     int image;

    public Arraylist(int image) {
        this.image = image;

    }

    public int getImage() {
        return image;
    }
}
