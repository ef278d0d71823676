/*
 * RuntimeException subclass without fields. Each constructor hands its optional message and
 * optional cause directly to the superclass.
 */
package com.milenex.tv.data.net.exception;

public class PasswordMinSizeException extends RuntimeException {
    public PasswordMinSizeException() {
        super();
    }

    public PasswordMinSizeException(String detailsMessage) {
        super(detailsMessage);
    }

    public PasswordMinSizeException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public PasswordMinSizeException(Throwable throwable) {
        super(throwable);
    }
}
