/*
 * Holds three wrapped composables, each built once at class load by d_2.b from a singleton body
 * and the same key that body passes to ComposerKt.R. The getters return these shared instances.
 */
package ui.compose.components;

import d1.d_2;

import st.p_2;

public final class TermiusSearchFieldSingletons {
    public static final TermiusSearchFieldSingletons INSTANCE = new TermiusSearchFieldSingletons();

    private static p_2 clearIcon = d_2.b(-682798037, false, ClearIconComposable.INSTANCE);
    private static p_2 searchField = d_2.b(-838694300, false, SearchFieldComposable.INSTANCE);
    private static p_2 searchIcon = d_2.b(-23546668, false, SearchIconComposable.INSTANCE);

    public final p_2 getClearIcon() {
        return clearIcon;
    }

    public final p_2 getSearchIcon() {
        return searchIcon;
    }
}
