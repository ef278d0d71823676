/*
 * RuntimeException subclass with no extra state; its constructors forward the message and cause
 * unchanged, and it needs no throws declaration.
 */
package com.milenex.tv.data.net.exception;

public class EmailRequiredException extends RuntimeException {
    public EmailRequiredException() {
        super();
    }

    public EmailRequiredException(String detailsMessage) {
        super(detailsMessage);
    }

    public EmailRequiredException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public EmailRequiredException(Throwable throwable) {
        super(throwable);
    }
}
