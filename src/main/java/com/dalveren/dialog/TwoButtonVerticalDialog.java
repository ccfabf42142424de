/*
 * Binds the same DialogParams fields as TwoButtonDialog into a vertical two-button layout. Title,
 * message, colors, buttons, icon and cancelable flag follow the same rules. Button clicks are
 * wrapped in ClickDebouncer, and cancelDialog runs after a listener whose auto-dismiss flag is on.
 */
package com.dalveren.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.sz.imageloader.ImageLoader;
import com.dalveren.sz.imageloader.ImageRequest;
import com.dalveren.utils.ClickDebouncer;

@SuppressLint("ValidFragment")
public class TwoButtonVerticalDialog extends BaseDialogFragment {

    public TwoButtonVerticalDialog() {
    }

    public TwoButtonVerticalDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return UiLayouts.twoButtonVerticalDialog;
    }

    @Override
    public void bindData(View root, final DialogParams params) {
        TextView tvTitle = root.findViewById(UiIds.title);
        if (!TextUtils.isEmpty(params.getTitle())) {
            tvTitle.setText(params.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            // The color is a resource id. A failing getColor is caught and printed, and the title
            // keeps its layout color.
            if (params.getTitleColor() != -1) {
                try {
                    tvTitle.setTextColor(getResources().getColor(params.getTitleColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        TextView tvMessage = root.findViewById(UiIds.message);
        tvMessage.setText(params.getMessage());
        if (params.getGravity() != -1) {
            tvMessage.setGravity(params.getGravity());
        }
        // Applied only when messageColor is not -1. A missing resource is caught, and the layout
        // color stays.
        if (params.getMessageColor() != -1) {
            try {
                tvMessage.setTextColor(getResources().getColor(params.getMessageColor()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // btSecond holds the leftButton view and receives the first button's text and listener.
        // btFirst holds rightButton and receives the second button's settings.
        Button btSecond = root.findViewById(UiIds.leftButton);
        Button btFirst = root.findViewById(UiIds.rightButton);
        if (!TextUtils.isEmpty(params.getFirstButtonText())) {
            btSecond.setText(params.getFirstButtonText());
        }

        // With a listener, auto-dismiss decides whether cancelDialog follows it. With no listener,
        // the button only cancels the dialog.
        if (params.getFirstListener() != null) {
            if (params.isFirstAutoDismiss()) {
                btSecond.setOnClickListener(new ClickDebouncer((v) -> onFirstButtonClick(params, v)));
            } else {
                btSecond.setOnClickListener(new ClickDebouncer(params.getFirstListener()));
            }

        } else {
            btSecond.setOnClickListener(new ClickDebouncer((v) -> onDismissClick(v)));
        }
        if (!TextUtils.isEmpty(params.getSecondButtonText())) {
            btFirst.setText(params.getSecondButtonText());
        }

        // When the second listener is null, no click listener is attached to the rightButton view.
        if (params.getSecondListener() != null) {
            if (params.isSecondAutoDismiss()) {
                btFirst.setOnClickListener(new ClickDebouncer((v) -> onSecondButtonClick(params, v)));
            } else {
                btFirst.setOnClickListener(new ClickDebouncer(params.getSecondListener()));
            }
        }

        if (params.getIconRes() > 0) {
            final ImageView imageView = root.findViewById(UiIds.image);
            imageView.setVisibility(View.VISIBLE);

            // The ratio uses ConstraintLayout's dimension-ratio format and is applied only when
            // not empty.
            if (!TextUtils.isEmpty(params.getImageRatio())) {
                ((ConstraintLayout.LayoutParams) imageView.getLayoutParams()).dimensionRatio = params.getImageRatio();
            }

            // An OutOfMemoryError clears this view's loader, requests a collection and retries
            // once. A second failure propagates.
            try {
                ImageRequest imageRequest = ImageLoader.with(imageView);
                imageRequest.load(params.getIconRes());
                imageRequest.into(imageView);
            } catch (OutOfMemoryError e) {
                ImageLoader.with(imageView).clear();
                System.gc();
                ImageRequest imageRequest = ImageLoader.with(imageView);
                imageRequest.load(params.getIconRes());
                imageRequest.into(imageView);
            }
        } else {
            root.findViewById(UiIds.image).setVisibility(View.GONE);
        }
        // Applied after every view is bound, taken from DialogParams.isCancelable.
        setCancelable((params.isCancelable()));
    }

    private void onFirstButtonClick(DialogParams params, View v) {
        params.getFirstListener().onClick(v);
        cancelDialog();
    }

    private void onDismissClick(View v) {
        cancelDialog();
    }

    /**
     * Reached only when a second listener is set and secondAutoDismiss is true, so
     * getSecondListener is not null here.
     */
    private void onSecondButtonClick(DialogParams params, View v) {
        params.getSecondListener().onClick(v);
        cancelDialog();
    }
}
