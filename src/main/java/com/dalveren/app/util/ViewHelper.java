/*
 * Static view helpers. One makes a long-pressed image open a one-action dialog that posts an
 * event. Others block repeat clicks for a set time, set right margins on date-picker spinners, and
 * shorten large counts with unit suffixes. The resource-backed labels and suffix ids are loaded
 * when the class initializes.
 */
package com.dalveren.app.util;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.DimensionHelper;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.materialdialogs.MaterialDialog;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class ViewHelper {

  /**
   * One label, read from resources when the class loads, for the single action handled in
   * setupLongClickDialog.
   */
  public static CharSequence[] itemLabels;

  static {
    itemLabels = new CharSequence[1];
    itemLabels[0] = ResourceUtils.getString(AppStrings.image_action_one);
  }

  public static void setupLongClickDialog(
      final ImageView imageView, final Context context, final CharSequence[] items) {
    final DialogHelper.SelectionListener listener =
        new DialogHelper.SelectionListener() { // on click listener for actions
          @Override
          public void onSelection(
              MaterialDialog dialogSelf, View itemView, int which, CharSequence itemName) {
            // Only index 0 posts an event, carrying the image view, on the network bus; any
            // selection closes the dialog.
            if (which == 0) {
              EventBus.post(
                  "ON_IMAGE_ACTION_ONE",
                  new EventData(imageView),
                  EventBus.BusType.NETWORK_BUS);
            }
            dialogSelf.dismiss();
          }
        };

    imageView.setOnLongClickListener(
        new View.OnLongClickListener() { // on long click listener for image view
          @Override
          public boolean onLongClick(View v) {
            DialogHelper.showListDialog(context, items, listener);
            // Returning false leaves the long press unconsumed, so other long-press handling on
            // the view can still run.
            return false;
          }
        });
  }

  /**
   * Uses a fixed 1000 ms lockout.
   */
  public static void setDebouncedClickListener(View view, View.OnClickListener listener) {
    setDelayedClickListener(view, listener, 1000);
  }

  /**
   * Replaces any click listener already on the view.
   */
  public static void setDelayedClickListener(
      final View view, final View.OnClickListener listener, final int delayInMillisecond) {
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            listener.onClick(v);
            // The listener runs before the view is disabled, so the first tap is handled right
            // away. Taps made before the delay ends are ignored until the posted runnable enables
            // the view again.
            view.setEnabled(false);
            view.postDelayed(
                new Runnable() {
                  public void run() {
                    view.setEnabled(true);
                  }
                },
                delayInMillisecond);
          }
        });
  }

  /**
   * Looks two LinearLayout levels deep for rows of NumberPicker children and sets their right
   * margin to the shared margin constant.
   */
  public static void adjustDatePickerMargins(DatePicker datePicker) {
    // once a layout with three pickers has been seen, margins apply to every later layout too
    boolean hasThreePickers = false;
    for (int i1 = 0; i1 < datePicker.getChildCount(); i1++) {
      if (datePicker.getChildAt(i1) instanceof LinearLayout) {
        LinearLayout parentLayout = (LinearLayout) datePicker.getChildAt(i1);

        for (int i2 = 0; i2 < parentLayout.getChildCount(); i2++) {
          if (parentLayout.getChildAt(i2) instanceof LinearLayout) {
            LinearLayout subLayout = (LinearLayout) parentLayout.getChildAt(i2);
            int numberPickerCount = 0;

            for (int i3 = 0; i3 < subLayout.getChildCount(); i3++) {
              View v = subLayout.getChildAt(i3);
              // Pickers without layout params are not counted toward the three.
              if ((v instanceof NumberPicker) && v.getLayoutParams() != null) {
                numberPickerCount++;
              }
            }

            if (numberPickerCount == 3) {
              hasThreePickers = true;
            }

            if (hasThreePickers) {
              for (int i3 = 0; i3 < subLayout.getChildCount(); i3++) {
                View v = subLayout.getChildAt(i3);
                if (v instanceof NumberPicker) {
                  ((LinearLayout.LayoutParams) v.getLayoutParams()).rightMargin =
                      DimensionHelper.MARGIN;
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Sorted by threshold so floorEntry finds the largest unit not above a value.
   */
  public static final NavigableMap<Long, Integer> shortUnitSuffixes = new TreeMap<>();

  static {
    shortUnitSuffixes.put(1000L, AppStrings.unit_thousand);
    shortUnitSuffixes.put(1000000L, AppStrings.unit_million);
    shortUnitSuffixes.put(1000000000L, AppStrings.unit_billion);
  }

  /**
   * Shows one decimal place only when it is not zero. For example, 1500 gives rounded 15, 1.5 and
   * "1.5" plus the thousand suffix; 2000 gives rounded 20 and plain "2" plus the suffix.
   */
  public static String formatCompactNumber(long value) {
    if (value < 0) {
      // Negative values are formatted as their absolute value with a leading minus sign.
      return "-" + formatCompactNumber(-value);
    }

    // Values below the smallest threshold are shown in full without a suffix.
    if (value < 1000) {
      return Long.toString(value);
    }

    // At this point value is at least 1000, the smallest key, so floorEntry finds an entry.
    final Map.Entry<Long, Integer> e = shortUnitSuffixes.floorEntry(value);
    final Long divideBy = e.getKey();
    final String suffix = ResourceUtils.getString(e.getValue());
    // Dividing by a tenth of the unit and rounding keeps one decimal place. For example, 999950 /
    // 100.0 = 9999.5, which rounds to 10000 and shows as "1000" with the thousand suffix.
    final long rounded = Math.round(value / (divideBy / 10.0));
    final double withDecimal = rounded / 10.0;
    final long whole = rounded / 10;
    // Compares the one-decimal value with the integer part; when they are equal, the shorter
    // integer form is used.
    final boolean hasDecimal = withDecimal != whole;
    return hasDecimal ? withDecimal + suffix : whole + suffix;
  }
}
