/*
 * Base for dialogs whose text and button actions come from a DialogBuilder. showDialog stores the
 * builder, registers the dialog as an observer of the activity's lifecycle and adds it with a
 * commit that tolerates state loss. onCreate, onCreateView and onStart then use that builder for
 * the style, the view binding, the window size and the listeners. Destroying the host activity
 * dismisses the dialog, and errors from dismissing are caught so they never propagate.
 */
package com.dalveren.sz.printer.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixtefen.receiptprintservice.Styles;
import com.ixtefen.receiptprintservice.util.LogUtil;
import com.dalveren.sz.printer.util.ScreenUtil;

/**
 * Base Dialog Fragment class.
 */
public abstract class BaseDialogFragment extends DialogFragment implements LifecycleObserver {

    /**
     * Set only by showDialog and held in memory only. A fragment recreated by the system has null
     * here, and onCreate then closes it immediately.
     */
    public DialogBuilder callback;

    private boolean addPending;

    public abstract int getLayoutId();

    /**
     * Called from onCreateView with the inflated layout and the stored builder; subclasses fill
     * texts and attach button listeners here.
     */
    public abstract void bindViews(View view, DialogBuilder callback);

    public void cancelDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.e("BaseDialogFragment", "cancel", e);
        }
    }

    public void showDialog(FragmentActivity activity, DialogBuilder callback) {
        // Returns early once the fragment is added or its add transaction is still pending.
        if (isAdded() || addPending) {
            return;
        }

        this.callback = callback;
        // Falls back to the fragment's own host activity. When neither exists, nothing is shown,
        // but the callback has already been replaced.
        if (activity == null) {
            activity = getActivity();
        }
        if (activity != null) {
            // Registering as an observer is what lets doOnDestroy run when the activity is
            // destroyed.
            activity.getLifecycle().addObserver(this);
            addPending = true;
            show(activity.getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void doOnDestroy() {
        try {
            if (isAdded() && !isDetached()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPending = false;
        // STYLE_NO_FRAME with dialogTheme means the inflated layout provides the whole visible
        // frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, Styles.dialogTheme);
        if (callback == null) {
            cancelDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        bindViews(view, callback);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is 80% of the screen and the height wraps the content; for example, a
                // 1080 px screen gives 864 px.
                dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth(getContext()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams params = window.getAttributes();
                params.windowAnimations = Styles.dialogAnimation;
                window.setAttributes(params);
            }

            // Cancel and dismiss listeners from the builder are attached on each start, and only
            // when provided.
            if (callback.getOnCancelListener() != null) {
                dialog.setOnCancelListener(callback.getOnCancelListener());
            }
            if (callback.getOnDismissListener() != null) {
                dialog.setOnDismissListener(callback.getOnDismissListener());
            }
        }
    }


}
