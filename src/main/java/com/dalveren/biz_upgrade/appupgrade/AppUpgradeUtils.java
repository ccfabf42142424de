/*
 * Decides how to send the user to an app update and supplies the version-string helpers the
 * upgrade flow relies on. compareVersions and extractDigits order dotted version strings
 * numerically. stripVariantSuffix and stripSuffix trim extra tails from version strings.
 * openUpgradeUrl is the entry point for launching an update: it chooses among the given URL, a
 * market link, the Play Store and a guide dialog, and openPlayStore, the intent builders and the
 * resolvability checks serve that choice. Where gotoAppMarket is false, each launch path that
 * starts an activity also finishes the calling activity, while the guide dialogs choose between
 * navigating back and finishing.
 */
package com.dalveren.biz_upgrade.appupgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.util.ActivityHelper;
import com.dalveren.biz_upgrade.StringIds;
import com.dalveren.biz_upgrade.StringRes2;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.DialogParams;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.VersionSingleButtonDialog;
import com.dalveren.app.util.DeviceUtils;
import com.dalveren.core.services.IApp;
import com.dalveren.log.LogUtil;
import com.dalveren.util.ActivityStarter;

public class AppUpgradeUtils {

  private static final String TAG = "Utils";

  public static String getPackageName(Context context) {
    // A null context yields an empty string rather than throwing.
    return context == null ? "" : context.getApplicationContext().getApplicationInfo().packageName;
  }

  /**
   * In non-debug builds, keeps only the text before the first hyphen, so "2.3.1-beta" becomes
   * "2.3.1"; debug builds return the input unchanged. originVersion must be non-null in non-debug
   * builds because contains is called on it. "2.3.1-" splits into a single element and is left as
   * is.
   */
  public static String stripVariantSuffix(String originVersion) {
    if (!ARouter.getInstance().navigation(IApp.class).isDebug()) {
      if (originVersion.contains("-")) {
        String[] raw = originVersion.split("-");
        if (raw.length > 1) {
          originVersion = raw[0];
        }
      }
    }
    return originVersion;
  }

  public static String stripSuffix(String versionNew) {
    if (!TextUtils.isEmpty(versionNew)) {
      if (!TextUtils.isEmpty(ARouter.getInstance().navigation(IApp.class).getUserId())) {
        int index =
            versionNew.lastIndexOf(
                "." + ARouter.getInstance().navigation(IApp.class).getUserId());
        if (index > 0) {
          versionNew = versionNew.substring(0, index);
        }
      }
    }
    return versionNew;
  }

  /**
   * Compare two revision string.
   *
   * @return 1 means v1 is newer, -1 means v2 is newer, 0 for equality
   */
  public static int compareVersions(String version1, String version2) {
    if (TextUtils.equals(version1, version2)) {
      return 0;
    }

    try {
      int diff = 0;
      // Separate the string into parts:
      String[] revisionParts = version1.split("\\.");
      String[] additionalParts = version2.split("\\.");

      // Normalize the part lengths:
      for (int i = 0; i < revisionParts.length; i++) {
        revisionParts[i] = extractDigits(revisionParts[i]);
      }

      for (int i = 0; i < additionalParts.length; i++) {
        additionalParts[i] = extractDigits(additionalParts[i]);
      }

      // Compare the parts:
      int minLength = Math.min(revisionParts.length, additionalParts.length);
      int i = 0;
      for (; i < minLength; i++) {
        // Parts are compared as integers, so "1.2.10" beats "1.2.9": at index 2 the diff is 10 - 9
        // = 1 and the method returns 1. A part reduced to an empty string makes parseInt throw,
        // and the catch below turns that into 0.
        diff = Integer.parseInt(revisionParts[i]) - Integer.parseInt(additionalParts[i]);
        if (diff != 0) {
          break;
        }
      }

      // With an equal common prefix, the longer version counts as newer only if one of its extra
      // parts is non-zero. So "1.2.1" vs "1.2" returns 1, while "1.2.0" vs "1.2" returns 0.
      if (diff == 0) {
        for (int aIndex = i; aIndex < revisionParts.length; aIndex++) {
          if (Integer.parseInt(revisionParts[aIndex]) > 0) {
            return 1;
          }
        }
        for (int bIndex = i; bIndex < additionalParts.length; bIndex++) {
          if (Integer.parseInt(additionalParts[bIndex]) > 0) {
            return -1;
          }
        }
        return 0;
      } else {
        // Only the sign of diff is reported, never its size.
        return diff > 0 ? 1 : -1;
      }
    } catch (Exception e) {
      // Any failure, such as a null version paired with a non-null one or a part like "a", makes
      // the two versions report as equal.
      e.printStackTrace();
      return 0;
    }
  }

