package com.dalveren.react.sdk.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker for readers: may be called from any process.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface AnyProcess {
}
