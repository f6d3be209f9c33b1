package com.server.auditor.ssh.client.models.properties;

/**
 * Settings of a session over a USB serial adapter.
 */
public class SerialProperties extends ConnectionProperties {
}
