/*
 * Sends Glide's GlideUrl-to-InputStream loads through OkHttp. The factory holds a Call.Factory and
 * gives every loader it builds that same instance. By default this is one process-wide
 * OkHttpClient, built lazily after its builder passes through TlsConfigurator.configure. Each
 * loader turns a GlideUrl into LoadData whose OkHttpStreamFetcher performs the request.
 */
package com.dalveren.sz.imageloader.okhttp3;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.dalveren.sz.imageloader.tls.TlsConfigurator;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Glide HTTP 加载器，接入 OkHttp 3
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

  public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

    private static volatile Call.Factory defaultCallFactory;    //单例default OkHttp

    private final Call.Factory callFactory; //OkHttp

    public OkHttpUrlLoaderFactory() {
      this(createDefaultCallFactory());
    }

    public OkHttpUrlLoaderFactory(@NonNull Call.Factory client) {
      this.callFactory = client;
    }

    /**
     * Double-checked locking: the volatile field makes the finished client visible to other
     * threads. As a result at most one default client is built, and later calls return it without
     * taking the lock.
     */
    private static Call.Factory createDefaultCallFactory() {
      //DCL
      if (defaultCallFactory == null) {
        synchronized (OkHttpUrlLoaderFactory.class) {
          if (defaultCallFactory == null) {
            //定制化 OkHttp
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
              TlsConfigurator.configure(builder);
            defaultCallFactory = builder.build();
          }
        }
      }
      return defaultCallFactory;
    }

    @Override
    @NonNull public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
      // Every loader shares the factory's Call.Factory, and teardown below does nothing, so the
      // shared client is not released by this class.
      return new OkHttpUrlLoader(callFactory);
    }

    @Override
    public void teardown() {
    }

  }

  private final Call.Factory callFactory;

  public OkHttpUrlLoader(@NonNull Call.Factory client) {
    this.callFactory = client;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
      @NonNull Options options) {
    // The GlideUrl itself serves as the cache key. Width, height and options play no part in the
    // fetch.
    return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
  }

  @Override
  public boolean handles(@NonNull GlideUrl model) {
    return true;
  }

}
