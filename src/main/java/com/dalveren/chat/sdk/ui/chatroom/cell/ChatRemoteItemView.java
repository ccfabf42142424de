/*
 * Chat row for messages from the other party. Like the local row, it wraps a pluggable content
 * view in a bubble with a time/status view, but it shows an optional label instead of an error
 * icon. bind first updates the label, then measures it so the bubble's minimum width can grow to
 * fit the label text. It then sizes and styles the bubble with a left-side tail, binds the content
 * and finally highlights keywords. The label must be bound before measuring, because the
 * measurement reads labelView's current text.
 */
package com.dalveren.chat.sdk.ui.chatroom.cell;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.chat.sdk.ChatColors;
import com.dalveren.chat.sdk.ChatDrawables;
import com.dalveren.chat.sdk.ChatSdkHost;
import com.dalveren.chat.sdk.data.utils.ChatLayoutUtils;
import com.dalveren.chat.sdk.data.utils.ChatTimestampStyle;
import com.dalveren.chat.sdk.databinding.ChatSdkRemoteLayoutBinding;
import com.dalveren.chat.sdk.di.ChatComponent;
import com.dalveren.chat.sdk.di.ComponentProvider;
import com.dalveren.chat.sdk.domain.model.ChatMessage;
import com.dalveren.chat.sdk.domain.utils.ChatDomainUtils;
import com.dalveren.chat.sdk.ui.chatroom.ChatContentContainer;
import com.dalveren.chat.sdk.ui.chatroom.ChatItemConfig;
import com.dalveren.chat.sdk.ui.chatroom.ChatItemHelper;
import com.dalveren.chat.sdk.ui.chatroom.cell.chatlabel.ChatLabel;
import com.dalveren.chat.sdk.ui.chatroom.model.HighlightInfo;
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Bindable;
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.ItemCapability;
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Recyclable;
import com.dalveren.chat.sdk.ui.chatroom.view.ChatTimeAndStatusView;
import com.dalveren.chat.sdk.ui.extension.HighlightExtensions;
import com.dalveren.chat.sdk.ui.util.ChatDimens;
import com.dalveren.chat.sdk.ui.util.DimenConverter;
import com.dalveren.chat.sdk.ui.util.ResourceUtil;
import com.dalveren.sdk.modules.chat.callback.PositionTypeData;

import kotlin.Pair;

