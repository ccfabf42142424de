/*
 * Runs added tasks in dependency order on two runners. Tasks are added while state is 0, one per
 * concrete class. start builds a graph whose node values index into tasks and rejects missing
 * dependencies and cycles. scheduleTasks then fills each runner up to its maxThreadCount with
 * ready tasks that were never dispatched. Each TaskWrapper reports back through this listener, and
 * onTaskFinished removes the finished node. It then schedules more, ends with onCompleted once
 * every task succeeded, or ends with onFailed once a task failed and none is running. Adding,
 * starting, scheduling and the completion and failure callbacks synchronize on this instance.
 */
package com.dalveren.sz.msstarter.impl;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dalveren.sz.msstarter.CyclicDepsException;
import com.dalveren.sz.msstarter.DuplicatedTaskException;
import com.dalveren.sz.msstarter.IDependence;
import com.dalveren.sz.msstarter.ILogger;
import com.dalveren.sz.msstarter.ITaskRunner;
import com.dalveren.sz.msstarter.ITracingController;
import com.dalveren.sz.msstarter.Task;
import com.dalveren.sz.msstarter.TaskScheduler;
import com.dalveren.sz.msstarter.TaskSchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskSchedulerProviderImpl implements TaskSchedulerProvider, TaskWrapper.TaskWrapperListener {
    public final ArrayList<TaskWrapper> tasks = new ArrayList<>();
    /**
     * Maps each task's concrete class to its index in tasks and in the graph, so dependencies must
     * name those exact classes.
     */
    public final HashMap<Class<Task>, Integer> taskIndexes = new HashMap<>();
    public final DependencyGraph<Integer, GraphNode<Integer>> graph = new DependencyGraph<>();

    public ITaskRunner asyncRunner = null;
    /**
     * Used for main-thread tasks and for the final callbacks; set(ITaskRunner) fills only
     * asyncRunner.
     */
    public ITaskRunner mainRunner = new DefaultTaskRunner();

    public TaskScheduler.ResultCallback callback = null;

    // 0: ready, 1: started, 2: completed, 3: failed
    public int state = 0;
    /**
     * Dispatched but unfinished tasks per runner; scheduleTasks subtracts them from
     * maxThreadCount.
     */
    public int asyncRunning = 0;
    public int mainRunning = 0;

    public int completedCount = 0;
    public int failedCount = 0;

    public final ThreadTypeFilter asyncFilter = new ThreadTypeFilter(false);
    public final ThreadTypeFilter mainFilter = new ThreadTypeFilter(true);

    @Override
    public synchronized void addTask(@NonNull Task task) {

        if (state != 0) {
            throw new IllegalStateException("Cannot add task! The scheduler started or finished.");
        }

        Class<Task> clazz = (Class<Task>)task.getClass();
        // Keyed by concrete class, so a second instance of a class is rejected even with other
        // constructor arguments.
        if (taskIndexes.containsKey(clazz)) {
            throw new DuplicatedTaskException(task.name() + " exists already!");
        }

        // Taken before the add, so it equals the wrapper's position in tasks.
        final int index = tasks.size();
        final TaskWrapper taskWrapper = new TaskWrapper(task, this);

        tasks.add(taskWrapper);
        taskIndexes.put(clazz, index);
    }

    @Override
    public void onTaskScheduled(TaskWrapper taskWrapper) {
        TaskListeners.onScheduled(this, taskWrapper);
    }

    @Override
    public void onTaskStarted(TaskWrapper taskWrapper) {
        TaskListeners.onStarted(this, taskWrapper);
    }

    /**
     * Runs on the thread that ran the task and holds this instance's lock, including while the
     * callback runs.
     */
    @Override
    public synchronized void onTaskCompleted(@NonNull TaskWrapper taskWrapper) {
        completedCount++;
        if (callback != null) {
            callback.onTaskCompleted(taskWrapper.task);
        }
        onTaskFinished(taskWrapper);
    }

    @Override
    public synchronized void onTaskFailed(@NonNull TaskWrapper taskWrapper, Throwable e) {
        failedCount++;
        if (callback != null) {
            callback.onTaskFailed(taskWrapper.task, e);
        }
        onTaskFinished(taskWrapper);
    }

    /**
     * Does nothing while running. It clears tasks, graph, runners and callback but not state or
     * counters, so a later start on this instance throws.
     */
    public void reset() {
        if (state != 1) {
            tasks.clear();
            taskIndexes.clear();
            graph.clear();

            asyncRunner = null;
            mainRunner = null;
            callback = null;
        }
    }

    /**
     * Example with three tasks: the third success makes completedCount 3, equal to tasks.size(),
     * so state becomes 2. If one failed, completedCount stops at 2, and the run ends as state 3
     * once both running counters are 0.
     */
    public synchronized void onTaskFinished(@NonNull TaskWrapper taskWrapper) {
        if (taskWrapper.task.isOnMainThread()) {
            mainRunning --;
        } else {
            asyncRunning--;
        }
        // 移除当前值，删除不存在的非依赖节点
        final Integer index = taskIndexes.get(taskWrapper.task.getClass());
        if (index != null) {
            // Removing the node lowers the inDegree of each task waiting on it.
            graph.removeNodeAt(index);
        }

        if (completedCount == tasks.size()) {
            state = 2;
            // 没有待执行的任务
            final TaskScheduler.ResultCallback callback = this.callback;
            if (callback != null) {
                mainRunner.postTask(() -> callback.onCompleted());
            }
            reset();
        } else if (failedCount > 0 && asyncRunning == 0 && mainRunning == 0) {
            state = 3;
            final TaskScheduler.ResultCallback callback = this.callback;
            if (callback != null) {
                mainRunner.postTask(() -> callback.onFailed());
            }
            reset();
        } else {
            scheduleTasks();
        }
    }

    /**
     * g must be empty, since node i must sit at position i for getNode(i) to find it. A dependency
     * class with no added task, including any IDependence that is not a Task, throws
     * IllegalStateException.
     */
    @VisibleForTesting
    public void buildGraph(@NonNull DependencyGraph<Integer, GraphNode<Integer>> g) {
        for (int i = 0; i < tasks.size(); i++) {
            g.addNode(new GraphNode<>(i));
        }

        // 如果有node的依赖不存在,则直接抛出异常
        for (int i = 0; i < tasks.size(); i++) {
            final TaskWrapper taskWrapper = tasks.get(i);
            for (Class<? extends IDependence> clazz : taskWrapper.task.dependencies()) {
                final Integer value = taskIndexes.get(clazz);
                if (value == null) {
                    throw new IllegalStateException(String.format("Task:%s is missing.", clazz));
                }
                g.addEdge(g.getNode(i), g.getNode(value));
            }
        }
    }

    /**
     * Dispatches up to count ready async tasks and stops when none is left. schedule() takes the
     * wrapper out of state 0, so findNode skips this node next time, even though it stays in the
     * graph until it finishes.
     */
    @VisibleForTesting
    public void scheduleAsyncTasks(int count) {
        if (state != 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            final GraphNode<Integer> n = graph.findNode(asyncFilter);
            if (n != null) {
                TaskWrapper tw = tasks.get(n.getValue());
                LoggerHolder.log(ILogger.DEBUG, "TaskSchedulerProviderImpl", "scheduleAsyncTask next:%s", tw.task);
                asyncRunner.postTask(tw);
                asyncRunning++;
                tw.schedule();
            } else {
                break;
            }
        }
    }

    @VisibleForTesting
    public void scheduleMainTasks(int count) {
        if (state != 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            final GraphNode<Integer> n = graph.findNode(mainFilter);
            if (n != null) {
                final TaskWrapper tw = tasks.get(n.getValue());
                LoggerHolder.log(ILogger.DEBUG, "TaskSchedulerProviderImpl", "scheduleMainTask next:%s", tw.task);
                mainRunner.postTask(tw);
                mainRunning++;
                tw.schedule();
            } else {
                break;
            }
        }
    }

    /**
     * Main-thread tasks go first. Example: an async runner reporting 4 with 1 running gets up to 3
     * more tasks.
     */
    @VisibleForTesting
    public synchronized void scheduleTasks() {
        // 没启动则不需要执行任务
        if (state != 1) {
            return;
        }
        int pendingMainTasks = mainRunner.maxThreadCount() - mainRunning;
        if (pendingMainTasks > 0) {
            scheduleMainTasks(pendingMainTasks);
        }
        int pendingAsyncTasks = asyncRunner.maxThreadCount() - asyncRunning;
        if (pendingAsyncTasks > 0) {
            scheduleAsyncTasks(pendingAsyncTasks);
        }
    }

    public final class ThreadTypeFilter implements DependencyGraph.NodeFilter<GraphNode<Integer>> {
        public final boolean mainThread;

        public ThreadTypeFilter(boolean isMainThread) {
            this.mainThread = isMainThread;
        }

        /**
         * Finished nodes keep inDegree 0 in the graph, so the state check is what excludes
         * dispatched and finished tasks.
         */
        @Override
        public boolean apply(GraphNode<Integer> node) {
            final TaskWrapper taskWrapper = tasks.get(node.getValue());
            // 只选取尚未派发的任务
            return node.getInDegree() == 0 &&
                    taskWrapper.task.isOnMainThread() == mainThread &&
                    taskWrapper.state == 0;
        }
    }

    /**
     * Reads the field when the posted task runs; the empty-task path never calls reset, so the
     * field is still set then.
     */
    private void notifyCompleted() {
        callback.onCompleted();
    }

    @Override
    public synchronized void set(@NonNull ITaskRunner taskRunner) {
        asyncRunner = taskRunner;
    }

    /**
     * A graph build failure clears the graph and rethrows with state still 0, so the missing task
     * can be added and start called again.
     */
    @Override
    public synchronized void start(TaskScheduler.ResultCallback callback) {
        if (asyncRunner == null) {
            throw new IllegalStateException("TaskRunner is not set!");
        }

        if (state != 0) {
            throw new IllegalStateException(String.format("Duplicated invoking 'start()', state:%d.", state));
        }
        LoggerHolder.log(ILogger.INFO, "TaskSchedulerProviderImpl", "start() with callback:%s, count:%d", callback, tasks.size());
        try {
            buildGraph(graph);
        } catch (RuntimeException e) {
            graph.clear();
            throw e;
        }
        // Drains a copy of the graph of tasks whose dependencies are all drained; any task left
        // depends on itself through a cycle, so nothing runs and onCyclicDepend is told.
        final DependencyGraph<Integer, GraphNode<Integer>> copy = new DependencyGraph<>();
        buildGraph(copy);
        // Drained nodes stay in copy.nodes with inDegree 0, so the left::contains filter keeps
        // them from being picked again. Example: A and B depending on each other both keep
        // inDegree 1, so nothing drains and both are reported.
        final ArrayList<GraphNode<Integer>> left = new ArrayList<>(copy.nodes);
        GraphNode<Integer> free;
        while ((free = copy.findNode(left::contains)) != null) {
            left.remove(free);
            copy.removeNode(free);
        }
        if (!left.isEmpty()) {
            final ArrayList<String> names = new ArrayList<>();
            for (GraphNode<Integer> node : left) {
                names.add(tasks.get(node.getValue()).task.name());
            }
            graph.clear();
            // Reported synchronously on the calling thread, not through mainRunner, and no task
            // runs.
            state = 3;
            if (callback != null) {
                callback.onCyclicDepend(new CyclicDepsException(String.format("Tasks:%s wait on a cyclic dependency.", names)));
            }
            reset();
            return;
        }
        state = 1;
        this.callback = callback;

        // No tasks means nothing will finish, so completion is posted right here.
        if (tasks.size() > 0) {
            scheduleTasks();
        } else {
            state = 2;
            if (this.callback != null) {
                mainRunner.postTask(() -> notifyCompleted());
            }
        }
    }

    @Override
    public void set(ILogger logger) {
        LoggerHolder.setLogger(logger);
    }

    @Override
    public void set(ITracingController controller) {
        TracingControllerHolder.setController(controller);
    }

    @Override
    public boolean isCompleted(Class<?>... classes) {
        return false;
    }
}
