/*
 * Common envelope for server replies: a status plus an optional error code and message, with
 * success judged from the status alone.
 */
package com.milenex.tv.data.net.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class BaseResponse {

    @JsonField(name = "status")
    protected String status;

    public BaseResponse(){
    }

    public BaseResponse(final String status, final String errorCode, final String errorMessage) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @JsonField(name = "error_code")
    protected String errorCode;

    @JsonField(name = "error_msg")
    protected String errorMessage;

    /**
     * True only for status "OK" in any letter case, for example "ok"; a null or missing status
     * counts as failure.
     */
    public boolean isSuccess(){
        return "OK".equalsIgnoreCase(status);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
