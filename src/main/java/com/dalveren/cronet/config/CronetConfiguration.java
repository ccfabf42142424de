/*
 * Collects the switches and values that configure a Cronet network stack into one object that
 * exposes only getters: QUIC host hints, timeouts, cache limits, retry, congestion-control and A/B
 * test settings. Callers fill a Builder with chained calls and then call build(). build() goes
 * through a private constructor that copies every Builder field into the configuration, and no
 * setter exists afterwards. Some lists are copied into this object's own synchronized lists and
 * others are handed over by reference, so which object owns each list differs, as noted on the
 * fields. string() renders every setting as a multi-line text block.
 */
package com.dalveren.cronet.config;

import androidx.annotation.Keep;

import com.dalveren.cronet.entity.CongestionControlItem;
import com.dalveren.cronet.entity.Host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@Keep
public class CronetConfiguration {

    // 1M = 1048576 bytes
    public static final long CRONET_CACHE_SIZE_DEFAULT = 1048576;

    private boolean enableQuicPlaintextCryption = false;
    /**
     * Filled in the constructor by addAll from the Builder's list, so it is a separate
     * synchronized copy. getHosts() hands out this live list, so changes made through it affect
     * the configuration.
     */
    private List<Host> hosts = Collections.synchronizedList(new ArrayList<Host>());
    private boolean multipleAddressEnabled = false;
    /**
     * Like hosts, this list and connectTimeoutRetryIntervals are filled element by element into
     * their own synchronized lists at build time.
     */
    private List<String> forceTimeoutHosts = Collections.synchronizedList(new ArrayList<>());
    private List<Integer> connectTimeoutRetryIntervals = Collections.synchronizedList(new ArrayList<>());
    private boolean enabledCacheControlValidator = false;
    private boolean enabledCacheTransactionWhiteList = false;
    /**
     * The constructor replaces this initial synchronized list with the Builder's own public
     * ArrayList. After build() it is that same plain list object, so later additions through the
     * Builder show up here.
     */
    private List<String> cronetCachePathWhitelist = Collections.synchronizedList(new ArrayList<>());
    private boolean enabledCustomNetworkThreadPriority = false;
    // reference from android.os.Process
    private int networkThreadPriority = 10;
    private boolean congestionControlEnabled = false;
    /**
     * Keyed by host through the Builder's congestionControlConfig overloads. The constructor takes
     * the Builder's JSONObject by reference rather than copying it.
     */
    private JSONObject congestionControlConfig = new JSONObject();
    /**
     * Same as cronetCachePathWhitelist: replaced by the Builder's list object at build time.
     */
    private List<String> cronetQuicPacingOptions = Collections.synchronizedList(new ArrayList<>());
    private boolean enabledCreateAlternativeConnect = false;
    private boolean enabledRetryRequest = false;
    /**
     * Two retry configurations kept side by side, both replaced by the Builder's objects. Each
     * must be non-null, because string() calls string() on both.
     */
    private CronetRetryConfig cronetRetryConfig = new CronetRetryConfig();
    private CronetRetryConfig cronetRetryConfigV2 = new CronetRetryConfig();

    private ABTestConfig abTestConfig = new ABTestConfig();

    private boolean enabledConnectTimeoutFromRequest = false;
    private boolean enabledWriteTimeoutFromRequest = false;

    private boolean enableFixCronetMigrationCrash = false;
    // cronet network configuration json string
    private String cronetNetworkConfigJson = "";
    private boolean enabledPrewarmUrl = false;

    private boolean enabledExponentialBackoffBlacklist = false;
    /**
     * Replaced at build time by the list the Builder holds. getExponentialBackoffBlacklist()
     * returns a fresh copy of it, unlike the other list getters.
     */
    private List<String> exponentialBackoffBlacklist = Collections.synchronizedList(new ArrayList<>());

    private int maxBrokenAlternativeProtocolDelay = 7200;

    private boolean enabledZstdSupport = false;

    private boolean enableBufferUploadProvider = false;

    /**
     * Has no initializer here and gets CRONET_CACHE_SIZE_DEFAULT only through the Builder, so an
     * instance made by the no-argument constructor holds 0.
     */
    private long cronetCacheMaxSize;

