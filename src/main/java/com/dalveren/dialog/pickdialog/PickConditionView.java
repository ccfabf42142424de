/*
 * Picker panel with a date-range row and a non-cyclic condition wheel, both inflated into this
 * layout when it is constructed. Taps on the date-range row and wheel selections go to the
 * listener set through setPickConditionListener, and with no listener set both events are ignored.
 * conditionType and the start and end dates are public fields that the caller fills in. They are
 * read when an event happens, so they must be set before the user interacts with the panel.
 */
package com.dalveren.dialog.pickdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.contrarywind.view.WheelView;
import com.devspark.robototextview.RobotoTypefaces;
import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.widget.MitraTextView;
import com.dalveren.xlog.MLog;

import java.util.Date;

public class PickConditionView extends LinearLayout {

    public ConstraintLayout dateRangeView;
    public WheelView conditionWheel;

    public PickConditionListener listener;
    public TypeCondition conditionType;
    public Date startDate;
    public Date endDate;

    public PickConditionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Passes startDate and endDate as they stand at click time, which may be null if they were
     * never assigned.
     */
    private void onDateRangeClicked(View v) {
        MLog.debug("PickConditionView", "mPickDateRangeView click and go date select");
        // The field is read once so that the null check and the call use the same listener.
        PickConditionListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onDateRangeSelected(startDate, endDate);
        }
    }

    private void onConditionSelected(int index) {
        PickConditionListener currentListener = listener;
        // Without a listener, the wheel's center color also stays unchanged, not only the
        // callbacks.
        if (currentListener != null) {
            // Item 4 of the date condition list is highlighted with its own center color
            if (conditionType == TypeCondition.DATE_CONDITION) {
                if (index == 4) {
                    conditionWheel.setTextColorCenter(getResources().getColor(ButtonResources.custom_date_text));
                } else {
                    conditionWheel.setTextColorCenter(getResources().getColor(ButtonResources.center_text));
                }

            } else {
                conditionWheel.setTextColorCenter(getResources().getColor(ButtonResources.center_text));
            }
            // Redraws the wheel so the new center color shows before the listener reacts.
            conditionWheel.invalidate();
            // onConditionSelected is called before onItemSelected, and both get the same index.
            currentListener.onConditionSelected(index);
            currentListener.onItemSelected(index);
        }
    }

    public final void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(UiLayouts.view_pick_condition, this);
        conditionWheel = (WheelView) v.findViewById(UiIds.wheel_condition);
        conditionWheel.setTypeface(RobotoTypefaces.obtainTypeface(context, 4));
        conditionWheel.setSmallestSize(16.f);

        dateRangeView = (ConstraintLayout) v.findViewById(UiIds.layout_date_range);
        MitraTextView pickDateRangeHint = v.findViewById(UiIds.tv_date_range);
        conditionWheel.setCyclic(false);
        // Clicks on the date-range row pass through ClickDebouncer before they reach
        // onDateRangeClicked.
        dateRangeView.setOnClickListener(new ClickDebouncer(view -> onDateRangeClicked(view)));
        conditionWheel.setOnItemSelectedListener(index -> onConditionSelected(index));
    }

    public void setPickConditionListener(PickConditionListener listener) {
        this.listener = listener;
    }
}
