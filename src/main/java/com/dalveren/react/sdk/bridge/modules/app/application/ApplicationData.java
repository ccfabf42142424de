package com.dalveren.react.sdk.bridge.modules.app.application;

import com.dalveren.navigator.JsonModel;

/**
 * Facts about the app, the device and the user's setup that scripts ask for, sent as JSON under
 * these field names. Built only through the Builder.
 */
public class ApplicationData extends JsonModel {

    private String appVersion;
    private String appDeviceID;
    private String appDeviceFingerprint;
    private String appEnvironment;
    private String appCountry;
    private String appLanguage;
    private String appOSVersion;
    private String appDeviceName;
    private String customWebServer;
    private String brand;
    private String model;
    private String appsFlyerDeviceID;
    private boolean isInternalBuild;
    private long deviceRamSize;
    private String clientName;
    private boolean isFirstLaunch;
    private boolean isReactDecentralized;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppDeviceID() {
        return appDeviceID;
    }

    public String getAppDeviceFingerprint() {
        return appDeviceFingerprint;
    }

    public String getAppEnvironment() {
        return appEnvironment;
    }

    public String getAppCountry() {
        return appCountry;
    }

    public String getAppLanguage() {
        return appLanguage;
    }

    public String getAppOSVersion() {
        return appOSVersion;
    }

    public String getAppDeviceName() {
        return appDeviceName;
    }

    public String getCustomWebServer() {
        return customWebServer;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getAppsFlyerDeviceID() {
        return appsFlyerDeviceID;
    }

    public boolean isInternalBuild() {
        return isInternalBuild;
    }

    public long getDeviceRamSize() {
        return deviceRamSize;
    }

    public String getClientName() {
        return clientName;
    }

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public boolean isReactDecentralized() {
        return isReactDecentralized;
    }

    public static final class Builder {
        private final ApplicationData data = new ApplicationData();

        public Builder appVersion(String appVersion) {
            data.appVersion = appVersion;
            return this;
        }

        public Builder appDeviceID(String appDeviceID) {
            data.appDeviceID = appDeviceID;
            return this;
        }

        public Builder appDeviceFingerprint(String appDeviceFingerprint) {
            data.appDeviceFingerprint = appDeviceFingerprint;
            return this;
        }

        public Builder appEnvironment(String appEnvironment) {
            data.appEnvironment = appEnvironment;
            return this;
        }

        public Builder appCountry(String appCountry) {
            data.appCountry = appCountry;
            return this;
        }

        public Builder appLanguage(String appLanguage) {
            data.appLanguage = appLanguage;
            return this;
        }

        public Builder appOSVersion(String appOSVersion) {
            data.appOSVersion = appOSVersion;
            return this;
        }

        public Builder appDeviceName(String appDeviceName) {
            data.appDeviceName = appDeviceName;
            return this;
        }

        public Builder customWebServer(String customWebServer) {
            data.customWebServer = customWebServer;
            return this;
        }

        public Builder brand(String brand) {
            data.brand = brand;
            return this;
        }

        public Builder model(String model) {
            data.model = model;
            return this;
        }

        public Builder appsFlyerDeviceID(String appsFlyerDeviceID) {
            data.appsFlyerDeviceID = appsFlyerDeviceID;
            return this;
        }

        public Builder isInternalBuild(boolean isInternalBuild) {
            data.isInternalBuild = isInternalBuild;
            return this;
        }

        public Builder deviceRamSize(long deviceRamSize) {
            data.deviceRamSize = deviceRamSize;
            return this;
        }

        public Builder clientName(String clientName) {
            data.clientName = clientName;
            return this;
        }

        public Builder isFirstLaunch(boolean isFirstLaunch) {
            data.isFirstLaunch = isFirstLaunch;
            return this;
        }

        public Builder isReactDecentralized(boolean isReactDecentralized) {
            data.isReactDecentralized = isReactDecentralized;
            return this;
        }

        public ApplicationData build() {
            return data;
        }
    }
}
