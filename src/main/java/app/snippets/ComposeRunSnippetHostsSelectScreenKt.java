/*
 * Builds the Jetpack Compose screen for choosing hosts to run a snippet on, and registers it as a
 * navigation destination. ComposeRunSnippetHostsSelectScreen turns the HostsScreenViewModel flows
 * into state and copies the caller's default host IDs into the model. It also listens for fragment
 * events, which either update the group items or send the chosen host IDs, with the snippet ID,
 * name and close-session flag, to onNavigateToExecute. The top bar has two forms: a plain
 * back/search/sort bar when the group list is empty and search is off, and otherwise
 * RunHostsSelectTopAppBar, which shows breadcrumbs and a save button or an inline search field.
 * The body hosts a HostSelectionFragment above a footer with a close-after-run switch and a
 * set-target button. Each composable packs per-parameter change bits into int masks and registers
 * a lambda that runs it again with the same arguments.
 */
package app.snippets;

import android.os.Bundle;

import androidx.compose.runtime.a4_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.p3_2;
import androidx.compose.runtime.v2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.focus.m_2;
import androidx.lifecycle.h1_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.e0_2;
import androidx.navigation.o1_2;
import androidx.navigation.r1_2;

import app.components.SearchFieldKt;
import ui.compose.components.TabletPanelWrapper;
import app.events.ObserveEventsKt;
import app.snippets2.HostSelectionFragment;
import sorting.SnippetSortType;
import app.theme.ExtendedThemeAccessor;
import app.ui.screens.ComposeButtonKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostItem;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbs;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.GroupSelectViewEvent;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import dt.m0_2;
import dt.s_2;

import e2.l0_2;

import et.s0_2;
import et.v_2;

import i1.l_2;

import iu.a0_2;
import iu.k0_2;

import java.util.List;
import java.util.Map;

import n1.n_2;

import o0.f3_2;
import o0.g3_2;
import o0.h3_2;
import o0.p2_2;
import o0.x0_2;

import p1.s1_2;

import q2.t0_2;

import sorting.SortingActionIconWithSelectorKt;

import st.p_2;
import st.q_2;
import st.r_2;

import tt.n0_2;
import tt.t_2;

import v2.r0_2;

import x.g0_2;
import x.i0_2;
import x.j0_2;

/**
 * Has only static members, so the class works as a namespace. Being abstract, it cannot be
 * instantiated directly. The top bars and the screen defined below call into each other only
 * through these static methods and the lambdas they build.
 */
public abstract class ComposeRunSnippetHostsSelectScreenKt {

