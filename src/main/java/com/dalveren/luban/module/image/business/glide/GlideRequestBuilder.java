/*
 * Hook at the start of a Glide request build. After the reporting gate and null checks pass, a
 * String model is stored in the request options under ImageModuleApi.GLIDE_URL and reported as a
 * load start. Later decode hooks read the url back from those options.
 */
package com.dalveren.luban.module.image.business.glide;

import android.net.Uri;

import androidx.annotation.Keep;

import com.bumptech.glide.request.BaseRequestOptions;
import com.dalveren.luban.api.image.ImageModuleApi;
import com.dalveren.luban.base.logger.LLog;
import com.dalveren.luban.module.image.business.ImageReportChecker;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@Keep
public class GlideRequestBuilder {

  private static final String TAG = "GlideRequestBuilder";

  private static final Set<String> SCHEMES = Collections.unmodifiableSet(
      new HashSet<String>(Arrays.asList("http", "https")));

  @Keep
  public static void loadGenericStart(Object model, BaseRequestOptions<?> requestOptions) {
    LLog.INSTANCE.d(TAG, "loadGenericStart, model:" + model + ", requestOptions: " + requestOptions);
    // When reporting is off, nothing is stored in the options either, so later hooks find no url
    // and skip their reports too.
    if (!ImageReportChecker.INSTANCE.canReport()) {
      LLog.INSTANCE.d(TAG, "can not report, skip!");
      return;
    }

    if (model == null || requestOptions == null) {
      LLog.INSTANCE.t(TAG, "loadGenericStart, model or requestOptions is null, skip");
      return;
    }

    boolean isString = model instanceof String;
    boolean isUrl = model instanceof URL;
    boolean isUri = model instanceof Uri;
    // URL and Uri models pass this check but get nothing stored or reported; only a String takes
    // both steps.
    if (isString || isUrl || isUri) {
      if (isString) {
        // Carry the url in the request options so later decode hooks can read it
        String uri = (String) model;
        requestOptions.set(ImageModuleApi.GLIDE_URL, uri);
      }
    }
    if (isString) {
      // The String model is reported as given, with the source label Glide.
      GlideImageReporter.INSTANCE.onLoadStart((String) model, null, "Glide");
    }
  }
}
