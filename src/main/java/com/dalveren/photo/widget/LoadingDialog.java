/*
 * Wraps a non-cancelable Dialog showing the bouncing-dot view and ties it to its host activity's
 * lifecycle. The constructor inflates the content and builds the dialog. attachContext then takes
 * the context as back-press listener when it implements one. For a live AppCompatActivity found by
 * unwrapping the context, it also observes that activity's lifecycle and installs the key
 * listener. showDialog starts the dots, then shows the dialog. dismissDialog stops them and
 * cancels the dialog, and the activity's destroy event runs that dismissal through onDestroy.
 */
package com.dalveren.photo.widget;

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

import org.devio.takephoto.b;
import org.devio.takephoto.c;
import org.devio.takephoto.e;

/**
 * 自定义ProgressDialog
 */
public class LoadingDialog implements LifecycleObserver {


    public LayoutInflater inflater;

    public View contentView;

    public Context context;

    public Dialog dialog;

    public DialogDotView dotView;

    public LoadingDialog(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // Inflated with no parent; the view becomes the dialog's content in initDialog.
        contentView = inflater.inflate(c.b, null);
        // initDialog must run first, because attachContext sets a key listener on the dialog it
        // creates.
        initDialog();
        attachContext(context);
    }

    @Nullable
    public static Activity scanForActivity(@Nullable Context cont) {
        // Follows the chain of base contexts until it finds an Activity or a context that is not a
        // wrapper. A wrapper around an Activity yields that Activity, while an application context
        // yields null.
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }


    public static boolean isActivityAlive(Context context) {
        Activity activity = scanForActivity(context);
        // A null or finishing activity counts as not alive.
        return activity!=null && !activity.isFinishing();
    }

    private boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Runs once per back press, on the up event; returning false leaves the event to
        // the non-cancelable dialog, so back is otherwise ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP
                && backPressListener != null) {
            // A true return consumes the release, so the dialog does nothing further with it.
            if (backPressListener.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    public final void attachContext(Context context) {
        // Checks the context as given, not the unwrapped activity.
        if (context instanceof BackPressListener) {
            setBackPressListener((BackPressListener) context);
        }

        Activity activity = scanForActivity(context);
        // Returning here means a dead or missing activity gets no lifecycle observer and no key
        // listener, although a back-press listener may already be set.
        if (!isActivityAlive(activity)) {
            return;
        }

        if (activity instanceof AppCompatActivity) {
            Lifecycle lifecycle = ((AppCompatActivity) activity).getLifecycle();
                // Registering this observer makes the activity's ON_DESTROY call onDestroy below.
                lifecycle.addObserver(this);
        }

        dialog.setOnKeyListener((dialog, keyCode, event) -> handleKey(dialog,keyCode,event));
    }

    public final void dismissDialog() {
        try {
            context = null;
            // Only a dialog that is showing is stopped and cancelled; any exception is printed and
            // not rethrown.
            if (dialog != null && dialog.isShowing()) {
                dotView.stopAnimation();
                dialog.cancel();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void initDialog() {
        dotView = contentView.findViewById(b.b);
        dialog = new Dialog(context, e.a);
        // Neither an outside touch nor back cancels the dialog, so back reaches the app only
        // through handleKey.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        // getWindow can return null, so the window styling is guarded.
        if (dialog.getWindow()!= null) {
            dialog.getWindow().setBackgroundDrawableResource(org.devio.takephoto.a.a);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public BackPressListener backPressListener;

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public final void showDialog() {
        try {
            // The dots start before the dialog shows; a failure in either is printed and
            // swallowed.
            dotView.startAnimation();
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (dialog != null) {
            // Removing the key listener first means later back presses no longer reach
            // backPressListener.
            dialog.setOnKeyListener(null);
        }
        dismissDialog();
    }

    /**
     * Return true to consume the back press; false leaves it to the non-cancelable dialog.
     */
    public interface BackPressListener {
        boolean onBackPressed();
    }
}
