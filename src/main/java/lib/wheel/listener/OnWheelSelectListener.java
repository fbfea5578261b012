/*
 * Single-method listener, usable as a lambda, that receives a wheel's selected index.
 */
package lib.wheel.listener;

/**
 * Told the index of the item a WheelView settles on after the user scrolls it.
 */
public interface OnWheelSelectListener {
    void onItemSelected(int index);
}
