/*
 * Mutable float pair, 0,0 until set; units and origin are left to the drawing code that uses it.
 */
package com.rallarex.doublecircleclock.model;

/**
 * A drawing point on the dial.
 */
public class Point {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
