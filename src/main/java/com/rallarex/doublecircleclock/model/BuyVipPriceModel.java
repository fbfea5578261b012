/*
 * Holds one price option as mostly String fields plus the int is_permanent and the boolean
 * isSelect, each with a plain getter and setter that does no checks. money, old_money and fee stay
 * as text. Any arithmetic or comparison needs the caller to parse them, and a null or non-numeric
 * value passes through unchanged. The accessors keep the snake_case field names, so renaming a
 * field also means renaming its getter and setter.
 */
package com.rallarex.doublecircleclock.model;

public class BuyVipPriceModel {
    private String content_footer;
    private String content_header;
    private String del;
    private String fee;
    private String gift_content;
    private String gift_title;
    /**
     * Reads 0 until setIs_permanent runs, and nothing here limits it to particular values.
     */
    private int is_permanent;
    private String id;
    /**
     * Stored as given, with no parsing, so a caller showing money next to old_money cannot assume
     * either is numeric.
     */
    private String money;
    private String old_money;
    private String product;
    private String remark;
    private String right_upper_corner_header;
    /**
     * Selection state sits beside the price data. Setting it on one instance leaves every other
     * instance untouched, so whoever calls setSelect must clear the others to keep a single
     * choice.
     */
    private boolean isSelect;
    private String sys;
    private String type;

    public String getContent_footer() {
        return content_footer;
    }

    public String getContent_header() {
        return content_header;
    }

    public String getDel() {
        return del;
    }

    public String getFee() {
        return fee;
    }

    public String getGift_content() {
        return gift_content;
    }

    public String getGift_title() {
        return gift_title;
    }

    public String getId() {
        return id;
    }

    public int getIs_permanent() {
        return is_permanent;
    }

    public String getMoney() {
        return money;
    }

    public String getOld_money() {
        return old_money;
    }

    public String getProduct() {
        return product;
    }

    public String getRemark() {
        return remark;
    }

    public String getRight_upper_corner_header() {
        return right_upper_corner_header;
    }

    public String getSys() {
        return sys;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent_footer(String content_footer) {
        this.content_footer = content_footer;
    }

    public void setContent_header(String content_header) {
        this.content_header = content_header;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
    }

    public void setGift_title(String gift_title) {
        this.gift_title = gift_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_permanent(int is_permanent) {
        this.is_permanent = is_permanent;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOld_money(String old_money) {
        this.old_money = old_money;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRight_upper_corner_header(String right_upper_corner_header) {
        this.right_upper_corner_header = right_upper_corner_header;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public void setType(String type) {
        this.type = type;
    }
}
