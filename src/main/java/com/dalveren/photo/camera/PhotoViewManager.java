/*
 * Process-wide registry through which host code hands custom capture and preview overlays and two
 * callbacks to the camera activities, which read them back in onCreate and initView. Each is held
 * only through a WeakReference, so the registry never keeps them alive. When a referent was never
 * set or has been collected, its getter logs and returns null, and the activities then build their
 * default overlays or skip reporting. One shared instance comes from a holder class, and a lazily
 * built logger forwards to LoggerUtils for the camera classes.
 */
package com.dalveren.photo.camera;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.iview.CropCallback;
import com.dalveren.photo.camera.iview.IndexCallback;
import com.dalveren.photo.camera.iview.PreviewOverlayViews;
import com.dalveren.photo.interfaces.Logger;
import com.dalveren.photo.interfaces.LoggerUtils;

import java.lang.ref.WeakReference;

/**
 * Holds weak references to the custom overlays and callbacks used by the camera screens.
 */
public class PhotoViewManager {

  /**
   * Built on the first getLogger call and cleared by detach; assigning another Logger here changes
   * where all getLogger callers write.
   */
  public static Logger sLogger = null;
  public WeakReference<PreviewOverlayViews> previewViewRef;
  public WeakReference<OverlayViews> captureViewRef;
  public WeakReference<CropCallback> reporterListenerRef;
  public WeakReference<IndexCallback> configChangeListenerRef;

  /**
   * Returns the instance created when InstanceHolder is first initialized, so construction waits
   * until the first call.
   */
  public static PhotoViewManager getInstance() {
    return PhotoViewManager.InstanceHolder.getInstance();
  }

  public static Logger getLogger() {
    if (sLogger == null) {
      sLogger = new Logger() {
        @Override
        public void v(String tag, String message) {
          LoggerUtils.verbose(this, tag, message);
        }

        @Override
        public void i(String tag, String message) {
          LoggerUtils.info(this, tag, message);
        }

        @Override
        public void w(String tag, String message) {
          LoggerUtils.warn(this, tag, message);
        }

        @Override
        public void d(String tag, String message) {
          LoggerUtils.debug(this, tag, message);
        }

        @Override
        public void e(String tag, String message) {
          LoggerUtils.error(this, tag, message);
        }

        @Override
        public void e(String tag, String message, Throwable tr) {
          LoggerUtils.errorWithThrowable(this, tag, message, tr);
        }
      };
    }

    return sLogger;
  }

  /**
   * The debug line above is written before sLogger is cleared, and the next getLogger call builds
   * a fresh forwarding logger.
   */
  public void detach() {
    getLogger().d("PhotoViewManager", "detach");
    previewViewRef = null;
    captureViewRef = null;
    reporterListenerRef = null;
    configChangeListenerRef = null;
    sLogger = null;
  }

  public OverlayViews getCaptureView() {
    // Null comes back both when nothing was registered and when the overlay has already been
    // garbage-collected.
    if (captureViewRef != null && captureViewRef.get() != null) {
      return captureViewRef.get();
    }
    getLogger().d("PhotoViewManager", "captureView null, use default.");
    return null;
  }

  public PreviewOverlayViews getPreviewView() {
    if (previewViewRef != null && previewViewRef.get() != null) {
      return previewViewRef.get();
    }
    getLogger().d("PhotoViewManager", "previewView null, use default.");
    return null;
  }

  public CropCallback getReporterListener() {
    if (reporterListenerRef != null && reporterListenerRef.get() != null) {
      return reporterListenerRef.get();
    }
    getLogger().d("PhotoViewManager", "reporterListener null, don't report.");
    return null;
  }

  public IndexCallback getConfigChangeListener() {
    if (configChangeListenerRef != null && configChangeListenerRef.get() != null) {
      return configChangeListenerRef.get();
    }
    getLogger().d("PhotoViewManager", "IConfigChange null, don't report.");
    return null;
  }


  public void setReporterListener(CropCallback listener) {
    reporterListenerRef = new WeakReference<>(listener);
  }

  public static class InstanceHolder {
    public static final PhotoViewManager INSTANCE = new PhotoViewManager();
    public static PhotoViewManager getInstance() {
      return INSTANCE;
    }
  }

}
