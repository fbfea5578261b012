/*
 * Float-only bean with a getter and a setter per value, all six starting at 0. The values are
 * stored as given, with no scaling, so a centre of 310, 310 is the middle of the 620-unit square
 * whatever the view size.
 */
package com.rallarex.doublecircleclock.model;

/**
 * Saved place of an event's title or icon sticker, stored as JSON in titlePosition/imagePosition:
 * the centre in a 620-unit square and the matrix values a, b, c, d.
 */
public class ImgTextPoint {
    private float center_x;
    private float center_y;
    /**
     * The four matrix values a, b, c, d are kept as separate floats with no translation terms; the
     * centre supplies the position.
     */
    private float a;
    private float b;
    private float c;
    private float d;

    public float getCenter_x() {
        return center_x;
    }

    public void setCenter_x(float center_x) {
        this.center_x = center_x;
    }

    public float getCenter_y() {
        return center_y;
    }

    public void setCenter_y(float center_y) {
        this.center_y = center_y;
    }

    public float getA() {
        return a;
    }

    public void setA(float a) {
        this.a = a;
    }

    public float getB() {
        return b;
    }

    public void setB(float b) {
        this.b = b;
    }

    public float getC() {
        return c;
    }

    public void setC(float c) {
        this.c = c;
    }

    public float getD() {
        return d;
    }

    public void setD(float d) {
        this.d = d;
    }
}
