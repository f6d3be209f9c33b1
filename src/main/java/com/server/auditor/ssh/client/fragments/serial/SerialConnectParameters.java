package com.server.auditor.ssh.client.fragments.serial;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.properties.SerialProperties;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;

import java.util.ArrayList;
import java.util.List;

import app.connection.ConnectionType;
import kotlin.jvm.functions.Function0;

/**
 * The serial connect screen's content: the USB devices attached now. Tapping one starts a serial
 * terminal session to it and closes the screen.
 */
public class SerialConnectParameters extends Fragment {

    private Function0<?> onDismissRequest;

    public void setOnDismissRequest(Function0<?> onDismissRequest) {
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UsbManager usbManager = (UsbManager) requireContext().getSystemService(Context.USB_SERVICE);
        List<String> deviceNames = new ArrayList<>();
        if (usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                deviceNames.add(device.getDeviceName());
            }
        }
        ListView listView = new ListView(requireContext());
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, deviceNames));
        listView.setOnItemClickListener((parent, view, position, id) -> connect(deviceNames.get(position)));
        return listView;
    }

    private void connect(String deviceName) {
        Host host = new Host(deviceName);
        host.setConfig(ConnectionType.serial, new SerialProperties());
        TerminalConnectionManager.enqueueStartTerminalSession(host);
        if (onDismissRequest != null) {
            onDismissRequest.invoke();
        }
    }
}
