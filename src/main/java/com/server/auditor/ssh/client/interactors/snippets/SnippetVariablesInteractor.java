package com.server.auditor.ssh.client.interactors.snippets;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The variables ({{name}}) of a snippet's script, and whether running a snippet with variables is restricted. */
public class SnippetVariablesInteractor {
    private static final Pattern VARIABLE = Pattern.compile("\\{\\{\\s*([^{}\\s]+)\\s*\\}\\}");

    private final TermiusStorage storage;

    public SnippetVariablesInteractor(TermiusStorage storage) {
        this.storage = storage;
    }

    /** The distinct variable names in the script, in order of first use; empty for null. */
    public List<String> parseVariables(String script) {
        List<String> names = new ArrayList<>();
        if (script == null) {
            return names;
        }
        Matcher matcher = VARIABLE.matcher(script);
        while (matcher.find()) {
            if (!names.contains(matcher.group(1))) {
                names.add(matcher.group(1));
            }
        }
        return names;
    }

    /** Whether the snippet has a script to look for variables in. */
    public boolean hasScriptStructure(SnippetItem snippetItem) {
        String script = snippetItem.getScriptStructure();
        return script != null && !script.isEmpty();
    }

    public int countVariables(List<String> variables) {
        return variables.size();
    }

    /** Whether snippets with variables may not run on their own (a setting of the account). */
    public boolean isSnippetVariablesRestricted(SnippetItem snippetItem) {
        return storage.isSnippetVariablesRestricted();
    }
}
