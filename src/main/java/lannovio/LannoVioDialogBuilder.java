package lannovio;

import ge.DialogBuilder;

/** Holds the dialog builder of a confirmation dialog, so the caller adds its buttons and shows it. */
public class LannoVioDialogBuilder {

    private final DialogBuilder builder;

    public LannoVioDialogBuilder(DialogBuilder builder) {
        this.builder = builder;
    }

    public DialogBuilder getBuilder() {
        return builder;
    }
}
