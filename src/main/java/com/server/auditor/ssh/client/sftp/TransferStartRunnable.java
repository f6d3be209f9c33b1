/*
 * Prepares the dialog on the UI thread when an item starts. It hides the title, shows the progress
 * section, and fills in source, destination and the item size in decimal units. It also sets the
 * monitor's scale to the item size so later updates compute that item's percent. The second bar
 * and total label appear only when the overall total differs from this item's size.
 */
package com.server.auditor.ssh.client.sftp;

import android.view.View;

class TransferStartRunnable implements Runnable {

    final TransferProgressMonitor monitor;
    final String src;
    final String dest;
    final long max;

    TransferStartRunnable(TransferProgressMonitor monitor, String src,String dest,long max) {
        this.monitor = monitor;
        this.src = src;
        this.dest = dest;
        this.max = max;
    }

    @Override
    public void run() {
        monitor.titleView.setVisibility(View.GONE);
        ((View) monitor.additionalProgress.getParent())
                .setVisibility(View.VISIBLE);

        monitor.fromView.setText(src);
        monitor.toView.setText(dest);

        monitor.sizeView.setVisibility(View.VISIBLE);
        monitor.sizeView.setText(
                SftpTransferController.humanReadableSize(max, true));

        // Must come before the comparison below, which reads the scale back.
        TransferProgressMonitor.setScale(monitor,max);

        monitor.percentView.setVisibility(View.VISIBLE);
        monitor.percentView.setText(String.valueOf(0));

        monitor.mainProgress.setMax(100);

        // A single item whose size equals the total needs no second bar, so it and its percent are
        // hidden.
        if (TransferProgressMonitor.getTotalSize(monitor) == TransferProgressMonitor.getScale(monitor)) {

            monitor.additionalProgress.setVisibility(View.GONE);
            monitor.additionalPercentView.setVisibility(View.GONE);

        } else {
            monitor.additionalProgress.setVisibility(View.VISIBLE);
            monitor.additionalProgress.setMax(100);

            monitor.totalView.setText(SftpTransferController.humanReadableSize(
                    TransferProgressMonitor.getTotalSize(monitor), true));
        }
    }
}
