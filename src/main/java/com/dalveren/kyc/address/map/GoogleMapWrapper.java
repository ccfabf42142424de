/*
 * Adapts a Google Maps SupportMapFragment to the MapHost interface used by the KYC address
 * screens. The fragment is created in the constructor, but the GoogleMap only arrives later
 * through setListener, which calls setupMap once the map loads; until then map is null and
 * placeMarker and setCamera quietly return. setupMap either locks every gesture for read-only use
 * or, when editable, moves the single marker to wherever the user taps and shows infoView as its
 * bubble. setLocation moves the camera and then creates or moves that one marker, whose title
 * lists the rounded coordinates.
 */
package com.dalveren.kyc.address.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.core.kyc.CoordinateRounder;
import com.dalveren.core.kyc.MapHost;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.log.LogUtil;

public class GoogleMapWrapper implements MapHost {
    private static final String TAG = "GoogleMapWrapper";
    /**
     * Last zoom passed to setCamera, starting at 10; it is only read back in the tap log.
     */
    public int zoomLevel = 10;
    @Nullable
    public GoogleMap map;
    /**
     * Turns true only at the end of setupMap, so isReady stays false until a real map is attached.
     */
    public boolean ready;
    public final boolean readOnly;
    public final SupportMapFragment mapFragment;
    /**
     * The one marker reused for every placement; created on the first placeMarker call and moved
     * afterwards.
     */
    public Marker marker;

    /**
     * Set from outside; while it is null the adapter returns null and the map falls back to its
     * default info window.
     */
    public TextView infoView;

    public GoogleMapWrapper(boolean readOnly) {
        mapFragment = new SupportMapFragment();
        this.readOnly = readOnly;
    }

    private void onMapClick(final LatLng latLng) {
        LogUtil.infoFormatted(TAG, "getMapAsync: latLng=%s,mZoomType=%d", latLng, zoomLevel);
        placeMarker(latLng.latitude, latLng.longitude);
    }

    private void setupMap(MapListener mapReadyListener, GoogleMap googleMap) {
        // A null map leaves ready false and the listener is never told.
        if (googleMap == null) return;
        this.map = googleMap;

        // Read-only maps turn off the toolbar, zoom buttons and all gestures, so the shown
        // location cannot be moved or changed.
        if (readOnly) {
            UiSettings uiSettings = map.getUiSettings();
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setScrollGesturesEnabled(false);
            uiSettings.setZoomGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setAllGesturesEnabled(false);
        } else {
            // In editable mode each tap relocates the marker and refreshes its coordinate title.
            map.setOnMapClickListener(this::onMapClick);
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {//设置marker点击时，上方气泡显示内容方法
                @Override
                public View getInfoWindow(Marker marker) {
                    LogUtil.info(TAG, "getInfoWindow");
                    if (infoView != null) {
                        LogUtil.info(TAG, "getInfoWindow, mInfoWindowView != null");
                        infoView.setText(marker.getTitle());
                    }
                    return infoView;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
        // ready is set before onReady so a listener that calls isReady or setLocation from the
        // callback sees a usable map.
        ready = true;
        mapReadyListener.onReady();
    }

    @Override
    public void setLocation(double lat, double lng, int zoom) {
        // Camera first, then marker; both do nothing while the map has not loaded.
        setCamera(lat, lng, zoom);
        placeMarker(lat, lng);
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        return mapFragment;
    }

    @Override
    public void setListener(MapListener mapReadyListener) {
        // setupMap runs once the map is loaded, not during this call.
        mapFragment.getMapAsync(googleMap -> setupMap(mapReadyListener, googleMap));
    }

    public void placeMarker(double lat, double lng) {
        if (map == null)
            return;
        // Title is the latitude label, ": ", the rounded latitude, a newline, then the same for
        // longitude, so the bubble shows two lines.
        String snipFormat = ShopeeApplication.get().getString(KycStringIds.latitudeLabel) +
                ": " + CoordinateRounder.roundCoordinate(lat) + "\n" +
                ShopeeApplication.get().getString(KycStringIds.longitudeLabel) +
                ": " + CoordinateRounder.roundCoordinate(lng);
        LogUtil.infoFormatted(TAG, "addMarker: title=%s", snipFormat);
        if (marker == null) {
            MarkerOptions markerOption = new MarkerOptions()
                    .position(new LatLng(lat, lng))
                    .title(snipFormat);
            marker = map.addMarker(markerOption);
            // Returning true consumes marker taps, which stops the map's default reaction of
            // centering and opening the window.
            map.setOnMarkerClickListener(marker -> true);
        } else {
            marker.setPosition(new LatLng(lat, lng));
            marker.setTitle(snipFormat);
        }

        // Editable maps reopen the bubble after every placement so the new coordinates show
        // without a tap.
        if (!readOnly)
            marker.showInfoWindow();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * The zoom is stored only once a map exists; earlier calls change nothing.
     */
    public void setCamera(double lat, double lng, int zoomLevel) {
        if (map == null)
            return;
        this.zoomLevel = zoomLevel;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoomLevel));
    }

    public static TextView getInfoView(GoogleMapWrapper me) {
        return me.infoView;
    }
}
