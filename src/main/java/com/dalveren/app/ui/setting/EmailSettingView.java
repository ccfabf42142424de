/*
 * Email settings row that opens the email setup or email change screen through an injected
 * Navigator and shows the change entry only when it applies.
 */
package com.dalveren.app.ui.setting;

import android.content.Context;
import android.widget.LinearLayout;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.client.ClientUtil;
import com.dalveren.app.util.ComponentProvider;

public class EmailSettingView extends LinearLayout {

    public Navigator settingsHelper;

    public UserInfo userInfo;

    public RobotoTextView emailView;

    public EmailSettingView(Context context) {
        // Injection runs right after super, so settingsHelper and userInfo are set before subclass
        // code runs; the context must be a ComponentProvider whose component is a
        // SettingComponent, or the casts throw ClassCastException.
        super(context);
        ((SettingComponent)((ComponentProvider)getContext()).getComponent()).injectSettingsContent(this);
    }

    public void setUpEmail() {
        settingsHelper.openSetupEmail();
    }

    public void refreshEmailVisibility() {
        // Pay merchants never see the change entry; everyone else sees it only when userInfo
        // reports an email.
        if (ClientUtil.isPayMerchant()) {
            emailView.setVisibility(GONE);
        } else {
            emailView.setVisibility(userInfo.hasEmail() ? VISIBLE : GONE);
        }

    }

    public void emailChangeClick() {
        settingsHelper.openChangeEmail();
    }

}
