/*
 * Stores the endpoint, app key and SSL context once and passes them to a new DemReporter on each
 * build call, so every sink it builds shares the same settings.
 */
package com.dalveren.apm.dem.reporter;

import com.dalveren.apm.base.api.reporter.ReportSink;
import com.dalveren.apm.base.api.reporter.ReportSinkBuilder;

import javax.net.ssl.SSLContext;

public final class DemReporterBuilder implements ReportSinkBuilder {
    public final String appKey;
    public final String endpoint;
    public final SSLContext sslContext;

    public DemReporterBuilder(String endpoint, String appKey, SSLContext sslContext) {
        this.endpoint = endpoint;
        this.appKey = appKey;
        this.sslContext = sslContext;
    }

    @Override
    public ReportSink build() {
        // Creates a fresh DemReporter on every call instead of caching one.
        return new DemReporter(endpoint, appKey, sslContext);
    }
}
