/*
 * Two-button upgrade dialog that binds a DialogParams into the secondary layout's title, subtitle,
 * scrollable message, primary and secondary buttons and optional icon. BaseDialogFragment calls
 * bindView from onCreateView when params are present. Each button's click wiring is chosen on its
 * own, from its listener and its auto-dismiss flag. The primary button falls back to a plain
 * dismiss, while the secondary button gets no handler here when its listener is null. In
 * UpgradeServiceImpl's launch check, the primary button cancels and the secondary button starts
 * the upgrade.
 */
package com.dalveren.biz_upgrade.appupgrade.temp.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.biz_upgrade.appupgrade.temp.dialog.listener.ClickListenerAdapter;
import com.dalveren.biz_upgrade.UpgradeViewIdRes;
import com.dalveren.biz_upgrade.LayoutIds;
import com.dalveren.sz.imageloader.ImageRequest;
import com.dalveren.sz.imageloader.ImageLoader;

/**
 * Dialog that displays two buttons
 */
@SuppressLint("ValidFragment")
public class VersionTwoButtonDialog extends BaseDialogFragment {

    /**
     * Needed for framework re-creation; such an instance has no params and is dismissed in
     * onCreate.
     */
    public VersionTwoButtonDialog() {
    }

    public VersionTwoButtonDialog(FragmentActivity hostActivity) {
        super(hostActivity);
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.layoutSecondary;
    }

    @Override
    public void bindView(View contentView, DialogParams params) {
        TextView title = (TextView) contentView.findViewById(UpgradeViewIdRes.titleText);
        // An empty title leaves the view at its layout visibility; only the subtitle is hidden
        // explicitly when empty.
        if (!TextUtils.isEmpty(params.getTitle())) {
            title.setText(params.getTitle());
            title.setVisibility(View.VISIBLE);
            if(params.getTitleColor() != -1) {
                try {
                    // An invalid color resource id throws Resources.NotFoundException, which is
                    // caught so that binding continues.
                    title.setTextColor(getResources().getColor(params.getTitleColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        TextView subtitle = (TextView) contentView.findViewById(UpgradeViewIdRes.subtitleText);
        if (TextUtils.isEmpty(params.getSubtitle())) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(params.getSubtitle());
        }

        TextView message = (TextView) contentView.findViewById(UpgradeViewIdRes.messageText);
        // ScrollingMovementMethod lets long text scroll inside the TextView.
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        message.setText(params.getMessage());
        if(params.getGravity() != -1) {
            message.setGravity(params.getGravity());
        }
        if(params.getMessageColor() != -1) {
            try {
                message.setTextColor(getResources().getColor(params.getMessageColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both buttons are looked up by id in layoutSecondary; an empty text keeps the layout's
        // default label.
        Button primaryButton = (Button) contentView.findViewById(UpgradeViewIdRes.primaryButton);
        Button secondaryButton = (Button) contentView.findViewById(UpgradeViewIdRes.secondaryButton);
        if (!TextUtils.isEmpty(params.getPrimaryButtonText())) {
            primaryButton.setText(params.getPrimaryButtonText());
        }

        // A listener with primaryAutoDismiss runs the listener and then dismissSafely. A listener
        // alone runs by itself, leaving dismissal to the caller. No listener means the button just
        // dismisses.
        if (params.getPrimaryClickListener() != null) {
            if (params.isPrimaryAutoDismiss()) {
                primaryButton.setOnClickListener(new ClickListenerAdapter(view -> {
                    handlePrimaryClick(params, view);
                }));
            } else {
                primaryButton.setOnClickListener(new ClickListenerAdapter(params.getPrimaryClickListener()));
            }
        } else {
            primaryButton.setOnClickListener(new ClickListenerAdapter(view -> dismissOnClick(view)));
        }

        if (!TextUtils.isEmpty(params.getSecondaryButtonText())) {
            secondaryButton.setText(params.getSecondaryButtonText());
        }

        // The secondary button has no fallback: without its listener, this method sets no click
        // handler, and secondaryAutoDismiss works only together with a listener.
        if (params.getSecondaryClickListener() != null) {
            if (params.isSecondaryAutoDismiss()) {
                secondaryButton.setOnClickListener(new ClickListenerAdapter(view -> {
                    handleSecondaryClick(params, view);
                }));
            } else {
                secondaryButton.setOnClickListener(new ClickListenerAdapter(params.getSecondaryClickListener()));
            }
        }

        // Ids of zero or below hide the icon; otherwise the optional aspect ratio is applied
        // before the image is loaded.
        if (params.getIconRes() > 0) {
            ImageView iconView = (ImageView) contentView.findViewById(UpgradeViewIdRes.iconImage);
            iconView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(params.getDimensionRatio())) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iconView.getLayoutParams();
                layoutParams.dimensionRatio = params.getDimensionRatio();
            }
            ImageRequest request = ImageLoader.with(iconView);
            request.load(params.getIconRes());
            request.into(iconView);
        } else {
            contentView.findViewById(UpgradeViewIdRes.iconImage).setVisibility(View.GONE);
        }

        // Applied to the DialogFragment, which decides whether back presses and outside touches
        // cancel the dialog.
        setCancelable(params.isCancelable());
    }

    /**
     * Dismisses only after the caller's listener returns, so an exception from the listener leaves
     * the dialog open.
     */
    private void handlePrimaryClick(DialogParams params, View v) {
        params.getPrimaryClickListener().onClick(v);
        dismissSafely();
    }

    /**
     * Used only by the primary button's fallback; calls DialogFragment.dismiss without catching
     * anything.
     */
    private void dismissOnClick(View v) {
        dismiss();
    }

    /**
     * Same order as the primary handler: the listener runs first, then dismissSafely.
     */
    private void handleSecondaryClick(DialogParams params, View v) {
        params.getSecondaryClickListener().onClick(v);
        dismissSafely();
    }
}
