/*
 * String checks built on regular expressions and character scans. Every check first requires a
 * non-null string with at least one non-whitespace character.
 */
package com.dalveren.kyc.util;

import java.util.regex.Pattern;

/**
 * String validator utils
 */

public final class StringValidator {

    public static Pattern digitsPattern = Pattern.compile("^[0-9]*$");
    public static Pattern alphanumericPattern = Pattern.compile("^[A-Za-z0-9]*$");
    public static Pattern emailPattern = Pattern.compile(String.format("^%1$s([-+.]%1$s)*@%1$s([-.]%1$s)*\\.%1$s([-.]%1$s)*$",
            "[A-Za-z0-9_]+"));

    public static boolean isLengthBetween(String txt, int min, int max) {
        // Bounds are inclusive and apply to the untrimmed length, so " a " has length 3.
        return isNotBlank(txt) && txt.length() >= min && txt.length() <= max;
    }

    public static boolean isAsciiOnly(String str) {
        if (!isNotBlank(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) > '\u007F') {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmail(String str) {
        return isNotBlank(str) && emailPattern.matcher(str).matches();
    }

    public static boolean isAlphanumeric(String str) {
        return isNotBlank(str) && alphanumericPattern.matcher(str).matches();
    }

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    public static boolean isDigits(String str) {
        return isNotBlank(str) && digitsPattern.matcher(str).matches();
    }
}
