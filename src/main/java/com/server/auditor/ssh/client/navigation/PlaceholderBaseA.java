/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.server.auditor.ssh.client.navigation;

public abstract class PlaceholderBaseA {
}