    /**
     * Builds one '|>>> name:value' line per setting. Lists print through their toString and the
     * nested configs through their own string() methods, so a null nested config throws
     * NullPointerException here.
     */
    public String string() {
        StringBuilder b = new StringBuilder();
        b.append("-------------------------CronetConfiguration-------------------------\n");
        b.append("|>>> enableQuicPlaintextCryption:" + enableQuicPlaintextCryption + "\n");
        // Prints only the number of hosts, under the label quicHints, not the hosts themselves.
        b.append("|>>> quicHints size:" + hosts.size() + "\n");
        b.append("|>>> cronetCacheMaxSize:" + cronetCacheMaxSize + "\n");
        b.append("|>>> forceTimeoutHosts:" + forceTimeoutHosts + "\n");
        b.append("|>>> connectTimeoutRetryIntervals:" + connectTimeoutRetryIntervals + "\n");
        b.append("|>>> multipleAddressEnabled:" + multipleAddressEnabled + "\n");
        b.append("|>>> enabledCacheControlValidator:" + enabledCacheControlValidator + "\n");
        b.append("|>>> enabledCacheTransactionWhiteList:" + enabledCacheTransactionWhiteList + "\n");
        b.append("|>>> cronetCachePathWhitelist:" + cronetCachePathWhitelist + "\n");
        b.append("|>>> enabledCustomNetworkThreadPriority:" + enabledCustomNetworkThreadPriority + "\n");
        b.append("|>>> networkThreadPriority:" + networkThreadPriority + " reference from android.os.Process\n");
        b.append("|>>> congestionControlEnabled:" + congestionControlEnabled + "\n");
        b.append("|>>> congestionControlConfig:" + congestionControlConfig.toString() + "\n");
        b.append("|>>> enabledCreateAlternativeConnect:" + enabledCreateAlternativeConnect + "\n");
        b.append("|>>> enabledRetryRequest:" + enabledRetryRequest + "\n");
        b.append("|>>> cronetRetryConfig:" + cronetRetryConfig.string() + "\n");
        b.append("|>>> cronetRetryConfigV2:" + cronetRetryConfigV2.string() + "\n");
        b.append("|>>> cronetQuicPacingOptions:" + cronetQuicPacingOptions.toString() + "\n");
        b.append("|>>> abTestConfig:" + abTestConfig.string() + "\n");
        b.append("|>>> enabledConnectTimeoutFromRequest:" + enabledConnectTimeoutFromRequest + "\n");
        b.append("|>>> enabledWriteTimeoutFromRequest:" + enabledWriteTimeoutFromRequest + "\n");
        b.append("|>>> enableFixCronetMigrationCrash:" + enableFixCronetMigrationCrash + "\n");
        b.append("|>>> cronetNetworkConfigJson:" + cronetNetworkConfigJson + "\n");
        b.append("|>>> enabledPrewarmUrl:" + enabledPrewarmUrl + "\n");
        b.append("|>>> enabledExponentialBackoffBlacklist:" + enabledExponentialBackoffBlacklist + "\n");
        b.append("|>>> exponentialBackoffBlacklist:" + exponentialBackoffBlacklist + "\n");
        b.append("|>>> maxBrokenAlternativeProtocolDelay:" + maxBrokenAlternativeProtocolDelay + "\n");
        // The label zstdSupportEnabled follows the getter isZstdSupportEnabled, not the field name
        // enabledZstdSupport.
        b.append("|>>> zstdSupportEnabled:" + enabledZstdSupport + "\n");
        // The last line has no trailing newline, so the text ends without an empty line.
        b.append("|>>> enableBufferUploadProvider:" + enableBufferUploadProvider);
        return b.toString();
    }

    /**
     * Leaves every field at its initializer. Nothing in this class calls it, so Builder.build() is
     * the only shown way to create an instance.
     */
    private CronetConfiguration() {
    }

