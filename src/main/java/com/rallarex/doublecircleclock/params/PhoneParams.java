/*
 * Gathers request fields into one mutable bag of Strings with no validation, and every field stays
 * null until it is set. The first fourteen fields are private and are reached through getters and
 * setters, while the trailing fields are public and are set directly. fail_list and share_token
 * are public and also have accessors, so both routes read and write the same field.
 */
package com.rallarex.doublecircleclock.params;

public class PhoneParams {
    private String mobile;
    private String mobile_area;
    private String code;
    /**
     * Passwords are held as ordinary String values and are returned unchanged by their getters.
     */
    private String password;
    private String nickname;
    private String token;
    private String uuid;
    private String wxinfo;
    private String wx_code;
    private String cover;
    private String u_id;
    private String new_password;
    private String type;
    private String last_time;
    /**
     * From here down the fields are public. day, params, timestamp, is_used and check have no
     * accessors, so callers must assign them directly.
     */
    public String fail_list;
    public String day;
    public String params;
    public String timestamp;
    public String is_used;
    public String share_token;
    public String check;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile_area() {
        return mobile_area;
    }

    public void setMobile_area(String mobile_area) {
        this.mobile_area = mobile_area;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWxinfo() {
        return wxinfo;
    }

    public void setWxinfo(String wxinfo) {
        this.wxinfo = wxinfo;
    }

    public String getWx_code() {
        return wx_code;
    }

    public void setWx_code(String wx_code) {
        this.wx_code = wx_code;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    /**
     * fail_list is public, so this getter and direct field access return the same value.
     */
    public String getFail_list() {
        return fail_list;
    }

    public void setFail_list(String fail_list) {
        this.fail_list = fail_list;
    }

    public String getShare_token() {
        return share_token;
    }

    public void setShare_token(String share_token) {
        this.share_token = share_token;
    }
}
