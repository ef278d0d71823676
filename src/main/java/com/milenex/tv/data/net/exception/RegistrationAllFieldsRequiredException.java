/*
 * Unchecked exception holding no state beyond RuntimeException. Its four constructors relay
 * message, cause, both or neither to the superclass, so methods throwing it need no throws clause.
 */
package com.milenex.tv.data.net.exception;

public class RegistrationAllFieldsRequiredException extends RuntimeException {
    public RegistrationAllFieldsRequiredException() {
        super();
    }

    public RegistrationAllFieldsRequiredException(String detailsMessage) {
        super(detailsMessage);
    }

    public RegistrationAllFieldsRequiredException(String detailsMessage, Throwable throwable) {
        super(detailsMessage, throwable);
    }

    public RegistrationAllFieldsRequiredException(Throwable throwable) {
        super(throwable);
    }
}
