/*
 * Shows a full-screen loading layer over an activity's content frame, with a progress wheel and a
 * message line. showMessage sets the hidden flag at once and posts showOverlay through
 * MainThreadExecutor; on first use showOverlay inflates and attaches the view, and later shows
 * reuse it. hide resets progress and hides the view. The hidden flag guards against repeated show
 * or hide calls, and a hide that runs before the posted task stops the overlay from appearing. The
 * cancelable flag is read only during inflation, so it must be set before the first show.
 */
package com.dalveren.app.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ixtefen.android.appkit.thread.MainThreadExecutor;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.app.AppStrings;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public class LoadingOverlay
{
    public final Activity activity;

    /**
     * Starts true so that the first showMessage call gets past its guard.
     */
    public boolean hidden = true;
    public boolean linearProgress = false;
    /**
     * Progress is on a 0 to 100 scale. Both show and hide reset it to 0, and between those calls
     * it can only rise.
     */
    public int progress = 0;
    /**
     * Remembers the label passed to setProgressLabel so that updateMessage can redraw the label
     * with the percentage. setProgress clears it to an empty string.
     */
    public String progressFormat;

    public View view;
    public ProgressWheel progressWheel;
    public TextView messageView;
    public boolean cancelable = false;

    public LoadingOverlay(Activity activity) {
        this.activity = activity;
    }

    private void onOverlayClick(View v) {
        hide();
    }

    private void showOverlay(String message) {

        // This task runs later than showMessage, so hidden is checked again: a hide in the
        // meantime cancels the display. A finishing activity gets nothing attached.
        if (hidden || activity.isFinishing()) {
            return;
        }

        if (view == null) {
            inflateView(message);
        }
        // On later shows the existing view is made visible again, and the new message is not
        // passed through updateMessage.
        view.setVisibility(View.VISIBLE);

        // In linear mode the wheel is left static rather than spun.
        if (!linearProgress && progressWheel != null) {
            progressWheel.spin();
        }
    }

    public final void attachView() {
        // Attaches to the window's content frame. If that frame is not found, the inflated view
        // stays detached and is never seen.
        FrameLayout layout = (FrameLayout) activity.findViewById(android.R.id.content);
        if (layout != null) {
            layout.addView(view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void hide()
    {
        if (hidden)
            return;

        // Clearing progress here means the next Math.max in setProgress starts from zero again.
        progress = 0;

        hidden = true;
        if (view != null)
            view.setVisibility(View.GONE);
        if (progressWheel != null)
            progressWheel.stopSpinning();
    }


    public final void inflateView(String message) {
        // inflate view
        view = View.inflate(activity, LayoutIds.loadingOverlay, null);
        progressWheel = view.findViewById(ViewIds.progressWheel);
        messageView = view.findViewById(ViewIds.loadingMessage);

        // setup onClick
        if (cancelable) {
            // A cancelable overlay hides when tapped. Otherwise the touch listener consumes every
            // event, so taps cannot reach the views underneath.
            view.setOnClickListener(this::onOverlayClick);
        } else {
            view.setOnTouchListener((v, event) -> true);
        }

        // updateMessage writes to messageView and progressWheel, so it runs only when the layout
        // supplied the wheel.
        if (progressWheel != null) {
            updateMessage(message);
        }

        // attach to window
        attachView();
    }

    /**
     * Chooses the text in priority order: linear mode, then an explicit message, then stored
     * progress (with or without a label), then the default loading text. For example, a null
     * message with progress 40 and format "Uploading" gives "Uploading 40%".
     */
    public final void updateMessage(String message)
    {
        if (linearProgress)
        {
            progressWheel.setLinearProgress(true);
            progressWheel.setInstantProgress(0);
        }
        else if (!TextUtils.isEmpty(message))
        {
            messageView.setText(message);
        }
        else if (this.progress != 0)
        {
            if (!TextUtils.isEmpty(this.progressFormat))
            {
                setProgressLabel(this.progress, this.progressFormat);
            }
            else
            {
                setProgress(this.progress);
            }
        }
        else {
            messageView.setText(AppStrings.defaultLoadingMessage);
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLinearProgress() {
        return linearProgress;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setLinearProgress(boolean linearProgress) {
        this.linearProgress = linearProgress;
    }

    public void show() {
        this.showMessage(null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showMessageRes(@StringRes int res) {
        this.showMessage(activity.getString(res));
    }

    public void showMessage(final String message) {
        if (!hidden)
            return;

        // Only reached while hidden. If the overlay is already visible, a new message is ignored.
        progress = 0;
        hidden = false;

        MainThreadExecutor.getInstance().post(() -> showOverlay(message));
    }

    public void setProgress(int progress) {
        progressFormat = "";
        // Math.max keeps progress monotonic, so setProgress(30) after 50 leaves 50. The wheel
        // takes a fraction: 50 becomes 0.5.
        this.progress = Math.max(this.progress, progress);
        // Before inflation only the field is stored. updateMessage shows it when the view is
        // built.
        if (progressWheel != null) {
            progressWheel.setProgress(this.progress / 100f);
            messageView.setText(this.progress + "%");
        }
    }

    public void setProgressLabel(int progress, String label) {

        this.progress = Math.max(this.progress, progress);
        progressFormat = label;

        if (progressWheel != null)
        {
            progressWheel.setProgress(this.progress / 100f);
            // For example, label "Saving" and progress 25 produce "Saving 25%".
            String progressMessage = label + " " + this.progress + "%";
            messageView.setText(progressMessage);
        }
    }

}
