/*
 * Read-only bean with getters and no setters or constructor, so its fields can only be set by
 * reflection, as a JSON parser does. Any key missing from the extra leaves its getter returning
 * null.
 */
package com.rallarex.doublecircleclock.model;

/**
 * The JSON extra of a push message: action "dbclock" (data changed) or "notice" (notification tap), with
 * the type, the clock uuid and the remark (a page URL for notices).
 */
public class JPushModel {
    private String action;
    private String type;
    private String uuid;
    private String remark;

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRemark() {
        return remark;
    }
}
