/*
 * String constants used as AbnormalData.severityLevel values, such as FATAL in the preset
 * subclasses.
 */
package com.dalveren.monitor;

public class SeverityLevel {

    public static final String FATAL = "FATAL";

    public static final String ERROR = "ERROR";

    public static final String WARNING = "WARNING";

    public SeverityLevel() {
    }
}
