/*
 * Empty abstract base type declaring no fields or methods of its own.
 */
package com.server.auditor.ssh.client.navigation;

public abstract class NavigationArgsBase {
}
