package com.dalveren.app.ui.setting.CustomerService;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;

/**
 * The customer service screen: two options, the help centre for the account and the feedback
 * form. CustomerServiceView inflates the layout and binds the options.
 */
public class CustomerServiceContent extends LinearLayout {

    public RobotoTextView firstOptionView;
    public RobotoTextView secondOptionView;
    public int spacing;
    public int highlightColor;

    public Navigator navigator;
    public UserInfo userInfo;

    public CustomerServiceContent(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ((ComponentProvider<SettingComponent>) context).getComponent().injectCustomerServiceContent(this);
    }

    public void setupViews() {
        setPadding(spacing, spacing, spacing, spacing);
        if (firstOptionView != null) {
            firstOptionView.setTextColor(highlightColor);
        }
        if (secondOptionView != null) {
            secondOptionView.setTextColor(highlightColor);
        }
    }

    public void onOptionClick(View view) {
        if (view == firstOptionView) {
            navigator.openAccountHelp(false);
        } else if (view == secondOptionView) {
            navigator.openFeedback(getContext());
        }
    }
}
