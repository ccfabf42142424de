/*
 * Models a JSON request body, with Gson @SerializedName mapping each field to its snake_case key
 * such as app_ver or business_list. An instance comes from build() and is filled through setters
 * that return this, so calls chain; getters read the values back. BusinessData pairs a business
 * name with its bundle version, one per element of business_list.
 */
package com.dalveren.react.sdk.packagemanager.update;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestData {

    /**
     * Fields left unset stay null, or false for acceptDiff, and Gson by default leaves null fields
     * out of the JSON it writes.
     */
    @SerializedName("project_name")
    private String projectName;
    @SerializedName("uid")
    private String uid;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("platform")
    private String platform;
    @SerializedName("app_ver")
    private String appVer;
    @SerializedName("region")
    private String region;
    @SerializedName("env")
    private String env;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show up
     * in this request.
     */
    @SerializedName("business_list")
    private List<BusinessData> businessList;
    @SerializedName("accept_diff")
    private boolean acceptDiff;


    /**
     * Returns an empty instance from which a setter chain can start, for example
     * RequestData.build().setUid(u).setRegion(r).setAcceptDiff(true).
     */
    public static RequestData build() {
        return new RequestData();
    }

    public String getAppVer() {
        return appVer;
    }

    public List<BusinessData> getBusinessList() {
        return businessList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEnv() {
        return env;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRegion() {
        return region;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAcceptDiff() {
        return acceptDiff;
    }

    public RequestData setAcceptDiff(boolean acceptDiff) {
        this.acceptDiff = acceptDiff;
        return this;
    }

    public RequestData setAppVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public RequestData setBusinessList(List<BusinessData> businessList) {
        this.businessList = businessList;
        return this;
    }

    public RequestData setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public RequestData setEnv(String env) {
        this.env = env;
        return this;
    }

    public RequestData setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public RequestData setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public RequestData setRegion(String region) {
        this.region = region;
        return this;
    }

    public RequestData setUid(String uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Both values come only from the constructor and there are no setters, so an entry cannot
     * change after it is built; toString prints it as BusinessData{name='x', bundleVer='y'}.
     */
    public static class BusinessData {
        @SerializedName("name")
        private String name;

        @SerializedName("bundle_ver")
        private String bundleVer;

        public BusinessData(String name, String bundleVer) {
            this.name = name;
            this.bundleVer = bundleVer;
        }

        public String getBundleVer() {
            return bundleVer;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "BusinessData{" +
                "name='" + name + '\'' +
                ", bundleVer='" + bundleVer + '\'' +
                '}';
        }
    }

}
