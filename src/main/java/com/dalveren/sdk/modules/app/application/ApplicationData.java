package com.dalveren.sdk.modules.app.application;

/**
 * An ApplicationConfig that also carries the device's OS version, name, brand and model.
 */
public class ApplicationData extends ApplicationConfig {
    private final String osVersion;
    private final String deviceName;
    private final String brand;
    private final String model;

    private ApplicationData(Builder builder) {
        super(builder.config);
        osVersion = builder.osVersion;
        deviceName = builder.deviceName;
        brand = builder.brand;
        model = builder.model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public static final class Builder {
        private final ApplicationConfig.Builder config = new ApplicationConfig.Builder();
        private String osVersion;
        private String deviceName;
        private String brand;
        private String model;

        public Builder country(String country) {
            config.setCountryCode(country);
            return this;
        }

        public Builder deviceId(String deviceId) {
            config.setDeviceId(deviceId);
            return this;
        }

        public Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder deviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder environment(String environment) {
            config.setEnvironment(environment);
            return this;
        }

        public Builder language(String language) {
            config.setLanguage(language);
            return this;
        }

        public Builder appVersion(String appVersion) {
            config.setVersion(appVersion);
            return this;
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public ApplicationData build() {
            return new ApplicationData(this);
        }
    }
}
