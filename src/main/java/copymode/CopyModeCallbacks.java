package copymode;

/**
 * What the terminal's copy mode asks for once text is selected (or a paste is requested): copy
 * it, search it on the web, or paste the clipboard. The int is the selection's session id.
 */
public interface CopyModeCallbacks {
    void onCopy(int sessionId, CharSequence text);

    void onSearchGoogle(int sessionId, String text);

    void onSearchServerFault(int sessionId, String text);

    void onPaste();
}
