/*
 * Renders a connection tab bar as one full-width Compose row. The row holds a vaults or back
 * button for each terminal item, an SFTP tab for each SFTP item, a weighted strip built from the
 * add-type items, an optional bordered badge icon and, while showTerminalPopup is true, a terminal
 * tab popup. ConnectionsTabBar is the only entry point: it tracks per-argument change flags so the
 * whole body can be skipped when nothing changed, and it re-registers itself with the same
 * arguments for later recompositions. Two remembered states link the strip's show-more callback to
 * the popup: the callback stores the tapped tab id and its packed size and asks the caller to show
 * the popup, and the popup reads both back. Closing the popup calls onUpdateShowMorePopup with
 * false, so the caller owns popup visibility through showTerminalPopup.
 */
package ui.compose.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedThemeAccessor;

import vaults.VaultsSelectorState;

import color.ColorPalette;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabItemList;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarState;

import d0.ShapeDefaults;

import d1.ComposableLambdaKt;

import dt.NoWhenBranchException;
import kotlin.Unit;

import e2.MeasurePolicy;

import kotlin.collections.CollectionsKt;

import c3.Dp;
import c3.PackedSize;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import k0.Icons;

import m0.PainterKt;

import m1.BorderKt;

import o0.BadgeKt;
import o0.IconKt;

import p1.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import u1.Painter;

import x.Arrangement;
import x.BadgedBoxScope;
import x.RowKt;
import x.RowScope;
import x.RowScopeInstance;
import x.SpacerKt;

import java.util.ArrayList;

/**
 * Holds only static members; being abstract, it is never instantiated.
 */
public abstract class ConnectionsTabBarKt {

