/*
 * Popup body used by SortingPopup. It holds the sort type and both callbacks captured at
 * construction and, when invoked, calls SortingContent with them inside a modifier built from
 * Modifier.a_5.
 */
package sorting;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dt.Unit;

import i1.Modifier;

import sorting.SnippetSortType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class SortingPopupContent implements Function2 {
    final Function0<Unit> $onDismissRequest;
    final Function1<? super SnippetSortType, Unit> $onSortingChanged;
    /**
     * May be null. SortingContent then checks no item, and each select* helper treats the null as
     * different from its target.
     */
    final SnippetSortType $sortType;

    SortingPopupContent(SnippetSortType sortType, Function1<? super SnippetSortType, Unit> onSortingChanged, Function0<Unit> onDismissRequest) {
        this.$sortType = sortType;
        this.$onSortingChanged = onSortingChanged;
        this.$onDismissRequest = onDismissRequest;
    }

    /**
     * Returns after calling K when (changed & 3) == 2 and the h check passes. Otherwise it
     * renders, tracing under -2091868124, the key SortingPopup gives this content.
     */
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-2091868124, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup.<anonymous>.<anonymous> (SortTypeSelector.kt:73)");
        }
        // Flag 6 fills SortingContent's modifier slot, so the modifier is not checked there.
        // Defaults 0 means $sortType is used as given, null included. The two values of 10 go in
        // the second and fourth float positions.
        SortTypeSelectorKt.SortingContent(PaddingKt.m(SizeKt.x(Modifier.a_5, null, false, 3, null), 0.0f, c3.h_2.k(10), 0.0f, c3.h_2.k(10), 5, null), this.$sortType, this.$onSortingChanged, this.$onDismissRequest, composer, 6, 0);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
