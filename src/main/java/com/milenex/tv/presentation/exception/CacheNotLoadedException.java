/*
 * Unchecked exception that ErrorMessageFactory turns into a "try later" cache message.
 */
package com.milenex.tv.presentation.exception;

public class CacheNotLoadedException extends RuntimeException {
}
