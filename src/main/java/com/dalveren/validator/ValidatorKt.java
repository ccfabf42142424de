/*
 * Callers can invoke these static hooks from anywhere without side effects, and no argument is
 * read, so null activities or intents are accepted.
 */
package com.dalveren.validator;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.JvmStatic;

/** 两个方法均为空实现 */
public final class ValidatorKt {

    @JvmStatic
    public static final void setDebugMode(boolean isDebug){}

    @JvmStatic
    public static final void checkActivityIntent(Activity starter, Intent intent) {}
}
