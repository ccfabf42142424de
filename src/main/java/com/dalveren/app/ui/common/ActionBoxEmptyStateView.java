package com.dalveren.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.core.services.ISplashActivity;

/**
 * Empty state of a list: an icon and a message, and for a logged-out user a login button. The
 * subclass (AskLoginView_) inflates the children and binds textView, iconView and button.
 */
public class ActionBoxEmptyStateView extends FrameLayout {

    public TextView textView;
    public ImageView iconView;
    public Button button;

    public ActionBoxEmptyStateView(Context context) {
        super(context);
    }

    public ActionBoxEmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the message and icon; a 0 icon hides the icon.
     */
    public void setContent(int stringRes, int drawableRes) {
        if (textView != null) {
            textView.setText(stringRes);
        }
        if (iconView != null) {
            if (drawableRes == 0) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setImageResource(drawableRes);
                iconView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the start screen, which leads a logged-out user to login.
     */
    public void onLoginClicked() {
        Intent intent = ARouter.getInstance().navigation(ISplashActivity.class).getSplashIntent(getContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }
}
