/*
 * Builds the Compose screen that lets a user pick a host group and reports the chosen group id to
 * onSelectedGroup, and registers it as the GroupSelectRoute destination of a navigation graph.
 * registerGroupSelectRoute supplies scale and fade transitions and wraps the route content in
 * TabletPanelWrapper. GroupSelectScreen resolves a HostsScreenViewModel, turns its flows into
 * state, answers its fragment actions, and builds remembered callbacks that forward user actions
 * to that view model. GroupSelectScreenContent passes a top bar, an optional create-group button
 * and a body hosting GroupSelectListFragment (arguments in a Bundle) to o0.p2_2.a; the top bar is
 * a plain title bar when there is no search and no breadcrumb item, and GroupSelectTopAppBar
 * otherwise. Each composable packs per-parameter flags into int words, resolves defaulted
 * parameters, and gives the scope returned by composer.j() a lambda that calls it again with the
 * same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.a4_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.q1_2;
import androidx.compose.ui.layout.c_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.e0_2;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.CreateGroupFab;
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.ScaleTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ViewEvent;

import components.SearchFieldKt;
import ui.compose.components.TabletPanelWrapper;

import d1.b_2;

import dt.m0_2;

import et.s0_2;

import events.EventEffectsKt;

import fragments.GroupSelectListFragment;

import iu.k0_2;

import java.util.List;
import java.util.Map;

import o0.e_2;
import o0.f1_2;
import o0.g3_2;
import o0.h3_2;
import o0.x0_2;

import sorting.SnippetSortType;

import sorting.SortingActionIconWithSelectorKt;

import st.a_2;
import st.q_2;
import st.r_2;

import theme.AppTheme;

import tt.n0_2;
import tt.t_2;

import v2.r0_2;

import x.a0_2;
import x.i0_2;

/**
 * Holds only static members: the public composables, the route registration, their forwarding
 * bridges and the private lambda bodies they remember; being abstract, the class cannot be
 * instantiated itself.
 */
public abstract class GroupSelectScreenKt {
    /**
     * Re-entry body for GroupSelectTopAppBar, reached from its scope lambda. It calls that
     * function with the captured arguments: bit 0 is ORed into changed before it goes through
     * RecomposeScopeImplKt.a, changed1 goes through the same function, defaults is passed as is
     * and force is not read. The return value is m0_2.a.
     */
    private static final m0_2 groupSelectTopAppBarWithFlags(i1.l_2 modifier, List groupItems, boolean isInPanel,
            boolean isSearchMode, a_2 onSearchClicked, a_2 onSortClicked, SnippetSortType sortingType,
            r0_2 searchQuery, st.l_2 onSearchQueryChange, a_2 onSearchClose, a_2 onNavigateBack,
            a_2 onGroupTitleClick, a_2 onSaveClick, boolean showGroupBreadcrumbs, a_2 onDismissGroupBreadcrumb,
            st.l_2 onSendComposeAction, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            a_2 onDismissSortTypeSelector, int changed, int changed1, int defaults, Composer composer, int force) {
        GroupSelectTopAppBar(modifier, groupItems, isInPanel, isSearchMode, onSearchClicked, onSortClicked,
                sortingType, searchQuery, onSearchQueryChange, onSearchClose, onNavigateBack, onGroupTitleClick,
                onSaveClick, showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction, showSortTypeSelector,
                onSortingChanged, onDismissSortTypeSelector, composer, RecomposeScopeImplKt.a(changed | 1),
                RecomposeScopeImplKt.a(changed1), defaults);
        return m0_2.a;
    }

    /**
     * Public bridge that the scope lambda in GroupSelectBaseTopAppBar calls; it forwards every
     * argument in the same order to GroupSelectBaseTopAppBarWithFlags and returns that result.
     */
    public static m0_2 groupSelectBaseTopAppBarWithFlagsLambda(a_2 onBackClick, a_2 onSaveClick, boolean isInPanel,
            List groupItems, boolean isSearchMode, boolean isDismissMode, a_2 onSearchClicked, a_2 onSortClicked,
            SnippetSortType sortType, r0_2 searchQuery, st.l_2 onSearchQueryChange, a_2 onSearchClose,
            a_2 onNavigateBack, a_2 onGroupTitleClick, boolean showGroupBreadcrumbs, a_2 onDismissGroupBreadcrumb,
            st.l_2 onSendComposeAction, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            a_2 onDismissSortTypeSelector, int changed, int changed1, int defaults, Composer composer, int force) {
        return GroupSelectBaseTopAppBarWithFlags(onBackClick, onSaveClick, isInPanel, groupItems, isSearchMode,
                isDismissMode, onSearchClicked, onSortClicked, sortType, searchQuery, onSearchQueryChange,
                onSearchClose, onNavigateBack, onGroupTitleClick, showGroupBreadcrumbs, onDismissGroupBreadcrumb,
                onSendComposeAction, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed,
                changed1, defaults, composer, force);
    }

    /**
     * Public entry to the private GroupSelectBaseTopAppBar, with the Composer moved ahead of the
     * three flag words. GroupSelectScreenContent calls it with changed, changed1 and defaults all
     * zero, so no parameter is defaulted and every flag slot is filled from a composer query.
     */
    public static final void GroupSelectBaseTopAppBarContent(a_2 onBackClick, a_2 onSaveClick, boolean isInPanel,
            List groupItems, boolean isSearchMode, boolean isDismissMode, a_2 onSearchClicked, a_2 onSortClicked,
            SnippetSortType sortType, r0_2 searchQuery, st.l_2 onSearchQueryChange, a_2 onSearchClose,
            a_2 onNavigateBack, a_2 onGroupTitleClick, boolean showGroupBreadcrumbs, a_2 onDismissGroupBreadcrumb,
            st.l_2 onSendComposeAction, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            a_2 onDismissSortTypeSelector, Composer composer, int changed, int changed1, int defaults) {
        GroupSelectBaseTopAppBar(onBackClick, onSaveClick, isInPanel, groupItems, isSearchMode, isDismissMode,
                onSearchClicked, onSortClicked, sortType, searchQuery, onSearchQueryChange, onSearchClose,
                onNavigateBack, onGroupTitleClick, showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, composer, changed, changed1,
                defaults);
    }

