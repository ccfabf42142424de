/*
 * Runtime annotation on a method that names the MethodInterceptor class InterceptorUtil creates
 * for it; that class needs an accessible no-argument constructor.
 */
package com.dalveren.sz.easyrpc.service.anotation;

import com.dalveren.sz.easyrpc.service.interceptor.MethodInterceptor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface InterceptedBy {
    Class<? extends MethodInterceptor> value();
}
