/*
 * Answers every version query with the same fixed response, built fresh on each call from the
 * number 1 and the string "0.0.1"; it reads no state.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.checkversion;

import com.dalveren.sz.livechat.addon.checkversion.CheckVersionProvider;
import com.dalveren.sz.livechat.addon.checkversion.proto.VersionCheckResponse;

public final class CheckVersionBridge implements CheckVersionProvider {

    @Override
    public VersionCheckResponse getVersion() {
        return new VersionCheckResponse(1, "0.0.1");
    }
}
