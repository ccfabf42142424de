/*
 * Provides a singleton helper for a "REACT" debug label placed over a React screen. One private
 * method builds the label and attaches it to a parent view. Another wires a single tap to the
 * React Native developer options dialog, a quick double tap to hiding the label, and a long press
 * to the SDK's debug activity.
 */
package com.dalveren.app.react.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.react.ReactInstanceManager;
import com.dalveren.app.util.DisplayUtils;
import com.dalveren.react.sdk.ReactSDK;

/**
 * An enum with a single constant gives one shared instance that the JVM creates when the class is
 * first used.
 */
public enum ReactDebugUtil {
    INSTANCE;

    public void addReactIcon(Activity activity, final ReactInstanceManager reactInstanceManager) {
        // do nothing
    }

    public void addReactIcon(ViewGroup parent, final ReactInstanceManager reactInstanceManager) {
        // do nothing
    }

    /**
     * The label is added to parent before being returned, anchored to the right edge and 90 dp
     * from the top. Gravity and topMargin are FrameLayout rules, so they place the label this way
     * when parent is a FrameLayout.
     */
    private TextView getReactIcon(Context context, ViewGroup parent) {
        TextView reactIcon = new TextView(context);
        reactIcon.setText("REACT");
        reactIcon.setPadding(DisplayUtils.dpToPx(15f), 0, DisplayUtils.dpToPx(12f), 0);
        // The colour string is parsed as ARGB, so the leading pair is the alpha and the background
        // is a translucent black.
        reactIcon.setBackgroundColor(Color.parseColor("#24000000"));
        reactIcon.setTextSize(16f);
        reactIcon.setTextColor(Color.parseColor("#EE4D2D"));
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT;
        lp.topMargin = DisplayUtils.dpToPx(90);
        parent.addView(reactIcon, lp);
        reactIcon.setRotationY(-45f);
        return reactIcon;
    }

    private void setListener(Context context, final ReactInstanceManager reactInstanceManager,
                             final TextView reactIcon) {
        reactIcon.setOnClickListener(new View.OnClickListener() {
            // Each listener keeps its own timestamp, and it starts at 0 so that the first tap is
            // always treated as a single tap.
            private long lastClickTs = 0;

            @Override
            public void onClick(View v) {
                long clickTs = System.currentTimeMillis();
                // A tap at 1000 ms opens the dialog, and a second tap at 1150 ms, being under 200
                // ms later, hides the label instead. A second tap at 1300 ms would open the dialog
                // again.
                if (clickTs - lastClickTs < 200) {
                    reactIcon.setVisibility(View.GONE);
                } else {
                    reactInstanceManager.showDevOptionsDialog();
                }
                lastClickTs = clickTs;
            }
        });

        // Returning false leaves the long press unconsumed, so Android also delivers a click on
        // release, which runs the tap logic above.
        reactIcon.setOnLongClickListener(v -> {
            // Only an Activity context can open the debug activity, so with any other context the
            // long press does nothing here.
            if (context instanceof Activity) {
                ReactSDK.INSTANCE.openDebugActivity((Activity) context);
            }
            return false;
        });
    }
}
