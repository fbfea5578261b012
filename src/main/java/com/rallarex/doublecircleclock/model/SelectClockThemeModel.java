/*
 * Describes one selectable theme by a type code, a drawable int and a selection flag, each with a
 * plain getter and setter.
 */
package com.rallarex.doublecircleclock.model;

public class SelectClockThemeModel {
    public static final int DEFAULT_THEME = 0;  //正常的双环主题
    public static final int WOOD_THEME = 1;  //木质的主题
    public static final int STONE_THEME = 2; //石头的主题

    /**
     * The constants above give its known values, but setThemeType accepts any int. A fresh
     * instance reads 0, the same as DEFAULT_THEME.
     */
    private int themeType;  //主题的类型
    private int themeDrawable;  //主题的背景

    /**
     * Setting it on one instance does not clear it on others, so a single selection must be kept
     * by the caller.
     */
    private boolean isSelected; //该主题是否选中

    public int getThemeDrawable() {
        return themeDrawable;
    }

    public int getThemeType() {
        return themeType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThemeDrawable(int themeDrawable) {
        this.themeDrawable = themeDrawable;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }
}
