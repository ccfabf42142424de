/*
 * Stand-in for the Minimizer of the Salesforce Service SDK chat UI
 * (com.salesforce.android.service.common.ui), which Maven Central does not serve (it comes from
 * Salesforce's own repository). The chat UI itself is not rebuilt; this keeps the set of
 * activities the minimized chat should not appear over.
 */
package com.salesforce.android.service.common.ui.internal.minimize;

import android.app.Activity;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Minimizer {
  private static final Set<Class<? extends Activity>> IGNORED =
      Collections.synchronizedSet(new HashSet<>());

  private Minimizer() {}

  public static void addIgnoredActivity(Class<? extends Activity> activityClass) {
    IGNORED.add(activityClass);
  }

  public static boolean isIgnored(Activity activity) {
    return IGNORED.contains(activity.getClass());
  }
}
