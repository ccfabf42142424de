/*
 * Accepts text only when it is non-empty and matches the platform email-address pattern.
 */
package com.dalveren.app.util;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailValidator
{
    public static boolean isValidEmail(final CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence) && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }
}
