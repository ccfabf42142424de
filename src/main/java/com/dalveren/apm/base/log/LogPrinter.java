package com.dalveren.apm.base.log;

public interface LogPrinter {

    /**
     * Each level takes a tag and any number of content strings.
     */
    void verbose(String tag, String... content);

    void debug(String tag, String... content);


    void info(String tag, String... content);

    void error(String tag, String... content);

    /** A long text (e.g. a report body), printed at info. */
    default void log(String tag, String content) {
        info(tag, content);
    }

    default void logContent(String tag, String content) {
        info(tag, content);
    }
}
