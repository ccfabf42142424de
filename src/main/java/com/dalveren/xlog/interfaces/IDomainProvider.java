package com.dalveren.xlog.interfaces;

/**
 * Keys and server URLs of the log service (log config/report server and file upload server).
 */
public interface IDomainProvider {
    String provideFileAccessKey();
    String provideFileSecretKey();
    String provideFileServerUrl();
    String provideLogAccessKey();
    String provideLogSecretKey();
    String provideLogServerUrl();
}
