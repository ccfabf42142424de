/*
 * Settings for the printer module, filled through the nested Builder and read through getters. The
 * context constructor keeps the application context and reads the priority from an integer
 * resource. build copies each builder field into a new config, which PrinterManager then reads for
 * its context, logger, report sink and auto-connect flags.
 */
package com.dalveren.sz.printer;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.ixtefen.receiptprintservice.IdResourceIds;
import com.dalveren.sz.printer.permission.PermissionRequester;
import com.dalveren.sz.printer.report.PrinterReportListener;

/**
 * Fields are assigned only inside Builder.build and have no setters, so a config keeps its values
 * after it is built.
 */
public class PrinterConfig {
    private Context context;
    private boolean logEnabled;
    private boolean autoConnectUsb;
    private boolean autoConnectBluetooth;
    private Logger logger;
    private int priority;
    private PermissionRequester permissionChecker;
    private PrinterReportListener reportSink;

    public int getPriority() {
        return priority;
    }

    public Context getContext() {
        return context;
    }

    public Logger getLogger() {
        return logger;
    }

    public PermissionRequester getPermissionChecker() {
        return permissionChecker;
    }

    public PrinterReportListener getReportSink() {
        return reportSink;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isAutoConnectBluetooth() {
        return autoConnectBluetooth;
    }

    public boolean isAutoConnectUsb() {
        return autoConnectUsb;
    }

    /**
     * The context must be non-null, because the builder calls getApplicationContext on it straight
     * away.
     */
    public static Builder createBuilderWithContext(Context context) {
        return new Builder(context);
    }

    /**
     * With this builder the context stays null and the priority stays 0 until setContext is
     * called.
     */
    @Deprecated
    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean logEnabled;
        private Context context;
        private int priority;
        private boolean autoConnectUsb;
        private boolean autoConnectBluetooth;
        private Logger logger;
        private PermissionRequester permissionChecker;
        private PrinterReportListener reportSink;

        @Deprecated
        public Builder() {
        }

        public Builder(Context context) {
            // Only the application context is kept, so the config holds no activity; the priority
            // is still read from the resources of the context passed in.
            this.context = context.getApplicationContext();
            loadPriority(context);
        }

        @Deprecated
        public Builder setContext(Context context) {
            this.context = context.getApplicationContext();
            loadPriority(context);
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setAutoConnectUsb(boolean autoConnect) {
            this.autoConnectUsb = autoConnect;
            return this;
        }

        /**
         * Overwrites the priority with the integer resource IdResourceIds.idResourceFirst;
         * Resources.getInteger throws NotFoundException when that resource does not exist.
         */
        public final void loadPriority(Context context) {
            Resources res = context.getResources();
            this.priority = res.getInteger(IdResourceIds.idResourceFirst);
        }

        public Builder setPermissionChecker(PermissionRequester permissionChecker) {
            this.permissionChecker = permissionChecker;
            return this;
        }

        /**
         * PrinterManager's constructor throws when the config has no logger, so every config
         * handed to it needs this call.
         */
        public Builder setLogger(@NonNull Logger log) {
            this.logger = log;
            return this;
        }

        /**
         * Each builder field is copied into a fresh config, so builder changes made after this
         * call do not reach configs already built.
         */
        public PrinterConfig build() {
            PrinterConfig config = new PrinterConfig();
            config.logEnabled = logEnabled;
            config.context = context;
            config.priority = priority;
            config.permissionChecker = permissionChecker;
            config.reportSink = reportSink;
            config.autoConnectUsb = autoConnectUsb;
            config.autoConnectBluetooth = autoConnectBluetooth;
            config.logger = logger;
            return config;
        }
    }
}
