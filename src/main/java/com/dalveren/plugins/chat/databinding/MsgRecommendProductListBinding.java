/*
 * Wraps the recommended-product list layout, whose LinearLayout root holds one RecyclerView.
 * inflate builds it from ChatLayouts.msg_recommend_product_list, and bind looks the list up by id,
 * throwing if it is absent.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class MsgRecommendProductListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The list as found in the layout; no adapter or layout manager is set here, so the caller must
   * supply them before it can show items.
   */
  @NonNull
  public final RecyclerView recommendProductList;

  public MsgRecommendProductListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendProductList) {
    this.rootView = rootView;
    this.recommendProductList = recommendProductList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRecommendProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root take layout params from it. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static MsgRecommendProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatLayouts.msg_recommend_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRecommendProductListBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so when the block is left by break, id can only name
    // recommendProductList.
    missingId: {
      id = ChatIds.recommendProductList;
      RecyclerView recommendProductList = ViewBindings.findChildViewById(rootView, id);
      if (recommendProductList == null) {
        break missingId;
      }

      return new MsgRecommendProductListBinding((LinearLayout) rootView, recommendProductList);
    }
    // Reached when a required view is missing; id names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
