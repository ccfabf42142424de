package cn.zenbedex.android.core.http;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SslHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (!TextUtils.isEmpty(hostname) && (hostname.endsWith(HttpUtil.unscramble("",126)) || hostname.endsWith(HttpUtil.unscramble("",56)))) {
            String hostname2=session.getPeerHost();
            if (hostname2.endsWith(HttpUtil.unscramble("",46)) || hostname2.endsWith(HttpUtil.unscramble("",127)) ) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }
        return false;
    }
}
