package com.jallarex.wifiprinter.printdata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.jallarex.wifiprinter.device.Device;
import com.jallarex.wifiprinter.device.DeviceBuilder;
import com.jallarex.wifiprinter.event.PrintRequestError;
import com.jallarex.wifiprinter.printcommand.MiniThermalCommandSet;
import com.jallarex.wifiprinter.printcore.PrintCallback;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintDataBuilderTest {

  private static Device newDevice(int port) {
    return new DeviceBuilder()
        .setAddress("127.0.0.1")
        .setPort(port)
        .setPrintCommand(new MiniThermalCommandSet(16))
        .build();
  }

  private static class Outcome implements PrintCallback {
    volatile boolean succeeded;
    volatile PrintRequestError error;

    @Override
    public void success() {
      succeeded = true;
    }

    @Override
    public void fail(PrintRequestError result) {
      error = result;
    }
  }

  @Test
  public void receiptCommandsReachLanPrinterAndSuccessComesBack() throws Exception {
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      server.setSoTimeout(10_000);
      Device device = newDevice(server.getLocalPort());
      device.connect();
      try (Socket printer = server.accept()) {
        printer.setSoTimeout(10_000);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!device.isConnected() && System.currentTimeMillis() < deadline) {
          Thread.sleep(20);
        }

        Outcome outcome = new Outcome();
        device.newPrintDataBuilder().feedLines(3).cut().print(outcome);

        // ESC @ (init), ESC d 3 (feed), GS V 0 (cut), then the status query DLE EOT 1
        byte[] received = new byte[11];
        new DataInputStream(printer.getInputStream()).readFully(received);
        assertArrayEquals(
            new byte[] {0x1B, 0x40, 0x1B, 0x64, 3, 0x1D, 0x56, 0, 0x10, 0x04, 0x01}, received);

        printer.getOutputStream().write(0x12);
        printer.getOutputStream().flush();
        while (!outcome.succeeded && outcome.error == null && System.currentTimeMillis() < deadline) {
          shadowOf(Looper.getMainLooper()).idle();
          Thread.sleep(20);
        }
        assertTrue("error: " + outcome.error, outcome.succeeded);
      } finally {
        device.release();
      }
    }
  }

  @Test
  public void twoPrintsInARowEachGetTheirResult() throws Exception {
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      server.setSoTimeout(10_000);
      Device device = newDevice(server.getLocalPort());
      device.connect();
      try (Socket printer = server.accept()) {
        printer.setSoTimeout(10_000);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!device.isConnected() && System.currentTimeMillis() < deadline) {
          Thread.sleep(20);
        }

        Outcome first = new Outcome();
        Outcome second = new Outcome();
        device.newPrintDataBuilder().print(first);
        device.newPrintDataBuilder().print(second);

        for (int i = 0; i < 2; i++) {
          // ESC @ (init), then the status query DLE EOT 1; each is answered
          new DataInputStream(printer.getInputStream()).readFully(new byte[5]);
          printer.getOutputStream().write(0x12);
          printer.getOutputStream().flush();
        }
        while (!(first.succeeded && second.succeeded) && System.currentTimeMillis() < deadline) {
          shadowOf(Looper.getMainLooper()).idle();
          Thread.sleep(20);
        }
        assertTrue(first.succeeded);
        assertTrue(second.succeeded);
      } finally {
        device.release();
      }
    }
  }

  @Test
  public void printingWithoutConnectedPrinterFails() {
    Device device = newDevice(9100);
    Outcome outcome = new Outcome();

    device.newPrintDataBuilder().print(outcome);
    device.release();

    assertEquals(PrintRequestError.CANNOT_CONNECT_TO_PRINTER, outcome.error);
  }
}
