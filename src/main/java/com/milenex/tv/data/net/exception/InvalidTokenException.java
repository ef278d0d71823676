package com.milenex.tv.data.net.exception;

/**
 * Unchecked, so it can be thrown inside Rx chains without a throws clause.
 */
public class InvalidTokenException extends RuntimeException {
    public InvalidTokenException() {
        super();
    }

    public InvalidTokenException(String detailsMessage) {
        super(detailsMessage);
    }

    public InvalidTokenException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public InvalidTokenException(Throwable throwable) {
        super(throwable);
    }
}
