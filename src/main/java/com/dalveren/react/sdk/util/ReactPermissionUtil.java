package com.dalveren.react.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Debug-only helpers of React pages: the overlay permission that the dev tools (red box, dev
 * menu) need when scripts come from a dev server, and the small button that opens the dev menu.
 */
public final class ReactPermissionUtil {

    public static final int REQUEST_CODE_DRAW_OVERLAY = 1234;

    private ReactPermissionUtil() {
    }

    /** When needed, asks the user for the overlay permission. */
    public static void checkDrawOverlayPermissionDebug(Activity activity, boolean needed) {
        if (!needed || Settings.canDrawOverlays(activity)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE_DRAW_OVERLAY);
    }

    /** Tells the user when the permission asked for above is still missing. */
    public static void resolveDrawOverlayPermissionDebug(Activity activity, int requestCode, boolean needed) {
        if (needed && requestCode == REQUEST_CODE_DRAW_OVERLAY && !Settings.canDrawOverlays(activity)) {
            Toast.makeText(activity, "Overlay permission is needed for the React dev tools",
                    Toast.LENGTH_LONG).show();
        }
    }

    /** A small button at the bottom end of a page; its layout params are set. */
    public static View initDebugView(Context context) {
        TextView view = new TextView(context);
        view.setText("RN");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#CC3F51B5"));
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return view;
    }
}
