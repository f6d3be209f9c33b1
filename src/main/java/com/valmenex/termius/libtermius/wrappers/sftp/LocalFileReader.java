/*
 * Streams a local file in parts to an IReadFileCallback on a single daemon worker thread. start
 * sets running and queues one step; each step reads a part, hands it over and queues the next, so
 * parts go out one at a time in order until suspend clears running. End of file sends an empty
 * last part, then onSuccess and onClose, while an open or read error sends onError(-1) and
 * onClose. Steps and the finish from close all run on the same worker, and finish acts only once.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.valmenex.termius.libtermius.sftp.FilePart;
import com.valmenex.termius.libtermius.sftp.IFileStreamController;
import com.valmenex.termius.libtermius.sftp.IReadFileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads a file of the device's storage (path taken under the root folder) in parts for a transfer,
 * on a thread of its own; suspend() pauses between parts.
 */
public class LocalFileReader implements IFileStreamController {
    /**
     * At most 32768 bytes per read; the final data part may be shorter.
     */
    private static final int PART_SIZE = 32 * 1024;

    private final File file;
    /** The file of a folder picked in the system's picker (file is null then), or null. */
    private final LocalFileEntry document;
    private final IReadFileCallback callback;
    /**
     * One thread runs every step and the finish from close in queue order, so the stream is only
     * ever touched from that thread; as a daemon it does not keep the process alive.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread worker = new Thread(r, "local-file-reader");
        worker.setDaemon(true);
        return worker;
    });
    private InputStream input;
    private boolean running;
    /**
     * Set while a step waits in the queue, so calling start twice queues only one step.
     */
    private boolean scheduled;
    private boolean closed;

    public LocalFileReader(LocalFileEntry root, String path, IReadFileCallback callback) {
        String rootPath = root.getIdentifier();
        // A path that already begins with the root's absolute path is used as is; otherwise it is
        // joined under the root, e.g. root "/sdcard/Download" and "a/b.txt" give
        // "/sdcard/Download/a/b.txt".
        this.file = root.getFile() == null ? null : path.startsWith(rootPath) ? new File(path) : new File(rootPath, path);
        // Without create, resolve gives null when the path does not exist under the picked folder,
        // and the first step then reports an error.
        this.document = root.getFile() == null ? root.resolve(path, false) : null;
        this.callback = callback;
    }

    @Override
    public synchronized void start() {
        running = true;
        schedule();
    }

    @Override
    public synchronized void suspend() {
        running = false;
    }

    @Override
    public void close() {
        // Queued on the worker so it runs after any step in progress; finish(false) sends onClose
        // without onSuccess.
        thread.execute(() -> finish(false));
    }

    @Override
    public void dispose() {
        // shutdown lets queued tasks run but refuses new ones, so a start or close after dispose
        // gets a RejectedExecutionException from execute.
        thread.shutdown();
    }

    private synchronized void schedule() {
        if (!scheduled && !closed) {
            scheduled = true;
            thread.execute(this::step);
        }
    }

    private void step() {
        synchronized (this) {
            scheduled = false;
            // After suspend or close a queued step exits without reading; start resumes by
            // queueing a new step.
            if (!running || closed) {
                return;
            }
        }
        try {
            // The stream is opened lazily on the worker, so a failure to open is reported through
            // onError like a read failure.
            if (input == null) {
                if (file == null && document == null) {
                    throw new FileNotFoundException("not in the picked folder");
                }
                input = file != null ? new FileInputStream(file) : document.openInputStream();
            }
            byte[] buffer = new byte[PART_SIZE];
            // For a non-empty buffer read gives at least one byte or -1, and copyOf trims the part
            // to the bytes actually read.
            int count = input.read(buffer);
            if (count == -1) {
                callback.onFilePart(new FilePart(new byte[0], true));
                finish(true);
                return;
            }
            callback.onFilePart(new FilePart(Arrays.copyOf(buffer, count), false));
        } catch (IOException e) {
            callback.onError(-1);
            finish(false);
            return;
        }
        // The next part is queued only after this one is delivered; running is checked again when
        // it starts.
        schedule();
    }

    private void finish(boolean succeeded) {
        synchronized (this) {
            // A second finish, such as a close after end of file, does nothing, so onSuccess and
            // onClose fire at most once.
            if (closed) {
                return;
            }
            closed = true;
            running = false;
        }
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException ignored) {
        }
        // A failure while closing is ignored here because the outcome is already decided.
        if (succeeded) {
            callback.onSuccess();
        }
        callback.onClose();
    }
}
