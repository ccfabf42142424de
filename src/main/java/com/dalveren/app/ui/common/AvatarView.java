/*
 * Shows a user's avatar image that opens that user's profile on click and darkens while pressed.
 * setUser stores the id and name and loads the image by name. onClick then either hands off to a
 * custom listener or asks the injected Navigator to open the profile. Dependencies and both
 * listeners are wired in the constructor.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ImageUtils;
import com.dalveren.app.util.Navigator;

public class AvatarView extends ImageView implements View.OnClickListener, View.OnTouchListener {

  public Navigator profileRouter;

  /**
   * -1 means no user has been set, and onClick opens nothing while it holds.
   */
  public long userId = -1;
  @Nullable
  public String username;
  public boolean anonymous = false;

  public View.OnClickListener customClickListener;


  public AvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);

    injectDependencies(context);
  }

  /**
   * Skipped in the layout editor, where profileRouter stays null and no listeners are set.
   * Elsewhere the context must be a ComponentProvider whose component implements AvatarInjector,
   * or the casts throw.
   */
  public final void injectDependencies(Context context) {
    if (isInEditMode()) {
      return;
    }

    ((AvatarInjector) ((ComponentProvider) context).getComponent()).inject(this);

    setOnClickListener(this);
    setOnTouchListener(this);
  }

  public void setUser(long userId, String username) {
    this.userId = userId;
    this.username = username;

    ImageUtils.ProductImageBuilder builder = ImageUtils.productImageBuilder(getContext());
    // The image is looked up by username, not by userId.
    builder.setImageId(this.username);
    builder.into(this);
  }

  @Override
  public void onClick(View view) {
    // A custom listener replaces the profile navigation entirely.
    if (customClickListener != null) {
      customClickListener.onClick(view);
      return;
    }

    if (this.userId != -1 && !anonymous) {
      profileRouter.openProfile(this.userId);
    }
  }

  // Darkens the avatar while it is pressed
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        ImageView imageView = (ImageView) view;
        Drawable drawableDown = imageView.getDrawable();
        if (drawableDown != null) {
          // SRC_ATOP draws the translucent tint only over the drawable's own pixels, so
          // transparent areas stay clear.
          drawableDown.setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
          imageView.invalidate();
        }
        break;
      }

      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP: {
        ImageView imageView = (ImageView) view;
        Drawable drawableUp = imageView.getDrawable();
        if (drawableUp != null) {
          drawableUp.clearColorFilter();
          imageView.invalidate();
        }
        break;
      }

      default:
        break;
    }

    // Returning false leaves the event unconsumed, so the click listener still receives the tap
    // after the press tint.
    return false;
  }

  public void setAnonymous(boolean anonymous) {
    this.anonymous = anonymous;
  }

  public void setCustomClickListener(View.OnClickListener listener) {
    this.customClickListener = listener;
  }

  public interface AvatarInjector {
    void inject(AvatarView avatarView);
  }
}
