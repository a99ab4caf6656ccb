/*
 * Runtime-retained scope whose Target limits it to types and methods, so it can mark classes and
 * provider methods but not fields or parameters.
 */
package com.bellavex.common.di.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScoped {
}
