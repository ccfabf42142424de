/*
 * Binds a conversation list layout to typed fields: a RecyclerView, a refresh layout and a tip
 * view. It follows the same scheme as the row binding. bind finds each required child by ID and
 * throws on the first missing one. inflate attaches the layout to the parent and binds the parent,
 * making the parent the root.
 */
package com.dalveren.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.LayoutIds;
import com.dalveren.chat.ViewIds;
import com.dalveren.mitrauilib.widget.APCTipView;
import com.dalveren.widget.smartrefresh.XSmartRefreshLayout;

public final class ViewConversationListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XSmartRefreshLayout refreshLayout;

  @NonNull
  public final APCTipView tipView;

  public ViewConversationListBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull XSmartRefreshLayout refreshLayout,
      @NonNull APCTipView tipView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is recyclerView, refreshLayout, tipView. A layout missing several of these
   * reports only the earliest in that order.
   */
  @NonNull
  public static ViewConversationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      XSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tipView;
      APCTipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      return new ViewConversationListBinding(rootView, recyclerView, refreshLayout, tipView);
    }
    // Reached only after a lookup returned null; the numeric ID is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, since the annotation alone does not stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not kept because the views now sit under parent, which bind then
    // searches.
    inflater.inflate(LayoutIds.viewConversationList, parent);
    return bind(parent);
  }
}
