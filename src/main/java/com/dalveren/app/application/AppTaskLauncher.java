/*
 * Runs the app's startup tasks, sending each one by its priority number: 0 runs inline, 1 and 2 go
 * to the shared TaskScheduler, 3 waits in a queue for runPendingTasks, 6 goes to
 * BackgroundExecutor and 4 is dropped. startAll first runs runBasicInitTask, which sets components
 * and the network client provider on the application. It then configures the scheduler with a
 * logger and a runner, submits the remaining tasks and starts the scheduler. The scheduler's
 * onCompleted callback sets schedulerCompleted, ends the startup trace, initialises APM and asks
 * the splash service to show itself.
 */
package com.dalveren.app.application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.apm.ApmTrackerKt;
import com.dalveren.app.application.task.AppsFlyerSetupTask;
import com.dalveren.app.application.task.ApmLaunchTask;
import com.dalveren.app.application.task.ApplicationRouterInitTask;
import com.dalveren.app.application.task.ARouterInitTask;
import com.dalveren.app.application.task.AsyncInflateTask;
import com.dalveren.app.application.task.CallbackRegisterTask;
import com.dalveren.app.application.task.CcmsInitTask;
import com.dalveren.app.application.task.ComponentBuildTask;
import com.dalveren.app.application.task.ComponentInfoSyncTask;
import com.dalveren.app.application.task.ConfigTask;
import com.dalveren.app.application.task.CookieObtainTask;
import com.dalveren.app.application.task.CookieSyncManagerTask;
import com.dalveren.app.application.task.DeveloperSupportInitTask;
import com.dalveren.app.application.task.DigitalSignatureSdkInitTask;
import com.dalveren.app.application.task.DslDataLoaderTask;
import com.dalveren.app.application.task.FabricClientInitTask;
import com.dalveren.app.application.task.FeaturesProviderInitTask;
import com.dalveren.app.application.task.FlipperInitTask;
import com.dalveren.app.application.task.ForbiddenZoneInitTask;
import com.dalveren.app.application.task.FoodBundlePreloadTask;
import com.dalveren.app.application.task.FrescoInitTask;
import com.dalveren.app.application.task.GrayscaleInitTask;
import com.dalveren.app.application.task.H2ILogInjectTask;
import com.dalveren.app.application.task.HeavyObjectWarmUpTask;
import com.dalveren.app.application.task.HttpConfigInitTask;
import com.dalveren.app.application.task.KycConfigRequestTask;
import com.dalveren.app.application.task.LivechatInitTask;
import com.dalveren.app.application.task.LiteModeInitTask;
import com.dalveren.app.application.task.LocaleAndHttpSetupTask;
import com.dalveren.app.application.task.MitrackInitTask;
import com.dalveren.app.application.task.MockNetworkInitTask;
import com.dalveren.app.application.task.MskvInitTask;
import com.dalveren.app.application.task.NotificationChannelTask;
import com.dalveren.app.application.task.PicUploaderInitTask;
import com.dalveren.app.application.task.PicassoSetTask;
import com.dalveren.app.application.task.PlogUtilInitTask;
import com.dalveren.app.application.task.PriorityBaseTask;
import com.dalveren.app.application.task.PrinterInitTask;
import com.dalveren.app.application.task.ReactInitTask;
import com.dalveren.app.application.task.RecordFirstLaunchTask;
import com.dalveren.app.application.task.SdkManagerInitTask;
import com.dalveren.app.application.task.SoloaderInitTask;
import com.dalveren.app.application.task.SploggerInitTask;
import com.dalveren.app.application.task.ToastManagerInitTask;
import com.dalveren.app.application.task.TrackerSetupTask;
import com.dalveren.app.application.task.WebRegisterTask;
import com.dalveren.app.application.task.WorkManagerInitTask;
import com.dalveren.app.tracking.performance.StarterTmsPerformanceTracker;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.log.LogUtil;
import com.dalveren.sz.msstarter.CyclicDepsException;
import com.dalveren.sz.msstarter.ILogger;
import com.dalveren.sz.msstarter.ITaskRunner;
import com.dalveren.sz.msstarter.Task;
import com.dalveren.sz.msstarter.TaskScheduler;
import com.dalveren.util.FlagHolder;

