/*
 * Hook consulted before navigating from an activity to a path; it receives a proceed callback
 * taking an activity and a result callback taking an activity and an Integer.
 */
package com.dalveren.navigator.interceptor;

import android.app.Activity;

import com.dalveren.navigator.NavigationPath;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Interceptor {
  InterceptResult intercept(Activity currentActivity, NavigationPath path,
                            Function1<? super Activity, Unit> onProceed,
                            Function2<? super Activity, ? super Integer, Unit> onResult);

}
