/*
 * Wraps one list of UserModel entries. toString prints the list, which in turn calls each entry's
 * own toString.
 */
package com.rallarex.doublecircleclock.model;

import java.util.List;

/**
 * 共享时间轴里的用户列表
 */
public class ShareClockUserModel {
    private List<UserModel> list;

    /**
     * Returns the stored reference itself, so edits through it change this object. A null list
     * prints as list=null.
     */
    public List<UserModel> getList() {
        return list;
    }

    public void setList(List<UserModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ShareClockUserModel{" +
                "list=" + list +
                '}';
    }

    /**
     * A non-static inner class, so every UserModel holds a reference to an enclosing
     * ShareClockUserModel and cannot be created without one.
     */
    public class UserModel {
        private String u_id;
        private String nickname;
        private String headimgurl;
        /**
         * Stored as text, and nothing here limits it to particular values.
         */
        private String user_type;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getU_id() {
            return u_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        /**
         * Labels its output with the outer class name, so a printed list reads like
         * [ShareClockUserModel{u_id='…', …}] rather than showing UserModel.
         */
        @Override
        public String toString() {
            return "ShareClockUserModel{" +
                    "u_id='" + u_id + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", headimgurl='" + headimgurl + '\'' +
                    ", user_type='" + user_type + '\'' +
                    '}';
        }
    }
}
