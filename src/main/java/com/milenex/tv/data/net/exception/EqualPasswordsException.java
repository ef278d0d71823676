/*
 * Unchecked exception that adds nothing to RuntimeException; all four constructors pass their
 * message and cause arguments straight through.
 */
package com.milenex.tv.data.net.exception;

public class EqualPasswordsException extends RuntimeException {
    public EqualPasswordsException() {
        super();
    }

    public EqualPasswordsException(String detailsMessage) {
        super(detailsMessage);
    }

    public EqualPasswordsException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public EqualPasswordsException(Throwable throwable) {
        super(throwable);
    }
}
