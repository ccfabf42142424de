/*
 * Binds the action box layout, whose RelativeLayout root is exposed both as rootView and as
 * actionBoxLayout, along with a list, a login prompt view, a progress wheel, a check box and a
 * container. inflate builds the root and calls bind. bind casts the root first, then looks up the
 * five children in order, and constructs the instance only when all of them are found.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoCheckBox;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.AskLoginView_;

public final class NewActionBoxLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBoxLayout;

  @NonNull
  public final RecyclerView actionBoxList;

  @NonNull
  public final AskLoginView_ actionBoxAskLogin;

  @NonNull
  public final ProgressWheel actionBoxProgress;

  @NonNull
  public final RobotoCheckBox actionBoxCheckBox;

  @NonNull
  public final LinearLayout actionBoxContainer;

  /**
   * Takes the root and actionBoxLayout separately and stores them as given; bind always passes the
   * same view for both.
   */
  public NewActionBoxLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBoxLayout, @NonNull RecyclerView actionBoxList,
      @NonNull AskLoginView_ actionBoxAskLogin, @NonNull ProgressWheel actionBoxProgress,
      @NonNull RobotoCheckBox actionBoxCheckBox, @NonNull LinearLayout actionBoxContainer) {
    this.rootView = rootView;
    this.actionBoxLayout = actionBoxLayout;
    this.actionBoxList = actionBoxList;
    this.actionBoxAskLogin = actionBoxAskLogin;
    this.actionBoxProgress = actionBoxProgress;
    this.actionBoxCheckBox = actionBoxCheckBox;
    this.actionBoxContainer = actionBoxContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActionBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActionBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind requires
    // since it casts that view directly.
    View root = inflater.inflate(LayoutIds.newActionBoxLayout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActionBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when children are missing; id is not yet set, but no break can
      // happen before it is.
      RelativeLayout actionBoxLayout = (RelativeLayout) rootView;

      // Example: if actionBoxList and actionBoxAskLogin resolve but actionBoxProgress does not, id
      // is left at ViewIds.actionBoxProgress for the error message.
      id = ViewIds.actionBoxList;
      RecyclerView actionBoxList = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxList == null) {
        break missingId;
      }

      id = ViewIds.actionBoxAskLogin;
      AskLoginView_ actionBoxAskLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxAskLogin == null) {
        break missingId;
      }

      id = ViewIds.actionBoxProgress;
      ProgressWheel actionBoxProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxProgress == null) {
        break missingId;
      }

      id = ViewIds.actionBoxCheckBox;
      RobotoCheckBox actionBoxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxCheckBox == null) {
        break missingId;
      }

      id = ViewIds.actionBoxContainer;
      LinearLayout actionBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxContainer == null) {
        break missingId;
      }

      // actionBoxLayout is passed twice, filling rootView and actionBoxLayout with the same
      // object.
      return new NewActionBoxLayoutBinding(actionBoxLayout, actionBoxLayout, actionBoxList,
          actionBoxAskLogin, actionBoxProgress, actionBoxCheckBox, actionBoxContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
