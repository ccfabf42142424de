/*
 * Inflates the language_init_layout layout with a RelativeLayout root and binds a logo image, an
 * illustration LinearLayout, a RobotoButton next button and a language selection LinearLayout.
 * bind finds these by ID in that order and builds the binding only once all four are present;
 * otherwise it throws, naming the first missing ID. The no-parent inflate overload calls the
 * three-argument one, which returns bind's result.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class LanguageInitLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoButton btnNext;

  @NonNull
  public final LinearLayout illustrationLayout;

  @NonNull
  public final LinearLayout languageSelectionLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * Parameters follow bind's lookup order, logo first, which differs from the field order.
   */
  public LanguageInitLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoImage,
      @NonNull LinearLayout illustrationLayout, @NonNull RobotoButton btnNext,
      @NonNull LinearLayout languageSelectionLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.illustrationLayout = illustrationLayout;
    this.languageSelectionLayout = languageSelectionLayout;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageInitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the addView below adds the root only once;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.language_init_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageInitLayoutBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id = ViewIds.logo_image;
    // Every lookup first sets id, so a break reports the child just checked. For example, a layout
    // without btn_next passes the first two checks and the message names btn_next.
    missingId: {
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.illustration_layout;
      LinearLayout illustrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (illustrationLayout == null) {
        break missingId;
      }

      id = ViewIds.btn_next;
      RobotoButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.language_selection_layout;
      LinearLayout languageSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LanguageInitLayoutBinding((RelativeLayout) rootView, logoImage, illustrationLayout,
          btnNext, languageSelectionLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
