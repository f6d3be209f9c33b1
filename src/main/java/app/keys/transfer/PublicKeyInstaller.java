/*
 * install returns once connect has started, and the rest is driven by the client's state listener.
 * On connect, a new thread opens SFTP, checks the folder and the key file, and writes the file
 * back with the key appended. read and write wait on a latch, for at most 30 seconds, to turn the
 * SFTP callbacks into blocking calls.
 */
package app.keys.transfer;

import com.server.auditor.ssh.client.models.connections.Connection;
import com.valmenex.termius.libtermius.ClientStateListener;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.sftp.FilePart;
import com.valmenex.termius.libtermius.sftp.IReadFileCallback;
import com.valmenex.termius.libtermius.sftp.IWriteFileCallback;
import com.valmenex.termius.libtermius.sftp.SftpChannel;
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Installs a public key on a host ("Export to host"): signs in as the host's saved user and adds
 * the key's line to .ssh/authorized_keys in that user's home over SFTP, making .ssh (0700) and the
 * file (0600) when they are missing. A key already listed there is not added twice. The callback
 * hears the outcome on a background thread.
 */
public final class PublicKeyInstaller {
    private static final String SSH_DIR = ".ssh";
    /**
     * The paths are relative, so they resolve against the folder the SFTP session starts in.
     */
    private static final String AUTHORIZED_KEYS = ".ssh/authorized_keys";
    private static final int TIMEOUT_SECONDS = 30;

    public interface Callback {
        void onInstalled();

        void onFailed(String message);
    }

    public void install(Connection host, String publicKey, Callback callback) {
        // Trimming keeps a trailing newline from defeating the duplicate check. A null or blank
        // key fails without connecting.
        String line = publicKey == null ? "" : publicKey.trim();
        if (line.isEmpty()) {
            callback.onFailed("The key has no public key");
            return;
        }
        LibTermiusSshClient client = new LibTermiusSshClient(new SshOptions(host, null, 0, false));
        client.setOnClientStateChangedListener(new ClientStateListener() {
            @Override
            public void onConnected() {
                // The SFTP work blocks on latches, so it runs on its own thread instead of inside
                // the client's callback.
                new Thread(() -> {
                    try {
                        addKey(client.getClient(), line);
                        callback.onInstalled();
                    } catch (IOException e) {
                        callback.onFailed(String.valueOf(e.getMessage()));
                    } finally {
                        // The client disconnects after success and after an IOException alike, and
                        // onDisconnected does nothing, so the callback hears nothing more.
                        client.disconnect();
                    }
                }, "install-public-key").start();
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onFailed(int errorType, int errorCode, String errorMessage) {
                callback.onFailed(errorMessage);
            }
        });
        client.connect();
    }

    private static void addKey(SshClient ssh, String line) throws IOException {
        try (SftpChannel sftp = ssh.openSftp()) {
            boolean hasDir = exists(sftp, SSH_DIR);
            if (!hasDir) {
                sftp.mkdir(SSH_DIR);
                sftp.chmod(SSH_DIR, 0700);
            }
            // When .ssh had to be created, the file cannot exist yet, so it is not read.
            String current = hasDir && exists(sftp, AUTHORIZED_KEYS) ? read(sftp, AUTHORIZED_KEYS) : "";
            // Each line is trimmed before comparing, so "ssh-ed25519 AAAA x\r" matches
            // "ssh-ed25519 AAAA x". An empty file splits into one empty line, which never matches
            // the non-empty key.
            for (String existing : current.split("\n")) {
                if (existing.trim().equals(line)) {
                    return;
                }
            }
            // For example, "a" becomes "a\nKEY\n", "a\n" also becomes "a\nKEY\n", and an empty
            // file becomes "KEY\n".
            String separator = current.isEmpty() || current.endsWith("\n") ? "" : "\n";
            write(sftp, AUTHORIZED_KEYS, current + separator + line + "\n");
        }
    }

    private static boolean exists(SftpChannel sftp, String path) {
        try {
            return sftp.stat(path) != null;
        } catch (IOException e) {
            return false;
        }
    }

    private static String read(SftpChannel sftp, String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CountDownLatch done = new CountDownLatch(1);
        // One-element arrays let the anonymous callbacks set a result that the outer method reads
        // after the latch is released.
        int[] error = {0};
        sftp.readFile(path, new IReadFileCallback() {
            @Override
            public void onFilePart(FilePart part) {
                out.write(part.getData(), 0, part.getData().length);
            }

            @Override
            public void onError(int result) {
                // A non-zero error code is kept and turned into an IOException once the stream has
                // closed.
                error[0] = result;
            }

            @Override
            public void onClose() {
                // Only onClose releases the wait, so a stream that never closes ends in the
                // 30-second timeout.
                done.countDown();
            }

            @Override
            public void onSuccess() {
            }
        }).start();
        await(done, path);
        if (error[0] != 0) {
            throw new IOException("Could not read " + path + " (" + error[0] + ")");
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void write(SftpChannel sftp, String path, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        CountDownLatch done = new CountDownLatch(1);
        boolean[] written = {false};
        // The text sent is the old contents plus the new line, given in a single part from
        // onNextPart.
        sftp.writeFile(path, 0600, new IWriteFileCallback() {
            private boolean sent;

            @Override
            public FilePart onNextPart() {
                sent = true;
                return new FilePart(data, true);
            }

            @Override
            public void onFilePartDone() {
            }

            @Override
            public void onError(int result) {
            }

            @Override
            public void onClose() {
                done.countDown();
            }

            @Override
            public void onSuccess() {
                // Success counts only if a part was actually handed over. An error leaves written
                // false, which becomes an IOException.
                written[0] = sent;
            }
        }).start();
        await(done, path);
        if (!written[0]) {
            throw new IOException("Could not write " + path);
        }
    }

    private static void await(CountDownLatch done, String path) throws IOException {
        try {
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new IOException("Timed out on " + path);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted on " + path);
        }
    }
}
