/*
 * Groups numeric status codes as long constants inside an annotation that is kept only in source.
 * Codes in the 1000s cover file I/O failures and codes in the 2000s cover configuration errors.
 */
package com.dalveren.react.sdk.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {

              long OK   = 0;   // success
              long ERROR = 1;

              long   NOT_STARTED      = 2;
              long   NOT_ENABLED      = 3;

              long   IO_FAIL               = 1000;
              long   IO_FAIL_COPY          = 1001;
              long   IO_FAIL_UNZIP         = 1002;
              long   CONFIG_ERROR          = 2000;
              long   CONFIG_ERROR_BUILTIN_VERSIONS  = 2001;
}