    /**
     * Copies field by field from the Builder. hosts, forceTimeoutHosts and
     * connectTimeoutRetryIntervals are appended to this object's own synchronized lists, while
     * every other object field is stored by reference: the three remaining lists, the JSON map and
     * the nested configs.
     */
    private CronetConfiguration(Builder builder) {
        enableQuicPlaintextCryption = builder.enableQuicPlaintextCryption;
        hosts.addAll(builder.hosts);
        cronetCacheMaxSize = builder.cronetCacheMaxSize;
        forceTimeoutHosts.addAll(builder.forceTimeoutHosts);
        connectTimeoutRetryIntervals.addAll(builder.connectTimeoutRetryIntervals);
        multipleAddressEnabled = builder.multipleAddressEnabled;
        enabledCacheControlValidator = builder.enabledCacheControlValidator;
        enabledCacheTransactionWhiteList = builder.enabledCacheTransactionWhiteList;
        cronetCachePathWhitelist = builder.cronetCachePathWhitelist;
        enabledCustomNetworkThreadPriority = builder.enabledCustomNetworkThreadPriority;
        networkThreadPriority = builder.networkThreadPriority;
        congestionControlEnabled = builder.congestionControlEnabled;
        congestionControlConfig = builder.congestionControlConfig;
        enabledCreateAlternativeConnect = builder.enabledCreateAlternativeConnect;
        enabledRetryRequest = builder.enabledRetryRequest;
        cronetRetryConfig = builder.cronetRetryConfig;
        cronetRetryConfigV2 = builder.cronetRetryConfigV2;
        cronetQuicPacingOptions = builder.cronetQuicPacingOptions;
        abTestConfig = builder.abTestConfig;
        enabledConnectTimeoutFromRequest = builder.enabledConnectTimeoutFromRequest;
        enabledWriteTimeoutFromRequest = builder.enabledWriteTimeoutFromRequest;
        enableFixCronetMigrationCrash = builder.enableFixCronetMigrationCrash;
        cronetNetworkConfigJson = builder.cronetNetworkConfigJson;
        enabledPrewarmUrl = builder.enabledPrewarmUrl;
        // Normally already a copy made by the Builder setter, unless the Builder's public field
        // was assigned directly.
        exponentialBackoffBlacklist = builder.exponentialBackoffBlacklist;
        enabledExponentialBackoffBlacklist = builder.enabledExponentialBackoffBlacklist;
        maxBrokenAlternativeProtocolDelay = builder.maxBrokenAlternativeProtocolDelay;
        enabledZstdSupport = builder.enabledZstdSupport;
        enableBufferUploadProvider = builder.enableBufferUploadProvider;
    }

    public ABTestConfig getAbTestConfig() {
        return abTestConfig;
    }

    public JSONObject getCongestionControlConfig() {
        return congestionControlConfig;
    }

    /**
     * Returns the live synchronized list, not a copy. Per Collections.synchronizedList, iterating
     * it requires synchronizing on the list.
     */
    public List<Integer> getConnectTimeoutRetryIntervals() {
        return connectTimeoutRetryIntervals;
    }

    public long getCronetCacheMaxSize() {
        return cronetCacheMaxSize;
    }

    public List<String> getCronetCachePathWhitelist() {
        return cronetCachePathWhitelist;
    }

    public String getCronetNetworkConfigJson() {
        return cronetNetworkConfigJson;
    }

    public List<String> getCronetQuicPacingOptions() {
        return cronetQuicPacingOptions;
    }

    public CronetRetryConfig getCronetRetryConfig() {
        return cronetRetryConfig;
    }

    public CronetRetryConfig getCronetRetryConfigV2() {
        return cronetRetryConfigV2;
    }

    /**
     * Returns a new ArrayList snapshot on each call, so callers may modify the result freely; the
     * other list getters return the stored list itself.
     */
    public List<String> getExponentialBackoffBlacklist() {
        return new ArrayList<>(exponentialBackoffBlacklist);
    }

    public List<String> getForceTimeoutHosts() {
        return forceTimeoutHosts;
    }

    /**
     * Same live-list rule as getConnectTimeoutRetryIntervals; an empty list means no host was
     * added.
     */
    public List<Host> getHosts() {
        return hosts;
    }

    public int getMaxBrokenAlternativeProtocolDelay() {
        return maxBrokenAlternativeProtocolDelay;
    }

    public int getNetworkThreadPriority() {
        return networkThreadPriority;
    }

    public boolean isCacheControlValidatorEnabled() {
        return enabledCacheControlValidator;
    }

    public boolean isCacheTransactionWhiteListEnabled() {
        return enabledCacheTransactionWhiteList;
    }

