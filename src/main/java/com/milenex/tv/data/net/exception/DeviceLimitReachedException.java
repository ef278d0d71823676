/*
 * Unchecked exception with no state of its own. Its four constructors pass an optional message and
 * an optional cause straight to RuntimeException, so throwing it needs no throws clause.
 */
package com.milenex.tv.data.net.exception;

public class DeviceLimitReachedException extends RuntimeException {
    public DeviceLimitReachedException() {
        super();
    }

    public DeviceLimitReachedException(String detailsMessage) {
        super(detailsMessage);
    }

    public DeviceLimitReachedException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public DeviceLimitReachedException(Throwable throwable) {
        super(throwable);
    }
}
