/*
 * Maps preset identifiers, given as decimal strings, to display names held in a static table.
 */
package com.dalveren.app.ui.image.editor.util;

import android.text.TextUtils;

import java.util.HashMap;

public class PresetNames {

    public static HashMap<String, String> names = new HashMap<>();

    static {
        names.put("1", "Cantata");
        names.put("2", "Homophony");
        names.put("3", "Chorale");
        names.put("4", "Etude");
        names.put("5", "Fugue");
        names.put("6", "March");
        names.put("7", "Nocturne");
        names.put("8", "Opera");
        names.put("9", "Overture");
        names.put("10", "Serenade");
        names.put("11", "Symphony");
        names.put("12", "Rhapsody");
        names.put("13", "Prelude");
        names.put("14", "Food1");
        names.put("15", "Food2");
        names.put("16", "Food3");
    }

    /**
     * Returns the mapped name, or an empty string when index is null or empty, unknown, or mapped
     * to an empty name. For example, "3" gives "Chorale" and "17" gives "".
     */
    public static String getPresetName(String index) {
        if (!TextUtils.isEmpty(index) && !TextUtils.isEmpty(names.get(index))) {
            return names.get(index);
        }

        return "";
    }
}
