/*
 * Shows a sort-order picker as a popup holding four checkable items. SortTypeSelector packs a
 * fixed offset and passes its sort type and callbacks to SortingPopup. SortingPopup builds a popup
 * whose body is a SortingPopupContent instance, and that instance calls SortingContent.
 * SortingContent lays out one CheckedBottomSheetItem per sort order and checks only the item equal
 * to the current type. Tapping an item runs a select* helper, which reports the new type through
 * onSortingChanged only when it differs and then always calls the dismiss callback. Each
 * composable registers a restart lambda that re-enters it with the values resolved in that pass.
 */
package sorting;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;
import androidx.compose.ui.platform.q1_2;
import androidx.compose.ui.window.s_2;

import ui.compose.components.BottomSheetItemKt;
import ui.compose.components.CheckedBottomSheetItemKt;

import d1.ComposableLambdaKt;

import dt.Unit;

import e2.l0_2;

import i1.Modifier;
import i1.e_2;

import l2.i_2;

import sorting.SnippetSortType;

import o0.y2_2;

import st.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import t0.k_2;

import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;

import x.b_2;
import x.g_2;

public abstract class SortTypeSelectorKt {

    /**
     * Entry point for the picker. Its only drawing work is the call to SortingPopup.
     * currentSortType, onSortingChanged and onDismissSortTypeSelector own the dirty slots 48, 384
     * and 3072. A set defaults bit fills a slot with both bits. A slot the caller already filled
     * is kept. Otherwise the composer check picks the upper value (32, 256, 2048) or the lower one
     * (16, 128, 1024). The sort type is checked by its ordinal, so null is not accepted here.
     */
    public static final void SortTypeSelector(String tag, SnippetSortType currentSortType, Function1<? super SnippetSortType, Unit> onSortingChanged, kotlin.jvm.functions.Function0<Unit> onDismissSortTypeSelector, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.f(currentSortType, "currentSortType");
        Intrinsics.f(onSortingChanged, "onSortingChanged");
        Intrinsics.f(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Composer restartComposer = composer.g(1399061393);
        if ((defaults & 2) != 0) {
            dirty = changed | 48;
        } else if ((changed & 48) == 0) {
            dirty = (restartComposer.c(currentSortType.ordinal()) ? 32 : 16) | changed;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onDismissSortTypeSelector) ? 2048 : 1024;
        }
        String resolvedTag;
        // 1169 is 1024 + 128 + 16 + 1. The body is skipped only when bit 0 is clear, each of the
        // three slots holds its lower value and the h check passes. resolvedTag then keeps the
        // given tag.
        if ((dirty & 1169) == 1168 && restartComposer.h()) {
            restartComposer.K();
            resolvedTag = tag;
        } else {
            restartComposer.F();
            // restartSortTypeSelector passes changed | 1 through j2_2.a. When bit 0 is set and the
            // M check fails, the tag passed in is kept even if its default bit is set. A restart
            // therefore reuses the tag resolved in the earlier pass instead of resolving it again.
            if ((changed & 1) != 0 && !restartComposer.M()) {
                restartComposer.K();
                if ((defaults & 1) != 0) {
                    dirty &= ~14;
                }
                resolvedTag = tag;
            } else if ((defaults & 1) != 0) {
                // This is the only place the tag default is resolved. Clearing the 14 mask drops
                // whatever the tag slot held, so stale bits do not reach the trace call or the
                // SortingPopup flags.
                resolvedTag = k_2.b.a();
                dirty &= ~14;
            } else {
                resolvedTag = tag;
            }
            restartComposer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(1399061393, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortTypeSelector (SortTypeSelector.kt:37)");
            }
            // The density read here feeds the packing below. x fills the upper 32 bits and y the
            // lower 32. The 0xffffffffL mask stops a negative y from sign-extending over the x
            // half. With x 0 and a y of, say, 150, the packed long is just 150.
            c3.d_2 density = (c3.d_2) restartComposer.n(q1_2.f());
            // Popup offset: x = 0dp, y = 50dp, converted to pixels and packed into one long
            SortingPopup(c3.n_2.d((long) (int) density.A1(c3.h_2.k(0)) << 32 | (int) density.A1(c3.h_2.k(50)) & 0xffffffffL), currentSortType, onSortingChanged, onDismissSortTypeSelector, restartComposer, dirty & 8176, 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda is registered on both the skip path and the full path. It re-enters
        // with resolvedTag and the original changed and defaults, so the default bits are
        // evaluated again on each restart.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            final String finalTag = resolvedTag;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SortTypeSelectorKt.restartSortTypeSelector(finalTag, currentSortType, onSortingChanged, onDismissSortTypeSelector, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Lays out the four sort items in a column and wires each item's click to a cached select*
     * lambda. Default bit 1 gives Modifier.a_5 and default bit 2 gives ByNameAscending. A null
     * sortType is tracked as ordinal -1. It leaves every item unchecked because it matches none of
     * the four equality tests.
     */
    public static final void SortingContent(Modifier modifier, SnippetSortType sortType, Function1<? super SnippetSortType, Unit> onSortingChanged, kotlin.jvm.functions.Function0<Unit> onDismissRequest, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.f(onSortingChanged, "onSortingChanged");
        Intrinsics.f(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(-1160440110);
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier;
        // With the modifier default bit set, the slot is marked 6, but the passed modifier is only
        // swapped for Modifier.a_5 on the non-skip path below. The skip path and the restart
        // lambda keep what the caller passed.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        int sortTypeDefault = defaults & 2;
        if (sortTypeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.c(sortType == null ? -1 : sortType.ordinal()) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 2048 : 1024;
        }
        SnippetSortType selectedSortType;
        // 1171 is 1024 + 128 + 16 + 2 + 1. The modifier slot holding either 2 or 6 contributes 2,
        // so SortingPopupContent's flag 6 still allows a skip when the other three slots hold
        // their lower values and bit 0 is clear.
        if ((dirty & 1171) == 1170 && restartComposer.h()) {
            restartComposer.K();
            selectedSortType = sortType;
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.a_5;
            }
            if (sortTypeDefault != 0) {
                selectedSortType = SnippetSortType.ByNameAscending;
            } else {
                selectedSortType = sortType;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-1160440110, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingContent (SortTypeSelector.kt:91)");
            }
            b_2 arrangement = b_2.a;
            // The same spacing value, 10, is used for the column arrangement and as the last float
            // handed to the PaddingKt call.
            float spacing = 10;
            b_2.f_2 verticalArrangement = arrangement.m(c3.h_2.k(spacing));
            Modifier layoutModifier = PaddingKt.m(SizeKt.x(resolvedModifier, null, false, 3, null), 0.0f, 0.0f, 0.0f, c3.h_2.k(spacing), 7, null);
            l0_2 measurePolicy = g_2.a(verticalArrangement, e_2.a.k(), restartComposer, 6);
            int compositeKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            y_2 localMap = restartComposer.q();
            Modifier materializedModifier = i1.k_2.e(restartComposer, layoutModifier);
            c_2.a_2 nodeCompanion = c_2.i;
            Function0 nodeConstructor = nodeCompanion.a();
            if (restartComposer.i() == null) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(nodeConstructor);
            } else {
                restartComposer.r();
            }
            Composer updater = e4_2.a(restartComposer);
            e4_2.c(updater, measurePolicy, nodeCompanion.c());
            e4_2.c(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The composite key hash is written and handed to setCompositeKeyHash only when e() is
            // true or the value read back differs from compositeKeyHash. An unchanged hash causes
            // no write.
            if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, materializedModifier, nodeCompanion.d());
            x.j_2 columnScope = x.j_2.a;
            // These masks isolate the sort type, onSortingChanged and onDismissRequest slots. Each
            // item compares them with its upper value (32, 256, 2048) to decide whether its cached
            // click lambda is stale.
            int sortTypeChanged = dirty & 112;
            int onSortingChangedChanged = dirty & 896;
            int onDismissChanged = dirty & 7168;
            SnippetSortType nameAscending = SnippetSortType.ByNameAscending;
            boolean nameAscendingSelected = selectedSortType == nameAscending;
            int nameAscendingIcon = nameAscending.getIconId();
            String nameAscendingText = i_2.b(nameAscending.getTextId(), restartComposer, 6);
            restartComposer.U(-1746271574);
            // The click lambda is rebuilt and stored when any of the three slots holds its upper
            // value, or when the slot read back equals Composer.a.a(). Otherwise the earlier
            // lambda is reused with its captured sort type and callbacks. The U call with key
            // -1746271574 and the O call after it bracket this cache step, so they stay together
            // if items are reordered.
            boolean nameAscendingInvalid = sortTypeChanged == 32 | onSortingChangedChanged == 256 | onDismissChanged == 2048;
            Object nameAscendingClick = restartComposer.C();
            if (nameAscendingInvalid || nameAscendingClick == Composer.a.a()) {
                // The current selection is copied into a final local so the lambda can capture it.
                // The select* helper compares against this captured value, not against the
                // selection at click time.
                final SnippetSortType current = selectedSortType;
                nameAscendingClick = new Function0() {
                    @Override
                    public final Object a() {
                        return SortTypeSelectorKt.selectByNameAscending(current, onSortingChanged, onDismissRequest);
                    }
                };
                restartComposer.s(nameAscendingClick);
            }
            restartComposer.O();
            // Checked state, icon id and resolved text all come from the enum constant itself, so
            // a constant's getIconId and getTextId decide how its item looks.
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(nameAscendingSelected, nameAscendingIcon, nameAscendingText, (Function0) nameAscendingClick, restartComposer, 48);
            SnippetSortType nameDescending = SnippetSortType.ByNameDescending;
            boolean nameDescendingSelected = selectedSortType == nameDescending;
            int nameDescendingIcon = nameDescending.getIconId();
            String nameDescendingText = i_2.b(nameDescending.getTextId(), restartComposer, 6);
            restartComposer.U(-1746271574);
            // These are the same three conditions as for the first item, only ORed in another
            // order. The outcome is identical.
            boolean nameDescendingInvalid = onSortingChangedChanged == 256 | sortTypeChanged == 32 | onDismissChanged == 2048;
            Object nameDescendingClick = restartComposer.C();
            if (nameDescendingInvalid || nameDescendingClick == Composer.a.a()) {
                final SnippetSortType current = selectedSortType;
                nameDescendingClick = new Function0() {
                    @Override
                    public final Object a() {
                        return SortTypeSelectorKt.selectByNameDescending(current, onSortingChanged, onDismissRequest);
                    }
                };
                restartComposer.s(nameDescendingClick);
            }
            restartComposer.O();
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(nameDescendingSelected, nameDescendingIcon, nameDescendingText, (Function0) nameDescendingClick, restartComposer, 48);
            // The divider separates the two name orders above from the two date orders below it.
            BottomSheetItemKt.BottomSheetHorizontalDivider(restartComposer, 0);
            SnippetSortType dateDescending = SnippetSortType.ByDateDescending;
            boolean dateDescendingSelected = selectedSortType == dateDescending;
            int dateDescendingIcon = dateDescending.getIconId();
            String dateDescendingText = i_2.b(dateDescending.getTextId(), restartComposer, 6);
            restartComposer.U(-1746271574);
            // Same invalidation rule as the name items. Only the grouping of the three tests
            // differs.
            boolean dateDescendingInvalid = onDismissChanged == 2048 | (sortTypeChanged == 32 | onSortingChangedChanged == 256);
            Object dateDescendingClick = restartComposer.C();
            if (dateDescendingInvalid || dateDescendingClick == Composer.a.a()) {
                final SnippetSortType current = selectedSortType;
                dateDescendingClick = new Function0() {
                    @Override
                    public final Object a() {
                        return SortTypeSelectorKt.selectByDateDescending(current, onSortingChanged, onDismissRequest);
                    }
                };
                restartComposer.s(dateDescendingClick);
            }
            restartComposer.O();
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(dateDescendingSelected, dateDescendingIcon, dateDescendingText, (Function0) dateDescendingClick, restartComposer, 48);
            SnippetSortType dateAscending = SnippetSortType.ByDateAscending;
            boolean dateAscendingSelected = selectedSortType == dateAscending;
            int dateAscendingIcon = dateAscending.getIconId();
            String dateAscendingText = i_2.b(dateAscending.getTextId(), restartComposer, 6);
            restartComposer.U(-1746271574);
            // Same three conditions again. Changing one callback rebuilds all four cached click
            // lambdas, since each lambda captures both callbacks.
            boolean dateAscendingInvalid = sortTypeChanged == 32 | onSortingChangedChanged == 256 | onDismissChanged == 2048;
            Object dateAscendingClick = restartComposer.C();
            if (dateAscendingInvalid || dateAscendingClick == Composer.a.a()) {
                final SnippetSortType current = selectedSortType;
                dateAscendingClick = new Function0() {
                    @Override
                    public final Object a() {
                        return SortTypeSelectorKt.selectByDateAscending(current, onSortingChanged, onDismissRequest);
                    }
                };
                restartComposer.s(dateAscendingClick);
            }
            restartComposer.O();
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(dateAscendingSelected, dateAscendingIcon, dateAscendingText, (Function0) dateAscendingClick, restartComposer, 48);
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            // The restart lambda captures the resolved modifier and sort type and passes the
            // original defaults. On re-entry, any defaulted value is resolved again to the same
            // Modifier.a_5 or ByNameAscending.
            final Modifier finalModifier = resolvedModifier;
            final SnippetSortType finalSortType = selectedSortType;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SortTypeSelectorKt.restartSortingContent(finalModifier, finalSortType, onSortingChanged, onDismissRequest, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Opens a popup at the packed offset, using the alignment from e_2.a.n(), and forwards
     * onDismissRequest to the popup call. The popup content calls y2_2.a with a
     * SortingPopupContent holding the sort type and both callbacks. Default bit 1 gives offset (0,
     * 0) and default bit 2 gives ByNameAscending. A null sortType is tracked as ordinal -1 and
     * passed on unchanged.
     */
    public static final void SortingPopup(long offset, SnippetSortType sortType, Function1<? super SnippetSortType, Unit> onSortingChanged, kotlin.jvm.functions.Function0<Unit> onDismissRequest, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.f(onSortingChanged, "onSortingChanged");
        Intrinsics.f(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(2115476902);
        int offsetDefault = defaults & 1;
        if (offsetDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.d(offset) ? 4 : 2) | changed;
        }
        int sortTypeDefault = defaults & 2;
        if (sortTypeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.c(sortType == null ? -1 : sortType.ordinal()) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 2048 : 1024;
        }
        SnippetSortType selectedSortType;
        if ((dirty & 1171) == 1170 && restartComposer.h()) {
            restartComposer.K();
            selectedSortType = sortType;
        } else {
            if (offsetDefault != 0) {
                // Default offset is (0, 0)
                long zero = 0;
                offset = c3.n_2.d(zero & 0xffffffffL | zero << 32);
            }
            if (sortTypeDefault != 0) {
                selectedSortType = SnippetSortType.ByNameAscending;
            } else {
                selectedSortType = sortType;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(2115476902, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup (SortTypeSelector.kt:56)");
            }
            e_2 alignment = e_2.a.n();
            s_2 properties = new s_2(true, true, true, false, 8, null);
            // The selection is copied into a final local because the anonymous popup lambda below
            // must capture it.
            final SnippetSortType popupSortType = selectedSortType;
            // In the flags after this call, dirty << 3 & 112 moves the offset bits 2 and 4 up to
            // 16 and 32. dirty >> 3 & 896 moves the dismiss bits 1024 and 2048 down to 128 and
            // 256. This matches offset and onDismissRequest as the second and third arguments: a
            // changed offset marked 4 becomes 32.
            androidx.compose.ui.window.c_2.c(alignment, offset, onDismissRequest, properties, ComposableLambdaKt.d(-1304343607, true, new Function2() {
                public final void invoke(Composer popupComposer, int popupChanged) {
                    if ((popupChanged & 3) == 2 && popupComposer.h()) {
                        popupComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-1304343607, popupChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup.<anonymous> (SortTypeSelector.kt:67)");
                    }
                    // The sizes 220, 20 and 3 all go through c3.h_2.k. The content lambda is keyed
                    // -2091868124, the same key SortingPopupContent reports when it traces.
                    y2_2.a(SizeKt.t(Modifier.a_5, c3.h_2.k(220)), d0.g_2.c(c3.h_2.k(20)), ExtendedThemeAccessor.INSTANCE.getColors(popupComposer, 6).getPopupBackground(), 0L, 0.0F, c3.h_2.k(3), null, ComposableLambdaKt.d(-2091868124, true, new SortingPopupContent(popupSortType, onSortingChanged, onDismissRequest), popupComposer, 54), popupComposer, 12779526, 88);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }, restartComposer, 54), restartComposer, dirty << 3 & 112 | 27654 | dirty >> 3 & 896, 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda captures the resolved offset and sort type, so a defaulted offset
        // re-enters as the packed zero value.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            final long finalOffset = offset;
            final SnippetSortType finalSortType = selectedSortType;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SortTypeSelectorKt.restartSortingPopup(finalOffset, finalSortType, onSortingChanged, onDismissRequest, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Re-entry point for SortTypeSelector's restart lambda. It passes changed | 1 through j2_2.a
     * and keeps defaults unchanged.
     */
    private static final Unit restartSortTypeSelector(String tag, SnippetSortType currentSortType, Function1 onSortingChanged, kotlin.jvm.functions.Function0 onDismissSortTypeSelector, int changed, int defaults, Composer composer, int scopeChanged) {
        SortTypeSelector(tag, currentSortType, onSortingChanged, onDismissSortTypeSelector, composer, j2_2.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Click handler for the date-descending item. onSortingChanged receives ByDateDescending only
     * when current differs, and onDismissRequest always runs afterwards. For example, with current
     * already ByDateDescending, tapping only closes the list.
     */
    private static final Unit selectByDateDescending(SnippetSortType current, Function1 onSortingChanged, kotlin.jvm.functions.Function0 onDismissRequest) {
        SnippetSortType target = SnippetSortType.ByDateDescending;
        if (current != target) {
            onSortingChanged.invoke(target);
        }
        onDismissRequest.invoke();
        return Unit.a;
    }

    /**
     * Same rule for ByDateAscending: report only on a change, then always dismiss. A null current
     * counts as different, so the type is reported.
     */
    private static final Unit selectByDateAscending(SnippetSortType current, Function1 onSortingChanged, kotlin.jvm.functions.Function0 onDismissRequest) {
        SnippetSortType target = SnippetSortType.ByDateAscending;
        if (current != target) {
            onSortingChanged.invoke(target);
        }
        onDismissRequest.invoke();
        return Unit.a;
    }

    /**
     * Re-entry point for SortingContent's restart lambda. It passes changed | 1 through j2_2.a
     * together with the modifier and sort type resolved in the earlier pass.
     */
    private static final Unit restartSortingContent(Modifier modifier, SnippetSortType sortType, Function1 onSortingChanged, kotlin.jvm.functions.Function0 onDismissRequest, int changed, int defaults, Composer composer, int scopeChanged) {
        SortingContent(modifier, sortType, onSortingChanged, onDismissRequest, composer, j2_2.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Handler for the name-ascending item. Because ByNameAscending is also the default selection,
     * tapping it with a defaulted sort type only dismisses.
     */
    private static final Unit selectByNameAscending(SnippetSortType current, Function1 onSortingChanged, kotlin.jvm.functions.Function0 onDismissRequest) {
        SnippetSortType target = SnippetSortType.ByNameAscending;
        if (current != target) {
            onSortingChanged.invoke(target);
        }
        onDismissRequest.invoke();
        return Unit.a;
    }

    /**
     * Handler for the name-descending item. It reports ByNameDescending only when current differs,
     * then dismisses in every case.
     */
    private static final Unit selectByNameDescending(SnippetSortType current, Function1 onSortingChanged, kotlin.jvm.functions.Function0 onDismissRequest) {
        SnippetSortType target = SnippetSortType.ByNameDescending;
        if (current != target) {
            onSortingChanged.invoke(target);
        }
        onDismissRequest.invoke();
        return Unit.a;
    }

    /**
     * Re-entry point for SortingPopup's restart lambda. It passes changed | 1 through j2_2.a and
     * the resolved packed offset.
     */
    private static final Unit restartSortingPopup(long offset, SnippetSortType sortType, Function1 onSortingChanged, kotlin.jvm.functions.Function0 onDismissRequest, int changed, int defaults, Composer composer, int scopeChanged) {
        SortingPopup(offset, sortType, onSortingChanged, onDismissRequest, composer, j2_2.a(changed | 1), defaults);
        return Unit.a;
    }
}
