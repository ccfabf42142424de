/*
 * Final subtype of the SDK VersionResponse. It passes the version code and name straight to the
 * parent constructor.
 */
package com.dalveren.sz.livechat.addon.checkversion.proto;

import com.dalveren.web.sdk.bridge.protocol.version.VersionResponse;

public final class VersionCheckResponse extends VersionResponse {
    public VersionCheckResponse(int versionCode, String versionName) {
        super(versionCode, versionName);
    }
}
