// Replacement for the SSH library core that the app's wrappers call: the SFTP subsystem of an SshClient
// (SshClient.openSftp()). Hands on to Apache MINA SSHD's SftpClient. The file operations block and may be
// called from any thread; they throw IOException, whose SFTP status errorCodeOf(...) gives. readFile and
// writeFile stream a file part by part: every callback of all streams of one channel comes, one at a time, on
// the channel's own thread ("sftp-<host>").
package com.valmenex.termius.libtermius.sftp;

import org.apache.sshd.sftp.client.SftpClient;
import org.apache.sshd.sftp.common.SftpException;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SftpChannel implements Closeable {
    private static final int CHUNK = 32 * 1024;

    private final SftpClient client;
    private final ExecutorService loop;

    public SftpChannel(SftpClient client, String host) {
        this.client = client;
        this.loop = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "sftp-" + host);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** The SFTP status (SSH_FX_*) of a failed operation, or -1 when it was no SFTP status. */
    public static int errorCodeOf(Exception error) {
        return error instanceof SftpException ? ((SftpException) error).getStatus() : -1;
    }

    /** The entries of a directory, without "." and "..". */
    public List<SftpEntry> ls(String path) throws IOException {
        List<SftpEntry> entries = new ArrayList<>();
        for (SftpClient.DirEntry entry : client.readDir(path)) {
            if (!".".equals(entry.getFilename()) && !"..".equals(entry.getFilename())) {
                entries.add(toEntry(entry.getFilename(), entry.getLongFilename(), entry.getAttributes()));
            }
        }
        return entries;
    }

    /** Follows symbolic links. */
    public SftpEntry stat(String path) throws IOException {
        return toEntry(nameOf(path), null, client.stat(path));
    }

    public SftpEntry lstat(String path) throws IOException {
        return toEntry(nameOf(path), null, client.lstat(path));
    }

    public String realpath(String path) throws IOException {
        return client.canonicalPath(path);
    }

    /** The directory the server starts the session in. */
    public String home() throws IOException {
        return client.canonicalPath(".");
    }

    public void mkdir(String path) throws IOException {
        client.mkdir(path);
    }

    public void rename(String path, String newPath) throws IOException {
        client.rename(path, newPath);
    }

    public void rm(String path) throws IOException {
        client.remove(path);
    }

    public void rmdir(String path) throws IOException {
        client.rmdir(path);
    }

    public void chmod(String path, int mode) throws IOException {
        client.setStat(path, new SftpClient.Attributes().perms(mode));
    }

    /** Streams a remote file to the callback; call start() on the result. */
    public IFileStreamController readFile(String path, IReadFileCallback callback) {
        return new Reader(path, callback);
    }

    /** Streams the callback's parts into a remote file, created or truncated with these permissions; call start(). */
    public IFileStreamController writeFile(String path, int permissions, IWriteFileCallback callback) {
        return new Writer(path, permissions, callback);
    }

    public boolean isOpen() {
        return client.isOpen();
    }

    @Override
    public void close() throws IOException {
        loop.shutdown();
        client.close();
    }

    private static SftpEntry toEntry(String name, String longName, SftpClient.Attributes attributes) {
        long modified = attributes.getModifyTime() == null ? 0 : attributes.getModifyTime().toMillis();
        return new SftpEntry(name, longName, attributes.getSize(), attributes.isDirectory(), attributes.isSymbolicLink(),
                attributes.getPermissions(), modified, attributes.getOwner(), attributes.getGroup());
    }

    private static String nameOf(String path) {
        String trimmed = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    /** Runs step() on the channel's thread while started, one step at a time, until finished or closed. */
    private abstract class Stream implements IFileStreamController {
        private boolean running;
        private boolean scheduled;
        boolean closed;
        SftpClient.CloseableHandle handle;
        long offset;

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
            try {
                loop.execute(() -> finish(false));
            } catch (java.util.concurrent.RejectedExecutionException e) {
                finish(false);
            }
        }

        @Override
        public void dispose() {
            closeHandle();
        }

        private void schedule() {
            if (!scheduled && !closed) {
                scheduled = true;
                loop.execute(this::run);
            }
        }

        private void run() {
            synchronized (this) {
                scheduled = false;
                if (!running || closed) {
                    return;
                }
            }
            try {
                step();
            } catch (IOException e) {
                failed(errorCodeOf(e));
                finish(false);
                return;
            }
            synchronized (this) {
                if (running) {
                    schedule();
                }
            }
        }

        /** Ends the stream once: closes the file, then reports onSuccess() (when succeeded) and onClose(). */
        void finish(boolean succeeded) {
            synchronized (this) {
                if (closed) {
                    return;
                }
                closed = true;
                running = false;
            }
            closeHandle();
            if (succeeded) {
                succeeded();
            }
            closed();
        }

        private void closeHandle() {
            SftpClient.CloseableHandle current = handle;
            handle = null;
            if (current != null) {
                try {
                    current.close();
                } catch (IOException ignored) {
                    // the channel may be gone already
                }
            }
        }

        abstract void step() throws IOException;

        abstract void failed(int code);

        abstract void succeeded();

        abstract void closed();
    }

    private final class Reader extends Stream {
        private final String path;
        private final IReadFileCallback callback;
        private long size;

        Reader(String path, IReadFileCallback callback) {
            this.path = path;
            this.callback = callback;
        }

        @Override
        void step() throws IOException {
            if (handle == null) {
                handle = client.open(path, EnumSet.of(SftpClient.OpenMode.Read));
                size = client.stat(handle).getSize();
            }
            byte[] buffer = new byte[CHUNK];
            int read = client.read(handle, offset, buffer, 0, buffer.length);
            if (read < 0) {
                callback.onFilePart(new FilePart(new byte[0], true));
                finish(true);
                return;
            }
            offset += read;
            boolean last = offset >= size;
            byte[] data = read == buffer.length ? buffer : java.util.Arrays.copyOf(buffer, read);
            callback.onFilePart(new FilePart(data, last));
            if (last) {
                finish(true);
            }
        }

        @Override
        void failed(int code) {
            callback.onError(code);
        }

        @Override
        void succeeded() {
            callback.onSuccess();
        }

        @Override
        void closed() {
            callback.onClose();
        }
    }

    private final class Writer extends Stream {
        private final String path;
        private final int permissions;
        private final IWriteFileCallback callback;

        Writer(String path, int permissions, IWriteFileCallback callback) {
            this.path = path;
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        void step() throws IOException {
            if (handle == null) {
                handle = client.open(path, EnumSet.of(SftpClient.OpenMode.Write, SftpClient.OpenMode.Create,
                        SftpClient.OpenMode.Truncate));
                try {
                    client.setStat(handle, new SftpClient.Attributes().perms(permissions));
                } catch (IOException ignored) {
                    // some servers refuse to change modes; the file is written all the same
                }
            }
            FilePart part = callback.onNextPart();
            if (part == null) {
                suspend();
                return;
            }
            byte[] data = part.getData();
            if (data != null && data.length > 0) {
                client.write(handle, offset, data, 0, data.length);
                offset += data.length;
            }
            if (part.isLastPart()) {
                finish(true);
            } else if (data != null && data.length > 0) {
                callback.onFilePartDone();
            }
        }

        @Override
        void failed(int code) {
            callback.onError(code);
        }

        @Override
        void succeeded() {
            callback.onSuccess();
        }

        @Override
        void closed() {
            callback.onClose();
        }
    }
}
