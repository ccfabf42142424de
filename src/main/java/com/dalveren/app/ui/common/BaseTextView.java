package com.dalveren.app.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.android.uikit.tab.cell.ClickableTabCell;

/**
 * The app's tab header: a Roboto title, in the selected colour while its tab is selected and in
 * the deselected colour otherwise, with an optional unread badge after it.
 */
public class BaseTextView extends ClickableTabCell {

    public RobotoTextView textView;
    public RobotoTextView badgeView;
    private int selectedColor = 0xFFEE4D2D;
    private int deselectedColor = 0xFF757575;

    public BaseTextView(Context context) {
        super(context);
        configure(context, null);
    }

    public BaseTextView(Context context, String viewName) {
        super(context);
        configure(context, viewName);
    }

    /**
     * Builds the title and badge views; viewName, when given, names the header for accessibility.
     */
    public void configure(Context context, String viewName) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(context, 12);
        setPadding(padding, 0, padding, 0);
        if (viewName != null) {
            setContentDescription(viewName);
        }

        textView = new RobotoTextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(deselectedColor);
        addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        badgeView = new RobotoTextView(context);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setTextColor(Color.WHITE);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.RECTANGLE);
        badge.setCornerRadius(dp(context, 8));
        badge.setColor(selectedColor);
        badgeView.setBackground(badge);
        badgeView.setMinWidth(dp(context, 16));
        badgeView.setPadding(dp(context, 4), 0, dp(context, 4), 0);
        badgeView.setVisibility(View.GONE);
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(context, 16));
        badgeParams.leftMargin = dp(context, 4);
        addView(badgeView, badgeParams);
    }

    public void setTitle(int resId) {
        textView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        textView.setText(title);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        textView.setTextColor(isSelected() ? selectedColor : deselectedColor);
    }

    public void setDeselectedColor(int color) {
        deselectedColor = color;
        textView.setTextColor(isSelected() ? selectedColor : deselectedColor);
    }

    /**
     * Shows the count after the title; zero or less hides the badge, more than 99 shows "99+".
     */
    public void setBadgeNumber(int count) {
        if (count <= 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelected() {
        setSelected(true);
        textView.setTextColor(selectedColor);
    }

    @Override
    public void onDeselected() {
        setSelected(false);
        textView.setTextColor(deselectedColor);
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
