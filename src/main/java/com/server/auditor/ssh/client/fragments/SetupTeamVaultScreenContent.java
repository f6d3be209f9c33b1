/*
 * Lays out the body of the entities-to-share screen inside the given content paddings. The layout
 * is a column holding a lazy list, followed by a footer with a divider, spacers and the accent
 * button. The list starts with a step-info item, then adds one entry per section of the screen
 * state through the screen's addSectionEntry, and ends with a trailing item from a singleton
 * lambda. Whether each section is expanded is kept in the shared SnapshotStateMap, keyed by
 * section position. Item selection and the button click go to the screen's view model, and both
 * the entries and the button are disabled while the state is loading.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import app.ui.screens.ComposeButtonKt;

import composables.ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt;

import java.util.Set;

import kotlin.Unit;
import et.CollectionsKt;
import et.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

// compiled from: SetupTeamVaultEntitiesToShareScreen.kt
final class SetupTeamVaultScreenContent implements Function3 {
    /**
     * State for one render. It supplies the sections, the selected items per section index, the
     * loading flag and the step shown by the info item.
     */
    final SetupTeamVaultEntitiesToShareScreenViewModel.ScreenState state;
    /**
     * Map from section index to its expanded flag. An index with no entry counts as expanded, and
     * only toggleSectionExpanded writes to it here.
     */
    final SnapshotStateMap expandedStates;
    /**
     * Owning screen, used to add section entries and, through accessViewModel, to reach the view
     * model for selection and share clicks.
     */
    final SetupTeamVaultEntitiesToShareScreen screen;

    SetupTeamVaultScreenContent(SetupTeamVaultEntitiesToShareScreenViewModel.ScreenState state, SnapshotStateMap expandedStates, SetupTeamVaultEntitiesToShareScreen screen) {
        this.state = state;
        this.expandedStates = expandedStates;
        this.screen = screen;
    }

    /**
     * Content lambda for the lazy list. It adds the info item, one entry per section and a
     * trailing item, in that order. The running index matches each section's position, which is
     * the key used in both expandedStates and the selected-items map.
     */
    private static final Unit buildSectionItems(SetupTeamVaultEntitiesToShareScreenViewModel.ScreenState screenState, SnapshotStateMap expandedStates, SetupTeamVaultEntitiesToShareScreen screen, LazyListScope lazyListScope) {
        Intrinsics.f(lazyListScope, "$this$LazyColumn");
        LazyListScope.a(lazyListScope, null, null, ComposableLambdaKt.b(344931663, true, new SetupTeamVaultStepInfoItem(screenState)), 3, null);
        Iterable sections = screenState.getSections();
        int index = 0;
        for (Object section : sections) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.v();
            }
            SetupTeamVaultShareEntitiesSectionType setupTeamVaultShareEntitiesSectionType = (SetupTeamVaultShareEntitiesSectionType) section;
            // Sections are expanded unless the user collapsed them
            Boolean bool = (Boolean) expandedStates.get(index);
            // A missing key reads as expanded. For example, with the map holding only {1: false},
            // section 0 is drawn expanded and section 1 collapsed.
            final boolean booleanValue = bool != null ? bool.booleanValue() : true;
            // The loop variable changes each pass, so a per-iteration copy is taken for the two
            // lambdas below to capture.
            final int sectionIndex = index;
            // The selected set for this section comes from the state's map, falling back to
            // SetsKt.e() when the index has no key. Entries are enabled only while the state is
            // not loading.
            SetupTeamVaultEntitiesToShareScreen.addSectionEntry(screen, lazyListScope, index, setupTeamVaultShareEntitiesSectionType, (Set) screenState.getSelectedItems().getOrDefault(index, SetsKt.e()), booleanValue, !screenState.isLoading(), new Function0() {
                @Override
                public final Object invoke() {
                    // The toggle negates the flag as it was when the list was built, not a value
                    // read at click time.
                    return toggleSectionExpanded(expandedStates, sectionIndex, booleanValue);
                }
            }, new Function1() {
                @Override
                public final Object invoke(Object itemIndex) {
                    return toggleSectionItemSelection(screen, sectionIndex, ((Integer) itemIndex).intValue());
                }
            });
            index = nextIndex;
        }
        // Added after every section, so this item always ends the list.
        LazyListScope.a(lazyListScope, null, null, ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt.INSTANCE.getLambda(), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Stores the negation of the flag the entry was drawn with. For example, section 2 with no
     * entry is shown expanded (true), so a tap stores false, and a later tap after rebuilding
     * stores true. The map is snapshot state, so readers of it observe the write.
     */
    private static final Unit toggleSectionExpanded(SnapshotStateMap sectionExpandedMap, int i, boolean z) {
        sectionExpandedMap.put(i, !z);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the section index and the item index within that section to the view model; no
     * selection is kept in this class.
     */
    private static final Unit toggleSectionItemSelection(SetupTeamVaultEntitiesToShareScreen setupTeamVaultEntitiesToShareScreen, int i, int i2) {
        SetupTeamVaultEntitiesToShareScreen.accessViewModel(setupTeamVaultEntitiesToShareScreen).toggleSectionItemSelection(i, i2);
        return Unit.INSTANCE;
    }

    /**
     * Share handler used by the footer button; it only calls the view model's
     * onShareButtonClicked.
     */
    private static final Unit onShareButtonClicked2(SetupTeamVaultEntitiesToShareScreen setupTeamVaultEntitiesToShareScreen) {
        SetupTeamVaultEntitiesToShareScreen.accessViewModel(setupTeamVaultEntitiesToShareScreen).onShareButtonClicked();
        return Unit.INSTANCE;
    }

    /**
     * Builds an outer column whose modifier starts from contentPaddings. Inside it, the lazy list
     * is emitted first and the footer column second, so the footer follows the list in the column.
     */
    public final void renderContent(PaddingValues contentPaddings, Composer composer, int i) {
        Intrinsics.f(contentPaddings, "contentPaddings");
        if ((i & 6) == 0) {
            i |= composer.T(contentPaddings) ? 4 : 2;
        }
        if ((i & 19) == 18 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1392325510, i, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:275)");
        }
        Modifier contentModifier = SizeKt.f(PaddingKt.h(Modifier.Companion, contentPaddings), 0.0f, 1, null);
        final SetupTeamVaultEntitiesToShareScreenViewModel.ScreenState screenState = this.state;
        final SnapshotStateMap sectionExpandedMap = this.expandedStates;
        final SetupTeamVaultEntitiesToShareScreen setupTeamVaultEntitiesToShareScreen = this.screen;
        MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.INSTANCE.f(), Alignment.Companion.k(), composer, 0);
        int compositeKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.q();
        Modifier materialized = ComposedModifierKt.e(composer, contentModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 createNode = companion.a();
        if (composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(createNode);
        } else {
            composer.r();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, columnMeasurePolicy, companion.c());
        Updater.c(updater, localMap, companion.e());
        Function2 setCompositeKeyHash = companion.b();
        if (updater.e() || !Intrinsics.b(updater.C(), Integer.valueOf(compositeKeyHash))) {
            updater.s(Integer.valueOf(compositeKeyHash));
            updater.x(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updater, materialized, companion.d());
        Modifier listModifier = ColumnScope.c(ColumnScopeInstance.INSTANCE, Modifier.Companion, 1.0f, false, 2, null);
        composer.U(-1746271574);
        // listInvalid combines checks on screenState, sectionExpandedMap and the screen, which are
        // the three values the list lambda captures. A new lambda is built and stored with
        // composer.s when listInvalid is set or the cached object equals Composer.Companion.a();
        // otherwise the cached lambda is reused.
        boolean listInvalid = composer.E(screenState) | composer.T(sectionExpandedMap) | composer.E(setupTeamVaultEntitiesToShareScreen);
        Object listContent = composer.C();
        if (listInvalid || listContent == Composer.Companion.a()) {
            listContent = new Function1() {
                @Override
                public final Object invoke(Object scope) {
                    return buildSectionItems(screenState, sectionExpandedMap, setupTeamVaultEntitiesToShareScreen, (LazyListScope) scope);
                }
            };
            composer.s(listContent);
        }
        composer.O();
        LazyDslKt.a(listModifier, null, null, false, null, null, null, false, null, (Function1) listContent, composer, 0, 510);
        // The footer is a second column nested in the outer one. It holds the divider, a top
        // spacer, the button and a bottom spacer, in that order.
        Modifier footerModifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
        MeasurePolicy footerMeasurePolicy = ColumnKt.a(Arrangement.INSTANCE.f(), Alignment.Companion.k(), composer, 0);
        int footerKeyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap footerLocalMap = composer.q();
        Modifier footerMaterialized = ComposedModifierKt.e(composer, footerModifier);
        Function0 createFooterNode = companion.a();
        if (composer.i() == null) {
            ComposablesKt.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(createFooterNode);
        } else {
            composer.r();
        }
        Composer footerUpdater = Updater.a(composer);
        Updater.c(footerUpdater, footerMeasurePolicy, companion.c());
        Updater.c(footerUpdater, footerLocalMap, companion.e());
        Function2 setFooterKeyHash = companion.b();
        if (footerUpdater.e() || !Intrinsics.b(footerUpdater.C(), Integer.valueOf(footerKeyHash))) {
            footerUpdater.s(Integer.valueOf(footerKeyHash));
            footerUpdater.x(Integer.valueOf(footerKeyHash), setFooterKeyHash);
        }
        Updater.c(footerUpdater, footerMaterialized, companion.d());
        int dividerColorId = R.color.colorDividerAlt;
        DividerKt.a(null, 0.0f, ColorResources_androidKt.a(dividerColorId, composer, 6), composer, 0, 3);
        // The spacers above and below the button both use default_screen_edge_margin as their
        // size, as does the button's horizontal padding.
        SpacerKt.a(SizeKt.i(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6)), composer, 0);
        // The button is disabled under the same condition as the section entries, so nothing can
        // be toggled or shared while loading.
        boolean buttonEnabled = !screenState.isLoading();
        Modifier buttonModifier = SizeKt.h(PaddingKt.k(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6), 0, 2, null), 0.0f, 1, null);
        composer.U(5004770);
        final SetupTeamVaultEntitiesToShareScreen setupTeamVaultEntitiesToShareScreen2 = this.screen;
        // The click lambda captures only the screen, so only a change of screen, or the cached
        // object equalling Composer.Companion.a(), makes a new one.
        boolean screenChanged = composer.E(setupTeamVaultEntitiesToShareScreen2);
        Object onShareClick = composer.C();
        if (screenChanged || onShareClick == Composer.Companion.a()) {
            onShareClick = new Function0() {
                @Override
                public final Object invoke() {
                    return onShareButtonClicked2(setupTeamVaultEntitiesToShareScreen2);
                }
            };
            composer.s(onShareClick);
        }
        composer.O();
        // The label lambda is built from the same screenState, so the button's text and its
        // enabled flag both follow the one loading value.
        ComposeButtonKt.accentButton((Function0) onShareClick, buttonModifier, buttonEnabled, ComposableLambdaKt.d(1849096033, true, new SetupTeamVaultContinueButtonContent(screenState), composer, 54), composer, 3072, 0);
        SpacerKt.a(SizeKt.i(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6)), composer, 0);
        // Two composer.u() calls follow, matching the two composer.H() calls made while setting up
        // the outer and footer columns.
        composer.u();
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Bridge for the Function3 interface; it unboxes the third argument to an int and always
        // returns Unit.INSTANCE.
        renderContent((PaddingValues) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
