/*
 * Pushes one progress tick into the transfer dialog on the UI thread. It writes the current item's
 * percent and, when one was computed, the overall percent, and takes each bar out of indeterminate
 * mode before setting its value.
 */
package com.server.auditor.ssh.client.sftp;

class ProgressUpdateRunnable implements Runnable {

    final TransferProgressMonitor monitor;
    final int percent;
    final int addPercent;

    ProgressUpdateRunnable(TransferProgressMonitor monitor, int percent, int addPercent) {
        this.monitor = monitor;
        this.percent = percent;
        this.addPercent = addPercent;
    }

    @Override
    public void run() {

        monitor.percentView.setText(percent + "%");
        if (monitor.mainProgress.isIndeterminate()) {
            monitor.mainProgress.setIndeterminate(false);
        }
        monitor.mainProgress.setProgress(percent);

        // An overall percent of 0 means no total was set or nothing has counted toward it yet, so
        // the second bar and its label are left unchanged.
        if (addPercent != 0) {
            monitor.additionalPercentView.setText(addPercent + "%");
            if (monitor.additionalProgress.isIndeterminate()) {
                monitor.additionalProgress.setIndeterminate(false);
            }
            monitor.additionalProgress.setProgress(addPercent);
        }
    }
}
