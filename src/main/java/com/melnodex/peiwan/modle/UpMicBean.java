/*
 * Reply of Api.getUpList: the users in the room whom a manager may carry onto a seat.
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * list starts empty, so getList gives an empty list until setList replaces it; setList keeps the
 * given reference, null included.
 */
public class UpMicBean extends JsonRequestBase {
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One user of the room; sex is "1" or "2" as a string.
     */
    public static class ListBean {
        /**
         * user_id is the value that identifies which user to carry onto a seat. Every field, age
         * included, is a string, so any arithmetic on age needs a parse that can fail on
         * non-numeric text.
         */
        private String user_id;
        private String user_nickname;
        private String avatar;
        private String sex;
        private String age;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Compare sex as text with "1" or "2"; a user with no sex set gives null here.
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        /**
         * age is stored as given, with no range check.
         */
        public void setAge(String age) {
            this.age = age;
        }
    }
}
