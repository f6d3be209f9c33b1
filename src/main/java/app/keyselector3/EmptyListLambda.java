/*
 * Renders the credentials selector screen with no items. It passes an empty list from
 * CollectionsKt.emptyList, the Initial key-picker state, name-ascending sort, the initial search
 * state, and null where CompanyListLambda passes "Company". Compose calls the generic invoke,
 * which unpacks the composer and change value into renderContent. That method either skips, or
 * takes eight no-op callbacks from remembered slots (creating them on first composition) and
 * passes everything to CredentialsSelectorListScreenKt.showScreenContent between optional trace
 * events.
 */
package app.keyselector3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import sorting.SnippetSortType;

/**
 * Stateless, so INSTANCE is the only instance needed. CredentialsSelectorComposables wraps it
 * under key -1681468555.
 */
final class EmptyListLambda implements Function2 {
    public static final EmptyListLambda INSTANCE = new EmptyListLambda();

    EmptyListLambda() {
    }

    /**
     * Backs the fifth showScreenContent argument; it returns Unit and changes nothing.
     */
    private static final Unit invoke$noOp() {
        return Unit.INSTANCE;
    }

    /**
     * The null check still runs, so null throws NullPointerException even though the value is
     * otherwise unused.
     */
    private static final Unit invoke$onSearchStateChanged(CredentialsSelectorViewModel.SearchState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit invoke$onDismiss() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$onConfirm() {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$onIdSelected(long j) {
        return Unit.INSTANCE;
    }

    /**
     * Requires a non-null action in the same way, and the result is always Unit.
     */
    private static final Unit invoke$onClickAction(CredentialsSelectorViewModel.UIClicksActions it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit invoke$onSortTypeChanged(SnippetSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit invoke$onCheckedChanged(boolean it) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // With changed = 6, 6 & 3 is 2, so a skipping composer returns early. With changed = 1 the
        // result is 1 and the body always runs. skipToGroupEnd must come before the return so the
        // stored slots are kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace key -1681468555 equals the key passed to composableLambdaInstance for this
        // lambda.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1681468555, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1681468555.<anonymous> (CredentialsSelectorListScreen.kt:773)");
        }
        CredentialsSelectorViewModel.KeyPickerUiState.Initial initial = CredentialsSelectorViewModel.KeyPickerUiState.Initial.INSTANCE;
        // This empty list is what sets this variant apart in the seventh argument.
        // CompanyListLambda and NoCompanyListLambda pass previewSshKeyItems there.
        List listEmptyList = CollectionsKt.emptyList();
        SnippetSortType byNameAscending = SnippetSortType.ByNameAscending;
        CredentialsSelectorViewModel.SearchState.InitialState initialState = CredentialsSelectorViewModel.SearchState.InitialState.INSTANCE;
        // Callbacks are remembered once and do nothing.
        composer.U(1849434622);
        // First of eight positional remember slots. Composer.Empty means nothing is stored yet, so
        // a new callback is created and saved. On later passes the same object comes back, which
        // keeps the callbacks identical across recompositions. Moving or removing a slot would
        // shift the rest and break the casts that follow.
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return EmptyListLambda.invoke$noOp();
                }
            };
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 function0 = (Function0) objRememberedValue;
        composer.O();
        composer.U(1849434622);
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == companion.getEmpty()) {
            objRememberedValue2 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    // Unboxing throws NullPointerException on null, and the cast throws
                    // ClassCastException on a non-Long.
                    return EmptyListLambda.invoke$onIdSelected(((Long) obj).longValue());
                }
            };
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function1 function1 = (Function1) objRememberedValue2;
        composer.O();
        composer.U(1849434622);
        Object objRememberedValue3 = composer.rememberedValue();
        if (objRememberedValue3 == companion.getEmpty()) {
            objRememberedValue3 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return EmptyListLambda.invoke$onClickAction((CredentialsSelectorViewModel.UIClicksActions) obj);
                }
            };
            composer.updateRememberedValue(objRememberedValue3);
        }
        Function1 function12 = (Function1) objRememberedValue3;
        composer.O();
        composer.U(1849434622);
        Object objRememberedValue4 = composer.rememberedValue();
        if (objRememberedValue4 == companion.getEmpty()) {
            objRememberedValue4 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return EmptyListLambda.invoke$onSortTypeChanged((SnippetSortType) obj);
                }
            };
            composer.updateRememberedValue(objRememberedValue4);
        }
        Function1 function13 = (Function1) objRememberedValue4;
        composer.O();
        composer.U(1849434622);
        Object objRememberedValue5 = composer.rememberedValue();
        if (objRememberedValue5 == companion.getEmpty()) {
            objRememberedValue5 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    // A null Boolean fails in this unboxing before the helper is reached.
                    return EmptyListLambda.invoke$onCheckedChanged(((Boolean) obj).booleanValue());
                }
            };
            composer.updateRememberedValue(objRememberedValue5);
        }
        Function1 function14 = (Function1) objRememberedValue5;
        composer.O();
        composer.U(1849434622);
        Object objRememberedValue6 = composer.rememberedValue();
        if (objRememberedValue6 == companion.getEmpty()) {
            objRememberedValue6 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return EmptyListLambda.invoke$onSearchStateChanged((CredentialsSelectorViewModel.SearchState) obj);
                }
            };
            composer.updateRememberedValue(objRememberedValue6);
        }
        Function1 function15 = (Function1) objRememberedValue6;
        composer.O();
        composer.U(1849434622);
        Object objRememberedValue7 = composer.rememberedValue();
        if (objRememberedValue7 == companion.getEmpty()) {
            objRememberedValue7 = new Function0() {
                @Override
                public final Object invoke() {
                    return EmptyListLambda.invoke$onDismiss();
                }
            };
            composer.updateRememberedValue(objRememberedValue7);
        }
        Function0 function02 = (Function0) objRememberedValue7;
        composer.O();
        composer.U(1849434622);
        Object objRememberedValue8 = composer.rememberedValue();
        if (objRememberedValue8 == companion.getEmpty()) {
            objRememberedValue8 = new Function0() {
                @Override
                public final Object invoke() {
                    return EmptyListLambda.invoke$onConfirm();
                }
            };
            composer.updateRememberedValue(objRememberedValue8);
        }
        Function0 function03 = (Function0) objRememberedValue8;
        composer.O();
        // The first trailing int here is 920350134, while the other two screen variants pass
        // 918777270. The second, 115043766, is the same in all three. The composer is the
        // twentieth argument.
        CredentialsSelectorListScreenKt.showScreenContent(initial, true, byNameAscending, false, function0, function1, listEmptyList, true, false, null, false, null, initialState, function12, function13, function14, function15, function02, function03, composer, 920350134, 115043766);
        // Ends the trace event only on the traced path, matching the guarded start above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
