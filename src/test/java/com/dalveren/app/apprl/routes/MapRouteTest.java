package com.dalveren.app.apprl.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.ui.maps.BBMapLocationActivity;
import com.google.gson.JsonObject;
import com.dalveren.navigator.NavigationPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The map route opens the map page on the place, with the home action's icon on its home button. */
@RunWith(RobolectricTestRunner.class)
public class MapRouteTest {

    @Test
    public void mapPageOpensWithTheHomeActionIcon() {
        JsonObject place = new JsonObject();
        place.addProperty("latitude", 1.5);
        place.addProperty("longitude", 103.25);
        place.addProperty("title", "Pickup point");
        place.addProperty("shopname", "@myshop");
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        ShopeeApplication.get().getComponent().navigator().push(web, NavigationPath.fromRoute("n/MAP"), place);
        Intent opened = shadowOf(web).getNextStartedActivity();
        assertEquals("myshop", opened.getStringExtra("BUNDLE_SHOP_NAME_ID"));

        Activity map = Robolectric.buildActivity(BBMapLocationActivity.class, opened).setup().get();

        ImageButton home = map.findViewById(R.id.home_button);
        assertNotNull(home.getDrawable());
        assertEquals(R.drawable.home_action, opened.getIntExtra("BUNDLE_HOME_ACTION_ID", -1));
    }
}
