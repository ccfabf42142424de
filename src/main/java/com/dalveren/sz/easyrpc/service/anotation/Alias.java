/*
 * Runtime-visible annotation for methods and parameters that carries an optional string value,
 * which is empty when left out.
 */
package com.dalveren.sz.easyrpc.service.anotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface Alias {
    String value() default "";
}
