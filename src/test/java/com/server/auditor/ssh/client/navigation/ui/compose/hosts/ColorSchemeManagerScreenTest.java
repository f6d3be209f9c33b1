package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.fragment.app.FragmentActivity;

import fragments.ColorSchemeManagerFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the colour scheme screen lists the terminal themes (issue 22.4: all 62 load); tapping one hands it back to the editor and leaves. */
@RunWith(RobolectricTestRunner.class)
public class ColorSchemeManagerScreenTest {

    @Test
    public void picksColorScheme() {
        List<String> results = new ArrayList<>();
        int[] backs = {0};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            // defaults: bit 1 the modifier, bit 256 the view model (taken from the activity)
            ComposeColorSchemeManagerScreenKt.composeColorSchemeManagerScreen(null, false, false, false, null, null,
                    () -> { backs[0]++; return Unit.INSTANCE; },
                    (fontSize, scheme, typeface) -> { results.add((String) scheme); return Unit.INSTANCE; },
                    null, composer, 0, 257);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        ColorSchemeManagerFragment fragment = (ColorSchemeManagerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = (ListView) fragment.requireView();
        // Each theme that the code names loads from its file (assets/terminal_schemes), each with colours of its own.
        assertEquals(62, list.getCount());
        java.util.Set<Integer> backgrounds = new java.util.HashSet<>();
        for (app.terminal.ColorScheme scheme : app.terminal.TerminalColorSchemes.getInstance(activity).getSchemes()) {
            backgrounds.add(scheme.getColor(-2));
        }
        assertEquals(62, backgrounds.size());
        String picked = (String) list.getItemAtPosition(29);
        assertEquals("Scheme 30", picked);

        list.performItemClick(null, 29, 29);

        assertEquals(List.of(picked), results);
        assertEquals(1, backs[0]);
    }
}
