package com.server.auditor.ssh.client.models.properties;

/**
 * Settings of a session over a USB serial adapter: the line's baud rate, data bits, stop bits
 * (1, 2, or 3 for one and a half) and parity (0 none, 1 odd, 2 even, 3 mark, 4 space).
 */
public class SerialProperties extends ConnectionProperties {

    private int baudRate = 115200;
    private int dataBits = 8;
    private int stopBits = 1;
    private int parity = 0;

    public SerialProperties() {
    }

    public SerialProperties(int baudRate, int dataBits, int stopBits, int parity) {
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
}
