package com.milenex.tv.data.net;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Request body of the billing service's verify call: the store purchase to check.
 */
@JsonObject
public class VerifyModel {

    @JsonField(name = "package_name")
    protected String packageName;

    @JsonField(name = "sku")
    protected String sku;

    /**
     * The store's purchase token.
     */
    @JsonField(name = "token")
    protected String token;

    /**
     * The mapper uses this no-argument constructor when parsing.
     */
    public VerifyModel() {
    }

    public VerifyModel(String packageName, String sku, String purchaseToken) {
        this.packageName = packageName;
        this.sku = sku;
        this.token = purchaseToken;
    }

    public String getToken() {
        return token;
    }
}