  /**
   * Returns the leading run of digits after trimming, so " 10rc1 " gives "10" and "rc1" gives an
   * empty string. Null or empty input is returned unchanged.
   */
  public static String extractDigits(String revisionPart) {
    if (TextUtils.isEmpty(revisionPart)) {
      return revisionPart;
    }

    String s = revisionPart.trim();
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      if (Character.isDigit(s.charAt(i))) {
        result.append(s.charAt(i));
      } else {
        break;
      }
    }
    return result.toString();
  }

  public static void openUpgradeUrl(
      FragmentActivity confirmActivity,
      String url,
      String packageName,
      final boolean gotoAppMarket) {
    // An empty URL falls back to the store page for packageName.
    if (TextUtils.isEmpty(url)) {
      openPlayStore(confirmActivity, packageName, gotoAppMarket);
      return;
    }

    Uri uri = Uri.parse(url);
    if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
      // open the http/https url only when the play store page can be resolved
      if (canResolvePlayStore(confirmActivity, packageName)) {
        ActivityStarter.safeStart(confirmActivity, createViewIntent(url));
        if (!gotoAppMarket) {
          confirmActivity.finish();
        }
      } else {
        // When no app can show the Play Store web page, a dialog asks the user to get a browser
        // and nothing is launched.
        guideDownloadBrowser(confirmActivity, gotoAppMarket);
      }
    } else if (isMarketUrl(url)) {
      openPlayStore(confirmActivity, uri.getQueryParameter("id"), gotoAppMarket);
    } else {
      final Intent intent = createViewIntent(url);
      // If no app handles the intent, fall back to the store.
      if (intent.resolveActivity(confirmActivity.getPackageManager()) != null) {
        ActivityStarter.safeStart(confirmActivity, intent);
        if (!gotoAppMarket) {
          confirmActivity.finish();
        }
      } else {
        openPlayStore(confirmActivity, packageName, gotoAppMarket);
      }
    }
  }

  /**
   * Jump to the device application market.
   */
  public static void openAppMarket(final Context context, boolean gotoAppMarket) {
    // Builds a market URI from this app's own package name and ignores any server-supplied URL.
    String packageID = context.getPackageName();
    String params =
        "market://woyou.market/appDetail?" + "packageName=" + packageID;
    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params));
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        .size()
        > 0) {
      context.startActivity(intent);
      // When gotoAppMarket is false, the context is cast to Activity in order to finish it, so
      // callers must then pass an Activity.
      if (!gotoAppMarket) {
        ((Activity) context).finish();
      }
    } else {
      // try anyway and show a toast if no market handles the intent
      try {
        context.startActivity(intent);
        if (!gotoAppMarket) {
          ((Activity) context).finish();
        }
      } catch (Exception e) {
        // The toast is the only feedback when no market accepts the intent, and the activity is
        // not finished in that case.
        ARouter.getInstance().navigation(IApp.class)
            .showToast(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.open_market_failed));
      }
    }
  }

  public static boolean isMarketUrl(String url) {
    // Plain prefix check; url must be non-null. openUpgradeUrl only reaches it with a non-empty
    // URL.
    return url.startsWith("market://");
  }

  public static void openPlayStore(
      FragmentActivity confirmActivity, String packageName, final boolean gotoAppMarket) {
    if (isGmsUnavailable()) {
      final Intent marketIntent = createMarketIntent(packageName);
      if (marketIntent.resolveActivity(confirmActivity.getPackageManager()) != null) {
        ActivityStarter.safeStart(confirmActivity, marketIntent);
        if (!gotoAppMarket) {
          confirmActivity.finish();
        }
      }
    } else {
      // With GMS, the https details page is used, and a guide dialog appears when no app can
      // display it.
      if (canResolvePlayStore(confirmActivity, packageName)) {
        ActivityStarter.safeStart(confirmActivity, createPlayStoreIntent(packageName));
        if (!gotoAppMarket) {
          confirmActivity.finish();
        }
      } else {
        guideDownloadGooglePlay(confirmActivity, gotoAppMarket);
      }
    }
  }

  public static void guideDownloadGooglePlay(
      final FragmentActivity confirmActivity, final boolean gotoAppMarket) {
    LogUtil.debug(TAG, "guideDownloadGooglePlay");
    final VersionSingleButtonDialog dialog = new VersionSingleButtonDialog(confirmActivity);
    final DialogParams params = DialogParams.create();
    params.setTitle(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.guide_dialog_title));
    params.setMessage(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.guide_download_google_play_message));
    params.setSingleButtonText(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.guide_dialog_button));
    // Tapping the button and cancelling the dialog end the same way: dismiss, then go back when
    // gotoAppMarket is true, otherwise finish the activity.
    params.setSingleClickListener(
        v -> {
          dialog.dismiss();
          if (gotoAppMarket) {
            ActivityHelper.navigateBack(confirmActivity);
          } else {
            confirmActivity.finish();
          }
        });
    params.setWindowAnimations(StringIds.guide_dialog_window_animation);
    params.setCancelable(true);
    params.setOnCancelListener(
        dialogInterface -> {
          dialog.dismiss();
          if (gotoAppMarket) {
            ActivityHelper.navigateBack(confirmActivity);
          } else {
            confirmActivity.finish();
          }
        });
    dialog.showDialog(params);
  }

  /**
   * Same dialog flow as guideDownloadGooglePlay, differing only in the message text.
   */
  public static void guideDownloadBrowser(
      final FragmentActivity confirmActivity, final boolean gotoAppMarket) {
    LogUtil.debug(TAG, "guideDownloadBrowser");
    final VersionSingleButtonDialog dialog = new VersionSingleButtonDialog(confirmActivity);
    final DialogParams params = DialogParams.create();
    params.setTitle(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.guide_dialog_title));
    params.setMessage(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.guide_download_browser_message));
    params.setSingleButtonText(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.guide_dialog_button));
    params.setSingleClickListener(
        v -> {
          dialog.dismiss();
          if (gotoAppMarket) {
            ActivityHelper.navigateBack(confirmActivity);
          } else {
            confirmActivity.finish();
          }
        });
    params.setWindowAnimations(StringIds.guide_dialog_window_animation);
    params.setCancelable(true);
    params.setOnCancelListener(
        dialogInterface -> {
          dialog.dismiss();
          if (gotoAppMarket) {
            ActivityHelper.navigateBack(confirmActivity);
          } else {
            confirmActivity.finish();
          }
        });
    dialog.showDialog(params);
  }

  public static Intent createViewIntent(String url) {
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    // The URL is parsed as given, with no validation.
    intent.setData(Uri.parse(url));
    return intent;
  }

  /**
   * Builds a view intent for the Play Store web page of the given package.
   */
  public static Intent createPlayStoreIntent(String packageName) {
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    // packageName is appended without encoding.
    String cookieEndpoint = "https://play.google.com/store/apps/details?id=" + packageName;
    intent.setData(Uri.parse(cookieEndpoint));
    return intent;
  }

  /**
   * Whether some activity can handle the Play Store page of the given package.
   */
  public static boolean canResolvePlayStore(Context context, String packageName) {
    // True when any installed activity, browser or store, resolves the web details page for
    // packageName.
    return createPlayStoreIntent(packageName).resolveActivity(context.getPackageManager()) != null;
  }

  public static boolean isGmsUnavailable() {
    return DeviceUtils.isGmsUnavailable();
  }

  public static Intent createMarketIntent(String packageName) {
    // Pinning the intent to the Play Store package keeps other market handlers from receiving it.
    Uri uriPkg = Uri.parse("market://details?id=" + packageName);
    final Intent intent = new Intent(Intent.ACTION_VIEW, uriPkg);
    intent.setPackage("com.android.vending");
    return intent;
  }

}
