/*
 * Plain bean whose select flag starts false; nothing links the toggles, so several days can be
 * checked at once.
 */
package com.rallarex.doublecircleclock.model;

/**
 * One weekday toggle: its short name and whether it is checked.
 */
public class SelectWeekIndexModel {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
