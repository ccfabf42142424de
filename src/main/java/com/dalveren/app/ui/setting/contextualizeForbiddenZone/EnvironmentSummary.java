package com.dalveren.app.ui.setting.contextualizeForbiddenZone;

import android.text.TextUtils;

import com.dalveren.app.data.store.LoginStore;

/**
 * One-line summary of the server environment the app talks to, for the forbidden zone, e.g.
 * "Env: Staging (id 1), mock login off" or "Env: Custom https://host:8080, mock login on".
 */
public final class EnvironmentSummary {

    public static final EnvironmentSummary INSTANCE = new EnvironmentSummary();

    public String environmentName(int id) {
        switch (id) {
            case 0:
                return "Test";
            case 1:
                return "Staging";
            case 2:
                return "Live";
            case 3:
                return "UAT";
            default:
                return "Unknown";
        }
    }

    public String format(LoginStore store) {
        String customUrl = store.getCustomServerUrl();
        String env;
        if (TextUtils.isEmpty(customUrl)) {
            int id = store.getEnvironmentId();
            env = environmentName(id) + " (id " + id + ")";
        } else {
            env = "Custom " + customUrl;
        }
        return "Env: " + env + ", mock login " + (store.isMockLoginEnabled() ? "on" : "off");
    }
}
