/*
 * Shows date and time dialogs through DialogHelper and turns the user's choice into a result
 * resolved on the given PromiseResolver. Each method passes the option values straight to the
 * dialog and registers two callbacks: one builds a timestamp from the picked fields, the other
 * resolves a result marked cancelled.
 */
package com.dalveren.app.react.modules.ui.datepicker;

import android.app.Activity;

import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.materialdialogs.MaterialDialog;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.DatePickerOption;
import com.dalveren.react.sdk.bridge.protocol.DatePickerResult;
import com.dalveren.react.sdk.bridge.protocol.TimePickerOption;
import com.dalveren.react.sdk.bridge.protocol.TimePickerResult;

import java.util.Calendar;

public class DatePickerHelper extends com.dalveren.react.sdk.bridge.modules.ui.datepicker.DatePickerHelper {

  private static final String TAG = "DatePickerHelper";

  @Override
  public void showDatePicker(
      Activity activity,
      DatePickerOption option,
      PromiseResolver<DatePickerResult> promiseResolver) {
    // No dialog is opened for an activity that is already finishing.
    if (activity.isFinishing()) return;
    DialogHelper.showDatePickerDialog(
        activity,
        option.getTimestamp(),
        option.getMinDate(),
        option.getMaxDate(),
        option.isHideDay(),
        (view, year, month, dayOfMonth) -> {
          Calendar calendar = Calendar.getInstance();
          // Month is zero-based as in Calendar, so 0 is January; hours, minutes and seconds are
          // set to zero in the default time zone.
          calendar.set(year, month, dayOfMonth, 0, 0, 0);
          DatePickerResult result = new DatePickerResult();
          result.setTimestamp(calendar.getTimeInMillis());
          promiseResolver.resolve(result);
        },
        new MaterialDialog.ButtonCallback() {
          @Override
          public void onNegative(MaterialDialog dialog) {
            // Cancellation is reported by resolving, not rejecting, the promise, with the
            // cancelled flag set.
            DatePickerResult result = new DatePickerResult();
            result.setCancelled(true);
            promiseResolver.resolve(result);
          }
        });
  }

  @Override
  public void showTimePicker(
      Activity activity,
      TimePickerOption option,
      PromiseResolver<TimePickerResult> promiseResolver) {
    if (activity.isFinishing()) return;
    // A time format of 1 selects the 24-hour view; any other value gives the 12-hour view.
    boolean is24HourView = option.getTimeFormat() == 1;
    DialogHelper.showTimePickerDialog(
        activity,
        option.getTimestamp(),
        is24HourView,
        option.getMinuteInterval(),
        (view, hourOfDay, minute) -> {
          Calendar calendar = Calendar.getInstance();
          // Only hour and minute are changed, so the date and the seconds come from the moment the
          // user confirms.
          calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
          calendar.set(Calendar.MINUTE, minute);
          TimePickerResult result = new TimePickerResult();
          result.setTimestamp(calendar.getTimeInMillis());
          promiseResolver.resolve(result);
        },
        dialog -> {
          TimePickerResult result = new TimePickerResult();
          result.setCancelled(true);
          promiseResolver.resolve(result);
        });
  }
}
