/*
 * Drives selectBaseTopAppBar with the InitialState singleton as its search state instead of a
 * QueryState. The other inputs match the search field variants: no-op callbacks, both flags false
 * and ByNameAscending order. The private static methods return Unit and do nothing else; the two
 * Function1 ones throw NullPointerException on null. Content wraps each in a lambda, remembers it
 * inside its own replace group so every recomposition hands the bar the same instance, and calls
 * the bar once between optional trace events.
 */
package app.keyselector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import sorting.SnippetSortType;

// Top app bar in its initial search state.
final class SearchStatePreviewContent implements Function2 {
    public static final SearchStatePreviewContent INSTANCE = new SearchStatePreviewContent();

    private static final Unit firstArgumentNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit thirdArgumentNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit fourthArgumentNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Receives sort types from the tenth argument. Non-null values are dropped, so the order stays
     * ByNameAscending.
     */
    private static final Unit ignoreSortType(SnippetSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Receives search states from the seventh argument. Non-null values are dropped, so the bar
     * stays in InitialState.
     */
    private static final Unit ignoreSearchState(CredentialsSelectorViewModel.SearchState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit eighthArgumentNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit eleventhArgumentNoOp() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Function2 entry point. It casts the first argument to Composer and unboxes the second
        // from a Number, so other argument types throw ClassCastException.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // With changed = 2 and a skipping composer, the group is skipped. With changed = 3, the
        // test 3 & 3 == 3 fails and the bar is composed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Trace key 1786278962 matches the key SshKeySelectBaseTopAppBarSingletons gives this
            // content when it builds searchStatePreviewLambda.
            ComposerKt.traceEventStart(1786278962, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$1786278962.<anonymous> (SshKeySelectBaseTopAppBar.kt:202)");
        }
        // Only the first composition sees Composer.Companion.getEmpty() here. It creates and
        // stores the lambda, and later compositions read the stored one, so the callback identity
        // never changes. Each start/endReplaceGroup pair must stay balanced.
        composer.startReplaceGroup(1849434622);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion Companion = Composer.Companion;
        if (rememberedValue == Companion.getEmpty()) {
            rememberedValue = (Function0) () -> firstArgumentNoOp();
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == Companion.getEmpty()) {
            rememberedValue2 = (Function0) () -> thirdArgumentNoOp();
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object rememberedValue3 = composer.rememberedValue();
        if (rememberedValue3 == Companion.getEmpty()) {
            rememberedValue3 = (Function0) () -> fourthArgumentNoOp();
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 function03 = (Function0) rememberedValue3;
        composer.endReplaceGroup();
        SnippetSortType snippetSortType = SnippetSortType.ByNameAscending;
        // InitialState is a shared singleton, so no TextFieldValue is built here, unlike the
        // QueryState variants.
        CredentialsSelectorViewModel.SearchState.InitialState initialState = CredentialsSelectorViewModel.SearchState.InitialState.INSTANCE;
        composer.startReplaceGroup(1849434622);
        Object rememberedValue4 = composer.rememberedValue();
        if (rememberedValue4 == Companion.getEmpty()) {
            rememberedValue4 = (Function1) state -> ignoreSearchState((CredentialsSelectorViewModel.SearchState) state);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function1 function1 = (Function1) rememberedValue4;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object rememberedValue5 = composer.rememberedValue();
        if (rememberedValue5 == Companion.getEmpty()) {
            rememberedValue5 = (Function0) () -> eighthArgumentNoOp();
            composer.updateRememberedValue(rememberedValue5);
        }
        Function0 function04 = (Function0) rememberedValue5;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object rememberedValue6 = composer.rememberedValue();
        if (rememberedValue6 == Companion.getEmpty()) {
            rememberedValue6 = (Function1) sortType -> ignoreSortType((SnippetSortType) sortType);
            composer.updateRememberedValue(rememberedValue6);
        }
        Function1 function12 = (Function1) rememberedValue6;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object rememberedValue7 = composer.rememberedValue();
        if (rememberedValue7 == Companion.getEmpty()) {
            rememberedValue7 = (Function0) () -> eleventhArgumentNoOp();
            composer.updateRememberedValue(rememberedValue7);
        }
        Function0 function05 = (Function0) rememberedValue7;
        composer.endReplaceGroup();
        // InitialState fills the sixth position, where the other variants pass a QueryState. The
        // Function0 no-ops fill positions 1, 3, 4, 8 and 11, and the two Function1 handlers fill 7
        // and 10.
        SelectBaseTopAppBarKt.selectBaseTopAppBar(function0, false, function02, function03, snippetSortType, initialState, function1, function04, false, function12, function05, composer, 920350134, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
