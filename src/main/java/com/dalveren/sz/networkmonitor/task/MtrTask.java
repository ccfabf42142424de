package com.dalveren.sz.networkmonitor.task;

import com.dalveren.sz.networkmonitor.ping.BaseTraceContainer;
import com.dalveren.sz.networkmonitor.ping.MtrCallback;
import com.dalveren.sz.networkmonitor.util.NetLog;
import com.dalveren.sz.szthreadkit.ThreadKit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MTR trace with the system ping: for each TTL from 1 up, one ping with that TTL names the hop,
 * then count pings to the hop give its loss rate and average delay. Stops at the target or at the
 * maximum TTL; the callback runs on the worker thread.
 */
public class MtrTask {

    private static final String TAG = "MtrTask";
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([0-9a-fA-F.:]+)");
    private static final Pattern LOSS = Pattern.compile("([0-9.]+)% packet loss");
    private static final Pattern RTT = Pattern.compile("= [0-9.]+/([0-9.]+)/");

    private final MtrCallback callback;
    private final String ip;
    private final int maxTtl;
    private final int count;

    public MtrTask(MtrCallback callback, String ip, int maxTtl, int count) {
        this.callback = callback;
        this.ip = ip;
        this.maxTtl = maxTtl;
        this.count = count > 0 ? count : 1;
    }

    public void start() {
        ThreadKit.getNetworkExecutor().execute(this::trace);
    }

    private void trace() {
        CopyOnWriteArrayList<BaseTraceContainer> hops = new CopyOnWriteArrayList<>();
        boolean reached = false;
        for (int ttl = 1; ttl <= maxTtl && !reached; ttl++) {
            String hop = findHop(ttl);
            if (hop == null) {
                hops.add(new BaseTraceContainer(ttl, "*", "100%", ""));
                continue;
            }
            reached = hop.equals(ip);
            String[] stats = measure(hop);
            hops.add(new BaseTraceContainer(ttl, hop, stats[0], stats[1]));
        }
        if (callback != null) {
            callback.onMtrFinish(reached, hops);
        }
    }

    private String findHop(int ttl) {
        for (String line : run("ping -c 1 -W 1 -t " + ttl + " " + ip)) {
            Matcher m = FROM.matcher(line);
            if (m.find()) {
                String addr = m.group(1);
                return addr.endsWith(":") ? addr.substring(0, addr.length() - 1) : addr;
            }
        }
        return null;
    }

    private String[] measure(String hop) {
        String loss = "100%";
        String avg = "";
        for (String line : run("ping -c " + count + " -W 1 " + hop)) {
            Matcher l = LOSS.matcher(line);
            if (l.find()) {
                loss = l.group(1) + "%";
            }
            Matcher r = RTT.matcher(line);
            if (r.find()) {
                avg = r.group(1);
            }
        }
        return new String[]{loss, avg};
    }

    private static java.util.List<String> run(String cmd) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (Throwable t) {
            NetLog.warn(t, TAG + " " + cmd);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return lines;
    }
}
