/*
 * Second preview of HostsTopAppBarComponents.baseModeTopAppBar, registered under key -1165143905
 * and built exactly like BaseModeSearchPreview except that the single ChainHostItem is named
 * "Testing". content sets up an empty TextFieldValue, ByNameAscending sorting and a
 * VaultsSelectorState holding false, then gathers eleven callbacks from composer slots, creating
 * any that are missing. Every callback is backed by a private static method that returns
 * Unit.INSTANCE, so no interaction changes what the bar is given. The sample values and callbacks
 * all meet in one baseModeTopAppBar call.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import vaults.VaultsSelectorState;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;
import kotlin.Unit;
import et.CollectionsKt;
import i1.Modifier;
import java.util.List;
import sorting.SnippetSortType;
import q2.TextRange;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;
import v2.TextFieldValue;

final class BaseModeSearchTestPreview implements Function2 {
    public static final BaseModeSearchTestPreview INSTANCE = new BaseModeSearchTestPreview();

    /**
     * Backs firstAction, argument 8 of baseModeTopAppBar; does nothing and returns Unit.INSTANCE.
     */
    private static final Unit noopFirstAction() {
        return Unit.INSTANCE;
    }

    /**
     * Backs fifthAction, argument 14.
     */
    private static final Unit noopFifthAction() {
        return Unit.INSTANCE;
    }

    /**
     * Backs sixthAction, argument 15.
     */
    private static final Unit noopSixthAction() {
        return Unit.INSTANCE;
    }

    /**
     * Backs seventhAction, argument 19.
     */
    private static final Unit noopSeventhAction() {
        return Unit.INSTANCE;
    }

    /**
     * Backs eighthAction, argument 23.
     */
    private static final Unit noopEighthAction() {
        return Unit.INSTANCE;
    }

    /**
     * Backs secondAction, argument 9.
     */
    private static final Unit noopSecondAction() {
        return Unit.INSTANCE;
    }

    /**
     * Backs hostsItemClick, argument 20; apart from the Intrinsics.f call on the action, clicks
     * have no effect.
     */
    private static final Unit onHostsItemClick(HostsScreenViewModel.ComposeAction it) {
        Intrinsics.f(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Backs sortOrderChange, argument 22; the chosen sort type is checked with Intrinsics.f and
     * discarded.
     */
    private static final Unit onSortOrderChange(SnippetSortType it) {
        Intrinsics.f(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Backs searchTextChange, argument 11; typed text is discarded, so the field keeps the empty
     * sample value.
     */
    private static final Unit onSearchTextChange(TextFieldValue it) {
        Intrinsics.f(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Backs thirdAction, argument 12.
     */
    private static final Unit noopThirdAction() {
        return Unit.INSTANCE;
    }

    /**
     * Backs fourthAction, argument 13.
     */
    private static final Unit noopFourthAction() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // For changed = 2, 2 & 3 = 2, so when composer.h() is also true, composer.K() is called
        // and no sample data is created; changed = 1 always proceeds.
        if ((changed & 3) == 2 && composer.h()) {
            composer.K();
            return;
        }
        // The key -1165143905 here matches the one BaseModeTopAppBarComposables passes to
        // ComposableLambdaKt.b for this class.
        if (ComposerKt.J()) {
            ComposerKt.R(-1165143905, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$-1165143905.<anonymous> (HostsScreenBaseModeTopAppBar.kt:387)");
        }
        String stringValue = t0.k_2.b.a();
        androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
        // Mask 2 (binary 10) flags ChainHostItem's second parameter as defaulted, so only the name
        // "Testing" is supplied.
        List chainHosts = CollectionsKt.e(new ChainHostItem("Testing", null, 2, null));
        // Mask 7 (binary 111) flags all three TextFieldValue parameters as defaulted; the null, 0L
        // and null literals are ignored placeholders.
        TextFieldValue textFieldValue = new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null);
        SnippetSortType snippetSortType = SnippetSortType.ByNameAscending;
        // Built from false and the result of CollectionsKt.l(), matching BaseModeSearchPreview.
        VaultsSelectorState vaultsSelectorState = new VaultsSelectorState(
                false,
                CollectionsKt.l()
        );
        // Each callback is remembered in its own group so it is created only once
        composer.U(1849434622);
        // The eleven U/O pairs share key 1849434622, so adding, removing or reordering a block
        // changes which stored callback the blocks after it read back.
        Object firstActionCached = composer.C();
        Composer.Companion companion = Composer.Companion;
        // Reference comparison with companion.a(): a match means no callback is stored yet, so one
        // is created and passed to composer.s; any other value is the stored callback.
        if (firstActionCached == companion.a()) {
            firstActionCached = (Function0) () -> noopFirstAction();
            composer.s(firstActionCached);
        }
        Function0 firstAction = (Function0) firstActionCached;
        composer.O();
        composer.U(1849434622);
        Object secondActionCached = composer.C();
        if (secondActionCached == companion.a()) {
            secondActionCached = (Function0) () -> noopSecondAction();
            composer.s(secondActionCached);
        }
        Function0 secondAction = (Function0) secondActionCached;
        composer.O();
        composer.U(1849434622);
        Object searchTextChangeCached = composer.C();
        if (searchTextChangeCached == companion.a()) {
            // The lambda casts its Object argument to TextFieldValue before delegating; a
            // non-TextFieldValue argument fails with ClassCastException.
            searchTextChangeCached = (Function1) it -> onSearchTextChange((TextFieldValue) it);
            composer.s(searchTextChangeCached);
        }
        Function1 searchTextChange = (Function1) searchTextChangeCached;
        composer.O();
        composer.U(1849434622);
        Object thirdActionCached = composer.C();
        if (thirdActionCached == companion.a()) {
            thirdActionCached = (Function0) () -> noopThirdAction();
            composer.s(thirdActionCached);
        }
        Function0 thirdAction = (Function0) thirdActionCached;
        composer.O();
        composer.U(1849434622);
        Object fourthActionCached = composer.C();
        if (fourthActionCached == companion.a()) {
            fourthActionCached = (Function0) () -> noopFourthAction();
            composer.s(fourthActionCached);
        }
        Function0 fourthAction = (Function0) fourthActionCached;
        composer.O();
        composer.U(1849434622);
        Object fifthActionCached = composer.C();
        if (fifthActionCached == companion.a()) {
            fifthActionCached = (Function0) () -> noopFifthAction();
            composer.s(fifthActionCached);
        }
        Function0 fifthAction = (Function0) fifthActionCached;
        composer.O();
        composer.U(1849434622);
        Object sixthActionCached = composer.C();
        if (sixthActionCached == companion.a()) {
            sixthActionCached = (Function0) () -> noopSixthAction();
            composer.s(sixthActionCached);
        }
        Function0 sixthAction = (Function0) sixthActionCached;
        composer.O();
        composer.U(1849434622);
        Object seventhActionCached = composer.C();
        if (seventhActionCached == companion.a()) {
            seventhActionCached = (Function0) () -> noopSeventhAction();
            composer.s(seventhActionCached);
        }
        Function0 seventhAction = (Function0) seventhActionCached;
        composer.O();
        composer.U(1849434622);
        Object hostsItemClickCached = composer.C();
        if (hostsItemClickCached == companion.a()) {
            // Same cast-then-delegate shape, here to HostsScreenViewModel.ComposeAction.
            hostsItemClickCached = (Function1) it -> onHostsItemClick((HostsScreenViewModel.ComposeAction) it);
            composer.s(hostsItemClickCached);
        }
        Function1 hostsItemClick = (Function1) hostsItemClickCached;
        composer.O();
        composer.U(1849434622);
        Object sortOrderChangeCached = composer.C();
        if (sortOrderChangeCached == companion.a()) {
            sortOrderChangeCached = (Function1) it -> onSortOrderChange((SnippetSortType) it);
            composer.s(sortOrderChangeCached);
        }
        Function1 sortOrderChange = (Function1) sortOrderChangeCached;
        composer.O();
        composer.U(1849434622);
        Object eighthActionCached = composer.C();
        if (eighthActionCached == companion.a()) {
            eighthActionCached = (Function0) () -> noopEighthAction();
            composer.s(eighthActionCached);
        }
        Function0 eighthAction = (Function0) eighthActionCached;
        composer.O();
        // Slots 8, 9, 12 to 15, 19 and 23 take the no-op Function0 values, 11, 20 and 22 the
        // Function1 callbacks, 10 the empty TextFieldValue, 16 the sort type and 17 the vault
        // selector state; the four ints after composer are passed as given.
        HostsTopAppBarComponents.baseModeTopAppBar(
                stringValue,
                modifier,
                true,
                false,
                chainHosts,
                "Search",
                false,
                firstAction,
                secondAction,
                textFieldValue,
                searchTextChange,
                thirdAction,
                fourthAction,
                fifthAction,
                sixthAction,
                snippetSortType,
                vaultsSelectorState,
                false,
                seventhAction,
                hostsItemClick,
                false,
                sortOrderChange,
                eighthAction,
                composer,
                920325552,
                918777270,
                438,
                0
        );
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
