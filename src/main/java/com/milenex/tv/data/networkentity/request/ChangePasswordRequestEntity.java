/*
 * Request body for a password change, holding a token, an email, the current password and the new
 * password as strings that its JSON mapper reads and writes under underscore keys.
 */
package com.milenex.tv.data.networkentity.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ChangePasswordRequestEntity {

    @JsonField(name = "token")
    protected String token;

    @JsonField(name = "email")
    protected String email;

    @JsonField(name = "old_password")
    protected String old_password;

    @JsonField(name = "new_password")
    protected String new_password;

    /**
     * The no-argument constructor lets the mapper create an empty instance and then assign the
     * protected fields directly.
     */
    public ChangePasswordRequestEntity(){
    }

    /**
     * Arguments are token, email, old password and new password in that order; all four are
     * Strings, so swapped arguments still compile.
     */
    public ChangePasswordRequestEntity(final String token,
                                       final String email,
                                       final String old_password,
                                       final String new_password) {
        this.token = token;
        this.email = email;
        this.old_password = old_password;
        this.new_password = new_password;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getOld_password() {
        return old_password;
    }

    public String getNew_password() {
        return new_password;
    }
}
