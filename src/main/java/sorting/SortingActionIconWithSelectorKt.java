/*
 * Passes onSortClicked as the first argument of x0_2.a, whose content draws the current sort
 * type's icon and text via y0_2.a. While showSortTypeSelector is true, that same content also
 * composes SortTypeSelector, forwarding onSortingChanged and onDismissSortTypeSelector unchanged.
 * Nothing here flips showSortTypeSelector; the caller must do that through its callbacks. A
 * restart lambda re-enters with the same arguments.
 */
package sorting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.j2_2;

import d1.ComposableLambdaKt;

import dt.Unit;

import l2.i_2;

import sorting.SnippetSortType;

import o0.x0_2;
import o0.y0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

public abstract class SortingActionIconWithSelectorKt {

    /**
     * All five parameters are tracked and none has a default. The slot masks 6, 48, 384, 3072 and
     * 24576 each get an upper value (4, 32, 256, 2048, 16384) or a lower value (2, 16, 128, 1024,
     * 8192) from the composer check. sortingType is checked by its ordinal, so it must not be
     * null.
     */
    public static final void SortingActionIconWithSelector(final SnippetSortType sortingType, final Function0<Unit> onSortClicked, final boolean showSortTypeSelector, final Function1<? super SnippetSortType, Unit> onSortingChanged, final Function0<Unit> onDismissSortTypeSelector, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.f(sortingType, "sortingType");
        Intrinsics.f(onSortClicked, "onSortClicked");
        Intrinsics.f(onSortingChanged, "onSortingChanged");
        Intrinsics.f(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Composer restartComposer = composer.g(-1346878189);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(sortingType.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onSortClicked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(showSortTypeSelector) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.E(onDismissSortTypeSelector) ? 16384 : 8192;
        }
        // 9363 is 8192 + 1024 + 128 + 16 + 2 + 1. The body runs unless bit 0 is clear, all five
        // slots hold their lower value and the h check passes. In that case only K is called.
        if ((9363 & dirty) != 9362 || !restartComposer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-1346878189, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingActionIconWithSelector (SortingActionIconWithSelector.kt:20)");
            }
            // In the flags after this call, ((dirty >> 3) & 14) moves the onSortClicked bits 16
            // and 32 down to 2 and 4, the slot of x0_2.a's first argument. 196608 and 30 are fixed
            // values.
            x0_2.a(onSortClicked, null, false, null, null, ComposableLambdaKt.d(-1242604202, true, new Function2() {
                public final void invoke(Composer iconComposer, int iconChanged) {
                    if ((iconChanged & 3) == 2 && iconComposer.h()) {
                        iconComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-1242604202, iconChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingActionIconWithSelector.<anonymous> (SortingActionIconWithSelector.kt:22)");
                    }
                    // The icon id and text id come from sortingType. Changing the selected type
                    // therefore changes the icon and its label together.
                    y0_2.a(l2.d_2.c(sortingType.getIconId(), iconComposer, 0), i_2.b(sortingType.getTextId(), iconComposer, 0), null, 0L, iconComposer, 0, 12);
                    // showSortTypeSelector is captured by this lambda, so setting it to false
                    // drops the selector from the content on the next composition.
                    if (showSortTypeSelector) {
                        // The null tag and defaults 1 make SortTypeSelector resolve its own
                        // default tag. Passing changed 0 makes it check every other argument
                        // itself.
                        SortTypeSelectorKt.SortTypeSelector(null, sortingType, onSortingChanged, onDismissSortTypeSelector, iconComposer, 0, 1);
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }, restartComposer, 54), restartComposer, ((dirty >> 3) & 14) | 196608, 30);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SortingActionIconWithSelectorKt.restartSortingActionIconWithSelector(sortingType, onSortClicked, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    private static final Unit restartSortingActionIconWithSelector(SnippetSortType sortingType, Function0 onSortClicked, boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int changed, Composer composer, int scopeChanged) {
        SortingActionIconWithSelector(sortingType, onSortClicked, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, composer, j2_2.a(changed | 1));
        return Unit.a;
    }
}
