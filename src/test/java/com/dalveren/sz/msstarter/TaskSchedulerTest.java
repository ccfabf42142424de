package com.dalveren.sz.msstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's start tasks as the launcher runs them: a thread pool, main-thread tasks on the looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskSchedulerTest {

  static final List<String> log = Collections.synchronizedList(new ArrayList<>());

  public static class First extends Task {
    @Override public void run() {
      log.add("first");
    }
  }

  public static class Second extends Task {
    @Override public Collection<Class<? extends IDependence>> dependencies() {
      return Collections.singleton(First.class);
    }

    @Override public void run() {
      log.add("second");
    }
  }

  public static class OnMain extends Task {
    @Override public Collection<Class<? extends IDependence>> dependencies() {
      return Collections.singleton(Second.class);
    }

    @Override public boolean isOnMainThread() {
      return true;
    }

    @Override public void run() {
      log.add("main:" + (Looper.myLooper() == Looper.getMainLooper()));
    }
  }

  public static class Failing extends Task {
    @Override public void run() {
      throw new IllegalStateException("boom");
    }
  }

  public static class CycleA extends Task {
    @Override public Collection<Class<? extends IDependence>> dependencies() {
      return Collections.singleton(CycleB.class);
    }

    @Override public void run() {
      log.add("a");
    }
  }

  public static class CycleB extends Task {
    @Override public Collection<Class<? extends IDependence>> dependencies() {
      return Collections.singleton(CycleA.class);
    }

    @Override public void run() {
      log.add("b");
    }
  }

  private final ExecutorService pool = Executors.newFixedThreadPool(4);

  @After
  public void stop() {
    pool.shutdownNow();
    log.clear();
  }

  private TaskScheduler scheduler(Task... tasks) {
    TaskScheduler scheduler = new TaskScheduler();
    scheduler.set(new ITaskRunner() {
      @Override public void postTask(Runnable r) {
        pool.execute(r);
      }

      @Override public int maxThreadCount() {
        return 4;
      }
    });
    for (Task task : tasks) {
      scheduler.addTask(task);
    }
    return scheduler;
  }

  private TaskScheduler.ResultCallback recorder() {
    return new TaskScheduler.ResultCallback() {
      @Override public void onTaskCompleted(Task task) {}
      @Override public void onTaskFailed(Task task, Throwable e) {
        log.add("failed:" + e.getMessage());
      }
      @Override public void onCompleted() {
        log.add("completed");
      }
      @Override public void onFailed() {
        log.add("onFailed");
      }
      @Override public void onCyclicDepend(CyclicDepsException e) {
        log.add("cyclic");
      }
    };
  }

  private void awaitLast(String entry) throws InterruptedException {
    for (int i = 0; i < 500 && (log.isEmpty() || !log.get(log.size() - 1).equals(entry)); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @Test
  public void runsEachTaskAfterItsDependenciesThenCompletes() throws Exception {
    scheduler(new OnMain(), new Second(), new First()).start(recorder());
    awaitLast("completed");

    assertEquals(List.of("first", "second", "main:true", "completed"), log);
  }

  @Test
  public void aFailingTaskEndsTheRunWithOnFailed() throws Exception {
    scheduler(new Failing()).start(recorder());
    awaitLast("onFailed");

    assertEquals(List.of("failed:boom", "onFailed"), log);
  }

  @Test
  public void aDependencyThatWasNeverAddedStopsTheStart() {
    TaskScheduler scheduler = scheduler(new Second());

    assertThrows(IllegalStateException.class, () -> scheduler.start(recorder()));
  }

  @Test
  public void aStartStoppedByAMissingDependencyRunsOnceItIsAdded() throws Exception {
    TaskScheduler scheduler = scheduler(new Second());
    assertThrows(IllegalStateException.class, () -> scheduler.start(recorder()));

    scheduler.addTask(new First()).start(recorder());
    awaitLast("completed");

    assertEquals(List.of("first", "second", "completed"), log);
  }

  @Test
  public void tasksThatDependOnEachOtherEndTheRunWithOnCyclicDepend() throws Exception {
    scheduler(new CycleA(), new CycleB(), new First()).start(recorder());
    awaitLast("cyclic");

    assertEquals(List.of("cyclic"), log);
  }
}
