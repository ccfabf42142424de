/*
 * Describes one HTTP request: a target URL, whether it uses HTTPS, a tag, headers and a list of
 * name/value parameters. HttpRequestBuilder collects these values and build() copies them into a
 * new request. buildQueryString() then turns the parameters into a URL-encoded query.
 */
package com.ixtefen.network;

import com.zalsabex.sdk.helper.ExceptionLogger;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpRequest {

    public List<NameValuePair> params;

    public URL url;

    public boolean secure;

    public String tag;

    public HashMap<String, String> headers = new HashMap<String, String>();

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<NameValuePair> getParams() {
        // When no parameter was ever added, this returns a fresh empty list that is not stored, so
        // adding to it does not change the request.
        return (params == null) ? new ArrayList<NameValuePair>() : params;
    }

    /**
     * Skips pairs whose value is null and logs their names. Names and values are encoded as UTF-8.
     * Example: a=1, b=null, c="x y" gives "a=1&c=x+y".
     */
    public String buildQueryString() throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        boolean first = true;
        for (NameValuePair nameValuePair : getParams()) {
            if (nameValuePair.getValue() == null) {
                ExceptionLogger.logFormat("get query null  %s", nameValuePair.getName());
                continue;
            }
            // The flag is cleared only when a pair is actually written, so a skipped null pair
            // never leaves a leading or doubled "&".
            if (first) {
                first = false;
            }
            else {
                query.append("&");
            }
            query.append(URLEncoder.encode(nameValuePair.getName(), "UTF-8"))
                 .append("=")
                 .append(URLEncoder.encode(nameValuePair.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    public String getTag() {
        return tag;
    }

    public URL getUrl() {
        return url;
    }

    public boolean isSecure() {
        return secure;
    }

    public static final class HttpRequestBuilder {

        public List<NameValuePair> params;

        public URL url;

        public boolean secure;

        public String tag;

        public HttpRequestBuilder addParam(String name, String value) {
            if (params == null) {
                params = new ArrayList<NameValuePair>();
            }
            params.add(new BasicNameValuePair(name, value));
            return this;
        }

        public HttpRequest build() {
            HttpRequest request = new HttpRequest();
            // The request receives the builder's own list, not a copy, so a later addParam on this
            // builder also changes the built request.
            request.params = params;
            request.url = url;
            request.secure = secure;
            request.tag = tag;
            return request;
        }

        public HttpRequestBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public HttpRequestBuilder url(URL url) {
            // The protocol check ignores case, so "HTTPS" also sets secure. A null url throws a
            // NullPointerException here, before anything is stored.
            if (url.getProtocol().equalsIgnoreCase("https")) {
                this.secure = true;
            }
            this.url = url;
            return this;
        }

    }

}
