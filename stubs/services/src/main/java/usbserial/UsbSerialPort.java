package usbserial;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * Stand-in for a USB serial adapter and the device on its far end (no USB serial hardware or
 * driver can be had here): an open port hands every byte written to it back to its listener, as a
 * device that echoes its input does. The port keeps the line settings it was set to (setParameters, named
 * as a USB serial driver names them), and the last port opened can be looked at (lastOpened, test-only).
 */
public final class UsbSerialPort {
    public static final int STOPBITS_1 = 1;
    public static final int STOPBITS_2 = 2;
    public static final int STOPBITS_1_5 = 3;
    public static final int PARITY_NONE = 0;
    public static final int PARITY_ODD = 1;
    public static final int PARITY_EVEN = 2;
    public static final int PARITY_MARK = 3;
    public static final int PARITY_SPACE = 4;

    private static volatile UsbSerialPort lastOpened;

    private volatile Consumer<byte[]> listener;
    private volatile boolean open = true;
    private volatile int baudRate;
    private volatile int dataBits;
    private volatile int stopBits;
    private volatile int parity;

    private UsbSerialPort() {
    }

    /** Opens the attached adapter. */
    public static UsbSerialPort open() {
        UsbSerialPort port = new UsbSerialPort();
        lastOpened = port;
        return port;
    }

    /** The port opened last (test-only), or null. */
    public static UsbSerialPort lastOpened() {
        return lastOpened;
    }

    /** Sets the line: baud rate, data bits (5-8), stop bits (STOPBITS_*) and parity (PARITY_*). */
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        if (!open) {
            throw new IOException("The serial port is closed");
        }
        this.baudRate = baudRate;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
        this.parity = parity;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public int getDataBits() {
        return dataBits;
    }

    public int getStopBits() {
        return stopBits;
    }

    public int getParity() {
        return parity;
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
