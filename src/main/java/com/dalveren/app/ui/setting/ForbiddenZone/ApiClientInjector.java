/*
 * Static helper that writes the given ApiClientConfig into a presenter's client field.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import com.dalveren.okretrofit.ApiClientConfig;


public final class ApiClientInjector {
  public static void injectApiClient(ForbiddenPresenter instance, ApiClientConfig apiClient) {
    instance.client = apiClient;
  }
}
