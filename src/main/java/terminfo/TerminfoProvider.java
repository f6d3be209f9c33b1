package terminfo;

import com.server.auditor.ssh.client.app.TermiusApplication;

import java.io.File;

/** Where the terminal descriptions (TERMINFO) for local programs such as the Mosh client live. */
public final class TerminfoProvider {
    private TerminfoProvider() {
    }

    public static String getPath() {
        return new File(TermiusApplication.getTermiusAppContext().getFilesDir(), "terminfo").getAbsolutePath();
    }
}
