package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.ListView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.fragments.serial.SerialConnectParameters;
import com.server.auditor.ssh.client.start.StartProgram;

import app.session.TerminalSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 11: the serial connect screen lists the attached USB adapter; a tap starts a serial session
 * whose terminal shows what the device (the stand-in echoes its input) sends back.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SerialConnectTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void aSerialSessionShowsWhatTheDeviceEchoes() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UsbDevice adapter = new UsbDevice.Builder("/dev/bus/usb/001/004", 0x0403, 0x6001, 0, 0, 0, "FTDI", "FT232R USB UART",
                "6.00", new UsbConfiguration[0], "A10KZP45", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Default());
        shadowOf((UsbManager) activity.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(adapter, true);
        // The serial connect screen's content (SerialConnectDestinationContent hosts it).
        SerialConnectParameters screen = new SerialConnectParameters();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ListView devices = (ListView) screen.requireView();
        assertTrue(devices.getAdapter().getCount() == 1);
        devices.performItemClick(null, 0, 0);

        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        TerminalSession session = sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0));
        session.sendInput("AT+GMR\r");
        TerminalSessionEngineTest.await(() -> session.getEmulator().getTranscriptText().contains("AT+GMR"));
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}
