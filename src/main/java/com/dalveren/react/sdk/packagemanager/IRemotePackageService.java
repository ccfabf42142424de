/*
 * Contract for package queries and updates offered across processes: binding hotfix listeners by
 * connection id, reading app records, and forcing apps to given versions.
 */
package com.dalveren.react.sdk.packagemanager;

import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;
import com.dalveren.sz.easyrpc.service.RemoteCallback;

import java.util.ArrayList;
import java.util.List;

public interface IRemotePackageService {

    void bindHotfixListener(int connectId, RemoteCallback callback);
    void unBindHotfixListener(int connectId);

    AppRecord getApp(String appName);

    List<AppRecord> getAppRecords();

    List<AppRecord> getNewestAppRecords();

    boolean forceUpdateApp(ArrayList<AppVersion> appVersion);
}
