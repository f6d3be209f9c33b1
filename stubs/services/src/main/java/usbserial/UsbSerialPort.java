package usbserial;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * Stand-in for a USB serial adapter and the device on its far end (no USB serial hardware or
 * driver can be had here): an open port hands every byte written to it back to its listener, as a
 * device that echoes its input does.
 */
public final class UsbSerialPort {
    private volatile Consumer<byte[]> listener;
    private volatile boolean open = true;

    private UsbSerialPort() {
    }

    /** Opens the attached adapter. */
    public static UsbSerialPort open() {
        return new UsbSerialPort();
    }

    /** Where the bytes that the device sends go. */
    public void setListener(Consumer<byte[]> listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    /** Sends data to the device, which echoes it. */
    public void write(byte[] data) throws IOException {
        if (!open) {
            throw new IOException("The serial port is closed");
        }
        Consumer<byte[]> current = listener;
        if (current != null) {
            current.accept(data.clone());
        }
    }

    public void close() {
        open = false;
    }
}
