/*
 * Home card showing a store's net sales and completed count. A click tracks the event and opens
 * the direct URL of the first info object given to setItems. setCurrentData feeds setValues, which
 * writes both values and, after layout, shrinks their text until it fits. The title and the
 * currency label are shrunk the same way once after construction, and each pair of views shares
 * one size field, so both views end at the smaller fitted size.
 */
package com.dalveren.app.ui.home.view.dynamicview;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.helper.HomeTracker;
import com.dalveren.app.util.DisplayUtils;
import com.dalveren.core.services.IScheme;
import com.dalveren.home.HomeDrawables;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;
import com.dalveren.home.HomeStrings;
import com.dalveren.utils.ClickDebouncer;

import java.util.List;

import mis_partner.AppParam;

public class SalesSummaryView extends ConstraintLayout implements DynamicView {

    public final TextView titleView;
    public TextView currencyLabelView;
    public final TextView netSalesView;
    public final TextView completedCountView;

    public BaseActivity activity;
    public AppParam.InfoObject selectedInfo;
    /**
     * Shared sizes in sp for the title pair and the value pair. They only decrease, until
     * setValues resets the value size to 24.
     */
    public int titleTextSize = 14;
    public int valueTextSize = 24;
    /**
     * Set by resizeCurrencyLabel and resizeTitle respectively; either method returns early only
     * once both flags are set.
     */
    public boolean titleResized = false;
    public boolean valueResized = false;

    public SalesSummaryView(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(HomeLayouts.sales_summary, this);

        titleView = findViewById(HomeIds.sales_title);
        currencyLabelView = findViewById(HomeIds.currency_label);

        // Currency (VND)
        String currencyText = activity.getString(HomeStrings.currency_label) + " (đ)";
        currencyLabelView.setText(currencyText);
        // Posted so that the label and the title are measured after layout, when getMeasuredWidth
        // holds a real width.
        currencyLabelView.post(this::resizeCurrencyLabel);
        titleView.post(this::resizeTitle);

        setBackground(ResourceUtils.getDrawable(HomeDrawables.sales_summary_background));

        netSalesView = findViewById(HomeIds.net_sales);
        completedCountView = findViewById(HomeIds.completed_count);

        setOnClickListener(new ClickDebouncer(this::onSummaryClick));

        // A view event is recorded each time a card is constructed.
        HomeTracker.trackSalesSummaryView(activity);
    }

    private void onSummaryClick(View view) {
        openDetail();
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public void setItems(List<AppParam.InfoObject> infoObjects) {
        if (infoObjects != null && infoObjects.size() > 0) {
            selectedInfo = infoObjects.get(0);
        }
    }

    @Override
    public int getLeftMargin() {
        return DisplayUtils.dpToPx(12);
    }

    @Override
    public int getRightMargin() {
        return DisplayUtils.dpToPx(12);
    }

    /**
     * Keeps the smaller of the fitted size and the shared value size, then applies it to both
     * values, so the result stays between 16 and 24 sp.
     */
    public final void shrinkValueText(@NonNull TextView textView) {
        int textSize = fitTextSize(textView, 24, 16);
        if (textSize < valueTextSize) {
            valueTextSize = textSize;
        }
        netSalesView.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize);
        completedCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize);
    }

    public final void shrinkTitleText(@NonNull TextView textView) {
        int textSize = fitTextSize(textView, 14, 12);
        if (textSize < titleTextSize) {
            titleTextSize = textSize;
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        currencyLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
    }

    /**
     * Lowers the size 1 sp at a time, applying it to the view's paint, while the text is wider
     * than the view's measured width, and stops at minSize. With a 200 px view and text that first
     * fits at 21 sp, starting at 24 it returns 21; text that never fits returns minSize.
     */
    public final int fitTextSize(@NonNull TextView textView, int textSize, int minSize) {
        int textMaxWidth = textView.getMeasuredWidth();
        String text = textView.getText().toString();
        int size = textSize;
        while (size > minSize && textView.getPaint().measureText(text) > textMaxWidth) {
            textView.getPaint().setTextSize(DisplayUtils.spToPx(--size));
        }
        return size;
    }

    /**
     * The click is tracked even when no info object has been set; navigation needs both the
     * activity and selectedInfo.
     */
    public final void openDetail() {
        HomeTracker.trackSalesSummaryClick(activity);
        if (activity == null || selectedInfo == null) {
            return;
        }

        ARouter.getInstance()
            .navigation(IScheme.class)
            .openSchemeWithFlag(activity, selectedInfo.getDirectUrl(), true);
    }

    /**
     * Resets both values and the shared size to 24 sp, so a shorter new value can grow back, and
     * shows - for null or empty input. The shrink is posted to run after layout: if net sales fits
     * at 20 sp and the count at 22, both end at 20.
     */
    public final void setValues(String netSales, String completedCount) {
        netSalesView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        completedCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        valueTextSize = 24;

        if (TextUtils.isEmpty(netSales)) {
            netSalesView.setText("-");
        } else {
            netSalesView.setText(netSales);
        }

        if (TextUtils.isEmpty(completedCount)) {
            completedCountView.setText("-");
        } else {
            completedCountView.setText(completedCount);
        }

        netSalesView.post(() -> {
            shrinkValueText(netSalesView);
            shrinkValueText(completedCountView);
        });
    }

    public final void resizeCurrencyLabel() {
        if (titleResized && valueResized) {
            return;
        }
        titleResized = true;
        shrinkTitleText(currencyLabelView);
    }

    public final void resizeTitle() {
        if (titleResized && valueResized) {
            return;
        }
        valueResized = true;
        shrinkTitleText(titleView);
    }

    /**
     * A null response shows - in both fields.
     */
    public void setCurrentData(AppParam.GetStoreTrxForTodayResp.Data data) {
        if (data == null) {
            setValues("-", "-");
            return;
        }

        setValues(data.getTotalNetSales(), data.getTotalCompletedCount());
    }
}
