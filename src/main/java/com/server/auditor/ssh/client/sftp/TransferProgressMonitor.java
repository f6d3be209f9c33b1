/*
 * Tracks byte counts for the progress dialog and holds the dialog views it writes to, pushing each
 * change to the UI thread through TransferStartRunnable, ProgressUpdateRunnable and
 * TransferEndRunnable. The transfer side calls start for each item, update with each chunk's byte
 * count, setTotalSize with an overall size, and end when finished; stop comes from the dialog's
 * Cancel button. Two counters run side by side: transferredBytes against scale for the current
 * item, reset by start, and sentBytes against totalSize for the whole job, never reset. When the
 * fragment has no activity, UI updates are dropped but counting continues.
 */
package com.server.auditor.ssh.client.sftp;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager;
import com.server.auditor.ssh.client.sftp.fragments.SftpFileListFragment;

import facade.timber.Timber;

class TransferProgressMonitor implements SftpProgressMonitor {

    final SftpTransferController controller;

    final SftpFileListFragment fragment;

    final TextView titleView;

    final ProgressBar additionalProgress;

    final TextView fromView;

    final TextView toView;

    final TextView sizeView;

    final TextView percentView;

    final ProgressBar mainProgress;

    final TextView additionalPercentView;

    final TextView totalView;

    private long totalSize;

    /**
     * Cumulative across all items of this monitor; unlike transferredBytes it is not reset in
     * start().
     */
    private float sentBytes;

    private boolean active;

    private float transferredBytes;
    /**
     * Divisor for the item percent. start() sets it to 1 and TransferStartRunnable later replaces
     * it with the item size, so updates arriving before that runnable runs divide by 1 and clamp
     * to 100.
     */
    private float scale;

    TransferProgressMonitor(SftpTransferController controller, SftpFileListFragment fragment,
                            TextView titleView,
                            ProgressBar additionalProgress,
                            TextView fromView,TextView toView,
                            TextView sizeView, TextView percentView,
                            ProgressBar mainProgress,
                            TextView additionalPercentView,TextView totalView) {

        this.controller = controller;
        this.fragment = fragment;
        this.titleView = titleView;
        this.additionalProgress = additionalProgress;
        this.fromView = fromView;
        this.toView = toView;
        this.sizeView = sizeView;
        this.percentView = percentView;
        this.mainProgress = mainProgress;
        this.additionalPercentView = additionalPercentView;
        this.totalView = totalView;

        totalSize = 0;
        sentBytes = 0;
        active = true;
    }

    @Override
    public void end() {
        Timber.tag("SFTP").a("SftpTransferProgressMonitor. end() method called");

        // With no activity, nothing is posted, so the download-then-open step never runs.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new TransferEndRunnable(this));
        }
    }

    @Override
    public void start(int op, String src, String dest, long max) {
        Timber.tag("SFTP").a("SftpTransferProgressMonitor. Init transferring from %s to %s, size of data: %s",
                src, dest, max);

        transferredBytes = 0;
        scale = 1;

        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new TransferStartRunnable(this, src, dest, max));
        }
    }

    @Override
    public boolean update(long count) {

        transferredBytes += count;
        // For example, 256 bytes of a 1024-byte item give round(256 / 1024 × 100) = 25.
        int percentProgress = Math.round(transferredBytes / scale * 100f);
        if (percentProgress > 100) {
            percentProgress = 100;
        }

        sentBytes += count;
        int addPercentProgress = 0;
        // Without a total the overall percent stays 0, which ProgressUpdateRunnable takes as
        // "leave the second bar alone".
        if (totalSize != 0) {
            addPercentProgress = Math.round(sentBytes / totalSize * 100);
            if (addPercentProgress > 100) {
                addPercentProgress = 100;
            }
        }

        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProgressUpdateRunnable(this, percentProgress,
                    addPercentProgress));
        }

        // Returns false once stop() has run, so the caller sees the cancellation.
        return active;
    }

    @Override
    public void setTotalSize(long totalSize) {
        Timber.tag("SFTP").a("SftpTransferProgressMonitor. Total size = %s", totalSize);
        this.totalSize = totalSize;
    }

    @Override
    public void stop() {
        Timber.tag("SFTP").a("SftpTransferProgressMonitor. stop() method called");

        // Besides flipping the flag that update() reports, stop asks this pane's session to cancel
        // its transfer.
        active = false;

        SshCertificateCopier sftpManagerIface = fragment.getSftpSession();
        if (sftpManagerIface instanceof SftpManager) {
            SftpManager sftpManager = (SftpManager) sftpManagerIface;
            sftpManager.cancelTransferring();
        }
    }

    static float getScale(TransferProgressMonitor transferProgressMonitor) {
        return transferProgressMonitor.scale;
    }

    static void setScale(TransferProgressMonitor transferProgressMonitor, float scale) {
        transferProgressMonitor.scale = scale;
    }

    static long getTotalSize(TransferProgressMonitor transferProgressMonitor) {
        return transferProgressMonitor.totalSize;
    }


}
