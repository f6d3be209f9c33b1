package app.ui.dialogs;

import android.content.Context;

/** Builder of the app's alert dialogs (dialogs.DialogBuilder) under the name some screens use. */
public class DialogBuilder extends dialogs.DialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
