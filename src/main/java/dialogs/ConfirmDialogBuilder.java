package dialogs;

import androidx.appcompat.app.AlertDialog;

/** A confirmation (e.g. "delete the selected items") built on the screen's dialog builder: cancelable; the caller adds its buttons. */
public class ConfirmDialogBuilder {
    private final AlertDialog.Builder builder;

    public ConfirmDialogBuilder(AlertDialog.Builder builder) {
        this.builder = builder;
        builder.setCancelable(true);
    }

    public AlertDialog.Builder getBuilder() {
        return builder;
    }
}
