/*
 * Carries one code record: four int fields (type, is_expire, is_used, code_type) and nine Strings,
 * each with a plain getter and setter. The int fields read 0 until set, which cannot be told apart
 * from a real 0, and the Strings read null. end_date, update_time, create_time and total stay as
 * text, so comparing dates or summing totals needs the caller to parse them.
 */
package com.rallarex.doublecircleclock.model;

public class MyCDkeyModel {
    /**
     * type and type_name are set separately, so they can disagree, and nothing here keeps them in
     * step.
     */
    private int type;
    private String type_name;
    /**
     * is_expire and is_used are ints, not booleans, and nothing here limits them to 0 or 1. This
     * value is stored as given and is not derived from end_date.
     */
    private int is_expire;
    private int is_used;
    private int code_type;
    private String code;
    private String u_id;
    /**
     * Set independently of u_id, so the two may be equal, both null or unrelated, and nothing here
     * checks them.
     */
    private String invite_u_id;
    private String total;
    private String end_date;
    private String id;
    private String update_time;
    private String create_time;

    public String getCode() {
        return code;
    }

    public int getCode_type() {
        return code_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public String getInvite_u_id() {
        return invite_u_id;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public int getIs_used() {
        return is_used;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getU_id() {
        return u_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCode_type(int code_type) {
        this.code_type = code_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_u_id(String invite_u_id) {
        this.invite_u_id = invite_u_id;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
