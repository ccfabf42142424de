package com.dalveren.app.tracking.actionbox;

public class ActionBoxLogger {
}
