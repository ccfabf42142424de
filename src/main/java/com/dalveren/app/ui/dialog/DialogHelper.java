package com.dalveren.app.ui.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.dalveren.addon.authentication.proto.LoginRequest;
import com.dalveren.app.AppStrings;
import com.dalveren.app.data.WebRecord;
import com.dalveren.app.util.NavigationUtilsKt;
import com.dalveren.materialdialogs.MaterialDialog;

import java.util.Calendar;

/**
 * The app's dialogs, built on MaterialDialog. Resource ids of 0 and null texts leave that part
 * (title, message or button) out.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Told which of the two buttons was pressed.
     */
    public interface ConfirmListener {
        void onPositive();

        default void onNegative() {
        }
    }

    /**
     * Told when the dialog is cancelled (back press or a touch outside).
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * Told which list item was picked.
     */
    public interface SelectionListener {
        void onSelection(MaterialDialog dialog, View view, int which, CharSequence text);
    }

    private static CharSequence text(Context context, int res) {
        return res == 0 ? null : context.getText(res);
    }

    private static MaterialDialog.Builder builder(Context context, CharSequence title, CharSequence message,
                                                  CharSequence negative, CharSequence positive) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.content(message);
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.negativeText(negative);
        }
        if (!TextUtils.isEmpty(positive)) {
            builder.positiveText(positive);
        }
        return builder;
    }

    private static MaterialDialog.ButtonCallback wrap(final ConfirmListener listener) {
        return new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                if (listener != null) {
                    listener.onPositive();
                }
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                if (listener != null) {
                    listener.onNegative();
                }
            }
        };
    }

    private static MaterialDialog show(Context context, MaterialDialog.Builder builder) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return builder.build();
        }
        return builder.show();
    }

    // ---- confirm dialogs ----

    public static MaterialDialog showConfirmDialog(Context context, String title, String message, String negative,
                                                   String positive, ConfirmListener listener,
                                                   final CancelListener cancelListener) {
        MaterialDialog.Builder builder = builder(context, title, message, negative, positive).callback(wrap(listener));
        if (cancelListener != null) {
            builder.cancelListener(dialog -> cancelListener.onCancel());
        }
        return show(context, builder);
    }

    public static MaterialDialog showConfirmDialog(Context context, String title, String message, String negative,
                                                   String positive, ConfirmListener listener) {
        return showConfirmDialog(context, title, message, negative, positive, listener, (CancelListener) null);
    }

    public static MaterialDialog showConfirmDialog(Context context, String message, String negative, String positive,
                                                   ConfirmListener listener) {
        return showConfirmDialog(context, null, message, negative, positive, listener, (CancelListener) null);
    }

    public static MaterialDialog showConfirmDialog(Context context, int message, int negative, int positive,
                                                   ConfirmListener listener) {
        return showConfirmDialog(context, 0, message, negative, positive, listener);
    }

    public static MaterialDialog showConfirmDialog(Context context, int message, int negative, int positive,
                                                   ConfirmListener listener, CancelListener cancelListener) {
        MaterialDialog.Builder builder = builder(context, null, text(context, message), text(context, negative),
                text(context, positive)).callback(wrap(listener));
        if (cancelListener != null) {
            builder.cancelListener(dialog -> cancelListener.onCancel());
        }
        return show(context, builder);
    }

    public static MaterialDialog showConfirmDialog(Context context, int title, int message, int negative,
                                                   int positive, ConfirmListener listener) {
        return show(context, builder(context, text(context, title), text(context, message),
                text(context, negative), text(context, positive)).callback(wrap(listener)));
    }

    /**
     * Asks the user to log in; confirming opens the login screen with the request's options.
     */
    public static MaterialDialog showLoginPopup(final Activity activity, int message, final LoginRequest request) {
        return showConfirmDialog(activity, 0, message, AppStrings.button_cancel, AppStrings.button_ok,
                new ConfirmListener() {
                    @Override
                    public void onPositive() {
                        NavigationUtilsKt.navigateToLogin(activity,
                                request.getRedirectTab(),
                                request.getAcquisitionSource(),
                                request.getHideHelp(),
                                request.getHideSignup());
                    }
                });
    }

    public static MaterialDialog showConfirmDialog(Context context, int title, int message, int negative,
                                                   int positive, MaterialDialog.ButtonCallback callback) {
        return showDialog(context, title, message, negative, positive, callback);
    }

    public static MaterialDialog showConfirmDialog(Context context, int title, int message, int negative,
                                                   int positive, MaterialDialog.ButtonCallback callback,
                                                   boolean cancelable) {
        MaterialDialog dialog = showDialog(context, title, message, negative, positive, callback);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    // ---- message dialogs ----

    public static MaterialDialog showDialog(Context context, int title, int message, int negative, int positive,
                                            MaterialDialog.ButtonCallback callback) {
        MaterialDialog.Builder builder = builder(context, text(context, title), text(context, message),
                text(context, negative), text(context, positive));
        if (callback != null) {
            builder.callback(callback);
        }
        return show(context, builder);
    }

    public static MaterialDialog showDialog(Context context, int title, int message, int negative, int positive,
                                            MaterialDialog.ButtonCallback callback, boolean cancelable) {
        return showConfirmDialog(context, title, message, negative, positive, callback, cancelable);
    }

    public static MaterialDialog showDialog(Context context, String title, String message, int negative, int positive,
                                            MaterialDialog.ButtonCallback callback, boolean cancelable) {
        // No activity in front (e.g. a React module called in the background): nothing to show on.
        if (context == null) {
            return null;
        }
        MaterialDialog dialog = showMessageDialog(context, title, message, negative, positive, callback);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static MaterialDialog showDialog(Context context, int message, int negative, int positive,
                                            ConfirmListener listener, CancelListener cancelListener) {
        return showConfirmDialog(context, message, negative, positive, listener, cancelListener);
    }

    public static MaterialDialog showDialog(Context context, int message, int negative, int positive,
                                            ConfirmListener listener) {
        return showConfirmDialog(context, 0, message, negative, positive, listener);
    }

    public static MaterialDialog showResourceDialog(Context context, int title, int message, int negative,
                                                    int positive, MaterialDialog.ButtonCallback callback) {
        return showDialog(context, title, message, negative, positive, callback);
    }

    /**
     * Like showDialog, with the positive button first in the arguments.
     */
    public static MaterialDialog showResDialog(Context context, int title, int message, int positive, int negative,
                                               MaterialDialog.ButtonCallback callback) {
        return showDialog(context, title, message, negative, positive, callback);
    }

    public static MaterialDialog showMessageDialog(Context context, String title, String message, int negative,
                                                   int positive, MaterialDialog.ButtonCallback callback) {
        MaterialDialog.Builder builder = builder(context, title, message, text(context, negative),
                text(context, positive));
        if (callback != null) {
            builder.callback(callback);
        }
        return show(context, builder);
    }

    /**
     * A dialog that can't be dismissed: the user must update.
     */
    public static MaterialDialog showUpdateDialog(Context context, int icon, int title, String version, int message,
                                                  int positive, MaterialDialog.ButtonCallback callback) {
        MaterialDialog.Builder builder = updateBuilder(context, icon, title, version, message, positive, 0, callback);
        builder.cancelable(false);
        builder.autoDismiss(false);
        return show(context, builder);
    }

    public static MaterialDialog showOptionalUpdateDialog(Context context, int icon, int title, String version,
                                                          int message, int positive, int negative,
                                                          MaterialDialog.ButtonCallback callback) {
        return show(context, updateBuilder(context, icon, title, version, message, positive, negative, callback));
    }

    // ---- the same dialogs, cancelable or not ----

    private static MaterialDialog cancelable(MaterialDialog dialog, boolean cancelable) {
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static MaterialDialog showResourceDialog(Context context, int title, int message, int negative,
                                                    int positive, MaterialDialog.ButtonCallback callback,
                                                    boolean cancelable) {
        return cancelable(showResourceDialog(context, title, message, negative, positive, callback), cancelable);
    }

    public static MaterialDialog showResDialog(Context context, int title, int message, int positive, int negative,
                                               MaterialDialog.ButtonCallback callback, boolean cancelable) {
        return cancelable(showResDialog(context, title, message, positive, negative, callback), cancelable);
    }

    public static MaterialDialog showMessageDialog(Context context, String title, String message, int negative,
                                                   int positive, MaterialDialog.ButtonCallback callback,
                                                   boolean cancelable) {
        return cancelable(showMessageDialog(context, title, message, negative, positive, callback), cancelable);
    }

    public static MaterialDialog showUpdateDialog(Context context, int icon, int title, String version, int message,
                                                  int positive, MaterialDialog.ButtonCallback callback,
                                                  boolean cancelable) {
        return cancelable(showUpdateDialog(context, icon, title, version, message, positive, callback), cancelable);
    }

    public static MaterialDialog showOptionalUpdateDialog(Context context, int icon, int title, String version,
                                                          int message, int positive, int negative,
                                                          MaterialDialog.ButtonCallback callback, boolean cancelable) {
        return cancelable(showOptionalUpdateDialog(context, icon, title, version, message, positive, negative,
                callback), cancelable);
    }

    private static MaterialDialog.Builder updateBuilder(Context context, int icon, int title, String version,
                                                        int message, int positive, int negative,
                                                        MaterialDialog.ButtonCallback callback) {
        CharSequence titleText = text(context, title);
        if (!TextUtils.isEmpty(version)) {
            titleText = titleText == null ? version : titleText + " " + version;
        }
        MaterialDialog.Builder builder = builder(context, titleText, text(context, message),
                text(context, negative), text(context, positive));
        if (icon != 0) {
            builder.iconRes(icon);
        }
        if (callback != null) {
            builder.callback(callback);
        }
        return builder;
    }

    /**
     * Shows the user's phone number; the listener hears when the dialog goes away.
     */
    public static MaterialDialog showPhoneDialog(Context context, String phone,
                                                 DialogInterface.OnDismissListener onDismiss) {
        MaterialDialog.Builder builder = builder(context, null,
                context.getString(AppStrings.phoneDialogMessage, phone), null, context.getText(AppStrings.button_ok));
        if (onDismiss != null) {
            builder.dismissListener(onDismiss);
        }
        return show(context, builder);
    }

    public static MaterialDialog showVoucherDialog(Context context, WebRecord voucher, View.OnClickListener onCopy) {
        VoucherView view = InflatingVoucherView.build(context);
        view.bind(voucher, onCopy);
        return show(context, new MaterialDialog.Builder(context).customView(view, false));
    }

    // ---- lists ----

    public static MaterialDialog createListDialog(Context context, CharSequence[] items, SelectionListener listener,
                                                  CancelListener cancelListener) {
        return createTitledListDialog(context, null, items, listener, cancelListener);
    }

    public static MaterialDialog createTitledListDialog(Context context, String title, CharSequence[] items,
                                                        final SelectionListener listener,
                                                        final CancelListener cancelListener) {
        MaterialDialog.Builder builder = builder(context, title, null, null, null)
                .items(items)
                .itemsCallback((dialog, view, which, text) -> {
                    if (listener != null) {
                        listener.onSelection(dialog, view, which, text);
                    }
                });
        if (cancelListener != null) {
            builder.cancelListener(dialog -> cancelListener.onCancel());
        }
        return show(context, builder);
    }

    public static MaterialDialog showListDialog(Context context, CharSequence[] items, SelectionListener listener) {
        return createListDialog(context, items, listener, null);
    }

    public static MaterialDialog showSelectionDialog(Context context, CharSequence[] items, SelectionListener listener) {
        return createListDialog(context, items, listener, null);
    }

    // ---- pickers ----

    /**
     * A date picker starting at timestamp (now when 0), bounded by minDate and maxDate when they
     * are positive. hideDay hides the day column, for picking a month. The callback's onNegative
     * hears a cancel.
     */
    public static Dialog showDatePickerDialog(Context context, long timestamp, long minDate, long maxDate,
                                              boolean hideDay, DatePickerDialog.OnDateSetListener onDateSet,
                                              final MaterialDialog.ButtonCallback callback) {
        Calendar calendar = Calendar.getInstance();
        if (timestamp > 0) {
            calendar.setTimeInMillis(timestamp);
        }
        final DatePicker picker = new DatePicker(context);
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        if (minDate > 0) {
            picker.setMinDate(minDate);
        }
        if (maxDate > 0) {
            picker.setMaxDate(maxDate);
        }
        if (hideDay) {
            int dayId = context.getResources().getIdentifier("day", "id", "android");
            View day = dayId == 0 ? null : picker.findViewById(dayId);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(picker, false)
                .positiveText(context.getText(android.R.string.ok))
                .negativeText(context.getText(android.R.string.cancel))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        onDateSet.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (callback != null) {
                            callback.onNegative(dialog);
                        }
                    }
                });
        if (callback != null) {
            builder.cancelListener(dialog -> callback.onNegative((MaterialDialog) dialog));
        }
        return show(context, builder);
    }

    /**
     * A time picker starting at timestamp (now when 0). minuteInterval above 1 rounds the start
     * minute down to a multiple of it.
     */
    public static Dialog showTimePickerDialog(Context context, long timestamp, boolean is24HourView,
                                              int minuteInterval, TimePickerDialog.OnTimeSetListener onTimeSet,
                                              DialogInterface.OnCancelListener onCancel) {
        Calendar calendar = Calendar.getInstance();
        if (timestamp > 0) {
            calendar.setTimeInMillis(timestamp);
        }
        int minute = calendar.get(Calendar.MINUTE);
        if (minuteInterval > 1) {
            minute -= minute % minuteInterval;
        }
        TimePickerDialog dialog = new TimePickerDialog(context, onTimeSet,
                calendar.get(Calendar.HOUR_OF_DAY), minute, is24HourView);
        dialog.setOnCancelListener(onCancel);
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
