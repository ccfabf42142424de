package cn.zenbedex.android.core.cell;

public abstract class LogEntry {
    public abstract String serialize();
}
