package com.milenex.tv.data.networkentity.response;

import com.milenex.tv.data.net.json.BaseResponse;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Login response body carrying the session token. Fields other than "token" are read and written
 * by the BaseResponse mapper.
 */
@JsonObject
public class TokenEntity extends BaseResponse {
    @JsonField(name = "token")
    protected String token;

    public TokenEntity() {
        super();
    }

    public String getToken() {
        return token;
    }
}
