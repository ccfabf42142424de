/*
 * Magic effect picker of the magic-effect edit page (magic_effect_select_view).
 */
package com.dalveren.sz.mediasdk.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicEffectSelectView extends FrameLayout {

    public MagicEffectSelectView(Context context) {
        super(context);
    }

    public MagicEffectSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears what happens to the magic effects picked in the lists of this view. */
    public interface MagicSelectListener {
        /** The picked effect was applied (or a pick was repeated). */
        void onMagicEffectApplied();

        /** The picked effect's files are ready at its magic path. */
        void onMagicEffectReady(SSZMediaMagicEffectEntity entity);

        void onMagicEffectDeselected(SSZMediaMagicEffectEntity entity);
    }
}
