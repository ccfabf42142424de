/*
 * Turns each printer page event into a tracking event built by EventFactory: clicks, one view
 * event and one impression event, all tagged with the page type apc_my_printer. Popup events add
 * the turn_on_bluetooth_popup section, click targets name the control used, and extra values go in
 * as data entries. Every method builds, fills and sends its own event through track() and keeps no
 * state, so one instance can serve as ReportDelegate's listener for any number of events.
 */
package com.dalveren.sz.printer.report;

import com.dalveren.tracking.model.EventFactory;
import com.dalveren.tracking.model.TrackEvent;

public class TrackingReporter implements PrinterReportListener {

    @Override
    public void onBackClicked() {
        // A fresh event is made on every call; none is reused.
        TrackEvent trackEvent = EventFactory.newClickEvent();
        trackEvent.setPageType("apc_my_printer");
        trackEvent.setTargetType("back");
        trackEvent.track();
    }

    @Override
    public void onTurnOnDeclineClicked() {
        TrackEvent trackEvent = EventFactory.newClickEvent();
        trackEvent.setPageType("apc_my_printer");
        // The section marks this decline as coming from the Bluetooth popup rather than from the
        // page itself.
        trackEvent.setPageSection("turn_on_bluetooth_popup");
        trackEvent.setTargetType("decline");
        trackEvent.track();
    }

    @Override
    public void onBluetoothSwitchChanged(boolean isToTurnOn) {
        TrackEvent trackEvent = EventFactory.newClickEvent();
        trackEvent.setPageType("apc_my_printer");
        trackEvent.setTargetType("turn_on_bluetooth");
        // The boolean records the switch's new position, true when the user turns Bluetooth on.
        trackEvent.putData("is_to_turn_on ", isToTurnOn);
        trackEvent.track();
    }

    @Override
    public void onLocationAllowClicked() {
        TrackEvent trackEvent = EventFactory.newClickEvent();
        trackEvent.setPageType("apc_my_printer");
        trackEvent.setTargetType("allow_location_access");
        trackEvent.track();
    }

    @Override
    public void onPageViewed(String fromSource) {
        // A page view uses a view event rather than a click and carries the source the user came
        // from, which may be null.
        TrackEvent trackEvent = EventFactory.newViewEvent();
        trackEvent.setPageType("apc_my_printer");
        trackEvent.putData("from_source", fromSource);
        trackEvent.track();
    }

    @Override
    public void onBluetoothPopupImpression() {
        // Showing the popup is an impression, so the event gets a section but no target.
        TrackEvent trackEvent = EventFactory.newImpressionEvent();
        trackEvent.setPageType("apc_my_printer");
        trackEvent.setPageSection("turn_on_bluetooth_popup");
        trackEvent.track();
    }

    @Override
    public void onTurnOnAllowClicked() {
        TrackEvent trackEvent = EventFactory.newClickEvent();
        trackEvent.setPageType("apc_my_printer");
        trackEvent.setPageSection("turn_on_bluetooth_popup");
        trackEvent.setTargetType("allow");
        trackEvent.track();
    }

    @Override
    public void onPrinterItemClicked(String printerName) {
        TrackEvent trackEvent = EventFactory.newClickEvent();
        trackEvent.setPageType("apc_my_printer");
        trackEvent.setTargetType("bluetooth");
        // The printer name is sent as given, with no check for empty values.
        trackEvent.putData("printer_name", printerName);
        trackEvent.track();
    }

}
