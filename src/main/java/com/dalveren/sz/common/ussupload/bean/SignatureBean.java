package com.dalveren.sz.common.ussupload.bean;

import java.io.Serializable;

/**
 * Credentials and settings of one USS upload service entry, as USSUploadManager.setUpParams takes
 * them.
 */
public class SignatureBean implements Serializable {
    private String accesskey;
    private int androidpoolsize;
    private String bucket;
    private String domain;
    private int mode;
    private String secretkey;
    private String serviceid;
    private int slicesize;
    private String token;
    private String uploaddomain;

    public String getAccesskey() { return accesskey; }
    public void setAccesskey(String accesskey) { this.accesskey = accesskey; }
    public int getAndroidpoolsize() { return androidpoolsize; }
    public void setAndroidpoolsize(int androidpoolsize) { this.androidpoolsize = androidpoolsize; }
    public String getBucket() { return bucket; }
    public void setBucket(String bucket) { this.bucket = bucket; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public String getSecretkey() { return secretkey; }
    public void setSecretkey(String secretkey) { this.secretkey = secretkey; }
    public String getServiceid() { return serviceid; }
    public void setServiceid(String serviceid) { this.serviceid = serviceid; }
    public int getSlicesize() { return slicesize; }
    public void setSlicesize(int slicesize) { this.slicesize = slicesize; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUploaddomain() { return uploaddomain; }
    public void setUploaddomain(String uploaddomain) { this.uploaddomain = uploaddomain; }
}