    public boolean isCongestionControlEnabled() {
        return congestionControlEnabled;
    }

    public boolean isEnableBufferUploadProvider() {
        return enableBufferUploadProvider;
    }

    public boolean isEnableFixCronetMigrationCrash() {
        return enableFixCronetMigrationCrash;
    }

    public boolean isEnableQuicPlaintextCryption() {
        return enableQuicPlaintextCryption;
    }

    public boolean isEnabledConnectTimeoutFromRequest() {
        return enabledConnectTimeoutFromRequest;
    }

    public boolean isEnabledCreateAlternativeConnect() {
        return enabledCreateAlternativeConnect;
    }

    public boolean isEnabledCustomNetworkThreadPriority() {
        return enabledCustomNetworkThreadPriority;
    }

    public boolean isEnabledExponentialBackoffBlacklist() {
        return enabledExponentialBackoffBlacklist;
    }

    public boolean isEnabledPrewarmUrl() {
        return enabledPrewarmUrl;
    }

    public boolean isEnabledRetryRequest() {
        return enabledRetryRequest;
    }

    public boolean isEnabledWriteTimeoutFromRequest() {
        return enabledWriteTimeoutFromRequest;
    }

    public boolean isMultipleAddressEnabled() {
        return multipleAddressEnabled;
    }

    public boolean isZstdSupportEnabled() {
        return enabledZstdSupport;
    }

    /**
     * Collects settings through chained calls, each of which returns this Builder. List methods
     * append while scalar and object setters overwrite, so calling a list method twice keeps both
     * inputs, duplicates included. A built configuration starts from the defaults here, not from
     * the outer class, e.g. cronetCacheMaxSize 1048576 and maxBrokenAlternativeProtocolDelay 7200.
     */
    public static final class Builder {
        private boolean enableQuicPlaintextCryption;
        private List<Host> hosts = new ArrayList<>();
        private boolean multipleAddressEnabled;
        private long cronetCacheMaxSize = CRONET_CACHE_SIZE_DEFAULT;
        private List<String> forceTimeoutHosts = new ArrayList<>();
        private List<Integer> connectTimeoutRetryIntervals = new ArrayList<>();
        private boolean enabledCacheControlValidator;
        private boolean enabledCacheTransactionWhiteList;
        /**
         * Public and handed to the configuration by reference, so writes to it after build() still
         * reach the built object.
         */
        public List<String> cronetCachePathWhitelist = new ArrayList<>();
        private boolean enabledCustomNetworkThreadPriority = false;
        // reference from android.os.Process
        private int networkThreadPriority = 10;
        private boolean congestionControlEnabled;
        /**
         * Shared by both congestionControlConfig overloads; a later put for the same key
         * overwrites the earlier value.
         */
        private JSONObject congestionControlConfig = new JSONObject();
        /**
         * Public, like cronetCachePathWhitelist and exponentialBackoffBlacklist, so callers can
         * set it directly instead of through its setter.
         */
        public boolean enabledCreateAlternativeConnect;
        private boolean enabledRetryRequest = false;
        private CronetRetryConfig cronetRetryConfig = new CronetRetryConfig();
        private CronetRetryConfig cronetRetryConfigV2 = new CronetRetryConfig();
        private List<String> cronetQuicPacingOptions = new ArrayList<>();
        private ABTestConfig abTestConfig = new ABTestConfig();
        private boolean enabledConnectTimeoutFromRequest = false;
        private boolean enabledWriteTimeoutFromRequest = false;
        private boolean enableFixCronetMigrationCrash = false;

        // cronet network configuration json string
        private String cronetNetworkConfigJson = "";
        private boolean enableBufferUploadProvider = false;
        private boolean enabledPrewarmUrl = false;

        private boolean enabledExponentialBackoffBlacklist = false;
        /**
         * Assigning this public field directly skips the copy and the null-to-empty handling done
         * by exponentialBackoffBlacklist(List).
         */
        public List<String> exponentialBackoffBlacklist = new ArrayList<>();

        private int maxBrokenAlternativeProtocolDelay = 7200;

        private boolean enabledZstdSupport = false;


        public Builder() {

        }

        /**
         * A null host is ignored; duplicates are kept, since hosts is a plain list.
         */
        public Builder addHost(Host host) {
            if (host == null) {
                return this;
            }
            this.hosts.add(host);
            return this;
        }

