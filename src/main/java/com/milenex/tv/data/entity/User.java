package com.milenex.tv.data.entity;

/**
 * This is user data layer model: the signed-in email and the session token the
 * TV service gave at login.
 */
public class User {

    private String email;

    /**
     * Session token, sent with every request to the TV service.
     */
    private String token;

    public User(String email, String token) {
        this.email = email;
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }
}
