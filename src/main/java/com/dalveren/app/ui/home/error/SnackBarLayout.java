/*
 * Stacks a content view above a snack bar inside a vertical layout, with the bar starting hidden.
 * setContentView must be called once to add both: the content takes the spare height and the bar
 * sits below it. Showing a message sets its text and makes the bar visible; if setting the text
 * throws, the error is logged and the bar hidden instead. By default both the action button and
 * the close button hide the bar, but setCloseListener replaces the close behaviour.
 */
package com.dalveren.app.ui.home.error;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalveren.app.ViewIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.log.Logger;

public class SnackBarLayout extends LinearLayoutCompat {

    public final View snackBarView;

    public final TextView messageView;

    public final Button actionButton;

    public final ImageView closeButton;

    public SnackBarLayout(@NonNull Context context) {
        super(context);
        setOrientation(LinearLayoutCompat.VERTICAL);

        // Animates the bar appearing and disappearing when its visibility changes.
        LayoutTransition trans = new LayoutTransition();
        setLayoutTransition(trans);

        // Not attached here; setContentView adds it, so show and hide before that change an
        // unattached view.
        snackBarView = LayoutInflater.from(context).inflate(LayoutIds.snackBar, this, false);
        snackBarView.setVisibility(GONE);

        messageView = snackBarView.findViewById(ViewIds.snackBarMessage);
        actionButton = snackBarView.findViewById(ViewIds.snackBarAction);
        closeButton = snackBarView.findViewById(ViewIds.snackBarClose);

        // The default close action only hides the bar; setCloseListener replaces it with one that
        // no longer hides.
        closeButton.setOnClickListener(this::onCloseClicked);

    }

    private void onCloseClicked(View v) {
        hide();
    }

    /**
     * The bar is hidden after the listener runs, even when the listener is null.
     */
    private void onActionClicked(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        hide();
    }

    public void hideAction() {
        actionButton.setVisibility(GONE);
    }

    public void hide() {
        snackBarView.setVisibility(GONE);
    }

    public void show() {
        snackBarView.setVisibility(VISIBLE);
    }

    /**
     * An unknown resource id throws inside setText; the bar is then hidden instead of shown with
     * stale text.
     */
    public void showMessage(@StringRes int resId) {

        try {
            messageView.setText(resId);
            show();
        } catch (Throwable t) {
            Logger.logError("SnackBarLayout", t);
            hide();
        }

    }

    public void showStyledMessage(com.amulyakhare.textie.TextBuilder styledText) {

        try {
            // A null builder leaves the previous text in place but still shows the bar.
            if (styledText != null) {
                styledText.into(messageView);
            }
            show();
        } catch (Throwable t) {
            Logger.logError("SnackBarLayout", t);
            hide();
        }

    }

    /**
     * Re-shows the action button that hideAction may have hidden. A null listener still gives a
     * button that just hides the bar.
     */
    public void setBtnClick(@Nullable View.OnClickListener listener) {
        actionButton.setVisibility(VISIBLE);
        actionButton.setOnClickListener(v -> onActionClicked(listener, v));
    }

    /**
     * The bar is not hidden by this handler; a listener that wants that must call hide itself.
     */
    public void setCloseListener(@Nullable View.OnClickListener listener) {
        closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setContentView(View content) {

        // Zero height with weight 1 gives the content whatever height the bar's wrap-content row
        // leaves.
        LinearLayoutCompat.LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        contentParams.weight = 1;
        addView(content, contentParams);

        LinearLayoutCompat.LayoutParams buttonParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bar already has this layout as parent after one call, so a second call throws
        // IllegalStateException.
        addView(snackBarView, buttonParams);

    }
}
