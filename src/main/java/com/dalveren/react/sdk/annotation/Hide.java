package com.dalveren.react.sdk.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker for readers: internal to the SDK, not for apps.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Hide {
}
