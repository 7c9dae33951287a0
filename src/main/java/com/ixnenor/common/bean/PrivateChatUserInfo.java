/*
 * The user a private chat is held with, as the chat screen shows them: id, name, avatar, sex and
 * age, signature, city, and whether the signed-in user follows them (attention 1).
 */
package com.ixnenor.common.bean;

import java.io.Serializable;

public class PrivateChatUserInfo implements Serializable {
    private String id;
    private String user_nickname;
    private String avatar;
    private int sex;
    private String age;
    private String signature;
    private String city;
    private int attention;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }
}
