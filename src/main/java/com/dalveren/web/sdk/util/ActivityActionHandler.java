/*
 * Declares one contract for running a named activity action with a success callback and a failure
 * callback that also receives an Integer.
 */
package com.dalveren.web.sdk.util;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ActivityActionHandler {

    boolean invokeWithCallbacks(
            String activityAction,
            Function1<? super Activity, Unit> successAction,
            Function2<? super Activity,? super Integer, Unit> failAction);
}
