package launcher;

import android.content.Intent;

/** Starts an activity for the caller, e.g. through a registered activity-result launcher. */
public interface ActivityLauncher {
    void launch(Intent intent);
}
