package com.dalveren.app.ui.maps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import java.util.Locale;

/**
 * Native page that shows one place: given by coordinates ("BUNDLE_LATITUDE_KEY",
 * "BUNDLE_LONGITUDE_KEY") or by an address to look up ("BUNDLE_ADDRESS"), under the title
 * "BUNDLE_TITLE_KEY". The send button returns the place to the caller ("BUNDLE_LATITUDE_KEY",
 * "BUNDLE_LONGITUDE_KEY", "BUNDLE_ADDRESS").
 */
public class BBMapLocationActivity extends FragmentActivity {

    public LocationView locationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationView = new LocationView(this);
        setContentView(locationView);
        Intent intent = getIntent();
        String title = intent.getStringExtra("BUNDLE_TITLE_KEY");
        if (title != null) {
            locationView.setTitle(title);
        }
        locationView.setHomeAction(intent.getIntExtra("BUNDLE_HOME_ACTION_ID", -1));
        locationView.setSendAction(intent.getBooleanExtra("BUNDLE_SEND_ACTION_KEY", false));
        locationView.marker = intent.getStringExtra("BUNDLE_SET_MARKER_ID");
        locationView.shopName = intent.getStringExtra("BUNDLE_SHOP_NAME_ID");
        if (intent.hasExtra("BUNDLE_LATITUDE_KEY") && intent.hasExtra("BUNDLE_LONGITUDE_KEY")) {
            locationView.onLocationFound(intent.getFloatExtra("BUNDLE_LATITUDE_KEY", 0f),
                    intent.getFloatExtra("BUNDLE_LONGITUDE_KEY", 0f));
        } else {
            locationView.address = intent.getStringExtra("BUNDLE_ADDRESS");
            locationView.setLocation(locationView.address);
            locationView.showPlace();
        }
    }

    @Override
    protected void onDestroy() {
        locationView.onDestroy();
        super.onDestroy();
    }

    /**
     * The place's name, address and coordinates as text.
     */
    public static class LocationView extends BaseMapView {

        public String marker;
        public String shopName;
        public String address;
        public float latitude;
        public float longitude;

        public LocationView(Context context) {
            super(context);
            findViewById(ViewIds.home_button).setOnClickListener(v -> closeActivity());
            findViewById(ViewIds.send_button).setOnClickListener(v -> {
                if (hasLocation) {
                    onMapSelected(latitude, longitude, marker, address);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.bb_map_location_layout;
        }

        @Override
        public void onLocationFound(float latitude, float longitude) {
            super.onLocationFound(latitude, longitude);
            this.latitude = latitude;
            this.longitude = longitude;
            showPlace();
        }

        /**
         * Returns the place to the caller and closes the page.
         */
        @Override
        public void onMapSelected(float latitude, float longitude, String marker, String address) {
            Intent result = new Intent();
            result.putExtra("BUNDLE_LATITUDE_KEY", latitude);
            result.putExtra("BUNDLE_LONGITUDE_KEY", longitude);
            result.putExtra("BUNDLE_ADDRESS", address);
            getFragmentActivity().setResult(FragmentActivity.RESULT_OK, result);
            closeActivity();
        }

        public void showPlace() {
            StringBuilder text = new StringBuilder();
            for (String line : new String[]{shopName, marker, address}) {
                if (!TextUtils.isEmpty(line)) {
                    text.append(line).append('\n');
                }
            }
            if (hasLocation) {
                text.append(String.format(Locale.US, "%.6f, %.6f", latitude, longitude));
            }
            ((TextView) findViewById(ViewIds.map_location_text)).setText(text.toString().trim());
        }

        @Override
        public void onShowView() {
        }

        @Override
        public void onHideView() {
        }
    }
}
