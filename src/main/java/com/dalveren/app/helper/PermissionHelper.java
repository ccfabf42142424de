/*
 * Drives Android runtime permission requests with optional explanation dialogs, and formats
 * durations as localized text. requestPermissionsWithPopup is the outer entry: on Android 6.0 and
 * later it checks for missing permissions, may show a configurable pre-popup, and then hands over
 * to requestPermissionsWithRationale. That step either runs the callback's action, shows a dialog
 * leading to the app settings, or asks the system and logs the request. Each path ends in at most
 * one callback call; the system request path calls none and leaves the outcome to the activity's
 * permission result.
 */
package com.dalveren.app.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.AppStrings;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.tracking.trackingv3.PermissionTracker;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.permissions.LocationPermissionHelper;
import com.dalveren.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PermissionHelper {
    /**
     * The three lists are parallel by index, largest unit first: entry i here pairs with the
     * singular and plural string at index i. A month is taken as 30 days and a year as 365.
     */
    public static final List<Long> millisUnits = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1)
    );
    public static final List<Integer> unitSingularRes = Arrays.asList(
            AppStrings.timeUnitYear,
            AppStrings.timeUnitMonth,
            AppStrings.timeUnitDay,
            AppStrings.timeUnitHour,
            AppStrings.timeUnitMinute,
            AppStrings.timeUnitSecond
    );
    public static final List<Integer> unitPluralRes = Arrays.asList(
            AppStrings.timeUnitYears,
            AppStrings.timeUnitMonths,
            AppStrings.timeUnitDays,
            AppStrings.timeUnitHours,
            AppStrings.timeUnitMinutes,
            AppStrings.timeUnitSeconds
    );

    /**
     * Outcomes a requester is told about: permissionAction when everything is already held,
     * onPopupPositive after the settings page is opened, onPopupNegative when a dialog is declined
     * or cancelled.
     */
    public interface PermissionCallback {
        void permissionAction();

        void onPopupPositive();

        void onPopupNegative();
    }

    /**
     * Takes already resolved title and message strings and goes straight to the rationale step.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, String title, String message, PermissionCallback callback) {
        requestPermissionsWithRationale(activity, permissions, requestCode, title, message, callback);
    }

    public static void requestPermissionsWithRationale(final Activity activity, String[] permissions, int requestCode, String title, String message, final PermissionCallback callback) {
        boolean permissionGranted = false;
        for (String permission : permissions) {
            // A permission counts as held if the LocationPermissionHelper bundle has it or the
            // system reports it granted; the loop stops at the first one that is not, leaving the
            // flag false.
            permissionGranted = LocationPermissionHelper.INSTANCE.isPermissionInBundle(permission) || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!permissionGranted) break;
        }
        if (permissionGranted) {
            callback.permissionAction();
        } else {
            // The settings dialog appears only when the system says a rationale is due for the
            // first permission and a message was given; an empty message, as passed when no
            // rationale resource exists, always goes to the system request instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]) && !TextUtils.isEmpty(message)) {
                DialogHelper.showConfirmDialog(activity, title, message, ResourceUtils.getString(AppStrings.settingsDialogPositive), ResourceUtils.getString(AppStrings.settingsDialogNegative),
                        new DialogHelper.ConfirmListener() {
                            // action when click on positive button
                            @Override
                            public void onPositive() {
                                // Opens this app's own details page in system settings, where the
                                // user can grant the permission by hand; the permission is not
                                // checked again here.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                activity.startActivity(intent);
                                callback.onPopupPositive();
                            }

                            // action when click on negative button
                            @Override
                            public void onNegative() {
                                callback.onPopupNegative();
                            }
                        }, new DialogHelper.CancelListener() {
                            @Override
                            public void onCancel() {
                                // Dismissing the dialog without a button is reported the same as
                                // the negative button.
                                callback.onPopupNegative();
                            }
                        });
            } else {
                // The system dialog reports its result to the activity under requestCode, not to
                // the callback; the request is then logged with the set of permissions asked for.
                ActivityCompat.requestPermissions(activity,
                        permissions,
                        requestCode);
                PermissionTracker.INSTANCE.logPermissionRequests(activity, new HashSet<>(Arrays.asList(permissions)), ShopeeApplication.get().getComponent().permissionStore());
            }
        }
    }

    public static void requestPermissionsWithPopup(final Activity activity, final String[] permissions, final int requestCode, final int popupTitle, final int popupMessage, final int rationaleTitle, final int rationaleMessage, final PermissionCallback callback) {
        // Below Android 6.0 permissions are granted at install time, so the action runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasMissingPermissions(activity, permissions)) {
                // The pre-popup needs a positive title or message resource id and the
                // permissionPopupEnabled setting; otherwise the flow goes straight to the
                // rationale step.
                if ((popupTitle > 0 || popupMessage > 0) && ShopeeApplication.get().getComponent().settingConfigStore().permissionPopupEnabled()) {
                    DialogHelper.showResDialog(activity, popupTitle,
                            popupMessage, AppStrings.permissionPopupPositive, AppStrings.permissionPopupNegative, new MaterialDialog.ButtonCallback() {
                                // action when click on positive button
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Accepting the pre-popup continues into the rationale step; a
                                    // resource id of 0 or less becomes an empty string, which
                                    // skips the settings dialog there.
                                    requestPermissions(activity, permissions, requestCode,
                                            rationaleTitle > 0 ? ResourceUtils.getString(rationaleTitle) : "",
                                            rationaleMessage > 0 ? ResourceUtils.getString(rationaleMessage) : "", callback);
                                }

                                // action when click on negative button
                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    callback.onPopupNegative();
                                }
                            }, false);
                } else {
                    requestPermissionsWithRationale(activity, permissions, requestCode,
                            rationaleTitle > 0 ? ResourceUtils.getString(rationaleTitle) : "",
                            rationaleMessage > 0 ? ResourceUtils.getString(rationaleMessage) : "", callback);
                }
            } else {
                // Nothing is missing, so no dialog is shown and the action runs at once.
                callback.permissionAction();
            }
        } else {
            callback.permissionAction();
        }
    }

    /**
     * The callers' names for requestPermissionsWithPopup, with the same arguments in the same
     * order.
     */
    public static void requestPermission(Activity activity, String[] permissions, int requestCode, int popupTitle, int popupMessage, int rationaleTitle, int rationaleMessage, PermissionCallback callback) {
        requestPermissionsWithPopup(activity, permissions, requestCode, popupTitle, popupMessage, rationaleTitle, rationaleMessage, callback);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, int popupTitle, int popupMessage, int rationaleTitle, int rationaleMessage, PermissionCallback callback) {
        requestPermissionsWithPopup(activity, permissions, requestCode, popupTitle, popupMessage, rationaleTitle, rationaleMessage, callback);
    }

    // true when a permission is still missing, or when the array is empty
    public static boolean hasMissingPermissions(Activity activity, String[] permissions) {
        boolean missing = true;
        for (String permission : permissions) {
            // Returns on the first permission that is neither in the bundle nor granted; the flag
            // turns false only after a held permission is seen.
            if (!LocationPermissionHelper.INSTANCE.isPermissionInBundle(permission) && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            missing = false;
        }
        return missing;
    }

    /**
     * Picks the largest unit, from index level of millisUnits on, whose rounded count is at least
     * 1, and formats it with the matching singular or plural string. A value of 0 or less, or a
     * level past the last unit, gives an empty string.
     */
    public static String formatDuration(long value, int level) {
        String durationText = "";
        if (value > 0) {
            for (int i = level; i < millisUnits.size(); i++) {
                Long unit = millisUnits.get(i);
                long duration = value / unit;
                long remain = value % unit;
                // Rounds up when the remainder is over half a unit, but only if one whole unit
                // fits, so smaller values fall through to the next unit. Example: 100 minutes is 1
                // hour with 40 minutes left, over 30, giving 2 hours; exactly 90 minutes stays 1
                // hour.
                if (remain > unit / 2 && duration > 0) {
                    duration += 1;
                }
                if (duration > 0) {
                    // From level 0 or 1 this cap cannot trigger, since 30 days or more already
                    // count as a month; it applies when level starts at the day unit, so 45 days
                    // from level 2 gives 30 days.
                    if (millisUnits.get(i) == TimeUnit.DAYS.toMillis(1) && duration > 30) {
                        duration = 30;
                    }
                    // A count of exactly 1 picks the singular string; the count is passed as the
                    // format argument either way.
                    durationText = duration > 1 ?
                            ResourceUtils.formatString(unitPluralRes.get(i), duration) :
                            ResourceUtils.formatString(unitSingularRes.get(i), duration);
                    break;
                }
            }
        }
        return durationText;
    }
}
