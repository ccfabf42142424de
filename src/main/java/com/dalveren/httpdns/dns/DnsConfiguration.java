package com.dalveren.httpdns.dns;

import com.dalveren.httpdns.listener.ApmListener;

/**
 * Shared settings of the HTTP DNS resolver. Off until updateToggle turns it on.
 */
public class DnsConfiguration {

    private volatile boolean enabled = false;
    private boolean testMode = false;
    private boolean nonDefaultProduct = false;
    private boolean nonDefaultServer = false;
    private String product = "shopee";
    private volatile ApmListener apmListener;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isNonDefaultProduct() {
        return nonDefaultProduct;
    }

    public void setNonDefaultProduct(boolean nonDefaultProduct) {
        this.nonDefaultProduct = nonDefaultProduct;
    }

    public boolean isNonDefaultServer() {
        return nonDefaultServer;
    }

    public void setNonDefaultServer(boolean nonDefaultServer) {
        this.nonDefaultServer = nonDefaultServer;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public ApmListener getApmListener() {
        return apmListener;
    }

    public void setApmListener(ApmListener apmListener) {
        this.apmListener = apmListener;
    }
}
