// Stand-in: alias of com.google.android.material.dialog.MaterialAlertDialogBuilder under the shortened name
// ge.b_2; the setters the files chain and assign back to a ge.b_2 return this type.
package ge;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
    public b_2(Context context) {
        super(context);
    }

    @Override
    public b_2 setTitle(int titleId) {
        super.setTitle(titleId);
        return this;
    }

    @Override
    public b_2 setIcon(int iconId) {
        super.setIcon(iconId);
        return this;
    }

    @Override
    public b_2 setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public b_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public b_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }
}
