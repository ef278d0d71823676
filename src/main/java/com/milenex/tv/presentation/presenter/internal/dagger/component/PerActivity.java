/*
 * Dagger scope annotation, kept at runtime, that PresenterComponent uses for its bindings.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
