/*
 * Builds the "add" menu for the hosts screen as two composables. HostsAddEntityActions picks one
 * of two presentations from the navigation suite type: HostsAddBottomSheet for one type,
 * HostsAddEntityPopup at a computed pixel offset for the others. In both cases it builds the
 * new-host, new-local-host and new-group click handlers, which call onNavigateDetailPaneTo with an
 * edit route. Each route carries the group id of the HostsGroupItem that CollectionsKt.m0 yields
 * for groupItems, or null when that is null. Both composables track per-parameter bit slots in a
 * dirty mask and register a lambda that calls them again with the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import c3.Density;
import c3.Dp;
import c3.IntOffset;

import d1.ComposableLambdaKt;

import dt.Unit;

import e2.MeasurePolicy;

import et.CollectionsKt;

import analytics.Analytics;
import analytics.AnalyticsEvents;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import java.util.List;

import l2.PainterResources_androidKt;
import l2.StringResources_androidKt;

import o0.SheetState;
import o0.q1_2;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import t0.NavigationSuiteType;

import t1.Painter;

import ui.compose.components.BottomSheetItemKt;

import tt.Intrinsics;

import x.Arrangement;
import x.ColumnKt;
import x.ColumnScope;
import x.ColumnScopeInstance;
import x.PaddingValues;

/**
 * Abstract, so it cannot be instantiated. It only holds the static composables and the private
 * static lambda bodies they reference.
 */
public abstract class HostsAddEntityActionsKt {

