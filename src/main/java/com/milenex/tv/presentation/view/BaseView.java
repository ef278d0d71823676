/*
 * Minimal view contract the presenters rely on: a Context for building messages and a lifecycle
 * transformer for Rx streams.
 */
package com.milenex.tv.presentation.view;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleTransformer;

public interface BaseView {

	Context getContext();

	<T> LifecycleTransformer<T> bindToLifecycle();

}
