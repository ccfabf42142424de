/*
 * Declares two queries on a Context: the network type as a name string and as an integer value.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.getnetworkinfo;

import android.content.Context;

public interface NetworkInfoProvider {
    String getNetworkTypeName(Context context);

    int getNetworkTypeValue(Context context);
}