        /**
         * Stores one entry keyed by the item's host with its ccType as value. Any exception, such
         * as the NullPointerException from a null item, is printed and swallowed, so the caller
         * always gets the builder back.
         */
        public Builder congestionControlConfig(CongestionControlItem congestionControlConfig) {
            try {
                this.congestionControlConfig.put(congestionControlConfig.getHost(), congestionControlConfig.getCcType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder abTestConfig(ABTestConfig abTestConfig) {
            this.abTestConfig = abTestConfig;
            return this;
        }

        /**
         * Merges every key of the given object into the shared map, overwriting keys already
         * present. A value that is not a String, such as 1 in {"h":1}, is skipped and the
         * remaining keys are still merged. A null argument is caught and printed.
         */
        public Builder congestionControlConfig(JSONObject configJSONObject) {
            try {
                Iterator<String> keys = configJSONObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = configJSONObject.get(key);
                    if (value instanceof String) {
                        congestionControlConfig.put(key, value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Appends the given intervals. Null or an empty list is a no-op, so this cannot clear
         * intervals added earlier, and values are not checked for sign or order.
         */
        public Builder connectTimeoutRetryIntervals(List<Integer> connectTimeoutRetryIntervals) {
            if (connectTimeoutRetryIntervals != null && connectTimeoutRetryIntervals.size() != 0) {
                this.connectTimeoutRetryIntervals.addAll(connectTimeoutRetryIntervals);
            }
            return this;
        }

        /**
         * Same append rule as connectTimeoutRetryIntervals: null or empty input is ignored and
         * repeated calls accumulate.
         */
        public Builder cronetCachePathWhitelist(List<String> cronetCachePathWhitelist) {
            if (cronetCachePathWhitelist != null && cronetCachePathWhitelist.size() != 0) {
                this.cronetCachePathWhitelist.addAll(cronetCachePathWhitelist);
            }
            return this;
        }

        /**
         * Appends like the other list methods; null or empty input leaves the options untouched.
         */
        public Builder cronetQuicPacingOptions(List<String> cronetQuicPacingOptions) {
            if (cronetQuicPacingOptions != null && cronetQuicPacingOptions.size() != 0) {
                this.cronetQuicPacingOptions.addAll(cronetQuicPacingOptions);
            }
            return this;
        }

        /**
         * Each call makes a new configuration. The lists passed by reference and the congestion
         * JSON map stay shared with this Builder, so two builds from one Builder are linked
         * through those objects.
         */
        public CronetConfiguration build() {
            return new CronetConfiguration(this);
        }

        public Builder congestionControlEnabled(boolean congestionControlEnabled) {
            this.congestionControlEnabled = congestionControlEnabled;
            return this;
        }

        /**
         * No range check: 0 or a negative value is stored and exposed as is. Without this call the
         * size stays CRONET_CACHE_SIZE_DEFAULT.
         */
        public Builder cronetCacheMaxSize(long cronetCacheMaxSize) {
            this.cronetCacheMaxSize = cronetCacheMaxSize;
            return this;
        }

        /**
         * Stored as given, without parsing; null is accepted and shows as null in string().
         */
        public Builder cronetNetworkConfigJson(String cronetNetworkConfigJson) {
            this.cronetNetworkConfigJson = cronetNetworkConfigJson;
            return this;
        }

        /**
         * Replaces the default instance. The argument must be non-null because string() calls its
         * string() method, and cronetRetryConfigV2 and abTestConfig follow the same rule.
         */
        public Builder cronetRetryConfig(CronetRetryConfig cronetRetryConfig) {
            this.cronetRetryConfig = cronetRetryConfig;
            return this;
        }

        public Builder cronetRetryConfigV2(CronetRetryConfig cronetRetryConfigV2) {
            this.cronetRetryConfigV2 = cronetRetryConfigV2;
            return this;
        }

        public Builder enableBufferUploadProvider(boolean enableBufferUploadProvider) {
            this.enableBufferUploadProvider = enableBufferUploadProvider;
            return this;
        }

        public Builder enableFixCronetMigrationCrash(boolean enableFixCronetMigrationCrash) {
            this.enableFixCronetMigrationCrash = enableFixCronetMigrationCrash;
            return this;
        }

        public Builder enableQuicPlaintextCryption(boolean enableQuicPlaintextCryption) {
            this.enableQuicPlaintextCryption = enableQuicPlaintextCryption;
            return this;
        }

        public Builder enabledCacheControlValidator(boolean enabledCacheControlValidator) {
            this.enabledCacheControlValidator = enabledCacheControlValidator;
            return this;
        }

        public Builder enabledCacheTransactionWhiteList(boolean enabledCacheTransactionWhiteList) {
            this.enabledCacheTransactionWhiteList = enabledCacheTransactionWhiteList;
            return this;
        }

        public Builder enabledConnectTimeoutFromRequest(boolean enabledConnectTimeoutFromRequest) {
            this.enabledConnectTimeoutFromRequest = enabledConnectTimeoutFromRequest;
            return this;
        }

        public Builder enabledCreateAlternativeConnect(boolean enabledCreateAlternativeConnect) {
            this.enabledCreateAlternativeConnect = enabledCreateAlternativeConnect;
            return this;
        }

        public Builder enabledCustomNetworkThreadPriority(boolean enabledCustomNetworkThreadPriority) {
            this.enabledCustomNetworkThreadPriority = enabledCustomNetworkThreadPriority;
            return this;
        }

        public Builder enabledExponentialBackoffBlacklist(boolean enabledExponentialBackoffBlacklist) {
            this.enabledExponentialBackoffBlacklist = enabledExponentialBackoffBlacklist;
            return this;
        }

        public Builder enabledPrewarmUrl(boolean enabledPrewarmUrl) {
            this.enabledPrewarmUrl = enabledPrewarmUrl;
            return this;
        }

        public Builder enabledRetryRequest(boolean enabledRetryRequest) {
            this.enabledRetryRequest = enabledRetryRequest;
            return this;
        }

        public Builder enabledWriteTimeoutFromRequest(boolean enabledWriteTimeoutFromRequest) {
            this.enabledWriteTimeoutFromRequest = enabledWriteTimeoutFromRequest;
            return this;
        }

        public Builder enabledZstdSupport(boolean enabledZstdSupport) {
            this.enabledZstdSupport = enabledZstdSupport;
            return this;
        }

        /**
         * Unlike the other list methods, this replaces the list rather than appending. It takes a
         * copy, so later changes to the caller's list do not leak in, and null resets it to an
         * empty list. Example: calling with [a] and then [b] leaves only [b].
         */
        public Builder exponentialBackoffBlacklist(List<String> exponentialBackoffBlacklist) {
            if (exponentialBackoffBlacklist == null) {
                this.exponentialBackoffBlacklist = new ArrayList<>();
            } else {
                this.exponentialBackoffBlacklist = new ArrayList<>(exponentialBackoffBlacklist);
            }
            return this;
        }

        public Builder forceTimeoutHosts(List<String> forceTimeoutHosts) {
            if (forceTimeoutHosts != null && forceTimeoutHosts.size() != 0) {
                this.forceTimeoutHosts.addAll(forceTimeoutHosts);
            }
            return this;
        }

        /**
         * Appends to the hosts list and ignores null or empty input. Unlike addHost, a null
         * element inside a non-empty list is still added.
         */
        public Builder hosts(List<Host> hosts) {
            if (hosts != null && hosts.size() != 0) {
                this.hosts.addAll(hosts);
            }
            return this;
        }

        /**
         * Stored without validation; the default 7200 applies when this is never called.
         */
        public Builder maxBrokenAlternativeProtocolDelay(int maxBrokenAlternativeProtocolDelay) {
            this.maxBrokenAlternativeProtocolDelay = maxBrokenAlternativeProtocolDelay;
            return this;
        }

        public Builder multipleAddressEnabled(boolean multipleAddressEnabled) {
            this.multipleAddressEnabled = multipleAddressEnabled;
            return this;
        }

        /**
         * Stored without range check. getNetworkThreadPriority() returns it whatever
         * enabledCustomNetworkThreadPriority is set to, since that flag is kept separately.
         */
        public Builder networkThreadPriority(int networkThreadPriority) {
            this.networkThreadPriority = networkThreadPriority;
            return this;
        }

    }
}
