/*
 * Runtime-retained Dagger scope: a binding with this scope gets one instance per component that
 * carries it.
 */
package com.torvelia.xray.api.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PresenterScope {
}
