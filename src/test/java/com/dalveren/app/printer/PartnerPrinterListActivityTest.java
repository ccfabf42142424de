package com.dalveren.app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.task.PrinterInitTask;
import com.ixtefen.receiptprintservice.BluetoothService;
import com.ixtefen.receiptprintservice.ColorResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The partner printer list opens once the Bluetooth permissions it asks for are granted. */
@RunWith(RobolectricTestRunner.class)
public class PartnerPrinterListActivityTest {

    @Test
    public void printerListOpensWithItsStatusRow() throws Throwable {
        new PrinterInitTask(ShopeeApplication.get()).run();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PartnerPrinterListActivity.startPrinterList(host, "1", null);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PartnerPrinterListActivity.class.getName(), next.getComponent().getClassName());
        PartnerPrinterListActivity list =
                Robolectric.buildActivity(PartnerPrinterListActivity.class, next).setup().get();

        assertNotNull(list.findViewById(R.id.printer_bluetooth_switch));
        // Bluetooth is off here: the row shows the idle text at the idle margin that the code names by number.
        TextView status = list.findViewById(R.id.printer_text);
        assertEquals(list.getString(R.string.printer_connect_status_idle), status.getText().toString());
        assertEquals(list.getResources().getDimensionPixelSize(ColorResourceIds.colorIdSecond),
                ((ViewGroup.MarginLayoutParams) status.getLayoutParams()).topMargin);
    }

    @Test
    public void turningBluetoothOnFromTheListStartsTheSearch() throws Throwable {
        new PrinterInitTask(ShopeeApplication.get()).run();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PartnerPrinterListActivity list =
                Robolectric.buildActivity(PartnerPrinterListActivity.class).setup().get();
        // The Bluetooth service is a process singleton holding the adapter it started with.
        BluetoothAdapter adapter = BluetoothService.getBluetoothAdapter(BluetoothService.getInstance());
        shadowOf(adapter).setEnabled(true);
        try {
            // As the Bluetooth manager reports the adapter turned on.
            list.printerUiDelegate.bluetoothListener.onBluetoothStateChanged(true);

            assertTrue(adapter.isDiscovering());
        } finally {
            adapter.cancelDiscovery();
            shadowOf(adapter).setEnabled(false);
        }
    }
}