    /**
     * Each read helper takes the current value of a state holder and casts it to the type its
     * caller needs. A value of another type fails with ClassCastException. A null Boolean fails
     * with NullPointerException when unboxed, so the flows behind these states must never hold
     * null booleans.
     */
    private static final boolean readSortTypeSelectorVisible(a4_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Backs isGroupBreadcrumbsVisible. It is fed from the view model's breadcrumb selector flow
     * and decides whether the breadcrumb sheet in the title is shown.
     */
    private static final boolean readGroupBreadcrumbsVisible(a4_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Backs getSelectedSortingMode. The value becomes the sortingType argument of both top bars,
     * and its ordinal is what their change masks compare.
     */
    private static final SnippetSortType readSelectedSortingMode(a4_2 state) {
        return (SnippetSortType) state.getValue();
    }

    /**
     * Backs isSetTargetEnabled, which sets whether the footer's accent button can be pressed.
     */
    private static final boolean readSetTargetEnabled(a4_2 state) {
        return (Boolean) state.getValue();
    }

    // Goes up to the parent group while a group is open, otherwise leaves the screen.
    private static final m0_2 handleBreadcrumbAction(HostsScreenViewModel model, st.a_2 onBack,
            a4_2 hasGroupItems, a4_2 parentGroupId) {
        // hasGroupItems is true only when the group item list is non-empty, so at the top level
        // the back callback runs instead. parentGroupId can be null, because deriveParentGroupId
        // returns null when it finds no parent entry. That null is wrapped in BreadcrumbSelected
        // unchanged, so the view model must accept a null group.
        if (readHasGroupItems(hasGroupItems)) {
            model.sendComposeAction(
                    new HostsScreenViewModel.ComposeAction.BreadcrumbSelected(readParentGroupId(parentGroupId)));
        } else {
            onBack.a();
        }
        // Every callback helper in this class ends by returning m0_2.a, so it fits lambda types
        // that expect a result even though it works only through side effects.
        return m0_2.a;
    }

    /**
     * Restart target registered at the end of ComposeRunSnippetHostsSelectScreen. It forwards
     * every argument, sets bit 0 of changed before passing it through j2_2.a, and leaves defaults
     * as the caller first gave them. The force argument itself is not used.
     */
    private static final m0_2 invokeHostsSelectScreen(l_2 modifier, List defaultHostIds, Long currentEncryptedWith,
            long snippetId, String snippetName, boolean isInPanel, st.a_2 onBack, r_2 onNavigateToExecute,
            String navigationSuiteType, HostsScreenViewModel model, int changed, int defaults,
            androidx.compose.runtime.l_2 composer, int force) {
        ComposeRunSnippetHostsSelectScreen(modifier, defaultHostIds, currentEncryptedWith, snippetId, snippetName,
                isInPanel, onBack, onNavigateToExecute, navigationSuiteType, model, composer, j2_2.a(changed | 1),
                defaults);
        return m0_2.a;
    }

    private static final boolean readCloseSessionAfterRunning(a4_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Handles one fragment event. UpdateGroupItems forwards its two components to the view model.
     * ShowTargets and HideTargets are accepted and ignored. SendHostIds starts navigation. Any
     * other subtype throws s_2, so the event type is treated as a closed set.
     */
    private static final m0_2 handleHostsScreenAction(HostsScreenViewModel model, r_2 onNavigateToExecute,
            long snippetId, String snippetName, a4_2 closeSessionAfterRunning, GroupSelectViewEvent it) {
        t_2.f(it, "it");
        if (it instanceof GroupSelectViewEvent.UpdateGroupItems) {
            GroupSelectViewEvent.UpdateGroupItems update = (GroupSelectViewEvent.UpdateGroupItems) it;
            // component1 and component2 are passed in declaration order. Reordering the fields of
            // UpdateGroupItems would silently swap the two arguments to updateGroupItems.
            model.updateGroupItems(update.component1(), update.component2());
        } else if (!(it instanceof GroupSelectViewEvent.ShowTargets)
                && !(it instanceof GroupSelectViewEvent.HideTargets)) {
            if (!(it instanceof GroupSelectViewEvent.SendHostIds)) {
                // Reached only when the event is none of the four known subtypes. A new
                // GroupSelectViewEvent subtype therefore needs its own branch here, or the
                // collector throws when it arrives.
                throw new s_2();
            }
            // The close-session flag is read from state when the event arrives, not when the
            // handler was built. A switch toggled after the handler was cached still affects this
            // navigation, and the four arguments go out in the order host IDs, snippet ID, snippet
            // name, flag.
            onNavigateToExecute.d(((GroupSelectViewEvent.SendHostIds) it).getHostIds(), snippetId, snippetName,
                    readCloseSessionAfterRunning(closeSessionAfterRunning));
        }
        return m0_2.a;
    }

    private static final boolean readSearchMode(a4_2 state) {
        // Backs isSearchMode. When true, the base bar always delegates to RunHostsSelectTopAppBar,
        // which swaps the title and actions for the search field.
        return (Boolean) state.getValue();
    }

    private static final r0_2 readSearchQuery(a4_2 state) {
        // Backs getSearchQuery. The r0_2 value is handed straight to SearchField, so text and
        // selection come back through the view model's updateSearchQuery.
        return (r0_2) state.getValue();
    }

    private static final List readGroupItems(a4_2 state) {
        // Backs getGroupItems. The list is read by the top bar, by hasGroupItems and by
        // deriveParentGroupId, so all three see the same snapshot type of ChainHostItem entries.
        return (List) state.getValue();
    }

    /**
     * Chooses the top bar form. With search off and no group items it builds a simple bar in
     * place, otherwise it delegates to RunHostsSelectTopAppBar. Nineteen parameters are tracked:
     * slots 0 to 9 in changed and 10 to 18 in changed1, each slot three bits wide starting at bit
     * 1, while bit n of defaults marks parameter n as omitted.
     */
    private static final void RunHostsSelectBaseTopAppBar(st.a_2 onNavigateBack, st.a_2 onSaveClick, List groupItems,
            boolean isInPanel, boolean isSearchMode, st.a_2 onSearchClick, st.a_2 onSortClick,
            SnippetSortType sortingType, r0_2 searchQuery, st.l_2 onSearchQueryChange, st.a_2 onSearchClose,
            st.a_2 onNavigateUp, st.a_2 onShowGroupBreadcrumbs, boolean showGroupBreadcrumbs,
            st.a_2 onDismissGroupBreadcrumb, st.l_2 onSendComposeAction, boolean showSortTypeSelector,
            st.l_2 onSortingChanged, st.a_2 onDismissSortTypeSelector, androidx.compose.runtime.l_2 parentComposer,
            int changed, int changed1, int defaults) {
        // dirty starts as the caller's bits and only gains bits below. A slot the caller already
        // filled is kept as is, and only empty slots are computed here.
        int dirty = changed;
        int dirty1 = changed1;
        androidx.compose.runtime.l_2 composer = parentComposer.g(-453081840);
        // Slot 0 (onNavigateBack, mask 6): an omitted parameter gets pattern 6, a slot already set
        // in changed is kept, and otherwise the E() result picks 4 or 2. The same three-way rule
        // repeats for each parameter, shifted three bits each time: slot 1 uses 0x30 with 32 or
        // 16, slot 2 uses 0x180 with 256 or 128, and so on.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.E(onNavigateBack) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.E(onSaveClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.E(groupItems) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // Boolean parameters are checked through a(), objects and lambdas through E() or T(),
            // and the enum through c() on its ordinal. Every check writes the same pattern into
            // its slot: 4 for true, 2 for false.
            dirty |= composer.a(isInPanel) ? 2048 : 1024;
        }
        // The defaults bits for isSearchMode, onSearchClick, onSortClick, onNavigateUp and
        // onShowGroupBreadcrumbs are kept in locals. The render branch needs them a second time to
        // put default values in place of the omitted arguments.
        int searchModeDefault = defaults & 0x10;
        if (searchModeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.a(isSearchMode) ? 16384 : 8192;
        }
        int searchClickDefault = defaults & 0x20;
        // searchClick starts as the passed value and may be swapped for a no-op below. The final
        // value is what the restart lambda receives, so it has to live in a variable assigned on
        // every path.
        st.a_2 searchClick;
        if (searchClickDefault != 0) {
            dirty |= 0x30000;
            searchClick = onSearchClick;
        } else {
            searchClick = onSearchClick;
            if ((changed & 0x30000) == 0) {
                dirty |= composer.E(onSearchClick) ? 131072 : 65536;
            }
        }
        int sortClickDefault = defaults & 0x40;
        if (sortClickDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.E(onSortClick) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            // sortingType is compared by its ordinal int rather than as an object.
            // sortingType.ordinal() is called even when the slot is already set, so a null
            // sortingType fails here unless the defaults bit is set.
            dirty |= composer.c(sortingType.ordinal()) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            // searchQuery is compared with T(). The bits land in slot 8: 0x6000000 for omitted,
            // and otherwise 67108864 (pattern 4) or 33554432 (pattern 2).
            dirty |= composer.T(searchQuery) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((0x30000000 & changed) == 0) {
            dirty |= composer.E(onSearchQueryChange) ? 536870912 : 268435456;
        }
        // changed1 starts over at slot 0 for parameter 10, onSearchClose. It uses mask 6 with 4 or
        // 2 exactly as onNavigateBack did in changed, and defaults bit 0x400 is bit 10.
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.E(onSearchClose) ? 4 : 2);
        }
        int navigateUpDefault = defaults & 0x800;
        if (navigateUpDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.E(onNavigateUp) ? 32 : 16;
        }
        int showBreadcrumbsDefault = defaults & 0x1000;
        // From here dirty2 holds the finished second mask. It starts from dirty1 with slot 2
        // (onShowGroupBreadcrumbs) filled in, and the later slots are ORed into it.
        int dirty2;
        if (showBreadcrumbsDefault != 0) {
            dirty2 = dirty1 | 0x180;
        } else {
            dirty2 = (changed1 & 0x180) == 0 ? dirty1 | (composer.E(onShowGroupBreadcrumbs) ? 256 : 128) : dirty1;
        }
        if ((defaults & 0x2000) != 0) {
            dirty2 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty2 |= composer.a(showGroupBreadcrumbs) ? 2048 : 1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty2 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty2 |= composer.E(onDismissGroupBreadcrumb) ? 16384 : 8192;
        }
        if ((defaults & 0x8000) != 0) {
            dirty2 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty2 |= composer.E(onSendComposeAction) ? 131072 : 65536;
        }
        if ((defaults & 0x10000) != 0) {
            dirty2 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty2 |= composer.a(showSortTypeSelector) ? 1048576 : 524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty2 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty2 |= composer.E(onSortingChanged) ? 8388608 : 4194304;
        }
        if ((defaults & 0x40000) != 0) {
            dirty2 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty2 |= composer.E(onDismissSortTypeSelector) ? 67108864 : 33554432;
        }
        st.a_2 navigateUp;
        st.a_2 showBreadcrumbs;
        st.a_2 sortClick;
        // 0x12492493 selects bit 0 plus bit 3n+1 of each of the ten slots. Equality with
        // 0x12492492 (306783378) means bit 0 is clear and every slot holds 2 or 6, never 4.
        // 0x2492493 against 0x2492492 (38347922) does the same for the nine slots of dirty2. Only
        // when both match and h() also holds is the body skipped, and the incoming values are then
        // kept for the restart lambda.
        if ((dirty & 0x12492493) == 306783378 && (0x2492493 & dirty2) == 38347922 && composer.h()) {
            composer.K();
            navigateUp = onNavigateUp;
            showBreadcrumbs = onShowGroupBreadcrumbs;
            sortClick = onSortClick;
        } else {
            // An omitted isSearchMode means false. The flag then decides the bar form in the check
            // further down, so the default leads to the simple bar whenever the group list is
            // empty.
            if (searchModeDefault != 0) {
                isSearchMode = false;
            }
            // An omitted onSearchClick becomes a no-op lambda. It is built only when the slot read
            // by C() holds the l_2.a.a() sentinel and is stored with s(), so later passes reuse
            // the same instance and the callee's change check sees no difference.
            if (searchClickDefault != 0) {
                composer.U(1849434622);
                Object value = composer.C();
                if (value == androidx.compose.runtime.l_2.a.a()) {
                    value = (st.a_2) () -> noOpBaseSearchClick();
                    composer.s(value);
                }
                searchClick = (st.a_2) value;
                composer.O();
            }
            st.a_2 searchClickAction = searchClick;
            // The same store-once pattern gives an omitted onSortClick a no-op. The sort icon is
            // still drawn, but tapping it does nothing.
            if (sortClickDefault != 0) {
                composer.U(1849434622);
                Object value = composer.C();
                if (value == androidx.compose.runtime.l_2.a.a()) {
                    value = (st.a_2) () -> noOpBaseSortClick();
                    composer.s(value);
                }
                sortClick = (st.a_2) value;
                composer.O();
            } else {
                sortClick = onSortClick;
            }
            // An omitted onNavigateUp gets a no-op. It matters only in the delegated form, where
            // the back arrow calls it.
            if (navigateUpDefault != 0) {
                composer.U(1849434622);
                Object value = composer.C();
                if (value == androidx.compose.runtime.l_2.a.a()) {
                    value = (st.a_2) () -> noOpBaseNavigateUp();
                    composer.s(value);
                }
                navigateUp = (st.a_2) value;
                composer.O();
            } else {
                navigateUp = onNavigateUp;
            }
            // An omitted onShowGroupBreadcrumbs gets a no-op, so tapping the breadcrumb title
            // opens nothing.
            if (showBreadcrumbsDefault != 0) {
                composer.U(1849434622);
                Object value = composer.C();
                if (value == androidx.compose.runtime.l_2.a.a()) {
                    value = (st.a_2) () -> noOpBaseShowGroupBreadcrumbs();
                    composer.s(value);
                }
                showBreadcrumbs = (st.a_2) value;
                composer.O();
            } else {
                showBreadcrumbs = onShowGroupBreadcrumbs;
            }
            // When o_2.J() is true, o_2.R records this function's key with both masks and a label,
            // and the o_2.Q() near the end of the branch closes that record. The key -453081840
            // matches the one passed to g() at entry.
            if (o_2.J()) {
                o_2.R(-453081840, dirty, dirty2,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectBaseTopAppBar (ComposeRunSnippetHostsSelectScreen.kt:335)");
            }
            // Outside of any group and not searching: a simple bar with back, search and sort.
            if (!isSearchMode && groupItems.isEmpty()) {
                // The two forms open their groups with different U() keys, 1322043782 here and
                // 1323659316 in the else branch, and each closes with its own O(). Switching
                // between forms therefore never reuses the other form's slots.
                composer.U(1322043782);
                h3_2 topAppBarDefaults = h3_2.a_5;
                long containerColor;
                // The container colour depends on where the screen lives: panel background when
                // isInPanel is true, screen background otherwise. RunHostsSelectTopAppBar and the
                // screen body apply the same rule, so the bar and the content below it always
                // match.
                if (isInPanel) {
                    composer.U(1322119546);
                    containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getPanelBackground();
                    composer.O();
                } else {
                    composer.U(1322212794);
                    containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getScreenBackground();
                    composer.O();
                }
                // Only the container colour is computed. The remaining four colour arguments are
                // passed as 0L, and the last two ints are the fixed call masks.
                g3_2 colors = topAppBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, composer, h3_2.g << 15, 30);
                p_2 title = RunSnippetHostsSelectComposables.INSTANCE.getTitleContent();
                // This form appears only while groupItems is empty, so there is no open group to
                // climb out of. The icon therefore calls onNavigateBack and not onNavigateUp, and
                // leaves the screen directly.
                d1.b_2 navigationIcon = d1.d_2.d(1042524571, true, new p_2() {
                    private static final m0_2 click(st.a_2 action) {
                        action.a();
                        return m0_2.a;
                    }

                    public final void render(androidx.compose.runtime.l_2 innerComposer, int innerChanged) {
                        // (innerChanged & 3) == 2 means bit 0 is clear and bit 1 is set. Together
                        // with h() this lets the lambda return early without emitting anything.
                        if ((innerChanged & 3) == 2 && innerComposer.h()) {
                            innerComposer.K();
                            return;
                        }
                        if (o_2.J()) {
                            o_2.R(1042524571, innerChanged, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectBaseTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:352)");
                        }
                        innerComposer.U(5004770);
                        // The click wrapper is rebuilt only when the T() check on onNavigateBack
                        // reports a difference or the slot still holds the sentinel. A stable
                        // callback therefore keeps one wrapper instance across passes.
                        boolean invalid = innerComposer.T(onNavigateBack);
                        st.a_2 action = onNavigateBack;
                        Object value = innerComposer.C();
                        if (invalid || value == androidx.compose.runtime.l_2.a.a()) {
                            value = (st.a_2) () -> click(action);
                            innerComposer.s(value);
                        }
                        st.a_2 onClick = (st.a_2) value;
                        innerComposer.O();
                        x0_2.a(onClick, null, false, null, null,
                                d1.d_2.d(2045145592, true, new ModeCloseIconContent(isInPanel), innerComposer, 54),
                                innerComposer, 196608, 30);
                        if (o_2.J()) {
                            o_2.Q();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        render((androidx.compose.runtime.l_2) o, ((Number) o1).intValue());
                        return m0_2.a;
                    }
                }, composer, 54);
                // sortClick is assigned on several paths, so it is copied into the effectively
                // final sortClickAction before the anonymous class captures it. It is copied back
                // once the bar is built so the restart lambda sees the same value.
                st.a_2 sortClickAction = sortClick;
                q_2 actions = new q_2() {
                    private static final m0_2 click(st.a_2 action) {
                        action.a();
                        return m0_2.a;
                    }

                    public final void render(i0_2 $this$TopAppBar, androidx.compose.runtime.l_2 innerComposer,
                            int innerChanged) {
                        t_2.f($this$TopAppBar, "$this$TopAppBar");
                        // The mask 0x11 tests only bit 0 and bit 4. The receiver's own slot in
                        // bits 1 to 3 is never consulted, so the TopAppBar receiver cannot stop
                        // this lambda from returning early.
                        if ((innerChanged & 0x11) == 16 && innerComposer.h()) {
                            innerComposer.K();
                            return;
                        }
                        if (o_2.J()) {
                            o_2.R(563607172, innerChanged, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectBaseTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:364)");
                        }
                        innerComposer.U(5004770);
                        // The search wrapper is keyed on searchClickAction. When the bar was given
                        // a no-op default it stays one stored instance, and when the caller passes
                        // a new lambda the wrapper is rebuilt.
                        boolean invalid = innerComposer.T(searchClickAction);
                        st.a_2 action = searchClickAction;
                        Object value = innerComposer.C();
                        if (invalid || value == androidx.compose.runtime.l_2.a.a()) {
                            value = (st.a_2) () -> click(action);
                            innerComposer.s(value);
                        }
                        st.a_2 onClick = (st.a_2) value;
                        innerComposer.O();
                        x0_2.a(onClick, null, false, null, null,
                                RunSnippetHostsSelectComposables.INSTANCE.getBaseSearchIconContent(), innerComposer,
                                196608, 30);
                        // The sort icon and its selector take five arguments. showSortTypeSelector
                        // sets whether the selector is open, sortClickAction opens it, and
                        // onSortingChanged and onDismissSortTypeSelector report a choice or a
                        // dismissal, which the screen routes to the view model.
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, sortClickAction,
                                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, innerComposer, 0);
                        if (o_2.J()) {
                            o_2.Q();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1, Object o2) {
                        render((i0_2) o, (androidx.compose.runtime.l_2) o1, ((Number) o2).intValue());
                        return m0_2.a;
                    }
                };
                searchClick = searchClickAction;
                // The title, navigation icon, actions and colours go to o0.e_2.e with a null
                // modifier slot. 3462 (0xd86) sets pattern 6 in slots 0, 2 and 3 for the title,
                // icon and actions lambdas.
                o0.e_2.e(title, null, navigationIcon, d1.d_2.d(563607172, true, actions, composer, 54), 0.0F, null,
                        colors, null, composer, 3462, 178);
                composer.O();
                sortClick = sortClickAction;
            } else {
                composer.U(1323659316);
                l_2.a_2 modifier = l_2.a_5;
                // The masks are re-packed because RunHostsSelectTopAppBar orders its parameters
                // differently. modifier is added at slot 0 as 6, groupItems moves from slot 2 to 1
                // (dirty >> 3 & 0x70), isSearchMode from slot 4 to 2 (dirty >> 6 & 0x380), and
                // isInPanel stays at slot 3 (dirty & 0x1c00).
                int shiftedDirty = dirty >> 3;
                searchClick = searchClickAction;
                // Slots 5 to 9 of dirty shift down one place through shiftedDirty, and
                // onSearchClose moves from dirty2 slot 0 to slot 9 (dirty2 << 27 & 0x70000000). In
                // the second mask, onSaveClick moves from dirty slot 1 to slot 2 (dirty << 3 &
                // 0x380), onNavigateUp and onShowGroupBreadcrumbs drop to slots 0 and 1 (dirty2 >>
                // 3 & 0x7e), and slots 3 to 8 keep their places.
                RunHostsSelectTopAppBar(modifier, groupItems, isSearchMode, isInPanel, searchClick, sortClick,
                        sortingType, searchQuery, onSearchQueryChange, onSearchClose, navigateUp, showBreadcrumbs,
                        onSaveClick, showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction,
                        showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, composer,
                        shiftedDirty & 0xe000000 | (6 | shiftedDirty & 0x70 | dirty >> 6 & 0x380 | dirty & 0x1c00
                        | 0xe000 & shiftedDirty | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty
                        | 0x1c00000 & shiftedDirty) | dirty2 << 27 & 0x70000000,
                        dirty << 3 & 0x380 | dirty2 >> 3 & 0x7e | dirty2 & 0x1c00 | 0xe000 & dirty2 | 0x70000 & dirty2
                        | 0x380000 & dirty2 | 0x1c00000 & dirty2 | dirty2 & 0xe000000, 0);
                composer.O();
            }
            if (o_2.J()) {
                o_2.Q();
            }
        }
        // When j() returns a scope, it gets a lambda that runs this function again with the final
        // values: the no-op lambdas put in and the resolved isSearchMode. The original changed,
        // changed1 and defaults go with them, not the computed masks.
        v2_2 scope = composer.j();
        if (scope != null) {
            // The lambda can capture only effectively final variables, and these were reassigned
            // above. Each one is copied into a final local first.
            boolean searchModeValue = isSearchMode;
            st.a_2 searchClickValue = searchClick;
            st.a_2 sortClickValue = sortClick;
            st.a_2 navigateUpValue = navigateUp;
            st.a_2 showBreadcrumbsValue = showBreadcrumbs;
            scope.a((nextComposer, force) -> invokeRunHostsSelectBaseTopAppBar(onNavigateBack, onSaveClick, groupItems,
                    isInPanel, searchModeValue, searchClickValue, sortClickValue, sortingType, searchQuery,
                    onSearchQueryChange, onSearchClose, navigateUpValue, showBreadcrumbsValue, showGroupBreadcrumbs,
                    onDismissGroupBreadcrumb, onSendComposeAction, showSortTypeSelector, onSortingChanged,
                    onDismissSortTypeSelector, changed, changed1, defaults,
                    (androidx.compose.runtime.l_2) nextComposer, (Integer) force));
        }
    }

    /**
     * Default callbacks for omitted arguments of the base bar. Each returns at once and has no
     * effect.
     */
    private static final m0_2 noOpBaseSearchClick() {
        return m0_2.a;
    }

    private static final m0_2 noOpBaseSortClick() {
        return m0_2.a;
    }

    private static final m0_2 noOpBaseNavigateUp() {
        return m0_2.a;
    }

    private static final m0_2 noOpBaseShowGroupBreadcrumbs() {
        return m0_2.a;
    }

    /**
     * Restart target for the base bar. It forwards every argument, passes changed with bit 0 set
     * through j2_2.a, passes changed1 through j2_2.a as is, and leaves defaults untouched. force
     * is ignored.
     */
    private static final m0_2 invokeRunHostsSelectBaseTopAppBar(st.a_2 onNavigateBack, st.a_2 onSaveClick,
            List groupItems, boolean isInPanel, boolean isSearchMode, st.a_2 onSearchClick, st.a_2 onSortClick,
            SnippetSortType sortingType, r0_2 searchQuery, st.l_2 onSearchQueryChange, st.a_2 onSearchClose,
            st.a_2 onNavigateUp, st.a_2 onShowGroupBreadcrumbs, boolean showGroupBreadcrumbs,
            st.a_2 onDismissGroupBreadcrumb, st.l_2 onSendComposeAction, boolean showSortTypeSelector,
            st.l_2 onSortingChanged, st.a_2 onDismissSortTypeSelector, int changed, int changed1, int defaults,
            androidx.compose.runtime.l_2 composer, int force) {
        RunHostsSelectBaseTopAppBar(onNavigateBack, onSaveClick, groupItems, isInPanel, isSearchMode, onSearchClick,
                onSortClick, sortingType, searchQuery, onSearchQueryChange, onSearchClose, onNavigateUp,
                onShowGroupBreadcrumbs, showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, composer, j2_2.a(changed | 1),
                j2_2.a(changed1), defaults);
        return m0_2.a;
    }

    /**
     * Bar used while a group is open or search is active. Outside search it shows a breadcrumb
     * title taken from groupItems, a back arrow, search, sort and save. In search mode it drops
     * the title and arrow and shows a search field that asks for focus on its first layout.
     * modifier is slot 0 of changed and onSearchClose is slot 9; changed1 starts with
     * onNavigateUp.
     */
    public static final void RunHostsSelectTopAppBar(l_2 modifier, List groupItems, boolean isSearchMode,
            boolean isInPanel, st.a_2 onSearchClick, st.a_2 onSortClick, SnippetSortType sortingType,
            r0_2 searchQuery, st.l_2 onSearchQueryChange, st.a_2 onSearchClose, st.a_2 onNavigateUp,
            st.a_2 onShowGroupBreadcrumbs, st.a_2 onSaveClick, boolean showGroupBreadcrumbs,
            st.a_2 onDismissGroupBreadcrumb, st.l_2 onSendComposeAction, boolean showSortTypeSelector,
            st.l_2 onSortingChanged, st.a_2 onDismissSortTypeSelector, androidx.compose.runtime.l_2 parentComposer,
            int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        t_2.f(groupItems, "groupItems");
        t_2.f(sortingType, "sortingType");
        t_2.f(searchQuery, "searchQuery");
        t_2.f(onSearchQueryChange, "onSearchQueryChange");
        t_2.f(onSearchClose, "onSearchClose");
        t_2.f(onSaveClick, "onSaveClick");
        t_2.f(onDismissGroupBreadcrumb, "onDismissGroupBreadcrumb");
        t_2.f(onSendComposeAction, "onSendComposeAction");
        t_2.f(onSortingChanged, "onSortingChanged");
        t_2.f(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        // The group key 1976402250 is the same one handed to o_2.R below, so the trace record and
        // the group describe the same call.
        androidx.compose.runtime.l_2 composer = parentComposer.g(1976402250);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // modifier is compared with T() and writes 4 or 2 into slot 0. An omitted modifier
            // writes 6 and is replaced by l_2.a_5 in the render branch.
            dirty = changed | (composer.T(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.E(groupItems) ? 32 : 16;
        }
        int searchModeDefault = defaults & 4;
        int dirty2;
        // dirty keeps only slots 0 and 1. From isSearchMode onward each result is ORed into
        // dirty2, which becomes the first mask used by the skip test.
        if (searchModeDefault != 0) {
            dirty2 = dirty | 0x180;
        } else {
            dirty2 = (changed & 0x180) == 0 ? dirty | (composer.a(isSearchMode) ? 256 : 128) : dirty;
        }
        if ((defaults & 8) != 0) {
            dirty2 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty2 |= composer.a(isInPanel) ? 2048 : 1024;
        }
        int searchClickDefault = defaults & 0x10;
        if (searchClickDefault != 0) {
            dirty2 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty2 |= composer.E(onSearchClick) ? 16384 : 8192;
        }
        int sortClickDefault = defaults & 0x20;
        if (sortClickDefault != 0) {
            dirty2 |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty2 |= composer.E(onSortClick) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty2 |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty2 |= composer.c(sortingType.ordinal()) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty2 |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty2 |= composer.T(searchQuery) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty2 |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty2 |= composer.E(onSearchQueryChange) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            // 805306368 is 0x30000000, the omitted pattern 6 placed in slot 9 for onSearchClose.
            dirty2 |= 805306368;
        } else if ((0x30000000 & changed) == 0) {
            dirty2 |= composer.E(onSearchClose) ? 536870912 : 268435456;
        }
        // changed1 restarts at slot 0 with onNavigateUp (defaults bit 0x400, bit 10). Slots 1 to 8
        // follow in the order onShowGroupBreadcrumbs, onSaveClick, showGroupBreadcrumbs,
        // onDismissGroupBreadcrumb, onSendComposeAction, showSortTypeSelector, onSortingChanged,
        // onDismissSortTypeSelector.
        int navigateUpDefault = defaults & 0x400;
        if (navigateUpDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.E(onNavigateUp) ? 4 : 2);
        }
        int showBreadcrumbsDefault = defaults & 0x800;
        if (showBreadcrumbsDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.E(onShowGroupBreadcrumbs) ? 32 : 16;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.E(onSaveClick) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.a(showGroupBreadcrumbs) ? 2048 : 1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.E(onDismissGroupBreadcrumb) ? 16384 : 8192;
        }
        if ((0x8000 & defaults) != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.E(onSendComposeAction) ? 131072 : 65536;
        }
        if ((0x10000 & defaults) != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.a(showSortTypeSelector) ? 1048576 : 524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.E(onSortingChanged) ? 8388608 : 4194304;
        }
        if ((defaults & 0x40000) != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.E(onDismissSortTypeSelector) ? 67108864 : 33554432;
        }
        l_2 currentModifier;
        st.a_2 searchClick;
        st.a_2 sortClick;
        st.a_2 navigateUp;
        st.a_2 showBreadcrumbs;
        // The same test as in the base bar: bit 0 clear and no slot holding pattern 4 in either
        // mask. 306783378 is 0x12492492 and 38347922 is 0x2492492.
        if ((dirty2 & 0x12492493) == 306783378 && (0x2492493 & dirty1) == 38347922 && composer.h()) {
            composer.K();
            currentModifier = modifier;
            searchClick = onSearchClick;
            sortClick = onSortClick;
            navigateUp = onNavigateUp;
            showBreadcrumbs = onShowGroupBreadcrumbs;
        } else {
            // An omitted modifier becomes l_2.a_5. The chosen value is kept in currentModifier so
            // the restart lambda passes the same one.
            currentModifier = modifierDefault != 0 ? l_2.a_5 : modifier;
            if (searchModeDefault != 0) {
                isSearchMode = false;
            }
            st.a_2 searchClickValue;
            // Omitted callbacks again become no-op lambdas stored once when the slot holds the
            // sentinel. The bar reads the same way whether or not the caller wires search, sort,
            // back or breadcrumbs.
            if (searchClickDefault != 0) {
                composer.U(1849434622);
                Object value = composer.C();
                if (value == androidx.compose.runtime.l_2.a.a()) {
                    value = (st.a_2) () -> noOpSearchClick();
                    composer.s(value);
                }
                searchClickValue = (st.a_2) value;
                composer.O();
            } else {
                searchClickValue = onSearchClick;
            }
            st.a_2 sortClickValue;
            if (sortClickDefault != 0) {
                composer.U(1849434622);
                Object value = composer.C();
                if (value == androidx.compose.runtime.l_2.a.a()) {
                    value = (st.a_2) () -> noOpSortClick();
                    composer.s(value);
                }
                sortClickValue = (st.a_2) value;
                composer.O();
            } else {
                sortClickValue = onSortClick;
            }
            st.a_2 navigateUpValue;
            if (navigateUpDefault != 0) {
                composer.U(1849434622);
                Object value = composer.C();
                if (value == androidx.compose.runtime.l_2.a.a()) {
                    value = (st.a_2) () -> noOpNavigateUp();
                    composer.s(value);
                }
                navigateUpValue = (st.a_2) value;
                composer.O();
            } else {
                navigateUpValue = onNavigateUp;
            }
            st.a_2 showBreadcrumbsValue;
            if (showBreadcrumbsDefault != 0) {
                composer.U(1849434622);
                Object value = composer.C();
                if (value == androidx.compose.runtime.l_2.a.a()) {
                    value = (st.a_2) () -> noOpShowGroupBreadcrumbs();
                    composer.s(value);
                }
                showBreadcrumbsValue = (st.a_2) value;
                composer.O();
            } else {
                showBreadcrumbsValue = onShowGroupBreadcrumbs;
            }
            if (o_2.J()) {
                o_2.R(1976402250, dirty2, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectTopAppBar (ComposeRunSnippetHostsSelectScreen.kt:427)");
            }
            h3_2 topAppBarDefaults = h3_2.a_5;
            long containerColor;
            // The panel-or-screen background rule matches the base bar. The two branches use their
            // own U() keys, -705725752 and -705640440.
            if (isInPanel) {
                composer.U(-705725752);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getPanelBackground();
                composer.O();
            } else {
                composer.U(-705640440);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(composer, 6).getScreenBackground();
                composer.O();
            }
            g3_2 colors = topAppBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, composer, h3_2.g << 15, 30);
            // These copies are effectively final for the title, icon and actions lambdas. They are
            // assigned back to the outer variables after the bar is built so the restart lambda
            // sees them.
            st.a_2 navigateUpAction = navigateUpValue;
            boolean searchMode = isSearchMode;
            st.a_2 showBreadcrumbsAction = showBreadcrumbsValue;
            d1.b_2 title = d1.d_2.d(1257880838, true, new p_2() {
                public final void render(androidx.compose.runtime.l_2 innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (o_2.J()) {
                        o_2.R(1257880838, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:431)");
                    }
                    // In search mode the title lambda emits nothing, and the search field is
                    // placed in the actions lambda instead.
                    if (!searchMode) {
                        // Callers must pass a non-empty groupItems list whose entries are
                        // ChainHostItem when search is off. RunHostsSelectBaseTopAppBar only
                        // delegates here in that case or when search mode is on. The literal 3072
                        // sets pattern 6 in slot 3, the false argument.
                        GroupBreadcrumbs.Title(((ChainHostItem) v_2.k0(groupItems)).getTitle(), showBreadcrumbsAction,
                                showGroupBreadcrumbs, false, groupItems, onDismissGroupBreadcrumb,
                                onSendComposeAction, innerComposer, 3072, 0);
                    }
                    if (o_2.J()) {
                        o_2.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((androidx.compose.runtime.l_2) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            }, composer, 54);
            d1.b_2 navigationIcon = d1.d_2.d(-42194236, true, new p_2() {
                public final void render(androidx.compose.runtime.l_2 innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (o_2.J()) {
                        o_2.R(-42194236, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:516)");
                    }
                    // The back arrow appears only outside search. The screen supplies
                    // navigateUpAction from handleBreadcrumbAction, so the arrow climbs one group
                    // or leaves the screen.
                    if (!searchMode) {
                        x0_2.a(navigateUpAction, null, false, null, null,
                                RunSnippetHostsSelectComposables.INSTANCE.getBackIconContent(), innerComposer, 196608,
                                30);
                    }
                    if (o_2.J()) {
                        o_2.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((androidx.compose.runtime.l_2) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            }, composer, 54);
            st.a_2 searchClickAction = searchClickValue;
            st.a_2 sortClickAction = sortClickValue;
            q_2 actions = new q_2() {
                private static final m0_2 click(st.a_2 action) {
                    action.a();
                    return m0_2.a;
                }

                // Copies the field's focus flag into isFocused on every focus change. That state
                // is the value read in render and passed with the focus effect.
                private static final m0_2 updateFocus(androidx.compose.runtime.q1_2 isFocused, n_2 it) {
                    t_2.f(it, "it");
                    writeFocused(isFocused, it.isFocused());
                    return m0_2.a;
                }

                // Requests focus for the search field once, on its first layout.
                private static final m0_2 requestInitialFocus(m_2 focusRequester,
                        androidx.compose.runtime.q1_2 shouldRequestFocus, e2.v_2 it) {
                    // Runs on every layout pass, but shouldRequestFocus starts true and is set
                    // false after the first request. Later relayouts never pull focus back after
                    // the user has moved it elsewhere.
                    t_2.f(it, "it");
                    if (readShouldRequestFocus(shouldRequestFocus)) {
                        m_2.h(focusRequester, 0, 1, null);
                        writeShouldRequestFocus(shouldRequestFocus, false);
                    }
                    return m0_2.a;
                }

                // The order is fixed: run onClose, then clear focus through focusManager, then
                // send a fresh r0_2 to onQueryChange. In the screen, onClose also leaves search
                // mode, so this lambda both ends search and resets the field.
                private static final m0_2 clearSearch(st.a_2 onClose, n1.h_2 focusManager, st.l_2 onQueryChange) {
                    onClose.a();
                    n1.h_2.v(focusManager, false, 1, null);
                    onQueryChange.invoke(new r0_2((String) null, 0L, (t0_2) null, 7, (tt.k_2) null));
                    return m0_2.a;
                }

                // Tapping the field asks for focus again through the same requester attached to
                // the field's modifier, so a field that lost focus can get it back.
                private static final m0_2 requestFocus(m_2 focusRequester) {
                    m_2.h(focusRequester, 0, 1, null);
                    return m0_2.a;
                }

                private static final boolean readFocused(androidx.compose.runtime.q1_2 state) {
                    return (Boolean) state.getValue();
                }

                private static final void writeFocused(androidx.compose.runtime.q1_2 state, boolean value) {
                    state.setValue(value);
                }

                private static final boolean readShouldRequestFocus(androidx.compose.runtime.q1_2 state) {
                    return (Boolean) state.getValue();
                }

                private static final void writeShouldRequestFocus(androidx.compose.runtime.q1_2 state, boolean value) {
                    state.setValue(value);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    render((i0_2) o, (androidx.compose.runtime.l_2) o1, ((Number) o2).intValue());
                    return m0_2.a;
                }

                // In search mode, each remembered object (focus flag, focus requester, first-focus
                // flag and handlers) is created when its slot holds the sentinel and is reused
                // afterwards. The two branches use different U() keys, 1469003641 and 1469877035,
                // so leaving and re-entering search starts these objects fresh.
                public final void render(i0_2 $this$TopAppBar, androidx.compose.runtime.l_2 innerComposer,
                        int innerChanged) {
                    t_2.f($this$TopAppBar, "$this$TopAppBar");
                    if ((innerChanged & 0x11) == 16 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (o_2.J()) {
                        o_2.R(-1055995653, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:451)");
                    }
                    if (!searchMode) {
                        innerComposer.U(1469003641);
                        st.a_2 searchAction = searchClickAction;
                        RunSnippetHostsSelectComposables lambdas = RunSnippetHostsSelectComposables.INSTANCE;
                        x0_2.a(searchAction, null, false, null, null, lambdas.getSearchIconContent(), innerComposer,
                                196608, 30);
                        // The sort icon here is the same SortingActionIconWithSelector as in the
                        // base bar, so the sort selector behaves identically in both forms.
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, sortClickAction,
                                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, innerComposer, 0);
                        innerComposer.U(5004770);
                        // The save wrapper is keyed on onSaveClick. In the screen that callback is
                        // a no-op stored once, so this wrapper is built a single time.
                        boolean invalid = innerComposer.T(onSaveClick);
                        st.a_2 saveAction = onSaveClick;
                        Object value = innerComposer.C();
                        if (invalid || value == androidx.compose.runtime.l_2.a.a()) {
                            value = (st.a_2) () -> click(saveAction);
                            innerComposer.s(value);
                        }
                        st.a_2 saveClick = (st.a_2) value;
                        innerComposer.O();
                        x0_2.a(saveClick, null, false, null, null, lambdas.getSaveIconContent(), innerComposer,
                                196608, 30);
                        innerComposer.O();
                    } else {
                        innerComposer.U(1469877035);
                        n1.h_2 focusManager = (n1.h_2) innerComposer.n(androidx.compose.ui.platform.q1_2.g());
                        innerComposer.U(1849434622);
                        Object focusedValue = innerComposer.C();
                        androidx.compose.runtime.l_2.a_2 empty = androidx.compose.runtime.l_2.a;
                        if (focusedValue == empty.a()) {
                            // isFocused starts as Boolean.FALSE. It changes only through
                            // updateFocus, so it stays false until the field reports focus.
                            focusedValue = p3_2.j(Boolean.FALSE, null, 2, null);
                            innerComposer.s(focusedValue);
                        }
                        androidx.compose.runtime.q1_2 isFocused = (androidx.compose.runtime.q1_2) focusedValue;
                        innerComposer.O();
                        Boolean focused = readFocused(isFocused);
                        innerComposer.U(-1633490746);
                        // FocusSearchEffect captures searchClickAction and isFocused. It is
                        // rebuilt when the T() check on searchClickAction differs, and the focus
                        // value read just above is passed with it to o0_2.g.
                        boolean effectInvalid = innerComposer.T(searchClickAction);
                        st.a_2 effectAction = searchClickAction;
                        Object effectValue = innerComposer.C();
                        if (effectInvalid || effectValue == empty.a()) {
                            effectValue = new FocusSearchEffect(effectAction, isFocused, null);
                            innerComposer.s(effectValue);
                        }
                        p_2 effect = (p_2) effectValue;
                        innerComposer.O();
                        o0_2.g(focused, effect, innerComposer, 0);
                        innerComposer.U(1849434622);
                        Object requesterValue = innerComposer.C();
                        if (requesterValue == empty.a()) {
                            requesterValue = new androidx.compose.ui.focus.FocusRequester();
                            innerComposer.s(requesterValue);
                        }
                        m_2 focusRequester = (m_2) requesterValue;
                        innerComposer.O();
                        innerComposer.U(1849434622);
                        Object requestFocusValue = innerComposer.C();
                        if (requestFocusValue == empty.a()) {
                            // shouldRequestFocus starts as Boolean.TRUE, which makes the first
                            // layout of the field request focus. It is the only state that
                            // requestInitialFocus flips.
                            requestFocusValue = p3_2.j(Boolean.TRUE, null, 2, null);
                            innerComposer.s(requestFocusValue);
                        }
                        androidx.compose.runtime.q1_2 shouldRequestFocus = (androidx.compose.runtime.q1_2) requestFocusValue;
                        innerComposer.O();
                        // The field modifier starts from l_2.a_5, passes through p_2.h, then gets
                        // the focus requester attached and a start padding of c3.h_2.k(4). The
                        // focus callback and the positioning callback are added after this.
                        l_2 fieldModifier = androidx.compose.foundation.layout.m_2.m(
                                androidx.compose.ui.focus.n_2.a(androidx.compose.foundation.layout.p_2.h(l_2.a_5,
                                        0.0F, 1, null), focusRequester),
                                c3.h_2.k(4), 0.0F, 0.0F, 0.0F, 14, null);
                        innerComposer.U(5004770);
                        Object focusChangedValue = innerComposer.C();
                        if (focusChangedValue == empty.a()) {
                            focusChangedValue = (st.l_2) state -> updateFocus(isFocused, (n_2) state);
                            innerComposer.s(focusChangedValue);
                        }
                        st.l_2 onFocusChanged = (st.l_2) focusChangedValue;
                        innerComposer.O();
                        l_2 focusedModifier = androidx.compose.ui.focus.b_2.a(fieldModifier, onFocusChanged);
                        innerComposer.U(-1633490746);
                        Object positionedValue = innerComposer.C();
                        if (positionedValue == empty.a()) {
                            // The positioning lambda captures the requester and the one-shot flag.
                            // It is stored once, and both of its captures are themselves stored
                            // once, so the flag really survives across passes.
                            positionedValue = (st.l_2) coordinates -> requestInitialFocus(focusRequester,
                                    shouldRequestFocus, (e2.v_2) coordinates);
                            innerComposer.s(positionedValue);
                        }
                        st.l_2 onPositioned = (st.l_2) positionedValue;
                        innerComposer.O();
                        l_2 searchFieldModifier = androidx.compose.ui.layout.c_2.a(focusedModifier, onPositioned);
                        // The placeholder comes from the search_hosts_and_groups_placeholder
                        // string resource, so the field reads correctly in every locale.
                        String placeholder = l2.i_2.b(R.string.search_hosts_and_groups_placeholder, innerComposer, 6);
                        r0_2 query = searchQuery;
                        st.l_2 queryChange = onSearchQueryChange;
                        innerComposer.U(-1746271574);
                        // Bitwise | makes all three checks run on every pass. The clear lambda is
                        // rebuilt when onSearchClose, focusManager or onSearchQueryChange differs.
                        boolean clearInvalid = innerComposer.T(onSearchClose) | innerComposer.E(focusManager)
                                | innerComposer.T(onSearchQueryChange);
                        st.a_2 closeAction = onSearchClose;
                        st.l_2 changeAction = onSearchQueryChange;
                        Object clearValue = innerComposer.C();
                        if (clearInvalid || clearValue == empty.a()) {
                            clearValue = (st.a_2) () -> clearSearch(closeAction, focusManager, changeAction);
                            innerComposer.s(clearValue);
                        }
                        st.a_2 onClear = (st.a_2) clearValue;
                        innerComposer.O();
                        innerComposer.U(5004770);
                        Object fieldClickValue = innerComposer.C();
                        if (fieldClickValue == empty.a()) {
                            fieldClickValue = (st.a_2) () -> requestFocus(focusRequester);
                            innerComposer.s(fieldClickValue);
                        }
                        st.a_2 onFieldClick = (st.a_2) fieldClickValue;
                        innerComposer.O();
                        // query and queryChange go straight through to SearchField. The text shown
                        // is always the view model's current value, and each edit goes back to the
                        // view model.
                        SearchFieldKt.SearchField(query, true, queryChange, onClear, onFieldClick, searchFieldModifier,
                                false, false, false, null, placeholder, null, null, null, null, false, null, null,
                                null, true, 0, 0, null, null, null, innerComposer, 24624, 805306368, 0, 33029056);
                        innerComposer.O();
                    }
                    if (o_2.J()) {
                        o_2.Q();
                    }
                }
            };
            isSearchMode = searchMode;
            searchClick = searchClickAction;
            sortClick = sortClickAction;
            // dirty2 << 3 & 0x70 moves the modifier's slot 0 bits into slot 1, matching its place
            // as the second argument. 0xd86 (3462) sets pattern 6 in slots 0, 2 and 3 for the
            // title, icon and actions lambdas.
            o0.e_2.e(title, currentModifier, navigationIcon, d1.d_2.d(-1055995653, true, actions, composer, 54), 0.0F,
                    null, colors, null, composer, dirty2 << 3 & 0x70 | 0xd86, 176);
            if (o_2.J()) {
                o_2.Q();
            }
            showBreadcrumbs = showBreadcrumbsAction;
            navigateUp = navigateUpAction;
        }
        // Registers the restart lambda with the final modifier and lambdas. It forwards the
        // original changed, changed1 and defaults.
        v2_2 scope = composer.j();
        if (scope != null) {
            l_2 modifierValue = currentModifier;
            boolean searchModeValue = isSearchMode;
            st.a_2 searchClickValue = searchClick;
            st.a_2 sortClickValue = sortClick;
            st.a_2 navigateUpValue = navigateUp;
            st.a_2 showBreadcrumbsValue = showBreadcrumbs;
            scope.a((nextComposer, force) -> invokeRunHostsSelectTopAppBar(modifierValue, groupItems, searchModeValue,
                    isInPanel, searchClickValue, sortClickValue, sortingType, searchQuery, onSearchQueryChange,
                    onSearchClose, navigateUpValue, showBreadcrumbsValue, onSaveClick, showGroupBreadcrumbs,
                    onDismissGroupBreadcrumb, onSendComposeAction, showSortTypeSelector, onSortingChanged,
                    onDismissSortTypeSelector, changed, changed1, defaults,
                    (androidx.compose.runtime.l_2) nextComposer, (Integer) force));
        }
    }

    /**
     * Defaults for omitted callbacks of RunHostsSelectTopAppBar. Each does nothing and returns
     * m0_2.a.
     */
    private static final m0_2 noOpSearchClick() {
        return m0_2.a;
    }

    private static final m0_2 noOpSortClick() {
        return m0_2.a;
    }

    private static final m0_2 noOpNavigateUp() {
        return m0_2.a;
    }

    private static final m0_2 noOpShowGroupBreadcrumbs() {
        return m0_2.a;
    }

    /**
     * Restart target for RunHostsSelectTopAppBar. changed gets bit 0 before j2_2.a, changed1
     * passes through j2_2.a, and defaults is unchanged. force is not used.
     */
    private static final m0_2 invokeRunHostsSelectTopAppBar(l_2 modifier, List groupItems, boolean isSearchMode,
            boolean isInPanel, st.a_2 onSearchClick, st.a_2 onSortClick, SnippetSortType sortingType,
            r0_2 searchQuery, st.l_2 onSearchQueryChange, st.a_2 onSearchClose, st.a_2 onNavigateUp,
            st.a_2 onShowGroupBreadcrumbs, st.a_2 onSaveClick, boolean showGroupBreadcrumbs,
            st.a_2 onDismissGroupBreadcrumb, st.l_2 onSendComposeAction, boolean showSortTypeSelector,
            st.l_2 onSortingChanged, st.a_2 onDismissSortTypeSelector, int changed, int changed1, int defaults,
            androidx.compose.runtime.l_2 composer, int force) {
        RunHostsSelectTopAppBar(modifier, groupItems, isSearchMode, isInPanel, onSearchClick, onSortClick, sortingType,
                searchQuery, onSearchQueryChange, onSearchClose, onNavigateUp, onShowGroupBreadcrumbs, onSaveClick,
                showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction, showSortTypeSelector,
                onSortingChanged, onDismissSortTypeSelector, composer, j2_2.a(changed | 1), j2_2.a(changed1),
                defaults);
        return m0_2.a;
    }

    /**
     * Public forwarders to the private read helpers. The screen's top bar and body lambdas read
     * state through these.
     */
    public static final boolean isSortTypeSelectorVisible(a4_2 state) {
        return readSortTypeSelectorVisible(state);
    }

    public static final boolean isGroupBreadcrumbsVisible(a4_2 state) {
        return readGroupBreadcrumbsVisible(state);
    }

    public static final SnippetSortType getSelectedSortingMode(a4_2 state) {
        return readSelectedSortingMode(state);
    }

    public static final boolean isSetTargetEnabled(a4_2 state) {
        return readSetTargetEnabled(state);
    }

    /**
     * Read at each footer render for the switch, and by toggleCloseSession to work out the negated
     * value.
     */
    public static final boolean isCloseSessionAfterRunning(a4_2 state) {
        return readCloseSessionAfterRunning(state);
    }

    public static final boolean isSearchMode(a4_2 state) {
        return readSearchMode(state);
    }

    public static final r0_2 getSearchQuery(a4_2 state) {
        return readSearchQuery(state);
    }

    public static final List getGroupItems(a4_2 state) {
        return readGroupItems(state);
    }

    /**
     * Public entry point to the private base bar. The masks are passed through without change, so
     * callers must lay out the bits as RunHostsSelectBaseTopAppBar expects.
     */
    public static final void renderRunHostsSelectTopAppBar(st.a_2 onNavigateBack, st.a_2 onSaveClick,
            List groupItems, boolean isInPanel, boolean isSearchMode, st.a_2 onSearchClick, st.a_2 onSortClick,
            SnippetSortType sortingType, r0_2 searchQuery, st.l_2 onSearchQueryChange, st.a_2 onSearchClose,
            st.a_2 onNavigateUp, st.a_2 onShowGroupBreadcrumbs, boolean showGroupBreadcrumbs,
            st.a_2 onDismissGroupBreadcrumb, st.l_2 onSendComposeAction, boolean showSortTypeSelector,
            st.l_2 onSortingChanged, st.a_2 onDismissSortTypeSelector, androidx.compose.runtime.l_2 composer,
            int changed, int changed1, int defaults) {
        RunHostsSelectBaseTopAppBar(onNavigateBack, onSaveClick, groupItems, isInPanel, isSearchMode, onSearchClick,
                onSortClick, sortingType, searchQuery, onSearchQueryChange, onSearchClose, onNavigateUp,
                onShowGroupBreadcrumbs, showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, composer, changed, changed1,
                defaults);
    }

    /**
     * Adds the select-hosts destination to the navigation graph builder. It uses the
     * SelectRunSnippetHostsRoute class as the route type, fades for all four transitions, the map
     * from s0_2.h() and the list from v_2.l(). The content is wrapped in TabletPanelWrapper.
     */
    public static final void registerSelectRunSnippetHostsRoute(o1_2 $this$registerSelectRunSnippetHostsRoute,
            r1_2 navController, String navigationSuiteType, st.a_2 onDataChanged, st.a_2 dismissDetailPane) {
        t_2.f($this$registerSelectRunSnippetHostsRoute, "$this$registerSelectRunSnippetHostsRoute");
        t_2.f(navController, "navController");
        t_2.f(navigationSuiteType, "navigationSuiteType");
        t_2.f(onDataChanged, "onDataChanged");
        t_2.f(dismissDetailPane, "dismissDetailPane");
        st.l_2 enterTransition = scope -> hostsEnterTransition((androidx.compose.animation.d_2) scope);
        st.l_2 exitTransition = scope -> hostsExitTransition((androidx.compose.animation.d_2) scope);
        st.l_2 popEnterTransition = scope -> hostsPopEnterTransition((androidx.compose.animation.d_2) scope);
        st.l_2 popExitTransition = scope -> hostsPopExitTransition((androidx.compose.animation.d_2) scope);
        d1.b_2 content = d1.d_2.b(-995182571, true, new r_2() {
            public final void render(p.b_2 $this$composable, NavBackStackEntry navBackStackEntry,
                    androidx.compose.runtime.l_2 composer, int changed) {
                t_2.f($this$composable, "$this$composable");
                t_2.f(navBackStackEntry, "navBackStackEntry");
                if (o_2.J()) {
                    o_2.R(-995182571, changed, -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSelectRunSnippetHostsRoute.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:540)");
                }
                // The typed route is rebuilt from navBackStackEntry by class. If the entry belongs
                // to another destination the cast fails, so this content must only be registered
                // under SelectRunSnippetHostsRoute.
                SnippetsNavGraphRoute.SelectRunSnippetHostsRoute route = (SnippetsNavGraphRoute.SelectRunSnippetHostsRoute) e0_2.a(navBackStackEntry,
                        n0_2.b(SnippetsNavGraphRoute.SelectRunSnippetHostsRoute.class));
                String suiteType = navigationSuiteType;
                // navigationSuiteType goes both to the wrapper and to the content.
                // dismissDetailPane is passed as a method reference to its invoke, so the content
                // can close the detail pane without holding the original object.
                TabletPanelWrapper.TabletPanelWrapper(suiteType, d1.d_2.d(412516144, true,
                        new SelectRunSnippetHostsContent(route, suiteType, navController, dismissDetailPane::invoke), composer,
                        54), composer, 48);
                if (o_2.J()) {
                    o_2.Q();
                }
            }

            @Override
            public Object d(Object o, Object o1, Object o2, Object o3) {
                render((p.b_2) o, (NavBackStackEntry) o1, (androidx.compose.runtime.l_2) o2, ((Number) o3).intValue());
                return m0_2.a;
            }
        });
        Map map = s0_2.h();
        List list = v_2.l();
        androidx.navigation.compose.r_2.a($this$registerSelectRunSnippetHostsRoute,
                n0_2.b(SnippetsNavGraphRoute.SelectRunSnippetHostsRoute.class), map, list, enterTransition,
                exitTransition, popEnterTransition, popExitTransition, null, content);
    }

    /**
     * Enter and pop-enter share one fade from FadeTransitions, and exit and pop-exit share the
     * other. The scope argument is only checked and never used.
     */
    private static final androidx.compose.animation.h_2 hostsEnterTransition(androidx.compose.animation.d_2 $this$composable) {
        t_2.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final androidx.compose.animation.j_2 hostsExitTransition(androidx.compose.animation.d_2 $this$composable) {
        t_2.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    private static final androidx.compose.animation.h_2 hostsPopEnterTransition(androidx.compose.animation.d_2 $this$composable) {
        t_2.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getEnterTransition();
    }

    private static final androidx.compose.animation.j_2 hostsPopExitTransition(androidx.compose.animation.d_2 $this$composable) {
        t_2.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.getExitTransition();
    }

    /**
     * The top-level screen. model is parameter 9 (defaults bit 0x200) and, when omitted, is
     * obtained from the ViewModelStoreOwner in scope. navigationSuiteType gets no change slot
     * here, so on its own it never forces a recomposition of this function.
     */
    public static final void ComposeRunSnippetHostsSelectScreen(l_2 modifier, List defaultHostIds,
            Long currentEncryptedWith, long snippetId, String snippetName, boolean isInPanel, st.a_2 onBack,
            r_2 onNavigateToExecute, String navigationSuiteType, HostsScreenViewModel model,
            androidx.compose.runtime.l_2 parentComposer, int changed, int defaults) {
        int dirty = changed;
        t_2.f(onNavigateToExecute, "onNavigateToExecute");
        t_2.f(navigationSuiteType, "navigationSuiteType");
        androidx.compose.runtime.l_2 composer = parentComposer.g(-1424992696);
        int modifierDefault = defaults & 1;
        l_2 currentModifier;
        // modifier stays in currentModifier through every branch. An omitted one is replaced by
        // l_2.a_5 only in the default-resolution step below.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.T(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.E(defaultHostIds) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.T(currentEncryptedWith) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // snippetId is a long and goes through d(): slot 3, with 2048 for pattern 4 or 1024
            // for pattern 2.
            dirty |= composer.d(snippetId) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.T(snippetName) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.a(isInPanel) ? 131072 : 65536;
        }
        // An omitted onBack is replaced by a no-op stored once. Without a real callback, pressing
        // back at the top level does nothing.
        int onBackDefault = defaults & 0x40;
        st.a_2 back;
        if (onBackDefault != 0) {
            dirty |= 0x180000;
            back = onBack;
        } else {
            back = onBack;
            if ((changed & 0x180000) == 0) {
                dirty |= composer.E(onBack) ? 1048576 : 524288;
            }
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.E(onNavigateToExecute) ? 8388608 : 4194304;
        }
        // An omitted model always counts as pattern 2 (268435456), because the instance is looked
        // up below rather than supplied by the caller.
        if ((changed & 0x30000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && composer.E(model) ? 536870912 : 268435456;
        }
        HostsScreenViewModel resultModel;
        // 0x10492493 checks bit 0, the low bit of slots 0 to 7 and of slot 9 (bit 28). Slot 8,
        // navigationSuiteType, is left out. A match against 0x10492492 (273228946) plus h() skips
        // the whole screen.
        if ((dirty & 0x10492493) == 273228946 && composer.h()) {
            composer.K();
            resultModel = model;
        } else {
            composer.F();
            HostsScreenViewModel viewModel;
            // On this path the defaults are not resolved again. The passed model is used, and the
            // model slot is cleared if it was omitted.
            if ((changed & 1) != 0 && !composer.M()) {
                composer.K();
                if ((defaults & 0x200) != 0) {
                    // 0x8fffffff clears bits 28 to 30, the model slot, because a looked-up model
                    // has no caller-supplied change state.
                    dirty &= 0x8fffffff;
                }
                viewModel = model;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = l_2.a_5;
                }
                if (onBackDefault != 0) {
                    composer.U(1849434622);
                    Object value = composer.C();
                    if (value == androidx.compose.runtime.l_2.a.a()) {
                        value = (st.a_2) () -> noOpBack();
                        composer.s(value);
                    }
                    back = (st.a_2) value;
                    composer.O();
                }
                if ((defaults & 0x200) != 0) {
                    // The model comes from the ViewModelStoreOwner found through p4.b_2.a. With no
                    // owner available the screen fails at once with IllegalStateException rather
                    // than creating a model it cannot keep.
                    androidx.lifecycle.ViewModelStoreOwner owner = p4.b_2.a.c(composer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that implement k_2 supply their own default creation extras, and any
                    // other owner gets CreationExtras.Empty. The extras then go to p4.d_2.b with
                    // the HostsScreenViewModel class.
                    androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof androidx.lifecycle.k_2
                            ? ((androidx.lifecycle.k_2) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    viewModel = (HostsScreenViewModel) p4.d_2.b(n0_2.b(HostsScreenViewModel.class), owner, null, null,
                            extras, composer, 0, 0);
                    dirty &= 0x8fffffff;
                } else {
                    viewModel = model;
                }
            }
            composer.v();
            if (o_2.J()) {
                o_2.R(-1424992696, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectScreen (ComposeRunSnippetHostsSelectScreen.kt:90)");
            }
            // attach runs on every pass that is not skipped, not only on the first one, so it is
            // called again whenever any input changes.
            HostsScreenViewModel.Companion.attach(viewModel);
            // A null defaultHostIds leaves the model's defaults alone. A non-null list, even an
            // empty one, replaces them completely: clear runs first so no earlier IDs remain. This
            // copy also repeats on every pass that is not skipped.
            if (defaultHostIds != null) {
                viewModel.getDefaultSnippetHostsListIds().clear();
                viewModel.getDefaultSnippetHostsListIds().addAll(defaultHostIds);
            }
            a4_2 closeSessionAfterRunning = l4.a_2.b(viewModel.getCloseSessionAfterRunning(), null, null, null,
                    composer, 0, 7);
            kotlinx.coroutines.flow.Flow fragmentActions = viewModel.getFragmentActions();
            composer.U(-1224400529);
            boolean modelChanged = composer.E(viewModel);
            l_2 screenModifier = currentModifier;
            // Each test looks for pattern 4 in a captured parameter's slot: 0x1c00000 == 8388608
            // for slot 7 (onNavigateToExecute), 0x1c00 == 2048 for slot 3 (snippetId) and 0xe000
            // == 16384 for slot 4 (snippetName). The handler is rebuilt when any of these, the
            // model or the close-session state differs.
            boolean handlerInvalid = (dirty & 0x1c00000) == 8388608 | modelChanged | (dirty & 0x1c00) == 2048
                    | (0xe000 & dirty) == 16384 | composer.T(closeSessionAfterRunning);
            Object handlerValue = composer.C();
            if (handlerInvalid || handlerValue == androidx.compose.runtime.l_2.a.a()) {
                HostsScreenViewModel handlerModel = viewModel;
                handlerValue = (st.l_2) event -> handleHostsScreenAction(handlerModel, onNavigateToExecute, snippetId,
                        snippetName, closeSessionAfterRunning, (GroupSelectViewEvent) event);
                composer.s(handlerValue);
            }
            st.l_2 onFragmentAction = (st.l_2) handlerValue;
            composer.O();
            // Events from getFragmentActions are sent to handleHostsScreenAction, which is the
            // only way the fragment's host selection reaches navigation.
            ObserveEventsKt.ObserveAsEvents(fragmentActions, null, onFragmentAction, composer, 0, 1);
            kotlinx.coroutines.flow.StateFlow searchMode = viewModel.isSearchMode();
            HostsScreenViewModel screenModel = viewModel;
            // Each flow the bar and the body need becomes its own state here, once per pass. The
            // lambdas below receive these holders rather than plain values.
            a4_2 searchModeState = l4.a_2.b(searchMode, null, null, null, composer, 0, 7);
            a4_2 searchQueryState = l4.a_2.b(screenModel.getSearchQueryFieldValue(), null, null, null, composer, 0, 7);
            a4_2 groupItemsState = l4.a_2.b(screenModel.getGroupItems(), null, null, null, composer, 0, 7);
            composer.U(1849434622);
            Object parentGroupValue = composer.C();
            androidx.compose.runtime.l_2.a_2 empty = androidx.compose.runtime.l_2.a;
            if (parentGroupValue == empty.a()) {
                // Both derived holders are built once, from lambdas that read groupItemsState when
                // they are evaluated. Later updates to the group items therefore show up in the
                // parent ID and the non-empty flag without rebuilding them.
                parentGroupValue = p3_2.e(() -> deriveParentGroupId(groupItemsState));
                composer.s(parentGroupValue);
            }
            a4_2 parentGroupIdState = (a4_2) parentGroupValue;
            composer.O();
            composer.U(1849434622);
            Object hasItemsValue = composer.C();
            if (hasItemsValue == empty.a()) {
                hasItemsValue = p3_2.e(() -> hasGroupItems(groupItemsState));
                composer.s(hasItemsValue);
            }
            a4_2 hasGroupItemsState = (a4_2) hasItemsValue;
            composer.O();
            kotlinx.coroutines.flow.StateFlow showSortTypeSelector = screenModel.getShowSortTypeSelector();
            a4_2 showSortTypeSelectorState = l4.a_2.b(showSortTypeSelector, null, null, null, composer, 0, 7);
            a4_2 showGroupBreadcrumbsState = l4.a_2.b(screenModel.getShowGroupBreadcrumbsSelector(), null, null,
                    null, composer, 0, 7);
            a4_2 sortingModeState = l4.a_2.b(screenModel.getSelectDefaultHostsSortingMode(), null, null, null,
                    composer, 0, 7);
            a4_2 setTargetEnabledState = l4.a_2.b(screenModel.isSetTargetEnable(), null, null, null, composer, 0, 7);
            composer.U(-1224400529);
            // (0x380000 & dirty) == 1048576 tests slot 6 (onBack) for pattern 4. The navigate-up
            // handler is rebuilt when onBack or the model differs, and it reads both derived
            // holders only when it is called.
            boolean navigateUpInvalid = composer.E(screenModel) | (0x380000 & dirty) == 1048576;
            Object navigateUpValue = composer.C();
            if (navigateUpInvalid || navigateUpValue == empty.a()) {
                st.a_2 backForNavigateUp = back;
                navigateUpValue = (st.a_2) () -> handleBreadcrumbAction(screenModel, backForNavigateUp,
                        hasGroupItemsState, parentGroupIdState);
                composer.s(navigateUpValue);
            }
            st.a_2 onNavigateUp = (st.a_2) navigateUpValue;
            composer.O();
            st.a_2 backAction = back;
            // The top bar lambda binds every bar callback to screenModel. Each wrapper is stored
            // once per model and read in render, so the bar sees up-to-date flows without this
            // function building new lambdas.
            p_2 topBar = new p_2() {
                private static final m0_2 showSortSelector(HostsScreenViewModel model) {
                    model.updateSortBottomSheetVisibility(true);
                    return m0_2.a;
                }

                private static final m0_2 updateSearchQuery(HostsScreenViewModel model, r0_2 it) {
                    t_2.f(it, "it");
                    model.updateSearchQuery(it);
                    return m0_2.a;
                }

                private static final m0_2 runBack(st.a_2 action) {
                    action.a();
                    return m0_2.a;
                }

                // Clears the query to empty text before leaving search mode. Reopening search then
                // starts from an empty field.
                private static final m0_2 closeSearch(HostsScreenViewModel model) {
                    model.updateSearchQuery(new r0_2("", 0L, null, 6, null));
                    model.updateSearchMode(false);
                    return m0_2.a;
                }

                private static final m0_2 showGroupBreadcrumbs(HostsScreenViewModel model) {
                    model.updateGroupBreadcrumbBottomSheetVisibility(true);
                    return m0_2.a;
                }

                private static final m0_2 hideGroupBreadcrumbs(HostsScreenViewModel model) {
                    model.updateGroupBreadcrumbBottomSheetVisibility(false);
                    return m0_2.a;
                }

                private static final m0_2 sendAction(HostsScreenViewModel model,
                        HostsScreenViewModel.ComposeAction it) {
                    t_2.f(it, "it");
                    model.sendComposeAction(it);
                    return m0_2.a;
                }

                // The new mode is stored before SortingChanged is sent, so anything handling that
                // action can already read the new sorting mode from the model.
                private static final m0_2 changeSorting(HostsScreenViewModel model, SnippetSortType type) {
                    t_2.f(type, "type");
                    model.updateSelectDefaultHostsSortingMode(type);
                    model.sendComposeAction(HostsScreenViewModel.ComposeAction.SortingChanged.INSTANCE);
                    return m0_2.a;
                }

                private static final m0_2 hideSortSelector(HostsScreenViewModel model) {
                    model.updateSortBottomSheetVisibility(false);
                    return m0_2.a;
                }

                // Save does nothing on this screen. The one stored instance lets the bar's save
                // wrapper be built only once.
                private static final m0_2 noOpSaveClick() {
                    return m0_2.a;
                }

                private static final m0_2 openSearch(HostsScreenViewModel model) {
                    model.updateSearchMode(true);
                    return m0_2.a;
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((androidx.compose.runtime.l_2) o, ((Number) o1).intValue());
                    return m0_2.a;
                }

                public final void render(androidx.compose.runtime.l_2 innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (o_2.J()) {
                        o_2.R(1585073676, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectScreen.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:155)");
                    }
                    // State values are read inside the bar lambda at render time, not captured
                    // when the lambda was created, so every render uses the current flow values.
                    List groupItemsValue = getGroupItems(groupItemsState);
                    boolean searchModeValue = isSearchMode(searchModeState);
                    SnippetSortType sortingModeValue = getSelectedSortingMode(sortingModeState);
                    r0_2 searchQueryValue = getSearchQuery(searchQueryState);
                    boolean showGroupBreadcrumbsValue = isGroupBreadcrumbsVisible(showGroupBreadcrumbsState);
                    boolean showSortTypeSelectorValue = isSortTypeSelectorVisible(showSortTypeSelectorState);
                    innerComposer.U(5004770);
                    boolean backInvalid = innerComposer.T(backAction);
                    st.a_2 onBackAction = backAction;
                    Object backValue = innerComposer.C();
                    if (backInvalid || backValue == androidx.compose.runtime.l_2.a.a()) {
                        backValue = (st.a_2) () -> runBack(onBackAction);
                        innerComposer.s(backValue);
                    }
                    st.a_2 onNavigateBack = (st.a_2) backValue;
                    innerComposer.O();
                    innerComposer.U(1849434622);
                    Object saveValue = innerComposer.C();
                    androidx.compose.runtime.l_2.a_2 innerEmpty = androidx.compose.runtime.l_2.a;
                    if (saveValue == innerEmpty.a()) {
                        saveValue = (st.a_2) () -> noOpSaveClick();
                        innerComposer.s(saveValue);
                    }
                    st.a_2 onSaveClick = (st.a_2) saveValue;
                    innerComposer.O();
                    boolean panel = isInPanel;
                    innerComposer.U(5004770);
                    boolean openSearchInvalid = innerComposer.E(screenModel);
                    HostsScreenViewModel openSearchModel = screenModel;
                    Object openSearchValue = innerComposer.C();
                    if (openSearchInvalid || openSearchValue == innerEmpty.a()) {
                        openSearchValue = (st.a_2) () -> openSearch(openSearchModel);
                        innerComposer.s(openSearchValue);
                    }
                    st.a_2 onOpenSearch = (st.a_2) openSearchValue;
                    innerComposer.O();
                    innerComposer.U(5004770);
                    boolean showSortInvalid = innerComposer.E(screenModel);
                    HostsScreenViewModel showSortModel = screenModel;
                    Object showSortValue = innerComposer.C();
                    if (showSortInvalid || showSortValue == innerEmpty.a()) {
                        showSortValue = (st.a_2) () -> showSortSelector(showSortModel);
                        innerComposer.s(showSortValue);
                    }
                    st.a_2 onShowSortSelector = (st.a_2) showSortValue;
                    innerComposer.O();
                    innerComposer.U(5004770);
                    boolean queryInvalid = innerComposer.E(screenModel);
                    HostsScreenViewModel queryModel = screenModel;
                    Object queryValue = innerComposer.C();
                    if (queryInvalid || queryValue == innerEmpty.a()) {
                        queryValue = (st.l_2) query -> updateSearchQuery(queryModel, (r0_2) query);
                        innerComposer.s(queryValue);
                    }
                    st.l_2 onQueryChange = (st.l_2) queryValue;
                    innerComposer.O();
                    innerComposer.U(5004770);
                    boolean closeSearchInvalid = innerComposer.E(screenModel);
                    HostsScreenViewModel closeSearchModel = screenModel;
                    Object closeSearchValue = innerComposer.C();
                    if (closeSearchInvalid || closeSearchValue == innerEmpty.a()) {
                        closeSearchValue = (st.a_2) () -> closeSearch(closeSearchModel);
                        innerComposer.s(closeSearchValue);
                    }
                    st.a_2 onCloseSearch = (st.a_2) closeSearchValue;
                    innerComposer.O();
                    st.a_2 navigateUpAction = onNavigateUp;
                    innerComposer.U(5004770);
                    boolean showBreadcrumbsInvalid = innerComposer.E(screenModel);
                    HostsScreenViewModel showBreadcrumbsModel = screenModel;
                    Object showBreadcrumbsValue = innerComposer.C();
                    if (showBreadcrumbsInvalid || showBreadcrumbsValue == innerEmpty.a()) {
                        showBreadcrumbsValue = (st.a_2) () -> showGroupBreadcrumbs(showBreadcrumbsModel);
                        innerComposer.s(showBreadcrumbsValue);
                    }
                    st.a_2 onShowBreadcrumbs = (st.a_2) showBreadcrumbsValue;
                    innerComposer.O();
                    innerComposer.U(5004770);
                    boolean hideBreadcrumbsInvalid = innerComposer.E(screenModel);
                    HostsScreenViewModel hideBreadcrumbsModel = screenModel;
                    Object hideBreadcrumbsValue = innerComposer.C();
                    if (hideBreadcrumbsInvalid || hideBreadcrumbsValue == innerEmpty.a()) {
                        hideBreadcrumbsValue = (st.a_2) () -> hideGroupBreadcrumbs(hideBreadcrumbsModel);
                        innerComposer.s(hideBreadcrumbsValue);
                    }
                    st.a_2 onHideBreadcrumbs = (st.a_2) hideBreadcrumbsValue;
                    innerComposer.O();
                    innerComposer.U(5004770);
                    boolean sendInvalid = innerComposer.E(screenModel);
                    HostsScreenViewModel sendModel = screenModel;
                    Object sendValue = innerComposer.C();
                    if (sendInvalid || sendValue == innerEmpty.a()) {
                        sendValue = (st.l_2) action -> sendAction(sendModel,
                                (HostsScreenViewModel.ComposeAction) action);
                        innerComposer.s(sendValue);
                    }
                    st.l_2 onSendAction = (st.l_2) sendValue;
                    innerComposer.O();
                    innerComposer.U(5004770);
                    boolean sortingInvalid = innerComposer.E(screenModel);
                    HostsScreenViewModel sortingModel = screenModel;
                    Object sortingValue = innerComposer.C();
                    if (sortingInvalid || sortingValue == innerEmpty.a()) {
                        sortingValue = (st.l_2) type -> changeSorting(sortingModel, (SnippetSortType) type);
                        innerComposer.s(sortingValue);
                    }
                    st.l_2 onSortingChange = (st.l_2) sortingValue;
                    innerComposer.O();
                    innerComposer.U(5004770);
                    boolean hideSortInvalid = innerComposer.E(screenModel);
                    HostsScreenViewModel hideSortModel = screenModel;
                    Object hideSortValue = innerComposer.C();
                    if (hideSortInvalid || hideSortValue == innerEmpty.a()) {
                        hideSortValue = (st.a_2) () -> hideSortSelector(hideSortModel);
                        innerComposer.s(hideSortValue);
                    }
                    st.a_2 onHideSortSelector = (st.a_2) hideSortValue;
                    innerComposer.O();
                    // 48 is 0x30, pattern 6 in slot 1 for onSaveClick, because that lambda is
                    // stored once. changed1 and defaults are 0, so every parameter is passed
                    // explicitly and the base bar substitutes nothing.
                    renderRunHostsSelectTopAppBar(onNavigateBack, onSaveClick, groupItemsValue, panel,
                            searchModeValue, onOpenSearch, onShowSortSelector, sortingModeValue, searchQueryValue,
                            onQueryChange, onCloseSearch, navigateUpAction, onShowBreadcrumbs,
                            showGroupBreadcrumbsValue, onHideBreadcrumbs, onSendAction, showSortTypeSelectorValue,
                            onSortingChange, onHideSortSelector, innerComposer, 48, 0, 0);
                    if (o_2.J()) {
                        o_2.Q();
                    }
                }
            };
            back = backAction;
            HostsScreenViewModel contentModel = screenModel;
            d1.b_2 topBarContent = d1.d_2.d(1585073676, true, topBar, composer, 54);
            a4_2 closeSessionState = closeSessionAfterRunning;
            // The body lambda takes the scaffold's inner padding. It builds a column holding the
            // fragment, then a footer holding the close-after-run row and the set-target button.
            q_2 body = new q_2() {
                private static final m0_2 toggleCloseSession(HostsScreenViewModel model, a4_2 closeSession) {
                    model.updateCloseSessionAfterRunning(!isCloseSessionAfterRunning(closeSession));
                    return m0_2.a;
                }

                private static final m0_2 setCloseSession(HostsScreenViewModel model, boolean checked) {
                    model.updateCloseSessionAfterRunning(checked);
                    return m0_2.a;
                }

                private static final m0_2 setTarget(HostsScreenViewModel model) {
                    model.sendComposeAction(HostsScreenViewModel.ComposeAction.SetTargetClicked.INSTANCE);
                    return m0_2.a;
                }

                public final void render(x.a0_2 innerPaddings, androidx.compose.runtime.l_2 innerComposer,
                        int innerChanged) {
                    t_2.f(innerPaddings, "innerPaddings");
                    // The inner padding is compared with T() only when the caller left slot 0
                    // empty. (innerChanged & 0x13) == 18 then requires bit 0 clear, bit 1 set and
                    // bit 4 set before returning early.
                    if ((innerChanged & 6) == 0) {
                        innerChanged |= innerComposer.T(innerPaddings) ? 4 : 2;
                    }
                    if ((innerChanged & 0x13) == 18 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (o_2.J()) {
                        o_2.R(-836816617, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectScreen.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:202)");
                    }
                    // Fragment arguments: current_encrypted_with is added only when non-null, and
                    // isInPanel always. The bundle is built anew on every pass that is not
                    // skipped.
                    Bundle bundle = new Bundle();
                    Long encryptedWith = currentEncryptedWith;
                    boolean panel = isInPanel;
                    if (encryptedWith != null) {
                        bundle.putLong("current_encrypted_with", encryptedWith);
                    }
                    bundle.putBoolean("isInPanel", panel);
                    // screenModifier gets the inner padding first and the background after it, so
                    // the background fills only the padded area.
                    l_2 paddedModifier = androidx.compose.foundation.layout.m_2.h(screenModifier, innerPaddings);
                    long background;
                    if (isInPanel) {
                        innerComposer.U(-1612953685);
                        background = ExtendedThemeAccessor.INSTANCE.getExtendedColors(innerComposer, 6).getPanelBackground();
                        innerComposer.O();
                    } else {
                        innerComposer.U(-1612852501);
                        background = ExtendedThemeAccessor.INSTANCE.getExtendedColors(innerComposer, 6).getScreenBackground();
                        innerComposer.O();
                    }
                    l_2 columnModifier = androidx.compose.foundation.b_2.d(paddedModifier, background, null, 2, null);
                    HostsScreenViewModel bodyModel = contentModel;
                    a4_2 closeSession = closeSessionState;
                    a4_2 setTargetEnabled = setTargetEnabledState;
                    x.b_2 arrangement = x.b_2.a;
                    x.b_2.m_2 top = arrangement.f();
                    i1.e_2.a_2 alignment = i1.e_2.a;
                    l0_2 columnPolicy = x.g_2.a(top, alignment.k(), innerComposer, 0);
                    int columnKey = androidx.compose.runtime.h_2.a(innerComposer, 0);
                    y_2 columnLocals = innerComposer.q();
                    l_2 columnMaterialized = i1.k_2.e(innerComposer, columnModifier);
                    androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i;
                    st.a_2 columnFactory = node.a();
                    // Column emission: after the i() check, H() opens the node, which is created
                    // from node.a() when e() holds and otherwise follows r(). Policy, locals, key
                    // and modifier are then written through e4_2.c.
                    if (innerComposer.i() == null) {
                        androidx.compose.runtime.h_2.c();
                    }
                    innerComposer.H();
                    if (innerComposer.e()) {
                        innerComposer.w(columnFactory);
                    } else {
                        innerComposer.r();
                    }
                    androidx.compose.runtime.l_2 columnUpdater = e4_2.a(innerComposer);
                    e4_2.c(columnUpdater, columnPolicy, node.c());
                    e4_2.c(columnUpdater, columnLocals, node.e());
                    p_2 columnSetKey = node.b();
                    if (columnUpdater.e() || !t_2.b(columnUpdater.C(), columnKey)) {
                        columnUpdater.s(columnKey);
                        columnUpdater.x(columnKey, columnSetKey);
                    }
                    e4_2.c(columnUpdater, columnMaterialized, node.d());
                    x.i_2 columnScope = x.j_2.a;
                    l_2.a_2 modifierCompanion = l_2.a_5;
                    l_2 fragmentModifier = columnScope.a(modifierCompanion, 1.0F, false);
                    innerComposer.B(1765406104);
                    // HostSelectionFragment is hosted with the bundle built above and
                    // HostSelectionFragmentUpdate.INSTANCE, inside a B()/S() pair keyed
                    // 1765406104. The fragment gets the modifier from columnScope.a with 1.0F.
                    i4.a_2.a(HostSelectionFragment.class, fragmentModifier, i4.d_2.b(innerComposer, 0), bundle,
                            HostSelectionFragmentUpdate.INSTANCE, innerComposer, 0, 0);
                    innerComposer.S();
                    ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
                    // The footer is its own column over the footer background colour. The switch
                    // row and the button sit inside it, below the fragment.
                    l_2 footerModifier = androidx.compose.foundation.layout.p_2.x(
                            androidx.compose.foundation.layout.p_2.h(androidx.compose.foundation.b_2.d(
                                    modifierCompanion, theme.getExtendedColors(innerComposer, 6).getFooterBackground(),
                                    null, 2, null), 0.0F, 1, null), null, false, 3, null);
                    l0_2 footerPolicy = x.g_2.a(arrangement.f(), alignment.k(), innerComposer, 0);
                    int footerKey = androidx.compose.runtime.h_2.a(innerComposer, 0);
                    y_2 footerLocals = innerComposer.q();
                    l_2 footerMaterialized = i1.k_2.e(innerComposer, footerModifier);
                    st.a_2 footerFactory = node.a();
                    if (innerComposer.i() == null) {
                        androidx.compose.runtime.h_2.c();
                    }
                    innerComposer.H();
                    if (innerComposer.e()) {
                        innerComposer.w(footerFactory);
                    } else {
                        innerComposer.r();
                    }
                    androidx.compose.runtime.l_2 footerUpdater = e4_2.a(innerComposer);
                    e4_2.c(footerUpdater, footerPolicy, node.c());
                    e4_2.c(footerUpdater, footerLocals, node.e());
                    p_2 footerSetKey = node.b();
                    if (footerUpdater.e() || !t_2.b(footerUpdater.C(), footerKey)) {
                        footerUpdater.s(footerKey);
                        footerUpdater.x(footerKey, footerSetKey);
                    }
                    e4_2.c(footerUpdater, footerMaterialized, node.d());
                    l_2 fillWidth = androidx.compose.foundation.layout.p_2.h(modifierCompanion, 0.0F, 1, null);
                    // The value 10 feeds the row's start, top and end padding, the d0.g_2.c shape
                    // argument and the width of the three spacers, so changing it resizes all of
                    // these together.
                    float spacing = 10;
                    float topPadding = c3.h_2.k(spacing);
                    l_2 rowModifier = m1.g_2.a(androidx.compose.foundation.layout.m_2.m(fillWidth,
                            c3.h_2.k(spacing), topPadding, c3.h_2.k(spacing), 0.0F, 8, null),
                            d0.g_2.c(c3.h_2.k(spacing)));
                    innerComposer.U(-1633490746);
                    // The toggle is rebuilt when the model or the close-session holder differs. It
                    // reads the holder when called, so a stale boolean is never negated.
                    boolean toggleInvalid = innerComposer.E(bodyModel) | innerComposer.T(closeSession);
                    Object toggleValue = innerComposer.C();
                    if (toggleInvalid || toggleValue == androidx.compose.runtime.l_2.a.a()) {
                        toggleValue = (st.a_2) () -> toggleCloseSession(bodyModel, closeSession);
                        innerComposer.s(toggleValue);
                    }
                    st.a_2 onToggle = (st.a_2) toggleValue;
                    innerComposer.O();
                    // The whole row toggles the flag by negating the current state, while the
                    // switch below sets the flag to the checked value it reports. Both paths end
                    // in updateCloseSessionAfterRunning.
                    l_2 clickableRow = androidx.compose.foundation.d_2.f(rowModifier, false, null, null, onToggle, 7,
                            null);
                    i1.e_2.c_2 centerVertically = alignment.i();
                    l0_2 rowPolicy = g0_2.b(arrangement.e(), centerVertically, innerComposer, 48);
                    int rowKey = androidx.compose.runtime.h_2.a(innerComposer, 0);
                    y_2 rowLocals = innerComposer.q();
                    l_2 rowMaterialized = i1.k_2.e(innerComposer, clickableRow);
                    st.a_2 rowFactory = node.a();
                    if (innerComposer.i() == null) {
                        androidx.compose.runtime.h_2.c();
                    }
                    innerComposer.H();
                    if (innerComposer.e()) {
                        innerComposer.w(rowFactory);
                    } else {
                        innerComposer.r();
                    }
                    androidx.compose.runtime.l_2 rowUpdater = e4_2.a(innerComposer);
                    e4_2.c(rowUpdater, rowPolicy, node.c());
                    e4_2.c(rowUpdater, rowLocals, node.e());
                    p_2 rowSetKey = node.b();
                    if (rowUpdater.e() || !t_2.b(rowUpdater.C(), rowKey)) {
                        rowUpdater.s(rowKey);
                        rowUpdater.x(rowKey, rowSetKey);
                    }
                    e4_2.c(rowUpdater, rowMaterialized, node.d());
                    j0_2 rowScope = j0_2.a;
                    x.k0_2.a(androidx.compose.foundation.layout.p_2.t(modifierCompanion, c3.h_2.k(spacing)),
                            innerComposer, 6);
                    l_2 labelModifier = i0_2.b(rowScope, modifierCompanion, 1.0F, false, 2, null);
                    // The label comes from the close_after_run string resource in the body
                    // typography. It takes its modifier from i0_2.b with 1.0F, so the spacers and
                    // the switch sit around it.
                    f3_2.b(l2.i_2.b(R.string.close_after_run, innerComposer, 6), labelModifier, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            theme.getTypography(innerComposer, 6).getBody(), innerComposer, 0, 0, 65532);
                    x.k0_2.a(androidx.compose.foundation.layout.p_2.t(modifierCompanion, c3.h_2.k(spacing)),
                            innerComposer, 6);
                    boolean closeSessionValue = isCloseSessionAfterRunning(closeSession);
                    innerComposer.U(5004770);
                    HostsScreenViewModel switchModel = bodyModel;
                    boolean switchInvalid = innerComposer.E(switchModel);
                    Object switchValue = innerComposer.C();
                    if (switchInvalid || switchValue == androidx.compose.runtime.l_2.a.a()) {
                        switchValue = (st.l_2) checked -> setCloseSession(switchModel, (Boolean) checked);
                        innerComposer.s(switchValue);
                    }
                    st.l_2 onCheckedChange = (st.l_2) switchValue;
                    innerComposer.O();
                    // The thumb uses the same switchThumb colour checked and unchecked, and only
                    // the track colour changes between the two states.
                    androidx.compose.material3.c_2.a(closeSessionValue, onCheckedChange, null, null, false,
                            o0.a3_2.a.b(theme.getExtendedColors(innerComposer, 6).getSwitchThumb(),
                                    theme.getExtendedColors(innerComposer, 6).getSwitchCheckedTrack(), 0L, 0L,
                                    theme.getExtendedColors(innerComposer, 6).getSwitchThumb(),
                                    theme.getExtendedColors(innerComposer, 6).getSwitchUncheckedTrack(), s1_2.b.f(),
                                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, innerComposer, 1572864, o0.a3_2.c << 18,
                                    65420),
                            null, innerComposer, 0, 92);
                    x.k0_2.a(androidx.compose.foundation.layout.p_2.t(modifierCompanion, c3.h_2.k(spacing)),
                            innerComposer, 6);
                    // The u() calls match the H() openings in reverse order: this one ends the
                    // row, and the two after the button end the footer and the outer column.
                    innerComposer.u();
                    x.k0_2.a(androidx.compose.foundation.layout.p_2.i(modifierCompanion, c3.h_2.k(spacing)),
                            innerComposer, 6);
                    // The button is enabled only when isSetTargetEnable reports true. Its click
                    // sends SetTargetClicked to the model and does not navigate from here.
                    boolean setTargetEnabledValue = isSetTargetEnabled(setTargetEnabled);
                    l_2 buttonWidth = androidx.compose.foundation.layout.p_2.h(modifierCompanion, 0.0F, 1, null);
                    float buttonPadding = 20;
                    // The button padding is 20 at start and end, 15 at the bottom and 0 at the
                    // top.
                    l_2 buttonModifier = androidx.compose.foundation.layout.m_2.m(buttonWidth,
                            c3.h_2.k(buttonPadding), 0.0F, c3.h_2.k(buttonPadding), c3.h_2.k(15), 2, null);
                    innerComposer.U(5004770);
                    HostsScreenViewModel buttonModel = switchModel;
                    boolean buttonInvalid = innerComposer.E(buttonModel);
                    Object buttonValue = innerComposer.C();
                    if (buttonInvalid || buttonValue == androidx.compose.runtime.l_2.a.a()) {
                        buttonValue = (st.a_2) () -> setTarget(buttonModel);
                        innerComposer.s(buttonValue);
                    }
                    st.a_2 onSetTarget = (st.a_2) buttonValue;
                    innerComposer.O();
                    ComposeButtonKt.accentButton(onSetTarget, (androidx.compose.ui.Modifier) buttonModifier, setTargetEnabledValue,
                            RunSnippetHostsSelectComposables.INSTANCE.getSetTargetButtonContent(), innerComposer, 3120,
                            0);
                    innerComposer.u();
                    innerComposer.u();
                    if (o_2.J()) {
                        o_2.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    render((x.a0_2) o, (androidx.compose.runtime.l_2) o1, ((Number) o2).intValue());
                    return m0_2.a;
                }
            };
            currentModifier = screenModifier;
            resultModel = contentModel;
            // dirty & 0xe passes modifier's slot 0 bits through. 0x30000030 sets pattern 6 in slot
            // 1 for the top bar lambda and slot 9 for the body lambda. The trailing 508 is the
            // fixed call mask.
            p2_2.a(currentModifier, topBarContent, null, null, null, 0, 0L, 0L, null,
                    d1.d_2.d(-836816617, true, body, composer, 54), composer, dirty & 0xe | 0x30000030, 508);
            if (o_2.J()) {
                o_2.Q();
            }
        }
        // Registers the restart lambda with the resolved modifier, back callback and model, so a
        // restart reuses the looked-up model instead of asking the owner again.
        v2_2 scope = composer.j();
        if (scope != null) {
            l_2 modifierValue = currentModifier;
            st.a_2 backValue = back;
            HostsScreenViewModel modelValue = resultModel;
            scope.a((nextComposer, force) -> invokeHostsSelectScreen(modifierValue, defaultHostIds,
                    currentEncryptedWith, snippetId, snippetName, isInPanel, backValue, onNavigateToExecute,
                    navigationSuiteType, modelValue, changed, defaults, (androidx.compose.runtime.l_2) nextComposer,
                    (Integer) force));
        }
    }

    /**
     * Default back callback. With it in place, the top-level back arrow and navigate-up do
     * nothing.
     */
    private static final m0_2 noOpBack() {
        return m0_2.a;
    }

    // The second breadcrumb entry is the parent of the currently opened group.
    private static final Long deriveParentGroupId(a4_2 groupItemsState) {
        ChainHostItem parent = (ChainHostItem) v_2.n0(readGroupItems(groupItemsState), 1);
        // A null result becomes the group ID sent with BreadcrumbSelected when
        // handleBreadcrumbAction climbs out of a group.
        if (parent != null) {
            return parent.getGroupId();
        }
        return null;
    }

    private static final Long readParentGroupId(a4_2 state) {
        return (Long) state.getValue();
    }

    /**
     * True for any non-empty list. handleBreadcrumbAction uses it to choose between climbing one
     * group level and calling back.
     */
    private static final boolean hasGroupItems(a4_2 groupItemsState) {
        return !readGroupItems(groupItemsState).isEmpty();
    }

    private static final boolean readHasGroupItems(a4_2 state) {
        return (Boolean) state.getValue();
    }
}
