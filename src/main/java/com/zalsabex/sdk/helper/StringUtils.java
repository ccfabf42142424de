/*
 * True for a null or zero-length string; whitespace counts as content.
 */
package com.zalsabex.sdk.helper;

public class StringUtils
{
    public static boolean isEmpty(String str)
    {
        return str == null || str.length() == 0;
    }
}
