package com.dalveren.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

/**
 * Restarts the app: restart() starts this activity in its own ":phoenix" process (see the
 * manifest), which kills the app's main process and then starts the given intent in a fresh one.
 */
public class ProcessPhoenix extends Activity {

    private static final String KEY_RESTART_INTENT = "phoenix_restart_intent";
    private static final String KEY_MAIN_PROCESS_PID = "phoenix_main_process_pid";

    public static void restart(Context context, Intent nextIntent) {
        Intent intent = new Intent(context, ProcessPhoenix.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_RESTART_INTENT, nextIntent);
        intent.putExtra(KEY_MAIN_PROCESS_PID, Process.myPid());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mainPid = getIntent().getIntExtra(KEY_MAIN_PROCESS_PID, -1);
        if (mainPid > 0) {
            Process.killProcess(mainPid);
        }
        Intent next = getIntent().getParcelableExtra(KEY_RESTART_INTENT);
        if (next != null) {
            next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(next);
        }
        finish();
        Runtime.getRuntime().exit(0);
    }
}
