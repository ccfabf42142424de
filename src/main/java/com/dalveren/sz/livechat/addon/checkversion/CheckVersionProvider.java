/*
 * Supplies the version data that the checkVersion bridge returns through its callback.
 */
package com.dalveren.sz.livechat.addon.checkversion;

import com.dalveren.sz.livechat.addon.checkversion.proto.VersionCheckResponse;

public interface CheckVersionProvider {

    VersionCheckResponse getVersion();
}
