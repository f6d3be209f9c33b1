package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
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
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MasterPasswordEnterEmailScreen screen = new MasterPasswordEnterEmailScreen();
        Bundle args = new Bundle();
        args.putString("email", "ada@example.com");
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        EditText email = activity.findViewById(R.id.email_edit_text);
        assertEquals("ada@example.com", email.getText().toString());

        email.setText("ada@example");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView error = activity.findViewById(R.id.email_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.error_enter_valid_email), error.getText().toString());
    }
}
