/*
 * Unchecked exception with no added fields. Each constructor forwards its message, its cause, both
 * or neither unchanged to RuntimeException, so callers need not declare it.
 */
package com.milenex.tv.data.net.exception;

public class EmailNotValidatedException extends RuntimeException {
    public EmailNotValidatedException() {
        super();
    }

    public EmailNotValidatedException(String detailsMessage) {
        super(detailsMessage);
    }

    public EmailNotValidatedException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public EmailNotValidatedException(Throwable throwable) {
        super(throwable);
    }
}