import java.util.LinkedList;

import org.androidannotations.api.BackgroundExecutor;

public class AppTaskLauncher {
    /**
     * Lazily created singleton. volatile makes the double-checked locking in getInstance hand
     * other threads a fully constructed object.
     */
    public static volatile AppTaskLauncher instance;
    /**
     * Lets runPendingTasks drain the queue only on its first call. Nothing in this class sets it
     * back to true.
     */
    public boolean notStarted = true;
    /**
     * Set only in the scheduler's onCompleted callback. volatile ensures a read through
     * isSchedulerCompleted on another thread sees that write.
     */
    public volatile boolean schedulerCompleted;
    public final LinkedList<Task> taskQueue = new LinkedList<>();

    /**
     * The unsynchronized first check keeps later calls cheap. The second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static AppTaskLauncher getInstance() {
        if (instance == null) {
            synchronized (AppTaskLauncher.class) {
                if (instance == null) {
                    instance = new AppTaskLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the task on the calling thread. Any Throwable, Errors included, is logged and
     * swallowed, so one failing task does not stop the tasks launched after it. The completion
     * line is logged only on success.
     */
    public static void runTask(@NonNull Task task) {
        try {
            task.run();
            LogUtil.infoFormatted("AppTaskLauncher", "Task %s complete", task.name());
        } catch (Throwable th) {
            LogUtil.logException("AppTaskLauncher", th);
        }
    }

