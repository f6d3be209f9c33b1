/*
 * Draws the search field shown inside the top bar's p.d_2.f slot, using the query, query-change
 * callback, close callback, a flag and the placeholder text captured when the top bar creates it.
 * On each call it keeps one FocusRequester and one requested flag in the composer and requests
 * focus the first time the field is laid out. It passes SearchTextField an active value of true, a
 * clear action that closes search and resets the query, and a click action that does nothing.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import p.e_2;

import q2.t0_2;

import st.q_2;

import tt.k_2;

/**
 * The fields are set once in the constructor and read on every showAnimatedSearchBar call.
 * searchVisible carries the top bar's compact flag and goes to SearchTextField as its seventh
 * argument.
 */
final class SearchBarVisibilityContent implements q_2 {
    final v2.r0_2 searchQuery;
    final st.l_2 onSearchQueryChange;
    final st.a_2 onSearchClose;
    final boolean searchVisible;
    final String searchPlaceholderText;

    SearchBarVisibilityContent(v2.r0_2 searchQuery, st.l_2 onSearchQueryChange, st.a_2 onSearchClose,
            boolean searchVisible, String searchPlaceholderText) {
        this.searchQuery = searchQuery;
        this.onSearchQueryChange = onSearchQueryChange;
        this.onSearchClose = onSearchClose;
        this.searchVisible = searchVisible;
        this.searchPlaceholderText = searchPlaceholderText;
    }

    private static final boolean isFocusRequested(MutableState focusRequested) {
        return (Boolean) focusRequested.getValue();
    }

    private static final void setFocusRequested(MutableState focusRequested, boolean value) {
        focusRequested.setValue(value);
    }

    // Requests focus once, the first time the field is laid out
    private static final dt.m0_2 requestFocusOnce(FocusRequester focusRequester, MutableState focusRequested,
            e2.v_2 it) {
        // The flag is only ever set to true here, so focus is requested on the first layout pass
        // and not again while the kept flag lives.
        if (!isFocusRequested(focusRequested)) {
            FocusRequester.h(focusRequester, 0, 1, null);
            setFocusRequested(focusRequested, true);
        }
        return dt.m0_2.a;
    }

    private static final dt.m0_2 clearSearch(st.a_2 onSearchClose, st.l_2 onSearchQueryChange) {
        // Unlike the top bar's closeSearch, this makes no focus manager call: the close callback
        // runs first, then the query is replaced with a default v2.r0_2.
        onSearchClose.a();
        onSearchQueryChange.invoke(new v2.r0_2((String) null, 0L, (t0_2) null, 7, (k_2) null));
        return dt.m0_2.a;
    }

    private static final dt.m0_2 noOp() {
        return dt.m0_2.a;
    }

    public final void showAnimatedSearchBar(e_2 $this$AnimatedVisibility, Composer $composer, int $changed) {
        if (ComposerKt.J()) {
            ComposerKt.R(1205082226, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar.<anonymous>.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:95)");
        }
        $composer.U(1849434622);
        Object it = $composer.C();
        Composer.Companion companion = Composer.a;
        if (it == companion.a()) {
            // The FocusRequester and the requested flag are each created only when their slot is
            // empty, so the focus modifier and requestFocusOnce share them across passes.
            it = new FocusRequester();
            $composer.s(it);
        }
        FocusRequester focusRequester = (FocusRequester) it;
        $composer.O();
        $composer.U(1849434622);
        Object requestedValue = $composer.C();
        if (requestedValue == companion.a()) {
            requestedValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
            $composer.s(requestedValue);
        }
        MutableState isSearchFocused$delegate = (MutableState) requestedValue;
        $composer.O();
        i1.l_2 focusModifier = FocusRequesterModifierKt.a(SizeKt.h(i1.l_2.a_5, 0.0F, 1, null), focusRequester);
        // 4 goes through c3.h_2.k for the first and third padding arguments, and the second and
        // fourth get 0.
        float horizontalPadding = 4;
        i1.l_2 paddedModifier = PaddingKt.m(focusModifier, c3.h_2.k(horizontalPadding), 0.0F,
                c3.h_2.k(horizontalPadding), 0.0F, 10, null);
        $composer.U(-1633490746);
        Object positionedValue = $composer.C();
        // The layout listener has no key and is built only when the slot is empty. It captures
        // only kept objects, so nothing requires rebuilding it.
        if (positionedValue == companion.a()) {
            positionedValue = (st.l_2) coordinates -> requestFocusOnce(focusRequester, isSearchFocused$delegate,
                    (e2.v_2) coordinates);
            $composer.s(positionedValue);
        }
        st.l_2 onPositioned = (st.l_2) positionedValue;
        $composer.O();
        i1.l_2 fieldModifier = OnGloballyPositionedModifierKt.a(paddedModifier, onPositioned);
        v2.r0_2 query = this.searchQuery;
        st.l_2 onQueryChange = this.onSearchQueryChange;
        $composer.U(-1633490746);
        // Joined with | so both checks always run. The clear lambda is rebuilt when either check
        // is true or the slot is empty.
        boolean callbacksChanged = $composer.T(this.onSearchClose) | $composer.T(this.onSearchQueryChange);
        st.a_2 closeAction = this.onSearchClose;
        st.l_2 queryChangeAction = this.onSearchQueryChange;
        Object clearValue = $composer.C();
        if (callbacksChanged || clearValue == companion.a()) {
            clearValue = (st.a_2) () -> clearSearch(closeAction, queryChangeAction);
            $composer.s(clearValue);
        }
        st.a_2 onClear = (st.a_2) clearValue;
        $composer.O();
        $composer.U(1849434622);
        Object noOpValue = $composer.C();
        if (noOpValue == companion.a()) {
            noOpValue = (st.a_2) () -> noOp();
            $composer.s(noOpValue);
        }
        st.a_2 onFieldClick = (st.a_2) noOpValue;
        $composer.O();
        // The second argument is fixed at true, whereas the top bar's inline field passes the live
        // search flag.
        SearchTextFieldKt.SearchTextField(query, true, onQueryChange, onClear, onFieldClick, fieldModifier, this.searchVisible, false, false, null, this.searchPlaceholderText, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, $composer, 24624, 805306368, 0, 33028992);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        showAnimatedSearchBar((e_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return dt.m0_2.a;
    }
}
