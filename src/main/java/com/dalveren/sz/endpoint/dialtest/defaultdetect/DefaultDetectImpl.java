/*
 * Runs one dial test as a chain of optional network probes that all write into a single
 * caller-owned report model. An HTTP download is started on the side, then a DNS lookup whose
 * callback may lead to a ping, which may lead to an MTR trace. Every stage that ends the chain
 * after DNS posts the model through BaseDetect.postMtrReport, which summarises the MTR hops and
 * hands the model to deliverReport and so to the reporter. Listeners learn that the run ended
 * through notifyListeners, with the run's index only when the MTR stage finishes and -1 everywhere
 * else. startDetect must run first, since it copies the switches and targets that the stages read.
 */
package com.dalveren.sz.endpoint.dialtest.defaultdetect;

import android.text.TextUtils;
import android.util.Log;

import com.dalveren.sz.endpoint.dialtest.detect.BaseDetect;
import com.dalveren.sz.endpoint.dialtest.detect.Detector;
import com.dalveren.sz.endpoint.dialtest.detect.MMCDetectConfig;
import com.dalveren.sz.endpoint.dialtest.model.MMCDetectReportModel;
import com.dalveren.sz.endpoint.dialtest.reporter.MMCReportSink;
import com.dalveren.sz.endpoint.dialtest.task.HttpDownloadTask;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;
import com.dalveren.sz.networkmonitor.ping.BaseTraceContainer;
import com.dalveren.sz.networkmonitor.ping.DnsExecuteTask;
import com.dalveren.sz.networkmonitor.ping.MtrCallback;
import com.dalveren.sz.networkmonitor.ping.PingTask;
import com.dalveren.sz.networkmonitor.task.MtrTask;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultDetectImpl extends BaseDetect implements Detector {
    /**
     * TTL limit handed, together with the server IP and mtrCount, to every MtrTask this class
     * starts.
     */
    private static final int MAX_TTL = 64;
    public int mtrCount = 10;
    /**
     * Stage switches and targets, all copied from MMCDetectConfig by startDetect; the stage
     * methods read these fields, not the config.
     */
    public boolean enableDns = false;
    public boolean enablePing = false;
    public boolean enableMtr = false;
    public boolean enableHttp = false;
    public String dnsUrl = null;
    public String url = null;
    /**
     * Index of the current run, -1 until startDetect sets it; NetworkDetectTask copies it when
     * created and reports it to listeners when its trace ends.
     */
    public int index = -1;
    /**
     * Plain ArrayList without locking; addListener keeps at most one entry per equal listener.
     */
    public final ArrayList<OnDetectFinishListener> listeners = new ArrayList<>();
    /**
     * Stays null until setReporter is called; while it is null, deliverReport drops every finished
     * model.
     */
    public MMCReportSink reporter = null;

    public DefaultDetectImpl() {

    }

    /**
     * Callback for the end of a run; the argument is the run index after an MTR trace and -1 after
     * any other ending.
     */
    public interface OnDetectFinishListener {
        void onDetectFinished(int index);
    }

    @Override
    public void setReporter(MMCReportSink reporter) {
        this.reporter = reporter;
    }

    /**
     * Copies the config into fields, then picks the path. Example: with DNS enabled and dnsUrl
     * set, and HTTP enabled with url set, the download starts with report false, so only the DNS
     * chain posts. With dnsUrl empty instead, the download posts on its own and listeners hear -1
     * at once, before it has finished. onDnsDone(true) is called right after checkDns returns, not
     * from the DNS result.
     */
    @Override
    public void startDetect(MMCDetectConfig config, int index, MMCDetectReportModel reportModel) {
        enableDns = config.enableDns;
        enablePing = config.enablePing;
        enableMtr = config.enableMtr;
        dnsUrl = config.dnsUrl;
        url = config.url;
        this.mtrCount = config.mtrCount;
        enableHttp = config.enableHttp;
        this.index = index;
        MMSLog.logDebug("DefaultDetectImpl", "startDetect enableDns = " + config.enableDns + ", dnsUrl = "
                + config.dnsUrl + dnsUrl + ", mtrCount = " + config.mtrCount
                + ", pingEnable = " + enablePing + ", mtrEnable = " + enableMtr
                + ", httpEnable = " + enableHttp + ", url = " + url);
        // The download runs on its own and does not end the run; it writes httpDownloadSpeed
        // and httpDownloadCode into the shared model, and without DNS it also posts the report.
        if (enableHttp && !TextUtils.isEmpty(url)) {
            checkHttpDownload(url, reportModel, !enableDns || TextUtils.isEmpty(dnsUrl));
        }
        if (enableDns && !TextUtils.isEmpty(dnsUrl)) {
            checkDns(dnsUrl, reportModel);
            onDnsDone(true);
        } else {
            // Without DNS, only the case of HTTP enabled with an empty url posts here, marked with
            // code 600; when HTTP is off nothing is posted at all, yet listeners are still told
            // the run ended.
            if(enableHttp) {
                if (TextUtils.isEmpty(url)) {
                    reportModel.httpDownloadCode = 600;
                    postMtrReport(reportModel);
                }
            }
            notifyListeners(-1);
        }
    }

    /**
     * A listener already present is removed and appended again, so it moves to the end instead of
     * being called twice.
     */
    @Override
    public void addListener(OnDetectFinishListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
        listeners.add(listener);
    }

    /**
     * Last step of every posted report, reached from BaseDetect's summary on the executor thread.
     */
    @Override
    public void deliverReport(MMCDetectReportModel report) {
        if (reporter != null) {
            reporter.report(report);
        }
    }

    /**
     * Starts a DnsExecuteTask for the domain, and its callback decides the rest of the chain. On
     * success the domain is recorded, but serverIp and dnsCost are set only when an IP came back,
     * with the cost truncated to int, so 23.8 becomes 23. Failure, or success with ping off, posts
     * the model and notifies -1.
     */
    public void checkDns(String domain, MMCDetectReportModel reportModel) {
        new DnsExecuteTask(new DnsExecuteTask.Callback() {
            @Override
            public void onResult(boolean success, String serverIp, float cost) {
                Log.d("DefaultDetectImpl","onParseFinish " + success + "," + serverIp + "," + cost + ", domain " + domain);
                if (success) {
                    reportModel.domain = domain;
                    if (!TextUtils.isEmpty(serverIp)) {
                        reportModel.serverIp = serverIp;
                        reportModel.dnsCost = (int) cost;
                    }
                    if (enablePing) {
                        runPing(domain, serverIp, cost, reportModel);
                    } else {
                        postMtrReport(reportModel);
                        notifyListeners(-1);
                    }
                } else {
                    postMtrReport(reportModel);
                    notifyListeners(-1);
                }
            }
        }).execute(domain);
    }

    /**
     * Fills httpDownloadSpeed and httpDownloadCode when the task calls back; report decides
     * whether that callback also posts the model, and startDetect sets it only when no DNS chain
     * will post.
     */
    public final void checkHttpDownload(String url, MMCDetectReportModel reportModel, boolean report) {
        HttpDownloadTask downloadTask = new HttpDownloadTask();
        downloadTask.setUrl(url);
        downloadTask.setCallback((httpDownloadSpeed, httpDownloadCode) -> {
            reportModel.httpDownloadSpeed = httpDownloadSpeed;
            reportModel.httpDownloadCode = httpDownloadCode;
            if (report) {
                postMtrReport(reportModel);
            }
        });
        downloadTask.start();
    }

    /**
     * pingLatencyOrFail returns its value directly, so this method waits for the ping on the DNS
     * callback's thread. A negative delay counts as failure and ends the chain with the model
     * posted; otherwise pingCost gets the delay cut to int, and MTR runs only if enabled.
     */
    public void runPing(String domain, String serverIp, float cost, MMCDetectReportModel reportModel) {
        PingTask pingTask = new PingTask();
        long delay = pingTask.pingLatencyOrFail(serverIp);
        Log.d("DefaultDetectImpl","NetworkDetectTask pingDelay " + delay);
        if (delay < 0) {
            postMtrReport(reportModel);
            notifyListeners(-1);
        } else {
            reportModel.pingCost = (int) delay;
            if (enableMtr) {
                startMtr(domain, serverIp, cost, delay, reportModel);
            } else {
                postMtrReport(reportModel);
                notifyListeners(-1);
            }
        }
    }

    /**
     * Passes the outer index into a new NetworkDetectTask, so the listener call after the trace
     * carries the index that was in force when the trace began.
     */
    public void startMtr(String domain, String serverIp, float cost, long pingDelay, MMCDetectReportModel reportModel) {
        new NetworkDetectTask(domain, serverIp, cost, pingDelay, index).runMtr(reportModel);
    }

    /**
     * Listeners receive the argument, not the index field; callers pass -1 except after MTR.
     */
    public final void notifyListeners(int index) {
        if (!listeners.isEmpty()) {
            for (OnDetectFinishListener listener : listeners) {
                listener.onDetectFinished(index);
            }
        }
    }

    /**
     * Holds one MTR trace's target and index; as an inner class it reads mtrCount and calls
     * postMtrReport and notifyListeners on the outer instance.
     */
    public class NetworkDetectTask {
        public String domain = "";
        public String serverIp = "";
        public long startTime = -1;
        public int index;
        public NetworkDetectTask() {

        }

        public NetworkDetectTask(String dm, String serverip, float cost, long ping, int index) {
            this.domain = dm;
            this.serverIp = serverip;
            this.index = index;
        }

        /**
         * startTime is taken here only to log how long the trace took. The callback stores the raw
         * hop list as mtrData before posting, so that BaseDetect can build the summary strings
         * from it.
         */
        public void runMtr(MMCDetectReportModel reportModel) {
            startTime = System.currentTimeMillis();
            new MtrTask(new MtrCallback() {
                @Override
                public void onMtrFinish(boolean success, CopyOnWriteArrayList<BaseTraceContainer> data) {
                    Log.d("DefaultDetectImpl","NetworkDetectTask onMtrFinish " + success + "," + domain + " , " + "data " + data.toString());
                    Log.d("DefaultDetectImpl","mtr cost time " + (System.currentTimeMillis() - startTime) +" index " + index);
                    reportModel.mtrData = data;
                    postMtrReport(reportModel);
                    notifyListeners(index);
                }
            }, serverIp, MAX_TTL, mtrCount).start();
        }
    }
}
