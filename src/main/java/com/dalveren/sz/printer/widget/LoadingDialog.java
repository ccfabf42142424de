/*
 * Shows a modal, non-cancelable loading dialog containing a DialogDotView. The constructor
 * inflates the content and builds the Dialog, then wires back-key handling, which needs the Dialog
 * to exist already. When the context leads to a live AppCompatActivity, this object observes that
 * activity's lifecycle, drops the key listener and dismisses the dialog on destroy. show starts the
 * dot animation before showing, and dismiss resets the dots and cancels the dialog; both log
 * failures instead of throwing.
 */
package com.dalveren.sz.printer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixtefen.receiptprintservice.R;
import com.ixtefen.receiptprintservice.util.LogUtil;

public class LoadingDialog implements LifecycleObserver {
    public Context context;

    public View contentView;

    public Dialog dialog;

    public DialogDotView dotView;

    /**
     * Gets the first chance at the back key. When it is null or declines, the key falls through to
     * the dialog, which ignores it because the dialog is not cancelable.
     */
    public BackKeyListener backListener;

    public LoadingDialog(Context context) {
        LogUtil.debug("LoadingDialog", "LoadingDialog create.");
        LayoutInflater inflater = LayoutInflater.from(context);
        this.context = context;
        this.contentView = inflater.inflate(R.layout.dialog_loading, null);

        setupDialog();
        bindBackKey(context);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; for example, a ContextThemeWrapper
     * around an Activity yields that Activity. Null, or a base context that is not a wrapper, ends
     * the walk with null.
     */
    public static Activity getActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * A null or finishing activity counts as not alive.
     */
    public static boolean isContextAlive(Context ctx) {
        Activity activity = getActivity(ctx);
        return activity != null ? !activity.isFinishing() : false;
    }

    private boolean onKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
        LogUtil.debug("LoadingDialog", "onKeyDown keyCode:" + keyCode);
        // Returns true to consume the key only when it is back and the listener handles it; the
        // listener runs once per press, on the up event. Any other key, or a declined back,
        // returns false for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && backListener != null && backListener.onBackKeyPressed()) {
            return true;
        }

        return false;
    }

    public void setBackListener(BackKeyListener backListener) {
        this.backListener = backListener;
    }

    public final void bindBackKey(Context context) {
        // A context that itself implements BackKeyListener becomes the listener automatically;
        // callers can still replace it later through setBackListener.
        if (context instanceof BackKeyListener) {
            setBackListener((BackKeyListener)context);
        }

        Activity activity = getActivity(context);
        // Without a live activity, no key listener is installed, so the back key goes straight to
        // the dialog's default handling.
        if (!isContextAlive(activity)) {
            LogUtil.debug("LoadingDialog", "bindKeycodeBack activity is null");
            return;
        }

        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity)activity).getLifecycle().addObserver(this);
        }

        dialog.setOnKeyListener(((dialog, keyCode, event) -> onKeyDown(dialog, keyCode, event)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (dialog != null) {
            dialog.setOnKeyListener(null);
        }
        dismiss();
    }

    public final void dismiss() {
        try {
            LogUtil.debug("LoadingDialog", "dismiss");
            context = null;
            // Only a showing dialog is reset and cancelled, so dismissing twice or before show
            // does nothing beyond logging.
            if (this.dialog != null && this.dialog.isShowing()) {
                dotView.reset();
                this.dialog.cancel();
            }
        } catch (Throwable th) {
            LogUtil.error("LoadingDialog", "dismiss error");
            th.printStackTrace();
        }
    }

    public interface BackKeyListener {
        boolean onBackKeyPressed();
    }

    public final void setupDialog() {
        dotView = contentView.findViewById(R.id.dialog_dot_view);
        dialog = new Dialog(context, R.style.LoadingDialogTheme);
        // Neither outside touches nor the back key close the dialog; only dismiss does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.loading_dialog_background);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public final void show() {
        try {
            LogUtil.debug("LoadingDialog", "show");
            // Started before show, so the dots are already moving on the first frame. Dialog.show
            // can throw when its window owner is gone, and that is caught and logged here.
            dotView.startAnimation();
            dialog.show();
        } catch (Throwable th) {
            LogUtil.error("LoadingDialog", "show error");
            th.printStackTrace();
        }
    }
}
