package app.snippets;

import kotlin.jvm.functions.Function4;

/**
 * The run-on-hosts route's "run" callback (host ids, snippet id, script, close-after-run) in the
 * callback type that ComposeRunSnippetHostsSelectScreen takes.
 */
final class RunOnHostsCallback implements st.r_2<Object, Object, Object, Object, Object> {
    private final Function4<Object, Object, Object, Object, Object> onRun;

    RunOnHostsCallback(Function4<Object, Object, Object, Object, Object> onRun) {
        this.onRun = onRun;
    }

    @Override
    public Object invoke(Object hostIds, Object snippetId, Object script, Object closeAfterRun) {
        return onRun.invoke(hostIds, snippetId, script, closeAfterRun);
    }
}
