/*
 * Rx transformer that passes successful BaseResponse items through unchanged and turns each failed
 * one into an exception type chosen by its error code. doOnError logs errors already present in
 * the stream. doOnNext then checks each item, and an exception thrown there ends the stream with
 * that error in onError instead of emitting the item.
 */
package com.milenex.tv.data.net.rx;

import com.milenex.tv.data.net.exception.DeviceLimitReachedException;
import com.milenex.tv.data.net.exception.EmailNotValidatedException;
import com.milenex.tv.data.net.exception.EmailRequiredException;
import com.milenex.tv.data.net.exception.InternalException;
import com.milenex.tv.data.net.exception.InvalidTokenException;
import com.milenex.tv.data.net.exception.InvalidUsernameOrPasswordException;
import com.milenex.tv.data.net.exception.UserExistsException;
import com.milenex.tv.data.net.exception.UserNotFoundException;
import com.milenex.tv.data.net.exception.WrongRequestDataException;
import com.milenex.tv.data.net.json.BaseResponse;

import rx.Observable;

import timber.log.Timber;

public class ErrorParser <T extends BaseResponse> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        // This logging only sees errors raised upstream of it; exceptions thrown by the doOnNext
        // below travel downstream and do not pass through here.
        return observable.doOnError(e -> {
            Timber.e(e, "ErrorParser - in doOnError");
        }).doOnNext(response -> {
            if (!response.isSuccess()) {
                // Switching on a null String would throw NullPointerException, so a failure
                // without a code becomes InternalException carrying just the message.
                if (response.getErrorCode() == null){
                    throw new InternalException(response.getErrorMessage());
                }
                // Codes are matched as exact strings, so "210" is found, but " 210" or "0210"
                // falls through to default.
                switch (response.getErrorCode()) {
                    case "400":
                        throw new EmailRequiredException(response.getErrorMessage());
                    case "100":
                        throw new UserExistsException(response.getErrorMessage());
                    case "110":
                        throw new WrongRequestDataException(response.getErrorMessage());
                    case "200":
                        throw new InvalidUsernameOrPasswordException(response.getErrorMessage());
                    case "210":
                        throw new DeviceLimitReachedException(response.getErrorMessage());
                    case "220":
                        throw new EmailNotValidatedException(response.getErrorMessage());
                    case "300":
                        throw new InvalidTokenException(response.getErrorMessage());
                    case "410":
                        throw new UserNotFoundException(response.getErrorMessage());
                    // An unknown code, for example "999" with message "x", becomes an
                    // InternalException with the text "code: 999; message: x".
                    default:
                        throw new InternalException(String.format("code: %s; message: %s" ,response.getErrorCode(), response.getErrorMessage()));
                }
            }
        });
    }
}
