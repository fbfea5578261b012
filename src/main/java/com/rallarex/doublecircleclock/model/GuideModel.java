/*
 * Stores an int identify, a commuter String, and four start/end String pairs for lunch, dinner,
 * important and sleep. The times stay as raw text, so nothing checks their format or that a start
 * comes before its end. Each unset String reads null.
 */
package com.rallarex.doublecircleclock.model;

public class GuideModel {
    /**
     * Reads 0 until setIdentify runs, which cannot be told apart from an explicit 0.
     */
    private int identify;
    private String commuter;
    /**
     * Each start field pairs with the end field of the same name. Setting one leaves the other
     * untouched, so a half-filled pair such as a startLunch with a null endLunch is possible.
     */
    private String startLunch;
    private String endLunch;
    private String startDinner;
    private String endDinner;
    private String startImportant;
    private String endImportant;
    private String startSleep;
    /**
     * Like every pair here, it is plain text that may cross midnight or be empty, and no ordering
     * or range rule is enforced.
     */
    private String endSleep;

    public String getCommuter() {
        return commuter;
    }

    public String getEndDinner() {
        return endDinner;
    }

    public String getEndImportant() {
        return endImportant;
    }

    public String getEndLunch() {
        return endLunch;
    }

    public String getEndSleep() {
        return endSleep;
    }

    public int getIdentify() {
        return identify;
    }

    public String getStartDinner() {
        return startDinner;
    }

    public String getStartImportant() {
        return startImportant;
    }

    public String getStartLunch() {
        return startLunch;
    }

    public String getStartSleep() {
        return startSleep;
    }

    public void setCommuter(String commuter) {
        this.commuter = commuter;
    }

    public void setEndDinner(String endDinner) {
        this.endDinner = endDinner;
    }

    public void setEndImportant(String endImportant) {
        this.endImportant = endImportant;
    }

    public void setEndLunch(String endLunch) {
        this.endLunch = endLunch;
    }

    public void setEndSleep(String endSleep) {
        this.endSleep = endSleep;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    public void setStartDinner(String startDinner) {
        this.startDinner = startDinner;
    }

    public void setStartImportant(String startImportant) {
        this.startImportant = startImportant;
    }

    public void setStartLunch(String startLunch) {
        this.startLunch = startLunch;
    }

    public void setStartSleep(String startSleep) {
        this.startSleep = startSleep;
    }
}
