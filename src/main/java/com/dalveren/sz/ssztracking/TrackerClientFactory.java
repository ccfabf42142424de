/*
 * Builds the TrackingClient that SszTracker uses, named from trackerName and reporting to a
 * country-specific URL through the SDK's shared HTTP client.
 */
package com.dalveren.sz.ssztracking;

import android.content.Context;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sz.country.CountryUrls;
import com.dalveren.sz.sztrackingkit.TrackingClient;

public class TrackerClientFactory {

    public static String trackerName = "ssz_tracking";

    public TrackingClient createClient(Context context) {
        String domain = CountryUrls.buildUrl("data-rep.livetech");
        // The path is appended with no separator, so the domain from CountryUrls must already end
        // with one.
        String completedUrl = domain + "dataapi/dataweb/event/reportPB";
        TrackingClient.Builder clientBuilder = new TrackingClient.Builder(context);
        clientBuilder.setName(trackerName);
        clientBuilder.setNetworkClient(SdkRegistry.getModules().getNetworkModule().getHttpClient());
        clientBuilder.setReportUrl(completedUrl);
        return clientBuilder.build();
    }
}
