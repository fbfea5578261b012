/*
 * Plain bean; imgId stays 0 (no resource) until set, and select starts false, with nothing here
 * keeping a single row chosen.
 */
package com.rallarex.doublecircleclock.model;

/**
 * One identity row of the first guide step: its name, icon and whether it is chosen.
 */
public class SelectIdModel {
    private String name;
    private int imgId;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
