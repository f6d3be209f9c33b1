/*
 * Carries the variables form's arguments between a Bundle and typed getters. fromBundle and
 * toBundle use the same five keys, so a bundle written by toBundle reads back to the same values.
 * The Builder only wraps the private constructor, and all fields are final.
 */
package app.snippets2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;

/**
 * Arguments of the snippet variables form: the snippet, whether it then runs on several hosts,
 * the terminal session it is typed into (-1 for none), whether that terminal is the side panel,
 * and where the run was started from.
 */
public class SnippetVariableSetupArguments {
    private final boolean multiExecution;
    private final int sessionId;
    @NonNull
    private final SnippetItem snippet;
    private final boolean isPanelTerminal;
    @NonNull
    private final SnippetSourceOrigin sourceOrigin;

    private SnippetVariableSetupArguments(boolean multiExecution, int sessionId, @NonNull SnippetItem snippet,
            boolean isPanelTerminal, @NonNull SnippetSourceOrigin sourceOrigin) {
        this.multiExecution = multiExecution;
        this.sessionId = sessionId;
        this.snippet = snippet;
        this.isPanelTerminal = isPanelTerminal;
        this.sourceOrigin = sourceOrigin;
    }

    public static SnippetVariableSetupArguments fromBundle(Bundle bundle) {
        // Setting the class loader first lets getParcelable rebuild the app's SnippetItem class.
        // The snippet is the only required key, so a missing one throws instead of leaving a null
        // field.
        bundle.setClassLoader(SnippetVariableSetupArguments.class.getClassLoader());
        SnippetItem snippet = bundle.getParcelable("snippet");
        if (snippet == null) {
            throw new IllegalArgumentException("Required argument \"snippet\" is missing");
        }
        // Missing keys take defaults: false for both flags, -1 for sessionId (no session) and
        // SNIPPETS_SCREEN for the origin. An origin string that names no constant makes valueOf
        // throw IllegalArgumentException.
        return new SnippetVariableSetupArguments(bundle.getBoolean("multiExecution"),
                bundle.getInt("sessionId", -1), snippet, bundle.getBoolean("isPanelTerminal"),
                SnippetSourceOrigin.valueOf(bundle.getString("sourceOrigin", SnippetSourceOrigin.SNIPPETS_SCREEN.name())));
    }

    public boolean isMultiExecution() {
        return multiExecution;
    }

    public int getSessionId() {
        return sessionId;
    }

    @NonNull
    public SnippetItem getSnippet() {
        return snippet;
    }

    public boolean isPanelTerminal() {
        return isPanelTerminal;
    }

    @NonNull
    public SnippetSourceOrigin getSourceOrigin() {
        return sourceOrigin;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("multiExecution", multiExecution);
        // sessionId is written even when it is -1, so a round trip keeps "no session" as -1.
        bundle.putInt("sessionId", sessionId);
        bundle.putParcelable("snippet", snippet);
        bundle.putBoolean("isPanelTerminal", isPanelTerminal);
        bundle.putString("sourceOrigin", sourceOrigin.name());
        return bundle;
    }

    /**
     * build returns the single instance made in the constructor, so each call on one Builder gives
     * the same object.
     */
    public static final class Builder {
        private final SnippetVariableSetupArguments arguments;

        public Builder(boolean multiExecution, int sessionId, @NonNull SnippetItem snippet,
                boolean isPanelTerminal, @NonNull SnippetSourceOrigin sourceOrigin) {
            arguments = new SnippetVariableSetupArguments(multiExecution, sessionId, snippet,
                    isPanelTerminal, sourceOrigin);
        }

        @NonNull
        public SnippetVariableSetupArguments build() {
            return arguments;
        }
    }
}
