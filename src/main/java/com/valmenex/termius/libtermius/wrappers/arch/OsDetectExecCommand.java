/*
 * Runs uname -s and sets the client's OsType to the value whose name matches the trimmed output,
 * ignoring case, with Unknown as the fallback.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

import com.valmenex.terminal.transport.common.OsType;
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;

/** Finds the remote system with `uname -s`. */
public class OsDetectExecCommand extends ExecCommand {
    public OsDetectExecCommand() {
        super("uname -s");
    }

    @Override
    public void apply(LibTermiusSshClient client, String stdout) {
        String name = stdout == null ? "" : stdout.trim();
        OsType type = OsType.Unknown;
        for (OsType candidate : OsType.values()) {
            if (candidate.name().equalsIgnoreCase(name)) {
                type = candidate;
            }
        }
        // Windows shells report names such as "MINGW64_NT-10.0" that match no OsType, so the known
        // prefixes are mapped to Windows.
        if (type == OsType.Unknown && (name.startsWith("CYGWIN") || name.startsWith("MINGW") || name.startsWith("MSYS"))) {
            type = OsType.Windows;
        }
        client.setOSType(type);
    }
}
