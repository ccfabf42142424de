/*
 * Assigns miniapp apps to a fixed pool of numbered processes, plus any process the config names
 * for an app. getProcessByAppRecord checks the per-app specified map first, then a pooled record
 * already holding the app. Failing both, it takes an idle record, preferring one already started,
 * and starts it through IRemoteProcessService.initProcess. When the running count passes the
 * recycling threshold, it recycles idle processes through ISingleProcessService. Pool record id i
 * maps to process name miniapp (i = 0) or miniapp plus i, and getProxyActivity turns the same
 * naming into a container Activity class.
 */
package com.dalveren.react.sdk.processmanager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.activity.ProxyActivity;
import com.dalveren.react.sdk.activity.TransparentProxyActivity;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.annotation.MainProcess;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.util.ProcessUtil;
import com.dalveren.sz.easyrpc.service.RpcCallManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 /**
 * 进程管理服务类，每次启动Activity时都需要获取一个目标进程
 * 1、{@link #isMainProcess()} 判断当前是否为主进程。主进程以外的进程都为小程序进程
 * 2、{@link #getProcessByAppRecord(AppRecord)} 获取当前小程序需要在哪一个进程运行
 *
 */

public final class ProcessManagerService {
    private final static String TAG = "ProcessManagerService";
    /**
     * 小程序活动界面进程名前缀, 实际进程名需要拼接序数
     */
    public static final String PREFIX_PROCESS = "miniapp";
    /**
     * 主进程标识, 用于指定小程序在主进程运行
     */
    public static final String MAIN_PROCESS = "main_process";
    /**
     * 小程序展示容器
     */
    public static final String ACTIVITY_PRE_NAME = "ProxyActivity";
    /**
     * 小程序透明容器
     */
    public static final String TRANSPARENT_ACTIVITY_PRE_NAME = "TransparentProxyActivity";
    public static final String ACTIVITY_PACKAGE_NAME = "com.dalveren.activity";

    /**
     * Set once by getInstance under the class lock; volatile so the unlocked first read sees a
     * fully built instance.
     */
    private static volatile ProcessManagerService instance;

    /**
     * One record per allowed process, stored so list index equals record id; tryRecycleProcess and
     * preloadOneProcess derive process names from the loop index and depend on this.
     */
    private final List<ProcessRecord> processRecords;
    /**
     * Records for apps the config pins to a named process; they are outside the pool, so they are
     * never counted, recycled, reset or preloaded here.
     */
    private final Map<AppRecord, ProcessRecord> specifiedProcessMap = new HashMap<>();

    /**
     * Builds maxProcess records with ids 0 to maxProcess-1; for maxProcess 3 that gives process
     * names miniapp, miniapp1 and miniapp2. A non-positive value fails here, since allocation
     * could never find a record.
     */
    private ProcessManagerService() {
        int maxProcess = ReactSDK.INSTANCE.getProcessConfig().getMaxProcess();
        if (maxProcess <= 0) {
            throw new AndroidRuntimeException("At least 1 process. ProcessConfig.getMaxProcess() is " + maxProcess);
        }
        processRecords = new ArrayList<>(maxProcess);
        for (int i = 0; i < maxProcess; i++) {
            processRecords.add(ProcessRecord.build().setId(i));
        }
    }

    /**
     * 获取可以启动App的进程记录
     *
     * @return 进程记录
     */
    private ProcessRecord findAvailableProcessRecord() {
        // Returns the first idle record that is already started, so a preloaded or still-running
        // process is reused before a new one is started; otherwise it returns the first idle one.
        // Example: 0 using, 1 idle and not started, 2 idle and started gives 2. Null when every
        // record holds an app.
        ProcessRecord firstUnUseProcess = null;
        for (ProcessRecord pr : processRecords) {
            if (!pr.isUsing()) {
                if (firstUnUseProcess == null) {
                    firstUnUseProcess = pr;
                }

                if (pr.isStarted()) {
                    return pr;
                }
            }
        }
        // 没有已启动的进程，返回首个未启动的进程
        return firstUnUseProcess;
    }

    /**
     * 在所有进程中，查找被指定小程序占用的进程
     *
     * @param appRecord 待启动的小程序
     * @return miniapp process
     */
    private ProcessRecord findExistingProcess(@NonNull AppRecord appRecord) {
        for (ProcessRecord processRecord : processRecords) {
            // Matches by AppRecord equality; allocation happens only after this lookup misses, so
            // an app is not handed a second pooled record.
            if (processRecord != null && appRecord.equals(processRecord.getApp())) {
                return processRecord;
            }
        }

        return null;
    }

