/*
 * Builds a list pane's top app bar whose title, vault selector and actions slots depend on title
 * visibility, compact mode and search state, then registers a restart lambda that replays the same
 * call. The caller's change flags and defaults mask are folded into dirty and dirty1. If those
 * show no changes, the body is skipped. Otherwise defaulted arguments are resolved, and three slot
 * lambdas are built and passed to o0.e_2.a together with the theme colours. The actions slot picks
 * one of three layouts: an inline search field beside the sort icon, a search bar drawn by
 * SearchBarVisibilityContent through p.d_2.f, or a search icon beside the sort icon. Focus state
 * for the inline field lives in values kept in the composer.
 */
package ui.compose.components;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.theme.ExtendedThemeAccessor;

import d1.b_2;

import i1.e_2;

import o0.f1_2;
import o0.f3_2;
import o0.h3_2;
import o0.x0_2;

import q.j_2;

import q2.t0_2;
import q2.v0_2;

import sorting.SnippetSortType;

import sorting.SortingActionIconWithSelectorKt;

import st.q_2;

import tt.k_2;

import vaults.VaultsSelectorState;

import x.i0_2;

public abstract class CommonListPaneTopAppBarKt {
    /**
     * The first ten parameters own three-bit groups in dirty and the rest in dirty1, while bits
     * 0x1 up to 0x20000 of defaults mark which arguments the caller left out. A left-out callback
     * becomes a kept no-op lambda, left-out isCompact and isSearchActive become false, and a
     * left-out modifier becomes i1.l_2.a_5.
     */
    public static final void CommonListPaneTopAppBar(String title, boolean isTitleVisible, boolean isCompact,
            String searchPlaceholderText, boolean isSearchActive, st.a_2 onSearchClick, st.a_2 onSortClick,
            v2.r0_2 searchQuery, st.l_2 onSearchQueryChange, st.a_2 onSearchClose, st.a_2 onVaultsSelectorClick,
            st.a_2 onExtraAction, SnippetSortType sortingType, VaultsSelectorState vaultsSelectorState,
            i1.l_2 modifier, boolean isSortTypeSelectorVisible, st.l_2 onSortingChanged,
            st.a_2 onDismissSortTypeSelector, Composer parentComposer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        // Everything below works on the composer returned here, not on parentComposer, and the
        // same key -525864390 is passed to ComposerKt.R further down.
        Composer composer = parentComposer.g(-525864390);
        // Each parameter owns a group of bits in dirty/dirty1 telling whether it changed since the last composition
        if ((defaults & 1) != 0) {
            // Worked example for title: its group is mask 6 (bits 1 and 2). A defaulted title ORs
            // in 6. Otherwise, if the caller left both bits clear, composer.T(title) picks 4 or 2.
            // Each later parameter repeats this with the mask shifted three bits, so
            // isTitleVisible uses 0x30 and isCompact uses 0x180.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.T(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.a(isTitleVisible) ? 32 : 16;
        }
        int isCompactDefault = defaults & 4;
        if (isCompactDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.a(isCompact) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.T(searchPlaceholderText) ? 2048 : 1024;
        }
        int isSearchActiveDefault = defaults & 0x10;
        if (isSearchActiveDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.a(isSearchActive) ? 16384 : 8192;
        }
        int onSearchClickDefault = defaults & 0x20;
        if (onSearchClickDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.E(onSearchClick) ? 131072 : 65536;
        }
        int onSortClickDefault = defaults & 0x40;
        if (onSortClickDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.E(onSortClick) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.T(searchQuery) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            // 100663296 is 0x6000000, the whole group of onSearchQueryChange. The 805306368 below
            // is 0x30000000 for onSearchClose, the tenth and last group held in dirty.
            dirty |= 100663296;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.E(onSearchQueryChange) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 805306368;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.E(onSearchClose) ? 536870912 : 268435456;
        }
        int onVaultsSelectorClickDefault = defaults & 0x400;
        if (onVaultsSelectorClickDefault != 0) {
            // dirty1 starts again at mask 6 with onVaultsSelectorClick. The 0x30 group is never
            // filled, so sortingType lands at 0x180.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.E(onVaultsSelectorClick) ? 4 : 2);
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            // sortingType enters this check only through its ordinal() value, not the enum object
            // itself.
            dirty1 |= composer.c(sortingType.ordinal()) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.E(vaultsSelectorState) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x4000;
        if (modifierDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.T(modifier) ? 16384 : 8192;
        }
        if ((defaults & 0x8000) != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.a(isSortTypeSelectorVisible) ? 131072 : 65536;
        }
        if ((defaults & 0x10000) != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.E(onSortingChanged) ? 1048576 : 524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.E(onDismissSortTypeSelector) ? 8388608 : 4194304;
        }
        st.a_2 searchClickAction;
        st.a_2 sortClickAction;
        st.a_2 vaultsSelectorClickAction;
        st.a_2 extraAction;
        i1.l_2 appliedModifier;
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((dirty & 0x12492493) == 306783378 && (0x492483 & dirty1) == 4793474 && composer.h()) {
            composer.K();
            // The skipped path passes the arguments through as received, so the restart lambda
            // below still has a value for every callback and for the modifier.
            searchClickAction = onSearchClick;
            sortClickAction = onSortClick;
            vaultsSelectorClickAction = onVaultsSelectorClick;
            extraAction = onExtraAction;
            appliedModifier = modifier;
        } else {
            // Only isCompact and isSearchActive get default values in the body, and both become
            // false.
            boolean compactValue = isCompactDefault != 0 ? false : isCompact;
            if (isSearchActiveDefault != 0) {
                isSearchActive = false;
            }
            boolean compact = compactValue;
            // For each defaulted callback, the value from composer.C() is compared with
            // Composer.a.a(). Only on a match is a new no-op lambda built and handed to
            // composer.s. Otherwise the value already there is cast and reused.
            if (onSearchClickDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (st.a_2) () -> defaultOnSearchClick();
                    composer.s(remembered);
                }
                searchClickAction = (st.a_2) remembered;
                composer.O();
            } else {
                searchClickAction = onSearchClick;
            }
            st.a_2 sortAction;
            if (onSortClickDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (st.a_2) () -> defaultOnSortClick();
                    composer.s(remembered);
                }
                sortAction = (st.a_2) remembered;
                composer.O();
            } else {
                sortAction = onSortClick;
            }
            if (onVaultsSelectorClickDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (st.a_2) () -> defaultOnVaultsSelectorClick();
                    composer.s(remembered);
                }
                vaultsSelectorClickAction = (st.a_2) remembered;
                composer.O();
            } else {
                vaultsSelectorClickAction = onVaultsSelectorClick;
            }
            if ((defaults & 0x800) != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (st.a_2) () -> defaultOnExtraAction();
                    composer.s(remembered);
                }
                extraAction = (st.a_2) remembered;
                composer.O();
            } else {
                extraAction = onExtraAction;
            }
            // A left-out modifier becomes the shared i1.l_2.a_5 value; a passed modifier is used
            // as is.
            appliedModifier = modifierDefault != 0 ? i1.l_2.a_5 : modifier;
            if (ComposerKt.J()) {
                ComposerKt.R(-525864390, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar (CommonListPaneScreenBaseModeTopAppBar.kt:66)");
            }
            h3_2 topAppBarDefaults = h3_2.a_5;
            f1_2 materialTheme = f1_2.a;
            int materialThemeChanged = f1_2.b;
            // Bar colours are computed on each full pass by h3_2.a_5.g, which is fed the M() and
            // I() values of the theme object f1_2.a. The result is later passed to the bar as its
            // colors argument.
            o0.g3_2 colors = topAppBarDefaults.g(materialTheme.a(composer, materialThemeChanged).M(),
                    materialTheme.a(composer, materialThemeChanged).I(), 0L, 0L, 0L, composer, h3_2.g << 15, 28);
            // The title slot draws title in the title style from ExtendedThemeAccessor only while
            // isTitleVisible is true. When it is false, the slot still exists but draws nothing.
            b_2 titleContent = d1.d_2.d(1182852319, true, new st.p_2() {
                public final void content(Composer contentComposer, int changedFlags) {
                    // (changedFlags & 3) == 2 means bit 0 is clear and bit 1 is set. When that
                    // holds and contentComposer.h() is true, the slot calls contentComposer.K()
                    // and returns without drawing.
                    if ((changedFlags & 3) == 2 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(1182852319, changedFlags, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:70)");
                    }
                    if (isTitleVisible) {
                        int overflow = b3.t_2.a.b();
                        v0_2 titleStyle = ExtendedThemeAccessor.INSTANCE.getTypography(contentComposer, 6).getTitleStyle();
                        i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
                        f3_2.b(title, modifierCompanion, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1,
                                0, null, titleStyle, contentComposer, 48, 3120, 55292);
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return dt.m0_2.a;
                }
            }, composer, 54);
            st.a_2 vaultsSelectorAction = vaultsSelectorClickAction;
            // The vault selector slot is also gated on isTitleVisible, so hiding the title hides
            // the selector in the same pass. It forwards vaultsSelectorState and the resolved
            // click callback to VaultsTopBarContent.drawContent.
            b_2 vaultsSelectorContent = d1.d_2.d(1656766305, true, new st.p_2() {
                public final void content(Composer contentComposer, int changedFlags) {
                    if ((changedFlags & 3) == 2 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(1656766305, changedFlags, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:190)");
                    }
                    if (isTitleVisible) {
                        VaultsTopBarContent.drawContent(vaultsSelectorState, vaultsSelectorAction, contentComposer,
                                0);
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return dt.m0_2.a;
                }
            }, composer, 54);
            // These copies are the fixed values the anonymous actions slot captures: the resolved
            // sort callback, the resolved search-active flag and the resolved search click.
            st.a_2 sortActionValue = sortAction;
            boolean searchActive = isSearchActive;
            st.a_2 searchClick = searchClickAction;
            // The actions slot takes three arguments: the receiver as i0_2, the composer and the
            // change flags. invoke unboxes them and calls content.
            q_2 actionsContent = new q_2() {
                private static final boolean isFocused(MutableState focusedState) {
                    return (Boolean) focusedState.getValue();
                }

                // Requests focus once, after the field is laid out, while search is active
                private static final dt.m0_2 requestFocusOnce(boolean isSearchActive, FocusRequester focusRequester,
                        MutableState focusRequested, e2.v_2 it) {
                    // Both conditions matter. The flag stops a new request on every layout pass,
                    // and the isSearchActive test prevents any request while search is off.
                    // Because the flag is set only after a request, a layout pass while search is
                    // inactive leaves it false for a later active pass.
                    if (!isFocusRequested(focusRequested) && isSearchActive) {
                        FocusRequester.h(focusRequester, 0, 1, null);
                        setFocusRequested(focusRequested, true);
                    }
                    return dt.m0_2.a;
                }

                private static final dt.m0_2 closeSearch(st.a_2 onSearchClose, n1.h_2 focusManager,
                        st.l_2 onSearchQueryChange) {
                    // The steps run in a fixed order: the close callback first, then n1.h_2.v on
                    // the focus manager with false, then the query is replaced by a new v2.r0_2
                    // built only from default arguments.
                    onSearchClose.a();
                    n1.h_2.v(focusManager, false, 1, null);
                    onSearchQueryChange.invoke(new v2.r0_2((String) null, 0L, (t0_2) null, 7, (k_2) null));
                    return dt.m0_2.a;
                }

                // Passed to SearchTextField as its fifth argument. Each call runs FocusRequester.h
                // on the shared requester.
                private static final dt.m0_2 requestFocus(FocusRequester focusRequester) {
                    FocusRequester.h(focusRequester, 0, 1, null);
                    return dt.m0_2.a;
                }

                private static final void setFocused(MutableState focusedState, boolean value) {
                    focusedState.setValue(value);
                }

                private static final boolean isFocusRequested(MutableState focusRequested) {
                    return (Boolean) focusRequested.getValue();
                }

                private static final void setFocusRequested(MutableState focusRequested, boolean value) {
                    focusRequested.setValue(value);
                }

                // Copies the focus flag from each focus event into focusedState, which is the
                // value passed with the focus effect to EffectsKt.g.
                private static final dt.m0_2 updateFocused(MutableState focusedState, n1.n_2 it) {
                    setFocused(focusedState, it.isFocused());
                    return dt.m0_2.a;
                }

                public final void content(i0_2 $this$CenterAlignedTopAppBar, Composer contentComposer, int changedFlags) {
                    // The receiver gets its own group at mask 6. If the caller left it unset,
                    // contentComposer.T on the receiver picks 4 or 2.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= contentComposer.T($this$CenterAlignedTopAppBar) ? 4 : 2;
                    }
                    // 0x13 covers bits 0, 1 and 4. Only the value 18 (bits 1 and 4 set, bit 0
                    // clear), together with contentComposer.h(), lets the slot return without
                    // drawing.
                    if ((changedFlags & 0x13) == 18 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-1229481398, changedFlags, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:85)");
                    }
                    boolean searchBarVisible;
                    // The bar is visible only when search is active and either the title is
                    // visible or the bar is compact. Example: with the title hidden, compact false
                    // and search active, the flag is false, because the inline field below handles
                    // that case.
                    if (!isTitleVisible && !compact || !searchActive) {
                        searchBarVisible = false;
                    } else {
                        searchBarVisible = true;
                    }
                    // p.d_2.f is called on every pass with the computed flag, whether true or
                    // false. Its enter and exit arguments each join two transitions built from
                    // j_2.l(250, ...). The content is a SearchBarVisibilityContent whose
                    // searchVisible field receives compact.
                    p.d_2.f($this$CenterAlignedTopAppBar, searchBarVisible, null,
                            EnterExitTransitionKt.o(j_2.l(250, 0, null, 6, null), 0.0F, 2, null)
                            .c(EnterExitTransitionKt.i(j_2.l(250, 0, null, 6, null), null, false, null, 14, null)),
                            EnterExitTransitionKt.q(j_2.l(250, 0, null, 6, null), 0.0F, 2, null)
                            .c(EnterExitTransitionKt.u(j_2.l(250, 0, null, 6, null), e_2.a.k(), false, null, 12, null)),
                            null,
                            d1.d_2.d(1205082226, true, new SearchBarVisibilityContent(searchQuery, onSearchQueryChange,
                                    onSearchClose, compact, searchPlaceholderText), contentComposer, 54),
                            contentComposer, changedFlags & 0xe | 0x186c00, 18);
                    if (!isTitleVisible && !compact) {
                        // Inline search field next to the sorting action
                        contentComposer.U(3469503);
                        // The focus manager is read here because closeSearch needs it, and it is
                        // also one of the keys for rebuilding the close lambda.
                        n1.h_2 focusManager = (n1.h_2) contentComposer.n(CompositionLocalsKt.g());
                        contentComposer.U(1849434622);
                        // focusedState mirrors whether the inline field holds focus. It starts
                        // false and is created only when the slot is empty.
                        Object focusedValue = contentComposer.C();
                        Composer.Companion companion = Composer.a;
                        if (focusedValue == companion.a()) {
                            focusedValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                            contentComposer.s(focusedValue);
                        }
                        MutableState focusedState = (MutableState) focusedValue;
                        contentComposer.O();
                        Boolean focused = isFocused(focusedState);
                        contentComposer.U(-1633490746);
                        // A new SearchFocusChangeEffect is built on first use and whenever
                        // contentComposer.T(searchClick) is true, so it holds the current search
                        // click callback. It is then passed with the focus flag to EffectsKt.g.
                        boolean searchClickChanged = contentComposer.T(searchClick);
                        st.a_2 onSearchFocused = searchClick;
                        Object effectValue = contentComposer.C();
                        if (searchClickChanged || effectValue == companion.a()) {
                            effectValue = new SearchFocusChangeEffect(onSearchFocused, focusedState, null);
                            contentComposer.s(effectValue);
                        }
                        st.p_2 focusEffect = (st.p_2) effectValue;
                        contentComposer.O();
                        EffectsKt.g(focused, focusEffect, contentComposer, 0);
                        contentComposer.U(1849434622);
                        Object requesterValue = contentComposer.C();
                        if (requesterValue == companion.a()) {
                            // One FocusRequester is kept for the field, because the focus
                            // requester modifier, requestFocusOnce and requestFocus must all act
                            // on the same instance.
                            requesterValue = new FocusRequester();
                            contentComposer.s(requesterValue);
                        }
                        FocusRequester focusRequester = (FocusRequester) requesterValue;
                        contentComposer.O();
                        contentComposer.U(1849434622);
                        Object requestedValue = contentComposer.C();
                        // focusRequestedState records that focus was already requested. Only
                        // requestFocusOnce writes it, and only ever to true.
                        if (requestedValue == companion.a()) {
                            requestedValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                            contentComposer.s(requestedValue);
                        }
                        MutableState focusRequestedState = (MutableState) requestedValue;
                        contentComposer.O();
                        // The field modifier is built as a chain, each step wrapping the previous
                        // result: two size calls (one given c3.h_2.k(300)), then the focus
                        // requester, then the focus-change listener, then the layout listener.
                        i1.l_2 fieldModifier = FocusRequesterModifierKt.a(SizeKt.h(SizeKt.v(i1.l_2.a_5,
                                0.0F, c3.h_2.k(300), 1, null), 0.0F, 1, null), focusRequester);
                        contentComposer.U(5004770);
                        Object focusChangedValue = contentComposer.C();
                        if (focusChangedValue == companion.a()) {
                            // Built only when the slot is empty and with no key, since the lambda
                            // captures nothing but the kept focusedState.
                            focusChangedValue = (st.l_2) state -> updateFocused(focusedState, (n1.n_2) state);
                            contentComposer.s(focusChangedValue);
                        }
                        st.l_2 onFocusChanged = (st.l_2) focusChangedValue;
                        contentComposer.O();
                        i1.l_2 focusAwareModifier = FocusChangedModifierKt.a(fieldModifier, onFocusChanged);
                        contentComposer.U(-1746271574);
                        // The layout listener is rebuilt whenever contentComposer.a(searchActive)
                        // is true, so the captured searchActiveValue follows the current search
                        // state instead of an old flag.
                        boolean searchActiveChanged = contentComposer.a(searchActive);
                        boolean searchActiveValue = searchActive;
                        Object positionedValue = contentComposer.C();
                        if (searchActiveChanged || positionedValue == companion.a()) {
                            positionedValue = (st.l_2) coordinates -> requestFocusOnce(searchActiveValue, focusRequester,
                                    focusRequestedState, (e2.v_2) coordinates);
                            contentComposer.s(positionedValue);
                        }
                        st.l_2 onPositioned = (st.l_2) positionedValue;
                        contentComposer.O();
                        i1.l_2 searchFieldModifier = OnGloballyPositionedModifierKt.a(focusAwareModifier, onPositioned);
                        v2.r0_2 query = searchQuery;
                        boolean active = searchActive;
                        st.l_2 onQueryChange = onSearchQueryChange;
                        contentComposer.U(-1746271574);
                        // The three checks are joined with | rather than ||, so all three calls
                        // run on every pass. A new close lambda is built if any check is true or
                        // the slot is empty.
                        boolean closeChanged = contentComposer.T(onSearchClose) | contentComposer.E(focusManager)
                                | contentComposer.T(onSearchQueryChange);
                        st.a_2 closeAction = onSearchClose;
                        st.l_2 queryChangeAction = onSearchQueryChange;
                        Object closeValue = contentComposer.C();
                        if (closeChanged || closeValue == companion.a()) {
                            closeValue = (st.a_2) () -> closeSearch(closeAction, focusManager, queryChangeAction);
                            contentComposer.s(closeValue);
                        }
                        st.a_2 onClose = (st.a_2) closeValue;
                        contentComposer.O();
                        contentComposer.U(5004770);
                        Object requestValue = contentComposer.C();
                        if (requestValue == companion.a()) {
                            requestValue = (st.a_2) () -> requestFocus(focusRequester);
                            contentComposer.s(requestValue);
                        }
                        st.a_2 onFieldClick = (st.a_2) requestValue;
                        contentComposer.O();
                        // The inline field gets the live searchActive flag, unlike
                        // SearchBarVisibilityContent, which passes true. The sort icon with its
                        // selector is drawn right after it in the same branch.
                        SearchTextFieldKt.SearchTextField(query, active, onQueryChange, onClose, onFieldClick,
                                searchFieldModifier, false, false, false, null, searchPlaceholderText, null, null, null,
                                null, false, null, null, null, true, 0, 0, null, null, null, contentComposer, 24576,
                                805306368, 0, 33029056);
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, sortActionValue,
                                isSortTypeSelectorVisible, onSortingChanged, onDismissSortTypeSelector, contentComposer, 0);
                        contentComposer.O();
                    } else {
                        contentComposer.U(2709290);
                        // When the title is visible or the bar is compact, the search and sort
                        // icons appear only while search is inactive. While search is active this
                        // branch draws nothing, and the bar passed to p.d_2.f is the one shown.
                        if (!searchActive) {
                            x0_2.a(searchClick, null, false, null, null,
                                    TermiusSearchFieldSingletons.INSTANCE.getSearchIcon(), contentComposer,
                                    196608, 30);
                            SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, sortActionValue,
                                    isSortTypeSelectorVisible, onSortingChanged, onDismissSortTypeSelector,
                                    contentComposer, 0);
                        }
                        contentComposer.O();
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((i0_2) o, (Composer) o1, ((Number) o2).intValue());
                    return dt.m0_2.a;
                }
            };
            // Hands the resolved sort callback to the restart lambda below.
            sortClickAction = sortActionValue;
            // dirty1 >> 9 & 0x70 moves the modifier's group from mask 0x6000 down to 0x30 (0x6000
            // >> 9 = 0x30), which is the group of the second argument, appliedModifier.
            o0.e_2.a(titleContent, appliedModifier, vaultsSelectorContent,
                    d1.d_2.d(-1229481398, true, actionsContent, composer, 54), 0.0F, null, colors, null, composer,
                    dirty1 >> 9 & 0x70 | 0xd86, 176);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
            // Writing the resolved value back means the restart lambda passes false, not the raw
            // argument, when isCompact was defaulted.
            isCompact = compact;
        }
        // The restart lambda is registered after both the skipped and the full path. It replays
        // the call with the resolved callbacks, flags and modifier, but with the original changed,
        // changed1 and defaults masks.
        ScopeUpdateScope updateScope = composer.j();
        if (updateScope != null) {
            boolean compactValue = isCompact;
            boolean searchActiveValue = isSearchActive;
            st.a_2 searchClickValue = searchClickAction;
            st.a_2 sortClickValue = sortClickAction;
            st.a_2 vaultsSelectorClickValue = vaultsSelectorClickAction;
            st.a_2 extraActionValue = extraAction;
            i1.l_2 modifierValue = appliedModifier;
            updateScope.a((nextComposer, force) -> recomposeTopAppBar(title, isTitleVisible, compactValue,
                    searchPlaceholderText, searchActiveValue, searchClickValue, sortClickValue, searchQuery,
                    onSearchQueryChange, onSearchClose, vaultsSelectorClickValue, extraActionValue, sortingType,
                    vaultsSelectorState, modifierValue, isSortTypeSelectorVisible, onSortingChanged,
                    onDismissSortTypeSelector, changed, changed1, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * No-op callbacks used in place of left-out arguments; each just returns dt.m0_2.a.
     */
    private static final dt.m0_2 defaultOnSearchClick() {
        return dt.m0_2.a;
    }

    private static final dt.m0_2 defaultOnSortClick() {
        return dt.m0_2.a;
    }

    private static final dt.m0_2 defaultOnVaultsSelectorClick() {
        return dt.m0_2.a;
    }

    private static final dt.m0_2 defaultOnExtraAction() {
        return dt.m0_2.a;
    }

    /**
     * Bridges the registered restart lambda back to CommonListPaneTopAppBar. changed gets bit 0
     * set before going through RecomposeScopeImplKt.a, changed1 goes through unchanged, and force
     * is not used.
     */
    private static final dt.m0_2 recomposeTopAppBar(String title, boolean isTitleVisible, boolean isCompact,
            String searchPlaceholderText, boolean isSearchActive, st.a_2 onSearchClick, st.a_2 onSortClick,
            v2.r0_2 searchQuery, st.l_2 onSearchQueryChange, st.a_2 onSearchClose, st.a_2 onVaultsSelectorClick,
            st.a_2 onExtraAction, SnippetSortType sortingType, VaultsSelectorState vaultsSelectorState,
            i1.l_2 modifier, boolean isSortTypeSelectorVisible, st.l_2 onSortingChanged,
            st.a_2 onDismissSortTypeSelector, int changed, int changed1, int defaults, Composer composer, int force) {
        CommonListPaneTopAppBar(title, isTitleVisible, isCompact, searchPlaceholderText, isSearchActive, onSearchClick,
                onSortClick, searchQuery, onSearchQueryChange, onSearchClose, onVaultsSelectorClick, onExtraAction,
                sortingType, vaultsSelectorState, modifier, isSortTypeSelectorVisible, onSortingChanged,
                onDismissSortTypeSelector, composer, RecomposeScopeImplKt.a(changed | 1),
                RecomposeScopeImplKt.a(changed1), defaults);
        return dt.m0_2.a;
    }
}
