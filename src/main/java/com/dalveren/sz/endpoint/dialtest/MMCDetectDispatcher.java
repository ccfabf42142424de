/*
 * Runs a dial-test plan as a sequence of jobs on its own HandlerThread. start expands the plan
 * into models, repeating every task loop times. After delay seconds, a dispatch message begins job
 * 0. Each job either starts the detector under a five-minute timeout or, at the start of a new
 * loop round, first waits gap seconds. The detector's completion callback or the timeout moves
 * jobIndex forward until it passes the last model; then the handler clears its queue and the
 * thread quits.
 */
package com.dalveren.sz.endpoint.dialtest;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sz.endpoint.dialtest.defaultdetect.DefaultDetectImpl;
import com.dalveren.sz.endpoint.dialtest.detect.Detector;
import com.dalveren.sz.endpoint.dialtest.detect.MMCDetectConfig;
import com.dalveren.sz.endpoint.dialtest.model.MMCDetectReportModel;
import com.dalveren.sz.endpoint.dialtest.model.MMCDispatcherModel;
import com.dalveren.sz.endpoint.dialtest.model.MMCEndpointDetect;
import com.dalveren.sz.endpoint.dialtest.reporter.AsyncReporter;
import com.dalveren.sz.endpoint.dialtest.reporter.MMCReportSink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MMCDetectDispatcher {
    private static final String TAG = "MMCDetectDispatcher";
    /**
     * Both stay -1 until start copies them from the model.
     */
    public int loopCount = -1;
    public int gapSeconds = -1;
    /**
     * Created in start and cleared by reset; isRunning treats null as not running.
     */
    public Detector detector;
    /**
     * Handler message codes: first dispatch, advance after a job, resume after a loop gap, finish,
     * and per-job timeout.
     */
    private static final int MSG_DETECT_DISPATCH_VALUE = 17;
    private static final int MSG_DETECT_HAS_FINISH_VALUE = 18;
    private static final int MSG_DETECT_HAS_FINISH_LOOP = 19;
    private static final int MSG_DETECT_DISPATCH_END_VALUE = 20;
    private static final int MSG_DETECT_DISPATCH_TIMEOUT = 21;

    /**
     * Index into models of the job being run; -1 until the first dispatch message raises it to 0.
     */
    public int jobIndex = -1;
    public final ArrayList<MMCDispatcherModel> models = new ArrayList<>();
    /**
     * start replaces this thread with a new one before starting it, so each run gets a fresh
     * looper.
     */
    public HandlerThread handlerThread = new HandlerThread("detect_dispatcher_thread");
    /**
     * True from start until the end message reaches stopHandler.
     */
    public boolean running = false;
    public final MMCReportSink reporter = new AsyncReporter();
    /**
     * Indices whose timeout fired; a later completion for any of them is dropped so it cannot
     * advance the sequence a second time.
     */
    public ArrayList<Integer> timeoutJobs = new ArrayList<>();

    /**
     * Added to the detector before each startDetect; it routes completions into onDetectComplete.
     */
    public DefaultDetectImpl.OnDetectFinishListener detectCallback = this::onDetectComplete;
    public class DispatchHandler extends Handler {
        public DispatchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First dispatch after the start delay, moving jobIndex from -1 to 0.
                case MSG_DETECT_DISPATCH_VALUE:
                    jobIndex++;
                    dispatchJob(jobIndex, false);
                    break;

                // Reached after a completion or a timeout. With 3 models, job 2 finishing makes
                // jobIndex 3, which sends the end message instead of dispatching.
                case MSG_DETECT_HAS_FINISH_VALUE : {
                    jobIndex++;
                    if(jobIndex >= models.size()){
                        Log.d(TAG, "all detect job is done, current job index " + jobIndex );
                        sendEndJob();
                        break;
                    }
                    Log.d(TAG, "detecting... current job is " + jobIndex );
                    dispatchJob(jobIndex, false);
                    break;
                }

                // The loop gap has elapsed. jobIndex was not advanced, so the same loop-start job
                // is dispatched again, now with isFromLoop true so that it actually runs.
                case MSG_DETECT_HAS_FINISH_LOOP: {
                    if(jobIndex >= models.size()){
                        Log.d(TAG, "all detect job is done, current job index " + jobIndex );
                        sendEndJob();
                        break;
                    }
                    Log.d(TAG, "detecting... current job is " + jobIndex );
                    dispatchJob(jobIndex, true);
                    break;
                }
                // Clears every pending message, including any timeout, and quits the thread.
                case MSG_DETECT_DISPATCH_END_VALUE: {
                    Log.d(TAG, "end detect job, but still report result "  + jobIndex);
                    stopHandler();
                    break;
                }
                // A job with no completion after five minutes is marked and skipped, so its later
                // completion is ignored.
                case MSG_DETECT_DISPATCH_TIMEOUT: {
                    Log.d(TAG, "current detect job is timeout "  + jobIndex);
                    timeoutJobs.add(jobIndex);
                    sendNextJob();
                    break;
                }
            }
        }
    }


    public DispatchHandler dispatchHandler;

    /**
     * Whatever thread calls this, it only posts a next-job message, so advancing jobIndex stays on
     * the handler thread.
     */
    private void onDetectComplete(int index) {
        Log.d(TAG, "onDetectComplete " +  index + " " + timeoutJobs.size());
        if(timeoutJobs.contains(index)){
            Log.d(TAG, "onDetectComplete, but this task is timeout " +  index);
            return;
        }
        // Completions that arrive after the end message are ignored because the handler has been
        // stopped.
        if(!running){
            Log.d(TAG, "onDetectComplete, but task is end " +  index);
            return;
        }
        sendNextJob();
    }

    /**
     * Expands the plan into loopCount × tasks models. For example, loop 2 with tasks A and B gives
     * A, B, A*, B, where A* has loopFlag set so the second round waits gap seconds first.
     * loopCount and gapSeconds must already be set, as start does before calling this.
     */
    public final void buildModels(MMCEndpointDetect dialModel){
        if(!isValid(dialModel)) return;
        for(int i = 0; i < loopCount;i++){
            for(int s = 0;s < dialModel.tasks.size(); s++){
                MMCDispatcherModel model = new MMCDispatcherModel();
                model.gap = gapSeconds;
                if(s == 0 && i > 0){
                    model.loopFlag = true;
                }
                model.subTask = dialModel.tasks.get(s);
                models.add(model);
            }
        }
    }

    public final boolean hasTasks(List<MMCEndpointDetect.MMCDialTaskModel> tasks) {
        return !tasks.isEmpty();
    }


    /**
     * Requires a task id, a positive loop, gap and delay, and a task list that is neither null nor
     * empty.
     */
    public final boolean isValid(MMCEndpointDetect dialModel){
        if(dialModel == null) return false;
        if(TextUtils.isEmpty(dialModel.taskId)) return false;
        if(dialModel.loop <= 0) return false;
        if(dialModel.tasks == null) return false;
        if(dialModel.gap <= 0) return false;
        if(dialModel.delay <= 0) return false;
        return hasTasks(dialModel.tasks);
    }

    /**
     * Runs on the handler thread. A loop-start job reached by a normal advance is deferred: its
     * pending timeout is cancelled and a loop message is scheduled for gap seconds later. Any
     * other job starts the detector and arms a timeout. Any exception skips ahead to the next job.
     */
    public final synchronized void dispatchJob(int index, boolean isFromLoop) {
        if ((index < 0) || (models.isEmpty() || (index >= models.size()))) {
            sendEndJob();
        }
        int loop = loopCount;
        try {
            MMCDispatcherModel model = models.get(index);
            // A null entry is skipped without arming a timeout.
            if (model == null) {
                sendNextJob();
                return;
            }
            MMCDetectConfig config = parseConfig(model.subTask);
            Log.d(TAG, "dispatch "  + config);
            if(model.loopFlag && !isFromLoop){
                dispatchHandler.removeMessages(MSG_DETECT_DISPATCH_TIMEOUT);
                sendLoopJob();
            } else {
                // The report model carries this job's operation string and the plan's loop count.
                MMCDetectReportModel reportModel = buildReportModel(model.subTask.operation, loop);
                detector.addListener(detectCallback);
                detector.startDetect(config, jobIndex, reportModel);
                sendTimeoutJob();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendNextJob();
        }
    }

    /**
     * An empty operation or a loop count that is not positive leaves the matching default in the
     * model unchanged.
     */
    @NonNull
    public final MMCDetectReportModel buildReportModel(String operation, int loop) {
        MMCDetectReportModel model = new MMCDetectReportModel();
        if(!TextUtils.isEmpty(operation)){
            model.oper = operation;
        }
        if(loop > 0){
            model.loop = loop;
        }
        return model;
    }

    /**
     * Order matters here. loop and gap must be set before buildModels, and the handler must exist
     * before scheduleTimeout, which otherwise returns without queuing anything. delay is in
     * seconds, so 3 becomes 3000 ms.
     */
    public final synchronized void start(MMCEndpointDetect dialModel) {
        reset();
        this.loopCount = dialModel.loop;
        this.gapSeconds = dialModel.gap;
        detector = DetectorFactory.createDetector(2);
        buildModels(dialModel);
        detector.setReporter(reporter);
        running = true;
        handlerThread = new HandlerThread("detect_dispatcher_thread");
        handlerThread.start();
        dispatchHandler = new DispatchHandler(handlerThread.getLooper());
        scheduleTimeout(dialModel.delay * 1000);
    }

    /**
     * Returns false after reset or before the first start, whatever running holds.
     */
    public boolean isRunning() {
        if (detector == null)
            return false;
        return running;
    }
    /**
     * Queues the first dispatch message after delay milliseconds, replacing any pending one. A
     * negative delay queues nothing.
     */
    public void scheduleTimeout(int delay){
        if(dispatchHandler == null) return;
        if(delay < 0) return;
        Message msg = Message.obtain();
        msg.what = MSG_DETECT_DISPATCH_VALUE;
        dispatchHandler.removeMessages(MSG_DETECT_DISPATCH_VALUE);
        dispatchHandler.sendMessageDelayed(msg,delay);
    }

    /**
     * Turns a task's pipe-separated operation string into enable flags, ignoring case. For
     * example, "DNS|ping|mtr" with a domain and mtrCount 0 enables dns and ping but not mtr.
     * Unknown tokens are ignored. A null task or empty operation returns every default, with no
     * url or counts copied.
     */
    public final MMCDetectConfig parseConfig(MMCEndpointDetect.MMCDialTaskModel model) {
        Log.d(TAG, "parseDetectConfig " + model);
        MMCDetectConfig result = new MMCDetectConfig();
        if (model == null)
            return result;
        if (TextUtils.isEmpty(model.operation))
            return result;
        result.mtrCount = model.mtrCount;
        result.dnsUrl = model.domain;
        result.url = model.url;

        String[] operations = null;
        try {
            // The pipe is escaped because split takes a regex, where a bare | matches the empty
            // string and would split between every character.
            operations = model.operation.split("\\|");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (operations == null || operations.length <= 0)
            return result;
        for (Object entry : Arrays.asList(operations)) {
            String opt = entry.toString().toLowerCase();
            switch (opt) {
                case "dns":
                    if (!TextUtils.isEmpty(model.domain))
                        result.enableDns = true;
                    break;
                case "ping":
                    result.enablePing = true;
                    break;
                case "mtr":
                    if (model.mtrCount > 0)
                        result.enableMtr = true;
                    break;
                case "http":
                    result.enableHttp = true;
                    break;
                default:
            }
        }
        return result;
    }

    /**
     * Starts only for a valid plan; an invalid one leaves the dispatcher untouched and does not
     * even reset it.
     */
    public void initTask(MMCEndpointDetect endpointDetect) {
        if(isValid(endpointDetect)){
            Log.d(TAG, "initTask " + endpointDetect );
            start(endpointDetect);
        }
    }

    /**
     * Leaves running, the handler and its thread as they are; only per-run data and the detector
     * are cleared.
     */
    public final void reset() {
        jobIndex = -1;
        models.clear();
        timeoutJobs.clear();
        detector = null;
    }

    /**
     * Each send* drops a pending message of the same kind, so at most one of each is queued. All
     * need dispatchHandler from start.
     */
    public final void sendEndJob(){
        Message msg = Message.obtain();
        msg.what = MSG_DETECT_DISPATCH_END_VALUE;
        dispatchHandler.removeMessages(MSG_DETECT_DISPATCH_END_VALUE);
        dispatchHandler.sendMessage(msg);
    }

    public final void sendNextJob(){
        Message msg = Message.obtain();
        msg.what = MSG_DETECT_HAS_FINISH_VALUE;
        dispatchHandler.removeMessages(MSG_DETECT_HAS_FINISH_VALUE);
        dispatchHandler.sendMessage(msg);
    }

    /**
     * 5 × 60 × 1000 = 300000 ms for each job.
     */
    public final void sendTimeoutJob(){
        Message msg = Message.obtain();
        msg.what = MSG_DETECT_DISPATCH_TIMEOUT;
        dispatchHandler.removeMessages(MSG_DETECT_DISPATCH_TIMEOUT);
        dispatchHandler.sendMessageDelayed(msg, 5 * 60 * 1000);
    }

    /**
     * gap is in seconds, so 10 gives a 10000 ms wait before the loop-start job runs.
     */
    public final void sendLoopJob(){
        Message msg = Message.obtain();
        msg.what = MSG_DETECT_HAS_FINISH_LOOP;
        dispatchHandler.removeMessages(MSG_DETECT_HAS_FINISH_LOOP);
        dispatchHandler.sendMessageDelayed(msg, gapSeconds * 1000);
    }

    /**
     * quitSafely lets the looper finish messages already due and then exit. The handler cannot be
     * used again afterwards, so the next start builds a new thread.
     */
    public final void stopHandler(){
        dispatchHandler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
        running = false;
    }
}
