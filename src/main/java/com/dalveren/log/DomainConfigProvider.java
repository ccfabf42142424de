package com.dalveren.log;

/**
 * Supplies the keys and server URLs that LogUtil.init passes to the log library.
 */
public interface DomainConfigProvider {
    String provideFileAccessKey();
    String provideFileSecretKey();
    String provideFileServerUrl();
    String provideLogAccessKey();
    String provideLogSecretKey();
    String provideLogServerUrl();
}
