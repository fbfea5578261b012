/*
 * Plain bean whose select flag starts false. Nothing here keeps only one colour selected in a
 * list, and name is not checked against the colour format.
 */
package com.rallarex.doublecircleclock.model;

/**
 * One event colour of the time dialog: its "#RRGGBB" name and whether it is the chosen one.
 */
public class ColorModel {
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
