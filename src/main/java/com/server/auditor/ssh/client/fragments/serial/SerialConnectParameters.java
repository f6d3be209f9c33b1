/*
 * Builds the screen entirely in code. It stacks four labelled spinners, then a list of the USB
 * device names read once when the view is created, and the list takes the remaining height. The
 * spinner fields hold the choices until a device is tapped. connect then turns each spinner's
 * position back into a value from its constant array, so the order of each array must match what
 * its spinner shows. The host sets the dismiss callback, and it may be missing.
 */
package com.server.auditor.ssh.client.fragments.serial;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.properties.SerialProperties;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import java.util.ArrayList;
import java.util.List;

import app.connection.ConnectionType;
import kotlin.jvm.functions.Function0;

/**
 * The serial connect screen's content: the port settings (baud rate, data bits, stop bits, parity)
 * and the USB devices attached now. Tapping a device starts a serial terminal session to it with the
 * picked settings and closes the screen.
 */
public class SerialConnectParameters extends Fragment {

    private static final Integer[] BAUD_RATES = {300, 1200, 2400, 4800, 9600, 19200, 38400, 57600, 115200, 230400,
            460800, 921600};
    private static final Integer[] DATA_BITS = {5, 6, 7, 8};
    /**
     * Labels and codes pair by index: "1" gives 1, "1.5" gives 3 and "2" gives 2, so choosing 1.5
     * stop bits passes 3.
     */
    private static final String[] STOP_BITS = {"1", "1.5", "2"};
    private static final int[] STOP_BITS_VALUES = {1, 3, 2};
    /**
     * Parity is passed on as its position: None 0, Odd 1, Even 2, Mark 3, Space 4.
     */
    private static final String[] PARITIES = {"None", "Odd", "Even", "Mark", "Space"};

    private Function0<?> onDismissRequest;
    private Spinner baudRate;
    private Spinner dataBits;
    private Spinner stopBits;
    private Spinner parity;

    public void setOnDismissRequest(Function0<?> onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UsbManager usbManager = (UsbManager) requireContext().getSystemService(Context.USB_SERVICE);
        List<String> deviceNames = new ArrayList<>();
        // Without a UsbManager the list stays empty and the screen shows only the settings.
        if (usbManager != null) {
            // A snapshot of what is attached now; a device plugged in later appears only when the
            // view is built again.
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                deviceNames.add(device.getDeviceName());
            }
        }
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Defaults by index: 8 gives 115200 baud, 3 gives 8 data bits, and 0 gives 1 stop bit and
        // no parity.
        baudRate = setting(layout, "Baud rate", BAUD_RATES, 8);
        dataBits = setting(layout, "Data bits", DATA_BITS, 3);
        stopBits = setting(layout, "Stop bits", STOP_BITS, 0);
        parity = setting(layout, "Parity", PARITIES, 0);
        ListView listView = new ListView(requireContext());
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, deviceNames));
        // position indexes deviceNames, the same list the adapter shows, so the tapped row and the
        // name match.
        listView.setOnItemClickListener((parent, view, position, id) -> connect(deviceNames.get(position)));
        // A height of 0 with weight 1 makes the list fill whatever height the settings leave.
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }

    /** A labelled choice of one port setting, showing the given default first. */
    private Spinner setting(LinearLayout layout, String label, Object[] values, int selected) {
        TextView title = new TextView(requireContext());
        title.setText(label);
        layout.addView(title);
        Spinner spinner = new Spinner(requireContext(), Spinner.MODE_DROPDOWN);
        spinner.setContentDescription(label);
        // Taking Object[] lets one helper serve both the Integer and the String arrays; the
        // adapter shows each entry through toString.
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, values));
        spinner.setSelection(selected);
        layout.addView(spinner);
        return spinner;
    }

    private void connect(String deviceName) {
        Host host = new Host(deviceName);
        host.setConfig(ConnectionType.serial, new SerialProperties(BAUD_RATES[baudRate.getSelectedItemPosition()],
                DATA_BITS[dataBits.getSelectedItemPosition()], STOP_BITS_VALUES[stopBits.getSelectedItemPosition()],
                parity.getSelectedItemPosition()));
        // The session is only queued, and the screen is dismissed at once without waiting for it
        // to start.
        TerminalConnectionManager.enqueueStartTerminalSession(host);
        if (onDismissRequest != null) {
            onDismissRequest.invoke();
        }
    }
}
