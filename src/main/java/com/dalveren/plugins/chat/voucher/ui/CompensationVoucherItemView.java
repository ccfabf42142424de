/*
 * Builds a compensation voucher row by inflating its layout into itself, caching the child views
 * and starting in a loading state where only the progress bar shows. The base class's button
 * listener and label calls are passed on to one action button, which keeps separate "active" and
 * "use" listeners and texts. The cached fields are set only by initViews, and the constructor runs
 * it before anything else can call showLoading or the setters.
 */
package com.dalveren.plugins.chat.voucher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public class CompensationVoucherItemView extends BaseVoucherItemView {

    public TextView titleView;
    public TextView subtitleView;
    public TextView descriptionView;
    public CompensationVoucherItemButton actionButton;
    public ProgressBar progressBar;
    public TextView statusText;

    public CompensationVoucherItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Passing this with attachToRoot true adds the inflated children directly under this view,
        // which is why the findViewById calls below search this.
        LayoutInflater.from(context).inflate(ChatLayouts.compensation_voucher_item_view, this, true);

        titleView = findViewById(ChatIds.voucher_title);
        subtitleView = findViewById(ChatIds.voucher_subtitle);
        descriptionView = findViewById(ChatIds.voucher_description);
        actionButton = findViewById(ChatIds.voucher_button);
        progressBar = findViewById(ChatIds.progress_bar);
        statusText = findViewById(ChatIds.voucher_status);

        // Every new row starts in the loading state; nothing in this class makes the content views
        // visible again, so callers must do that.
        showLoading();
    }

    public void showLoading() {
        titleView.setVisibility(GONE);
        subtitleView.setVisibility(GONE);
        descriptionView.setVisibility(GONE);
        actionButton.setVisibility(GONE);
        statusText.setVisibility(GONE);
        // Only the spinner stays visible while the title, texts, button and status are hidden.
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void setActiveButtonListener(@NonNull View.OnClickListener listener) {
        // The button itself decides whether the active or use listener applies.
        actionButton.setActiveClickListener(listener);
    }

    @Override
    public void setActiveButtonText(@NonNull String text) {
        actionButton.setActiveText(text);
    }

    @Override
    public void setUseButtonListener(@NonNull View.OnClickListener listener) {
        actionButton.setUseClickListener(listener);
    }

    @Override
    public void setUseButtonText(@NonNull String text) {
        actionButton.setUseText(text);
    }
}
