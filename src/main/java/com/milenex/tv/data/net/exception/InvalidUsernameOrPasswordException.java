/*
 * An unchecked exception with the four constructors of RuntimeException; its own type lets a catch
 * block or an Rx error handler single out this case.
 */
package com.milenex.tv.data.net.exception;

public class InvalidUsernameOrPasswordException extends RuntimeException {
    public InvalidUsernameOrPasswordException() {
        super();
    }

    public InvalidUsernameOrPasswordException(String detailsMessage) {
        super(detailsMessage);
    }

    public InvalidUsernameOrPasswordException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public InvalidUsernameOrPasswordException(Throwable throwable) {
        super(throwable);
    }
}
