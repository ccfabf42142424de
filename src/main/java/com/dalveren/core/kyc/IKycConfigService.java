package com.dalveren.core.kyc;

import androidx.annotation.WorkerThread;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Kyc配置服务
 * <p>
 * 应用需要实现这个服务
 */
public interface IKycConfigService extends IProvider {
  /**
   * 刷新Config服务
   * <p>
   * 注意：这个是个阻塞调用，请调用方在IOThread调用
   */
  @WorkerThread
  void refresh();
}
