/*
 * Composes ComposeCharsetManagerScreen with UTF-8 and US-ASCII as its two charset arguments and
 * callbacks that count back presses and collect picked charsets. The screen hosts
 * CharsetManagerFragment, whose ListView must have UTF-8 checked. Clicking ISO-8859-1 must report
 * exactly that charset once and go back once.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.fragment.app.FragmentActivity;

import charset.CharsetManagerFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the charset screen shows the host's charset checked; tapping another one hands it back and leaves. */
@RunWith(RobolectricTestRunner.class)
public class CharsetManagerScreenTest {

    @Test
    public void picksCharset() {
        List<String> results = new ArrayList<>();
        // A one-element array lets the back lambda count calls; a local int could not be changed
        // inside it.
        int[] backs = {0};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            // defaults: bit 1 the modifier, bit 64 the view model (taken from the activity)
            CharsetManagerScreenKt.ComposeCharsetManagerScreen(null, false, "UTF-8", "US-ASCII",
                    () -> { backs[0]++; return Unit.INSTANCE; },
                    charset -> { results.add(charset); return Unit.INSTANCE; },
                    null, composer, 0, 65);
            return Unit.INSTANCE;
        });
        // Idling runs the composition so the fragment and its list exist.
        shadowOf(Looper.getMainLooper()).idle();
        // The charset fragment is expected to be the only fragment, at index 0.
        CharsetManagerFragment fragment = (CharsetManagerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = (ListView) fragment.requireView();
        // The checked position must hold the current charset, UTF-8.
        assertEquals("UTF-8", list.getItemAtPosition(list.getCheckedItemPosition()));

        // Stays -1 if ISO-8859-1 is not listed, which the next assert turns into a failure.
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if ("ISO-8859-1".equals(list.getItemAtPosition(i))) position = i;
        }
        assertTrue(position >= 0);
        // A click with no view and the position reused as the id is enough to fire the list's item
        // listener.
        list.performItemClick(null, position, position);

        assertEquals(List.of("ISO-8859-1"), results);
        // A pick calls back once and leaves once, so both counts are exactly one.
        assertEquals(1, backs[0]);
    }
}
