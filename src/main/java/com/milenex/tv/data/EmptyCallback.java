/*
 * Callback with no arguments and no result, invoked through call.
 */
package com.milenex.tv.data;

public interface EmptyCallback {

	void call();

}
