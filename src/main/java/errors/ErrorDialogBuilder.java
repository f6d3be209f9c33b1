package errors;

import alerts.DialogBuilder;

/** Fills an alert dialog builder for an error: an "Error" title and the error text as message. */
public class ErrorDialogBuilder {
    private final DialogBuilder builder;

    public ErrorDialogBuilder(DialogBuilder builder) {
        this.builder = builder;
    }

    public DialogBuilder withErrorMessage(String errorMessage) {
        builder.setTitle("Error");
        builder.setMessage(errorMessage);
        return builder;
    }
}
