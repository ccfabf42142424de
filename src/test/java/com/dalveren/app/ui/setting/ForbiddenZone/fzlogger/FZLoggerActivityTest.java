package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveren.app.R;
import com.dalveren.app.ui.setting.cell.SettingCellView;
import com.dalveren.fzlogger.FZLoggerBackend;
import com.dalveren.fzlogger.LogManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The forbidden-zone logger, as the app's start sets it up: a tag switched on in the logger list
 * records what is logged under it, and its page lists the entries. Needs the app's start, so the
 * pom runs it in a JVM of its own (execution start-test).
 */
@RunWith(RobolectricTestRunner.class)
public class FZLoggerActivityTest {

    @Test
    public void switchedOnTagListsItsLogs() throws Exception {
        for (int i = 0; i < 100 && !(LogManager.backend instanceof FZLoggerBackend); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        row(openList(), "PERFORMANCE").checkBox.performClick();

        FZLoggerTags.INSTANCE.log(ShopeeFZLoggerTag.PERFORMANCE, "cold start", "1200 ms");
        FZLoggerTags.INSTANCE.log(ShopeeFZLoggerTag.PERFORMANCE, "home", "300 ms");
        Activity list = openList();
        SettingCellView performance = row(list, "PERFORMANCE");
        assertTrue(performance.checkBox.isChecked());
        assertEquals("Total 2 logs", performance.subtitleView.getText().toString());

        ((View) performance.getParent()).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(FZLoggerDetailActivity_.class, detailIntent).setup().get();
        RecyclerView entries = detail.findViewById(R.id.recyclerView);
        assertEquals(2, entries.getAdapter().getItemCount());
        assertTrue(text(entries).contains("home"));
    }

    private static Activity openList() {
        Activity zone = Robolectric.buildActivity(Activity.class).setup().get();
        FZLoggerActivity_.createBuilder(zone).start();
        return Robolectric.buildActivity(FZLoggerActivity_.class, shadowOf(zone).getNextStartedActivity()).setup().get();
    }

    private static SettingCellView row(Activity list, String tag) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            SettingCellView cell = (SettingCellView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0);
            if (tag.equals(cell.titleView.getText().toString())) {
                return cell;
            }
        }
        throw new AssertionError("no row " + tag);
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
