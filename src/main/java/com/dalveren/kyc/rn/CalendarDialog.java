/*
 * Bottom-sheet date picker wrapping a CalendarView. The constructor builds the dialog and its
 * views; callers then set the title, button texts and optional min and max dates, and
 * setSelectedDate or setDateMillis picks the first day and shows the sheet. The header button and
 * sheet cancellation report onCancel, the bottom button reports onConfirm, and the chosen date is
 * then read back from the calendar. Min and max must be set before showing, since showDialog reads
 * them only then.
 */
package com.dalveren.kyc.rn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.apc.ui.UiStyles;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.utils.DateUtils;
import com.dalveren.widget.calendar.CalendarView;

import java.util.Calendar;

public class CalendarDialog {

    public final Context context;
    public final BottomSheetDialog dialog;
    public TextView titleView;
    public TextView headerButtonView;
    public Button bottomButton;
    public CalendarView calendarView;
    public BottomSheetBehavior<View> behavior;

    /**
     * Zero means unset; showDialog then substitutes a fixed lower bound, or the current time for
     * the maximum.
     */
    public long minDate = 0;
    public long maxDate = 0;

    public CalendarDialogListener listener;

    public CalendarDialog(@NonNull Context context) {
        this.context = context;
        dialog = new BottomSheetDialog(context, UiStyles.bottomSheetDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(this::onDialogCancel);
        initView(context);

    }

    /**
     * dismiss does not fire the OnCancelListener, so each button press reaches the listener once.
     * onDialogCancel runs only for back presses or touches outside the sheet.
     */
    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dialog.dismiss();
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    private void onDialogCancel(DialogInterface iDialog) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public final void initView(@NonNull Context context) {
        @SuppressLint("InflateParams") View contentView =
                LayoutInflater.from(context).inflate(UiLayouts.calendarDialog, null, false);
        calendarView = contentView.findViewById(UiIds.calendarView);
        dialog.setContentView(contentView);
        // Must follow setContentView, because the sheet's parent container only exists once the
        // content is placed in the dialog.
        setupBottomSheet((FrameLayout) contentView.getParent());
        titleView = contentView.findViewById(UiIds.title);
        headerButtonView = contentView.findViewById(UiIds.headerButton);
        bottomButton = contentView.findViewById(UiIds.bottomButton);
        // findViewById on a view returns the view itself when its id matches, so this puts the
        // debounced click handler on headerButtonView directly.
        headerButtonView
                .findViewById(UiIds.headerButton)
                .setOnClickListener(new ClickDebouncer(this::onCancelClick));

        bottomButton.findViewById(UiIds.bottomButton)
                .setOnClickListener(new ClickDebouncer(this::onConfirmClick));
    }

    public int getSelectedDay() {
        return calendarView.getCurrentDay();
    }

    public int getSelectedMonth() {
        return calendarView.getCurrentMonth();
    }

    public int getSelectedYear() {
        return calendarView.getCurrentYear();
    }

    public long getSelectedDateMillis() {
        // Calendar months are zero-based while CalendarView's months are one-based, hence the
        // minus one; the time of day is zeroed. The result is whatever DateUtils.toSeconds yields
        // for that midnight.
        Calendar calendar = DateUtils.getCalendar(context);
        calendar.set(
                getSelectedYear(),
                getSelectedMonth() - 1,
                getSelectedDay(),
                0,
                0,
                0
        );
        return DateUtils.toSeconds(calendar);
    }

    public String formatSelectedDate(Context context) {
        // When the second label is hidden, only the year is used: the year 1990 gives
        // "1990-00-00".
        if (calendarView.isHideSecondLabel()) {
            return getSelectedYear() + "-00-00";
        } else {
            return DateUtils.formatSeconds(getSelectedDateMillis(), context);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setBottomButtonText(String text) {
        bottomButton.setText(text);
    }

    public final void setupBottomSheet(View root) {
        if (behavior == null) {
            behavior = BottomSheetBehavior.from(root);
        }
        // Any drag is turned back into the expanded state, so the user cannot drag the sheet down
        // to collapse it.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    if (behavior != null) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public void setListener(
            CalendarDialogListener listener
    ) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    public void setHeaderButtonText(String text) {
        headerButtonView.setText(text);
    }

    @SuppressLint("SetTextI18n")
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    /**
     * Also shows the dialog, so it must be the last setup call.
     */
    public void setSelectedDate(int year, int month, int day) {
        calendarView.setCurrentYear(year);
        calendarView.setCurrentMonth(month);
        calendarView.setCurrentDay(day);
        showDialog();
    }

    public void setDateMillis(long timeSeconds) {
        // Zero stands for no default and becomes the current time. The value is passed to
        // setTimeInMillis, so it is taken as milliseconds.
        if (timeSeconds == 0) {
            timeSeconds = System.currentTimeMillis();
        }
        Calendar calendar = DateUtils.getCalendar(context);
        calendar.setTimeInMillis(timeSeconds);
        // Adding one turns Calendar's zero-based month into the one-based month that
        // setSelectedDate expects.
        setSelectedDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    public final void showDialog() {
        // The bounds are applied and the calendar re-initialised on every show.
        calendarView.setMiniDate(minDate == 0 ? -2209017943000L : minDate);
        calendarView.setMaxDate(maxDate == 0 ? System.currentTimeMillis() : maxDate);
        calendarView.initView();
        dialog.show();
    }

    public interface CalendarDialogListener {
        void onConfirm();

        void onCancel();
    }
}
