package com.valmenex.termius.libtermius.wrappers.arch;

import java.util.Locale;

/** The remote login shell, as CliDetectExecCommand found it. */
public enum CliType {
    unknown,
    bash,
    zsh,
    fish,
    sh,
    ksh,
    csh,
    tcsh;

    /** The type for a shell path such as "/usr/bin/zsh"; unknown when not one of these. */
    public static CliType fromPath(String path) {
        if (path == null) {
            return unknown;
        }
        String name = path.trim();
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        for (CliType type : values()) {
            if (type.name().equals(name.toLowerCase(Locale.ENGLISH))) {
                return type;
            }
        }
        return unknown;
    }
}
