/*
 * Status row with two handled states. Status 1 shows a done text and icon and makes the whole view
 * clickable for forwarding. Status 2 shows an action text and a button that alone takes clicks for
 * details. Status and both listeners are kept in fields, and every setter reruns
 * updateClickListeners, so listeners and status can be set in any order and the wiring follows the
 * latest status.
 */
package com.dalveren.kyc.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.kyc.KycColors;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.utils.ClickDebouncer;

public class KycServiceInfoStatusView extends ConstraintLayout {

    public RobotoTextView titleView;
    public RobotoButton actionButton;
    public ImageView statusIcon;

    public View.OnClickListener detailClickListener;
    public View.OnClickListener forwardClickListener;
    public int status;

    /**
     * A status other than 1 or 2 leaves whatever listeners were set before untouched.
     */
    public final void updateClickListeners() {
        switch (status) {
            case 1: {
                // the whole view forwards
                actionButton.setOnClickListener(null);
                this.setOnClickListener(new ClickDebouncer(forwardClickListener));
                break;
            }

            case 2: {
                // only the detail button is clickable
                actionButton.setOnClickListener(new ClickDebouncer(detailClickListener));
                this.setOnClickListener(null);
                break;
            }

            default:
        }
    }

    protected KycServiceInfoStatusView() {
        super(null);
    }

    public void setDetailBtnClickListener(View.OnClickListener listener) {
        detailClickListener = listener;
        updateClickListeners();
    }

    public void setForwardClickListener(View.OnClickListener listener) {
        forwardClickListener = listener;
        updateClickListeners();
    }

    public void setHintText(String text) {
        // Replaces both the title text and its colour; a later setStatus of 1 or 2 replaces them
        // again.
        titleView.setTextColor(ResourceUtils.getColor(KycColors.hintTextColor));
        titleView.setText(text);
    }

    /**
     * The value is stored even when it is neither 1 nor 2, but then no view changes and no
     * listeners are rewired.
     */
    public void setStatus(int newStatus) {
        status = newStatus;

        switch (newStatus) {
            case 1: {
                titleView.setText(KycStringIds.kycStrIdStatusDone);
                titleView.setTextColor(ResourceUtils.getColor(KycColors.doneTextColor));

                actionButton.setVisibility(GONE);
                statusIcon.setVisibility(VISIBLE);
                updateClickListeners();
                break;
            }

            case 2: {
                titleView.setText(KycStringIds.kycStrIdStatusAction);
                titleView.setTextColor(ResourceUtils.getColor(KycColors.actionTextColor));

                actionButton.setVisibility(VISIBLE);
                statusIcon.setVisibility(GONE);
                updateClickListeners();
                break;
            }

        }
    }
}
