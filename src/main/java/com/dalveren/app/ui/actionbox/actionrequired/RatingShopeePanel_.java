/*
 * Subclass that inflates rating_shopee_panel into itself, then binds the panel's view fields and
 * the dismiss click. The constructor registers the instance on its own notifier. onFinishInflate
 * inflates and notifies only on its first call, which runs onViewChanged. That finds the views,
 * attaches onDismissClick to the dismiss view and finally calls afterViewsBound.
 */
package com.dalveren.app.ui.actionbox.actionrequired;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RatingShopeePanel_ extends RatingShopeePanel implements HasViews, OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();


    /**
     * Swaps in this instance's notifier so the listener registration attaches to it, then restores
     * the previous notifier.
     */
    public final void initialize() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        resources_.getDimensionPixelSize(DimenIds.rating_panel_padding);
        resources_.getDimensionPixelSize(DimenIds.rating_panel_spacing);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public RatingShopeePanel_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation and binding to the first call, while super.onFinishInflate
        // still runs on every call.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), LayoutIds.rating_shopee_panel, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = hasViews.internalFindViewById(ViewIds.rating_title);
        buttonContainer = hasViews.internalFindViewById(ViewIds.rating_button_container);
        primaryButton = hasViews.internalFindViewById(ViewIds.rating_primary_button);
        secondaryButton = hasViews.internalFindViewById(ViewIds.rating_secondary_button);
        actionButton = hasViews.internalFindViewById(ViewIds.rating_action_button);
        View internal_dismissView = hasViews.internalFindViewById(ViewIds.rating_dismiss);
        // The dismiss listener is attached only if the layout contains that view; without it, the
        // panel is still dismissed by the final action buttons.
        if (internal_dismissView!= null) {
            internal_dismissView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RatingShopeePanel_.this.onDismissClick();
                }
            });
        }
        // Runs last, after every field and the dismiss listener are set.
        afterViewsBound();
    }
}
