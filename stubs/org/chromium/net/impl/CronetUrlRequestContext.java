/*
 * STAND-IN for the engine class of the vendor's Cronet fork, which is not part of this build (the
 * public cronet-api has no such class with these settings). It declares only the fork's engine
 * settings the app calls; nothing here implements them. No engine of this type is ever built in
 * this build, so the app's "instanceof CronetUrlRequestContext" checks fail and those settings are
 * skipped.
 */
package org.chromium.net.impl;

import org.chromium.net.ExperimentalCronetEngine;

public abstract class CronetUrlRequestContext extends ExperimentalCronetEngine {

    /** Connect-timeout retry intervals (ms) of the HttpDNS addresses, and whether several are tried. */
    public static final class HttpDNSConfig {
        public final int[] connectTimeoutRetryIntervals;
        public final boolean multipleAddressEnabled;

        public HttpDNSConfig(int[] connectTimeoutRetryIntervals, boolean multipleAddressEnabled) {
            this.connectTimeoutRetryIntervals = connectTimeoutRetryIntervals;
            this.multipleAddressEnabled = multipleAddressEnabled;
        }
    }

    public interface QuicMetricsListener {
        void onQuicMetrics(Object stats);
    }

    public interface NonfatalCallback {
        void onNonfatal(String name, String message);
    }

    public interface ConnectCallback {
        void onConnect(String host, long bytes, long value);
    }

    /** Returns the JSON list of addresses for the host, or null to resolve it normally. */
    public interface HostResolver {
        String resolve(String host);
    }

    public abstract void addCacheWhiteList(String path);

    public abstract void addQuicUrl(String host, String path);

    public abstract void enabledCacheControlValidator(boolean enabled);

    public abstract void enabledCacheTransactionWhiteList(boolean enabled);

    public abstract void enabledCreateAlternativeConnect(boolean enabled);

    public abstract void setCronetNetworkConfig(String configJson);

    public abstract void enableCustomConnectTimeout(boolean enabled);

    public abstract void enableExponentialBackoffBlacklist(boolean enabled);

    public abstract void addQuicExponentialBackoffBlacklist(String[] hosts);

    public abstract void enableFixConnectionMigrationCrash(boolean enabled);

    public abstract void setHttpDNSConfig(HttpDNSConfig config);

    public abstract void setMaxBrokenAlternativeProtocolDelay(int delay);

    public abstract void enablePrewarmUrl(boolean enabled);

    public abstract void setQuicMetricsListener(QuicMetricsListener listener);

    public abstract void setQuicPacingOption(String name, int value);

    public abstract void enableZstdSupport(boolean enabled);

    public abstract void prewarmUrl(String url);

    public abstract void setNonfatalCallback(NonfatalCallback callback);

    public abstract void setConnectCallback(ConnectCallback callback);

    public abstract void createAlternativeConnect(String url);

    public abstract void setNetworkStatus(int status);

    public abstract void setHostResolver(HostResolver resolver);

    public abstract void cleanAllDiskCache();

    public abstract void cleanDiskCacheFromDate(long startTime, long endTime);
}
