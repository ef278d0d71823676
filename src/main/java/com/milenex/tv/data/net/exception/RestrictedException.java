/*
 * Stateless RuntimeException subclass whose constructors forward the optional message and cause
 * unchanged to the superclass.
 */
package com.milenex.tv.data.net.exception;

public class RestrictedException extends RuntimeException {
    public RestrictedException() {
        super();
    }

    public RestrictedException(String detailsMessage) {
        super(detailsMessage);
    }

    public RestrictedException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public RestrictedException(Throwable throwable) {
        super(throwable);
    }
}
