/*
 * Edge-to-edge window setup for the activities of this package: the content draws behind the
 * system bars, the given bar types are hidden, and the content view is padded by the bar insets
 * (the top one only when asked) and, when asked, by the IME inset.
 */
package com.dalveren.app.adapt.api36;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class EdgeToEdgeConfigurator {

    private EdgeToEdgeConfigurator() {
    }

    public static void configure(Activity activity, int hiddenSystemBarTypes, boolean handleImeInsets,
                                 boolean darkSystemBarBackground) {
        apply(activity, hiddenSystemBarTypes, handleImeInsets, darkSystemBarBackground, true);
    }

    public static void apply(Activity activity, int hiddenSystemBarTypes, final boolean handleImeInsets,
                             boolean darkSystemBarBackground, final boolean handleTopInsets) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decor);
        // Light bar icons on a dark background, dark icons otherwise.
        controller.setAppearanceLightStatusBars(!darkSystemBarBackground);
        controller.setAppearanceLightNavigationBars(!darkSystemBarBackground);
        if (hiddenSystemBarTypes != 0) {
            controller.hide(hiddenSystemBarTypes);
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        View content = ((ViewGroup) decor.findViewById(android.R.id.content));
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            int bottom = bars.bottom;
            if (handleImeInsets) {
                bottom = Math.max(bottom, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
            }
            v.setPadding(bars.left, handleTopInsets ? bars.top : 0, bars.right, bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(content);
    }
}
