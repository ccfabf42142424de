/*
 * Tints an ImageView while a view is pressed and performs the click itself on release.
 */
package com.dalveren.app.ui.image.editor.util;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class TouchTintListener implements View.OnTouchListener {

    public final ImageView tintView;
    public final int tintColor;

    public TouchTintListener(ImageView tintView, int tintColor) {
        this.tintView = tintView;
        this.tintColor = tintColor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every event, including moves, so the view's own click handling
        // never sees them; that is why ACTION_UP calls performClick directly.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tintView.setColorFilter(tintColor);
                break;
            // A cancelled gesture only clears the tint and never clicks.
            case MotionEvent.ACTION_CANCEL:
                tintView.setColorFilter(0);
                break;
            case MotionEvent.ACTION_UP:
                tintView.setColorFilter(0);
                // The click fires only if the finger lifts inside the view's bounds in local
                // coordinates. On a 100x50 view, a release at (120, 10) clears the tint but does
                // not click.
                final RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
                if (rect.contains(motionEvent.getX(), motionEvent.getY())) {
                    view.performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
