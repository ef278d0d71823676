/*
 * Password-reset request body holding only an email, sent under the key email.
 */
package com.milenex.tv.data.networkentity.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ResetPasswordRequestEntity {

    @JsonField(name = "email")
    protected String email;

    public ResetPasswordRequestEntity(){
    }

    public ResetPasswordRequestEntity(final String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
