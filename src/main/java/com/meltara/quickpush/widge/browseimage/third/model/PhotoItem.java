package com.meltara.quickpush.widge.browseimage.third.model;

/**
 * One picture in the image browser, by its path or url.
 */
public class PhotoItem {

    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
