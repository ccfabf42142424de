/*
 * Runtime-retained Dagger scope that shares one instance of each binding per scoped component.
 */
package com.dalveren.app.react.dagger2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactScope {
}
