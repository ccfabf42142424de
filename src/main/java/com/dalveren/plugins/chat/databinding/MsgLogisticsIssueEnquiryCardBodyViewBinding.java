/*
 * Binds the issue-enquiry card body layout. The inflate overloads build the tree from
 * ChatLayouts.msg_logistics_issue_enquiry_card_body_view and pass it to bind, which finds three
 * text views by their enquiry ids and stores them with the root. bind throws on the first missing
 * id, so a returned binding always holds non-null views.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class MsgLogisticsIssueEnquiryCardBodyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameter order differs from field order, and three arguments share the type TextView, so the
   * call in bind must be kept in step with any change here.
   */
  public MsgLogisticsIssueEnquiryCardBodyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.rootLayout = rootLayout;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLogisticsIssueEnquiryCardBodyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Otherwise parent only lends layout params
   * to the root, since attachToRoot is passed as false.
   */
  @NonNull
  public static MsgLogisticsIssueEnquiryCardBodyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatLayouts.msg_logistics_issue_enquiry_card_body_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLogisticsIssueEnquiryCardBodyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ChatIds.enquiryFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ChatIds.enquirySecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here, after the first two lookups have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ChatIds.enquiryThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new MsgLogisticsIssueEnquiryCardBodyViewBinding((ConstraintLayout) rootView, firstText,
          secondText, rootLayout, thirdText);
    }
    // Reached when a required view is missing; id names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
