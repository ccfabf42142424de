/*
 * Builds the notification settings screen as a view that inflates its layout into itself and
 * copies references to its child rows into fields inherited from NotificationSettingBaseView. It
 * also hooks each row's click to a handler method on the base view. The constructor calls init_,
 * which registers this view as the only listener on its own OnViewChangedNotifier. build then
 * calls onFinishInflate, which inflates the layout once and fires the notifier. That reaches
 * onViewChanged, which looks up the views, attaches the click listeners and finally calls
 * bindPresenter. Skipping build leaves every view field null and the presenter unbound.
 */
package com.dalveren.app.ui.setting.notification2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devspark.robototextview.widget.RobotoButton;
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_;
import com.dalveren.app.ui.setting.cell.SettingWithSelectionItemView;
import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Lint expects a view to have constructors the layout inflater can call, and this one takes a
 * Context and an Intent. Instances must therefore be created in code through build, not declared
 * in XML.
 */
@SuppressLint({"ViewConstructor"})
public final class NotificationSettingView extends NotificationSettingBaseView implements HasViews, OnViewChangedListener {
  // Guards onFinishInflate so the layout is inflated, the views are looked up and bindPresenter
  // runs at most once per instance, even if onFinishInflate is called again.
  public boolean alreadyInflated_ = false;

  // Owned by this instance and holds the listeners registered in init_. Here that is only this
  // view, so notifyViewChanged always ends in this view's onViewChanged.
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public NotificationSettingView(Context context, Intent intent) {
    super(context, intent);
    // Runs right after super, so registration is done before any inflation. At this point no child
    // views exist yet and all view fields are still null.
    init_();
  }

  // Factory used in place of XML inflation. Calling onFinishInflate here is what actually inflates
  // the layout and binds fields, because the framework does not call it for a view created in
  // code.
  public static NotificationSettingBaseView build(Context context, Intent intent) {
    NotificationSettingView notificationSettingView = new NotificationSettingView(context, intent);
    notificationSettingView.onFinishInflate();
    return notificationSettingView;
  }

