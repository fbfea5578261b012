/*
 * Groups a nested UserInformationModel with the Strings wxinfo and project_uuid and the two int
 * flags has_mobile and has_wx. The flags read 0 until set and userinfo reads null, so a caller
 * that reaches into getUserinfo() must handle a null result.
 */
package com.rallarex.doublecircleclock.model;

public class LoginModel {
    private UserInformationModel userinfo;
    private String wxinfo;
    private String project_uuid;
    /**
     * An int, not a boolean, so nothing here limits has_mobile or has_wx to 0 or 1.
     */
    private int has_mobile;
    private int has_wx;

    public int getHas_mobile() {
        return has_mobile;
    }

    public int getHas_wx() {
        return has_wx;
    }

    public String getProject_uuid() {
        return project_uuid;
    }

    public UserInformationModel getUserinfo() {
        return userinfo;
    }

    public String getWxinfo() {
        return wxinfo;
    }

    public void setHas_mobile(int has_mobile) {
        this.has_mobile = has_mobile;
    }

    public void setHas_wx(int has_wx) {
        this.has_wx = has_wx;
    }

    public void setProject_uuid(String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public void setUserinfo(UserInformationModel userinfo) {
        this.userinfo = userinfo;
    }

    public void setWxinfo(String wxinfo) {
        this.wxinfo = wxinfo;
    }
}
