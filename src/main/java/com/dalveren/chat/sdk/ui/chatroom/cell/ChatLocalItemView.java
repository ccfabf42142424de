/*
 * Chat row for messages sent by the local user: a full-width ConstraintLayout that wraps a
 * pluggable content view in a bubble container, next to a time/status view and an error icon. The
 * content view is attached through setContent. Each bind pushes the message into the container,
 * sizes and styles the bubble, binds the content if it is Bindable and then applies keyword
 * highlighting. What the content view can do (full width, width-adjustable, highlightable,
 * long-clickable, recyclable) is detected with instanceof checks, so content may implement any
 * subset.
 */
package com.dalveren.chat.sdk.ui.chatroom.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.chat.sdk.ChatColors;
import com.dalveren.chat.sdk.ChatDrawables;
import com.dalveren.chat.sdk.data.utils.ChatLayoutUtils;
import com.dalveren.chat.sdk.data.utils.ChatTimestampStyle;
import com.dalveren.chat.sdk.databinding.ChatSdkLocalLayoutBinding;
import com.dalveren.chat.sdk.di.ChatComponent;
import com.dalveren.chat.sdk.di.ComponentProvider;
import com.dalveren.chat.sdk.domain.model.ChatMessage;
import com.dalveren.chat.sdk.domain.utils.ChatDomainUtils;
import com.dalveren.chat.sdk.ui.chatroom.ChatContentContainer;
import com.dalveren.chat.sdk.ui.chatroom.ChatItemConfig;
import com.dalveren.chat.sdk.ui.chatroom.ChatItemHelper;
import com.dalveren.chat.sdk.ui.chatroom.contextmenu.ChatContextMenu;
import com.dalveren.chat.sdk.ui.chatroom.contextmenu.ChatContextMenuConfig;
import com.dalveren.chat.sdk.ui.chatroom.model.HighlightInfo;
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Bindable;
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.ItemCapability;
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Recyclable;
import com.dalveren.chat.sdk.ui.chatroom.view.ChatTimeAndStatusView;
import com.dalveren.chat.sdk.ui.extension.HighlightExtensions;
import com.dalveren.chat.sdk.ui.util.ResourceUtil;
import com.dalveren.sdk.modules.chat.callback.PositionTypeData;

import kotlin.Pair;

