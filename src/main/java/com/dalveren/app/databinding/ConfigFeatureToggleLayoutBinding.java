/*
 * Binds a layout with a LinearLayout root that holds a RobotoButton and a RecyclerView. inflate
 * creates the tree and hands it to bind. bind looks up both children by id and either returns a
 * binding with every field set or throws with the first id it could not find.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ConfigFeatureToggleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton btnTogglePluralArv;

  /**
   * Only the RecyclerView reference is held here. This class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView featuresRecyclerView;

  public ConfigFeatureToggleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton btnTogglePluralArv,
      @NonNull RecyclerView featuresRecyclerView) {
    this.rootView = rootView;
    this.btnTogglePluralArv = btnTogglePluralArv;
    this.featuresRecyclerView = featuresRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigFeatureToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigFeatureToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.config_feature_toggle_layout, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigFeatureToggleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names btn_toggle_plural_arv.
      id = ViewIds.btn_toggle_plural_arv;
      RobotoButton btnTogglePluralArv = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePluralArv == null) {
        break missingId;
      }

      id = ViewIds.features_recycler_view;
      RecyclerView featuresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuresRecyclerView == null) {
        break missingId;
      }

      return new ConfigFeatureToggleLayoutBinding((LinearLayout) rootView, btnTogglePluralArv,
          featuresRecyclerView);
    }
    // At this point id is whichever lookup returned null. getResourceName converts it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
