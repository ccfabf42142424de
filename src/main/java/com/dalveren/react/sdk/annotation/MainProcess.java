package com.dalveren.react.sdk.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker for readers: call only in the main process.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MainProcess {
}
