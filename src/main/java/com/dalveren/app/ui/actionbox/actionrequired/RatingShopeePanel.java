/*
 * Panel that asks the user a rating question and then offers either a feedback or a rating action.
 * setState records the mode and the default flag, picks the background and calls applyMode, which
 * rewires the title and buttons for mode 0, 1 or 2. Each choice and each dismissal reports a
 * status (1, 2 or 3) together with the stored default flag through ratingInteractor. The final
 * action buttons dismiss the panel before navigating. The view fields must be assigned before
 * setState is called.
 */
package com.dalveren.app.ui.actionbox.actionrequired;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.domain.interactor.UpdateRatingStatusInteractor;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;

import javax.inject.Inject;

public class RatingShopeePanel extends RelativeLayout {

  public TextView titleView;
  public LinearLayout buttonContainer;
  public Button primaryButton;
  public Button secondaryButton;
  public Button actionButton;

  /**
   * Only 0, 1 and 2 change the views; any other value leaves them as they were.
   */
  public int mode = 0;
  /**
   * Sent with every status update; true also selects the default background.
   */
  public boolean defaultState = true;

  @Inject
  public Navigator actionHandler;

  @Inject
  public RatingShopeeStore shopStore;

  @Inject
  public UpdateRatingStatusInteractor ratingInteractor;

  @Inject
  public UiEventBusHelper dataHelper;

  public RatingShopeePanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies(context);
  }

  /**
   * Casts the context to ComponentProvider and its component to Injector; a ClassCastException is
   * thrown if either cast does not hold.
   */
  public final void injectDependencies(Context context) {
    ((Injector)((ComponentProvider)context).getComponent()).inject4(this);
  }

  public void afterViewsBound() {
  }

  public void onDismissClick() {
    dismiss();
  }

  /**
   * Reports status 3 before hiding the panel. It is reached from onDismissClick and from both
   * final action buttons.
   */
  public final void dismiss() {
    ratingInteractor.update(3, defaultState);
    setVisibility(GONE);
  }

  /**
   * An unknown mode still changes the background but leaves the buttons untouched.
   */
  public void setState(int mode, boolean defaultState) {
    this.mode = mode;
    this.defaultState = defaultState;
    if (defaultState) {
      setBackgroundColor(ResourceUtils.getColor(ColorRes.rating_panel_default_background));
    } else {
      setBackgroundColor(ResourceUtils.getColor(ColorRes.rating_panel_background));
    }

    applyMode(this.mode);
  }

  // 0 asks with two choices; 1 and 2 follow the secondary and primary choice
  public final void applyMode(int mode) {
    this.mode = mode;
    switch (mode) {
      case 0:
        buttonContainer.setVisibility(VISIBLE);
        actionButton.setVisibility(GONE);
        titleView.setText(AppStrings.rating_ask_title);
        secondaryButton.setText(AppStrings.rating_ask_secondary);
        primaryButton.setText(AppStrings.rating_ask_primary);
        // Every call to applyMode replaces the listeners, so only the current mode's handlers stay
        // attached.
        secondaryButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Switches the view to mode 1 before reporting status 1, using the default flag from
            // the last setState.
            setModeFromListener(RatingShopeePanel.this, 1);
            ratingInteractor.update(1,
                    getDefaultState(RatingShopeePanel.this));
          }
        });
        primaryButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            setModeFromListener(RatingShopeePanel.this, 2);
            ratingInteractor.update(2,
                    getDefaultState(RatingShopeePanel.this));
          }
        });
        break;
      case 1:
        buttonContainer.setVisibility(GONE);
        actionButton.setVisibility(VISIBLE);
        titleView.setText(AppStrings.rating_feedback_title);
        actionButton.setText(AppStrings.rating_feedback_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Reports status 3 and hides the panel, then opens feedback with this view's context.
            dismissFromListener(RatingShopeePanel.this);
            actionHandler.openFeedback(getContext());
          }
        });
        break;
      case 2:
        buttonContainer.setVisibility(GONE);
        actionButton.setVisibility(VISIBLE);
        titleView.setText(AppStrings.rating_rate_title);
        actionButton.setText(AppStrings.rating_rate_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dismissFromListener(RatingShopeePanel.this);
            actionHandler.openRating();
          }
        });
        break;
      default:
        break;
    }
  }

  /**
   * These static helpers let the anonymous listeners reach the panel's methods and fields; each
   * just forwards the call.
   */
  public static void dismissFromListener(RatingShopeePanel panel) {
    panel.dismiss();
  }

  public static boolean getDefaultState(RatingShopeePanel panel) {
    return panel.defaultState;
  }

  public static void setModeFromListener(RatingShopeePanel panel, int mode) {
    panel.applyMode(mode);
  }

  public interface Injector {
    void inject4(RatingShopeePanel view);
  }
}
