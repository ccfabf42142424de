/*
 * Shows one track log entry: the constructor parses its JSON with the app's Gson instance into a
 * TrackLogEvent, and bindData later copies that entry's fields into text views that must already
 * be inflated. formatJson is a static helper that lays out JSON-like text with tab indents for
 * display.
 */
package com.dalveren.app.ui.tracklog;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.app.ViewIds;
import com.dalveren.app.web.WebRegister;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TrackLogDetailView extends FrameLayout {

    public TrackLogEvent logData;

    public TrackLogDetailView(@NonNull Context context, String json) {
        super(context);
        // Malformed JSON makes Gson throw here, so the view is never built.
        logData = WebRegister.GSON.fromJson(json, TrackLogEvent.class);
    }

    /**
     * Strips backslashes and indents the text with line breaks at brackets and commas.
     */
    public static String formatJson(String jsonString) {
        // The Java literal is the regex for a single backslash, so every backslash is removed,
        // including ones that escaped quotes.
        String singleSlash = "\\\\";
        jsonString = jsonString.replaceAll(singleSlash, "");

        StringBuilder formattedJsonBuilder = new StringBuilder();
        char[] jsonChars = jsonString.toCharArray();
        String builder = "";

        // Brackets and commas are handled the same inside and outside quoted strings. Example:
        // {"a":[1,2]} yields a leading newline, then { on its own line, "a": indented one tab, [
        // on its own line at one tab, 1, and 2 at two tabs, ] at one tab and } at none.
        for (int i = 0; i < jsonChars.length; i++) {
            char c = jsonChars[i];
            switch (c) {
                case '{', '[' -> {
                    formattedJsonBuilder.append("\n" + builder + c + "\n");
                    builder += "\t";
                    formattedJsonBuilder.append(builder);
                }
                case '}', ']' -> {
                    // replaceFirst on an empty indent changes nothing, so an unmatched closer
                    // cannot push the indent below zero.
                    builder = builder.replaceFirst("\t", "");
                    formattedJsonBuilder.append("\n" + builder + c);
                }
                case ',' -> formattedJsonBuilder.append(c + "\n" + builder);
                default -> formattedJsonBuilder.append(c);
            }
        }
        return formattedJsonBuilder.toString();
    }


    /**
     * Call only after the layout is inflated; before that, findViewById returns null and the
     * setText calls throw.
     */
    public void bindData() {

        TextView extra = findViewById(ViewIds.extraText);
        String extraString = logData.extra;
        // When extra is null the text view keeps whatever text the layout gave it.
        if (extraString != null) {
            extra.setText(extraString);
        }

        TextView durationMs = findViewById(ViewIds.timeText);
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss");
        // durationMs is read as epoch milliseconds, and the pattern is formatted in the device's
        // default locale and time zone.
        String dateStr = formatter.format(new Date(logData.durationMs));
        durationMs.setText(dateStr);

        TextView exception = findViewById(ViewIds.exceptionText);
        // The exception view is only ever made visible here, never hidden, so the layout's
        // visibility holds when there is no exception.
        if (logData.exception != null) {
            exception.setVisibility(VISIBLE);
            exception.setText(logData.exception.toString());
        }

        TextView event = findViewById(ViewIds.eventText);
        String eventJson = logData.eventName;
        if (eventJson != null) {
            // The name is wrapped in quotes like a JSON string, but left unescaped so formatJson
            // has no escapes to strip.
            event.setText(formatJson("\"" + eventJson + "\""));
        }

    }
}
