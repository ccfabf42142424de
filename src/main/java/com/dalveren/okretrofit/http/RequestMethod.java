/*
 * Declares a runtime-retained annotation for methods that requires one RequestType value; unlike
 * its neighbours, it is not marked Documented.
 */
package com.dalveren.okretrofit.http;

import com.dalveren.networklib.config.RequestType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RequestMethod {
    RequestType value();
}
