/*
 * Single-button upgrade dialog that binds a DialogParams into the primary layout's title,
 * subtitle, scrollable message, one button and optional icon. BaseDialogFragment calls bindView
 * from onCreateView only when params are present, and the window size, animation and listeners are
 * applied later in its onStart. The button's click behaviour is chosen from the single listener
 * and primaryAutoDismiss, falling back to a plain dismiss.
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
 * Dialog that displays a single button
 */
@SuppressLint("ValidFragment")
public class VersionSingleButtonDialog extends BaseDialogFragment {

    /**
     * Needed for framework re-creation; such an instance has no params and is dismissed in
     * onCreate.
     */
    public VersionSingleButtonDialog() {
    }

    public VersionSingleButtonDialog(FragmentActivity hostActivity) {
        super(hostActivity);
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.layoutPrimary;
    }

    @Override
    public void bindView(View contentView, DialogParams params) {
        TextView title = (TextView) contentView.findViewById(UpgradeViewIdRes.titleText);
        // An empty title leaves the view at its layout visibility, whereas an empty subtitle is
        // hidden explicitly.
        if (!TextUtils.isEmpty(params.getTitle())) {
            title.setText(params.getTitle());
            title.setVisibility(View.VISIBLE);
            if(params.getTitleColor() != -1) {
                try {
                    // An invalid color resource id throws Resources.NotFoundException, which is
                    // caught so that binding continues with the layout's color.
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
        // ScrollingMovementMethod lets long text scroll inside the TextView instead of stretching
        // the dialog.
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

        Button singleButton = (Button) contentView.findViewById(UpgradeViewIdRes.singleButton);
        if (!TextUtils.isEmpty(params.getSingleButtonText())) {
            singleButton.setText(params.getSingleButtonText());
        }

        // There are three cases. With a listener and primaryAutoDismiss, the listener runs and
        // then dismissSafely. With a listener alone, only the listener runs and the caller
        // dismisses, as UpgradeServiceImpl's confirm button does. With no listener, the button
        // just dismisses.
        if (params.getSingleClickListener() != null) {
            if (params.isPrimaryAutoDismiss()) {
                singleButton.setOnClickListener(new ClickListenerAdapter(view -> {
                    handleSingleClick(params, view);
                }));
            } else {
                singleButton.setOnClickListener(new ClickListenerAdapter(params.getSingleClickListener()));
            }
        } else {
            singleButton.setOnClickListener(new ClickListenerAdapter(view -> dismissOnClick(view)));
        }

        // Ids of zero or below hide the icon. Otherwise the optional aspect ratio is set before
        // the image is loaded through ImageLoader.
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
     * Reads the listener from params at click time and dismisses only after it returns, so an
     * exception from the listener leaves the dialog open.
     */
    private void handleSingleClick(DialogParams params, View v) {
        params.getSingleClickListener().onClick(v);
        dismissSafely();
    }

    /**
     * Calls DialogFragment.dismiss directly; unlike dismissSafely, nothing is caught here.
     */
    private void dismissOnClick(View v) {
        dismiss();
    }
}
