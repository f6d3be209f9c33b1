/*
 * Runs on the UI thread when a transfer ends. It acts only if the controller's download flag is
 * set: it clears the flag, then opens the result in another app when a pending URI is stored, or
 * otherwise copies the recorded current path out of private storage and opens that copy.
 */
package com.server.auditor.ssh.client.sftp;

import android.net.Uri;

class TransferEndRunnable implements Runnable {

    final TransferProgressMonitor monitor;

    TransferEndRunnable(TransferProgressMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        // The flag is set only by the remote-file dialog's download choice, so other transfers end
        // without opening anything.
        if (SftpTransferController.isTransferInProgress(monitor.controller)) {
            SftpTransferController.setTransferInProgress(monitor.controller, false);

            Uri uri = SftpTransferController.getPendingUri(monitor.controller);
            if (uri != null) {
                SftpTransferController.openWithExternalAppFor(monitor.controller,
                        SftpTransferController.getFragment(monitor.controller),
                        SftpTransferController.getCurrentPath(monitor.controller),
                        SftpTransferController.getPendingUri(monitor.controller));
            } else {
                SftpTransferController.openFileLocallyFor(monitor.controller,
                        SftpTransferController.getFragment(monitor.controller),null);
            }
        }
    }
}
