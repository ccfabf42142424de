package com.dalveren.httpdns.utils;

import java.util.regex.Pattern;

/** Whether a string is a host name the resolver can look up. */
public final class DomainValidator {

    private static final Pattern DOMAIN = Pattern.compile(
            "^(?=.{1,253}$)([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,63}$");

    private DomainValidator() {
    }

    public static boolean isValid(String domain) {
        return domain != null && DOMAIN.matcher(domain).matches();
    }
}
