package com.dalveren.addon.cookies.proto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One cookie to store for a url. expires is in epoch seconds; empty parts are left out of the
 * Set-Cookie header.
 */
public class Cookie2 {
    @SerializedName("name") private final String name;
    @SerializedName("domain") private final String domain;
    @SerializedName("path") private final String path;
    @SerializedName("value") private final String value;
    @SerializedName("expires") private final String expires;

    public Cookie2(String name, String domain, String path, String value, String expires) {
        this.name = name;
        this.domain = domain;
        this.path = path;
        this.value = value;
        this.expires = expires;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /** The cookie as the value of a Set-Cookie header. */
    public String toHeaderString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append('=').append(value == null ? "" : value);
        if (!TextUtils.isEmpty(domain)) {
            sb.append("; Domain=").append(domain);
        }
        if (!TextUtils.isEmpty(path)) {
            sb.append("; Path=").append(path);
        }
        if (!TextUtils.isEmpty(expires)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                sb.append("; Expires=").append(format.format(new Date(Long.parseLong(expires) * 1000L)));
            } catch (NumberFormatException e) {
                // an expiry that is not a number is left out
            }
        }
        return sb.toString();
    }
}
