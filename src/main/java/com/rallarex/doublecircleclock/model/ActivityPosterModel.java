/*
 * Pairs one Android Bitmap with a choice flag. The bitmap starts as null and the flag as false,
 * and the setters store the given reference as is.
 */
package com.rallarex.doublecircleclock.model;

import android.graphics.Bitmap;

public class ActivityPosterModel {
    private Bitmap bitmap;
    private boolean isChoose;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
