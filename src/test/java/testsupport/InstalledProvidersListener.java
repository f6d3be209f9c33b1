package testsupport;

import java.nio.file.spi.FileSystemProvider;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test support: lists the JVM's file-system providers once, before any Robolectric sandbox runs. MINA's SFTP
 * provider is one of them; listed first from a sandbox, it would load MINA's security classes through the
 * sandbox's class loader and fail, and Robolectric's native SQLite (which lists the providers too) with it.
 * MINA registers no security providers meanwhile, so that the sandbox's own MINA registers its own later.
 */
public class InstalledProvidersListener extends RunListener {
    private static final String REGISTRARS = "org.apache.sshd.security.registrars";

    @Override
    public void testRunStarted(Description description) {
        System.setProperty(REGISTRARS, "none");
        try {
            FileSystemProvider.installedProviders();
        } finally {
            System.clearProperty(REGISTRARS);
        }
    }
}
