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
  IBaseConfig getConfig();

  /**
   * 获取 ReactInstanceManager 配置
   */
  ReactInstanceManagerConfig getInstanceManagerConfig();

  /**
   * 是否预加载 react 运行环境
   */
  boolean isEnablePreloadReactRuntime();

  /**
   * 获取热更新配置
   *
   * @return HotUpdateConfig
   */
  HotUpdateConfig getHotUpdateConfig();


  /**
   * 获取可配置的打印日志接口
   */
  ILog getLog();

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
  NavigateConfig getNavigateConfig();

  /**
   * 获取进程配置
   *
   * @return ProcessConfig
   */
  ProcessConfig getProcessConfig();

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
  IDebugConfig getDebugConfig();

  /**
   * 获取 JSExceptionHandler
   *
   * @return JSExceptionHandler
   */
  JSExceptionHandler getExceptionHandler();

  /**
   * 获取 OkHttpClient.Builder
   *
   * @return OkHttpClient.Builder
   */
  @Nullable
  OkHttpClient.Builder createOkHttpClientBuilder();

  /**
   * 获取热更新使用的 OkHttpClient.Builder
   *
   * @return OkHttpClient.Builder
   */
  @NonNull
  OkHttpClient.Builder createOkHttpClientBuilderForHotUpdate();


  /**
   * 返回 apk 内插件名到数字版本号的映射
   *
   * @return Map
   */
  @NonNull
  Map<String, Integer> getPluginVersionIdMapInApk();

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
  boolean needCheckPluginVersionIdDiff();

  /**
   * 获取 OkHttpClient 拦截器序列
   * @return OkHttpClient 拦截器序列，可能为空
   */
  @Nullable
  @Deprecated
  Collection<Interceptor> getOkHttpInterceptors();

}
