/*
 * Holds one user's account record as a plain mutable bean. Every field is private and is reached
 * only through a matching getter and setter, with no validation, derived values or logic between
 * them. It implements Serializable, so an instance and the H5ActivityModel it references can be
 * written to a stream or put in a Bundle as one object graph. Code that reads or writes these
 * values shares the same instance.
 */
package com.rallarex.doublecircleclock.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and an instance serialized before the change can no longer
 * be read back.
 */
public class UserInformationModel implements Serializable {
    private int agency_type;
    /**
     * Serialization follows this reference, so H5ActivityModel must itself be Serializable or
     * writing a non-null value throws NotSerializableException. A null value serializes without
     * trouble.
     */
    private H5ActivityModel cac_data;
    /**
     * The five status flags are primitive booleans, so an instance whose flags were never set
     * reports false, never null.
     */
    private boolean ac_status;
    private boolean cac_status;
    private boolean mr_status;
    private boolean pf_status;
    private boolean pm_status;
    /**
     * The int flags in this class are primitives that default to 0 when unset. No range is
     * enforced, so any int a caller or parser stores is kept as is.
     */
    private int check_gift;
    private String default_clock;
    private int has_expired;
    private int has_mobile;
    private int has_wx;
    private String headimgurl;
    private String id;
    private int is_todo;
    private int is_vip;
    private String mobile;
    private String mobile_area;
    private String nickname;
    private int permanent_vip;
    private String session_id;
    private String status;
    private int wxwork;
    private int wxwork_re;
    /**
     * Kept as raw text. Nothing here parses or checks the date, so its format is whatever the
     * setter received, and it is null when never set.
     */
    private String vip_end_date;//VIP到期时间
    private int user_type;
    private String share_token;

    public int getAgency_type() {
        return agency_type;
    }

    public H5ActivityModel getCac_data() {
        return cac_data;
    }

    public boolean isAc_status() {
        return ac_status;
    }

    public boolean isCac_status() {
        return cac_status;
    }

    public boolean isMr_status() {
        return mr_status;
    }

    public boolean isPf_status() {
        return pf_status;
    }

    public boolean isPm_status() {
        return pm_status;
    }

    public int getCheck_gift() {
        return check_gift;
    }

    public String getDefault_clock() {
        return default_clock;
    }

    public int getHas_expired() {
        return has_expired;
    }

    public int getHas_mobile() {
        return has_mobile;
    }

    public int getHas_wx() {
        return has_wx;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getId() {
        return id;
    }

    public int getIs_todo() {
        return is_todo;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_area() {
        return mobile_area;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPermanent_vip() {
        return permanent_vip;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getStatus() {
        return status;
    }

    public int getWxwork() {
        return wxwork;
    }

    public int getWxwork_re() {
        return wxwork_re;
    }

    public String getVip_end_date() {
        return vip_end_date;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getShare_token() {
        return share_token;
    }

    /**
     * Setters assign directly with no checks, and the String setters accept null and empty values
     * alike.
     */
    public void setAgency_type(int agency_type) {
        this.agency_type = agency_type;
    }

    /**
     * Stores the caller's object itself rather than a copy, so later changes to that
     * H5ActivityModel show through getCac_data().
     */
    public void setCac_data(H5ActivityModel cac_data) {
        this.cac_data = cac_data;
    }

    public void setAc_status(boolean ac_status) {
        this.ac_status = ac_status;
    }

    public void setCac_status(boolean cac_status) {
        this.cac_status = cac_status;
    }

    public void setMr_status(boolean mr_status) {
        this.mr_status = mr_status;
    }

    public void setPf_status(boolean pf_status) {
        this.pf_status = pf_status;
    }

    public void setPm_status(boolean pm_status) {
        this.pm_status = pm_status;
    }

    public void setCheck_gift(int check_gift) {
        this.check_gift = check_gift;
    }

    public void setDefault_clock(String default_clock) {
        this.default_clock = default_clock;
    }

    public void setHas_expired(int has_expired) {
        this.has_expired = has_expired;
    }

    public void setHas_mobile(int has_mobile) {
        this.has_mobile = has_mobile;
    }

    public void setHas_wx(int has_wx) {
        this.has_wx = has_wx;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_todo(int is_todo) {
        this.is_todo = is_todo;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_area(String mobile_area) {
        this.mobile_area = mobile_area;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPermanent_vip(int permanent_vip) {
        this.permanent_vip = permanent_vip;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWxwork(int wxwork) {
        this.wxwork = wxwork;
    }

    public void setWxwork_re(int wxwork_re) {
        this.wxwork_re = wxwork_re;
    }

    public void setVip_end_date(String vip_end_date) {
        this.vip_end_date = vip_end_date;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setShare_token(String share_token) {
        this.share_token = share_token;
    }
}
