/*
 * Mutable pair of strings. There is no serialVersionUID, so Java computes one from the class
 * shape, and adding or renaming a field makes instances serialised earlier unreadable.
 */
package com.rallarex.doublecircleclock.model;

import java.io.Serializable;

/**
 * A queued image upload: the image's name and its local path. Serializable, because the job that holds
 * it is persisted.
 */
public class JobImageModel implements Serializable {
    private String imgName;
    private String imgPath;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
