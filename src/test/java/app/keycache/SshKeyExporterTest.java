/*
 * Builds an SshKeyDBModel whose private and public parts differ, exports it with SshKeyExporter to
 * a temporary file URI, and checks two things: the callback reported success, and the file holds
 * exactly the public text. The unconfined dispatcher starts the coroutine on the calling thread.
 * Idling the main looper then runs any callback posted there before the assertions.
 */
package app.keycache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Dispatchers;
import logging.ErrorLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 26: "save public key" writes the key's public part to the file the user picked. */
@RunWith(RobolectricTestRunner.class)
public class SshKeyExporterTest {

    @Test
    public void writesOnlyThePublicKeyToThePickedFile() throws Exception {
        File file = File.createTempFile("id_test", ".pub");
        // The third argument is the private part and the fourth the public part; only the fourth
        // may reach the file.
        SshKeyDBModel key = new SshKeyDBModel("test", "", "PRIVATE", "ssh-ed25519 AAAAC3Nza test");
        // The flag is set only in onSuccess. If onError runs, the flag stays false and the first
        // assertion fails.
        AtomicBoolean done = new AtomicBoolean();

        new SshKeyExporter(Dispatchers.getUnconfined(), RuntimeEnvironment.getApplication().getContentResolver(), ErrorLogger.INSTANCE)
                .exportKey(key, Uri.fromFile(file), new SshKeyExporter.ExportCallback() {
                    @Override
                    public void onSuccess() {
                        done.set(true);
                    }

                    @Override
                    public void onError() {
                    }
                });
        ShadowLooper.idleMainLooper();

        assertTrue(done.get());
        // The comparison is exact, so any trailing newline or any trace of the private part in the
        // file would fail it.
        assertEquals("ssh-ed25519 AAAAC3Nza test", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
