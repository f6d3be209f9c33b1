package prompt;

/** A screen that shows the master password prompt itself instead of having a new screen opened for it. */
public interface MasterPasswordPromptHost {
    void showMasterPasswordPrompt(String username);
}
