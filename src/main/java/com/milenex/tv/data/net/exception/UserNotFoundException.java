/*
 * Unchecked exception whose constructors only pass message and cause on to RuntimeException;
 * callers tell it apart from other errors by its class.
 */
package com.milenex.tv.data.net.exception;

public class UserNotFoundException extends RuntimeException {
    public UserNotFoundException() {
        super();
    }

    public UserNotFoundException(String detailsMessage) {
        super(detailsMessage);
    }

    public UserNotFoundException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public UserNotFoundException(Throwable throwable) {
        super(throwable);
    }
}