public class ChatLocalItemView extends ConstraintLayout
    implements Bindable<ChatMessage>, ChatContentHost, Recyclable {
  public ChatContentContainer contentContainer;
  public ChatTimeAndStatusView timeAndStatusView;
  public ImageView errorIcon;

  public ChatMessage message;

  public ChatContextMenu contextMenu;
  public ChatItemConfig interceptor;
  public View content;

  public ChatLocalItemView(final Context context) {
    super(context);
    initViews(context);
  }

  @Override
  public void onContentAttached() {
    // Only content views that implement Recyclable receive the attach notification; others are
    // ignored.
    if (content instanceof Recyclable) {
      ((Recyclable) content).onContentAttached();
    }
  }

  @Override
  public void bind(final ChatMessage message) {
    this.message = message;
    this.contentContainer.setData(message);
    updateErrorIconVisibility(message);
    ChatLayoutUtils.bindTimeAndStatus(timeAndStatusView, this.message);
    boolean isFullContent = false;
    // Width mode comes from the content view; content that does not implement ItemCapability is
    // treated as not full width and the container wraps it.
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
    // The range's first value is the bubble's minimum width and the second its maximum. With a
    // tail, both grow by the tail width and the container gets right padding of the same amount.
    // For example, range (100, 240) with tail width 8 gives min 108 and max 248, and
    // width-adjustable content gets min 108.
    final Pair<Integer, Integer> size =
        ChatDomainUtils.getBubbleWidthRange(message.getContentType(), isFullContent);
    final int innerWidth = size.getFirst();
    if (message.hasTail()) {
      contentContainer.setMinimumWidth(size.getFirst() + ChatDomainUtils.INSTANCE.getTailWidth());
      contentContainer.setMaximumWidth(size.getSecond() + ChatDomainUtils.INSTANCE.getTailWidth());
      if (content instanceof WidthAdjustableContent) {
        content.setMinimumWidth(innerWidth + ChatDomainUtils.INSTANCE.getTailWidth());
      }
      contentContainer.setBackground(ResourceUtil.getDrawable(ChatDrawables.chat_bubble_local_tail));
      contentContainer.setPadding(0, 0, ChatDomainUtils.INSTANCE.getTailWidth(), 0);
      // The time/status view gets the same right inset as the container, so both stay clear of the
      // tail.
      timeAndStatusView.setPadding(0, 0, ChatDomainUtils.INSTANCE.getTailWidth(), 0);
    } else {
      contentContainer.setMinimumWidth(size.getFirst());
      contentContainer.setMaximumWidth(size.getSecond());
      if (content instanceof WidthAdjustableContent) {
        content.setMinimumWidth(innerWidth);
      }
      contentContainer.setBackground(ResourceUtil.getDrawable(ChatDrawables.chat_bubble_local));
      // Paddings are reset explicitly because padding set by an earlier bind of a tailed message
      // would otherwise persist on this row.
      contentContainer.setPadding(0, 0, 0, 0);
      timeAndStatusView.setPadding(0, 0, 0, 0);
    }
    // The content is bound after the bubble is sized and before applyHighlight, which reads the
    // text the content has just set.
    if (content instanceof Bindable) {
      ((Bindable) content).bind(message);
    }
    // Ungrouped messages are always laid out as a single item; for grouped messages the position
    // is left to a caller of updateStatus.
    if (!message.isGrouped()) {
      updateStatus(PositionTypeData.Single.INSTANCE);
    }
    applyHighlight(message);
  }

  /**
   * Acts only on content implementing HighlightableContent, and only when it returns a target, the
   * message has highlight info and the keyword is non-empty. The target's current text is replaced
   * by a copy with the keyword coloured highlight_text.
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
          ResourceUtil.getColor(ChatColors.highlight_text),
          label.getHighlightMode());
      label.getTextView().setText(spannableString);
    }
  }

  /**
   * Responsible for initializing the views
   *
   * @param context context to fetch useful info
   */
  public void initViews(final Context context) {
    ((ChatComponent) ((ComponentProvider) context).getComponent()).inject(this);

    // Injection runs before inflation and requires the context to be a ComponentProvider whose
    // component is a ChatComponent; any other context fails with ClassCastException.
    final ChatSdkLocalLayoutBinding binding =
        ChatSdkLocalLayoutBinding.inflateInto(LayoutInflater.from(context), this);

    contentContainer = binding.contentContainer;
    errorIcon = binding.imageView;
    timeAndStatusView = binding.timeAndStatusView;

    final LayoutParams layoutParams =
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    setLayoutParams(layoutParams);
    // setContent adds a view only when content is non-null, so this call has an effect only if
    // content already holds a view.
    setContent(content);
    errorIcon.setOnClickListener(this::onErrorIconClick);
  }

  /**
   * For status 0 the icon depends on hasError; every status not listed below hides it.
   */
  public final void updateErrorIconVisibility(final ChatMessage message) {
    switch (message.getStatus()) {
      case 0:
        if (message.hasError()) {
          errorIcon.setVisibility(View.VISIBLE);
        } else {
          errorIcon.setVisibility(GONE);
        }
        break;
      // statuses that always show the error icon
      case 2:
      case 4:
      case 7:
      case 8:
        errorIcon.setVisibility(View.VISIBLE);
        break;
      default:
        errorIcon.setVisibility(GONE);
    }
  }

  /**
   * A content view without layout params gets wrap-content FrameLayout params. Content that is an
   * OnLongClickListener also receives long clicks on the whole container.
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
      if (content instanceof OnLongClickListener) {
        contentContainer.setOnLongClickListener((OnLongClickListener) content);
      }
    }
  }

  /**
   * Tapping the error icon opens the same context menu as showMessageContextMenu.
   */
  private void onErrorIconClick(final View view) {
    showMessageContextMenu();
  }

  @Override
  public void updateStatus(final PositionTypeData status) {
    ChatLayoutUtils.applyPositionStatus(
        timeAndStatusView, contentContainer, this, message, status);
  }

  @Override
  public void applyTheme(final ChatTimestampStyle style) {
    // Only DARK turns dark mode on; any other style, including null, turns it off.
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

  /**
   * Opens the menu for the current message with a new default config, marked as triggered by the
   * error icon; it needs contextMenu to be set.
   */
  public void showMessageContextMenu() {
    contextMenu.show(
        getContext(),
        this,
        message,
        new ChatContextMenuConfig(),
        ChatContextMenu.Trigger.CLICK_ON_ERROR_ICON);
  }

  @Override
  public boolean onInterceptTouchEvent(final MotionEvent ev) {
    // When isTouchEnabled is false this returns true, so the row takes every gesture and child
    // views never see it; otherwise ConstraintLayout's normal decision applies.
    final boolean shouldInterceptEvents = ChatItemHelper.isTouchEnabled(interceptor, message);

    return !shouldInterceptEvents || super.onInterceptTouchEvent(ev);
  }
}