    /**
     * Shows the add sheet: a column of new host, an optional new local host, new group, a divider
     * and quick import, where every click runs onDismissRequest before its own action. Bits 0 to 6
     * of defaultFlags follow the parameter order and mark parameters to replace:
     * isLocalHostAvailable becomes true, sheetState comes from q1_2.l, and each click action
     * becomes a no-op lambda. The bit for onDismissRequest only fills its slot.
     */
    public static final void HostsAddBottomSheet(Function0<Unit> onDismissRequest, boolean isLocalHostAvailable,
            SheetState sheetState, Function0<Unit> onNewHostClick, Function0<Unit> onNewLocalHostClick,
            Function0<Unit> onNewGroupClick, Function0<Unit> onQuickImportClick, Composer composer, int changed,
            int defaultFlags) {
        // dirty gives each parameter i a 3-bit slot starting at bit 3i+1 (masks 0xe, 0x70, 0x380
        // and so on). Where the caller left a slot empty, it gets 2<<3i or 4<<3i from a composer
        // check, or 6<<3i when the parameter is defaulted.
        int dirty = changed;
        Intrinsics.f(onDismissRequest, "onDismissRequest");
        // Every later call goes through the composer returned here, not the one passed in.
        Composer currentComposer = composer.g(-1215505024);
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (currentComposer.E(onDismissRequest) ? 4 : 2) | changed;
        }
        // Kept in a local because the same bit is tested again later, where it forces
        // isLocalHostAvailable to true.
        int localHostDefault = defaultFlags & 2;
        if (localHostDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= currentComposer.a(isLocalHostAvailable) ? 32 : 16;
        }
        SheetState sheetStateValue;
        // The sheet-state slot is filled only when the caller left it empty. When bit 2 of
        // defaultFlags is set it records 128 without looking at the value, because that value is
        // replaced later.
        if ((changed & 0x180) == 0) {
            int sheetStateFlag;
            if ((defaultFlags & 4) == 0) {
                sheetStateValue = sheetState;
                if (currentComposer.T(sheetState)) {
                    sheetStateFlag = 256;
                } else {
                    sheetStateFlag = 128;
                }
            } else {
                sheetStateValue = sheetState;
                sheetStateFlag = 128;
            }
            dirty |= sheetStateFlag;
        } else {
            sheetStateValue = sheetState;
        }
        // The same pattern repeats for the four click actions: a defaulted action gets both slot
        // bits, for example 0xc00 for onNewHostClick, and its replacement is made further down.
        int newHostDefault = defaultFlags & 8;
        Function0 newHostAction;
        if (newHostDefault != 0) {
            dirty |= 0xc00;
            newHostAction = onNewHostClick;
        } else if ((changed & 0xc00) == 0) {
            newHostAction = onNewHostClick;
            dirty |= currentComposer.E(onNewHostClick) ? 2048 : 1024;
        } else {
            newHostAction = onNewHostClick;
        }
        int newLocalHostDefault = defaultFlags & 0x10;
        Function0 newLocalHostAction;
        if (newLocalHostDefault != 0) {
            dirty |= 0x6000;
            newLocalHostAction = onNewLocalHostClick;
        } else if ((changed & 0x6000) == 0) {
            newLocalHostAction = onNewLocalHostClick;
            dirty |= currentComposer.E(onNewLocalHostClick) ? 16384 : 8192;
        } else {
            newLocalHostAction = onNewLocalHostClick;
        }
        int newGroupDefault = defaultFlags & 0x20;
        Function0 newGroupAction;
        if (newGroupDefault != 0) {
            dirty |= 0x30000;
            newGroupAction = onNewGroupClick;
        } else if ((0x30000 & changed) == 0) {
            newGroupAction = onNewGroupClick;
            dirty |= currentComposer.E(onNewGroupClick) ? 131072 : 65536;
        } else {
            newGroupAction = onNewGroupClick;
        }
        int quickImportDefault = defaultFlags & 0x40;
        Function0 quickImportAction;
        if (quickImportDefault != 0) {
            dirty |= 0x180000;
            quickImportAction = onQuickImportClick;
        } else {
            quickImportAction = onQuickImportClick;
            if ((changed & 0x180000) == 0) {
                dirty |= currentComposer.E(onQuickImportClick) ? 1048576 : 524288;
            }
        }
        // 0x92493 tests bit 0 plus the lower bit of each of the seven slots, and 599186 (0x92492)
        // needs every one of those slot bits set and bit 0 clear. If all slots hold 2<<3i the test
        // matches and, when h() is true, the body is skipped. A slot of 4<<3i, such as 2048 for
        // onNewHostClick, clears bit 10 and forces the body to run.
        if ((dirty & 0x92493) == 599186 && currentComposer.h()) {
            currentComposer.K();
        } else {
            currentComposer.F();
            // With bit 0 of changed set and M() false, no default substitution happens, so a
            // restarted call keeps the values it captured. The sheet-state slot is still cleared
            // when that parameter is defaulted.
            if ((changed & 1) != 0 && !currentComposer.M()) {
                currentComposer.K();
                if ((defaultFlags & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (localHostDefault != 0) {
                    isLocalHostAvailable = true;
                }
                if ((defaultFlags & 4) != 0) {
                    // Clearing 0x380 empties the whole sheet-state slot, so the flags forwarded
                    // later say nothing about the null value that was passed in.
                    sheetStateValue = q1_2.l(true, null, currentComposer, 6, 2);
                    dirty &= ~0x380;
                }
                if (newHostDefault != 0) {
                    // Unless C() returns Composer.a.a(), the object it returns becomes the default
                    // action. Otherwise a fresh no-op lambda is created and passed to s(). The
                    // other three defaults repeat this sequence.
                    currentComposer.U(1849434622);
                    Object remembered = currentComposer.C();
                    if (remembered == Composer.a.a()) {
                        remembered = (Function0) () -> HostsAddBottomSheet$lambda$7$lambda$1$lambda$0();
                        currentComposer.s(remembered);
                    }
                    newHostAction = (Function0) remembered;
                    currentComposer.O();
                }
                if (newLocalHostDefault != 0) {
                    currentComposer.U(1849434622);
                    Object remembered = currentComposer.C();
                    if (remembered == Composer.a.a()) {
                        remembered = (Function0) () -> HostsAddBottomSheet$lambda$7$lambda$3$lambda$2();
                        currentComposer.s(remembered);
                    }
                    newLocalHostAction = (Function0) remembered;
                    currentComposer.O();
                }
                if (newGroupDefault != 0) {
                    currentComposer.U(1849434622);
                    Object remembered = currentComposer.C();
                    if (remembered == Composer.a.a()) {
                        remembered = (Function0) () -> HostsAddBottomSheet$lambda$7$lambda$5$lambda$4();
                        currentComposer.s(remembered);
                    }
                    newGroupAction = (Function0) remembered;
                    currentComposer.O();
                }
                if (quickImportDefault != 0) {
                    currentComposer.U(1849434622);
                    Object remembered = currentComposer.C();
                    if (remembered == Composer.a.a()) {
                        remembered = (Function0) () -> HostsAddBottomSheet$lambda$7$lambda$7$lambda$6();
                        currentComposer.s(remembered);
                    }
                    quickImportAction = (Function0) remembered;
                    currentComposer.O();
                }
            }
            currentComposer.v();
            if (ComposerKt.J()) {
                // The string names this function and its source position. It is paired with the
                // Q() call after the sheet under the same J() check.
                ComposerKt.R(-1215505024, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddBottomSheet (HostsAddEntityActions.kt:123)");
            }
            // The parameters and outer locals are reassigned above, so effectively final copies
            // are needed before the anonymous Function3 can capture them.
            Function0 importClick = quickImportAction;
            Function0 newHostClick = newHostAction;
            boolean showLocalHost = isLocalHostAvailable;
            Function0 newLocalHostClick = newLocalHostAction;
            Function0 newGroupClick = newGroupAction;
            // Sheet body. It lays out the items in a column with the receiver scope passed in by
            // the caller of invoke. Each item's click lambda is cached the same way as the
            // defaults.
            Function3 sheetContent = new Function3() {
                public final void invoke(ColumnScope $this$ModalBottomSheet, Composer contentComposer,
                        int contentChanged) {
                    Intrinsics.f($this$ModalBottomSheet, "$this$ModalBottomSheet");
                    // 0x11 tests bits 0 and 4. A value of 16 (bit 4 set, bit 0 clear) together
                    // with h() being true skips emitting the content.
                    if ((contentChanged & 0x11) == 16 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(1684099933, contentChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddBottomSheet.<anonymous> (HostsAddEntityActions.kt:128)");
                    }
                    Arrangement arrangement = Arrangement.a;
                    // The same 10 dp value sets the gap between items and the column's bottom
                    // padding.
                    float itemSpacing = 10;
                    Arrangement.HorizontalOrVertical verticalArrangement = arrangement.m(Dp.k(itemSpacing));
                    // Flag 7 marks the first three padding values as defaulted, so only the fourth
                    // (bottom) value of 10 dp is taken from this call. SizeKt.x likewise gets flag
                    // 3 for its first two values.
                    Modifier columnModifier = PaddingKt.m(SizeKt.x(Modifier.a_5, null, false, 3, null), 0.0F, 0.0F,
                            0.0F, Dp.k(itemSpacing), 7, null);
                    Function0 dismiss = onDismissRequest;
                    Function0 newHost = newHostClick;
                    boolean showLocalHostItem = showLocalHost;
                    Function0 newLocalHost = newLocalHostClick;
                    Function0 newGroup = newGroupClick;
                    Function0 quickImport = importClick;
                    MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.a.k(), contentComposer, 6);
                    int compositeKeyHash = ComposablesKt.a(contentComposer, 0);
                    CompositionLocalMap localMap = contentComposer.q();
                    Modifier materializedModifier = ComposedModifierKt.e(contentComposer, columnModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.i;
                    Function0 factory = node.a();
                    if (contentComposer.i() == null) {
                        ComposablesKt.c();
                    }
                    contentComposer.H();
                    if (contentComposer.e()) {
                        contentComposer.w(factory);
                    } else {
                        contentComposer.r();
                    }
                    Composer updater = Updater.a(contentComposer);
                    Updater.c(updater, measurePolicy, node.c());
                    Updater.c(updater, localMap, node.e());
                    Function2 setCompositeKeyHash = node.b();
                    // The composite key hash is handed on only when updater.e() is true or the
                    // value from C() differs from it, so an unchanged hash is not set again on
                    // every pass.
                    if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                        updater.s(compositeKeyHash);
                        updater.x(compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.c(updater, materializedModifier, node.d());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.a;
                    Painter newHostIcon = PainterResources_androidKt.c(R.drawable.ic_hosts_new_host, contentComposer, 6);
                    String newHostLabel = StringResources_androidKt.b(R.string.new_host_menu_item, contentComposer, 6);
                    contentComposer.U(-1633490746);
                    // The non-short-circuit | runs both T() checks every time. The cached click is
                    // rebuilt when either reports true or when nothing is stored yet.
                    boolean newHostChanged = contentComposer.T(dismiss) | contentComposer.T(newHost);
                    Object newHostItemClick = contentComposer.C();
                    if (newHostChanged || newHostItemClick == Composer.a.a()) {
                        newHostItemClick = (Function0) () -> HostsAddBottomSheet$lambda$7$1$1$1$1$1$1(dismiss, newHost);
                        contentComposer.s(newHostItemClick);
                    }
                    Function0 newHostOnClick = (Function0) newHostItemClick;
                    contentComposer.O();
                    BottomSheetItemKt.BottomSheetItem(newHostIcon, null, newHostLabel, newHostOnClick, contentComposer, 0, 2);
                    // This group wraps the optional local-host item. When showLocalHostItem is
                    // false, only the empty group pair is emitted and the item is absent.
                    contentComposer.U(1696842482);
                    if (showLocalHostItem) {
                        Painter newLocalIcon = PainterResources_androidKt.c(R.drawable.ic_hosts_new_local, contentComposer, 6);
                        String newLocalLabel = StringResources_androidKt.b(R.string.new_local_menu_item, contentComposer, 6);
                        contentComposer.U(-1633490746);
                        boolean newLocalChanged = contentComposer.T(dismiss) | contentComposer.T(newLocalHost);
                        Object newLocalItemClick = contentComposer.C();
                        if (newLocalChanged || newLocalItemClick == Composer.a.a()) {
                            newLocalItemClick = (Function0) () -> HostsAddBottomSheet$lambda$7$1$1$1$3$1$1(dismiss,
                                    newLocalHost);
                            contentComposer.s(newLocalItemClick);
                        }
                        Function0 newLocalOnClick = (Function0) newLocalItemClick;
                        contentComposer.O();
                        BottomSheetItemKt.BottomSheetItem(newLocalIcon, null, newLocalLabel, newLocalOnClick, contentComposer,
                                0, 2);
                    }
                    contentComposer.O();
                    Painter newGroupIcon = PainterResources_androidKt.c(R.drawable.ic_hosts_new_group, contentComposer, 6);
                    String newGroupLabel = StringResources_androidKt.b(R.string.new_group_menu_item, contentComposer, 6);
                    contentComposer.U(-1633490746);
                    boolean newGroupChanged = contentComposer.T(dismiss) | contentComposer.T(newGroup);
                    Object newGroupItemClick = contentComposer.C();
                    if (newGroupChanged || newGroupItemClick == Composer.a.a()) {
                        newGroupItemClick = (Function0) () -> HostsAddBottomSheet$lambda$7$1$1$1$5$1$1(dismiss, newGroup);
                        contentComposer.s(newGroupItemClick);
                    }
                    Function0 newGroupOnClick = (Function0) newGroupItemClick;
                    contentComposer.O();
                    BottomSheetItemKt.BottomSheetItem(newGroupIcon, null, newGroupLabel, newGroupOnClick, contentComposer, 0, 2);
                    // The divider separates the three create items from quick import.
                    BottomSheetItemKt.BottomSheetHorizontalDivider(contentComposer, 0);
                    Painter importIcon = PainterResources_androidKt.c(R.drawable.ic_import, contentComposer, 6);
                    String importLabel = StringResources_androidKt.b(R.string.fab_quick_import_label, contentComposer, 6);
                    contentComposer.U(-1633490746);
                    boolean importChanged = contentComposer.T(dismiss) | contentComposer.T(quickImport);
                    Object importItemClick = contentComposer.C();
                    if (importChanged || importItemClick == Composer.a.a()) {
                        importItemClick = (Function0) () -> HostsAddBottomSheet$lambda$7$1$1$1$7$1$1(dismiss, quickImport);
                        contentComposer.s(importItemClick);
                    }
                    Function0 importOnClick = (Function0) importItemClick;
                    contentComposer.O();
                    BottomSheetItemKt.BottomSheetItem(importIcon, null, importLabel, importOnClick, contentComposer, 0, 2);
                    contentComposer.u();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                // Generic bridge: unboxes the third argument through Number, so it must be a
                // numeric box, and returns Unit.a after the typed invoke.
                @Override
                public Object invoke(Object scope, Object composer2, Object changed2) {
                    invoke((ColumnScope) scope, (Composer) composer2, ((Number) changed2).intValue());
                    return Unit.a;
                }
            };
            // Holds the post-default values in the outer variables, which the restart block below
            // copies.
            newHostAction = newHostClick;
            isLocalHostAvailable = showLocalHost;
            newLocalHostAction = newLocalHostClick;
            newGroupAction = newGroupClick;
            quickImportAction = importClick;
            // Only onDismissRequest, sheetStateValue and the content lambda are passed on. The
            // mask 0x38e (0xe | 0x380) keeps exactly slots 0 and 2, which match the positions of
            // those two arguments in the callee.
            q1_2.a(onDismissRequest, null, sheetStateValue, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    ComposableLambdaKt.d(1684099933, true, sheetContent, currentComposer, 54), currentComposer,
                    dirty & 0x38e, 384, 4090);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // When j() returns non-null, the lambda passed to a() calls this function again with the
        // post-default values, the original changed and the same defaultFlags.
        ScopeUpdateScope scope = currentComposer.j();
        if (scope != null) {
            // Effectively final copies are needed because the lambda captures them and the
            // originals were reassigned.
            boolean localHostAvailable = isLocalHostAvailable;
            SheetState restartSheetState = sheetStateValue;
            Function0 restartNewHost = newHostAction;
            Function0 restartNewLocalHost = newLocalHostAction;
            Function0 restartNewGroup = newGroupAction;
            Function0 restartQuickImport = quickImportAction;
            scope.a((restartComposer, restartChanged) -> HostsAddBottomSheet$lambda$12(onDismissRequest,
                    localHostAvailable, restartSheetState, restartNewHost, restartNewLocalHost, restartNewGroup,
                    restartQuickImport, changed, defaultFlags, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * No-op used when onNewHostClick is defaulted. The three following methods are the identical
     * defaults for the other actions.
     */
    private static final Unit HostsAddBottomSheet$lambda$7$lambda$1$lambda$0() {
        return Unit.a;
    }

    private static final Unit HostsAddBottomSheet$lambda$7$lambda$3$lambda$2() {
        return Unit.a;
    }

    private static final Unit HostsAddBottomSheet$lambda$7$lambda$5$lambda$4() {
        return Unit.a;
    }

    private static final Unit HostsAddBottomSheet$lambda$7$lambda$7$lambda$6() {
        return Unit.a;
    }

    /**
     * Runs function0 (the sheet's dismiss action) before function02 (the item's own action). The
     * next three methods follow the same order.
     */
    private static final Unit HostsAddBottomSheet$lambda$7$1$1$1$1$1$1(Function0 function0, Function0 function02) {
        function0.a();
        function02.a();
        return Unit.a;
    }

    private static final Unit HostsAddBottomSheet$lambda$7$1$1$1$3$1$1(Function0 function0, Function0 function02) {
        function0.a();
        function02.a();
        return Unit.a;
    }

    private static final Unit HostsAddBottomSheet$lambda$7$1$1$1$5$1$1(Function0 function0, Function0 function02) {
        function0.a();
        function02.a();
        return Unit.a;
    }

    private static final Unit HostsAddBottomSheet$lambda$7$1$1$1$7$1$1(Function0 function0, Function0 function02) {
        function0.a();
        function02.a();
        return Unit.a;
    }

    /**
     * Restart entry: sets bit 0 of changed before passing it through RecomposeScopeImplKt.a.
     * Together with the M() check, this lets a restarted call skip default substitution.
     */
    private static final Unit HostsAddBottomSheet$lambda$12(Function0 onDismissRequest, boolean isLocalHostAvailable,
            SheetState sheetState, Function0 onNewHostClick, Function0 onNewLocalHostClick, Function0 onNewGroupClick,
            Function0 onQuickImportClick, int changed, int defaultFlags, Composer composer, int restartChanged) {
        HostsAddBottomSheet(onDismissRequest, isLocalHostAvailable, sheetState, onNewHostClick, onNewLocalHostClick,
                onNewGroupClick, onQuickImportClick, composer, RecomposeScopeImplKt.a(changed | 1), defaultFlags);
        return Unit.a;
    }

    /**
     * Seven parameters, each with its own 3-bit slot in dirty and none defaulted. Each branch
     * caches three navigation lambdas keyed on onNavigateDetailPaneTo's slot and on groupItems.
     * Quick import and dismiss are passed through unchanged.
     */
    public static final void HostsAddEntityActions(String navigationSuiteType, Function0<Unit> onDismissAddEntityClick,
            Function1 onNavigateDetailPaneTo, boolean isLocalHostAvailable, Function0<Unit> onQuickImportClick,
            List groupItems, PaddingValues innerPaddings, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.f(navigationSuiteType, "navigationSuiteType");
        Intrinsics.f(onDismissAddEntityClick, "onDismissAddEntityClick");
        Intrinsics.f(onNavigateDetailPaneTo, "onNavigateDetailPaneTo");
        Intrinsics.f(onQuickImportClick, "onQuickImportClick");
        Intrinsics.f(groupItems, "groupItems");
        Intrinsics.f(innerPaddings, "innerPaddings");
        Composer currentComposer = composer.g(2038780782);
        if ((changed & 6) == 0) {
            dirty = (currentComposer.T(navigationSuiteType) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= currentComposer.E(onDismissAddEntityClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= currentComposer.E(onNavigateDetailPaneTo) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= currentComposer.a(isLocalHostAvailable) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= currentComposer.E(onQuickImportClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= currentComposer.E(groupItems) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= currentComposer.T(innerPaddings) ? 1048576 : 524288;
        }
        // Same skip test as in HostsAddBottomSheet: every slot must have its lower bit set and bit
        // 0 must be clear.
        if ((0x92493 & dirty) == 599186 && currentComposer.h()) {
            currentComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(2038780782, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddEntityActions (HostsAddEntityActions.kt:43)");
            }
            // Density is read for every call, but only the popup branch uses it, to turn the dp
            // values of its offset into integers.
            Density density = (Density) currentComposer.n(CompositionLocalsKt.f());
            // One navigation suite type gets a bottom sheet, the others an offset popup menu
            boolean useBottomSheet = NavigationSuiteType.h(navigationSuiteType, NavigationSuiteType.b.a());
            // Always true, so the ternary in the new-group check reduces to navigateFlags == 256.
            boolean navigateFlagsMatch = true;
            if (useBottomSheet) {
                currentComposer.U(-2108708124);
                currentComposer.U(-1633490746);
                // 0x380 isolates onNavigateDetailPaneTo's slot. It equals 256 when E() returned
                // true for it above, and in that case the cached handlers are rebuilt.
                int navigateFlags = dirty & 0x380;
                // The non-short-circuit | always runs E(groupItems). Either result being true
                // replaces the cached lambda.
                boolean newHostChanged = navigateFlags == 256 | currentComposer.E(groupItems);
                Object newHostAction = currentComposer.C();
                if (newHostChanged || newHostAction == Composer.a.a()) {
                    newHostAction = (Function0) () -> HostsAddEntityActions$lambda$11$lambda$9(onNavigateDetailPaneTo,
                            groupItems);
                    currentComposer.s(newHostAction);
                }
                Function0 onNewHostClick = (Function0) newHostAction;
                currentComposer.O();
                currentComposer.U(-1633490746);
                boolean newLocalHostChanged = navigateFlags == 256 | currentComposer.E(groupItems);
                Object newLocalHostAction = currentComposer.C();
                if (newLocalHostChanged || newLocalHostAction == Composer.a.a()) {
                    newLocalHostAction = (Function0) () -> HostsAddEntityActions$lambda$9$lambda$3$lambda$2(
                            onNavigateDetailPaneTo, groupItems);
                    currentComposer.s(newLocalHostAction);
                }
                Function0 onNewLocalHostClick = (Function0) newLocalHostAction;
                currentComposer.O();
                currentComposer.U(-1633490746);
                boolean newGroupChanged = (navigateFlags != 256 ? false : navigateFlagsMatch) | currentComposer.E(groupItems);
                Object newGroupAction = currentComposer.C();
                if (newGroupChanged || newGroupAction == Composer.a.a()) {
                    newGroupAction = (Function0) () -> HostsAddEntityActions$lambda$10$lambda$9(onNavigateDetailPaneTo,
                            groupItems);
                    currentComposer.s(newGroupAction);
                }
                Function0 onNewGroupClick = (Function0) newGroupAction;
                currentComposer.O();
                // Remaps slots to the sheet's parameter order: >>3 moves dismiss (bits 4-6) to
                // slot 0, >>6 moves isLocalHostAvailable (bits 10-12) to slot 1, and <<6 moves
                // quick import (bits 13-15) to slot 6. For example, 2048 in the local-host slot
                // becomes 32. defaultFlags 4 replaces the null sheet state.
                HostsAddBottomSheet(onDismissAddEntityClick, isLocalHostAvailable, null, onNewHostClick,
                        onNewLocalHostClick, onNewGroupClick, onQuickImportClick, currentComposer,
                        dirty >> 3 & 0xe | dirty >> 6 & 0x70 | dirty << 6 & 0x380000, 4);
                currentComposer.O();
            } else {
                currentComposer.U(-2107535456);
                // Popup offset packed as x in the high and y in the low 32 bits
                long menuOffset = IntOffset.d((long) -(int) density.A1(Dp.k(20)) << 32
                        | -(int) density.A1(Dp.k(80)) - density.B0(innerPaddings.a()) & 0xffffffffL);
                currentComposer.U(-1633490746);
                int navigateFlags = dirty & 0x380;
                boolean newHostChanged = navigateFlags == 256 | currentComposer.E(groupItems);
                Object newHostAction = currentComposer.C();
                if (newHostChanged || newHostAction == Composer.a.a()) {
                    newHostAction = (Function0) () -> HostsAddEntityActions$lambda$14$lambda$12(onNavigateDetailPaneTo,
                            groupItems);
                    currentComposer.s(newHostAction);
                }
                Function0 onNewHostClick = (Function0) newHostAction;
                currentComposer.O();
                currentComposer.U(-1633490746);
                boolean newLocalHostChanged = navigateFlags == 256 | currentComposer.E(groupItems);
                Object newLocalHostAction = currentComposer.C();
                if (newLocalHostChanged || newLocalHostAction == Composer.a.a()) {
                    newLocalHostAction = (Function0) () -> HostsAddEntityActions$lambda$15$lambda$12(
                            onNavigateDetailPaneTo, groupItems);
                    currentComposer.s(newLocalHostAction);
                }
                Function0 onNewLocalHostClick = (Function0) newLocalHostAction;
                currentComposer.O();
                currentComposer.U(-1633490746);
                // Same rebuild rule as the two handlers above, with the operands swapped. The |
                // still evaluates both sides.
                boolean navigateChanged = navigateFlags == 256;
                boolean newGroupChanged = currentComposer.E(groupItems) | navigateChanged;
                Object newGroupAction = currentComposer.C();
                if (newGroupChanged || newGroupAction == Composer.a.a()) {
                    newGroupAction = (Function0) () -> HostsAddEntityActions$lambda$16$lambda$12(onNavigateDetailPaneTo,
                            groupItems);
                    currentComposer.s(newGroupAction);
                }
                Function0 onNewGroupClick = (Function0) newGroupAction;
                currentComposer.O();
                // Slot remap for the popup: dismiss (bits 4-6) shifts <<3 to slot 2,
                // isLocalHostAvailable shifts >>6 to slot 1, and quick import shifts <<6 to slot
                // 6. The menuOffset slot and the three new lambdas' slots stay empty, and no
                // defaults are requested.
                HostsAddEntityPopupKt.HostsAddEntityPopup(menuOffset, isLocalHostAvailable, onDismissAddEntityClick,
                        onNewHostClick, onNewLocalHostClick, onNewGroupClick, onQuickImportClick, currentComposer,
                        dirty << 6 & 0x380000 | (dirty >> 6 & 0x70 | dirty << 3 & 0x380), 0);
                currentComposer.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Registers a call back into this function with the same arguments, sending bit 0 of
        // changed through RecomposeScopeImplKt.a.
        ScopeUpdateScope scope = currentComposer.j();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> HostsAddEntityActions$lambda$17(navigationSuiteType,
                    onDismissAddEntityClick, onNavigateDetailPaneTo, isLocalHostAvailable, onQuickImportClick,
                    groupItems, innerPaddings, changed, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * New-host handler for the sheet branch. It reports the start with source HOSTS_SCREEN, then
     * navigates to EditHostRoute. The group id is null when CollectionsKt.m0 yields null, for
     * example when the target item is absent.
     */
    private static final Unit HostsAddEntityActions$lambda$11$lambda$9(Function1 function1, List list) {
        Analytics.getInstance().reportNewHostStart(AnalyticsEvents.Source.HOSTS_SCREEN);
        HostsGroupItem groupItem;
        function1.invoke(new HostsNavGraphRoute.EditHostRoute(null,
                (groupItem = (HostsGroupItem) CollectionsKt.m0(list)) != null ? groupItem.getGroupId() : null, null, 5,
                null));
        return Unit.a;
    }

    /**
     * Local-host handler for the popup branch. Unlike the host and group handlers, it reports no
     * analytics event before navigating.
     */
    private static final Unit HostsAddEntityActions$lambda$15$lambda$12(Function1 function1, List list) {
        HostsGroupItem groupItem;
        function1.invoke(new HostsNavGraphRoute.EditLocalHostRoute(null,
                (groupItem = (HostsGroupItem) CollectionsKt.m0(list)) != null ? groupItem.getGroupId() : null, 1, null));
        return Unit.a;
    }

    /**
     * Group handler for the popup branch. It reports the new-group start and then navigates with
     * the same group id rule.
     */
    private static final Unit HostsAddEntityActions$lambda$16$lambda$12(Function1 function1, List list) {
        Analytics.getInstance().reportNewGroupStart();
        HostsGroupItem groupItem;
        function1.invoke(new HostsNavGraphRoute.EditGroupRoute(null,
                (groupItem = (HostsGroupItem) CollectionsKt.m0(list)) != null ? groupItem.getGroupId() : null, 1, null));
        return Unit.a;
    }

    /**
     * Restart target for HostsAddEntityActions. It passes changed | 1 through
     * RecomposeScopeImplKt.a and ignores nothing else the caller supplies.
     */
    private static final Unit HostsAddEntityActions$lambda$17(String str, Function0 function0, Function1 function1,
            boolean isLocalHostAvailable, Function0 function02, List list, PaddingValues paddingValues, int changed,
            Composer composer, int restartChanged) {
        HostsAddEntityActions(str, function0, function1, isLocalHostAvailable, function02, list, paddingValues, composer,
                RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    /**
     * Local-host handler for the sheet branch. Its body matches the popup version, so a change to
     * either one has to be made in both.
     */
    private static final Unit HostsAddEntityActions$lambda$9$lambda$3$lambda$2(Function1 function1, List list) {
        HostsGroupItem groupItem;
        function1.invoke(new HostsNavGraphRoute.EditLocalHostRoute(null,
                (groupItem = (HostsGroupItem) CollectionsKt.m0(list)) != null ? groupItem.getGroupId() : null, 1, null));
        return Unit.a;
    }

    /**
     * Group handler for the sheet branch, identical to the popup version.
     */
    private static final Unit HostsAddEntityActions$lambda$10$lambda$9(Function1 function1, List list) {
        Analytics.getInstance().reportNewGroupStart();
        HostsGroupItem groupItem;
        function1.invoke(new HostsNavGraphRoute.EditGroupRoute(null,
                (groupItem = (HostsGroupItem) CollectionsKt.m0(list)) != null ? groupItem.getGroupId() : null, 1, null));
        return Unit.a;
    }

    /**
     * New-host handler for the popup branch, identical to the sheet version, including the
     * HOSTS_SCREEN analytics source.
     */
    private static final Unit HostsAddEntityActions$lambda$14$lambda$12(Function1 function1, List list) {
        Analytics.getInstance().reportNewHostStart(AnalyticsEvents.Source.HOSTS_SCREEN);
        HostsGroupItem groupItem;
        function1.invoke(new HostsNavGraphRoute.EditHostRoute(null,
                (groupItem = (HostsGroupItem) CollectionsKt.m0(list)) != null ? groupItem.getGroupId() : null, null, 5,
                null));
        return Unit.a;
    }
}
