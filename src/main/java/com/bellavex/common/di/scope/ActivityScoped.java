/*
 * Documented, runtime-retained scope annotation; Dagger keeps one instance of each binding it
 * marks per component that carries the same scope.
 */
package com.bellavex.common.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScoped {
}
