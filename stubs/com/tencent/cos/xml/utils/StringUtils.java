/*
 * Stand-in for the Tencent COS XML SDK's StringUtils (com.tencent.cos.xml.utils): the SDK is not
 * served from Maven Central. Only the emptiness test the callers use.
 */
package com.tencent.cos.xml.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
