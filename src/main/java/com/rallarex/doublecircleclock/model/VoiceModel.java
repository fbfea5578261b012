/*
 * Describes one selectable sound entry: a value, a display title and a selected flag, each with a
 * plain getter and setter.
 */
package com.rallarex.doublecircleclock.model;

/**
 * 声音选择
 */
public class VoiceModel{
    /**
     * 声音值
     */
    private String voiceValue;

    /**
     * 声音名称标题
     */
    private String voiceTitle;

    /**
     * 是否选中
     */
    private boolean isSelect;

    public String getVoiceValue() {
        return voiceValue;
    }

    public void setVoiceValue(String voiceValue) {
        this.voiceValue = voiceValue;
    }

    public String getVoiceTitle() {
        return voiceTitle;
    }

    public void setVoiceTitle(String voiceTitle) {
        this.voiceTitle = voiceTitle;
    }

    /**
     * Nothing here keeps the flag exclusive. Code holding a list of these must clear the other
     * entries to keep a single selection.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
