/*
 * Declares an empty abstract base type with no members.
 */
package com.server.auditor.ssh.client.sftp.fragments;

public abstract class SftpFragmentBase {
}
