/*
 * Holds one entry's times, URLs, icon, status and popup settings, with plain getters and setters.
 * begin_time, create_time and end_time stay as text, so any check that now falls between begin and
 * end must parse them. Mixed types matter when reading unset data: the String fields read null,
 * while pop_rule and open_type read 0.
 */
package com.rallarex.doublecircleclock.model;

public class H5ActivityModel {
    /**
     * Text only. Nothing here parses it or checks it against end_time.
     */
    private String begin_time;
    private String create_time;
    private String end_time;
    private String h5_url;
    private String icon;
    private String id;
    private String product;
    /**
     * pop_rule and open_type are ints that read 0 until set, while is_pop is a String that reads
     * null. Callers testing whether popup settings were filled in must handle both kinds of unset
     * value.
     */
    private int pop_rule;
    private String is_pop;
    private String status;
    /**
     * Independent of h5_url. Either URL may be set, null or equal to the other, and nothing here
     * links them.
     */
    private String pop_url;
    private int open_type;

    public String getBegin_time() {
        return begin_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIs_pop() {
        return is_pop;
    }

    public int getOpen_type() {
        return open_type;
    }

    public int getPop_rule() {
        return pop_rule;
    }

    public String getPop_url() {
        return pop_url;
    }

    public String getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_pop(String is_pop) {
        this.is_pop = is_pop;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setPop_rule(int pop_rule) {
        this.pop_rule = pop_rule;
    }

    public void setPop_url(String pop_url) {
        this.pop_url = pop_url;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