    /**
     * $default has one bit per parameter in declaration order, from 1 for connectionTabBarItems up
     * to 262144 for onBadgeClick; a set bit means the argument was omitted and the default chosen
     * below is used instead. $changed and $changed1 carry three-bit change slots from the caller,
     * ten in the first word and nine in the second, starting at bit 1, and bit 0 of $changed
     * forces the body to run.
     */
    public static final void ConnectionsTabBar(
            ConnectionTabItemList connectionTabBarItems,
            VaultsSelectorState vaultsSelectorState,
            Long selectedId,
            Color selectedColor,
            Color defaultColor,
            boolean isExpanded,
            Function0<Unit> onVaultsClick,
            Function1<? super Long, Unit> onTabSelected,
            boolean showTerminalPopup,
            Function1<? super Boolean, Unit> onUpdateShowMorePopup,
            boolean isTabActive,
            Function0<Unit> onAddClick,
            Function1<? super Long, Unit> onCloneClick,
            Function1<? super Long, Unit> onChangeTitleClick,
            Function1<? super Long, Unit> onChangeColorSchemeClick,
            Function1<? super Long, Unit> onCloseClick,
            Function0<Unit> onSftpClick,
            VisibilityLevel visibility,
            Function0<Unit> onBadgeClick,
            Composer $composer,
            int $changed,
            int $changed1,
            int $default) {
        // Only these eight arguments are null-checked; selectedId and both colors may be null and
        // get fallbacks further down.
        Intrinsics.checkNotNullParameter(connectionTabBarItems, "connectionTabBarItems");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onUpdateShowMorePopup, "onUpdateShowMorePopup");
        Intrinsics.checkNotNullParameter(onAddClick, "onAddClick");
        Intrinsics.checkNotNullParameter(onCloneClick, "onCloneClick");
        Intrinsics.checkNotNullParameter(onChangeTitleClick, "onChangeTitleClick");
        Intrinsics.checkNotNullParameter(onChangeColorSchemeClick, "onChangeColorSchemeClick");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        // Opens the restart group that endRestartGroup closes at the end; both the skip path and
        // the full path must reach that call.
        Composer $composer2 = $composer.startRestartGroup(-699642269);
        // For each argument that is neither defaulted nor already settled by the caller's slot,
        // the composer compares it with the previous call and writes 4 (changed) or 2 (same) into
        // its slot, while a defaulted argument gets 6. For example, a selectedId different from
        // last time sets 256, which lies in its slot at bits 7 to 9.
        int $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(connectionTabBarItems) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            // Callbacks and the selector state use changedInstance, which compares by reference,
            // so passing a new lambda each time marks that slot changed.
            $dirty |= $composer2.changedInstance(vaultsSelectorState) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(selectedId) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(selectedColor) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer2.changed(defaultColor) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.changed(isExpanded) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.changedInstance(onVaultsClick) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer2.changedInstance(onTabSelected) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer2.changed(showTerminalPopup) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= $composer2.changedInstance(onUpdateShowMorePopup) ? 536870912 : 268435456;
        }
        // Second flag word for the nine remaining parameters, using the same 2, 4 and 6 slot
        // values and starting again at bit 1.
        int $dirty1 = $changed1;
        if (($default & 1024) != 0) {
            $dirty1 |= 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 |= $composer2.changed(isTabActive) ? 4 : 2;
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= $composer2.changedInstance(onAddClick) ? 32 : 16;
        }
        if (($default & 4096) != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= $composer2.changedInstance(onCloneClick) ? 256 : 128;
        }
        if (($default & 8192) != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 3072) == 0) {
            $dirty1 |= $composer2.changedInstance(onChangeTitleClick) ? 2048 : 1024;
        }
        if (($default & 16384) != 0) {
            $dirty1 |= 24576;
        } else if (($changed1 & 24576) == 0) {
            $dirty1 |= $composer2.changedInstance(onChangeColorSchemeClick) ? 16384 : 8192;
        }
        if (($default & 32768) != 0) {
            $dirty1 |= 196608;
        } else if (($changed1 & 196608) == 0) {
            $dirty1 |= $composer2.changedInstance(onCloseClick) ? 131072 : 65536;
        }
        if (($default & 65536) != 0) {
            $dirty1 |= 1572864;
        } else if (($changed1 & 1572864) == 0) {
            $dirty1 |= $composer2.changedInstance(onSftpClick) ? 1048576 : 524288;
        }
        if (($default & 131072) != 0) {
            $dirty1 |= 12582912;
        } else if (($changed1 & 12582912) == 0) {
            // The enum is compared by ordinal, with -1 for null, so the same constant on two calls
            // counts as unchanged.
            $dirty1 |= $composer2.changed(visibility == null ? -1 : visibility.ordinal()) ? 8388608 : 4194304;
        }
        if (($default & 262144) != 0) {
            $dirty1 |= 100663296;
        } else if (($changed1 & 100663296) == 0) {
            $dirty1 |= $composer2.changedInstance(onBadgeClick) ? 67108864 : 33554432;
        }
        // These locals hold the values after defaults are applied, so the restart lambda at the
        // end re-invokes with exactly what this pass used.
        Long selectedId2;
        Function0 onVaultsClick2;
        Function1 onTabSelected2;
        Function0 onSftpClick2;
        VisibilityLevel visibility2;
        Function0 onBadgeClick2;
        // Skip recomposition when no argument has changed.
        if (($dirty & 306783379) == 306783378 && ($dirty1 & 38347923) == 38347922 && $composer2.getSkipping()) {
            // The masks test bit 0 and the low bit of every slot; that bit is set for both 2 and 6
            // but not for 4, so any changed argument or the force bit blocks skipping. On skip the
            // raw arguments are copied because no defaults were resolved.
            $composer2.skipToGroupEnd();
            selectedId2 = selectedId;
            onVaultsClick2 = onVaultsClick;
            onTabSelected2 = onTabSelected;
            onSftpClick2 = onSftpClick;
            visibility2 = visibility;
            onBadgeClick2 = onBadgeClick;
        } else {
            // Omitted selectedId becomes null, which later makes the popup's isSelected false.
            if (($default & 4) != 0) {
                selectedId2 = null;
            } else {
                selectedId2 = selectedId;
            }
            if (($default & 32) != 0) {
                isExpanded = false;
            }
            // An omitted onVaultsClick becomes a no-op remembered once, so the same instance
            // survives recompositions and does not flag downstream calls as changed.
            if (($default & 64) != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object it$iv = $composer2.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    it$iv = new Function0() {
                        @Override
                        public final Object invoke() {
                            return ConnectionsTabBarKt.ConnectionsTabBar$lambda$3$lambda$2();
                        }
                    };
                    $composer2.updateRememberedValue(it$iv);
                }
                onVaultsClick2 = (Function0) it$iv;
                $composer2.endReplaceGroup();
            } else {
                onVaultsClick2 = onVaultsClick;
            }
            if (($default & 128) != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object it$iv2 = $composer2.rememberedValue();
                if (it$iv2 == Composer.Companion.getEmpty()) {
                    it$iv2 = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            Unit ConnectionsTabBar$lambda$5$lambda$4;
                            ConnectionsTabBar$lambda$5$lambda$4 = ConnectionsTabBarKt.ConnectionsTabBar$lambda$5$lambda$4(((Long) obj).longValue());
                            return ConnectionsTabBar$lambda$5$lambda$4;
                        }
                    };
                    $composer2.updateRememberedValue(it$iv2);
                }
                onTabSelected2 = (Function1) it$iv2;
                $composer2.endReplaceGroup();
            } else {
                onTabSelected2 = onTabSelected;
            }
            if (($default & 65536) != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object it$iv3 = $composer2.rememberedValue();
                if (it$iv3 == Composer.Companion.getEmpty()) {
                    it$iv3 = new Function0() {
                        @Override
                        public final Object invoke() {
                            return ConnectionsTabBarKt.ConnectionsTabBar$lambda$7$lambda$6();
                        }
                    };
                    $composer2.updateRememberedValue(it$iv3);
                }
                onSftpClick2 = (Function0) it$iv3;
                $composer2.endReplaceGroup();
            } else {
                onSftpClick2 = onSftpClick;
            }
            VisibilityLevel visibility3;
            // Omitted visibility becomes HIDDEN, which drops the badge icon from the row entirely.
            if (($default & 131072) != 0) {
                visibility3 = VisibilityLevel.HIDDEN;
            } else {
                visibility3 = visibility;
            }
            if (($default & 262144) != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object it$iv4 = $composer2.rememberedValue();
                if (it$iv4 == Composer.Companion.getEmpty()) {
                    it$iv4 = new Function0() {
                        @Override
                        public final Object invoke() {
                            return ConnectionsTabBarKt.ConnectionsTabBar$lambda$9$lambda$8();
                        }
                    };
                    $composer2.updateRememberedValue(it$iv4);
                }
                onBadgeClick2 = (Function0) it$iv4;
                $composer2.endReplaceGroup();
            } else {
                onBadgeClick2 = onBadgeClick;
            }
            // Trace events are emitted only while a composition trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-699642269, $dirty, $dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ConnectionsTabBar (ConnectionsTabBar.kt:63)");
            }
            // Remembered packed size, starting at zero width and height; the show-more callback
            // writes it and the popup reads it.
            $composer2.startReplaceGroup(1849434622);
            Object it$iv5 = $composer2.rememberedValue();
            if (it$iv5 == Composer.Companion.getEmpty()) {
                MutableState sizeState = SnapshotStateKt.mutableStateOf$default(PackedSize.of(PackedSize.normalize((0L & 0xffffffffL) | (0L << 32))), null, 2, null);
                $composer2.updateRememberedValue(sizeState);
                it$iv5 = sizeState;
            }
            MutableState tabSize$delegate = (MutableState) it$iv5;
            $composer2.endReplaceGroup();
            // Remembered Long starting at 0; the show-more callback overwrites it with the id of
            // the tab that opened the menu, and the popup reads it both as its tab id and to
            // compare with selectedId.
            $composer2.startReplaceGroup(1849434622);
            Object it$iv6 = $composer2.rememberedValue();
            if (it$iv6 == Composer.Companion.getEmpty()) {
                it$iv6 = SnapshotStateKt.mutableStateOf$default(0L, null, 2, null);
                $composer2.updateRememberedValue(it$iv6);
            }
            MutableState tabWidth$delegate = (MutableState) it$iv6;
            $composer2.endReplaceGroup();
            // The row spans the full width, packs children from the start and centres them
            // vertically.
            Modifier fillMaxWidth$default = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), $composer2, 54);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer2, fillMaxWidth$default);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            // A composer without an applier cannot build layout nodes, so this fails early.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A fresh node is created only while inserting; on later passes the existing row node
            // is reused and only its properties are updated below.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $this$ConnectionsTabBar_u24lambda_u2422 = Updater.a($composer2);
            Updater.c($this$ConnectionsTabBar_u24lambda_u2422, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.c($this$ConnectionsTabBar_u24lambda_u2422, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when the node is new or the stored hash
            // differs, avoiding a redundant apply on every pass.
            if ($this$ConnectionsTabBar_u24lambda_u2422.getInserting() || !Intrinsics.areEqual($this$ConnectionsTabBar_u24lambda_u2422.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                $this$ConnectionsTabBar_u24lambda_u2422.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                $this$ConnectionsTabBar_u24lambda_u2422.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Updater.c($this$ConnectionsTabBar_u24lambda_u2422, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
            // Row scope needed below for the weight modifier on the tab strip.
            RowScope $this$ConnectionsTabBar_u24lambda_u2422_u24lambda_u2415 = RowScopeInstance.INSTANCE;
            $composer2.startReplaceGroup(1929167526);
            // First pass keeps every item that is not an AddItem, in list order; add-type items
            // are collected separately for the strip.
            Iterable $this$filterIsInstance$iv = connectionTabBarItems.getItems();
            ArrayList destination$iv$iv = new ArrayList();
            for (Object element$iv$iv : $this$filterIsInstance$iv) {
                if (!(element$iv$iv instanceof TabBarItem.AddItem)) {
                    destination$iv$iv.add(element$iv$iv);
                }
            }
            for (Object obj : destination$iv$iv) {
                TabBarItem item = (TabBarItem) obj;
                if (item instanceof TabBarItem.TerminalItem) {
                    $composer2.startReplaceGroup(-610822386);
                    // Expanded layout shows the vaults button, tinted with the item color only
                    // while the tab is active and untinted otherwise.
                    if (isExpanded) {
                        $composer2.startReplaceGroup(-610791448);
                        // Shifts move the caller's slots into the callee's: vaultsSelectorState at
                        // bits 4 to 6 shifted left by 6 lands in slot 3, and onVaultsClick at bits
                        // 19 to 21 shifted right by 6 lands in slot 4, so TabVaultsButton can skip
                        // on its own.
                        TabVaultsButtonComponents.TabVaultsButton(((TabBarItem.TerminalItem) item).isSelected(), !((TabBarItem.TerminalItem) item).isSelected(), isTabActive ? ((TabBarItem.TerminalItem) item).getColor() : null, vaultsSelectorState, onVaultsClick2, $composer2, (($dirty << 6) & 7168) | (($dirty >> 6) & 57344), 0);
                        SpacerKt.Spacer(SizeKt.width(Modifier.Companion, Dp.dp(5)), $composer2, 6);
                        $composer2.endReplaceGroup();
                    } else {
                        // Collapsed layout replaces the vaults button with a back button framed by
                        // two 5 dp spacers.
                        $composer2.startReplaceGroup(-610304965);
                        SpacerKt.Spacer(SizeKt.width(Modifier.Companion, Dp.dp(5)), $composer2, 6);
                        // Shifting right by 15 moves the onVaultsClick slot from bits 19 to 21
                        // into the callee's second slot at bits 4 to 6.
                        TabBackButtonKt.TabBackButton(((TabBarItem.TerminalItem) item).getColor(), onVaultsClick2::invoke, $composer2, ($dirty >> 15) & 112, 0);
                        SpacerKt.Spacer(SizeKt.width(Modifier.Companion, Dp.dp(5)), $composer2, 6);
                        $composer2.endReplaceGroup();
                    }
                    $composer2.endReplaceGroup();
                } else if (item instanceof TabBarItem.SftpItem) {
                    $composer2.startReplaceGroup(-609890371);
                    // SFTP tabs take their base color from the extended theme and their selected
                    // color from the item, falling back to the palette default when the item has
                    // none.
                    long sftpTabColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer2, 6).getSftpTabColor();
                    Color selectedBackgroundColor = ((TabBarItem.SftpItem) item).getColor();
                    long selected = selectedBackgroundColor != null ? selectedBackgroundColor.unbox() : ColorPalette.getDefaultColor();
                    Color backgroundColor = ((TabBarItem.SftpItem) item).getColor();
                    // Passes the item color as background, or Unspecified when absent; the flags
                    // forward isTabActive into slot 5 and onSftpClick unchanged into slot 6.
                    SftpTabKt.SftpTab(null, sftpTabColor, selected, backgroundColor != null ? backgroundColor.unbox() : Color.Companion.getUnspecified(), ((TabBarItem.SftpItem) item).isSelected(), isTabActive, onSftpClick2::invoke, $composer2, (($dirty1 << 15) & 458752) | ($dirty1 & 3670016), 1);
                    SpacerKt.Spacer(SizeKt.width(Modifier.Companion, Dp.dp(5)), $composer2, 6);
                    $composer2.endReplaceGroup();
                } else if (item instanceof TabBarItem.AddItem) {
                    $composer2.startReplaceGroup(-609349824);
                    $composer2.endReplaceGroup();
                } else {
                    // Any other TabBarItem subtype throws NoWhenBranchException, so a new subtype
                    // needs its own branch here.
                    $composer2.startReplaceGroup(-19705288);
                    $composer2.endReplaceGroup();
                    throw new NoWhenBranchException();
                }
            }
            $composer2.endReplaceGroup();
            // Weight 1 with fill false lets the strip take the width left over after the buttons
            // without being forced to fill it; its height is fixed at 30 dp.
            Modifier tabsRowModifier = $this$ConnectionsTabBar_u24lambda_u2422_u24lambda_u2415.weight(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 1.0f, false);
            Modifier modifierHeight = SizeKt.height(tabsRowModifier, Dp.dp(30));
            // Second pass keeps only the AddItems, whose styles feed the tab strip.
            Iterable $this$filterIsInstance$iv2 = connectionTabBarItems.getItems();
            ArrayList destination$iv$iv2 = new ArrayList();
            for (Object element$iv$iv2 : $this$filterIsInstance$iv2) {
                if (element$iv$iv2 instanceof TabBarItem.AddItem) {
                    destination$iv$iv2.add(element$iv$iv2);
                }
            }
            Iterable $this$map$iv = destination$iv$iv2;
            ArrayList destination$iv$iv3 = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
            for (Object item$iv$iv : $this$map$iv) {
                TabBarItem.AddItem tabItem = (TabBarItem.AddItem) item$iv$iv;
                // Each style is copied with only its selected flag replaced; while the tab is
                // inactive every chip is unselected, so a style with isSelected true still renders
                // unselected when isTabActive is false.
                destination$iv$iv3.add(ConnectionStyle.copy$default(tabItem.getStyle(), null, 0L, 0, 0L, 0L, 0L, isTabActive ? tabItem.getStyle().isSelected() : false, 63, null));
            }
            TabBarState state = new TabBarState(destination$iv$iv3);
            $composer2.startReplaceGroup(5004770);
            // Rebuild the wrapper only when the onTabSelected slot reads 4 (changed); a defaulted
            // slot holds 6 and never matches, so the wrapper around the default no-op is created
            // once.
            boolean invalid$iv = ($dirty & 29360128) == 8388608;
            Object it$iv7 = $composer2.rememberedValue();
            if (invalid$iv || it$iv7 == Composer.Companion.getEmpty()) {
                Function1 onTabSelected3 = onTabSelected2;
                it$iv7 = new Function1() {
                    @Override
                    public final Object invoke(Object obj2) {
                        return ConnectionsTabBarKt.invokeOnTabSelected(onTabSelected3, ((Long) obj2).longValue());
                    }
                };
                $composer2.updateRememberedValue(it$iv7);
            }
            Function1 renderSelectedChip = (Function1) it$iv7;
            $composer2.endReplaceGroup();
            $composer2.startReplaceGroup(-1746271574);
            // The onUpdateShowMorePopup slot is extracted once and reused for both lambdas that
            // capture that callback.
            int showMorePopupDirty = $dirty & 1879048192;
            boolean invalid$iv2 = showMorePopupDirty == 536870912;
            Object it$iv8 = $composer2.rememberedValue();
            if (invalid$iv2 || it$iv8 == Composer.Companion.getEmpty()) {
                // Show-more handler given to the strip: receives a tab id and its packed size and
                // hands them to the two remembered states.
                it$iv8 = new Function2() {
                    @Override
                    public final Object invoke(Object obj2, Object obj3) {
                        return ConnectionsTabBarKt.ConnectionsTabBar$lambda$29$lambda$28(tabWidth$delegate, tabSize$delegate, onUpdateShowMorePopup, ((Long) obj2).longValue(), (PackedSize) obj3);
                    }
                };
                $composer2.updateRememberedValue(it$iv8);
            }
            $composer2.endReplaceGroup();
            // Flags route isTabActive to callee slot 2, defaultColor to slot 3 and onAddClick to
            // slot 6; the weighted, 30 dp modifier sizes the strip.
            TabletConnectionsBarKt.TabletConnectionsBar(modifierHeight, state, isTabActive, defaultColor, renderSelectedChip, (Function2) it$iv8, onAddClick, $composer2, (($dirty1 << 6) & 896) | (($dirty >> 3) & 7168) | (($dirty1 << 15) & 3670016), 0);
            $composer2.startReplaceGroup(1929256691);
            // Any level other than HIDDEN shows the icon; only CRITICAL and MEDIUM also draw a
            // badge on it.
            if (visibility3 != VisibilityLevel.HIDDEN) {
                // A 30 dp square with a circular border, made clickable below.
                Modifier size = SizeKt.height(SizeKt.width(Modifier.Companion, Dp.dp(30)), Dp.dp(30));
                Modifier modifierPadding = BorderKt.border(size, ShapeDefaults.getCircle());
                $composer2.startReplaceGroup(5004770);
                // The click wrapper is rebuilt only when the onBadgeClick slot reads 4; otherwise
                // the remembered one is reused.
                boolean invalid$iv3 = ($dirty1 & 234881024) == 67108864;
                Object it$iv9 = $composer2.rememberedValue();
                if (invalid$iv3 || it$iv9 == Composer.Companion.getEmpty()) {
                    Function0 onBadgeClick3 = onBadgeClick2;
                    Object it$iv10 = (Function0) new Function0() {
                        @Override
                        public final Object invoke() {
                            return ConnectionsTabBarKt.ConnectionsTabBar$lambda$35$lambda$34(onBadgeClick3);
                        }
                    };
                    $composer2.updateRememberedValue(it$iv10);
                    it$iv9 = it$iv10;
                }
                $composer2.endReplaceGroup();
                // Clickable with its default enabled state, label and role, calling onBadgeClick
                // through the remembered wrapper.
                Modifier clickableSingle$default = ClickableKt.clickable$default(modifierPadding, false, null, null, (Function0) it$iv9, 7, null);
                // Badge slot of the BadgedBox; it skips when its change flags say nothing changed
                // and the composer allows skipping.
                Function3 renderIconButton = ComposableLambdaKt.composableLambda(-1035462084, true, new Function3() {
                    public final void invoke(BadgedBoxScope badge, Composer composer2, int changed) {
                        Intrinsics.checkNotNullParameter(badge, "$this$BadgedBox");
                        if ((changed & 17) == 16 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1035462084, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ConnectionsTabBar.<anonymous>.<anonymous> (ConnectionsTabBar.kt:157)");
                        }
                        // CRITICAL and MEDIUM draw a badge in their own theme color; every other
                        // visible level leaves the badge slot empty.
                        if (visibility3 == VisibilityLevel.CRITICAL || visibility3 == VisibilityLevel.MEDIUM) {
                            long badge2;
                            if (visibility3 == VisibilityLevel.CRITICAL) {
                                composer2.startReplaceGroup(-995618978);
                                badge2 = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer2, 6).getCriticalBadge();
                                composer2.endReplaceGroup();
                            } else {
                                composer2.startReplaceGroup(-995509796);
                                badge2 = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer2, 6).getMediumBadge();
                                composer2.endReplaceGroup();
                            }
                            BadgeKt.Badge(null, badge2, 0L, null, composer2, 0, 13);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object obj2, Object obj3, Object obj4) {
                        invoke((BadgedBoxScope) obj2, (Composer) obj3, ((Number) obj4).intValue());
                        return Unit.INSTANCE;
                    }
                }, $composer2, 54);
                // Content slot: a 20 dp vector icon tinted with defaultColor, or Unspecified when
                // that color is null.
                Function3 renderIcon = ComposableLambdaKt.composableLambda(785789118, true, new Function3() {
                    public final void invoke(BadgedBoxScope badge, Composer composer2, int changed) {
                        Intrinsics.checkNotNullParameter(badge, "$this$BadgedBox");
                        if ((changed & 17) == 16 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(785789118, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ConnectionsTabBar.<anonymous>.<anonymous> (ConnectionsTabBar.kt:168)");
                        }
                        Modifier icon = SizeKt.size(Modifier.Companion, Dp.dp(20));
                        Painter painterRememberVectorPainter = PainterKt.rememberVectorPainter(Icons.INSTANCE.getIcon());
                        Color tintColor = defaultColor;
                        IconKt.Icon(painterRememberVectorPainter, (String) null, icon, tintColor != null ? tintColor.unbox() : Color.Companion.getUnspecified(), composer2, 432, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object obj2, Object obj3, Object obj4) {
                        invoke((BadgedBoxScope) obj2, (Composer) obj3, ((Number) obj4).intValue());
                        return Unit.INSTANCE;
                    }
                }, $composer2, 54);
                // Assembles badge, clickable bordered modifier and icon content into one badged
                // box.
                BadgeKt.BadgedBox(renderIconButton, clickableSingle$default, renderIcon, $composer2, 390, 0);
            }
            $composer2.endReplaceGroup();
            $composer2.startReplaceGroup(1929292316);
            if (showTerminalPopup) {
                // Packed size and tab id come from the states written by the show-more handler;
                // before any handler call they are zero.
                long tabWidthSize = readDpValue(tabSize$delegate);
                long tabId = readLongState(tabWidth$delegate);
                long tabWidth = readLongState(tabWidth$delegate);
                // True only when a selection exists and matches the stored id, e.g. selectedId 7
                // with stored id 7 gives true, while a null selectedId always gives false.
                boolean isSelected = selectedId2 != null && selectedId2.longValue() == tabWidth;
                $composer2.startReplaceGroup(1929304625);
                // Null colors fall back to the theme's selected and unselected tab colors.
                long selectedTabColor = selectedColor == null ? ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer2, 6).getSelectedTab() : selectedColor.unbox();
                $composer2.endReplaceGroup();
                $composer2.startReplaceGroup(1929308400);
                long backgroundTabColor = defaultColor == null ? ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer2, 6).getUnselectedTab() : defaultColor.unbox();
                $composer2.endReplaceGroup();
                $composer2.startReplaceGroup(5004770);
                // Reuses the same check as the show-more handler, so the dismiss wrapper is
                // rebuilt only when onUpdateShowMorePopup changed.
                boolean invalid$iv4 = showMorePopupDirty == 536870912;
                Object it$iv11 = $composer2.rememberedValue();
                if (invalid$iv4 || it$iv11 == Composer.Companion.getEmpty()) {
                    it$iv11 = new Function0() {
                        @Override
                        public final Object invoke() {
                            return ConnectionsTabBarKt.ConnectionsTabBar$lambda$37$lambda$36(onUpdateShowMorePopup);
                        }
                    };
                    $composer2.updateRememberedValue(it$iv11);
                }
                $composer2.endReplaceGroup();
                // The dismiss wrapper hides the popup via onUpdateShowMorePopup(false); 3072 marks
                // the literal fourth argument as static, and the shifts forward isTabActive and
                // the clone, title, color-scheme and close callback slots.
                TerminalTabPopup.terminalTabPopup(tabWidthSize, isTabActive, tabId, false, isSelected, selectedTabColor, backgroundTabColor, ((Function0) it$iv11)::invoke, onCloneClick, onChangeTitleClick, onChangeColorSchemeClick, onCloseClick, $composer2, (($dirty1 << 3) & 112) | 3072 | (234881024 & ($dirty1 << 18)) | (($dirty1 << 18) & 1879048192), ($dirty1 >> 12) & 126, 0);
            }
            $composer2.endReplaceGroup();
            // Closes the row node opened by startReusableNode; every child above must be emitted
            // before this.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Records the resolved visibility so the restart lambda re-invokes with the defaulted
            // value.
            visibility2 = visibility3;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // When the composer returns a scope, a restart lambda is registered that calls this
        // function again with the same arguments.
        if (endRestartGroup != null) {
            Long selectedIdFinal = selectedId2;
            boolean isExpandedFinal = isExpanded;
            Function0 onVaultsClickFinal = onVaultsClick2;
            Function1 onTabSelectedFinal = onTabSelected2;
            Function0 onSftpClickFinal = onSftpClick2;
            VisibilityLevel visibilityFinal = visibility2;
            Function0 onBadgeClickFinal = onBadgeClick2;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj2, Object obj3) {
                    // Re-invokes with the resolved values and the original flag words, through the
                    // restart helper below.
                    return ConnectionsTabBarKt.ConnectionsTabBar$lambda$44(connectionTabBarItems, vaultsSelectorState, selectedIdFinal, selectedColor, defaultColor, isExpandedFinal, onVaultsClickFinal, onTabSelectedFinal, showTerminalPopup, onUpdateShowMorePopup, isTabActive, onAddClick, onCloneClick, onChangeTitleClick, onChangeColorSchemeClick, onCloseClick, onSftpClickFinal, visibilityFinal, onBadgeClickFinal, $changed, $changed1, $default, (Composer) obj2, ((Integer) obj3).intValue());
                }
            });
        }
    }

    /**
     * Reads the packed size state as its raw long form, which the popup takes as its size
     * argument.
     */
    private static final long readDpValue(MutableState<PackedSize> mutableState) {
        return mutableState.getValue().unbox();
    }

    /**
     * Boxes a raw packed long back into the size state.
     */
    private static final void setSizeState(MutableState<PackedSize> mutableState, long j) {
        mutableState.setValue(PackedSize.of(j));
    }

    /**
     * Unboxes the Long state; it holds the id stored by the show-more handler or 0 before any
     * call.
     */
    private static final long readLongState(MutableState<Long> mutableState) {
        return mutableState.getValue().longValue();
    }

    /**
     * Boxes and stores a tab id; writes here invalidate readers of this state, including the popup
     * branch.
     */
    private static final void writeLongState(MutableState<Long> mutableState, long j) {
        mutableState.setValue(Long.valueOf(j));
    }

    /**
     * No-op used when onVaultsClick is omitted.
     */
    private static final Unit ConnectionsTabBar$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when onTabSelected is omitted; the id is ignored.
     */
    private static final Unit ConnectionsTabBar$lambda$5$lambda$4(long it) {
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * No-op used when onSftpClick is omitted.
     */
    private static final Unit ConnectionsTabBar$lambda$7$lambda$6() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when onBadgeClick is omitted.
     */
    private static final Unit ConnectionsTabBar$lambda$9$lambda$8() {
        return Unit.INSTANCE;
    }

    /**
     * Forwards a chip selection id from the strip to onTabSelected.
     */
    private static final Unit invokeOnTabSelected(Function1 $onTabSelected, long id) {
        $onTabSelected.invoke(id);
        return Unit.INSTANCE;
    }

    /**
     * Stores the tab id, asks the caller to show the popup, then stores the packed size; all three
     * happen in one call, so the next recomposition sees the id and size together with the raised
     * flag.
     */
    private static final Unit ConnectionsTabBar$lambda$29$lambda$28(MutableState tabWidth$delegate, MutableState tabSize$delegate, Function1 onUpdateShowMorePopup, long id, PackedSize size) {
        writeLongState(tabWidth$delegate, id);
        onUpdateShowMorePopup.invoke(true);
        setSizeState(tabSize$delegate, size.unbox());
        return Unit.INSTANCE;
    }

    /**
     * Forwards a badge-icon click to the resolved onBadgeClick.
     */
    private static final Unit ConnectionsTabBar$lambda$35$lambda$34(Function0 $onBadgeClick) {
        $onBadgeClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the popup by reporting false; the popup disappears only after the caller passes
     * showTerminalPopup false.
     */
    private static final Unit ConnectionsTabBar$lambda$37$lambda$36(Function1 $onUpdateShowMorePopup) {
        $onUpdateShowMorePopup.invoke(false);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: setting bit 0 of $changed forces the next call past the skip check, and the
     * remaining flags are adjusted through the runtime helper before re-entry.
     */
    private static final Unit ConnectionsTabBar$lambda$44(ConnectionTabItemList $connectionTabBarItems, VaultsSelectorState $vaultsSelectorState, Long $selectedId, Color $selectedColor, Color $defaultColor, boolean $isExpanded, Function0 $onVaultsClick, Function1 $onTabSelected, boolean $showTerminalPopup, Function1 $onUpdateShowMorePopup, boolean $isTabActive, Function0 $onAddClick, Function1 $onCloneClick, Function1 $onChangeTitleClick, Function1 $onChangeColorSchemeClick, Function1 $onCloseClick, Function0 $onSftpClick, VisibilityLevel $visibility, Function0 $onBadgeClick, int $changed, int $changed1, int $default, Composer composer, int i) {
        ConnectionsTabBar($connectionTabBarItems, $vaultsSelectorState, $selectedId, $selectedColor, $defaultColor, $isExpanded, $onVaultsClick, $onTabSelected, $showTerminalPopup, $onUpdateShowMorePopup, $isTabActive, $onAddClick, $onCloneClick, $onChangeTitleClick, $onChangeColorSchemeClick, $onCloseClick, $onSftpClick, $visibility, $onBadgeClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
        return Unit.INSTANCE;
    }
}
