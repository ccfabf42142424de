/*
 * Short toasts of the media SDK.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, CharSequence text) {
        if (context != null && text != null) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int textRes) {
        if (context != null) {
            showToast(context, context.getText(textRes));
        }
    }

    /** A toast only while the activity is alive. */
    public static void showActivityToast(Activity activity, int textRes) {
        if (activity != null && !activity.isFinishing()) {
            showToast(activity, textRes);
        }
    }
}
