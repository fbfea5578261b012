/*
 * Holds display text for one row (title, desc, freeDesc, vipDesc) plus an icon resource int, all
 * with plain getters and setters that do no checks. Each String reads null until its setter runs.
 */
package com.rallarex.doublecircleclock.model;

public class BuyVipDescModel {
    /**
     * An int, so it reads 0 until setIconId runs, and callers cannot tell an unset icon from one
     * whose value really is 0.
     */
    private int iconId;
    private String desc;
    private String freeDesc;
    private String vipDesc;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getFreeDesc() {
        return freeDesc;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public String getVipDesc() {
        return vipDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFreeDesc(String freeDesc) {
        this.freeDesc = freeDesc;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipDesc(String vipDesc) {
        this.vipDesc = vipDesc;
    }
}
