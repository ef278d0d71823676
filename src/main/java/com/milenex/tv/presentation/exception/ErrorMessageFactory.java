/*
 * Turns a Throwable into a user-facing string from app resources. The exception type is checked in
 * a fixed order, and the generic message is the fallback. Only the static create method is
 * exposed, and the private constructor prevents instances. The first matching branch wins, so an
 * exception that extends a type checked earlier gets that earlier message.
 */
package com.milenex.tv.presentation.exception;

import android.content.Context;

import com.milenex.tv.R;
import com.milenex.tv.data.net.exception.DeviceLimitReachedException;
import com.milenex.tv.data.net.exception.EmailNotValidatedException;
import com.milenex.tv.data.net.exception.EmailRequiredException;
import com.milenex.tv.data.net.exception.EqualPasswordsException;
import com.milenex.tv.data.net.exception.InternalException;
import com.milenex.tv.data.net.exception.InvalidTokenException;
import com.milenex.tv.data.net.exception.InvalidUsernameOrPasswordException;
import com.milenex.tv.data.net.exception.PasswordMinSizeException;
import com.milenex.tv.data.net.exception.RegistrationAllFieldsRequiredException;
import com.milenex.tv.data.net.exception.RestrictedException;
import com.milenex.tv.data.net.exception.UserExistsException;
import com.milenex.tv.data.net.exception.UserNotFoundException;
import com.milenex.tv.data.net.exception.WrongRequestDataException;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorMessageFactory {

    private ErrorMessageFactory() {
    }

    public static String create(Context context, Throwable e) {
        // This default also covers a null throwable, since instanceof is false for null, and any
        // type not listed below.
        String message = context.getString(R.string.exception_message_generic);
        if (e instanceof InternalException
                || e instanceof WrongRequestDataException) {
            message = context.getString(R.string.exception_message_generic);
        } else if (e instanceof RestrictedException) {
            message = context.getString(R.string.exception_message_restricted);
        } else if (e instanceof EqualPasswordsException) {
            message = context.getString(R.string.exception_message_equal_password);
        } else if (e instanceof PasswordMinSizeException) {
            message = context.getString(R.string.exception_message_password_min_size);
        } else if (e instanceof HttpException) {
            message = context.getString(R.string.exception_message_no_connection);
        } else if (e instanceof UnknownHostException) {
            message = context.getString(R.string.exception_message_no_connection);
        } else if (e instanceof IOException) {
            // other I/O errors keep the generic message
        } else if (e instanceof UserExistsException) {
            message = context.getString(R.string.exception_message_signup_exists);
        } else if (e instanceof EmailRequiredException) {
            message = context.getString(R.string.exception_message_email_is_required);
        } else if (e instanceof InvalidUsernameOrPasswordException) {
            message = context.getString(R.string.exception_message_wrong_login_or_password);
        } else if (e instanceof UserNotFoundException) {
            message = context.getString(R.string.exception_message_email_not_found);
        } else if (e instanceof EmailNotValidatedException) {
            message = context.getString(R.string.exception_message_email_not_validated);
        } else if (e instanceof InvalidTokenException) {
            message = context.getString(R.string.exception_message_not_authorized);
        } else if (e instanceof DeviceLimitReachedException) {
            message = context.getString(R.string.exception_message_device_limit_reached);
        } else if (e instanceof RegistrationAllFieldsRequiredException) {
            message = context.getString(R.string.exception_message_registration_all_fields_required);
        } else if (e instanceof CacheNotLoadedException) {
            message = context.getString(R.string.exception_message_cache_not_loaded_try_later);
        }
        return message;
    }

}
