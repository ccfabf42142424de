/*
 * Stand-in for the Tencent Mars xlog appender (com.tencent.mars.xlog.Xlog), whose native library
 * cannot load on the JVM. Writes one plain text file per name prefix in the log directory
 * ("<logDir>/<namePrefix>.xlog"), one line per entry starting with "yyyy-MM-dd HH:mm:ss.SSS", and
 * crops files by hour of day for getPeriodLogs. No compression or encryption (pubKey is ignored).
 */
package com.tencent.mars.xlog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F", "N"};
    private static final int TIME_LENGTH = 23; // "yyyy-MM-dd HH:mm:ss.SSS"

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private int level = Log.LEVEL_INFO;
    private boolean consoleOpen;
    private long maxFileSize;
    private long maxAliveSeconds;
    private File logFile;
    private Writer writer;
    private boolean syncMode;

    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                          String namePrefix, int cacheDays, String pubKey) {
        appenderClose();
        this.level = level;
        this.syncMode = mode == 1;
        File dir = new File(logDir);
        dir.mkdirs();
        removeExpired(dir);
        logFile = new File(dir, namePrefix + ".xlog");
        try {
            writer = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8);
        } catch (IOException e) {
            writer = null;
        }
    }

    private void removeExpired(File dir) {
        if (maxAliveSeconds <= 0) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000L;
        for (File f : files) {
            if (f.isFile() && f.lastModified() < oldest) {
                f.delete();
            }
        }
    }

    @Override
    public synchronized void appenderClose() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }

    @Override
    public synchronized void appenderFlush(boolean isSync) {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public synchronized void logWrite(int level, String tag, String msg) {
        String name = LEVEL_NAMES[Math.max(0, Math.min(level, LEVEL_NAMES.length - 1))];
        String line = timeFormat.format(new Date()) + " " + name + "/" + tag + ": " + msg + "\n";
        if (consoleOpen) {
            System.out.print(line);
        }
        if (writer == null) {
            return;
        }
        if (maxFileSize > 0 && logFile.length() >= maxFileSize) {
            return;
        }
        try {
            writer.write(line);
            if (syncMode) {
                writer.flush();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public int getLogLevel() {
        return level;
    }

    @Override
    public void setLogLevel(int level) {
        this.level = level;
    }

    @Override
    public void setConsoleLogOpen(boolean open) {
        this.consoleOpen = open;
    }

    @Override
    public void setMaxAliveTime(long seconds) {
        this.maxAliveSeconds = seconds;
    }

    @Override
    public void setMaxFileSize(long size) {
        this.maxFileSize = size;
    }

    /**
     * Appends to targetPath the lines of logPath written between startHour:00 and endHour:59
     * (inclusive). Lines without a time prefix (stack trace lines) follow the entry before them.
     */
    @Override
    public void getPeriodLogs(String logPath, String targetPath, int startHour, int endHour) {
        appenderFlush(true);
        File target = new File(targetPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(logPath), StandardCharsets.UTF_8));
             Writer out = new OutputStreamWriter(new FileOutputStream(target, true), StandardCharsets.UTF_8)) {
            boolean keep = false;
            String line;
            while ((line = in.readLine()) != null) {
                int hour = hourOf(line);
                if (hour >= 0) {
                    keep = hour >= startHour && hour <= endHour;
                }
                if (keep) {
                    out.write(line);
                    out.write('\n');
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static int hourOf(String line) {
        if (line.length() < TIME_LENGTH || line.charAt(4) != '-' || line.charAt(13) != ':') {
            return -1;
        }
        try {
            return Integer.parseInt(line.substring(11, 13));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
