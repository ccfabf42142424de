/*
 * Public entry point that configures and drives a DNS resolver held by HttpDnsManager.INSTANCE,
 * which every method reads or forwards to. Callers first call init, which applies test mode and
 * the product name to the shared configuration and then initialises the manager; start, the
 * HTTP-client setters and the queries come after. Most operations first check whether the
 * configuration is enabled and do nothing, or return null, when it is not. The single instance
 * also keeps the context and key passed to init for later reads.
 */
package com.dalveren.httpdns;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.dalveren.httpdns.dns.DnsService;
import com.dalveren.httpdns.network.HttpClientManager;
import com.dalveren.httpdns.utils.Logger;
import com.dalveren.httpdns.utils.DomainValidator;
import com.dalveren.httpdns.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

@Keep
public class HttpDNS {

    private static final String TAG = "HttpDNS";

    /**
     * Static and read only inside init, so setTestMode must be called before init for it to have
     * any effect.
     */
    private static boolean TEST_MODE = false;

    /**
     * Makes setOkHttpClient one-shot: after the first call that passes the enabled check, later
     * calls are ignored.
     */
    private boolean initOkHttpClient = false;

    /**
     * Set before setOkHttpClient runs its enabled check, so a call made while disabled is not
     * retried by later calls.
     */
    private boolean isDNSInit = false;

    /**
     * Both fields stay null until init runs; init overwrites them on every call.
     */
    private Context mContext = null;
    private String mSecKey = null;

    private HttpDNS() {
        Logger.log(TAG, "HttpDNS start");
    }

    /**
     * The instance is created when this holder class is first initialised, which the JVM does once
     * and thread-safely.
     */
    public static class InstanceHolder {
        public static final HttpDNS instance = new HttpDNS();

        public static HttpDNS getInstance() {
            return instance;
        }
    }

    public static HttpDNS getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void setTestMode(boolean flag) {
        Log.d(TAG, "set test mode " + flag);
        TEST_MODE = flag;
    }

    /**
     * Domains that fail validation are dropped without notice.
     */
    public void disableHost(String domain) {
        if (!DomainValidator.isValid(domain)) return;
        HttpDnsManager.INSTANCE.getResolver().disableHost(domain);
    }

    /**
     * Returns null both for an invalid domain and for whatever null the resolver itself returns.
     */
    public ArrayList<String> getIPByDomain(String domain) {
        if (!DomainValidator.isValid(domain)) return null;
        return HttpDnsManager.INSTANCE.getResolver().getIpsByDomain(domain, false);
    }

    /**
     * Null when the configuration is disabled or no server config has been loaded yet.
     */
    public List<String> getSupportDomains() {
        HttpDnsManager builder = HttpDnsManager.INSTANCE;
        if (!builder.getConfiguration().isEnabled()) {
            return null;
        }
        com.dalveren.httpdns.entity.ServerConfig entity = builder.getServerConfigManager().getServerConfig();
        return entity != null ? entity.getDomains() : null;
    }

    /**
     * Uses the default product, so neither non-default flag is set.
     */
    public void init(Context context, String secKey) {
        init(context, secKey, "shopee");
    }

    public void init(Context context, String secKey, String product) {
        HttpDnsManager builder = HttpDnsManager.INSTANCE;

        com.dalveren.httpdns.dns.DnsConfiguration config = builder.getConfiguration();
        // Besides flagging the configuration, test mode replaces the DNS server's config with a
        // fixed encoded value.
        if (TEST_MODE) {
            config.setTestMode(true);
            com.dalveren.httpdns.dns.DnsServer.INSTANCE.setEncodedConfig("VR88CVxLKh5xVD8fDAcUTh8JfEIXD2FaGhN+XhcfY04fCXxCFw9hWhoTfl8YHxJADFkqC1xcKwlxTSoeR1IrM11YLANAWW1WHAV3XB4RbQ9BUykFSWI+GUtPNjNHUzsJXEsuAHFOKg9BUytOFA5/XAIfKR5LTBAAR1AmGAwHflxT");
        }
        mContext = context;
        mSecKey = secKey;
        // Any product other than the default marks both the product and the server as non-default.
        if (!TextUtils.equals(product, "shopee")) {
            config.setNonDefaultProduct(true);
            config.setNonDefaultServer(true);
        }
        config.setProduct(product);

        AppContext.init(context);
        builder.init();
    }

    /**
     * One-shot; passes null so HttpClientManager receives no caller-supplied client.
     */
    public void initWithDefaultOkHttpClient() {
        if (isDNSInit) {
            return;
        }
        isDNSInit = true;
        setOkHttpClient((OkHttpClient) null);
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        if (!HttpDnsManager.INSTANCE.getConfiguration().isEnabled()) {
            return;
        }
        if (initOkHttpClient) {
            return;
        }
        initOkHttpClient = true;
        HttpClientManager.INSTANCE.setOkHttpClient(okHttpClient);
    }

    public void setBuilder(OkHttpClient.Builder builder) {
        setBuilder(builder, true);
    }

    /**
     * Unlike setOkHttpClient this is not one-shot: every call made while enabled is forwarded.
     */
    public void setBuilder(OkHttpClient.Builder builder, boolean updateExist) {
        if (!HttpDnsManager.INSTANCE.getConfiguration().isEnabled()) {
            return;
        }
        HttpClientManager.INSTANCE.setBuilder(builder, updateExist);
    }

    public void setAPMListener(com.dalveren.httpdns.listener.ApmListener listener) {
        HttpDnsManager builder = HttpDnsManager.INSTANCE;
        if (!builder.getConfiguration().isEnabled()) {
            return;
        }
        builder.getConfiguration().setApmListener(listener);
    }

    /**
     * The server-config manager starts only when enabled, but DnsService starts in either case.
     */
    public void start() {
        HttpDnsManager builder = HttpDnsManager.INSTANCE;
        if (builder.getConfiguration().isEnabled()) {
            builder.getServerConfigManager().start();
        }
        DnsService.start();
    }

    public void updateServerConfig() {
        updateServerConfig(false);
    }

    public void updateServerConfig(boolean forceUpdate) {
        HttpDnsManager builder = HttpDnsManager.INSTANCE;
        if (!builder.getConfiguration().isEnabled()) {
            return;
        }

        // Keep the update off the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The lambda reads the manager again on the executor thread and captures forceUpdate
            // unchanged.
            builder.getExecutor().execute(() -> HttpDnsManager.INSTANCE.getServerConfigManager().update(forceUpdate));
        } else {
            // Off the main thread, the update runs synchronously on the caller's thread.
            builder.getServerConfigManager().update(forceUpdate);
        }
    }

    public com.dalveren.httpdns.dns.DnsConfiguration getConfiguration() {
        return HttpDnsManager.INSTANCE.getConfiguration();
    }

    public Context getContext() {
        return mContext;
    }

    public String getSecKey() {
        return mSecKey;
    }

    public void setLogListener(com.dalveren.httpdns.dns.LogListener logcat) {
        Logger.setLogListener(logcat);
    }

    /**
     * Forwarded without an enabled check, so it works while the resolver is disabled too.
     */
    public void updateToggle(boolean enable) {
        HttpDnsManager.INSTANCE.updateToggle(enable);
    }

}
