/*
 * A command handed to the player through invoke(code, command): the time range it applies to, in
 * seconds.
 */
package com.dalveren.sz.sspplayer.command;

public class PlayerCommand {
    private double startTime;
    private double duration;

    public double getStartTime() {
        return startTime;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
