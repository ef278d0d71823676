/*
 * Login request body carrying an email, an install id and a password, with the install id sent
 * under the key install_id.
 */
package com.milenex.tv.data.networkentity.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LoginRequestEntity {

    @JsonField(name = "email")
    protected String email;

    @JsonField(name = "install_id")
    protected String installId;

    @JsonField(name = "password")
    protected String password;

    /**
     * Empty constructor used by the mapper, which then fills the fields one by one.
     */
    public LoginRequestEntity(){
    }

    public LoginRequestEntity(final String email, final String installId, final String password) {
        this.email = email;
        this.installId = installId;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getInstallId() {
        return installId;
    }

    public String getPassword() {
        return password;
    }
}
