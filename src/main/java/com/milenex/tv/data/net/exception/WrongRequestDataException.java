/*
 * Unchecked exception with no extra fields. Each of its four constructors passes the given message
 * and cause straight to RuntimeException, so it needs no declaration.
 */
package com.milenex.tv.data.net.exception;

public class WrongRequestDataException extends RuntimeException {
    public WrongRequestDataException() {
        super();
    }

    public WrongRequestDataException(String detailsMessage) {
        super(detailsMessage);
    }

    public WrongRequestDataException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public WrongRequestDataException(Throwable throwable) {
        super(throwable);
    }
}
