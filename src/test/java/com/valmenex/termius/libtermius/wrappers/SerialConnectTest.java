/*
 * Adds a USB device to the system and follows it to a serial terminal session. The device is added
 * to Robolectric's UsbManager, Pro mode is turned on, and an attach intent is handed to the
 * running activity through Activity.onNewIntent by reflection, which brings up
 * SuggestionsFragment. The serial suggestion row opens SerialConnectParameters, where pick sets
 * three drop-downs and a tap on the single listed device starts a session. The test then checks
 * the settings on the port that UsbSerialPort.lastOpened returns and that typed input appears in
 * the transcript, and tearDown switches Pro mode back off.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.fragments.serial.SerialConnectParameters;
import com.server.auditor.ssh.client.start.StartProgram;

import app.session.TerminalSession;

import suggestions.SuggestionsFragment;

import usbserial.UsbSerialPort;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 11: attaching a USB adapter opens quick connect; its serial item opens the serial connect screen, which
 * lists the adapter and the port settings; a tap starts a serial session on a port set to the picked settings,
 * whose terminal shows what the device (the stand-in echoes its input) sends back.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SerialConnectTest {

    /**
     * Pro mode is reset here because the test turns it on through TermiusStorage.getInstance; no
     * server is used in this class.
     */
    @After
    public void tearDown() {
        TermiusStorage.getInstance().setProMode(false);
        UiTree.reset();
    }

    /**
     * Depth-first search: a fragment of the wanted type is returned at once, otherwise its child
     * manager is searched; the first match wins and null means none exists.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list's row showing the text, once the suggestions have loaded. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        // Polls for up to 60 seconds with 50 ms sleeps; each round idles the main looper and lays
        // the list out at exactly 1000 by 4000 so rows loaded since the last round become child
        // views.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                java.util.ArrayList<View> found = new java.util.ArrayList<>();
                // The whole row is returned rather than the matching view, so callers can reach
                // ids inside it such as clickable_layout.
                list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    return list.getChildAt(i);
                }
            }
        }
        // Reaching the deadline ends in an AssertionError that names the missing text.
        throw new AssertionError("no row " + text);
    }

    /** Picks the value in the screen's setting of that name, as a user does in its drop-down. */
    private static void pick(View screen, String setting, String value) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The setting is looked up by content description, so the Spinner must carry the setting's
        // name as its description; the first match is cast to Spinner.
        screen.findViewsWithText(found, setting, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Spinner spinner = (Spinner) found.get(0);
        for (int i = 0; i < spinner.getCount(); i++) {
            // String.valueOf lets an item of any type match the text, so an item whose string form
            // is 9600 matches "9600".
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(value)) {
                spinner.setSelection(i);
                return;
            }
        }
        // An AssertionError names both the value and the setting when no item matches.
        throw new AssertionError("no " + value + " in " + setting);
    }

    @Test
    public void aSerialSessionShowsWhatTheDeviceEchoes() throws Exception {
        // There is no setUp method, so the database is initialised inside the test.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UsbDevice adapter = new UsbDevice.Builder("/dev/bus/usb/001/004", 0x0403, 0x6001, 0, 0, 0, "FTDI", "FT232R USB UART",
                "6.00", new UsbConfiguration[0], "A10KZP45", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Default());
        // The device is registered with the shadow UsbManager with permission granted.
        shadowOf((UsbManager) activity.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(adapter, true);
        // Android hands the attach to the main screen: quick connect opens and, with Pro, offers the serial item.
        TermiusStorage.getInstance().setProMode(true);
        // The suggestions screen must not be showing yet, so its later presence comes from the
        // attach intent.
        assertNull(find(activity.getSupportFragmentManager(), SuggestionsFragment.class));
        // onNewIntent is protected on Activity, so reflection with setAccessible delivers the
        // attach intent, which carries the device in EXTRA_DEVICE.
        java.lang.reflect.Method onNewIntent = android.app.Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(activity, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, adapter));
        StartProgram.settle();
        SuggestionsFragment suggestions = find(activity.getSupportFragmentManager(), SuggestionsFragment.class);
        RecyclerView list = suggestions.requireView().findViewById(R.id.suggestion_recycler_view);
        View serialItem = row(list, activity.getString(R.string.serial_connection_suggestion_title));
        serialItem.findViewById(R.id.clickable_layout).performClick();
        StartProgram.settle();
        // UiTree records each fragment as a node of kind fragment whose text is its class name;
        // the dump becomes the failure message.
        assertTrue(UiTree.dump(), UiTree.nodes().stream().anyMatch(n -> n.kind.equals("fragment")
                && "SerialConnectParameters".equals(n.text)));
        SerialConnectParameters screen = find(activity.getSupportFragmentManager(), SerialConnectParameters.class);
        ListView devices = screen.requireView().findViewById(android.R.id.list);
        // Exactly one device must be listed, the one added above.
        assertTrue(devices.getAdapter().getCount() == 1);
        pick(screen.requireView(), "Baud rate", "9600");
        pick(screen.requireView(), "Data bits", "7");
        pick(screen.requireView(), "Parity", "Even");
        // A null view with position 0 taps the first and only device row.
        devices.performItemClick(null, 0, 0);

        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        TerminalSession session = sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0));
        // The opened port must carry the three picks, while stop bits stay at STOPBITS_1, which
        // was not picked.
        UsbSerialPort port = UsbSerialPort.lastOpened();
        assertEquals(9600, port.getBaudRate());
        assertEquals(7, port.getDataBits());
        assertEquals(UsbSerialPort.STOPBITS_1, port.getStopBits());
        assertEquals(UsbSerialPort.PARITY_EVEN, port.getParity());
        // The carriage return ends the command; the wait needs only the echoed text to appear in
        // the transcript.
        session.sendInput("AT+GMR\r");
        TerminalSessionEngineTest.await(() -> session.getEmulator().getTranscriptText().contains("AT+GMR"));
        // Disconnecting and waiting for an empty list leaves no session behind for the next test.
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}
