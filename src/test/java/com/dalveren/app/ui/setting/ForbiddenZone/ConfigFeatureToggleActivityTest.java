package com.dalveren.app.ui.setting.ForbiddenZone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The feature toggle search page, with no name mapping from the server (none is here). */
@RunWith(RobolectricTestRunner.class)
public class ConfigFeatureToggleActivityTest {

    @Test
    public void searchBeforeAnyMappingShowsNoRows() {
        ConfigFeatureToggleActivity_ activity = Robolectric.buildActivity(ConfigFeatureToggleActivity_.class).setup().get();

        editText(activity.getWindow().getDecorView()).setText("cart");
        ShadowLooper.idleMainLooper();

        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
