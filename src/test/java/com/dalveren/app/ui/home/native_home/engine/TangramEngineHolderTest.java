package com.dalveren.app.ui.home.native_home.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalveren.app.ui.home.native_home.NativeHomeView;
import com.dalveren.leego.TangramEngine;

import kotlin.Unit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Work asked of the home engine before its list is shown runs once the list is. */
@RunWith(RobolectricTestRunner.class)
public class TangramEngineHolderTest {

    @Test
    public void operationQueuedBeforeTheListIsShownRunsWhenItIs() throws Exception {
        NativeHomeView view = new NativeHomeView(RuntimeEnvironment.getApplication());
        TangramEngineHolder holder = view.getEngineHolder();
        TangramEngine engine = null;
        // The home view builds its engine on the loader's own thread.
        for (int i = 0; engine == null && i < 200; i++) {
            try {
                engine = holder.getEngine();
            } catch (RuntimeException notBuiltYet) {
                Thread.sleep(50);
            }
        }
        boolean[] ran = {false};
        holder.runWhenEngineReady(() -> {
            ran[0] = true;
            return Unit.INSTANCE;
        });
        assertFalse(ran[0]);

        holder.getDataCallback().invoke(engine.parseData(new JSONArray("[{\"type\":\"10\"}]")), false, true);

        assertTrue(ran[0]);
    }
}
