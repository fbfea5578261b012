/*
 * Holds seven Strings (id, headimgurl, share_token, mobile, nickname, token, title) with plain
 * getters and setters that do no checks, and a toString that prints every field. Each field reads
 * null until set.
 */
package com.rallarex.doublecircleclock.model;

/**
 * 共享时间轴信息
 */
public class ShareClockModel {
    private String id;
    private String headimgurl;
    /**
     * share_token and token are separate fields set independently, and nothing keeps them equal or
     * non-null.
     */
    private String share_token;
    private String mobile;
    private String nickname;
    private String token;
    private String title;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShare_token() {
        return share_token;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShare_token(String share_token) {
        this.share_token = share_token;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Output includes mobile, share_token and token verbatim, so anything that logs this object
     * writes them out. Null fields appear as 'null' in quotes, for example mobile='null'.
     */
    @Override
    public String toString() {
        return "ShareClockModel{" +
                "id='" + id + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", share_token='" + share_token + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", token='" + token + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
