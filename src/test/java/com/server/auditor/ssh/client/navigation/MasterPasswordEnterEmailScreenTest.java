/*
 * Opens NavigationPopUpWhenLargeProtectedActivity with the "masterPasswordFlow" action and
 * MasterPasswordFlowArgs carrying an e-mail, checks the e-mail field is filled with it, then
 * enters an address with no dot after the @ part and checks the error view becomes visible with
 * error_enter_valid_email text.
 */
package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;
import com.server.auditor.ssh.client.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 43: the master password prompt's e-mail step, hosted as NavigationPopUpWhenLargeProtectedActivity
 * hosts it. It opens with the account's e-mail; a mistyped e-mail is refused with an error under the field.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterPasswordEnterEmailScreenTest {

    @Test
    public void opensWithTheAccountEmailAndRefusesAMistypedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationPopUpWhenLargeProtectedActivity.class)
                .setAction("masterPasswordFlow")
                .putExtras(new MasterPasswordFlowArgs("ada@example.com").toBundle());
        AppCompatActivity activity = Robolectric.buildActivity(NavigationPopUpWhenLargeProtectedActivity.class, intent).setup().get();
        // Idles so work posted during setup has filled the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        EditText email = activity.findViewById(R.id.email_edit_text);
        assertEquals("ada@example.com", email.getText().toString());

        email.setText("ada@example");
        // Idles so any work posted by the text change runs before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The error is a separate view under the field, shown only after a refused continue.
        TextView error = activity.findViewById(R.id.email_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.error_enter_valid_email), error.getText().toString());
    }
}
