/*
 * Customer service content view. It inflates its layout on demand, binds two option text views,
 * and sends clicks on either one to onOptionClick. The constructor runs applyStyle, which
 * registers this view on its own notifier and loads the spacing and highlight color. create then
 * calls onFinishInflate, which inflates the layout once and fires the notifier, and onViewChanged
 * looks up the two views, attaches listeners and finally calls setupViews.
 */
package com.dalveren.app.ui.setting.CustomerService;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.ColorRes;
import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerServiceView
    extends CustomerServiceContent
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and listeners are notified at most once per
     * view.
     */
    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public CustomerServiceView(Context context) {
        super(context);
        applyStyle();
    }

    public static CustomerServiceContent create(Context context) {
        CustomerServiceView instance = new CustomerServiceView(context);
        // A view built in code is not finished by a layout inflater, so create calls
        // onFinishInflate itself to trigger inflation.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflates with this view as parent, then fires the notifier so onViewChanged runs
            // with the child views present.
            inflate(getContext(), LayoutIds.customer_service_layout, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        firstOptionView = (RobotoTextView) hasViews.internalFindViewById(ViewIds.customer_service_first_option);
        secondOptionView = (RobotoTextView) hasViews.internalFindViewById(ViewIds.customer_service_second_option);
        // Each option is null-checked, so a layout lacking one of the ids leaves that field null
        // and attaches no listener to it.
        if (secondOptionView != null) {
            secondOptionView.setOnClickListener(
                new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CustomerServiceView.this.onOptionClick(view);
                    }

                }
            );
        }
        if (firstOptionView != null) {
            firstOptionView.setOnClickListener(
                new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CustomerServiceView.this.onOptionClick(view);
                    }

                }
            );
        }
        // setupViews runs only after both option fields have been assigned and wired.
        setupViews();
    }

    public final void applyStyle() {
        // registerOnViewChangedListener is static and attaches to whichever notifier is current,
        // so viewNotifier must be swapped in before it. The previous notifier is put back at the
        // end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        spacing = resources_.getDimensionPixelOffset(DimenIds.customer_service_spacing);
        highlightColor = ContextCompat.getColor(getContext(), ColorRes.customer_service_highlight);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