public class ChatRemoteItemView extends ConstraintLayout
    implements Bindable<ChatMessage>, ChatContentHost, Recyclable {
  public ChatContentContainer contentContainer;
  public ChatTimeAndStatusView timeAndStatusView;
  public TextView labelView;

  public View content;

  public ChatSdkHost host;
  public ChatMessage message;
  public ChatItemConfig interceptor;
  /**
   * Horizontal space reserved around the label: 74 dp converted to pixels once at construction.
   * bind takes it off the maximum width before measuring and adds it back to the measured width.
   */
  public final int labelPadding = DimenConverter.getInstance().dpToPx(74);

  public ChatRemoteItemView(final Context context) {
    super(context);
    initViews(context);
  }

  @Override
  public void onContentAttached() {
    // Only content views that implement Recyclable receive the attach notification.
    if (content instanceof Recyclable) {
      ((Recyclable) content).onContentAttached();
    }
  }

  @Override
  public void bind(final ChatMessage message) {
    this.message = message;
    this.contentContainer.setData(message);
    bindLabel(message);
    ChatLayoutUtils.bindTimeAndStatus(timeAndStatusView, this.message);
    boolean isFullContent = false;
    // Content that does not implement ItemCapability is treated as not full width, so the
    // container wraps it.
    if (content instanceof ItemCapability) {
      isFullContent = ((ItemCapability) content).isFullWidth();
    }
    final ConstraintLayout.LayoutParams params =
        (ConstraintLayout.LayoutParams) contentContainer.getLayoutParams();
    if (params != null) {
      if (isFullContent) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      } else {
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
      contentContainer.setLayoutParams(params);
    }
    final Pair<Integer, Integer> size =
        ChatDomainUtils.getBubbleWidthRange(message.getContentType(), isFullContent);
    int innerWidth = size.getFirst();

    // Measures the label within the maximum width minus labelPadding, and raises the minimum width
    // to label width plus labelPadding when that is larger. For example, range (80, 260) and
    // labelPadding 74 leave 186 to measure in, and a label measuring 120 lifts innerWidth from 80
    // to 194. When the maximum does not exceed labelPadding, nothing is measured and the range's
    // minimum stays.
    final int widthInner =
        size.getSecond() - labelPadding; // space left for the label
    if (widthInner > 0) {
      final Pair<StaticLayout, Integer> labelResult =
          ChatLayoutUtils.measureText(widthInner, labelView);
      if (innerWidth < labelResult.getSecond() + labelPadding) {
        innerWidth = labelResult.getSecond() + labelPadding; // add padding again
      }
    }
    // The tail is on the left here, so the container is padded on the left by the tail width and
    // the label is shifted by tail width plus LABEL_PADDING. Only the container's bounds include
    // the tail; width-adjustable content gets innerWidth alone.
    if (message.hasTail()) {
      contentContainer.setMinimumWidth(ChatDomainUtils.INSTANCE.getTailWidth() + innerWidth);
      contentContainer.setMaximumWidth(size.getSecond() + ChatDomainUtils.INSTANCE.getTailWidth());

      if (content instanceof WidthAdjustableContent) {
        content.setMinimumWidth(innerWidth);
      }

      contentContainer.setBackground(ResourceUtil.getDrawable(ChatDrawables.chat_bubble_remote_tail));
      contentContainer.setPadding(ChatDomainUtils.INSTANCE.getTailWidth(), 0, 0, 0);
      labelView.setPadding(ChatDomainUtils.INSTANCE.getTailWidth() + ChatDimens.LABEL_PADDING, 0, 0, 0);
    } else {
      contentContainer.setMinimumWidth(innerWidth);
      contentContainer.setMaximumWidth(size.getSecond());
      if (content instanceof WidthAdjustableContent) {
        content.setMinimumWidth(innerWidth);
      }

      contentContainer.setBackground(ResourceUtil.getDrawable(ChatDrawables.chat_bubble_remote));
      // Paddings are reset explicitly so a row last bound to a tailed message does not keep the
      // tail offsets.
      contentContainer.setPadding(0, 0, 0, 0);
      labelView.setPadding(ChatDimens.LABEL_PADDING, 0, 0, 0);
    }

    // The content is bound before applyHighlight, which rewrites the text the content has just
    // set.
    if (content instanceof Bindable) {
      ((Bindable) content).bind(message);
    }
    // Ungrouped messages are laid out as a single item; grouped ones wait for a caller of
    // updateStatus.
    if (!message.isGrouped()) {
      updateStatus(PositionTypeData.Single.INSTANCE);
    }
    applyHighlight(message);
  }

  /**
   * A null message, a missing label or a label whose shouldShow is false all hide the label view.
   */
  public final void bindLabel(final ChatMessage message) {
    if (message == null) {
      hideLabel();
      return;
    }

    final ChatLabel label = message.getChatLabel();
    if (label != null && label.shouldShow()) {
      showLabel(label);
    } else {
      hideLabel();
    }
  }

  /**
   * Same rules as the local row: highlighting needs HighlightableContent, a non-null target,
   * highlight info and a non-empty keyword, and it replaces the target's current text.
   */
  public final void applyHighlight(final ChatMessage message) {
    if (!(content instanceof HighlightableContent)) {
      return;
    }

    final HighlightableContent.HighlightTarget label =
        ((HighlightableContent) content).getHighlightTarget(message);
    final HighlightInfo highlightItem = message.getHighlightInfo();
    if (label != null
        && highlightItem != null
        && !TextUtils.isEmpty(highlightItem.getKeyword())) {
      final CharSequence spannableString = HighlightExtensions.highlightKeyword(
          label.getTextView().getText(),
          highlightItem.getKeyword(),
          ResourceUtils.getColor(ChatColors.highlight_text),
          label.getHighlightMode());
      label.getTextView().setText(spannableString);
    }
  }

  /**
   * Clearing the text as well as hiding the view means the measurement in bind sees an empty
   * label.
   */
  public final void hideLabel() {
    labelView.setText("");
    labelView.setVisibility(View.GONE);
  }

  public void initViews(final Context context) {
    ((ChatComponent) ((ComponentProvider) context).getComponent()).inject(this);

    // Injection needs the context to be a ComponentProvider whose component is a ChatComponent, or
    // the casts throw ClassCastException.
    final ChatSdkRemoteLayoutBinding binding =
        ChatSdkRemoteLayoutBinding.inflate(LayoutInflater.from(context), this);

    contentContainer = binding.contentContainer;
    timeAndStatusView = binding.timeAndStatusView;
    labelView = binding.title;

    final LayoutParams layoutParams =
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    setLayoutParams(layoutParams);
    // setContent adds a view only when content is non-null, so this call has an effect only if
    // content already holds a view.
    setContent(content);
  }

  /**
   * The model writes the text first; the view is then shown and styled with the model's text
   * colour and text appearance.
   */
  public final void showLabel(final ChatLabel labelModel) {
    labelModel.applyText(labelView);
    labelView.setVisibility(VISIBLE);
    labelView.setTextColor(labelModel.getTextColor());
    TextViewCompat.setTextAppearance(labelView, labelModel.getTextAppearance());
  }

  /**
   * A content view without layout params gets wrap-content FrameLayout params. Content that is an
   * OnLongClickListener receives long clicks on the whole container.
   */
  public void setContent(final View content) {
    this.content = content;
    if (this.content != null) {
      ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
      if (layoutParams == null) {
        layoutParams =
            new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      }
      contentContainer.addView(this.content, layoutParams);
    }
    if (content instanceof OnLongClickListener) {
      contentContainer.setOnLongClickListener((OnLongClickListener) content);
    }
  }

  @Override
  public void updateStatus(final PositionTypeData status) {
    ChatLayoutUtils.applyPositionStatus(
        timeAndStatusView, contentContainer, this, message, status);
  }

  @Override
  public void applyTheme(final ChatTimestampStyle style) {
    // Only DARK enables dark mode; any other style, including null, disables it.
    timeAndStatusView.setDarkMode(style == ChatTimestampStyle.DARK);
  }

  @Override
  public void setContentBackground(final int drawableId) {
    // The drawable set here lasts only until the next bind, which sets the bubble background
    // again.
    contentContainer.setBackgroundResource(drawableId);
  }

  @Override
  public ChatContentContainer getChatContentContainer() {
    return contentContainer;
  }

  @Override
  public boolean onInterceptTouchEvent(final MotionEvent ev) {
    // When isTouchEnabled is false the row intercepts every gesture so children never see it;
    // otherwise ConstraintLayout decides.
    final boolean shouldInterceptEvents = ChatItemHelper.isTouchEnabled(interceptor, message);

    return !shouldInterceptEvents || super.onInterceptTouchEvent(ev);
  }
}
