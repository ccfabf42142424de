package com.ixtefen.android.appkit.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.dalveren.util.AppContextHolder;

/**
 * Static access to the application's resources (strings, colours, dimensions, screen size).
 */
public final class ResourceUtils {

  private static Resources resources;

  private ResourceUtils() {
  }

  private static Context context() {
    return AppContextHolder.getContext();
  }

  private static Resources res() {
    if (resources == null) {
      resources = context().getResources();
    }
    return resources;
  }

  /** Drops the cached resources so that the next look-up uses the current locale. */
  public static void localize() {
    resources = null;
  }

  public static String getString(int id) {
    return res().getString(id);
  }

  public static String getString(int id, Object... args) {
    return res().getString(id, args);
  }

  public static String getFormattedString(int id, Object... args) {
    return res().getString(id, args);
  }

  public static String formatString(int id, Object... args) {
    return res().getString(id, args);
  }

  public static int getColor(int id) {
    return ContextCompat.getColor(context(), id);
  }

  public static Drawable getDrawable(int id) {
    return ContextCompat.getDrawable(context(), id);
  }

  public static Bitmap getBitmap(int id) {
    return BitmapFactory.decodeResource(res(), id);
  }

  public static int getDimensionPixelSize(int id) {
    return res().getDimensionPixelSize(id);
  }

  public static boolean getBoolean(int id) {
    return res().getBoolean(id);
  }

  public static int getInteger(int id) {
    return res().getInteger(id);
  }

  public static int getScreenWidth() {
    DisplayMetrics metrics = res().getDisplayMetrics();
    return metrics.widthPixels;
  }

  public static int getScreenHeight() {
    DisplayMetrics metrics = res().getDisplayMetrics();
    return metrics.heightPixels;
  }

  static float getDisplayDensity() {
    return res().getDisplayMetrics().density;
  }

  /** Height of a thin horizontal progress bar: 3dp. */
  public static int getProgressBarHeight() {
    return Math.round(3 * res().getDisplayMetrics().density);
  }
}
