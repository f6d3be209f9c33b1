/*
 * Gives access to the system ClipboardManager while holding only the application context.
 */
package com.server.auditor.ssh.client.help;

import android.content.ClipboardManager;
import android.content.Context;

/** The system clipboard, reached through the application context. */
public final class ClipBoardRepository {
    private final Context context;

    public ClipBoardRepository(Context context) {
        // Only the application context is kept, so the repository never holds on to the activity
        // or fragment it was built from.
        this.context = context.getApplicationContext();
    }

    public ClipboardManager getClipboardManager() {
        // The service is looked up again on every call rather than cached.
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
