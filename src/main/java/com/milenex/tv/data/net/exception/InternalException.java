package com.milenex.tv.data.net.exception;

/**
 * Unchecked, so it can pass through Rx operators and lambdas without a throws clause.
 */
public class InternalException extends RuntimeException {
    public InternalException() {
        super();
    }

    public InternalException(String detailsMessage) {
        super(detailsMessage);
    }

    public InternalException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public InternalException(Throwable throwable) {
        super(throwable);
    }
}