    /**
     * 创建进程
     *
     * @param processRecord 待创建的进程标识
     */
    private void forkProcessIfNeed(ProcessRecord processRecord) {
        ReactLog.i(TAG, "forkProcessIfNeed");
        // Records already marked started need no init call.
        if (processRecord == null || processRecord.isStarted()) {
            return;
        }
        int id = processRecord.getId();
        // Id 0 gets the bare prefix, and other ids append the id: id 2 gives miniapp2.
        String processName = id == 0 ? PREFIX_PROCESS : PREFIX_PROCESS + id;
        processRecord.setProcessName(processName);
        RpcCallManager.getInstance().getService(ReactSDK.INSTANCE.getContext(), IRemoteProcessService.class).initProcess(processName);
        // Marked started only after the RPC returns; if initProcess throws, the record stays
        // NOT_START and a later allocation tries again.
        processRecord.setState(ProcessRecord.STARTED);
    }

    /**
     * 获取正在使用的进程个数
     *
     * @return 返回当前正在使用的进程数
     */
    private int getCurrentRunningAppCount() {
        // Counts only pool records holding an app; specified records are not included.
        int count = 0;
        for (ProcessRecord processRecord : processRecords) {
            if (processRecord.isUsing()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取当前Activity类型
     *
     * @param processRecord 目标进程
     * @param isTransparent 是否使用透明容器
     * @return 对应的容器Activity类，获取失败时返回 null
     */
    public static Class<? extends Activity> getProxyActivity(ProcessRecord processRecord, boolean isTransparent) {
        if (processRecord == null) {
            return null;
        } else if (processRecord.isSpecifiedProcess() && MAIN_PROCESS.equals(processRecord.getProcessName())) {
            // An app pinned to the main process uses the SDK's own container classes directly.
            return isTransparent ? TransparentProxyActivity.class : ProxyActivity.class;
        }

        try {
            String processName = PREFIX_PROCESS;
            // Pool records use the miniapp prefix as the package segment; specified records use
            // their configured process name.
            processName = !processRecord.isSpecifiedProcess() ? processName : processRecord.getProcessName();
            // Suffix is empty for specified records and for id 0, otherwise the id.
            String id = processRecord.isSpecifiedProcess() ? "" : processRecord.getId() == 0 ? "" : processRecord.getId() + "";
            // Example: pool id 2, not transparent, loads
            // com.dalveren.activity.miniapp.ProxyActivityMiniapp2; a specified process foo,
            // transparent, loads com.dalveren.activity.foo.TransparentProxyActivityFoo. A class that
            // cannot be loaded is logged and gives null.
            return (Class<? extends Activity>) Class.forName(ACTIVITY_PACKAGE_NAME + "." + processName + "." +
                            (isTransparent ? TRANSPARENT_ACTIVITY_PRE_NAME : ACTIVITY_PRE_NAME) + toUpperCaseFirstOne(processName) + id
            );
        } catch (Exception e) {
            ReactLog.e(TAG, "getProxyActivity : " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * On a cache miss the config is asked; a non-empty name yields a record marked started with no
     * init call and its id left at -1, and that record is cached. An empty name is not cached, so
     * the config is asked again on the next call.
     */
    private ProcessRecord getSpecifiedProcess(@NonNull AppRecord appRecord) {
        // 检查一下是否指定了特定进程
        ProcessRecord specifiedProcess = specifiedProcessMap.get(appRecord);
        if (specifiedProcess != null) {
            return specifiedProcess;
        }
        String originProcessName = ReactSDK.INSTANCE.getProcessConfig().specifyProcess(appRecord);
        ReactLog.i(TAG, "getSpecifiedProcess: processName = " + originProcessName);
        if (!TextUtils.isEmpty(originProcessName)) {
            specifiedProcess = new ProcessRecord();
            specifiedProcess.setApp(appRecord);
            specifiedProcess.setProcessName(originProcessName);
            specifiedProcess.setSpecified(true);
            specifiedProcess.setState(ProcessRecord.STARTED);
            specifiedProcessMap.put(appRecord, specifiedProcess);
            return specifiedProcess;
        }
        return null;
    }

    public static boolean isMainProcess() {
        String currProcessName = ProcessUtil.getProcessName();
        // True when the current process name equals the package name, which Android uses as the
        // default main process name.
        return ReactSDK.INSTANCE.getContext().getPackageName().equals(currProcessName);
    }

    /**
     * True in the main process only when the config pins something to MAIN_PROCESS; true for a
     * process whose name, after stripping "package:", is a configured specified name; otherwise
     * true when the name contains miniapp. Example: package com.a, process com.a:miniapp2 strips
     * to miniapp2.
     */
    public static boolean isMiniAppProcess() {
        String currProcessName = ProcessUtil.getProcessName();
        if (TextUtils.isEmpty(currProcessName)) {
            ReactLog.d(TAG, "get process name fail !!!");
            return false;
        }

        ReactSDK rs = ReactSDK.INSTANCE;
        List<String> specifyProcesses = rs.getProcessConfig().allSpecifyProcess();
        if (specifyProcesses != null && specifyProcesses.size() > 0) {
            if (isMainProcess()) {
                if (specifyProcesses.contains(MAIN_PROCESS)) {
                    return true;
                }
            }

            // format processName
            String preProcessName = rs.getContext().getPackageName() + ":";
            String formatProcessName = currProcessName.replace(preProcessName, "");
            if (specifyProcesses.contains(formatProcessName)) {
                return true;
            }
        }

        return currProcessName.contains(PREFIX_PROCESS);
    }

    /**
     * 重置进程状态
     *
     * @param processRecord 要被回收的进程
     */
    private void resetProcessRecord(ProcessRecord processRecord) {
        processRecord.reset();
    }

    /**
     * 为小程序分配并启动进程
     *
     * @param runningApp 待运行小程序
     * @return 分配的进程，没有可用进程时返回 null
     */
    private ProcessRecord startProcessIfNeedLocked(AppRecord runningApp) {
        ReactLog.i(TAG, "startProcessIfNeedLocked");
        ProcessRecord processRecord = findAvailableProcessRecord();
        // With no idle record, a forced recycle frees every process whose pages have all exited,
        // then the search runs once more.
        if (processRecord == null) {
            tryRecycleProcess(null, true);
            processRecord = findAvailableProcessRecord();
        }

        // Still none: in dev mode a toast shows the pool size, and null goes back to the caller.
        if (processRecord == null) {
            ReactSDK rs = ReactSDK.INSTANCE;
            if (rs.getDebugConfig().isDevMode()) {
                Toast.makeText(rs.getContext(), "only can support " +
                        rs.getProcessConfig().getMaxProcess() + " miniapp", Toast.LENGTH_SHORT).show();
            }
            ReactLog.d(TAG, "There is no assignable process");
            return null;
        }

        // The app is assigned before recycling so it counts toward the threshold. Passing this
        // record as skipProcess keeps its process from being judged exited and killed, since it
        // may not have opened a page yet.
        forkProcessIfNeed(processRecord);
        processRecord.setApp(runningApp);
        tryRecycleProcess(processRecord, false);
        return processRecord;
    }

    private static String toUpperCaseFirstOne(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        } else if (Character.isUpperCase(s.charAt(0))) {
            return s;
        } else {
            return Character.toUpperCase(s.charAt(0)) + s.substring(1);
        }
    }

    /**
     * 尝试回收小程序进程
     * 1、运行中的小程序数超过回收阈值时执行回收
     * 2、force 为 true 时强制回收
     *
     * @param skipProcess 不需要回收的进程
     */
    private void tryRecycleProcess(@Nullable ProcessRecord skipProcess, boolean force) {
        // 需要回收的进程数量
        int maxProcess = processRecords.size();
        // Ids are scanned from 0, and each process is asked over RPC whether all its pages are
        // gone; if so, its record is reset and the process is told to kill itself, until enough
        // are freed.
        int currentRunningAppCount = getCurrentRunningAppCount();
        // Example: 4 running apps with threshold 2 means 2 to recycle; at or below the threshold
        // the count is 0 or negative and nothing happens unless forced.
        int needRecycleProcessCount = currentRunningAppCount - ReactSDK.INSTANCE.getProcessConfig().getRecyclingThreshold();
        ReactLog.i(TAG, "tryRecycleProcess: maxProcess = " + maxProcess +
                " currentRunningAppCount = " + currentRunningAppCount +
                " needRecycleProcessCount = " + needRecycleProcessCount);
        // 依次获取进程名称，需要跳过的进程不需要回收
        for (int i = 0; i < maxProcess; i++) {

            // Checked before each id so recycling stops once enough processes are freed; with
            // force the whole pool is scanned.
            if (needRecycleProcessCount <= 0 && !force) {
                return;
            }

            if (skipProcess != null && skipProcess.getId() == i) {
                continue;
            }

            String targetProcess = i == 0 ? PREFIX_PROCESS : PREFIX_PROCESS + i;

            // The name comes from the loop index, which equals the record id because the pool is
            // built in id order.
            boolean isAllExit = RpcCallManager.getInstance().getService(ReactSDK.INSTANCE.getContext(), ISingleProcessService.class).isAllActivityExit(targetProcess);
            ReactLog.i(TAG, "tryRecycleProcess: isAllExit = " + isAllExit);
            if (isAllExit) {
                // The record is reset before the kill request, so the pool treats it as free even
                // though the kill runs later on the target's UI thread.
                resetProcessRecord(processRecords.get(i));
                RpcCallManager.getInstance().getService(ReactSDK.INSTANCE.getContext(), ISingleProcessService.class).killSelf(targetProcess);
                needRecycleProcessCount--;
            }
        }
    }

    @Hide
    public static ProcessManagerService getInstance() {

        // The first call constructs the pool from ReactSDK's process config, so that config must
        // already be available, and a non-positive max throws here.
        if (instance == null) {
            synchronized (ProcessManagerService.class) {
                if (instance == null) {
                    instance = new ProcessManagerService();
                }
            }
        }

        return instance;
    }

    /**
     * 根据AppRecord获取当前运行进程名称
     *
     * @return 运行的进程名称
     */
    @Nullable
    @Hide
    public String getRunningProcessNameByAppRecord(@NonNull AppRecord appRecord) {
        // Null before the SDK is ready. The specified map holds only apps already resolved through
        // getSpecifiedProcess; otherwise the pooled record holding the app supplies the name, or
        // null if none does.
        if (!ReactSDK.INSTANCE.isReady()) {
            return null;
        }
        ProcessRecord targetProcess = specifiedProcessMap.get(appRecord);
        if (targetProcess != null) {
            return targetProcess.getProcessName();
        }

        targetProcess = findExistingProcess(appRecord);
        if (targetProcess != null) {
            return targetProcess.getProcessName();
        }
        return null;
    }

    /**
     * 根据{@link AppRecord}获取将要运行的进程对象
     *
     * @param appRecord 待运行的小程序属性
     * @return 小程序对应的进程
     */
    @Nullable
    @Hide
    public ProcessRecord getProcessByAppRecord(AppRecord appRecord) {
        ReactSDK rs = ReactSDK.INSTANCE;
        if (!rs.isReady()) {
            return null;
        }
        ReactLog.i(TAG, "getProcessByAppName");
        // Null for a null or invalid app as well as before the SDK is ready.
        if (appRecord == null || !appRecord.isValid()) {
            return null;
        }

        ProcessRecord processRecord;

        // 检查一下是否指定了特定进程
        processRecord = getSpecifiedProcess(appRecord);
        // Specified processes bypass the pool: no start call, recycling or preload.
        if (processRecord != null) {
            return processRecord;
        }

        //非配置进程走原来策略
        processRecord = findExistingProcess(appRecord);
        if (processRecord == null) {
            processRecord = startProcessIfNeedLocked(appRecord);
            // 判断开启预加载
            boolean isPreloadOneProcess = this.getCurrentRunningAppCount() < rs.getProcessConfig().getRecyclingThreshold()
                    && rs.getProcessConfig().isEnablePreloadProcess();
            // Preload follows any allocation attempt, even a failed one, when pool use stays below
            // the recycling threshold and config allows it: threshold 3 with 1 running app warms
            // one more process.
            if (isPreloadOneProcess) {
                preloadOneProcess();
            }
        }

        return processRecord;
    }

    @Hide
    @MainProcess
    public void preloadOneProcess() {
        // Starts at most one process: the first record with no app that is not yet preloaded,
        // marked preloaded and started so findAvailableProcessRecord prefers it. Does nothing when
        // every record is in use or preloaded.
        ReactLog.i(TAG, "preloadOneProcess");
        for (int i = 0; i < processRecords.size(); i++) {
            ProcessRecord processRecord = processRecords.get(i);
            if (processRecord == null || processRecord.isUsing() || processRecord.isPreLoad()) {
                continue;
            }
            String processName = i == 0 ? PREFIX_PROCESS : PREFIX_PROCESS + i;
            processRecord.setProcessName(processName);
            RpcCallManager.getInstance().getService(ReactSDK.INSTANCE.getContext(), IRemoteProcessService.class).initProcess(processName);
            // 预加载标示
            processRecord.setPreLoad(true);
            processRecord.setState(ProcessRecord.STARTED);
            break;
        }
    }
}
