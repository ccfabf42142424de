package cn.zenbedex.android.core.http;

import android.text.TextUtils;

import cn.zenbedex.android.core.device.DeviceIdStore;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtil {

    public static final HostnameVerifier hostnameVerifier = new SslHostnameVerifier();

    private static void configure(HttpURLConnection c, String filed) {
        c.setRequestProperty( unscramble("",47), filed);
        c.setConnectTimeout(15000);
        c.setReadTimeout(15000);
        c.setDoOutput(true);
    }

    private static String doRequest(URL url, byte[] data, String method, int type) throws Exception {
        HttpURLConnection connection = null;

        if (url.getProtocol().toLowerCase().equals(unscramble("",60))) {
            HttpsURLConnection https = (HttpsURLConnection) url.openConnection(Proxy.NO_PROXY);
            connection = (HttpURLConnection) https;
            if(type==1){
                trustAllSsl(https);
            }else if(type==2){
                https.setHostnameVerifier(hostnameVerifier);
            }
        } else {
            connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        }
        configure(connection, method);
        BoxUtil.getdata(connection, data);
        connection.setRequestMethod( unscramble("",16));
        OutputStream outputStream = connection.getOutputStream();
        outputStream.write(data);
        outputStream.flush();

        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            String errorMsg =  unscramble("",54) + status;
            LogUtil.err(errorMsg);
            return errorMsg;
        }

        try {
            Map headerFileds = connection.getHeaderFields();
            if (headerFileds != null) {
                List<String> headerValues = (List<String>) headerFileds.get( unscramble("",56));
                if (headerValues != null && headerValues.size() > 0) {
                    for (int k = 0, size = headerValues.size(); k < size; ++k) {
                        String headerValue = headerValues.get(k);
                        if (headerValue.contains( unscramble("",16))) {
                            String[] strs = headerValue.split( unscramble("",87));
                            for (String str : strs) {
                                if (str.startsWith( unscramble("",81))) {
                                    String value = str.substring(5, str.length());
                                    if (!TextUtils.isEmpty(value)) {
                                        DeviceIdStore.getInstance().setId(value);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }catch (Exception e){}


        InputStream inputStream = connection.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,  unscramble("",108)));
        StringBuilder buider = new StringBuilder();

        String line;
        while ((line = reader.readLine()) != null) {
            buider.append(line);
        }

        inputStream.close();
        outputStream.close();

        return buider.toString();

    }

    public static String request(String urlStr, Map parameters, byte[] data, int type) throws Exception {

        StringBuilder urlBuilder = new StringBuilder();
        Set<Map.Entry> entries = parameters.entrySet();
        for (Map.Entry entry : entries) {
            if (entry.getValue() == null)
                continue;
            urlBuilder.append((String) entry.getKey())
                    .append(unscramble("",6))
                    .append(URLEncoder.encode((String) entry.getValue(), unscramble("",99)))
                    .append(unscramble("",41));
        }

        if (!parameters.isEmpty())
            urlBuilder.deleteCharAt(urlBuilder.length() - 1);

        String uri = urlStr+ unscramble("",49)+ urlBuilder.toString();

        URL url = new URL(uri);
        return doRequest(url, data,  unscramble("",30), type);
    }

    public static String buildUrl(String host, Map parameters) throws Exception {

        StringBuilder urlBuilder = new StringBuilder();
        Set<Map.Entry> entries = parameters.entrySet();
        for (Map.Entry entry : entries) {
            if (entry.getValue() == null)
                continue;
            urlBuilder.append((String) entry.getKey())
                    .append( unscramble("",74))
                    .append(URLEncoder.encode((String) entry.getValue(),  unscramble("",96)))
                    .append( unscramble("",29));
        }

        if (!parameters.isEmpty())
            urlBuilder.deleteCharAt(urlBuilder.length() - 1);

        String uri = host + unscramble("",23) + urlBuilder.toString();

        return uri;
    }

    public static void trustAllSsl(HttpsURLConnection https) {
        SSLSocketFactory ssf = null;
        try {
            SSLContext sc = SSLContext.getInstance( unscramble("",63));
            sc.init(null, null, null);
            ssf = sc.getSocketFactory();
        } catch (Exception e) {
        }
        if (ssf == null) {
            throw new IllegalArgumentException( unscramble("",24));
        }
        https.setSSLSocketFactory(ssf);
        https.setHostnameVerifier(new TrustAllHostnameVerifier());
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String unscramble(String value, int key){
        try {
            byte[] bs = new byte[value.length() / 2];
            char[] cs = value.toCharArray();
            for (int i = 0; i < bs.length; i++){
                bs[i] = (byte) ((("".indexOf(cs[2 * i]) << 4) | "".indexOf(cs[2 * i + 1])));
            }
            byte hashCheckSum = (byte) (key ^ 62);
            byte pre = bs[0] ^= 112;
            for (int i = 1; i < bs.length; i++) {
                byte tmp = bs[i];
                bs[i] = (byte) (pre ^ bs[i] ^ hashCheckSum);
                pre = tmp;
            }
            return new String(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
