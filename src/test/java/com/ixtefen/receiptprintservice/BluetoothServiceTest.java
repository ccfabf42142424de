package com.ixtefen.receiptprintservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothServiceTest {

    @Test
    public void stopDuringAConnectLeavesTheServiceStopped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothService service = new BluetoothService();
        service.setHandler(new Handler(Looper.getMainLooper()));
        BluetoothDevice printer = service.getRemoteDevice("00:11:22:33:44:55");
        // The printer does not answer yet, so the connect attempt is still pending at stop.
        shadowOf(printer.createRfcommSocketToServiceRecord(BluetoothService.getSppUuid())).blockConnect();
        service.connectToDevice(printer);
        Thread attempt = service.connectThread;
        for (int i = 0; i < 500 && attempt.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(10);
        }

        service.stop();
        attempt.join(5000);

        assertEquals(DeviceConnectionState.STATE_NONE, service.getState());
        assertNull(service.acceptThread);
    }
}
