/*
 * A SurfaceView that forwards setup, drawing, pause, resume, seek, release and fps reduction to a
 * SurfaceRenderer of its own. Both the view and the renderer are registered as SurfaceHolder
 * callbacks. The view uses surfaceChanged to mark the surface ready and replay drawFrame calls it
 * queued earlier in pendingActions. surfaceReady and pendingActions are guarded by the view's
 * monitor, so each frame is either drawn directly or queued before the drain runs, and none is
 * lost in between. Measurement sizes the view from the video dimensions through
 * SSZRenderLayoutMeasure, and layout passes the resulting aspect ratio to the renderer.
 */
package com.dalveren.sz.videoengine.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.utils.ThreadUtils;
import com.dalveren.sz.videoengine.PlayerController;
import com.dalveren.sz.videoengine.context.RenderContext;
import com.dalveren.sz.videoengine.contracts.RenderParams;

import java.util.ArrayList;
import java.util.List;

public class SSZStaticSurfaceView extends SurfaceView implements SurfaceHolder.Callback, PlayerSurface {

  public final String resourceName;

  public final SurfaceRenderer renderer;
  {
    // Instance initializers run after the SurfaceView constructor has applied the XML attributes,
    // so getId already returns the layout id here. The renderer is created with that resource
    // name.
    resourceName = getResourceName();
    renderer = new SurfaceRenderer(resourceName);
  }

  public final SSZRenderLayoutMeasure layoutMeasure = new SSZRenderLayoutMeasure();

  /**
   * Holds draw calls made before the first surfaceChanged. surfaceChanged drains them in arrival
   * order while holding this view's lock.
   */
  public List<Runnable> pendingActions = new ArrayList<>();

  public boolean surfaceReady = false;
  public int videoWidth;
  public int videoHeight;
  public int surfaceWidth;
  public int surfaceHeight;

  public SSZStaticSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Registers both this view, for readiness tracking and replaying the queue, and the renderer.
    getHolder().addCallback(this);
    getHolder().addCallback(this.renderer);
  }

  @Override
  public void setup(@Nullable RenderParams params, RenderContext context, PlayerController listener) {
    renderer.setup(params, context, listener);
  }

  @Override
  public void drawFrame(long textureId, int textureWidth, int textureHeight, FrameInfo frameInfo, boolean updateTexImage, boolean canSkipDraw) {
    synchronized (this) {
      if (this.surfaceReady) {
        this.renderer.drawFrame(textureId, textureWidth, textureHeight, frameInfo, updateTexImage, canSkipDraw);
      } else {
        // surface not ready yet, run once surfaceChanged is called
        this.pendingActions.add(new Runnable() {
          @Override
          public void run() {
            renderer.drawFrame(textureId, textureWidth, textureHeight, frameInfo, updateTexImage, canSkipDraw);
          }
        });
      }
    }
  }

  @Override
  public void pause() {
    renderer.pause();
  }

  @Override
  public void release() {
    renderer.release();
  }

  @Override
  public void resume() {
    renderer.resume();
  }

  @Override
  public void seekTo(long positionUs) {
    renderer.seekTo(positionUs);
  }

  /**
   * 降低surfaceview渲染的fps
   */
  public void setFpsReduction(float fps) {
    renderer.setFpsReduction(fps);
  }

  /**
   * 根据测量规格和视频大小测量surface大小
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    ThreadUtils.checkMainThread();
    // The size is chosen by layoutMeasure from the stored video size, so the view's shape follows
    // videoWidth and videoHeight.
    Point measureDimensions = layoutMeasure.measure(widthMeasureSpec, heightMeasureSpec, videoWidth,
        videoHeight);
    setMeasuredDimension(measureDimensions.x, measureDimensions.y);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    ThreadUtils.checkMainThread();
    // Float division gives width over height, so 1080x1920 gives 0.5625. A zero height yields
    // Infinity or NaN rather than an exception.
    renderer.setAspectRatio((float) (right - left) / (bottom - top));
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    Logger.log("SSZStaticSurfaceView", "surfaceChanged: holder != null? " + (holder != null) + " format = " + format + " width = " + width + " height = " + height);
    synchronized (this) {
      this.surfaceReady = true;
      // Runs on the thread delivering surfaceChanged while holding the lock, so drawFrame callers
      // block until the backlog is drawn. remove(0) keeps arrival order, and null entries are
      // skipped.
      while (this.pendingActions.size() > 0) {
        Runnable action = this.pendingActions.remove(0);
        if (action != null) {
          action.run();
        }
      }
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    Logger.log("SSZStaticSurfaceView", "surfaceCreated");
    ThreadUtils.checkMainThread();
    // Clears the stored surface size for the newly created surface.
    surfaceHeight = 0;
    surfaceWidth = 0;
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    Logger.log("SSZStaticSurfaceView", "surfaceDestroyed");
  }

  /**
   * Returns the entry name of the view's id. A view without an id, or with one not found in
   * resources, falls back to an empty name.
   */
  private String getResourceName() {
    try {
      return getResources().getResourceEntryName(getId());
    } catch (Resources.NotFoundException e) {
      return "";
    }
  }

  /**
   * Static accessor that returns a view's renderer.
   */
  public static SurfaceRenderer getRenderer(SSZStaticSurfaceView surfaceView) {
    return surfaceView.renderer;
  }
}
