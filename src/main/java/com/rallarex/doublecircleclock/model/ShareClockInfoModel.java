/*
 * Holds title, token and nickname Strings with plain accessors and a toString that prints all
 * three.
 */
package com.rallarex.doublecircleclock.model;

/**
 * @ClassName: ShareClockInfoModel
 * @Description: 共享时间轴信息
 */
public class ShareClockInfoModel {
    private String title;
    private String token;
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints token alongside the other fields and quotes each value. A null field prints as the
     * text null inside the quotes, so an unset title appears as title='null'.
     */
    @Override
    public String toString() {
        return "ShareClockInfo{" +
                "title='" + title + '\'' +
                ", token='" + token + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