    /**
     * Adds the GroupSelectRoute destination to builder. navController, navigationSuiteType,
     * onSelectedGroup and dismissDetailPane are not used during registration; the content lambda
     * captures them and hands them to RouteContentLambda each time it runs.
     */
    public static final void registerGroupSelectRoute(NavGraphBuilder builder, r1_2 navController,
            String navigationSuiteType, st.l_2 onSelectedGroup, a_2 dismissDetailPane) {
        t_2.f(builder, "$this$registerGroupSelectRoute");
        t_2.f(navController, "navController");
        t_2.f(navigationSuiteType, "navigationSuiteType");
        t_2.f(onSelectedGroup, "onSelectedGroup");
        t_2.f(dismissDetailPane, "dismissDetailPane");
        // The transitions are split by pair: enter and popExit come from ScaleTransitions, exit
        // and popEnter from FadeTransitions. Each lambda casts its argument to
        // androidx.compose.animation.d_2 before delegating, so a caller passing another type gets
        // a ClassCastException.
        st.l_2 enter = transitionScope -> enterTransitionLambda((androidx.compose.animation.d_2) transitionScope);
        st.l_2 exit = transitionScope -> exitTransitionLambda((androidx.compose.animation.d_2) transitionScope);
        st.l_2 popEnter = transitionScope -> popEnterTransitionLambda(
                (androidx.compose.animation.d_2) transitionScope);
        st.l_2 popExit = transitionScope -> popExitTransitionLambda((androidx.compose.animation.d_2) transitionScope);
        // Route content built with key 691230591; the same number is the first argument of the
        // ComposerKt.R call inside content, so a change to one belongs with a change to the other.
        b_2 routeContent = d1.d_2.b(691230591, true, new r_2() {
            // Public static helper that reads the Boolean held by a state by delegating to
            // readHasPreviousEntry.
            public static final boolean hasPreviousEntry(a4_2 state) {
                return readHasPreviousEntry(state);
            }

            // Casts the state's value to Boolean and unboxes it, so a state holding null throws
            // NullPointerException.
            private static final boolean readHasPreviousEntry(a4_2 state) {
                return (Boolean) state.getValue();
            }

            // Four-argument entry of r_2: casts the arguments in order to p.b_2,
            // NavBackStackEntry, Composer and Number, unboxes the last to int, runs content and
            // returns m0_2.a.
            @Override
            public Object d(Object o, Object o1, Object o2, Object o3) {
                content((p.b_2) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return m0_2.a;
            }

            // Builds the body for one back-stack entry: reads its GroupSelectRoute, turns whether
            // navController.B() is non-null into a state, and places RouteContentLambda inside
            // TabletPanelWrapper.
            public final void content(p.b_2 $this$composable, NavBackStackEntry it, Composer composer, int changed) {
                t_2.f($this$composable, "$this$composable");
                t_2.f(it, "it");
                // ComposerKt.R here and ComposerKt.Q at the end sit behind the same ComposerKt.J()
                // test, so either both run or neither does; every composable body in this class
                // keeps that pairing.
                if (ComposerKt.J()) {
                    ComposerKt.R(691230591, changed, -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerGroupSelectRoute.<anonymous> (GroupSelectScreen.kt:539)");
                }
                // The route object is taken from the entry through e0_2.a with the
                // GroupSelectRoute class and then cast; a value of any other type fails the cast
                // with ClassCastException.
                HostsNavGraphRoute.GroupSelectRoute route = (HostsNavGraphRoute.GroupSelectRoute) e0_2.a(it,
                        n0_2.b(HostsNavGraphRoute.GroupSelectRoute.class));
                // The boolean navController.B() != null is wrapped by p3_2.p with this composer;
                // RouteContentLambda receives the wrapped value, not the raw boolean.
                a4_2 previousEntryState = androidx.compose.runtime.p3_2.p(navController.B() != null, composer, 0);
                // Copy of navigationSuiteType used both as TabletPanelWrapper's first argument and
                // as a capture of RouteContentLambda, so the wrapper and the content always get
                // the same string.
                String suiteType = navigationSuiteType;
                TabletPanelWrapper.TabletPanelWrapper(suiteType, d1.d_2.d(-688525350, true,
                        new RouteContentLambda(suiteType, route, navController, dismissDetailPane, onSelectedGroup,
                                previousEntryState),
                        composer, 54), composer, 48);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }
        });
        // The map from s0_2.h() and the list from et.v_2.l() fill the two positions after the
        // route class in the registration call.
        Map map = s0_2.h();
        List list = et.v_2.l();
        // Registers the destination under the GroupSelectRoute class with the transitions in the
        // order enter, exit, popEnter, popExit, then null, then the content built above.
        androidx.navigation.compose.r_2.a(builder, n0_2.b(HostsNavGraphRoute.GroupSelectRoute.class), map, list,
                enter, exit, popEnter, popExit, null, routeContent);
    }

    /**
     * Public bridge called by the popEnter lambda; it forwards to popEnterTransition.
     */
    public static androidx.compose.animation.h_2 popEnterTransitionLambda(androidx.compose.animation.d_2 scope) {
        return popEnterTransition(scope);
    }

    /**
     * Enter transition of this destination: ScaleTransitions.INSTANCE.enter(). The scope goes only
     * to t_2.f and does not change the result.
     */
    private static final androidx.compose.animation.h_2 enterTransition(
            androidx.compose.animation.d_2 $this$composable) {
        t_2.f($this$composable, "$this$composable");
        return ScaleTransitions.INSTANCE.enter();
    }

    /**
     * Exit transition: FadeTransitions.INSTANCE.exit(), whatever the scope.
     */
    private static final androidx.compose.animation.j_2 exitTransition(
            androidx.compose.animation.d_2 $this$composable) {
        t_2.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.exit();
    }

    /**
     * Pop-enter transition: FadeTransitions.INSTANCE.enter(), so the fade pair serves both exit
     * and popEnter.
     */
    private static final androidx.compose.animation.h_2 popEnterTransition(
            androidx.compose.animation.d_2 $this$composable) {
        t_2.f($this$composable, "$this$composable");
        return FadeTransitions.INSTANCE.enter();
    }

    /**
     * Pop-exit transition: ScaleTransitions.INSTANCE.exit(), the counterpart of the scale used by
     * enter.
     */
    private static final androidx.compose.animation.j_2 popExitTransition(
            androidx.compose.animation.d_2 $this$composable) {
        t_2.f($this$composable, "$this$composable");
        return ScaleTransitions.INSTANCE.exit();
    }

    /**
     * Chooses the top bar for the picker. With isSearchMode false and an empty groupItems it draws
     * a plain bar with a title, a back button bound to onBackClick and search, sort and save
     * actions; otherwise it delegates to GroupSelectTopAppBar and repacks its flag words. Twenty
     * parameters fill two words of ten three-bit slots: changed/dirty for onBackClick through
     * searchQuery, changed1/dirty2 for onSearchQueryChange through onDismissSortTypeSelector;
     * defaults has one bit per parameter index.
     */
    private static final void GroupSelectBaseTopAppBar(a_2 onBackClick, a_2 onSaveClick, boolean isInPanel,
            List groupItems, boolean isSearchMode, boolean isDismissMode, a_2 onSearchClicked, a_2 onSortClicked,
            SnippetSortType sortType, r0_2 searchQuery, st.l_2 onSearchQueryChange, a_2 onSearchClose,
            a_2 onNavigateBack, a_2 onGroupTitleClick, boolean showGroupBreadcrumbs, a_2 onDismissGroupBreadcrumb,
            st.l_2 onSendComposeAction, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            a_2 onDismissSortTypeSelector, Composer outerComposer, int changed, int changed1, int defaults) {
        // dirty and dirty1 start from the incoming words; dirty1 is folded into dirty2 partway
        // down, and dirty2 is the second word from then on.
        int dirty = changed;
        int dirty1 = changed1;
        // Key 1473714052 is also the first argument of the ComposerKt.R call below; the composer
        // returned here is the one used for the rest of the body.
        Composer composer = outerComposer.g(1473714052);
        // Each parameter follows one rule. When its defaults bit is set, both flag bits of its
        // slot are set (6 moved into place); when the incoming slot is zero, 4 or 2 moved into
        // place is written depending on a composer query; a non-zero incoming slot is kept. For
        // onSaveClick in slot 0x30, defaults & 2 set gives 0x30, and otherwise a zero slot gives
        // 32 or 16.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.E(onBackClick) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.E(onSaveClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // Booleans are checked with composer.a, sortType with composer.c on its ordinal,
            // searchQuery with composer.T, and the list and callbacks with composer.E; changing a
            // parameter's type means changing the query used for its slot.
            dirty |= composer.a(isInPanel) ? 256 : 128;
        }
        // flag1024 and flag8192 are the low values of slots 3 and 4; they are reused as the low
        // values for onGroupTitleClick and showGroupBreadcrumbs, which sit in the same positions
        // of dirty2.
        int flag1024 = 1024;
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.E(groupItems) ? 2048 : 1024;
        }
        // searchModeDefault is kept because the default value, false, is substituted only after
        // the fast-path test.
        int searchModeDefault = defaults & 0x10;
        int flag8192 = 8192;
        if (searchModeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.a(isSearchMode) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.a(isDismissMode) ? 131072 : 65536;
        }
        // searchClicked gets the passed value in both branches; it is replaced by a remembered
        // lambda only when this defaults bit is set, and because it is assigned more than once it
        // has to be copied before any lambda captures it.
        int searchClickedDefault = defaults & 0x40;
        a_2 searchClicked;
        if (searchClickedDefault != 0) {
            dirty |= 0x180000;
            searchClicked = onSearchClicked;
        } else {
            searchClicked = onSearchClicked;
            if ((changed & 0x180000) == 0) {
                dirty |= composer.E(onSearchClicked) ? 1048576 : 524288;
            }
        }
        int sortClickedDefault = defaults & 0x80;
        a_2 sortClicked;
        if (sortClickedDefault != 0) {
            dirty |= 0xc00000;
            sortClicked = onSortClicked;
        } else {
            sortClicked = onSortClicked;
            if ((changed & 0xc00000) == 0) {
                dirty |= composer.E(onSortClicked) ? 8388608 : 4194304;
            }
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            // Only the ordinal reaches the query, so the slot reflects which SnippetSortType
            // constant is passed; reordering the enum changes the ordinals seen here.
            dirty |= composer.c(sortType.ordinal()) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.T(searchQuery) ? 536870912 : 268435456;
        }
        // From onSearchQueryChange on, parameters with index 10 to 19 use defaults bits 0x400 to
        // 0x80000 and fill changed1's slots from 6 upward.
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.E(onSearchQueryChange) ? 4 : 2);
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.E(onSearchClose) ? 32 : 16;
        }
        // navigateBackDefault and groupTitleClickDefault are kept for the substitution step;
        // dirty2 takes over from dirty1 here.
        int navigateBackDefault = defaults & 0x1000;
        int dirty2;
        if (navigateBackDefault != 0) {
            dirty2 = dirty1 | 0x180;
        } else {
            dirty2 = (changed1 & 0x180) == 0 ? dirty1 | (composer.E(onNavigateBack) ? 256 : 128) : dirty1;
        }
        int groupTitleClickDefault = defaults & 0x2000;
        if (groupTitleClickDefault != 0) {
            dirty2 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty2 |= composer.E(onGroupTitleClick) ? 2048 : flag1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty2 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty2 |= composer.a(showGroupBreadcrumbs) ? 16384 : flag8192;
        }
        if ((defaults & 0x8000) != 0) {
            dirty2 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty2 |= composer.E(onDismissGroupBreadcrumb) ? 131072 : 65536;
        }
        if ((defaults & 0x10000) != 0) {
            dirty2 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty2 |= composer.E(onSendComposeAction) ? 1048576 : 524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty2 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty2 |= composer.a(showSortTypeSelector) ? 8388608 : 4194304;
        }
        if ((defaults & 0x40000) != 0) {
            dirty2 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty2 |= composer.E(onSortingChanged) ? 67108864 : 33554432;
        }
        if ((defaults & 0x80000) != 0) {
            dirty2 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty2 |= composer.E(onDismissSortTypeSelector) ? 536870912 : 268435456;
        }
        a_2 navigateBack;
        a_2 groupTitleClick;
        // Mask 0x12492493 keeps bit 0 and the low bit of each of the ten slots, and 306783378 is
        // that pattern without bit 0. The body is skipped only when bit 0 is clear, every slot in
        // both words has its low bit (the 2 or 6 patterns), and composer.h() returns true. Adding
        // a parameter means extending these masks.
        if ((dirty & 0x12492493) == 306783378 && (0x12492493 & dirty2) == 306783378 && composer.h()) {
            // On this path nothing is substituted: navigateBack and groupTitleClick keep the
            // passed values, and the scope lambda captures those.
            composer.K();
            navigateBack = onNavigateBack;
            groupTitleClick = onGroupTitleClick;
        } else {
            // Defaults are resolved only on the full path: isSearchMode becomes false, and each
            // defaulted callback becomes a remembered lambda that only returns m0_2.a.
            if (searchModeDefault != 0) {
                isSearchMode = false;
            }
            if (searchClickedDefault != 0) {
                // Remember pattern used throughout: composer.C() is read, and only when it equals
                // Composer.a.a() is a new value built and stored with composer.s, so later passes
                // get the stored instance; composer.U and composer.O bracket each block with a
                // group key, here 1849434622.
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (a_2) () -> defaultOnSearchClicked();
                    composer.s(remembered);
                }
                searchClicked = (a_2) remembered;
                composer.O();
            }
            if (sortClickedDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (a_2) () -> defaultOnSortClicked();
                    composer.s(remembered);
                }
                sortClicked = (a_2) remembered;
                composer.O();
            }
            if (navigateBackDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (a_2) () -> defaultOnNavigateBack();
                    composer.s(remembered);
                }
                navigateBack = (a_2) remembered;
                composer.O();
            } else {
                navigateBack = onNavigateBack;
            }
            if (groupTitleClickDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (a_2) () -> defaultOnGroupTitleClick();
                    composer.s(remembered);
                }
                groupTitleClick = (a_2) remembered;
                composer.O();
            } else {
                groupTitleClick = onGroupTitleClick;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(1473714052, dirty, dirty2,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectBaseTopAppBar (GroupSelectScreen.kt:320)");
            }
            // Without search and without a breadcrumb chain, only the plain title bar is shown.
            if (!isSearchMode && groupItems.isEmpty()) {
                // Plain bar. This is the only place that reads onBackClick and isDismissMode; the
                // breadcrumb and search-field parameters are read only by the other branch.
                composer.U(260587925);
                h3_2 topBarDefaults = h3_2.a_5;
                long containerColor;
                // Container color: AppTheme panelBackground inside a panel, background otherwise;
                // GroupSelectTopAppBar applies the same rule.
                if (isInPanel) {
                    composer.U(260655846);
                    containerColor = AppTheme.INSTANCE.colors(composer, 6).panelBackground();
                    composer.O();
                } else {
                    composer.U(260749094);
                    containerColor = AppTheme.INSTANCE.colors(composer, 6).background();
                    composer.O();
                }
                // containerColor is the first argument to h3_2.j; the next four color arguments
                // are 0L.
                g3_2 colors = topBarDefaults.j(containerColor, 0L, 0L, 0L, 0L, composer, h3_2.g << 15, 30);
                // Title content comes from GroupSelectScreenSingletons rather than from a
                // parameter, so it does not change with the inputs.
                st.p_2 title = GroupSelectScreenSingletons.instance.getSelectGroupTitleLambda();
                // Navigation icon with key -1943220647: a button whose click runs onBackClick,
                // drawn with BackIconContent built from isDismissMode and isInPanel.
                b_2 navigationIcon = d1.d_2.d(-1943220647, true, new st.p_2() {
                    // Runs the given callback once and returns m0_2.a; the remembered click lambda
                    // wraps it so the lambda can be rebuilt when onBackClick changes.
                    private static final m0_2 invokeCallback(a_2 callback) {
                        callback.a();
                        return m0_2.a;
                    }

                    public final void content(Composer innerComposer, int innerChanged) {
                        // Content is skipped only when the two low bits of innerChanged equal 2
                        // and innerComposer.h() returns true.
                        if ((innerChanged & 3) == 2 && innerComposer.h()) {
                            innerComposer.K();
                            return;
                        }
                        if (ComposerKt.J()) {
                            ComposerKt.R(-1943220647, innerChanged, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectBaseTopAppBar.<anonymous> (GroupSelectScreen.kt:337)");
                        }
                        innerComposer.U(5004770);
                        // The click lambda is rebuilt when innerComposer.T(onBackClick) is true or
                        // nothing is stored yet; otherwise the stored lambda is reused.
                        boolean backClickChanged = innerComposer.T(onBackClick);
                        a_2 backClick = onBackClick;
                        Object remembered = innerComposer.C();
                        if (backClickChanged || remembered == Composer.a.a()) {
                            remembered = (a_2) () -> invokeCallback(backClick);
                            innerComposer.s(remembered);
                        }
                        a_2 onClick = (a_2) remembered;
                        innerComposer.O();
                        // The button gets the remembered click, BackIconContent with isDismissMode
                        // and isInPanel, and the flag values 196608 and 30.
                        x0_2.a(onClick, null, false, null, null, d1.d_2.d(-37750884, true,
                                new BackIconContent(isDismissMode, isInPanel), innerComposer, 54),
                                innerComposer, 196608, 30);
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        content((Composer) o, ((Number) o1).intValue());
                        return m0_2.a;
                    }
                }, composer, 54);
                // searchClicked and sortClicked are assigned more than once, so Java does not let
                // the anonymous class capture them; these single-assignment copies are captured
                // instead.
                a_2 searchCallback = searchClicked;
                a_2 sortCallback = sortClicked;
                // e_2.e receives the title, no modifier, the navigation icon and the actions, with
                // colors further along; 3462 and 178 are the flag words for that call.
                e_2.e(title, null, navigationIcon, d1.d_2.d(1337945232, true, new q_2() {
                    private static final m0_2 invokeSearch(a_2 callback) {
                        callback.a();
                        return m0_2.a;
                    }

                    private static final m0_2 invokeSave(a_2 callback) {
                        callback.a();
                        return m0_2.a;
                    }

                    // Actions appear in this order: search button, sort selector, save button. The
                    // search and save clicks are each remembered and rebuilt when innerComposer.T
                    // reports their callback as changed.
                    public final void content(i0_2 $this$TopAppBar, Composer innerComposer, int innerChanged) {
                        t_2.f($this$TopAppBar, "$this$TopAppBar");
                        // Skipped only when innerChanged & 0x11 equals 16 and innerComposer.h() is
                        // true; the receiver is checked but not otherwise read.
                        if ((innerChanged & 0x11) == 16 && innerComposer.h()) {
                            innerComposer.K();
                            return;
                        }
                        if (ComposerKt.J()) {
                            ComposerKt.R(1337945232, innerChanged, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectBaseTopAppBar.<anonymous> (GroupSelectScreen.kt:349)");
                        }
                        innerComposer.U(5004770);
                        boolean searchChanged = innerComposer.T(searchCallback);
                        a_2 searchAction = searchCallback;
                        Object rememberedSearch = innerComposer.C();
                        if (searchChanged || rememberedSearch == Composer.a.a()) {
                            rememberedSearch = (a_2) () -> invokeSearch(searchAction);
                            innerComposer.s(rememberedSearch);
                        }
                        a_2 onSearch = (a_2) rememberedSearch;
                        innerComposer.O();
                        // The search button content and the save label both come from
                        // GroupSelectScreenSingletons.
                        GroupSelectScreenSingletons singletons = GroupSelectScreenSingletons.instance;
                        x0_2.a(onSearch, null, false, null, null, singletons.getSearchHintLambda(), innerComposer, 196608,
                                30);
                        // The sort selector gets sortType, the resolved sort click,
                        // showSortTypeSelector and the two sorting callbacks.
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortType, sortCallback,
                                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, innerComposer, 0);
                        innerComposer.U(5004770);
                        boolean saveChanged = innerComposer.T(onSaveClick);
                        a_2 saveAction = onSaveClick;
                        Object rememberedSave = innerComposer.C();
                        if (saveChanged || rememberedSave == Composer.a.a()) {
                            rememberedSave = (a_2) () -> invokeSave(saveAction);
                            innerComposer.s(rememberedSave);
                        }
                        a_2 onSave = (a_2) rememberedSave;
                        innerComposer.O();
                        x0_2.a(onSave, null, false, null, null, singletons.getSaveLabelLambda(), innerComposer, 196608, 30);
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1, Object o2) {
                        content((i0_2) o, (Composer) o1, ((Number) o2).intValue());
                        return m0_2.a;
                    }
                }, composer, 54), 0.0F, null, colors, null, composer, 3462, 178);
                composer.O();
            } else {
                // Breadcrumb or search bar: delegates to GroupSelectTopAppBar with i1.l_2.a_5 as
                // modifier, moving this bar's flag slots into that function's slot layout.
                composer.U(262446468);
                i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
                // dirty >> 6 shifts each slot down by two, dirty2 << 24 up by eight, and dirty2 >>
                // 3 down by one. Example: groupItems is slot 3 here (mask 0x1c00); its low value
                // 0x400 shifted right by six is 0x10, inside 0x70, which is slot 1 of
                // GroupSelectTopAppBar, where its groupItems sits.
                int shifted6 = dirty >> 6;
                int shifted24 = dirty2 << 24;
                int shifted3 = dirty2 >> 3;
                // The first word starts with 6 for the modifier slot and takes groupItems through
                // searchQuery, then onSearchQueryChange and onSearchClose. The second takes
                // onNavigateBack and onGroupTitleClick from dirty2 >> 6, onSaveClick from dirty <<
                // 3, and the six remaining slots from dirty2 >> 3. defaults is 0, so the callee
                // substitutes nothing.
                GroupSelectTopAppBar(modifierCompanion, groupItems, isInPanel, isSearchMode, searchClicked,
                        sortClicked, sortType, searchQuery, onSearchQueryChange, onSearchClose, navigateBack,
                        groupTitleClick, onSaveClick, showGroupBreadcrumbs, onDismissGroupBreadcrumb,
                        onSendComposeAction, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector,
                        composer,
                        6 | shifted6 & 0x70 | dirty & 0x380 | dirty >> 3 & 0x1c00 | 0xe000 & shifted6
                        | 0x70000 & shifted6 | 0x380000 & shifted6 | shifted6 & 0x1c00000 | 0xe000000 & shifted24
                        | shifted24 & 0x70000000,
                        dirty << 3 & 0x380 | dirty2 >> 6 & 0x7e | shifted3 & 0x1c00 | 0xe000 & shifted3
                        | 0x70000 & shifted3 | 0x380000 & shifted3 | 0x1c00000 & shifted3 | shifted3 & 0xe000000,
                        0);
                composer.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // When composer.j() returns a scope, it is given a lambda that calls this function again
        // through groupSelectBaseTopAppBarWithFlagsLambda; a null scope gets nothing.
        ScopeUpdateScope scope = composer.j();
        if (scope != null) {
            // The resolved values, not the raw parameters, are captured, while changed, changed1
            // and defaults stay the original words, so defaulted slots are resolved again on the
            // next call.
            boolean finalSearchMode = isSearchMode;
            a_2 finalSearchClicked = searchClicked;
            a_2 finalSortClicked = sortClicked;
            a_2 finalNavigateBack = navigateBack;
            a_2 finalGroupTitleClick = groupTitleClick;
            scope.a((scopeComposer, scopeForce) -> groupSelectBaseTopAppBarWithFlagsLambda(onBackClick, onSaveClick,
                    isInPanel, groupItems, finalSearchMode, isDismissMode, finalSearchClicked, finalSortClicked,
                    sortType, searchQuery, onSearchQueryChange, onSearchClose, finalNavigateBack,
                    finalGroupTitleClick, showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction,
                    showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed, changed1, defaults,
                    (Composer) scopeComposer, (Integer) scopeForce));
        }
    }

    /**
     * Returned by the remembered lambda that replaces onSearchClicked when defaults & 0x40 is set;
     * it has no other effect.
     */
    private static final m0_2 defaultOnSearchClicked() {
        return m0_2.a;
    }

    /**
     * Same role for onSortClicked under defaults & 0x80.
     */
    private static final m0_2 defaultOnSortClicked() {
        return m0_2.a;
    }

    /**
     * Same role for onNavigateBack under defaults & 0x1000.
     */
    private static final m0_2 defaultOnNavigateBack() {
        return m0_2.a;
    }

    /**
     * Same role for onGroupTitleClick under defaults & 0x2000.
     */
    private static final m0_2 defaultOnGroupTitleClick() {
        return m0_2.a;
    }

    /**
     * Re-entry body for GroupSelectBaseTopAppBar: ORs 1 into changed before
     * RecomposeScopeImplKt.a, passes changed1 through the same function, keeps defaults, ignores
     * force and returns m0_2.a.
     */
    private static final m0_2 GroupSelectBaseTopAppBarWithFlags(a_2 onBackClick, a_2 onSaveClick, boolean isInPanel,
            List groupItems, boolean isSearchMode, boolean isDismissMode, a_2 onSearchClicked, a_2 onSortClicked,
            SnippetSortType sortType, r0_2 searchQuery, st.l_2 onSearchQueryChange, a_2 onSearchClose,
            a_2 onNavigateBack, a_2 onGroupTitleClick, boolean showGroupBreadcrumbs, a_2 onDismissGroupBreadcrumb,
            st.l_2 onSendComposeAction, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            a_2 onDismissSortTypeSelector, int changed, int changed1, int defaults, Composer composer, int force) {
        GroupSelectBaseTopAppBar(onBackClick, onSaveClick, isInPanel, groupItems, isSearchMode, isDismissMode,
                onSearchClicked, onSortClicked, sortType, searchQuery, onSearchQueryChange, onSearchClose,
                onNavigateBack, onGroupTitleClick, showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, composer,
                RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1), defaults);
        return m0_2.a;
    }

    /**
     * Screen-level composable. It resolves the HostsScreenViewModel (through defaults if asked),
     * requires its initialization, observes its fragment actions, turns its flows into state and
     * builds remembered callbacks, then hands everything to GroupSelectScreenContent. Flags:
     * changed covers modifier through onNavigateBack, changed1 covers onSelectedGroup,
     * onGroupEvent and viewModel; defaults bit i matches parameter index i.
     */
    public static final void GroupSelectScreen(i1.l_2 modifier, a0_2 paddings, boolean isInPanel,
            boolean isDismissMode, String navigationSuiteType, Long parentGroupId, Long currentGroupId,
            Long currentEncryptedWith, boolean currentHasSharedHosts, a_2 onNavigateBack, st.l_2 onSelectedGroup,
            st.l_2 onGroupEvent, HostsScreenViewModel viewModel, Composer outerComposer, int changed, int changed1,
            int defaults) {
        int dirty = changed;
        int initialDirty1 = changed1;
        t_2.f(modifier, "modifier");
        t_2.f(paddings, "paddings");
        t_2.f(navigationSuiteType, "navigationSuiteType");
        t_2.f(onSelectedGroup, "onSelectedGroup");
        // Key -982933687 is also the first argument of the ComposerKt.R call below.
        Composer composer = outerComposer.g(-982933687);
        // The modifier slot uses composer.T. No slot is computed for paddings (index 1, mask 0x30)
        // and defaults & 2 is never read, so that slot keeps what the caller passed, and the
        // fast-path mask leaves it out.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.T(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.a(isInPanel) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.a(isDismissMode) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.T(navigationSuiteType) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.T(parentGroupId) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.T(currentGroupId) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.T(currentEncryptedWith) ? 8388608 : 4194304;
        }
        // When this bit is set, currentHasSharedHosts becomes false on the full path.
        int sharedHostsDefault = defaults & 0x100;
        if (sharedHostsDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.a(currentHasSharedHosts) ? 67108864 : 33554432;
        }
        // When this bit is set, onNavigateBack is replaced by a remembered lambda that returns
        // m0_2.a.
        int navigateBackDefault = defaults & 0x200;
        if (navigateBackDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.E(onNavigateBack) ? 536870912 : 268435456;
        }
        // onSelectedGroup slot: 6 when defaulted; otherwise 4 or 2 from composer.E when the
        // incoming slot is zero; otherwise changed1 as passed.
        int dirty1 = (defaults & 0x400) != 0 ? changed1 | 6
                : (changed1 & 6) == 0 ? (composer.E(onSelectedGroup) ? 4 : 2) | changed1 : initialDirty1;
        int groupEventDefault = defaults & 0x800;
        if (groupEventDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.E(onGroupEvent) ? 32 : 16;
        }
        // viewModel slot (0x180), set only when the incoming slot is zero: 256 only when defaults
        // & 0x1000 is clear and composer.E(viewModel) is true, 128 otherwise. A view model from
        // the default path later has its bits 0x380 cleared.
        int dirty2 = (changed1 & 0x180) == 0
                ? dirty1 | ((defaults & 0x1000) == 0 && composer.E(viewModel) ? 256 : 128) : dirty1;
        a_2 navigateBack;
        HostsScreenViewModel finalViewModel;
        st.l_2 groupEvent;
        // Fast path: bit 0 clear, the low bit in every computed slot of changed (mask 0x12492483
        // skips paddings), the low bit in the three slots of dirty2 (0x93 checked against 146),
        // and composer.h() true; all values are then kept as passed.
        if ((dirty & 0x12492483) == 306783362 && (dirty2 & 0x93) == 146 && composer.h()) {
            composer.K();
            navigateBack = onNavigateBack;
            finalViewModel = viewModel;
            groupEvent = onGroupEvent;
        } else {
            // composer.F() and composer.v() enclose the default-resolution step.
            composer.F();
            int noChange = 0;
            HostsScreenViewModel resolvedViewModel;
            // With bit 0 of changed set and composer.M() false, the passed values are kept and no
            // default is resolved, though a defaulted view model still has its slot bits cleared;
            // otherwise defaults are resolved below.
            if ((changed & 1) != 0 && !composer.M()) {
                composer.K();
                navigateBack = onNavigateBack;
                dirty2 = (defaults & 0x1000) != 0 ? dirty2 & ~0x380 : dirty2;
                groupEvent = onGroupEvent;
                resolvedViewModel = viewModel;
            } else {
                if (sharedHostsDefault != 0) {
                    currentHasSharedHosts = false;
                }
                if (navigateBackDefault != 0) {
                    composer.U(1849434622);
                    Object remembered = composer.C();
                    if (remembered == Composer.a.a()) {
                        remembered = (a_2) () -> defaultOnScreenNavigateBack();
                        composer.s(remembered);
                    }
                    navigateBack = (a_2) remembered;
                    composer.O();
                } else {
                    navigateBack = onNavigateBack;
                }
                if (groupEventDefault != 0) {
                    composer.U(1849434622);
                    Object remembered = composer.C();
                    if (remembered == Composer.a.a()) {
                        remembered = (st.l_2) ignored -> ignoreGroupEvent(ignored);
                        composer.s(remembered);
                    }
                    groupEvent = (st.l_2) remembered;
                    composer.O();
                } else {
                    groupEvent = onGroupEvent;
                }
                // Default view model: the owner comes from p4.b_2.a.c and a null owner throws
                // IllegalStateException; creation extras come from the owner's default factory
                // when it implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty
                // otherwise.
                if ((defaults & 0x1000) != 0) {
                    ViewModelStoreOwner owner = p4.b_2.a.c(composer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    // Obtains a HostsScreenViewModel for that owner and those extras through
                    // p4.d_2.b, keyed by the HostsScreenViewModel class.
                    resolvedViewModel = (HostsScreenViewModel) p4.d_2.b(n0_2.b(HostsScreenViewModel.class), owner,
                            null, null, extras, composer, 0, 0);
                    // Clears the viewModel slot bits (0x380) for the resolved instance, as the
                    // other default branch does.
                    dirty2 &= ~0x380;
                } else {
                    resolvedViewModel = viewModel;
                }
            }
            composer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(-982933687, dirty, dirty2,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectScreen (GroupSelectScreen.kt:81)");
            }
            // requireInitialization runs on every full pass, before any flow of the view model is
            // read.
            HostsScreenViewModel.Companion.requireInitialization(resolvedViewModel);
            // fragmentActions feed ObserveEvents; each ViewEvent goes to handleViewEvent with this
            // view model and the resolved onGroupEvent.
            kotlinx.coroutines.flow.Flow fragmentActions = resolvedViewModel.getFragmentActions();
            composer.U(-1633490746);
            // The handler is rebuilt when onGroupEvent's slot holds 32 (the value written when
            // composer.E returned true) or composer.E(resolvedViewModel) is true.
            boolean eventHandlerChanged = (dirty2 & 0x70) == 32 | composer.E(resolvedViewModel);
            Object eventHandler = composer.C();
            if (eventHandlerChanged || eventHandler == Composer.a.a()) {
                // groupEvent and resolvedViewModel are assigned in several branches, and Java
                // lambdas capture only effectively final locals, so these copies are captured.
                HostsScreenViewModel handlerViewModel = resolvedViewModel;
                st.l_2 handlerGroupEvent = groupEvent;
                eventHandler = (st.l_2) event -> handleViewEventLambda(handlerViewModel, handlerGroupEvent,
                        (ViewEvent) event);
                composer.s(eventHandler);
            }
            st.l_2 onEvent = (st.l_2) eventHandler;
            composer.O();
            EventEffectsKt.ObserveEvents(fragmentActions, null, onEvent, composer, 0, 1);
            // Each flow of interest is wrapped through l4.a_2.b with this composer; the read
            // helpers unbox the values later in this pass.
            a4_2 searchModeState = l4.a_2.b(resolvedViewModel.isSearchMode(), null, null, null, composer, 0, 7);
            a4_2 searchQueryState = l4.a_2.b(resolvedViewModel.getSearchQueryFieldValue(), null, null, null,
                    composer, 0, 7);
            a4_2 groupItemsState = l4.a_2.b(resolvedViewModel.getGroupItems(), null, null, null, composer, 0, 7);
            // backTargetState and hasItemsState are built once through p3_2.e from lambdas that
            // read groupItemsState, so they follow the list without being rebuilt and check no
            // parameter.
            composer.U(1849434622);
            Object backTargetRemembered = composer.C();
            Composer.Companion companion = Composer.a;
            if (backTargetRemembered == companion.a()) {
                backTargetRemembered = androidx.compose.runtime.p3_2.e(() -> computeBackTargetId(groupItemsState));
                composer.s(backTargetRemembered);
            }
            a4_2 backTargetState = (a4_2) backTargetRemembered;
            composer.O();
            composer.U(1849434622);
            Object hasItemsRemembered = composer.C();
            if (hasItemsRemembered == companion.a()) {
                hasItemsRemembered = androidx.compose.runtime.p3_2.e(() -> computeHasGroupItems(groupItemsState));
                composer.s(hasItemsRemembered);
            }
            a4_2 hasItemsState = (a4_2) hasItemsRemembered;
            composer.O();
            kotlinx.coroutines.flow.StateFlow showSortTypeSelector = resolvedViewModel.getShowSortTypeSelector();
            // Single-assignment aliases for the lambdas that follow.
            a4_2 backTarget = backTargetState;
            a4_2 hasItems = hasItemsState;
            a4_2 items = groupItemsState;
            a4_2 sortSelectorState = l4.a_2.b(showSortTypeSelector, null, null, null, composer, 0, 7);
            a4_2 breadcrumbsState = l4.a_2.b(resolvedViewModel.getShowGroupBreadcrumbsSelector(), null, null, null,
                    composer, 0, 7);
            a4_2 fabVisibleState = l4.a_2.b(resolvedViewModel.isFabVisible(), null, null, null, composer, 0, 7);
            a4_2 sortingModeState = l4.a_2.b(resolvedViewModel.getSelectGroupSortingMode(), null, null, null,
                    composer, 0, 7);
            // Back handler: rebuilt when composer.E(screenViewModel) is true or onNavigateBack's
            // slot equals 536870912, the value the true branch of composer.E(onNavigateBack)
            // writes.
            composer.U(-1224400529);
            HostsScreenViewModel screenViewModel = resolvedViewModel;
            boolean viewModelChanged = composer.E(screenViewModel);
            // navigateBackFlags isolates the onNavigateBack slot (0x70000000); the save and plain
            // back-click handlers reuse it.
            int navigateBackFlags = 0x70000000 & dirty;
            boolean navigateBackChanged = viewModelChanged | navigateBackFlags == 536870912;
            Object navigateBackRemembered = composer.C();
            if (navigateBackChanged || navigateBackRemembered == companion.a()) {
                a_2 backCallback = navigateBack;
                // Calls handleNavigateBack with the view model, the resolved onNavigateBack and
                // the two derived states, so the choice uses the list as it is at click time.
                navigateBackRemembered = (a_2) () -> handleNavigateBack(screenViewModel, backCallback, hasItems,
                        backTarget);
                composer.s(navigateBackRemembered);
            }
            a_2 onNavigateBackClick = (a_2) navigateBackRemembered;
            composer.O();
            // State values read during this pass; they go down as plain values, so
            // GroupSelectScreenContent works with the values of this pass.
            boolean fabVisible = readFabVisible(fabVisibleState);
            boolean searchMode = readSearchMode(searchModeState);
            r0_2 searchQuery = readSearchQuery(searchQueryState);
            boolean sortSelectorVisible = readShowSortTypeSelector(sortSelectorState);
            SnippetSortType sortingMode = readSortingMode(sortingModeState);
            boolean breadcrumbsVisible = readShowGroupBreadcrumbs(breadcrumbsState);
            List groupItems = readGroupItems(items);
            // Forwarders that capture only the view model (send action, query, open and exit
            // search, show and hide sort, sorting change, show and hide breadcrumbs, create group)
            // are rebuilt when composer.E(screenViewModel) is true or nothing is stored yet.
            composer.U(5004770);
            boolean sendActionChanged = composer.E(screenViewModel);
            Object sendActionRemembered = composer.C();
            if (sendActionChanged || sendActionRemembered == companion.a()) {
                sendActionRemembered = (st.l_2) action -> sendComposeActionLambda(screenViewModel,
                        (HostsScreenViewModel.ComposeAction) action);
                composer.s(sendActionRemembered);
            }
            st.l_2 onSendAction = (st.l_2) sendActionRemembered;
            composer.O();
            composer.U(5004770);
            boolean queryChanged = composer.E(screenViewModel);
            Object queryRemembered = composer.C();
            if (queryChanged || queryRemembered == companion.a()) {
                queryRemembered = (st.l_2) newQuery -> updateSearchQueryLambda(screenViewModel, (r0_2) newQuery);
                composer.s(queryRemembered);
            }
            st.l_2 onQueryChange = (st.l_2) queryRemembered;
            composer.O();
            composer.U(5004770);
            boolean openSearchChanged = composer.E(screenViewModel);
            Object openSearchRemembered = composer.C();
            if (openSearchChanged || openSearchRemembered == companion.a()) {
                openSearchRemembered = (a_2) () -> openSearch(screenViewModel);
                composer.s(openSearchRemembered);
            }
            a_2 onOpenSearch = (a_2) openSearchRemembered;
            composer.O();
            composer.U(5004770);
            boolean exitSearchChanged = composer.E(screenViewModel);
            Object exitSearchRemembered = composer.C();
            if (exitSearchChanged || exitSearchRemembered == companion.a()) {
                exitSearchRemembered = (a_2) () -> exitSearch(screenViewModel);
                composer.s(exitSearchRemembered);
            }
            a_2 onExitSearch = (a_2) exitSearchRemembered;
            composer.O();
            // Save is rebuilt when onSelectedGroup's slot is 4, composer.T(saveItems) is true, or
            // onNavigateBack's slot is 536870912; it reads the list from saveItems at click time.
            composer.U(-1746271574);
            a4_2 saveItems = items;
            boolean saveChanged = (dirty2 & 0xe) == 4 | composer.T(saveItems) | navigateBackFlags == 536870912;
            Object saveRemembered = composer.C();
            if (saveChanged || saveRemembered == companion.a()) {
                a_2 saveBackCallback = navigateBack;
                saveRemembered = (a_2) () -> saveSelection(onSelectedGroup, saveBackCallback, saveItems);
                composer.s(saveRemembered);
            }
            a_2 onSave = (a_2) saveRemembered;
            composer.O();
            composer.U(5004770);
            boolean showSortChanged = composer.E(screenViewModel);
            Object showSortRemembered = composer.C();
            if (showSortChanged || showSortRemembered == companion.a()) {
                showSortRemembered = (a_2) () -> showSortSelector(screenViewModel);
                composer.s(showSortRemembered);
            }
            a_2 onShowSort = (a_2) showSortRemembered;
            composer.O();
            composer.U(5004770);
            boolean hideSortChanged = composer.E(screenViewModel);
            Object hideSortRemembered = composer.C();
            if (hideSortChanged || hideSortRemembered == companion.a()) {
                hideSortRemembered = (a_2) () -> hideSortSelector(screenViewModel);
                composer.s(hideSortRemembered);
            }
            a_2 onHideSort = (a_2) hideSortRemembered;
            composer.O();
            composer.U(5004770);
            boolean sortingChanged = composer.E(screenViewModel);
            Object sortingRemembered = composer.C();
            if (sortingChanged || sortingRemembered == companion.a()) {
                sortingRemembered = (st.l_2) sortType -> changeSortingModeLambda(screenViewModel,
                        (SnippetSortType) sortType);
                composer.s(sortingRemembered);
            }
            st.l_2 onSortingChange = (st.l_2) sortingRemembered;
            composer.O();
            composer.U(5004770);
            boolean showBreadcrumbsChanged = composer.E(screenViewModel);
            Object showBreadcrumbsRemembered = composer.C();
            if (showBreadcrumbsChanged || showBreadcrumbsRemembered == companion.a()) {
                showBreadcrumbsRemembered = (a_2) () -> showBreadcrumbs(screenViewModel);
                composer.s(showBreadcrumbsRemembered);
            }
            a_2 onShowBreadcrumbs = (a_2) showBreadcrumbsRemembered;
            composer.O();
            composer.U(5004770);
            boolean hideBreadcrumbsChanged = composer.E(screenViewModel);
            Object hideBreadcrumbsRemembered = composer.C();
            if (hideBreadcrumbsChanged || hideBreadcrumbsRemembered == companion.a()) {
                hideBreadcrumbsRemembered = (a_2) () -> hideBreadcrumbs(screenViewModel);
                composer.s(hideBreadcrumbsRemembered);
            }
            a_2 onHideBreadcrumbs = (a_2) hideBreadcrumbsRemembered;
            composer.O();
            composer.U(5004770);
            // The plain back click depends only on onNavigateBack, so besides an empty store its
            // only rebuild trigger is navigateBackFlags equal to 536870912; noChange stays 0.
            int backClickChanged = navigateBackFlags == 536870912 ? 1 : noChange;
            Object backClickRemembered = composer.C();
            if (backClickChanged != 0 || backClickRemembered == companion.a()) {
                a_2 backClickCallback = navigateBack;
                backClickRemembered = (a_2) () -> invokeBackClick(backClickCallback);
                composer.s(backClickRemembered);
            }
            a_2 onBackClick = (a_2) backClickRemembered;
            composer.O();
            composer.U(5004770);
            boolean createGroupChanged = composer.E(screenViewModel);
            Object createGroupRemembered = composer.C();
            if (createGroupChanged || createGroupRemembered == companion.a()) {
                createGroupRemembered = (a_2) () -> createNewGroup(screenViewModel);
                composer.s(createGroupRemembered);
            }
            a_2 onCreateGroup = (a_2) createGroupRemembered;
            composer.O();
            // Flag words for GroupSelectScreenContent, whose parameter order differs. Example:
            // isInPanel is slot 2 here (0x380); dirty << 18 moves its low value 0x80 to 0x2000000,
            // inside 0xe000000, slot 8 of the callee. The callee's slots 2 and 9 (onNavigateBack,
            // isFabVisible) and its other two words are 0, since fresh values are passed there.
            int shifted = dirty >> 3;
            finalViewModel = screenViewModel;
            // Wiring: onNavigateBackClick (breadcrumb-aware) goes in as onNavigateBack and
            // onBackClick (plain) as onBackClick; onShowSort opens the sort selector and
            // onHideSort closes it; onShowBreadcrumbs opens breadcrumbs from the title and
            // onHideBreadcrumbs dismisses them. The callee takes currentEncryptedWith before
            // currentGroupId, the reverse of this function's order.
            GroupSelectScreenContent(modifier, navigationSuiteType, onNavigateBackClick, isDismissMode, parentGroupId,
                    currentEncryptedWith, currentGroupId, currentHasSharedHosts, isInPanel, fabVisible, onSendAction,
                    searchMode, searchQuery, onQueryChange, onOpenSearch, onExitSearch, onSave, onShowSort, onHideSort,
                    sortSelectorVisible, onSortingChange, sortingMode, onShowBreadcrumbs, onHideBreadcrumbs,
                    breadcrumbsVisible, groupItems, onBackClick, onCreateGroup, composer,
                    dirty & 0x1c00 | (dirty & 0xe | dirty >> 9 & 0x70) | shifted & 0xe000 | dirty >> 6 & 0x70000
                    | dirty & 0x380000 | shifted & 0x1c00000 | dirty << 18 & 0xe000000, 0, 0, 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Registers re-entry through groupSelectScreenWithFlagsLambda with the resolved
        // shared-hosts flag, callbacks and view model, and the original flag words.
        ScopeUpdateScope scope = composer.j();
        if (scope != null) {
            boolean finalHasSharedHosts = currentHasSharedHosts;
            a_2 finalNavigateBack = navigateBack;
            st.l_2 finalGroupEvent = groupEvent;
            HostsScreenViewModel scopeViewModel = finalViewModel;
            scope.a((scopeComposer, scopeForce) -> groupSelectScreenWithFlagsLambda(modifier, paddings, isInPanel,
                    isDismissMode, navigationSuiteType, parentGroupId, currentGroupId, currentEncryptedWith,
                    finalHasSharedHosts, finalNavigateBack, onSelectedGroup, finalGroupEvent, scopeViewModel, changed,
                    changed1, defaults, (Composer) scopeComposer, (Integer) scopeForce));
        }
    }

    /**
     * Lays out the picker from plain values: the top bar from GroupSelectBaseTopAppBarContent, a
     * create-group button while isFabVisible is true, and a body hosting GroupSelectListFragment
     * with a Bundle of the group arguments, all handed to o0.p2_2.a. Flags fill three words:
     * changed (modifier to isFabVisible), changed1 (onSendComposeAction to showSortTypeSelector)
     * and changed2 (onSortingChanged to onCreateNewGroupClick).
     */
    public static final void GroupSelectScreenContent(i1.l_2 modifier, String navigationSuiteType,
            a_2 onNavigateBack, boolean isDismissMode, Long parentGroupId, Long currentEncryptedWith,
            Long currentGroupId, boolean currentHasSharedHosts, boolean isInPanel, boolean isFabVisible,
            st.l_2 onSendComposeAction, boolean isSearchMode, r0_2 searchQuery, st.l_2 onSearchQueryChange,
            a_2 onSearchClicked, a_2 onSearchClose, a_2 onSaveClick, a_2 onSortClicked,
            a_2 onDismissSortTypeSelector, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            SnippetSortType currentSortType, a_2 onGroupTitleClick, a_2 onDismissGroupBreadcrumb,
            boolean showGroupBreadcrumbs, List groupItems, a_2 onBackClick, a_2 onCreateNewGroupClick,
            Composer outerComposer, int changed, int changed1, int changed2, int defaults) {
        t_2.f(navigationSuiteType, "navigationSuiteType");
        t_2.f(onNavigateBack, "onNavigateBack");
        t_2.f(onSendComposeAction, "onSendComposeAction");
        t_2.f(searchQuery, "searchQuery");
        t_2.f(onSearchQueryChange, "onSearchQueryChange");
        t_2.f(onSearchClicked, "onSearchClicked");
        t_2.f(onSearchClose, "onSearchClose");
        t_2.f(onSaveClick, "onSaveClick");
        t_2.f(onSortClicked, "onSortClicked");
        t_2.f(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        t_2.f(onSortingChanged, "onSortingChanged");
        t_2.f(currentSortType, "currentSortType");
        t_2.f(onGroupTitleClick, "onGroupTitleClick");
        t_2.f(onDismissGroupBreadcrumb, "onDismissGroupBreadcrumb");
        t_2.f(groupItems, "groupItems");
        t_2.f(onBackClick, "onBackClick");
        t_2.f(onCreateNewGroupClick, "onCreateNewGroupClick");
        // Key -114266562 is also the first argument of the ComposerKt.R call below.
        Composer composer = outerComposer.g(-114266562);
        // modifierDefault selects i1.l_2.a_5 when the caller leaves modifier defaulted.
        int modifierDefault = defaults & 1;
        // flag4 and the flagN locals are reused in changed2: flag4 as the 4 for onSortingChanged,
        // the others as the low values of slots in the same positions.
        int flag4 = 4;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.T(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flag128 = 128;
        // onNavigateBack uses defaults & 4 because it is parameter index 2; navigationSuiteType,
        // index 1, gets no slot and defaults & 2 is not read, so the fast-path mask omits it.
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.E(onNavigateBack) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.a(isDismissMode) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.T(parentGroupId) ? 16384 : 8192;
        }
        int flag65536 = 65536;
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.T(currentEncryptedWith) ? 131072 : 65536;
        }
        int flag524288 = 524288;
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.T(currentGroupId) ? 1048576 : 524288;
        }
        int flag4194304 = 4194304;
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.a(currentHasSharedHosts) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.a(isInPanel) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((0x30000000 & changed) == 0) {
            dirty |= composer.a(isFabVisible) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else {
            dirty1 = changed1;
            if ((changed1 & 6) == 0) {
                dirty1 = changed1 | (composer.E(onSendComposeAction) ? 4 : 2);
            }
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.a(isSearchMode) ? 32 : 16;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.T(searchQuery) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.E(onSearchQueryChange) ? 2048 : 1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.E(onSearchClicked) ? 16384 : 8192;
        }
        if ((0x8000 & defaults) != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.E(onSearchClose) ? 131072 : 65536;
        }
        if ((defaults & 0x10000) != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.E(onSaveClick) ? 1048576 : 524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.E(onSortClicked) ? 8388608 : 4194304;
        }
        if ((0x40000 & defaults) != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.E(onDismissSortTypeSelector) ? 67108864 : 33554432;
        }
        if ((defaults & 0x80000) != 0) {
            dirty1 |= 0x30000000;
        } else if ((0x30000000 & changed1) == 0) {
            dirty1 |= composer.a(showSortTypeSelector) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((defaults & 0x100000) != 0) {
            dirty2 = changed2 | 6;
        } else {
            dirty2 = changed2;
            if ((changed2 & 6) == 0) {
                // The negated test gives the same values as the other slots: 4 when composer.E is
                // true, 2 otherwise.
                dirty2 = changed2 | (!composer.E(onSortingChanged) ? 2 : flag4);
            }
        }
        if ((defaults & 0x200000) != 0) {
            dirty2 |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            // currentSortType is checked through its ordinal, like sortType in the top bars.
            dirty2 |= composer.c(currentSortType.ordinal()) ? 32 : 16;
        }
        if ((defaults & 0x400000) != 0) {
            dirty2 |= 0x180;
        } else if ((changed2 & 0x180) == 0) {
            dirty2 |= composer.E(onGroupTitleClick) ? 256 : flag128;
        }
        if ((defaults & 0x800000) != 0) {
            dirty2 |= 0xc00;
        } else if ((changed2 & 0xc00) == 0) {
            dirty2 |= composer.E(onDismissGroupBreadcrumb) ? 2048 : flag1024;
        }
        if ((defaults & 0x1000000) != 0) {
            dirty2 |= 0x6000;
        } else if ((changed2 & 0x6000) == 0) {
            dirty2 |= composer.a(showGroupBreadcrumbs) ? 16384 : flag8192;
        }
        if ((defaults & 0x2000000) != 0) {
            dirty2 |= 0x30000;
        } else if ((changed2 & 0x30000) == 0) {
            dirty2 |= composer.E(groupItems) ? 131072 : flag65536;
        }
        if ((defaults & 0x4000000) != 0) {
            dirty2 |= 0x180000;
        } else if ((changed2 & 0x180000) == 0) {
            dirty2 |= composer.E(onBackClick) ? 1048576 : flag524288;
        }
        if ((defaults & 0x8000000) != 0) {
            dirty2 |= 0xc00000;
        } else if ((changed2 & 0xc00000) == 0) {
            dirty2 |= composer.E(onCreateNewGroupClick) ? 8388608 : flag4194304;
        }
        i1.l_2 modifierToUse;
        // Fast path: all three words carry their slots' low bits with bit 0 clear (0x492493 covers
        // the eight slots of dirty2), and composer.h() is true; otherwise the body is built again.
        if ((dirty & 0x12492483) == 306783362 && (0x12492493 & dirty1) == 306783378
                && (dirty2 & 0x492493) == 4793490 && composer.h()) {
            composer.K();
            modifierToUse = modifier;
        } else {
            // A defaulted modifier becomes i1.l_2.a_5; modifierToUse is also what the scope lambda
            // captures.
            if (modifierDefault != 0) {
                modifierToUse = i1.l_2.a_5;
            } else {
                modifierToUse = modifier;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-114266562, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectScreenContent (GroupSelectScreen.kt:227)");
            }
            // Top bar content with key -350739966. It passes all twenty bar arguments with three
            // zero flag words, so GroupSelectBaseTopAppBar computes every slot itself.
            st.p_2 topBar = new st.p_2() {
                public final void content(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-350739966, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectScreenContent.<anonymous> (GroupSelectScreen.kt:231)");
                    }
                    GroupSelectScreenKt.GroupSelectBaseTopAppBarContent(onBackClick, onSaveClick, isInPanel,
                            groupItems, isSearchMode, isDismissMode, onSearchClicked, onSortClicked, currentSortType,
                            searchQuery, onSearchQueryChange, onSearchClose, onNavigateBack, onGroupTitleClick,
                            showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction, showSortTypeSelector,
                            onSortingChanged, onDismissSortTypeSelector, innerComposer, 0, 0, 0);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            };
            // contentModifier is the value given to o0.p2_2.a and also the base of the fragment's
            // modifier.
            i1.l_2 contentModifier = modifierToUse;
            // Arguments in order: modifier, top bar, two nulls, the create-group button, then 0,
            // two 0L colors, null and the body; dirty & 0xe carries the modifier slot into the
            // flag word.
            o0.p2_2.a(modifierToUse, d1.d_2.d(-350739966, true, topBar, composer, 54), null, null,
                    d1.d_2.d(135378757, true, new st.p_2() {
                public final void content(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(135378757, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectScreenContent.<anonymous> (GroupSelectScreen.kt:255)");
                    }
                    // The button appears only while isFabVisible is true; its click is
                    // onCreateNewGroupClick, which GroupSelectScreen wires to
                    // HostsScreenViewModel.onCreateNewGroupClicked.
                    if (isFabVisible) {
                        CreateGroupFab.CreateGroupButton(null, onCreateNewGroupClick, innerComposer, 0, 1);
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            }, composer, 54), 0, 0L, 0L, null, d1.d_2.d(2060392973, true, new q_2() {
                public final void content(a0_2 innerPaddings, Composer innerComposer, int innerChanged) {
                    t_2.f(innerPaddings, "innerPaddings");
                    // innerPaddings gets its own slot: 4 or 2 from innerComposer.T when the
                    // incoming slot is zero.
                    if ((innerChanged & 6) == 0) {
                        innerChanged |= innerComposer.T(innerPaddings) ? 4 : 2;
                    }
                    // Skipped only when innerChanged & 0x13 equals 18 and innerComposer.h() is
                    // true.
                    if ((innerChanged & 0x13) == 18 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(2060392973, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectScreenContent.<anonymous> (GroupSelectScreen.kt:262)");
                    }
                    // A new Bundle is built each time the body runs. Example: parentGroupId null,
                    // currentGroupId 7, currentEncryptedWith null, no shared hosts and not in a
                    // panel gives current_group_id = 7, current_has_shared_hosts = false and
                    // isInPanel = false, with no parent_group_id or current_encrypted_with key.
                    Bundle bundle = new Bundle();
                    Long parentId = parentGroupId;
                    Long encryptedWith = currentEncryptedWith;
                    Long groupId = currentGroupId;
                    boolean hasSharedHosts = currentHasSharedHosts;
                    boolean inPanel = isInPanel;
                    // Null ids are left out of the Bundle entirely, while the two booleans are
                    // always written.
                    if (parentId != null) {
                        bundle.putLong("parent_group_id", parentId);
                    }
                    if (encryptedWith != null) {
                        bundle.putLong("current_encrypted_with", encryptedWith);
                    }
                    if (groupId != null) {
                        bundle.putLong("current_group_id", groupId);
                    }
                    bundle.putBoolean("current_has_shared_hosts", hasSharedHosts);
                    bundle.putBoolean("isInPanel", inPanel);
                    // The fragment's modifier combines contentModifier with innerPaddings through
                    // layout.m_2.h.
                    i1.l_2 fragmentModifier = androidx.compose.foundation.layout.m_2.h(contentModifier,
                            innerPaddings);
                    // innerComposer.B and innerComposer.S bracket the fragment call with key
                    // 1765406104.
                    innerComposer.B(1765406104);
                    // Hosts GroupSelectListFragment with the padded modifier, the value from
                    // i4.d_2.b, the Bundle and NoOpFragmentConsumer.
                    i4.a_2.a(GroupSelectListFragment.class, fragmentModifier, i4.d_2.b(innerComposer, 0), bundle,
                            NoOpFragmentConsumer.INSTANCE, innerComposer, 0, 0);
                    innerComposer.S();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((a0_2) o, (Composer) o1, ((Number) o2).intValue());
                    return m0_2.a;
                }
            }, composer, 54), composer, dirty & 0xe | 0x30006030, 492);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Registers re-entry through groupSelectScreenContentWithFlagsLambda with modifierToUse
        // and the original three flag words.
        ScopeUpdateScope scope = composer.j();
        if (scope != null) {
            i1.l_2 finalModifier = modifierToUse;
            scope.a((scopeComposer, scopeForce) -> groupSelectScreenContentWithFlagsLambda(finalModifier,
                    navigationSuiteType, onNavigateBack, isDismissMode, parentGroupId, currentEncryptedWith,
                    currentGroupId, currentHasSharedHosts, isInPanel, isFabVisible, onSendComposeAction, isSearchMode,
                    searchQuery, onSearchQueryChange, onSearchClicked, onSearchClose, onSaveClick, onSortClicked,
                    onDismissSortTypeSelector, showSortTypeSelector, onSortingChanged, currentSortType,
                    onGroupTitleClick, onDismissGroupBreadcrumb, showGroupBreadcrumbs, groupItems, onBackClick,
                    onCreateNewGroupClick, changed, changed1, changed2, defaults, (Composer) scopeComposer,
                    (Integer) scopeForce));
        }
    }

    /**
     * Re-entry body for GroupSelectScreenContent: ORs 1 into changed, passes changed, changed1 and
     * changed2 through RecomposeScopeImplKt.a, keeps defaults, ignores force and returns m0_2.a.
     */
    private static final m0_2 groupSelectScreenContentWithFlags(i1.l_2 modifier, String navigationSuiteType,
            a_2 onNavigateBack, boolean isDismissMode, Long parentGroupId, Long currentEncryptedWith,
            Long currentGroupId, boolean currentHasSharedHosts, boolean isInPanel, boolean isFabVisible,
            st.l_2 onSendComposeAction, boolean isSearchMode, r0_2 searchQuery, st.l_2 onSearchQueryChange,
            a_2 onSearchClicked, a_2 onSearchClose, a_2 onSaveClick, a_2 onSortClicked,
            a_2 onDismissSortTypeSelector, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            SnippetSortType currentSortType, a_2 onGroupTitleClick, a_2 onDismissGroupBreadcrumb,
            boolean showGroupBreadcrumbs, List groupItems, a_2 onBackClick, a_2 onCreateNewGroupClick, int changed,
            int changed1, int changed2, int defaults, Composer composer, int force) {
        GroupSelectScreenContent(modifier, navigationSuiteType, onNavigateBack, isDismissMode, parentGroupId,
                currentEncryptedWith, currentGroupId, currentHasSharedHosts, isInPanel, isFabVisible,
                onSendComposeAction, isSearchMode, searchQuery, onSearchQueryChange, onSearchClicked, onSearchClose,
                onSaveClick, onSortClicked, onDismissSortTypeSelector, showSortTypeSelector, onSortingChanged,
                currentSortType, onGroupTitleClick, onDismissGroupBreadcrumb, showGroupBreadcrumbs, groupItems,
                onBackClick, onCreateNewGroupClick, composer, RecomposeScopeImplKt.a(changed | 1),
                RecomposeScopeImplKt.a(changed1), RecomposeScopeImplKt.a(changed2), defaults);
        return m0_2.a;
    }

    /**
     * Returned by the remembered onNavigateBack that GroupSelectScreen uses when defaults & 0x200
     * is set.
     */
    private static final m0_2 defaultOnScreenNavigateBack() {
        return m0_2.a;
    }

    /**
     * Passes the current group items and index 1 to et.v_2.n0 and returns that item's group id, or
     * null when the call returns null.
     */
    private static final Long computeBackTargetId(a4_2 groupItemsState) {
        ChainHostItem item = (ChainHostItem) et.v_2.n0(readGroupItems(groupItemsState), 1);
        if (item != null) {
            return item.getGroupId();
        }
        return null;
    }

    /**
     * Casts the derived back target to Long; null is a possible result and goes on unchanged into
     * BreadcrumbSelected.
     */
    private static final Long readBackTargetId(a4_2 state) {
        return (Long) state.getValue();
    }

    /**
     * True when the current group item list is not empty; handleNavigateBack uses it to choose its
     * branch.
     */
    private static final boolean computeHasGroupItems(a4_2 groupItemsState) {
        return !readGroupItems(groupItemsState).isEmpty();
    }

    /**
     * Unboxes the Boolean state, so a null value throws NullPointerException;
     * readShowSortTypeSelector, readShowGroupBreadcrumbs, readFabVisible and readSearchMode follow
     * the same rule.
     */
    private static final boolean readHasGroupItems(a4_2 state) {
        return (Boolean) state.getValue();
    }

    private static final boolean readShowSortTypeSelector(a4_2 state) {
        return (Boolean) state.getValue();
    }

    private static final boolean readShowGroupBreadcrumbs(a4_2 state) {
        return (Boolean) state.getValue();
    }

    private static final boolean readFabVisible(a4_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Casts the sorting-mode state value to SnippetSortType with no null check of its own.
     */
    private static final SnippetSortType readSortingMode(a4_2 state) {
        return (SnippetSortType) state.getValue();
    }

    /**
     * Public bridge called by the event handler built in GroupSelectScreen; it forwards to
     * handleViewEvent.
     */
    public static m0_2 handleViewEventLambda(HostsScreenViewModel viewModel, st.l_2 onGroupEvent, ViewEvent event) {
        return handleViewEvent(viewModel, onGroupEvent, event);
    }

    // Steps up one breadcrumb level while a chain exists, otherwise leaves the screen.
    private static final m0_2 handleNavigateBack(HostsScreenViewModel viewModel, a_2 onNavigateBack,
            a4_2 hasItemsState, a4_2 backTargetState) {
        // hasItemsState and backTargetState derive from the same list, so when it has items back
        // sends BreadcrumbSelected with computeBackTargetId's result (possibly null) and
        // onNavigateBack is not called.
        if (readHasGroupItems(hasItemsState)) {
            viewModel.sendComposeAction(
                    new HostsScreenViewModel.ComposeAction.BreadcrumbSelected(readBackTargetId(backTargetState)));
        } else {
            onNavigateBack.a();
        }
        return m0_2.a;
    }

    /**
     * Passes any ComposeAction straight to the view model; GroupSelectTopAppBar receives this as
     * onSendComposeAction.
     */
    private static final m0_2 sendComposeAction(HostsScreenViewModel viewModel,
            HostsScreenViewModel.ComposeAction it) {
        t_2.f(it, "it");
        viewModel.sendComposeAction(it);
        return m0_2.a;
    }

    /**
     * Forwards each new search field value to updateSearchQuery.
     */
    private static final m0_2 updateSearchQuery(HostsScreenViewModel viewModel, r0_2 query) {
        t_2.f(query, "query");
        viewModel.updateSearchQuery(query);
        return m0_2.a;
    }

    /**
     * Turns search mode on without touching the query; exitSearch is the matching reset.
     */
    private static final m0_2 openSearch(HostsScreenViewModel viewModel) {
        viewModel.updateSearchMode(true);
        return m0_2.a;
    }

    /**
     * Public bridge called by the enter lambda.
     */
    public static androidx.compose.animation.h_2 enterTransitionLambda(androidx.compose.animation.d_2 scope) {
        return enterTransition(scope);
    }

    /**
     * Clears the query before turning search mode off, so the query is already empty when the mode
     * changes to false.
     */
    private static final m0_2 exitSearch(HostsScreenViewModel viewModel) {
        viewModel.updateSearchQuery(new r0_2("", 0L, null, 6, null));
        viewModel.updateSearchMode(false);
        return m0_2.a;
    }

    /**
     * Default onGroupEvent: accepts any group id and does nothing else.
     */
    private static final m0_2 ignoreGroupEvent(Object it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    /**
     * Reports to onSelectedGroup the group id of the item et.v_2.m0 returns for the current list,
     * or null when that call returns null, and only then calls onNavigateBack, so the selection is
     * reported before the screen is left.
     */
    private static final m0_2 saveSelection(st.l_2 onSelectedGroup, a_2 onNavigateBack, a4_2 groupItemsState) {
        ChainHostItem item = (ChainHostItem) et.v_2.m0(readGroupItems(groupItemsState));
        onSelectedGroup.invoke(item != null ? item.getGroupId() : null);
        onNavigateBack.a();
        return m0_2.a;
    }

    /**
     * Opens the sort sheet through updateSortBottomSheetVisibility(true); it is the top bar's sort
     * click.
     */
    private static final m0_2 showSortSelector(HostsScreenViewModel viewModel) {
        viewModel.updateSortBottomSheetVisibility(true);
        return m0_2.a;
    }

    /**
     * Public bridge called by the sorting-change lambda.
     */
    public static m0_2 changeSortingModeLambda(HostsScreenViewModel viewModel, SnippetSortType sortType) {
        return changeSortingMode(viewModel, sortType);
    }

    /**
     * Closes the sort sheet; it is wired as onDismissSortTypeSelector.
     */
    private static final m0_2 hideSortSelector(HostsScreenViewModel viewModel) {
        viewModel.updateSortBottomSheetVisibility(false);
        return m0_2.a;
    }

    /**
     * Public bridge called by the query-change lambda.
     */
    public static m0_2 updateSearchQueryLambda(HostsScreenViewModel viewModel, r0_2 query) {
        return updateSearchQuery(viewModel, query);
    }

    /**
     * Stores the new sort type first and then sends SortModeChanged, so the mode is already stored
     * when the action is sent.
     */
    private static final m0_2 changeSortingMode(HostsScreenViewModel viewModel, SnippetSortType type) {
        t_2.f(type, "type");
        viewModel.updateSelectGroupSortingMode(type);
        viewModel.sendComposeAction(HostsScreenViewModel.ComposeAction.SortModeChanged.INSTANCE);
        return m0_2.a;
    }

    /**
     * Opens the breadcrumb sheet; it is wired as onGroupTitleClick.
     */
    private static final m0_2 showBreadcrumbs(HostsScreenViewModel viewModel) {
        viewModel.updateGroupBreadcrumbBottomSheetVisibility(true);
        return m0_2.a;
    }

    /**
     * Public bridge called by the exit lambda.
     */
    public static androidx.compose.animation.j_2 exitTransitionLambda(androidx.compose.animation.d_2 scope) {
        return exitTransition(scope);
    }

    /**
     * Closes the breadcrumb sheet; it is wired as onDismissGroupBreadcrumb.
     */
    private static final m0_2 hideBreadcrumbs(HostsScreenViewModel viewModel) {
        viewModel.updateGroupBreadcrumbBottomSheetVisibility(false);
        return m0_2.a;
    }

    /**
     * Plain back: runs onNavigateBack with no breadcrumb check; the plain title bar uses it.
     */
    private static final m0_2 invokeBackClick(a_2 onNavigateBack) {
        onNavigateBack.a();
        return m0_2.a;
    }

    /**
     * Forwards the create-group button click to the view model.
     */
    private static final m0_2 createNewGroup(HostsScreenViewModel viewModel) {
        viewModel.onCreateNewGroupClicked();
        return m0_2.a;
    }

    /**
     * Re-entry body for GroupSelectScreen: ORs 1 into changed, passes changed and changed1 through
     * RecomposeScopeImplKt.a, keeps defaults, ignores force and returns m0_2.a.
     */
    private static final m0_2 groupSelectScreenWithFlags(i1.l_2 modifier, a0_2 paddings, boolean isInPanel,
            boolean isDismissMode, String navigationSuiteType, Long parentGroupId, Long currentGroupId,
            Long currentEncryptedWith, boolean currentHasSharedHosts, a_2 onNavigateBack, st.l_2 onSelectedGroup,
            st.l_2 onGroupEvent, HostsScreenViewModel viewModel, int changed, int changed1, int defaults,
            Composer composer, int force) {
        GroupSelectScreen(modifier, paddings, isInPanel, isDismissMode, navigationSuiteType, parentGroupId,
                currentGroupId, currentEncryptedWith, currentHasSharedHosts, onNavigateBack, onSelectedGroup,
                onGroupEvent, viewModel, composer, RecomposeScopeImplKt.a(changed | 1),
                RecomposeScopeImplKt.a(changed1), defaults);
        return m0_2.a;
    }

    /**
     * Public bridge called by the send-action lambda.
     */
    public static m0_2 sendComposeActionLambda(HostsScreenViewModel viewModel,
            HostsScreenViewModel.ComposeAction action) {
        return sendComposeAction(viewModel, action);
    }

    /**
     * Handles the view model's fragment actions: GroupItemsLoaded stores its items and path in the
     * view model, GroupSelected passes its group id to onGroupEvent, ShowTargets and SendHostIds
     * are accepted with no effect, and any other ViewEvent throws dt.s_2.
     */
    private static final m0_2 handleViewEvent(HostsScreenViewModel viewModel, st.l_2 onGroupEvent, ViewEvent it) {
        t_2.f(it, "it");
        if (it instanceof ViewEvent.GroupItemsLoaded) {
            ViewEvent.GroupItemsLoaded loaded = (ViewEvent.GroupItemsLoaded) it;
            viewModel.updateGroupItems(loaded.getItems(), loaded.getPath());
        } else if (it instanceof ViewEvent.GroupSelected) {
            onGroupEvent.invoke(((ViewEvent.GroupSelected) it).getGroupId());
        } else if (!(it instanceof ViewEvent.ShowTargets) && !(it instanceof ViewEvent.SendHostIds)) {
            throw new dt.s_2();
        }
        return m0_2.a;
    }

    /**
     * Unboxes the search-mode state value.
     */
    private static final boolean readSearchMode(a4_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Casts the search query state value to r0_2.
     */
    private static final r0_2 readSearchQuery(a4_2 state) {
        return (r0_2) state.getValue();
    }

    /**
     * Public bridge called by the popExit lambda.
     */
    public static androidx.compose.animation.j_2 popExitTransitionLambda(androidx.compose.animation.d_2 scope) {
        return popExitTransition(scope);
    }

    /**
     * Casts the group-item state value to List; each value derived from the list in this class
     * reads it through here.
     */
    private static final List readGroupItems(a4_2 state) {
        return (List) state.getValue();
    }

    /**
     * Breadcrumb and search top bar. Outside search it shows breadcrumbs titled from the group
     * item list, a back button and search, sort and save actions; in search mode it shows only a
     * SearchField that takes focus. It also builds a back action, handleBack, with an enabled flag
     * that is true while searching or while items exist. Flags: changed covers modifier through
     * onSearchClose, changed1 covers onNavigateBack through onDismissSortTypeSelector.
     */
    public static final void GroupSelectTopAppBar(i1.l_2 modifier, List groupItems, boolean isInPanel,
            boolean isSearchMode, a_2 onSearchClicked, a_2 onSortClicked, SnippetSortType sortingType,
            r0_2 searchQuery, st.l_2 onSearchQueryChange, a_2 onSearchClose, a_2 onNavigateBack,
            a_2 onGroupTitleClick, a_2 onSaveClick, boolean showGroupBreadcrumbs, a_2 onDismissGroupBreadcrumb,
            st.l_2 onSendComposeAction, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            a_2 onDismissSortTypeSelector, Composer outerComposer, int changed, int changed1, int defaults) {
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
        // Key 857219060 is also the first argument of the ComposerKt.R call below.
        Composer composer = outerComposer.g(857219060);
        int modifierDefault = defaults & 1;
        // flag2 through flag8192 are the low values of slots 0 to 4 and are reused for the same
        // slots in changed1.
        int flag2 = 2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.T(modifier) ? 4 : 2);
        }
        int flag16 = 16;
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.E(groupItems) ? 32 : 16;
        }
        int flag128 = 128;
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.a(isInPanel) ? 256 : 128;
        }
        int searchModeDefault = defaults & 8;
        int flag1024 = 1024;
        if (searchModeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.a(isSearchMode) ? 2048 : 1024;
        }
        int searchClickedDefault = defaults & 0x10;
        int flag8192 = 8192;
        if (searchClickedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.E(onSearchClicked) ? 16384 : 8192;
        }
        int sortClickedDefault = defaults & 0x20;
        if (sortClickedDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.E(onSortClicked) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.c(sortingType.ordinal()) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.T(searchQuery) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.E(onSearchQueryChange) ? 67108864 : 33554432;
        }
        // searchCloseFlags only holds the value ORed into dirty; 805306368 is 0x30000000, the
        // defaulted pattern for this slot.
        int searchCloseFlags;
        if ((defaults & 0x200) != 0) {
            searchCloseFlags = 805306368;
            dirty |= searchCloseFlags;
        } else if ((0x30000000 & changed) == 0) {
            searchCloseFlags = composer.E(onSearchClose) ? 536870912 : 268435456;
            dirty |= searchCloseFlags;
        }
        int navigateBackDefault = defaults & 0x400;
        if (navigateBackDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.E(onNavigateBack) ? 4 : flag2);
        }
        int groupTitleClickDefault = defaults & 0x800;
        if (groupTitleClickDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.E(onGroupTitleClick) ? 32 : flag16;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.E(onSaveClick) ? 256 : flag128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.a(showGroupBreadcrumbs) ? 2048 : flag1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.E(onDismissGroupBreadcrumb) ? 16384 : flag8192;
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
        i1.l_2 modifierToUse;
        a_2 searchClickedToUse;
        a_2 sortClickedToUse;
        a_2 navigateBackToUse;
        a_2 groupTitleClickToUse;
        // Fast path: the ten slots of dirty and the nine of dirty1 (mask 0x2492493) carry their
        // low bits with bit 0 clear, and composer.h() is true.
        if ((dirty & 0x12492493) == 306783378 && (0x2492493 & dirty1) == 38347922 && composer.h()) {
            composer.K();
            modifierToUse = modifier;
            searchClickedToUse = onSearchClicked;
            sortClickedToUse = onSortClicked;
            navigateBackToUse = onNavigateBack;
            groupTitleClickToUse = onGroupTitleClick;
        } else {
            // Defaults are resolved only on the full path: modifier becomes i1.l_2.a_5,
            // isSearchMode false, and each defaulted callback a remembered lambda returning
            // m0_2.a.
            modifierToUse = modifierDefault != 0 ? i1.l_2.a_5 : modifier;
            if (searchModeDefault != 0) {
                isSearchMode = false;
            }
            a_2 resolvedSearchClicked;
            if (searchClickedDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (a_2) () -> defaultTopBarOnSearchClicked();
                    composer.s(remembered);
                }
                resolvedSearchClicked = (a_2) remembered;
                composer.O();
            } else {
                resolvedSearchClicked = onSearchClicked;
            }
            a_2 resolvedSortClicked;
            if (sortClickedDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (a_2) () -> defaultTopBarOnSortClicked();
                    composer.s(remembered);
                }
                resolvedSortClicked = (a_2) remembered;
                composer.O();
            } else {
                resolvedSortClicked = onSortClicked;
            }
            a_2 resolvedNavigateBack;
            if (navigateBackDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (a_2) () -> defaultTopBarOnNavigateBack();
                    composer.s(remembered);
                }
                resolvedNavigateBack = (a_2) remembered;
                composer.O();
            } else {
                resolvedNavigateBack = onNavigateBack;
            }
            a_2 resolvedGroupTitleClick;
            if (groupTitleClickDefault != 0) {
                composer.U(1849434622);
                Object remembered = composer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (a_2) () -> defaultTopBarOnGroupTitleClick();
                    composer.s(remembered);
                }
                resolvedGroupTitleClick = (a_2) remembered;
                composer.O();
            } else {
                resolvedGroupTitleClick = onGroupTitleClick;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(857219060, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectTopAppBar (GroupSelectScreen.kt:419)");
            }
            // Example: not searching with an empty list gives false, the same case in which
            // handleBack does nothing.
            boolean backEnabled = isSearchMode || !groupItems.isEmpty();
            composer.U(-1224400529);
            // The back action is rebuilt when isSearchMode's slot is 2048, onSearchClose's is
            // 536870912, composer.E(groupItems) is true, or onNavigateBack's slot in dirty1 is 4.
            boolean backChanged = (dirty & 0x1c00) == 2048 | (dirty & 0x70000000) == 536870912
                    | composer.E(groupItems) | (dirty1 & 0xe) == 4;
            Object backRemembered = composer.C();
            if (backChanged || backRemembered == Composer.a.a()) {
                boolean searchModeForBack = isSearchMode;
                a_2 backTarget = resolvedNavigateBack;
                // Captures the values of this pass; handleBack checks search mode before the list.
                backRemembered = (a_2) () -> handleBack(searchModeForBack, onSearchClose, groupItems, backTarget);
                composer.s(backRemembered);
            }
            a_2 onBack = (a_2) backRemembered;
            composer.O();
            ((d.d_2) null).a(backEnabled, onBack, composer, 0, 0);
            h3_2 topBarDefaults = h3_2.a_5;
            long containerColor;
            if (isInPanel) {
                composer.U(-460824770);
                containerColor = AppTheme.INSTANCE.colors(composer, 6).panelBackground();
                composer.O();
            } else {
                composer.U(-460739458);
                containerColor = AppTheme.INSTANCE.colors(composer, 6).background();
                composer.O();
            }
            // containerColor is the first color; the second comes from f1_2.a.a(composer,
            // f1_2.b).I(), and the remaining three are 0L.
            g3_2 colors = topBarDefaults.j(containerColor, f1_2.a.a(composer, f1_2.b).I(), 0L, 0L, 0L, composer,
                    h3_2.g << 15, 28);
            // Single-assignment copies captured by the anonymous content classes below.
            a_2 navigationClick = resolvedNavigateBack;
            a_2 titleClick = resolvedGroupTitleClick;
            boolean searchActive = isSearchMode;
            // Title content with key -400726088: empty in search mode,
            // GroupBreadcrumbs.Breadcrumbs otherwise.
            b_2 title = d1.d_2.d(-400726088, true, new st.p_2() {
                public final void content(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-400726088, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectTopAppBar.<anonymous> (GroupSelectScreen.kt:429)");
                    }
                    if (!searchActive) {
                        // The label comes from et.v_2.k0 over groupItems, so the list must hold a
                        // ChainHostItem whenever search is off; GroupSelectBaseTopAppBar only
                        // comes here with search off when the list is not empty. The breadcrumb
                        // list, visibility flag, dismiss callback and compose-action callback go
                        // along.
                        GroupBreadcrumbs.Breadcrumbs(((ChainHostItem) et.v_2.k0(groupItems)).getTitle(), titleClick,
                                showGroupBreadcrumbs, false, groupItems, onDismissGroupBreadcrumb,
                                onSendComposeAction, innerComposer, 3072, 0);
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            }, composer, 54);
            // Navigation icon with key -1768417350: empty in search mode, otherwise a button
            // running the resolved onNavigateBack, which GroupSelectScreen wires to
            // handleNavigateBack.
            b_2 navigationIcon = d1.d_2.d(-1768417350, true, new st.p_2() {
                public final void content(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-1768417350, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectTopAppBar.<anonymous> (GroupSelectScreen.kt:515)");
                    }
                    if (!searchActive) {
                        x0_2.a(navigationClick, null, false, null, null, GroupSelectScreenSingletons.instance.getBackIconLambda(),
                                innerComposer, 196608, 30);
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            }, composer, 54);
            a_2 searchClick = resolvedSearchClicked;
            a_2 sortClick = resolvedSortClicked;
            boolean searchModeForActions = isSearchMode;
            // Actions content with key -578851997, carrying the static helpers for the search
            // field's focus handling.
            q_2 actions = new q_2() {
                // Public bridges for the focus-changed and positioned lambdas built below.
                public static m0_2 focusChangedLambda(q1_2 focusedState, n1.n_2 focusState) {
                    return onFocusChanged(focusedState, focusState);
                }

                public static m0_2 positionedLambda(androidx.compose.ui.focus.m_2 focusRequester,
                        q1_2 needsFocusState, e2.v_2 coordinates) {
                    return onPositioned(focusRequester, needsFocusState, coordinates);
                }

                // Public helper that reads the focused state.
                public static final boolean isFocused(q1_2 focusedState) {
                    return readFocused(focusedState);
                }

                // Runs the save callback once and returns m0_2.a.
                private static final m0_2 invokeSave(a_2 callback) {
                    callback.a();
                    return m0_2.a;
                }

                // Writes the new isFocused value into focusedState, whose value goes with
                // SearchFocusEffect to o0_2.g.
                private static final m0_2 onFocusChanged(q1_2 focusedState, n1.n_2 it) {
                    t_2.f(it, "it");
                    writeFocused(focusedState, it.isFocused());
                    return m0_2.a;
                }

                // Requests focus once, the first time the search field is laid out.
                private static final m0_2 onPositioned(androidx.compose.ui.focus.m_2 focusRequester,
                        q1_2 needsFocusState, e2.v_2 it) {
                    t_2.f(it, "it");
                    // needsFocusState starts true and is set false right after the request, so
                    // later calls of this handler request nothing while the same state object is
                    // kept.
                    if (readNeedsFocus(needsFocusState)) {
                        androidx.compose.ui.focus.m_2.h(focusRequester, 0, 1, null);
                        writeNeedsFocus(needsFocusState, false);
                    }
                    return m0_2.a;
                }

                // Closing the search: onClose runs first, then focusManager goes through n1.h_2.v,
                // then onQueryChange receives a newly constructed r0_2.
                private static final m0_2 clearSearch(a_2 onClose, n1.h_2 focusManager, st.l_2 onQueryChange) {
                    onClose.a();
                    n1.h_2.v(focusManager, false, 1, null);
                    onQueryChange.invoke(new r0_2((String) null, 0L, (q2.t0_2) null, 7, (tt.k_2) null));
                    return m0_2.a;
                }

                // Calls androidx.compose.ui.focus.m_2.h on the remembered requester; SearchField
                // receives this as its focus-request callback.
                private static final m0_2 requestFocus(androidx.compose.ui.focus.m_2 focusRequester) {
                    androidx.compose.ui.focus.m_2.h(focusRequester, 0, 1, null);
                    return m0_2.a;
                }

                // The four accessors below read and write the two remembered q1_2 states; reads
                // unbox to boolean, so those states must not hold null.
                private static final boolean readFocused(q1_2 state) {
                    return (Boolean) state.getValue();
                }

                private static final void writeFocused(q1_2 state, boolean value) {
                    state.setValue(value);
                }

                private static final boolean readNeedsFocus(q1_2 state) {
                    return (Boolean) state.getValue();
                }

                private static final void writeNeedsFocus(q1_2 state, boolean value) {
                    state.setValue(value);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((i0_2) o, (Composer) o1, ((Number) o2).intValue());
                    return m0_2.a;
                }

                // Search off: search button, sort selector, save button, under group key
                // -286090223. Search on: a SearchField with remembered focus states, requester and
                // handlers, under group key -285216829.
                public final void content(i0_2 $this$TopAppBar, Composer innerComposer, int innerChanged) {
                    t_2.f($this$TopAppBar, "$this$TopAppBar");
                    if ((innerChanged & 0x11) == 16 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-578851997, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupSelectTopAppBar.<anonymous> (GroupSelectScreen.kt:450)");
                    }
                    if (!searchModeForActions) {
                        innerComposer.U(-286090223);
                        a_2 searchCallback = searchClick;
                        GroupSelectScreenSingletons singletons = GroupSelectScreenSingletons.instance;
                        x0_2.a(searchCallback, null, false, null, null, singletons.getSearchIconLambda(), innerComposer, 196608,
                                30);
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, sortClick,
                                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, innerComposer, 0);
                        innerComposer.U(5004770);
                        boolean saveChanged = innerComposer.T(onSaveClick);
                        a_2 saveCallback = onSaveClick;
                        Object rememberedSave = innerComposer.C();
                        if (saveChanged || rememberedSave == Composer.a.a()) {
                            rememberedSave = (a_2) () -> invokeSave(saveCallback);
                            innerComposer.s(rememberedSave);
                        }
                        a_2 onSave = (a_2) rememberedSave;
                        innerComposer.O();
                        x0_2.a(onSave, null, false, null, null, singletons.getSaveActionLambda(), innerComposer, 196608, 30);
                        innerComposer.O();
                    } else {
                        innerComposer.U(-285216829);
                        // focusManager is read through innerComposer.n with
                        // androidx.compose.ui.platform.q1_2.g(); the close action captures it.
                        n1.h_2 focusManager = (n1.h_2) innerComposer.n(androidx.compose.ui.platform.q1_2.g());
                        innerComposer.U(1849434622);
                        Object rememberedFocused = innerComposer.C();
                        Composer.Companion companion = Composer.a;
                        if (rememberedFocused == companion.a()) {
                            // focusedState starts FALSE and is then updated from the field's focus
                            // changes.
                            rememberedFocused = androidx.compose.runtime.p3_2.j(Boolean.FALSE, null, 2, null);
                            innerComposer.s(rememberedFocused);
                        }
                        q1_2 focusedState = (q1_2) rememberedFocused;
                        innerComposer.O();
                        Boolean focused = readFocused(focusedState);
                        // SearchFocusEffect is rebuilt when innerComposer.T(searchClick) is true;
                        // it gets the search callback and focusedState, and o0_2.g receives it
                        // along with the current focused value.
                        innerComposer.U(-1633490746);
                        boolean searchClickChanged = innerComposer.T(searchClick);
                        a_2 searchCallback = searchClick;
                        Object rememberedEffect = innerComposer.C();
                        if (searchClickChanged || rememberedEffect == companion.a()) {
                            rememberedEffect = new SearchFocusEffect(searchCallback, focusedState, null);
                            innerComposer.s(rememberedEffect);
                        }
                        st.p_2 focusEffect = (st.p_2) rememberedEffect;
                        innerComposer.O();
                        o0_2.g(focused, focusEffect, innerComposer, 0);
                        innerComposer.U(1849434622);
                        Object rememberedRequester = innerComposer.C();
                        if (rememberedRequester == companion.a()) {
                            // A single FocusRequester is stored and shared by the field modifier,
                            // the positioned handler and the focus-request callback.
                            rememberedRequester = new androidx.compose.ui.focus.FocusRequester();
                            innerComposer.s(rememberedRequester);
                        }
                        androidx.compose.ui.focus.m_2 focusRequester = (androidx.compose.ui.focus.m_2) rememberedRequester;
                        innerComposer.O();
                        innerComposer.U(1849434622);
                        Object rememberedNeedsFocus = innerComposer.C();
                        if (rememberedNeedsFocus == companion.a()) {
                            // needsFocusState starts TRUE, so the first positioned call requests
                            // focus once.
                            rememberedNeedsFocus = androidx.compose.runtime.p3_2.j(Boolean.TRUE, null, 2, null);
                            innerComposer.s(rememberedNeedsFocus);
                        }
                        q1_2 needsFocusState = (q1_2) rememberedNeedsFocus;
                        innerComposer.O();
                        // Modifier chain: i1.l_2.a_5 through layout.p_2.h, then the focus
                        // requester through focus.n_2.a, then layout.m_2.m with c3.h_2.k(4) as its
                        // first value; the focus-changed and positioned handlers are added after.
                        i1.l_2 fieldModifier = androidx.compose.foundation.layout.m_2.m(
                                androidx.compose.ui.focus.n_2.a(
                                        androidx.compose.foundation.layout.p_2.h(i1.l_2.a_5, 0.0F, 1, null),
                                        focusRequester),
                                c3.h_2.k(4), 0.0F, 0.0F, 0.0F, 14, null);
                        innerComposer.U(5004770);
                        Object rememberedFocusHandler = innerComposer.C();
                        if (rememberedFocusHandler == companion.a()) {
                            // Built once and kept; it writes every focus state into focusedState.
                            rememberedFocusHandler = (st.l_2) focusState -> focusChangedLambda(focusedState,
                                    (n1.n_2) focusState);
                            innerComposer.s(rememberedFocusHandler);
                        }
                        st.l_2 focusHandler = (st.l_2) rememberedFocusHandler;
                        innerComposer.O();
                        i1.l_2 focusModifier = androidx.compose.ui.focus.b_2.a(fieldModifier, focusHandler);
                        innerComposer.U(-1633490746);
                        Object rememberedPositioned = innerComposer.C();
                        if (rememberedPositioned == companion.a()) {
                            // Built once; it captures focusRequester and needsFocusState, both
                            // remembered too, so it keeps using the same instances.
                            rememberedPositioned = (st.l_2) coordinates -> positionedLambda(focusRequester,
                                    needsFocusState, (e2.v_2) coordinates);
                            innerComposer.s(rememberedPositioned);
                        }
                        st.l_2 positionedHandler = (st.l_2) rememberedPositioned;
                        innerComposer.O();
                        i1.l_2 positionedModifier = c_2.a(focusModifier, positionedHandler);
                        // Placeholder text comes from
                        // R.string.search_hosts_and_groups_placeholder.
                        String placeholder = l2.i_2.b(R.string.search_hosts_and_groups_placeholder, innerComposer, 6);
                        r0_2 query = searchQuery;
                        st.l_2 queryChange = onSearchQueryChange;
                        innerComposer.U(-1746271574);
                        // The close action is rebuilt when onSearchClose, focusManager or
                        // onSearchQueryChange is reported as changed.
                        boolean closeChanged = innerComposer.T(onSearchClose) | innerComposer.E(focusManager)
                                | innerComposer.T(onSearchQueryChange);
                        a_2 closeCallback = onSearchClose;
                        st.l_2 queryCallback = onSearchQueryChange;
                        Object rememberedClose = innerComposer.C();
                        if (closeChanged || rememberedClose == companion.a()) {
                            rememberedClose = (a_2) () -> clearSearch(closeCallback, focusManager, queryCallback);
                            innerComposer.s(rememberedClose);
                        }
                        a_2 onClose = (a_2) rememberedClose;
                        innerComposer.O();
                        innerComposer.U(5004770);
                        Object rememberedFocusRequest = innerComposer.C();
                        if (rememberedFocusRequest == companion.a()) {
                            rememberedFocusRequest = (a_2) () -> requestFocus(focusRequester);
                            innerComposer.s(rememberedFocusRequest);
                        }
                        a_2 onFocusRequest = (a_2) rememberedFocusRequest;
                        innerComposer.O();
                        // SearchField gets the query, true, the query callback, the close action,
                        // the focus-request action, the combined modifier and the placeholder;
                        // every other argument is a fixed value.
                        SearchFieldKt.SearchField(query, true, queryChange, onClose, onFocusRequest,
                                positionedModifier, false, false, false, null, placeholder, null, null, null, null,
                                false, null, null, null, true, 0, 0, null, null, null, (androidx.compose.runtime.l_2) innerComposer, 24624,
                                805306368, 0, 33029056);
                        innerComposer.O();
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }
            };
            // isSearchMode gets the same value again; the scope lambda below captures it as
            // finalSearchMode.
            isSearchMode = searchModeForActions;
            searchClickedToUse = searchClick;
            sortClickedToUse = sortClick;
            // dirty << 3 & 0x70 moves this function's modifier slot into slot 1, matching
            // modifierToUse being the second argument of e_2.e.
            e_2.e(title, modifierToUse, navigationIcon, d1.d_2.d(-578851997, true, actions, composer, 54), 0.0F, null,
                    colors, null, composer, dirty << 3 & 0x70 | 0xd86, 176);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
            // The resolved title and navigation clicks are stored for the scope lambda.
            groupTitleClickToUse = titleClick;
            navigateBackToUse = navigationClick;
        }
        // Registers re-entry through groupSelectTopAppBarWithFlagsLambda with the resolved values
        // and the original flag words.
        ScopeUpdateScope scope = composer.j();
        if (scope != null) {
            i1.l_2 finalModifier = modifierToUse;
            boolean finalSearchMode = isSearchMode;
            a_2 finalSearchClicked = searchClickedToUse;
            a_2 finalSortClicked = sortClickedToUse;
            a_2 finalNavigateBack = navigateBackToUse;
            a_2 finalGroupTitleClick = groupTitleClickToUse;
            scope.a((scopeComposer, scopeForce) -> groupSelectTopAppBarWithFlagsLambda(finalModifier, groupItems,
                    isInPanel, finalSearchMode, finalSearchClicked, finalSortClicked, sortingType, searchQuery,
                    onSearchQueryChange, onSearchClose, finalNavigateBack, finalGroupTitleClick, onSaveClick,
                    showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction, showSortTypeSelector,
                    onSortingChanged, onDismissSortTypeSelector, changed, changed1, defaults,
                    (Composer) scopeComposer, (Integer) scopeForce));
        }
    }

    /**
     * Public bridge called by the scope lambda in GroupSelectScreen; it forwards to
     * groupSelectScreenWithFlags.
     */
    public static m0_2 groupSelectScreenWithFlagsLambda(i1.l_2 modifier, a0_2 paddings, boolean isInPanel,
            boolean isDismissMode, String navigationSuiteType, Long parentGroupId, Long currentGroupId,
            Long currentEncryptedWith, boolean currentHasSharedHosts, a_2 onNavigateBack, st.l_2 onSelectedGroup,
            st.l_2 onGroupEvent, HostsScreenViewModel viewModel, int changed, int changed1, int defaults,
            Composer composer, int force) {
        return groupSelectScreenWithFlags(modifier, paddings, isInPanel, isDismissMode, navigationSuiteType,
                parentGroupId, currentGroupId, currentEncryptedWith, currentHasSharedHosts, onNavigateBack,
                onSelectedGroup, onGroupEvent, viewModel, changed, changed1, defaults, composer, force);
    }

    /**
     * Returned by the remembered onSearchClicked when GroupSelectTopAppBar has defaults & 0x10
     * set.
     */
    private static final m0_2 defaultTopBarOnSearchClicked() {
        return m0_2.a;
    }

    /**
     * Public bridge called by the scope lambda in GroupSelectTopAppBar; it forwards to
     * groupSelectTopAppBarWithFlags.
     */
    public static m0_2 groupSelectTopAppBarWithFlagsLambda(i1.l_2 modifier, List groupItems, boolean isInPanel,
            boolean isSearchMode, a_2 onSearchClicked, a_2 onSortClicked, SnippetSortType sortingType,
            r0_2 searchQuery, st.l_2 onSearchQueryChange, a_2 onSearchClose, a_2 onNavigateBack,
            a_2 onGroupTitleClick, a_2 onSaveClick, boolean showGroupBreadcrumbs, a_2 onDismissGroupBreadcrumb,
            st.l_2 onSendComposeAction, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            a_2 onDismissSortTypeSelector, int changed, int changed1, int defaults, Composer composer, int force) {
        return groupSelectTopAppBarWithFlags(modifier, groupItems, isInPanel, isSearchMode, onSearchClicked,
                onSortClicked, sortingType, searchQuery, onSearchQueryChange, onSearchClose, onNavigateBack,
                onGroupTitleClick, onSaveClick, showGroupBreadcrumbs, onDismissGroupBreadcrumb, onSendComposeAction,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed, changed1, defaults,
                composer, force);
    }

    /**
     * Same role for onSortClicked under defaults & 0x20.
     */
    private static final m0_2 defaultTopBarOnSortClicked() {
        return m0_2.a;
    }

    /**
     * Same role for onNavigateBack under defaults & 0x400.
     */
    private static final m0_2 defaultTopBarOnNavigateBack() {
        return m0_2.a;
    }

    /**
     * Same role for onGroupTitleClick under defaults & 0x800.
     */
    private static final m0_2 defaultTopBarOnGroupTitleClick() {
        return m0_2.a;
    }

    /**
     * Public bridge called by the scope lambda in GroupSelectScreenContent; it forwards to
     * groupSelectScreenContentWithFlags.
     */
    public static m0_2 groupSelectScreenContentWithFlagsLambda(i1.l_2 modifier, String navigationSuiteType,
            a_2 onNavigateBack, boolean isDismissMode, Long parentGroupId, Long currentEncryptedWith,
            Long currentGroupId, boolean currentHasSharedHosts, boolean isInPanel, boolean isFabVisible,
            st.l_2 onSendComposeAction, boolean isSearchMode, r0_2 searchQuery, st.l_2 onSearchQueryChange,
            a_2 onSearchClicked, a_2 onSearchClose, a_2 onSaveClick, a_2 onSortClicked,
            a_2 onDismissSortTypeSelector, boolean showSortTypeSelector, st.l_2 onSortingChanged,
            SnippetSortType currentSortType, a_2 onGroupTitleClick, a_2 onDismissGroupBreadcrumb,
            boolean showGroupBreadcrumbs, List groupItems, a_2 onBackClick, a_2 onCreateNewGroupClick, int changed,
            int changed1, int changed2, int defaults, Composer composer, int force) {
        return groupSelectScreenContentWithFlags(modifier, navigationSuiteType, onNavigateBack, isDismissMode,
                parentGroupId, currentEncryptedWith, currentGroupId, currentHasSharedHosts, isInPanel, isFabVisible,
                onSendComposeAction, isSearchMode, searchQuery, onSearchQueryChange, onSearchClicked, onSearchClose,
                onSaveClick, onSortClicked, onDismissSortTypeSelector, showSortTypeSelector, onSortingChanged,
                currentSortType, onGroupTitleClick, onDismissGroupBreadcrumb, showGroupBreadcrumbs, groupItems,
                onBackClick, onCreateNewGroupClick, changed, changed1, changed2, defaults, composer, force);
    }

    // Back closes the search first; otherwise it navigates back when there is a breadcrumb chain.
    private static final m0_2 handleBack(boolean isSearchMode, a_2 onSearchClose, List groupItems,
            a_2 onNavigateBack) {
        // Only one branch runs: in search mode back never reaches onNavigateBack even when items
        // exist, and with neither search nor items the press does nothing, the same case for which
        // backEnabled is false.
        if (isSearchMode) {
            onSearchClose.a();
        } else if (!groupItems.isEmpty()) {
            onNavigateBack.a();
        }
        return m0_2.a;
    }
}
