/*
 * Produces an OtpApi by resolving a Retrofit instance and passing it to UserModule.provideOtpAPI.
 * The Retrofit provider is queried only inside get(), once per call, and the API object is not
 * cached here.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.network.http.api.OtpApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_ProvideOtpAPIFactory implements Provider {
  private final UserModule module;

  /**
   * Source of the Retrofit instance the module turns into the OtpApi.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideOtpAPIFactory(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserModule_ProvideOtpAPIFactory create(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideOtpAPIFactory(module, retrofitProvider);
  }

  public static OtpApi provideOtpAPI(UserModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module yields null for the given
    // Retrofit.
    return Preconditions.checkNotNull(instance.provideOtpAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OtpApi get() {
    // Resolves Retrofit first; if that provider throws, the module method never runs.
    return provideOtpAPI(module, retrofitProvider.get());
  }
}
