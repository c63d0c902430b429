/*
 * Four String fields. sex and birthday are not parsed here, so a caller compares sex as text, for
 * example "1".equals(getSex()), and parses birthday itself.
 */
package com.example.decision.model.json;

/**
 * 用户信息；sex 为 "1" 男，"2" 女，其他为未知。
 */
public class UserInfoData {

    private String avatar;
    private String nickname;
    private String sex;
    private String birthday;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