    /**
     * Any priority value not handled below, such as 5, is only logged as invalid and never runs.
     */
    public final void launchTask(final PriorityBaseTask priorityBaseTask) {
        int priority = priorityBaseTask.getPriority();
        // Priority 4 returns before any logging, so such a task is neither run nor reported.
        if (priority == 4) {
            return;
        }
        if (priority == 0) {
            // Inline run: the task has finished, or failed and been logged, before launchTask
            // returns.
            runTask(priorityBaseTask);
        } else if (priority == 1 || priority == 2) {
            TaskScheduler taskSchedule = TaskScheduler.getInstance();
            taskSchedule.addTask(priorityBaseTask);
        } else if (priority == 3) {
            this.taskQueue.add(priorityBaseTask);
        } else if (priority == 6) {
            // Wraps the task so it runs through runTask on the background thread. A failure there
            // is therefore logged rather than thrown into the executor.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override // org.androidannotations.api.BackgroundExecutor.Task
                public void execute() {
                    AppTaskLauncher.runTask(priorityBaseTask);
                }
            });
        } else {
            LogUtil.infoFormatted("AppTaskLauncher", "%s has invalid task type", priorityBaseTask.name());
        }
    }

    /**
     * Installs the scheduler's logger and task runner. startAll calls this before any task reaches
     * the scheduler and before start.
     */
    public final void setupScheduler() {
        TaskScheduler.getInstance().set(new ILogger() {
            @Override // com.dalveren.sz.msstarter.ILogger
            public boolean isLoggable(int i) {
                // Reports every level as loggable, which leaves all filtering to LogUtil.
                return true;
            }

            @Override // com.dalveren.sz.msstarter.ILogger
            public void log(int i, String str, String str2, Object... objArr) {
                // Log level 4 goes to LogUtil.error, and every other level goes to infoFormatted.
                if (i == 4) {
                    LogUtil.error(str, str2, objArr);
                } else {
                    LogUtil.infoFormatted(str, str2, objArr);
                }
            }
        });
        ITaskRunner iTaskRunner = new ITaskRunner() {
            @Override // com.dalveren.sz.msstarter.ITaskRunner
            public int maxThreadCount() {
                // Allows twice the core count in threads; for example, 8 cores give 16.
                return Runtime.getRuntime().availableProcessors() * 2;
            }

            @Override // com.dalveren.sz.msstarter.ITaskRunner
            public void postTask(final Runnable runnable) {
                // A null runnable is silently ignored rather than posted.
                if (runnable != null) {
                    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                        @Override // org.androidannotations.api.BackgroundExecutor.Task
                        public void execute() {
                            runnable.run();
                        }
                    });
                }
            }
        };
        TaskScheduler taskSchedule = TaskScheduler.getInstance();
        taskSchedule.set(iTaskRunner);
    }

    /**
     * Stays false if the scheduler reports onFailed or a cyclic dependency instead of onCompleted.
     */
    public boolean isSchedulerCompleted() {
        return this.schedulerCompleted;
    }

    @MainThread
    public void startAll(@NonNull ShopeeApplication application) {
        AppTrace appTrace2;
        // Processes that skip app creation get no total trace. This is why appTrace may be null
        // and the callback checks it.
        if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            appTrace2 = null;
        } else {
            appTrace2 = new AppTrace("appl_oncreate_total");
        }
        // Runs first so the application's components and network client provider are set before
        // the tasks below are built and launched.
        runBasicInitTask(application);
        // Configures the logger and runner before any launch below can hand a task to the
        // scheduler.
        setupScheduler();
        launchTask(new FabricClientInitTask(application));
        launchTask(new CookieObtainTask());
        launchTask(new PicassoSetTask(application));
        launchTask(new HeavyObjectWarmUpTask());
        launchTask(new RecordFirstLaunchTask(application));
        launchTask(new AppsFlyerSetupTask(application));
        launchTask(new PrinterInitTask(application));
        launchTask(new CcmsInitTask(application));
        launchTask(new GrayscaleInitTask(application));
        launchTask(new ForbiddenZoneInitTask());
        launchTask(new DeveloperSupportInitTask(application));
        launchTask(new MockNetworkInitTask(application));
        launchTask(new FlipperInitTask(application));
        launchTask(new PicUploaderInitTask());
        launchTask(new DigitalSignatureSdkInitTask(application));
        launchTask(new NotificationChannelTask(application));
        launchTask(new KycConfigRequestTask());
        launchTask(new FoodBundlePreloadTask());
        // The same FlagHolder flag gates the logging and tracking tasks in runBasicInitTask.
        if (!FlagHolder.getEnabled()) {
            launchTask(new LivechatInitTask(application));
        }
        // Copied into a final local so the anonymous callback can capture it.
        final AppTrace appTrace = appTrace2;
        // Starts the scheduler with every task added so far. All the callbacks except onCompleted
        // only log.
        TaskScheduler.getInstance().start(new TaskScheduler.ResultCallback() {
            @Override // com.dalveren.sz.msstarter.TaskScheduler.ResultCallback
            public void onCompleted() {
                LogUtil.info("AppTaskLauncher", "Scheduler onCompleted");
                // Marked first, so isSchedulerCompleted already returns true while APM, the
                // performance mark and the splash call run.
                AppTaskLauncher.this.schedulerCompleted = true;
                AppTrace trace = appTrace;
                if (trace != null) {
                    trace.end();
                }
                ApmTrackerKt.initialize(ShopeeApplication.get());
                StarterTmsPerformanceTracker.getInstance().markBusinessInitEnd();
                // Looks up the ISplashActivity service through ARouter, which needs ARouter to be
                // initialised; ARouterInitTask is launched in runBasicInitTask for that.
                ARouter.getInstance().navigation(ISplashActivity.class).showSplash();
            }

            @Override // com.dalveren.sz.msstarter.TaskScheduler.ResultCallback
            public void onCyclicDepend(CyclicDepsException cyclicDepsException) {
                LogUtil.error("AppTaskLauncher", "onCyclicDepend: exception - %s", cyclicDepsException.getMessage());
            }

            @Override // com.dalveren.sz.msstarter.TaskScheduler.ResultCallback
            public void onFailed() {
                LogUtil.error("AppTaskLauncher", "Scheduler onFailed");
            }

            @Override // com.dalveren.sz.msstarter.TaskScheduler.ResultCallback
            public void onTaskCompleted(Task task) {
                LogUtil.debugFormatted("AppTaskLauncher", "Task  %s Completed, is main thread %b", task.name(), task.isOnMainThread());
            }

            @Override // com.dalveren.sz.msstarter.TaskScheduler.ResultCallback
            public void onTaskFailed(Task task, Throwable th) {
                LogUtil.error("AppTaskLauncher", "Task %s Failed: %s", task.name(), th.getMessage());
            }
        });
    }

    @MainThread
    public final void runBasicInitTask(@NonNull ShopeeApplication shopeeApplication) {
        // Times the whole basic init. Tasks that were handed off rather than run inline are not
        // covered by this trace.
        AppTrace appTrace = new AppTrace("AppTaskLauncher::runBasicInitTask");
        launchTask(new MskvInitTask(shopeeApplication));
        ComponentBuildTask componentBuildTask = new ComponentBuildTask(shopeeApplication);
        launchTask(componentBuildTask);
        // The components are read right after launchTask. They are only populated here if
        // ComponentBuildTask runs inline at priority 0. Any deferred priority would leave these
        // reads ahead of the build.
        shopeeApplication.setApplicationComponent(componentBuildTask.getApplicationComponent());
        shopeeApplication.setUserComponent(componentBuildTask.getUserComponent());
        // This task and several below receive componentBuildTask itself, so they read its
        // components when they run.
        launchTask(new ComponentInfoSyncTask(shopeeApplication, componentBuildTask));
        launchTask(new LiteModeInitTask());
        // Computed once and reused for three gated groups: plog and H2I log injection, Mitrack,
        // and Splogger.
        boolean z = !FlagHolder.getEnabled();
        FeaturesProviderInitTask featuresProviderInitTask = new FeaturesProviderInitTask(shopeeApplication);
        launchTask(featuresProviderInitTask);
        // Same pattern as the components: the provider is read straight after
        // FeaturesProviderInitTask is launched.
        shopeeApplication.setNetworkClientProvider(featuresProviderInitTask.getFeatureProvider());
        launchTask(new ConfigTask(shopeeApplication));
        launchTask(new SoloaderInitTask(shopeeApplication));
        if (z) {
            launchTask(new PlogUtilInitTask(shopeeApplication));
            launchTask(new H2ILogInjectTask());
        }
        launchTask(new WorkManagerInitTask(shopeeApplication));
        launchTask(new ARouterInitTask(shopeeApplication));
        launchTask(new ApmLaunchTask(shopeeApplication));
        // Router, locale/HTTP and tracker setup are skipped in processes that skip app creation,
        // matching the missing total trace in startAll.
        if (!ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            launchTask(new ApplicationRouterInitTask());
            launchTask(new LocaleAndHttpSetupTask(shopeeApplication, componentBuildTask));
            launchTask(new TrackerSetupTask(shopeeApplication, componentBuildTask));
        }
        launchTask(new AsyncInflateTask(shopeeApplication));
        launchTask(new ReactInitTask(shopeeApplication));
        if (z) {
            launchTask(new MitrackInitTask(shopeeApplication, componentBuildTask));
        }
        launchTask(new WebRegisterTask());
        launchTask(new DslDataLoaderTask());
        launchTask(new SdkManagerInitTask());
        launchTask(new CookieSyncManagerTask(shopeeApplication));
        launchTask(new ToastManagerInitTask(shopeeApplication));
        if (z) {
            launchTask(new SploggerInitTask(shopeeApplication));
        }
        launchTask(new CallbackRegisterTask(shopeeApplication, componentBuildTask));
        launchTask(new HttpConfigInitTask());
        launchTask(new FrescoInitTask(shopeeApplication));
        appTrace.end();
    }

    @MainThread
    public void runPendingTasks() {
        // Only the first call drains the queue. Tasks queued after that stay in the list, because
        // later calls do nothing.
        if (this.notStarted) {
            this.notStarted = false;
            while (this.taskQueue.size() > 0) {
                // poll removes the head of the queue. The null check skips any null element that
                // was added.
                final Task poll = this.taskQueue.poll();
                if (poll != null) {
                    // Main-thread tasks run inline in queue order. Other tasks are posted to
                    // BackgroundExecutor and may finish in any order.
                    if (poll.isOnMainThread()) {
                        runTask(poll);
                    } else {
                        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                            @Override // org.androidannotations.api.BackgroundExecutor.Task
                            public void execute() {
                                AppTaskLauncher.runTask(poll);
                            }
                        });
                    }
                }
            }
        }
    }
}
