/*
 * Copies plain text to and reads text from the system clipboard, reached through the injected
 * repository's ClipboardManager. Reading never returns null, because every missing case falls back
 * to an empty string.
 */
package app.keychain;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.help.ClipBoardRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClipboardHelper {
    public static final Companion companion = new Companion(null);
    public static final int STABLE = 8;
    private final ClipBoardRepository clipBoardRepository;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public ClipboardHelper(ClipBoardRepository clipBoardRepository) {
        this.clipBoardRepository = clipBoardRepository;
    }

    public final void copyText(String label, String text) {
        // Replaces the whole primary clip with one plain-text item; the label is the clip's
        // description, not part of the pasted text.
        this.clipBoardRepository.getClipboardManager().setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public final String pasteText() {
        String string;
        ClipboardManager clipboardManager = this.clipBoardRepository.getClipboardManager();
        if (!clipboardManager.hasPrimaryClip()) {
            string = null;
        } else {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            // Only the first item is read; coerceToText, given the application context, turns
            // non-text items such as URIs or intents into text.
            string = (primaryClip == null || primaryClip.getItemCount() <= 0) ? null : primaryClip.getItemAt(0).coerceToText(TermiusApplication.getAppContext()).toString();
        }
        String str = string;
        // No clip, a null clip and a clip with zero items all end here as "".
        return str == null ? "" : str;
    }
}
