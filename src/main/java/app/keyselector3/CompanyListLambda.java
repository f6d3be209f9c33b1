/*
 * Renders a fixed preview of the credentials selector screen. It uses the Initial key-picker
 * state, the preview SSH key items, name-ascending sort, the initial search state and the string
 * "Company", and every callback does nothing. Compose reaches it through the generic invoke, which
 * unpacks the composer and the change value and calls renderContent. renderContent either skips,
 * or fetches eight callback objects from remembered slots and passes them with the fixed values to
 * CredentialsSelectorListScreenKt.showScreenContent, between optional trace events.
 */
package app.keyselector3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import sorting.SnippetSortType;

/**
 * Holds no state besides INSTANCE, so one shared instance can serve every composition.
 */
final class CompanyListLambda implements Function2 {
    /**
     * CredentialsSelectorComposables wraps this instance under key -1198908442, the same key
     * renderContent passes to traceEventStart.
     */
    public static final CompanyListLambda INSTANCE = new CompanyListLambda();

    CompanyListLambda() {
    }

    private static final Unit invoke$noOp() {
        return Unit.INSTANCE;
    }

    /**
     * The state is never read, but checkNotNullParameter still throws NullPointerException when it
     * is null, so a null search state fails here instead of being ignored.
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

    /**
     * The selected id is ignored. The remembered Function1 below unboxes the Long before it calls
     * this helper.
     */
    private static final Unit invoke$onIdSelected(long j) {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$onClickAction(CredentialsSelectorViewModel.UIClicksActions it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit invoke$onSortTypeChanged(SnippetSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Takes a primitive boolean, so there is no null check here; the unboxing in the calling
     * Function1 throws on null first.
     */
    private static final Unit invoke$onCheckedChanged(boolean it) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed 2 or 6 can skip, while 0 or 3 always render.
        // skipToGroupEnd runs before the return so this group's stored slots are kept for the next
        // composition.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // A trace event opens only when tracing is running. The skip path returns before this
        // point, so it never leaves an unmatched end event.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1198908442, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1198908442.<anonymous> (CredentialsSelectorListScreen.kt:804)");
        }
        CredentialsSelectorViewModel.KeyPickerUiState.Initial initial = CredentialsSelectorViewModel.KeyPickerUiState.Initial.INSTANCE;
        // Non-empty preview data, where EmptyListLambda passes an empty list in the same argument
        // position.
        List previewSshKeyItems = CredentialsSelectorListScreenKt.previewSshKeyItems();
        SnippetSortType byNameAscending = SnippetSortType.ByNameAscending;
        CredentialsSelectorViewModel.SearchState.InitialState initialState = CredentialsSelectorViewModel.SearchState.InitialState.INSTANCE;
        // Callbacks are remembered once and do nothing.
        composer.U(1849434622);
        // Remember slots are matched by position, so these eight reads must keep their order. On
        // first composition rememberedValue returns Composer.Empty and a new callback is stored.
        // Later passes get the stored object back, and the cast below depends on the slot still
        // holding the same function type.
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return CompanyListLambda.invoke$noOp();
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
                    // A null argument throws NullPointerException and a non-Long argument throws
                    // ClassCastException here, before the helper runs.
                    return CompanyListLambda.invoke$onIdSelected(((Long) obj).longValue());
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
                    return CompanyListLambda.invoke$onClickAction((CredentialsSelectorViewModel.UIClicksActions) obj);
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
                    return CompanyListLambda.invoke$onSortTypeChanged((SnippetSortType) obj);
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
                    // Unboxing the Boolean means a null argument throws NullPointerException at
                    // this point.
                    return CompanyListLambda.invoke$onCheckedChanged(((Boolean) obj).booleanValue());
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
                    return CompanyListLambda.invoke$onSearchStateChanged((CredentialsSelectorViewModel.SearchState) obj);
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
                    return CompanyListLambda.invoke$onDismiss();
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
                    return CompanyListLambda.invoke$onConfirm();
                }
            };
            composer.updateRememberedValue(objRememberedValue8);
        }
        Function0 function03 = (Function0) objRememberedValue8;
        composer.O();
        // Compared with NoCompanyListLambda, only the ninth argument (true instead of false) and
        // the tenth ("Company" instead of null) differ. The composer is the twentieth argument,
        // followed by two int values.
        CredentialsSelectorListScreenKt.showScreenContent(initial, true, byNameAscending, false, function0, function1, previewSshKeyItems, true, true, "Company", false, null, initialState, function12, function13, function14, function15, function02, function03, composer, 918777270, 115043766);
        // Closes the event opened by traceEventStart. Both checks read the same isTraceInProgress
        // flag.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
