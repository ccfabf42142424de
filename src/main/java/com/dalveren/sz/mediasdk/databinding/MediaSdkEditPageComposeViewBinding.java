/*
 * Builds a typed holder for the edit-page compose layout. inflate creates the view tree from
 * LayoutRes.media_sdk_edit_page_compose_view and hands it to bind. bind looks up each required
 * child by ID and fails fast if one is absent. The resulting object keeps final references to
 * those views, so callers reach them without repeated lookups. contentContainer is not a separate
 * child but the root FrameLayout itself, so it and rootView always refer to the same object.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.editpage.menu.SSZSMenuContainerView;
import com.dalveren.sz.mediasdk.editpage.panel.SSZEditPanelContainerView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkEditPageComposeViewBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final SSZEditPanelContainerView editPanel;

   @NonNull
   public final LinearLayout bottomContainer;

   @NonNull
   public final SSZSMenuContainerView menuContainer;

   @NonNull
   public final FrameLayout frameContainer;

   @NonNull
   public final ProgressWheel progressWheel;

   @NonNull
   public final FrameLayout contentContainer;

   @NonNull
   public final RobotoTextView titleText;

   /**
    * Only stores the views it is given and performs no lookup or check. Keeping the views from one
    * inflated tree is up to the caller, which in the shown code is bind.
    */
   public MediaSdkEditPageComposeViewBinding(
         @NonNull FrameLayout rootView,
         @NonNull SSZEditPanelContainerView editPanel,
         @NonNull LinearLayout bottomContainer,
         @NonNull SSZSMenuContainerView menuContainer,
         @NonNull FrameLayout frameContainer,
         @NonNull ProgressWheel progressWheel,
         @NonNull FrameLayout contentContainer,
         @NonNull RobotoTextView titleText
   ) {
      this.rootView = rootView;
      this.editPanel = editPanel;
      this.bottomContainer = bottomContainer;
      this.menuContainer = menuContainer;
      this.frameContainer = frameContainer;
      this.progressWheel = progressWheel;
      this.contentContainer = contentContainer;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MediaSdkEditPageComposeViewBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
      // parent without adding the view. The view is added below only when attachToParent is true,
      // and parent must then be non-null.
      View root = inflater.inflate(LayoutRes.media_sdk_edit_page_compose_view, parent, false);
      if(attachToParent){
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MediaSdkEditPageComposeViewBinding inflate(@NonNull LayoutInflater
         inflater) {
      // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MediaSdkEditPageComposeViewBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup writes its ID into id before searching, so when a break leaves this block, id
      // holds the ID of the first missing view. Lookups run in field order and stop at the first
      // failure; if bottom_container is absent, for example, menu_container and later views are
      // never searched.
      missingId: {
         id = ViewIds.edit_panel;
         SSZEditPanelContainerView editPanel = (SSZEditPanelContainerView) ViewBindings.findChildViewById(rootView, id);
         if (editPanel == null) {
            break missingId;
         }

         id = ViewIds.bottom_container;
         LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (bottomContainer == null) {
            break missingId;
         }

         id = ViewIds.menu_container;
         SSZSMenuContainerView menuContainer = (SSZSMenuContainerView) ViewBindings.findChildViewById(rootView, id);
         if (menuContainer == null) {
            break missingId;
         }

         id = ViewIds.frame_container;
         FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (frameContainer == null) {
            break missingId;
         }

         id = ViewIds.progress_wheel;
         ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
         if (progressWheel == null) {
            break missingId;
         }

         // The root doubles as contentContainer and no ID is looked up for it. The cast throws
         // ClassCastException if the inflated root is not a FrameLayout.
         FrameLayout contentContainer = (FrameLayout) rootView;

         id = ViewIds.title_text;
         RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         return new MediaSdkEditPageComposeViewBinding((FrameLayout) rootView, editPanel,
               bottomContainer, menuContainer, frameContainer, progressWheel, contentContainer,
               titleText);
      }
      // Reached only through a break. The full resource name of the failing ID, for example that
      // of bottom_container when that view is absent, goes into the message of the thrown
      // NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
