package com.dalveren.react.sdk.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSExceptionHandler;
import com.dalveren.react.sdk.activity.AbsPluginActivity;
import com.dalveren.react.sdk.log.ILog;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * <p>
 * react 框架初始化的配置
 */
public interface ReactInterface {
  /**
   * 获取 host 配置
   *
   * @return IBaseConfig
   */
  default IBaseConfig getConfig() {
    return ReactInterfaceDefaults.getConfig(this);
  }

  /**
   * 获取 ReactInstanceManager 配置
   */
  default ReactInstanceManagerConfig getInstanceManagerConfig() {
    return ReactInterfaceDefaults.getInstanceManagerConfig(this);
  }

  /**
   * 是否预加载 react 运行环境
   */
  default boolean isEnablePreloadReactRuntime() {
    return ReactInterfaceDefaults.isEnablePreloadReactRuntime(this);
  }

  /**
   * 获取热更新配置
   *
   * @return HotUpdateConfig
   */
  default HotUpdateConfig getHotUpdateConfig() {
    return ReactInterfaceDefaults.getHotUpdateConfig(this);
  }


  /**
   * 获取可配置的打印日志接口
   */
  default ILog getLog() {
    return ReactInterfaceDefaults.getLog(this);
  }

  /**
   * 获取业务 app 信息接口
   *
   * @return IAppInfo
   */
  IAppInfo getAppInfo();

  /**
   * 获取 NavigateConfig 配置
   *
   * @return NavigateConfig
   */
  default NavigateConfig getNavigateConfig() {
    return ReactInterfaceDefaults.getNavigateConfig(this);
  }

  /**
   * 获取进程配置
   *
   * @return ProcessConfig
   */
  default ProcessConfig getProcessConfig() {
    return ReactInterfaceDefaults.getProcessConfig(this);
  }

  /**
   * 获取 ReactPackage 列表
   *
   * @return List<ReactPackage>
   */
  List<ReactPackage> getReactPackages();

  /**
   * 获取 默认的 React Container Activity
   *
   * @return Activity Class
   */
  Class<? extends AbsPluginActivity> getReactActivity();

  /**
   * 获取 debug 配置接口
   */
  default IDebugConfig getDebugConfig() {
    return ReactInterfaceDefaults.getDebugConfig(this);
  }

  /**
   * 获取 JSExceptionHandler
   *
   * @return JSExceptionHandler
   */
  default JSExceptionHandler getExceptionHandler() {
    return ReactInterfaceDefaults.getExceptionHandler(this);
  }

  /**
   * 获取 OkHttpClient.Builder
   *
   * @return OkHttpClient.Builder
   */
  @Nullable
  default OkHttpClient.Builder createOkHttpClientBuilder() {
    return ReactInterfaceDefaults.createOkHttpClientBuilder(this);
  }

  /**
   * 获取热更新使用的 OkHttpClient.Builder
   *
   * @return OkHttpClient.Builder
   */
  @NonNull
  default OkHttpClient.Builder createOkHttpClientBuilderForHotUpdate() {
    return ReactInterfaceDefaults.createOkHttpClientBuilderForHotUpdate(this);
  }


  /**
   * 返回 apk 内插件名到数字版本号的映射
   *
   * @return Map
   */
  @NonNull
  default Map<String, Integer> getPluginVersionIdMapInApk() {
    return java.util.Collections.emptyMap();
  }

  /**
   * 获取 apk 内插件的版本信息
   *
   * @return List<AppVersion>
   */
  List<AppVersion> getAppVersionsInApk();

  /**
   * 是否需要进行插件数字版本校验
   *
   * @return true 开始检查
   */
  default boolean needCheckPluginVersionIdDiff() {
    return false;
  }

  /**
   * 获取 OkHttpClient 拦截器序列
   * @return OkHttpClient 拦截器序列，可能为空
   */
  @Nullable
  @Deprecated
  default Collection<Interceptor> getOkHttpInterceptors() {
    return ReactInterfaceDefaults.getOkHttpInterceptors(this);
  }

}
