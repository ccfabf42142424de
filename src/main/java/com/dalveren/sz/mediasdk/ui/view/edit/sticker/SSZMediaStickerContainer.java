/*
 * A RelativeLayout that can swallow touch events before its children see them. The force flag
 * blocks every event, while the flag set through TouchInterceptor blocks only move events for the
 * rest of the current gesture.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dalveren.sz.mediasdk.sticker.framwork.oldsticker.touch.TouchInterceptor;

public class SSZMediaStickerContainer extends RelativeLayout implements TouchInterceptor {

  public boolean mIntercepting;
  public boolean mForceIntercept;

  public SSZMediaStickerContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Returning true consumes the event without passing it to any child.
    if ((mIntercepting && ev.getAction() == MotionEvent.ACTION_MOVE) || mForceIntercept) {
      return true;
    }
    // Any event that gets through clears the flag, so an intercept set mid-gesture ends at the
    // next non-move event, such as ACTION_UP, which is still delivered.
    mIntercepting = false;
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void setIntercepting(boolean intercepting) {
    this.mIntercepting = intercepting;
  }

  public void setForceIntercept(boolean forceIntercept) {
    this.mForceIntercept = forceIntercept;
  }
}
