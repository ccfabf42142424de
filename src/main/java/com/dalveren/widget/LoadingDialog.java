/*
 * Wraps a non-cancelable, centered Dialog that holds an inflated layout with an animated dot view,
 * and ties it to the host activity. The constructor inflates the content, builds the dialog, then
 * binds it. A context that implements BackPressListener receives back presses. An
 * AppCompatActivity's lifecycle calls onDestroy, which detaches the key listener and dismisses the
 * dialog. showDialog starts the dot animation before showing, and dismissDialog stops it and
 * cancels.
 */
package com.dalveren.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.apc.ui.DrawableResources;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.apc.ui.StringResIds;
import com.dalveren.util.ActivityUtils;

public class LoadingDialog implements LifecycleObserver {
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public Dialog mDialog;
    public View mDialogContent;
    public DialogDotView mDotView;

    public LoadingDialog(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        // mContext must be set and the content inflated before initDialog, because it builds the
        // Dialog from both.
        mContext = context;
        mDialogContent = mLayoutInflater.inflate(UiLayouts.loadingDialog, null);
        initDialog();
        bindLifecycle(context);
    }

    /**
     * Runs the listener once per back press, on the up event. Back is consumed only when the
     * listener returns true; the dialog is non-cancelable, so back never closes it either way.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && this.mBackListener != null) {
            return this.mBackListener.onBackPressed();
        }
        return false;
    }

    public final void bindLifecycle(Context context) {
        if (context instanceof BackPressListener) {
            this.setBackListener((BackPressListener) context);
        }
        Activity activity = ActivityUtils.getActivity(context);
        // If the activity can't be resolved or isn't valid, this returns before the key listener
        // is attached, and the back listener is then never called.
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        // Only AppCompatActivity hosts get the ON_DESTROY callback; other hosts get no automatic
        // dismissal.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(this);
        }
        mDialog.setOnKeyListener(this::onDialogKey);
    }

    public final void dismissDialog() {
        try {
            // The context is cleared first on every call, even when the dialog is not showing.
            mContext = null;
            if (mDialog != null && mDialog.isShowing()) {
                mDotView.stopAnimation();
                // cancel closes the dialog even though it is non-cancelable, since that flag only
                // blocks back presses and outside touches.
                mDialog.cancel();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void initDialog() {
        mDotView = mDialogContent.findViewById(UiIds.dotView);
        mDialog = new Dialog(mContext, StringResIds.dialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(mDialogContent);
        mDialog.getWindow().setBackgroundDrawableResource(DrawableResources.dialogBackground);
        mDialog.getWindow().setGravity(Gravity.CENTER);
    }

    public BackPressListener mBackListener;

    public void setBackListener(BackPressListener listener) {
        mBackListener = listener;
    }

    public interface BackPressListener {
        boolean onBackPressed();
    }

    public final void showDialog() {
        try {
            mDotView.startAnimation();
            mDialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mDialog != null) {
            mDialog.setOnKeyListener(null);
        }
        dismissDialog();
    }
}