  // Lookup used through HasViews by onViewChanged. The cast to T is unchecked, so a view of the
  // wrong type fails with ClassCastException where the result is assigned, not here.
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T)findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // On the first call only: set the flag, inflate, then notify. The flag is set before
    // inflating, so a nested call during inflation cannot inflate a second time.
    if (!this.alreadyInflated_) {
      this.alreadyInflated_ = true;
      // Passing this as the root attaches the layout's children directly under this view, so
      // findViewById on this view finds them.
      inflate(getContext(), LayoutIds.notificationSettingLayout, this);
      // Calls onViewChanged on the listener registered in init_. Fields and listeners are
      // therefore in place before super.onFinishInflate runs.
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Runs on every call, including repeat calls where the flag skips inflation.
    super.onFinishInflate();
  }

  // Each lookup returns null if the inflated layout lacks that id. The field then stays null, and
  // the matching listener below is skipped by its null check. contentContainer and extraSection
  // take no cast, so their types are inferred from the field declarations.
  @Override
  public void onViewChanged(HasViews hasViews) {
    this.pushFixItem = (SettingTwoLineItemView_)hasViews.internalFindViewById(NotiViewIds.pushFixItem);
    this.contentContainer = hasViews.internalFindViewById(NotiViewIds.contentContainer);
    this.chatSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.chatSwitch);
    this.pushSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.pushSwitch);
    this.groupSelectionItem = (SettingWithSelectionItemView)hasViews.internalFindViewById(NotiViewIds.groupSelectionItem);
    this.actionRequiredSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.actionRequiredSwitch);
    this.mainSection = (LinearLayout)hasViews.internalFindViewById(NotiViewIds.mainSection);
    this.oosSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.oosSwitch);
    this.liveChatSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.liveChatSwitch);
    this.activitySwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.activitySwitch);
    this.promoSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.promoSwitch);
    this.personalContentSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.personalContentSwitch);
    this.ratingSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.ratingSwitch);
    this.ratingItem = (SettingTwoLineItemView_)hasViews.internalFindViewById(NotiViewIds.ratingItem);
    this.walletSection = (LinearLayout)hasViews.internalFindViewById(NotiViewIds.walletSection);
    this.notiSection = (LinearLayout)hasViews.internalFindViewById(NotiViewIds.notiSection);
    LinearLayout linearLayout = (LinearLayout)hasViews.internalFindViewById(NotiViewIds.settingListContainer);
    this.permissionSection = (LinearLayout) hasViews.internalFindViewById(NotiViewIds.permissionSection);
    this.orderAlertSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.orderAlertSwitch);
    this.secondAlertItem = (SettingTwoLineItemView_)hasViews.internalFindViewById(NotiViewIds.secondAlertItem);
    this.walletContainer = (LinearLayout)hasViews.internalFindViewById(NotiViewIds.walletContainer);
    this.promoPushItem = (SettingTwoLineItemView_)hasViews.internalFindViewById(NotiViewIds.promoPushItem);
    this.bizNotiSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.bizNotiSwitch);
    this.orderSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.orderSwitch);
    this.paymentSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.paymentSwitch);
    this.shippingSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.shippingSwitch);
    this.autoFixItem = (SettingTwoLineItemView_)hasViews.internalFindViewById(NotiViewIds.autoFixItem);
    this.loggedInContainer = (LinearLayout)hasViews.internalFindViewById(NotiViewIds.loggedInContainer);
    this.titleView = (TextView)hasViews.internalFindViewById(NotiViewIds.titleView);
    this.feedCommentSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.feedCommentSwitch);
    this.feedLikedSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.feedLikedSwitch);
    this.feedMentionedSwitch = (NotificationItemView)hasViews.internalFindViewById(NotiViewIds.feedMentionedSwitch);
    this.shopeePromoItem = (SettingTwoLineItemView_)hasViews.internalFindViewById(NotiViewIds.shopeePromoItem);
    this.mockPnButton = (RobotoButton)hasViews.internalFindViewById(NotiViewIds.mockPnButton);
    this.extraSection = hasViews.internalFindViewById(NotiViewIds.extraSection);
    this.keepAliveOption = (SettingTwoLineItemView_)hasViews.internalFindViewById(NotiViewIds.keepAliveOption);
    // This button is not kept in a field. Only its click listener is attached, and a missing
    // button simply gets none.
    View view = hasViews.internalFindViewById(NotiViewIds.autoFixToolButton);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            NotificationSettingView.this.onAutoFixToolClick();
          }
        }); 
    if (this.mockPnButton != null)
      this.mockPnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onSendMockPnClick(v);
            }
          }); 
    if (this.keepAliveOption != null)
      this.keepAliveOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onKeepAliveClick(v);
            }
          }); 
    if (this.pushFixItem != null)
      this.pushFixItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onPushToggleClick(v);
            }
          }); 
    // Clicks on orderAlertSwitch go to onSecondAlertClick, and clicks on secondAlertItem go to
    // onFirstAlertClick. Handler names do not follow field names, so edit a row's handler here,
    // not by guessing from the name.
    if (this.orderAlertSwitch != null)
      this.orderAlertSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onSecondAlertClick(v);
            }
          }); 
    if (this.secondAlertItem != null)
      this.secondAlertItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onFirstAlertClick(v);
            }
          }); 
    if (this.promoPushItem != null)
      this.promoPushItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onPromoPushToggle(v);
            }
          }); 
    if (this.shopeePromoItem != null)
      this.shopeePromoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onPromoToggleClick(v);
            }
          }); 
    // pushSwitch goes to onPushSwitchClick, while pushFixItem above goes to onPushToggleClick. The
    // two rows drive separate handlers.
    if (this.pushSwitch != null)
      this.pushSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onPushSwitchClick(v);
            }
          }); 
    if (this.groupSelectionItem != null)
      this.groupSelectionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onSoundsClick(v);
            }
          }); 
    if (this.chatSwitch != null)
      this.chatSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onChatSwitchClick(v);
            }
          }); 
    // liveChatSwitch is routed to onWalletClick, and actionRequiredSwitch below to onChatClick.
    // The routing follows the calls exactly as written.
    if (this.liveChatSwitch != null)
      this.liveChatSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onWalletClick(v);
            }
          }); 
    if (this.actionRequiredSwitch != null)
      this.actionRequiredSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onChatClick(v);
            }
          }); 
    if (this.activitySwitch != null)
      this.activitySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onActivityClick(v);
            }
          }); 
    if (this.ratingSwitch != null)
      this.ratingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onRatingClick(v);
            }
          }); 
    // The rating row and the rating switch each have their own handler: ratingItem goes to
    // onRatingItemClick and ratingSwitch to onRatingClick.
    if (this.ratingItem != null)
      this.ratingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onRatingItemClick(v);
            }
          }); 
    if (this.personalContentSwitch != null)
      this.personalContentSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onPersonalContentClick(v);
            }
          }); 
    if (this.oosSwitch != null)
      this.oosSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onOosClick(v);
            }
          }); 
    if (this.promoSwitch != null)
      this.promoSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onPromoPushClick(v);
            }
          }); 
    // The feed handlers take no argument, so the clicked view is not passed on. Here and in the
    // toggle rows below, the handler must not need to know which view fired.
    if (this.feedCommentSwitch != null)
      this.feedCommentSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onFeedCommentClick();
            }
          }); 
    if (this.feedLikedSwitch != null)
      this.feedLikedSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onFeedLikedClick();
            }
          }); 
    if (this.feedMentionedSwitch != null)
      this.feedMentionedSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onFeedMentionedClick();
            }
          }); 
    // bizNotiSwitch calls onPaymentToggle, and paymentSwitch below calls onMessageToggle. The
    // switches and handlers are paired by these calls, not by name.
    if (this.bizNotiSwitch != null)
      this.bizNotiSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onPaymentToggle();
            }
          }); 
    if (this.orderSwitch != null)
      this.orderSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onOrderToggle();
            }
          }); 
    if (this.paymentSwitch != null)
      this.paymentSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onMessageToggle();
            }
          }); 
    if (this.shippingSwitch != null)
      this.shippingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onShippingToggle();
            }
          }); 
    if (this.autoFixItem != null)
      this.autoFixItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              NotificationSettingView.this.onAutoFixClick();
            }
          }); 
    // Called last, once every view field is assigned and every listener attached, so the presenter
    // binding can use any of them. Because onFinishInflate is guarded by its flag, this runs once
    // per instance.
    bindPresenter();
  }

  // Makes registerOnViewChangedListener, which acts on the current static notifier, register this
  // view on its own onViewChangedNotifier_.
  public final void init_() {
    // Swaps this instance's notifier in as the current one and keeps whichever was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Puts the earlier notifier back, so another notifier that was current before this view's
    // construction keeps receiving its own registrations.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
