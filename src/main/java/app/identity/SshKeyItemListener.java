/*
 * Callback for choosing one multi-key item from a list.
 */
package app.identity;

import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;

public interface SshKeyItemListener {

    void onKeyItemSelected(SshMultiKeyItem keyItem);
}
