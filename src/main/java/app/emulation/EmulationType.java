package app.emulation;

import java.util.Locale;

/** The terminal type a session announces to the server (TERM), from the settings' emulation name. */
public enum EmulationType {
    xterm("xterm"),
    xterm_256color("xterm-256color"),
    vt100("vt100"),
    vt220("vt220"),
    linux("linux");

    private final String termName;

    EmulationType(String termName) {
        this.termName = termName;
    }

    public String getTermName() {
        return termName;
    }

    /** The type named so (case ignored); xterm-256color when unknown. */
    public static EmulationType fromString(String name) {
        if (name != null) {
            for (EmulationType type : values()) {
                if (type.termName.equals(name.toLowerCase(Locale.ENGLISH))) {
                    return type;
                }
            }
        }
        return xterm_256color;
    }
}
