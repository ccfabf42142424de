package com.dalveren.app.ui.setting.ForbiddenZone;

import com.dalveren.okretrofit.ApiClientConfig;

import dagger.MembersInjector;

/**
 * Dagger member injector that writes the client field of the presenter directly.
 */
public final class ApiClientInjector implements MembersInjector<ForbiddenPresenter> {
  public static void injectApiClient(ForbiddenPresenter instance, ApiClientConfig apiClient) {
    instance.client = apiClient;
  }
}
