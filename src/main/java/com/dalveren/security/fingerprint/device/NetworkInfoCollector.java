/*
 * Gathers network facts as strings. It parses records from an external command's output into a
 * JSON array, reports whether an active network is available, lists non-loopback interfaces with a
 * normalized hardware address and one IP address, and reads DNS servers. DNS comes from DHCP on
 * Wi-Fi, otherwise from the first output line of a command. Each method catches its own failures.
 * Instead of throwing, it returns false, "", exception text or the JSON collected so far. Hardware
 * addresses pass through FingerprintUtils.formatHexBytes and then normalizeMac.
 */
package com.dalveren.security.fingerprint.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.dalveren.security.fingerprint.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkInfoCollector {

    /**
     * The command is run as an argument array, so no shell parsing takes place. A line matching
     * the first pattern closes the current report. That report is emitted only if at least one
     * field is set. The last report is also emitted when the output ends.
     */
    public static String getCpuInfoJson() {
        String[] command = new String[]{StringDecoder.decode("1C13161919101E12", "uuuvwvwuw")};
        JSONArray json = new JSONArray();
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // One report collects fields across lines. It is replaced only after being emitted, so
            // a separator line while nothing is set keeps the same empty object.
            ScanReport report = new ScanReport();
            while ((line = reader.readLine()) != null) {
                StringBuilder buf = new StringBuilder();
                buf.append(StringDecoder.decode("191E19104C57", "uwwuvwwvw"));
                buf.append(line);
                if (line.matches(StringDecoder.decode("2B055C0A29020B29040B2A18", "wvvvuvwuv"))) {
                    if (report.scanId != null || report.sdkVersion != null || report.appKey != null) {
                        json.put(report.toJson());
                        report = new ScanReport();
                    }
                    continue;
                }

                // Only lines whose trimmed text matches the decoded pattern are split into items.
                // Each item is split into key and value on a decoded separator.
                if (line.trim().matches(StringDecoder.decode("1E1B130355171212044D5D2A130E475A450B2B5B5F0C460B2A120D4659450A5D565F0D440A5D34141405024C5E2B110D4659450B2A585E0E450A29120D475A44085E575C0D440B5F0C455A46083B17051D4D5D2A130E475A450B2B5B5F0C460B2A120D4659450A", "wuvwuvvvv"))) {
                    String[] items = line.trim().split(StringDecoder.decode("5E565E0E4408", "vvwuvuuuv"));

                    for (String item : items) {
                        if (item.length() == 0) {
                            continue;
                        }
                        String[] kv = item.split(StringDecoder.decode("4D", "wwwuuvwwu"));
                        // Keys are matched by prefix. A later item with a matching key overwrites
                        // the earlier value. If a matching item has no separator, kv[1] does not
                        // exist, and the exception ends parsing.
                        if (kv[0].startsWith(StringDecoder.decode("1F1910015516111307", "vwuuuwuwu"))) {
                            report.scanId = kv[1];
                        } else if (kv[0].startsWith(StringDecoder.decode("3414160401", "vwwwuuwwu"))) {
                            report.sdkVersion = kv[1];
                        } else if (kv[0].startsWith(StringDecoder.decode("3816041D", "uwwvuuwvw"))) {
                            report.appKey = kv[1];
                        }
                    }
                }
            }
            if (report.scanId != null || report.sdkVersion != null || report.appKey != null) {
                json.put(report.toJson());
            }
        } catch (Exception e) {
            // After any failure, json keeps only the reports already put. The pending report is
            // not added, and the message built here is not returned.
            StringBuilder buf = new StringBuilder();
            buf.append(StringDecoder.decode("330F161205031F1A184C57", "vwuwuwvuv"));
            buf.append(e.toString());
        } finally {
            // The reader is closed before the process is destroyed, and both are null-checked
            // because exec may fail first.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        // With no parsed reports, or a command that failed to start, the result is "[]".
        return json.toString();
    }

    public static boolean isNetworkAvailable(Context cxt) {
        // Returns true only when an active network exists and reports itself available. A null
        // context, a missing service or any exception gives false.
        if (cxt == null) return false;
        try {
            ConnectivityManager mConnectivity = (ConnectivityManager) cxt.getSystemService(StringDecoder.decode("141A1B1B1215031C031E010C", "wuuuwvwuu"));
            NetworkInfo netInfo = mConnectivity.getActiveNetworkInfo();
            if (netInfo != null) {
                if(netInfo.isAvailable()) {
                    return true;
                }
            }
        }
        catch (Exception ignored) {
        }
        return false;
    }

    public static String getNetworkInterfacesJson() {
        JSONArray json = new JSONArray();

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface.isLoopback()) {
                    continue;
                }
                byte[] bytes = networkInterface.getHardwareAddress();
                String mac = "";
                // Interfaces with no hardware address keep mac as "" and are skipped just below.
                if (bytes != null && bytes.length > 0) {
                    mac = FingerprintUtils.normalizeMac(FingerprintUtils.formatHexBytes(bytes));
                }

                // Interfaces are also skipped when their normalized address equals a decoded
                // constant.
                if (mac.isEmpty() || mac.equals(StringDecoder.decode("454745474545454647454745", "uwuwuuuvw"))) {
                    continue;
                }

                String address = "";
                Enumeration<InetAddress> allAddress = networkInterface.getInetAddresses();

                while (allAddress.hasMoreElements()) {
                    InetAddress inetAddress = allAddress.nextElement();
                    if (inetAddress.isLoopbackAddress()) {
                        continue;
                    }

                    String addr = inetAddress.getHostAddress();
                    // Takes the first non-loopback address whose text is at most 15 characters. If
                    // none qualifies, the field stays "".
                    if (addr.length() <= 15) {
                        address = addr;
                        break;
                    }
                }

                JSONObject jsonObject = new JSONObject();
                // Each entry holds the display name, the chosen address and the normalized
                // hardware address under decoded keys.
                jsonObject.put(StringDecoder.decode("130417", "vuvuuuvwv"), networkInterface.getDisplayName());
                jsonObject.put(StringDecoder.decode("130614", "vwvuwuuvw"), address);
                jsonObject.put(StringDecoder.decode("120714", "wvwuvvwwv"), mac);
                json.put(jsonObject);
            }
        } catch (Throwable e) {
            // Any Throwable discards the interfaces collected so far and returns the exception
            // text, so the result is not always parsable JSON.
            return e.toString();
        }

        StringBuilder buf = new StringBuilder();
        buf.append(StringDecoder.decode("1913013B1C05024C56", "wvuwuvvvv"));
        buf.append(json.toString());

        return json.toString();
    }

    public static String getDnsInfo(Context context) {
        BufferedReader bufferedReader = null;
        String value;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode("15181B1B1214011E011F030C", "vwuuwwuww"));
            NetworkInfo info = cm.getActiveNetworkInfo();
            // The DHCP path is used only when the active network is Wi-Fi. Without an active
            // network, or on another network type, the method falls through to the command below.
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                String dns1;
                String dns2;

                WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode("001C111C", "wuwuuuwww"));
                DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();

                dns1 = intToIp(dhcpInfo.dns1);
                dns2 = intToIp(dhcpInfo.dns2);

                // The two servers are joined with File.separator, not with a comma or a space.
                return dns1 + File.separator + dns2;
            }
        } catch (Throwable e) {
            // If the Wi-Fi lookup throws, a different decoded command runs instead. Only its first
            // output line is returned, which is null if the command prints nothing.
            try {
                Process process = Runtime.getRuntime().exec(StringDecoder.decode("12120207041905571810035813180544", "uwvwvvuwv"));
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                value = bufferedReader.readLine();

                bufferedReader.close();
                process.destroy();

                return value;
            } catch (Throwable ignored) {
                return "";
            }
        }

        try {
            // On both command paths, a failure after exec skips close and destroy, and the method
            // then returns "".
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("10100106071A06571B12015B121B0647", "wuuvuuvwu"));
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            value = bufferedReader.readLine();

            bufferedReader.close();
            process.destroy();

            return value;
        } catch (Throwable ignored) {
        }

        return "";
    }

    private static String intToIp(int paramInt) {
        // DhcpInfo keeps the lowest byte as the first octet. For example, 0x0101A8C0 yields 192,
        // 168, 1, 1 in that order, joined by decoded separators. Because the shift binds tighter
        // than &, the last term is masked the same way as the others.
        return (paramInt & 0xFF) + StringDecoder.decode("5B", "uwvvvwwvu")
                + ((paramInt >> 8) & 0xFF) + StringDecoder.decode("5B", "uuuvuvwwv")
                + ((paramInt >> 16) & 0xFF) + StringDecoder.decode("5B", "uuuuwuvuu")
                + (paramInt >> 24 & 0xFF);
    }
}
