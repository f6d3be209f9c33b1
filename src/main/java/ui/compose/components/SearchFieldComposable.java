/*
 * Renders a sample search field from fixed inputs: an empty text value, a fixed placeholder string
 * and three callbacks that do nothing. Content builds a box with a background and a width derived
 * from 450, then places the field inside it with padding from 10 and full width. It then passes
 * these values to TermiusSearchFieldKt.termiusSearchField. invoke adapts the generic two-argument
 * call to Content.
 */
package ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import i1.e_2;
import i1.k_2;

import tt.t_2;

import st.a_2;
import st.p_2;

import dt.m0_2;

final class SearchFieldComposable implements p_2 {
    public static final SearchFieldComposable INSTANCE = new SearchFieldComposable();

    /**
     * The three callbacks ignore their input and return m0_2.a, so nothing the field reports
     * changes any state here.
     */
    private static final m0_2 onLeadingIconClick() {
        return m0_2.a;
    }

    private static final m0_2 onTrailingIconClick() {
        return m0_2.a;
    }

    private static final m0_2 onValueChange(v2.r0_2 it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    public final void Content(Composer composer, int changed) {
        // Nothing to recompose when the inputs are unchanged
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-838694300, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-838694300.<anonymous> (TermiusSearchField.kt:327)");
        }
        i1.l_2.a_2 companion = i1.l_2.a_5;
        // The background colour comes from p1.s1_2.b.h(), and the width is applied on top of that
        // through SizeKt.t.
        i1.l_2 modifier = SizeKt.t(BackgroundKt.d(companion, p1.s1_2.b.h(), null, 2, null), c3.h_2.k(450));
        e2.l0_2 measurePolicy = BoxKt.g(e_2.a.o(), false);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        i1.l_2 materialized = k_2.e(composer, modifier);
        ComposeUiNode.Companion node = ComposeUiNode.i;
        a_2 factory = node.a();
        // Emit the box node: create it on first composition, reuse it afterwards
        if (composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(factory);
        } else {
            composer.r();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, node.c());
        Updater.c(updater, localMap, node.e());
        p_2 setCompositeKeyHash = node.b();
        if (updater.e() || !t_2.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(updater, materialized, node.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // A fresh empty value is built on every run of Content rather than cached like the
        // callbacks.
        v2.r0_2 fieldValue = new v2.r0_2("", 0L, null, 6, null);
        i1.l_2 fieldModifier = SizeKt.h(PaddingKt.i(companion, c3.h_2.k(10)), 0.0f, 1, null);
        // Callbacks are remembered so they keep their identity across recompositions
        composer.U(1849434622);
        // A lambda is built and handed to composer.s only when composer.C() returns the very
        // object given by composerCompanion.a(). Otherwise, the object returned by C is reused as
        // the callback.
        Object cachedValueChange = composer.C();
        Composer.Companion composerCompanion = Composer.a;
        if (cachedValueChange == composerCompanion.a()) {
            cachedValueChange = (st.l_2) newValue -> onValueChange((v2.r0_2) newValue);
            composer.s(cachedValueChange);
        }
        st.l_2 valueChange = (st.l_2) cachedValueChange;
        composer.O();
        // Each cache read sits in its own U and O pair with the same key, in a fixed order: value
        // change, then leading click, then trailing click.
        composer.U(1849434622);
        Object cachedLeadingIconClick = composer.C();
        if (cachedLeadingIconClick == composerCompanion.a()) {
            cachedLeadingIconClick = (a_2) () -> onLeadingIconClick();
            composer.s(cachedLeadingIconClick);
        }
        a_2 leadingIconClick = (a_2) cachedLeadingIconClick;
        composer.O();
        composer.U(1849434622);
        Object cachedTrailingIconClick = composer.C();
        if (cachedTrailingIconClick == composerCompanion.a()) {
            cachedTrailingIconClick = (a_2) () -> onTrailingIconClick();
            composer.s(cachedTrailingIconClick);
        }
        a_2 trailingIconClick = (a_2) cachedTrailingIconClick;
        composer.O();
        // Passes false for the second argument, along with the cached callbacks, the padded
        // full-width modifier and the placeholder text. The remaining optional arguments are null,
        // false or zero.
        TermiusSearchFieldKt.termiusSearchField(fieldValue, false, valueChange, leadingIconClick, trailingIconClick, fieldModifier, false, false, false, null, "Search hosts or groups", null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 224646, 196614, 0, 33520578);
        // Closes the box node opened earlier by composer.H(), after the field has been emitted
        // inside it.
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
