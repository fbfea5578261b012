/*
 * Holds three Strings and a checked flag for one entry. The flag starts false and only setChecked
 * changes it, so marking one entry leaves the others as they were.
 */
package com.rallarex.doublecircleclock.model;

/**
 * @ClassName: CountryCodeModel
 * @Description: 国家代号
 */
public class CountryCodeModel {
    private String cn;
    private String en;
    /**
     * Kept as a String, so characters such as a leading plus sign or zeros survive exactly as set.
     */
    private String phoneCode;
    private boolean isChecked;

    public String getCn() {
        return cn;
    }

    public String getEn() {
        return en;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
