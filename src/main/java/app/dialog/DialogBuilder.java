package app.dialog;

import android.content.Context;

/** Builder of the app's alert dialogs (dialogs.DialogBuilder) under the name the connections tab bar uses. */
public class DialogBuilder extends dialogs.DialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
