/*
 * Mutable holder with one getter and one setter per field, and all four start null. The fields
 * keep snake_case spelling, and the accessor names copy it (getProduct_name, getDownload_url), so
 * renaming a field also renames its accessors.
 */
package com.rallarex.doublecircleclock.model;

/**
 * One app of common/get_app_version_urls: icon, name, description and download link.
 */
public class AppUpdateModel {
    /**
     * img is a plain string; nothing here checks whether it is a link or empty.
     */
    private String img;
    private String product_name;
    private String content;
    private String download_url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
