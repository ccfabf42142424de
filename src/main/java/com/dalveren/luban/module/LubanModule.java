/*
 * A monitoring module of the SDK. ModuleManager installs it once and then builds its tasks from
 * the factories it supplies: taskFactories() gives every factory, and by default that is the one
 * from taskFactory(), or none when the module has no task.
 */
package com.dalveren.luban.module;

import com.dalveren.luban.module.task.TaskFactory;
import java.util.Collections;
import java.util.List;

public interface LubanModule {

  default void install() {
  }

  default TaskFactory taskFactory() {
    return null;
  }

  default List<TaskFactory> taskFactories() {
    TaskFactory factory = taskFactory();
    return factory == null ? Collections.<TaskFactory>emptyList() : Collections.singletonList(factory);
  }
}
