/*
 * Sign-up request body with email, first name, last name, install id, password and a validated
 * flag, all held as strings. Its mapper fills these fields through the setters when parsing and
 * reads them through the getters when writing JSON.
 */
package com.milenex.tv.data.networkentity.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SignupRequestEntity {

    @JsonField(name = "email")
    protected String email;

    @JsonField(name = "name")
    protected String name;

    /**
     * Sent and read under the key last_name.
     */
    @JsonField(name = "last_name")
    protected String lastName;

    /**
     * Sent and read under the key install_id.
     */
    @JsonField(name = "install_id")
    protected String installId;

    @JsonField(name = "password")
    protected String password;

    /**
     * Held as a String rather than a boolean, so whatever text is set here is sent unchanged as a
     * JSON string.
     */
    @JsonField(name = "validated")
    protected String validated;

    /**
     * The mapper creates an empty instance with this constructor before calling the setters.
     */
    public SignupRequestEntity(){
    }

    /**
     * The parameter order is email, name, lastName, installId, password, validated; since all six
     * are Strings, misplaced arguments still compile.
     */
    public SignupRequestEntity(final String email, final String name, final String lastName, final String installId, final String password, final String validated) {
        this.email = email;
        this.name = name;
        this.lastName = lastName;
        this.installId = installId;
        this.password = password;
        this.validated = validated;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getInstallId() {
        return installId;
    }

    public String getPassword() {
        return password;
    }

    public String getValidated() {
        return validated;
    }

    /**
     * The mapper's parseField calls these setters, so each value assigned here may come straight
     * from incoming JSON, including null.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValidated(String validated) {
        this.validated = validated;
    }
}
