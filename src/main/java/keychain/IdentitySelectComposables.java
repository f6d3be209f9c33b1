/*
 * Builds five p_2 values once at class load, each from d_2.b with a fixed key, false and one
 * singleton renderer, and exposes them through getters on INSTANCE.
 */
package keychain;

import d1.d_2;

import st.p_2;

/**
 * Each key here equals the number the matching renderer passes to ComposerKt.R, so a key changed
 * in one place must be changed in the other.
 */
public final class IdentitySelectComposables {

    public static final IdentitySelectComposables INSTANCE = new IdentitySelectComposables();

    private static p_2 selectIdentityTitle = d_2.b(-922925937, false, IdentitySelectTitle.INSTANCE);

    /**
     * The Alt and plain back renderers draw the same icon and label, and so do the two search
     * renderers; each pair differs only in its key.
     */
    private static p_2 backButtonAlt = d_2.b(-200893458, false, IdentitySelectBackButtonAlt.INSTANCE);

    private static p_2 searchButtonAlt = d_2.b(1752262973, false, IdentitySelectSearchButtonAlt.INSTANCE);

    private static p_2 backButton = d_2.b(-1848378464, false, IdentitySelectBackButton.INSTANCE);

    private static p_2 searchButton = d_2.b(-769499815, false, IdentitySelectSearchButton.INSTANCE);

    public final p_2 getSelectIdentityTitle() {
        return selectIdentityTitle;
    }

    public final p_2 getBackButtonAlt() {
        return backButtonAlt;
    }

    public final p_2 getSearchButtonAlt() {
        return searchButtonAlt;
    }

    public final p_2 getBackButton() {
        return backButton;
    }

    public final p_2 getSearchButton() {
        return searchButton;
    }
}
