package storage;

/** How a snippet run in a terminal session ended: the shell's exit code, -1 while it still runs. */
public class SnippetExecutionResult {
    private volatile int exitCode = -1;

    public int getExitCode() {
        return exitCode;
    }

    public void setExitCode(int exitCode) {
        this.exitCode = exitCode;
    }
}
