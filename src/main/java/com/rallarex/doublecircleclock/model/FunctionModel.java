/*
 * Plain bean; id stays 0 until set, and 0 is never a valid Android resource id.
 */
package com.rallarex.doublecircleclock.model;

/**
 * One VIP feature tile: its name and the drawable id of its icon.
 */
public class FunctionModel {
    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
