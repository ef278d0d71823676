/*
 * Unchecked exception mirroring the constructors of RuntimeException, so it can be thrown from
 * lambdas without a throws clause and caught by its type.
 */
package com.milenex.tv.data.net.exception;

public class UserExistsException extends RuntimeException {
    public UserExistsException() {
        super();
    }

    public UserExistsException(String detailsMessage) {
        super(detailsMessage);
    }

    public UserExistsException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public UserExistsException(Throwable throwable) {
        super(throwable);
    }
}
