/*
 * Binds the views of the business chat message layout, fourteen including the root, to final
 * fields. Adapter code can then fill the header, card, avatar, image frame, caption, icon, time
 * and detail text without searching the view tree. inflate builds ChatLayouts.msg_biz_chat and
 * passes the root to bind; bind can also be called on a root inflated elsewhere. Every child must
 * be present and of the expected class, or bind throws before any instance exists, so a caller
 * never holds a half-filled binding.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;
import com.dalveren.plugins.chat.utils.RoundedFrameLayout;

public final class MsgBizChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final View divider;

  /**
   * The two guidelines are ConstraintLayout guides used as anchors for constraints. They are bound
   * so code can reach them, not to show content.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RoundedFrameLayout imageFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Argument order follows the lookups in bind, not the field order: titleText comes first and
   * detailText last. Many parameters share AppCompatTextView, so swapping two of them would
   * compile and quietly bind the wrong views.
   */
  public MsgBizChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull View divider,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull LinearLayout actionContainer, @NonNull ConstraintLayout cardLayout,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView avatarImage,
      @NonNull RoundedFrameLayout imageFrame, @NonNull AppCompatTextView captionText,
      @NonNull ImageView iconImage, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView detailText) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.avatarImage = avatarImage;
    this.captionText = captionText;
    this.cardLayout = cardLayout;
    this.detailText = detailText;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.imageFrame = imageFrame;
    this.iconImage = iconImage;
    this.label = label;
    this.startGuideline = startGuideline;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBizChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBizChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from parent.
    // The optional attach follows as a separate step.
    View root = inflater.inflate(ChatLayouts.msg_biz_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBizChatBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id goes into the error.
    int id;
    missingId: {
      // The field titleText is filled from biz_header_text, while detailText further down comes
      // from the plain title_text id. Keep these pairings when renaming ids or fields.
      id = ChatIds.biz_header_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // divider_line is an id that other message layouts reuse. The search is scoped to this root,
      // so only the view inside this layout is returned.
      id = ChatIds.divider_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ChatIds.guideline_start;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ChatIds.guideline_end;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ChatIds.biz_action_container;
      LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ChatIds.biz_card_layout;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = ChatIds.biz_label_text;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ChatIds.biz_avatar_image;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ChatIds.biz_image_frame;
      // RoundedFrameLayout is a class from this plugin. The cast throws ClassCastException if the
      // layout declares some other view class under this id.
      RoundedFrameLayout imageFrame = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = ChatIds.biz_caption_text;
      AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ChatIds.biz_icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ChatIds.biz_time_text;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ChatIds.title_text;
      AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only after all thirteen child lookups succeed. The root must be a
      // ConstraintLayout, or this cast throws.
      return new MsgBizChatBinding((ConstraintLayout) rootView, titleText, divider, startGuideline,
          endGuideline, actionContainer, cardLayout, label, avatarImage, imageFrame, captionText,
          iconImage, timeText, detailText);
    }
    // If, say, only the time text is missing, id was last set to ChatIds.biz_time_text. The
    // lookups after it never ran, and the message names biz_time_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
