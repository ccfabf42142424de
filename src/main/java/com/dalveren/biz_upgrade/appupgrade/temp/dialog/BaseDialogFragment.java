/*
 * Base for the upgrade dialogs: a frameless DialogFragment whose content comes from a subclass
 * layout filled in from a DialogParams. A caller constructs it with a host activity and calls
 * showDialog, which stores the params and adds the fragment through a FragmentManager with a
 * commit that tolerates state loss. In the lifecycle, onCreate sets the style, onCreateView
 * inflates getLayoutRes and calls bindView, and onStart sizes the window and installs the
 * animation and listeners. Params live only in a field, so an instance the framework re-creates
 * has none and dismisses itself.
 */
package com.dalveren.biz_upgrade.appupgrade.temp.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtefen.android.appkit.tools.ContextProvider;
import com.dalveren.biz_upgrade.StringIds;
import com.dalveren.log.LogUtil;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Supplies the FragmentManager when parentFragment gives none; showDialog fills it from
     * getActivity if it is null.
     */
    public FragmentActivity hostActivity;
    /**
     * When set and holding a FragmentManager, its manager takes precedence over hostActivity's.
     */
    public Fragment parentFragment;

    /**
     * Set by showDialog and never written to the saved instance state; null means there is nothing
     * to show.
     */
    public DialogParams params;

    /**
     * No-argument constructor for framework re-creation; such an instance starts with neither
     * params nor hostActivity.
     */
    public BaseDialogFragment() {

    }

    public BaseDialogFragment(FragmentActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View contentView, DialogParams params);

    /**
     * dismissAllowingStateLoss still works after the host has saved its state, and any exception
     * is logged instead of being thrown.
     */
    public void dismissSafely() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.logException("BaseDialogFragment", e);
        }
    }

    /**
     * Reads the default display through the application context, so the fragment does not need to
     * be attached. For example, a display 1080 pixels wide returns 1080, which onStart turns into
     * an 864-pixel-wide dialog.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) ContextProvider.appContext.getSystemService("window");
        int width;
        if (Build.VERSION.SDK_INT >= 13) {
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            width = point.x;
        } else {
            width = wm.getDefaultDisplay().getWidth();
        }

        return width;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME leaves all decoration to the inflated layout.
        setStyle(DialogFragment.STYLE_NO_FRAME, StringIds.appName);
        // Without params, for example after re-creation, the dialog is dismissed at once rather
        // than shown empty.
        if (params == null) {
            dismissSafely();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutRes(), container, false);
        // bindView is skipped when params are null, leaving the layout as inflated.
        if (params != null) {
            bindView(view, params);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (params == null) {
            return;
        }

        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Width is 80% of the screen width, truncated to an int; height wraps the content.
                dialog.getWindow().setLayout((int) (getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

                WindowManager.LayoutParams wlp = window.getAttributes();
                // -1 is DialogParams' not-set value and selects the default animation resource.
                if (params.getWindowAnimations() == -1) {
                    wlp.windowAnimations = StringIds.upgradeButtonText;
                } else {
                    wlp.windowAnimations = params.getWindowAnimations();
                }

                window.setAttributes(wlp);
            }

            // Set on the Dialog, these replace the DialogFragment's own listeners, so a supplied
            // listener has to dismiss the fragment itself.
            if (params.getOnCancelListener() != null) {
                dialog.setOnCancelListener(params.getOnCancelListener());
            }
            if (params.getOnDismissListener() != null) {
                dialog.setOnDismissListener(params.getOnDismissListener());
            }
        }
    }

    public void showDialog(DialogParams param) {
        // An already visible dialog keeps its current params and is not added again.
        if (this.isVisible()) {
            return;
        }
        this.params = param;
        if (null == hostActivity) {
            hostActivity = getActivity();
        }

        FragmentManager targetFragmentManager;

        // Prefer the parent fragment's manager, fall back to the host activity's
        if (null != parentFragment && null != parentFragment.getFragmentManager()) {
            targetFragmentManager = parentFragment.getFragmentManager();
        } else if (hostActivity != null) {
            targetFragmentManager = hostActivity.getSupportFragmentManager();
        } else {
            LogUtil.info("BaseDialogFragment", "fragment && fragmentActivity is null, cannot show dialog.");
            return;
        }
        show(targetFragmentManager, "dialog");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss keeps a show after onSaveInstanceState from throwing; every dialog
        // is added with the tag "dialog".
        ft.commitAllowingStateLoss();
    }
}
