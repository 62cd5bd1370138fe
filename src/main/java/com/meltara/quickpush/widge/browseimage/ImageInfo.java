/*
 * Serializable record of a thumbnail's on-screen height, width, left and top, so a list of them
 * can travel in an Intent extra. fromRect copies a Rect's values and returns the same object for
 * chaining; a null Rect leaves the fields unchanged, which is zero for a new instance.
 */
package com.meltara.quickpush.widge.browseimage;

import android.graphics.Rect;

import java.io.Serializable;

public class ImageInfo implements Serializable{
    private int height;

    private int width;

    private int left;

    private int top;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public ImageInfo fromRect(Rect rect){
        if(rect != null){
            setHeight(rect.height());
            setWidth(rect.width());
            setLeft(rect.left);
            setTop(rect.top);
        }

        return this;
    }
}
