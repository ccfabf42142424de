/*
 * Base class for shares bound to one app package; canShare is true only when ShareHelper finds
 * that package installed, as checked from the given activity.
 */
package com.dalveren.sharing;

import android.app.Activity;

public abstract class PackageShare<T extends Object> extends Share<T>  {
  public final String packageName;
  public PackageShare(String packageName) {
    this.packageName = packageName;
  }

  @Override
  public boolean canShare(Activity activity) {
    return ShareHelper.INSTANCE.isPackageInstalled(activity, packageName);
  }

  public final String getPackageName() {
    return packageName;
  }
}
