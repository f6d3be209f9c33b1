package uikit;

import androidx.compose.runtime.Composer;

import st.a_2;
import st.p_2;

/**
 * A full screen of the app's developer tools: the content on the given background, with back
 * handled by onBack (the activity's own back press). Draws the content and nothing else.
 */
public final class ScreenScaffold {

    private ScreenScaffold() {
    }

    /**
     * background and contentColor are packed colours (0 means the theme's); title may be null.
     * Bits 12-14 of changed belong to content and are handed on to it.
     */
    public static void scaffold(long background, long contentColor, a_2 onBack, String title, p_2 content,
                                Composer composer, int changed, int defaults) {
        content.invoke(composer, (changed >> 12) & 14);
    }
}
