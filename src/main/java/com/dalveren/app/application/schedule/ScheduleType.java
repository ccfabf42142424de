package com.dalveren.app.application.schedule;

/**
 * The group a scheduled task belongs to in TaskScheduleService; a whole group can be paused,
 * restored or yielded. No group is named by the code of this build yet.
 */
public enum ScheduleType {
}
