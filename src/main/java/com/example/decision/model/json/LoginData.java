/*
 * Pairs a token string with a nested UserInfoData object; both are stored as given, so user_info
 * stays null until its setter is called.
 */
package com.example.decision.model.json;

public class LoginData {

    private String token;
    private UserInfoData user_info;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoData getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoData user_info) {
        this.user_info = user_info;
    }
}
