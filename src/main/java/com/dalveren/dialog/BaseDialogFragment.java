/*
 * Shows, sizes and dismisses a framed dialog fragment whose content comes from a DialogParams
 * object and an abstract layout and binding step. Callers go through showInActivity or
 * showFromHost, which store the params, pick a FragmentManager and register this fragment as a
 * lifecycle observer on the activity or parent fragment. When that owner reaches ON_DESTROY, the
 * dialog dismisses itself. onCreate cancels the dialog when no params are present, and onStart
 * then skips window setup. Subclasses supply getLayoutId and bindData, which onCreateView calls
 * with the inflated view and the stored params.
 */
package com.dalveren.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.apc.ui.R;
import com.dalveren.utils.ScreenUtils;
import com.dalveren.xlog.MLog;

public abstract class BaseDialogFragment extends DialogFragment implements LifecycleObserver {

  /**
   * Set by the one-argument constructor, or filled from getActivity() by showFromHost when still
   * null.
   */
  public FragmentActivity hostActivity;
  /**
   * Assigned from outside; when it is attached to a FragmentManager, showFromHost prefers it over
   * hostActivity.
   */
  public Fragment parentFragment;
  /**
   * Only the show methods assign this, and it is not written to the Bundle, so a fragment
   * re-created through the no-argument constructor starts with null here.
   */
  public DialogParams dialogParams;

  public BaseDialogFragment() {
  }

  public BaseDialogFragment(FragmentActivity activity) {
    this.hostActivity = activity;
  }

  @Override
  public void show(@NonNull FragmentManager manager, String tag) {
    // The transaction is committed with state loss allowed, so showing after the host has saved
    // its state does not throw as a plain commit would.
    FragmentTransaction ft = manager.beginTransaction();
    ft.add(this, tag);
    ft.commitAllowingStateLoss();
  }

  @Override
  public void dismiss() {
    // Throwables from the framework dismiss, such as one called on a fragment that is no longer
    // attached, are printed instead of propagated.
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

  /**
   * Called through the observer registered in showInActivity or showFromHost; it dismisses only
   * while the fragment is still added and not detached, and it ignores any exception.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void doOnDestroy() {
    try {
      if (isAdded() && !isDetached()) {
        dismissAllowingStateLoss();
      }
    } catch (Exception e) {

    }
  }

  public void cancelDialog() {
    try {
      dismissAllowingStateLoss();
    } catch (Exception e) {
      MLog.e("BaseDialogFragment", "cancel", e);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Frameless style with the library theme; this must run in onCreate, before the dialog is
    // built.
    setStyle(STYLE_NO_FRAME, R.style.BaseDialogTheme);
    // Without params there is nothing to bind or size, for example after re-creation, so the
    // dialog is dismissed at once.
    if (dialogParams == null) {
      cancelDialog();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    // bindData receives the same dialogParams checked in onCreate; subclasses read it without a
    // null check.
    bindData(view, dialogParams);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Matches the cancel in onCreate: with no params, the window is left unconfigured.
    if (dialogParams == null) {
      return;
    }
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // The width is 80% of the screen width, so 1080 px gives 864 px; the height wraps its
        // content.
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(getContext()) * .8),
            FrameLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // 设置窗口进入和退出动画
        if (dialogParams.getLevel() == -1) {
          windowParams.windowAnimations = R.style.DialogWindowAnimation;
        } else {
          windowParams.windowAnimations = dialogParams.getLevel();
        }
        window.setAttributes(windowParams);
      }

      // The listeners are set on the underlying Dialog only when the params provide them.
      if (dialogParams.getCancelListener() != null) {
        dialog.setOnCancelListener(dialogParams.getCancelListener());
      }

      if (dialogParams.getDismissListener() != null) {
        dialog.setOnDismissListener(dialogParams.getDismissListener());
      }
    }
  }

  public abstract int getLayoutId();

  public abstract void bindData(View view, DialogParams params);

  /**
   * Does nothing when the dialog is already visible or when no activity can be found, though
   * params are still stored in the second case; every instance uses the same "dialog" tag.
   */
  public void showInActivity(@Nullable FragmentActivity activity, DialogParams params) {
    if (isVisible()) {
      return;
    }
    dialogParams = params;
    if (activity == null) {
      activity = getActivity();
    }
    if (activity == null) {
      return;
    }
    // Observing the activity ties dismissal to its ON_DESTROY through doOnDestroy.
    activity.getLifecycle().addObserver(this);
    show(activity.getSupportFragmentManager(), "dialog");
  }

  public void showFromHost(DialogParams params) {
    if (isVisible()) {
      return;
    }
    dialogParams = params;
    if (hostActivity == null) {
      hostActivity = getActivity();
    }
    FragmentManager fragmentManager;
    // Uses the manager that holds the parent fragment and observes that fragment's lifecycle;
    // otherwise it falls back to the activity's support manager and lifecycle.
    if (parentFragment != null && parentFragment.getFragmentManager() != null) {
      fragmentManager = parentFragment.getFragmentManager();
      parentFragment.getLifecycle().addObserver(this);
    } else if (hostActivity != null) {
      fragmentManager = hostActivity.getSupportFragmentManager();
      hostActivity.getLifecycle().addObserver(this);
    } else {
      MLog.i("BaseDialogFragment", "fragment && fragmentActivity is null, cannot show dialog.");
      return;
    }
    show(fragmentManager, "dialog");
  }

}
