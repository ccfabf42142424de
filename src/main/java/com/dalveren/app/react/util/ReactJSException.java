/*
 * Turns a React Native error whose message carries a JavaScript stack into a Java exception whose
 * stack trace holds those JavaScript frames. The first message line becomes the new message. Each
 * later line of the form method@location becomes a frame, and the original exception's own Java
 * frames are appended after them.
 */
package com.dalveren.app.react.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReactJSException extends Exception {

    private static final String TAG = "ReactJSException";

    private ReactJSException() {
    }

    private ReactJSException(String message) {
        super(message);
    }

    /**
     * Parse react native async exception
     *
     * Extract crash stack from crash message
     *
     * @param e Exception thrown by react native
     * @return Exception with extracted stack
     */
    public static Exception newFrom(Exception e) {

        String message = e.getMessage();

        // A null or empty message leaves nothing to parse, so the original exception is returned
        // unchanged.
        if (TextUtils.isEmpty(message)) {
            return e;
        }

        String[] lines = message.split("\\r?\\n");
        String errorMessage = lines[0];
        List<StackTraceElement> stackTraceElementList = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i];
            // The position of the last @ in the string
            int atPos = line.lastIndexOf("@");
            // Lines with no @, or with @ as the first character and so an empty method name, are
            // skipped.
            if (atPos <= 0) {
                continue;
            }
            String methodName = line.substring(0, atPos);
            String url = line.substring(atPos + 1);
            // Location is "<file or url>[:line[:column]]"; the url itself may contain ':'
            Matcher matcher = Pattern.compile("(.*?)(?::(\\d+))?(?::(\\d+))?", Pattern.DOTALL).matcher(url);
            matcher.matches();
            String fileName = matcher.group(1);
            int lineNumber = 0;

            try {
                String lineS = matcher.group(2) != null ? matcher.group(2) : "0";
                // A digit run too long for an int makes valueOf throw, and the line number then
                // stays 0.
                lineNumber = Integer.valueOf(lineS);
            } catch (Exception e1) {

            }


            // The frame text carries no class, so the declaring class is left empty.
            StackTraceElement stackTraceElement
                    = new StackTraceElement("", methodName, fileName, lineNumber);
            stackTraceElementList.add(stackTraceElement);
        }

        // add crash stack
        stackTraceElementList.addAll(Arrays.asList(e.getStackTrace()));
        StackTraceElement[] allElements = stackTraceElementList.toArray(new StackTraceElement[stackTraceElementList.size()]);
        Exception exception = new ReactJSException(errorMessage);
        exception.setStackTrace(allElements);
        return exception;
    }
}
