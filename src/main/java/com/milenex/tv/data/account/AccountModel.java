package com.milenex.tv.data.account;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Subscription state of the account, as the billing service returns it. AppPreferences keeps it
 * as JSON.
 */
@JsonObject
public class AccountModel {

    @JsonField(name = "email")
    protected String email;

    /**
     * End of the paid period, epoch milliseconds.
     */
    @JsonField(name = "expiration_date")
    protected long expirationDate;

    /**
     * ACTIVE, TRIAL, EXPIRED or ACTIVE_NOT_FOR_IT.
     */
    @JsonField(name = "status")
    protected String status;

    /**
     * The mapper uses this no-argument constructor when parsing.
     */
    public AccountModel() {
    }

    public AccountModel(String email, long expirationDate, String status) {
        this.email = email;
        this.expirationDate = expirationDate;
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Only ACTIVE and TRIAL count as an active subscription.
     */
    public boolean isActive() {
        return "ACTIVE".equals(status) || "TRIAL".equals(status);
    }
}
