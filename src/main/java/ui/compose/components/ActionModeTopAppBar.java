/*
 * Builds a Compose top app bar for a selection action mode. The title shows
 * topBarMode.getSelected(), the navigation icon calls onNavigationClick (a no-op when defaulted),
 * and the actions row comes from ActionModeTopBarActions. That row adds an edit button when the
 * options hold an OptionsItemData with id R.id.edit, and adds MoreActionsIconWithPopup when there
 * is more than one option. The more button sends the non-edit options out through
 * onShowMoreContextActionsClick, while the overflow menu is drawn only when the incoming
 * ContextActionsState is an OptionsMenuView, with picks sent to onActionModeClick. Each composable
 * registers a restart lambda that calls it again with the same arguments and saved flags.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem;
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode;
import app.sftp.topbar.OptionsMenuKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import m0.g_2;

import app.sftp.topbar.SftpActionModeTopAppBarKt;

/**
 * Abstract with only static members, so it serves purely as a holder for these composables and
 * their click and restart helpers.
 */
public abstract class ActionModeTopAppBar {
    /**
     * Parameter order fixes each argument's bits: modifier uses defaults bit 1 and changed mask 6,
     * topBarMode 2 and 48, onNavigationClick 4 and 384, onActionModeClick 8 and 3072,
     * showContextActions 16 and 24576, onDismissContextActionsMenu 32 and 196608,
     * onShowMoreContextActionsClick 64 and 1572864; reordering parameters means updating every
     * mask below, the AppBarKt.e flags and the restart call.
     */
    public static final void ActionModeTopAppBar(Modifier modifier, final SelectionMode.ActionMode topBarMode, Function0<Unit> onNavigationClick, final Function1<? super Integer, Unit> onActionModeClick, final ContextActionsState showContextActions, final Function0<Unit> onDismissContextActionsMenu, final Function1<? super List<? extends MenuItem>, Unit> onShowMoreContextActionsClick, Composer composer, final int changed, final int defaults) {
        Function0<Unit> navigationClick;
        int dirty;
        Function0<Unit> rememberedNavigationClick;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Composer restartComposer = composer.startRestartGroup(61452241);
        // Per-parameter change flags, taking default arguments into account
        int modifierDefault = defaults & 1;
        // Each slot follows the same pattern: a defaulted parameter gets its whole slot set (6
        // here), a slot the caller already filled in changed is kept as is, and otherwise the T()
        // or E() result picks the higher or lower value (4 or 2 here).
        if (modifierDefault != 0) {
            dirty = changed | 6;
            navigationClick = onNavigationClick;
        } else if ((changed & 6) == 0) {
            navigationClick = onNavigationClick;
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            navigationClick = onNavigationClick;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.T(topBarMode) ? 32 : 16;
        }
        int navigationClickDefault = defaults & 4;
        if (navigationClickDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.E(navigationClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onActionModeClick) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            // For this slot only, bit 15 of changed (32768) decides whether E() or T() is
            // consulted; either answer still picks 16384 or 8192.
            dirty |= ((32768 & changed) == 0 ? restartComposer.T(showContextActions) : restartComposer.E(showContextActions)) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.E(onDismissContextActionsMenu) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= restartComposer.E(onShowMoreContextActionsClick) ? 1048576 : 524288;
        }
        // 599186 is 2+16+128+1024+8192+65536+524288, the low bit of every slot, and the mask
        // 599187 also takes in bit 0, which must be clear. A defaulted slot passes because 6
        // masked to its low bit gives 2, but a topBarMode slot of 32 fails since its 16 bit is
        // then missing, so the body runs; skipping also needs h() to hold.
        if ((599187 & dirty) == 599186 && restartComposer.h()) {
            restartComposer.K();
        } else {
            // A defaulted modifier resolves to the plain Modifier.Companion.
            Modifier resolvedModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (navigationClickDefault != 0) {
                // For a defaulted click the value from C() is reused unless it equals
                // Composer.Companion.getEmpty(); only then is a new noNavigationClick reference
                // built and handed to s().
                restartComposer.U(1849434622);
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.getEmpty()) {
                    rememberedNavigationClick = ActionModeTopAppBar::noNavigationClick;
                    restartComposer.s(rememberedNavigationClick);
                } else {
                    rememberedNavigationClick = (Function0) remembered;
                }
                restartComposer.O();
            } else {
                rememberedNavigationClick = navigationClick;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(61452241, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar (ActionModeTopAppBar.kt:35)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TopAppBarColors colors = topAppBarDefaults.g(materialTheme.a(restartComposer, themeStable).M(), materialTheme.a(restartComposer, themeStable).I(), 0L, 0L, 0L, restartComposer, TopAppBarDefaults.$stable << 15, 28);
            // Title slot: the lambda captures topBarMode itself, so getSelected() is read each
            // time this body runs and passed to actionBarContent with flags 0.
            ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(868238997, true, new Function2() {
                public final void render(Composer innerComposer, int innerChanged) {
                    // Same skip pattern as the outer function on two bits: value 2 with bit 0
                    // clear, plus h(), skips the body; the navigation icon and overflow icon
                    // lambdas use the identical test.
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(868238997, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar.<anonymous> (ActionModeTopAppBar.kt:39)");
                    }
                    SftpActionModeTopAppBarKt.actionBarContent(topBarMode.getSelected(), innerComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // Copied into a final local so the anonymous class can capture the resolved click,
            // whether the remembered default or the caller's.
            final Function0<Unit> navigationIconClick = rememberedNavigationClick;
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-1573218793, true, new Function2() {
                public final void render(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1573218793, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar.<anonymous> (ActionModeTopAppBar.kt:55)");
                    }
                    IconButtonKt.a(navigationIconClick, null, false, null, null, ActionModeTopAppBarLambdas.INSTANCE.navigationIcon(), innerComposer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // Actions slot: only forwards the five state and callback arguments to
            // ActionModeTopBarActions with flags 0, so that call computes its own change bits from
            // scratch.
            ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(-1243394176, true, new Function3() {
                public final void render(RowScope rowScope, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
                    // Mask 17 checks bit 0 clear and bit 4 set; the row-scope bits are not
                    // consulted.
                    if ((innerChanged & 17) == 16 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1243394176, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar.<anonymous> (ActionModeTopAppBar.kt:46)");
                    }
                    ActionModeTopBarActions(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, innerComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    render((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // Resolved values are kept so the restart lambda below passes them rather than the raw
            // parameters.
            final Modifier appliedModifier = resolvedModifier;
            final Function0<Unit> appliedNavigationClick = rememberedNavigationClick;
            // Flags for AppBarKt.e: the modifier's slot (mask 6) shifted left by 3 lands in the
            // second argument's slot (mask 112), so 4 becomes 32; 3462 is 6+384+3072, putting the
            // same full value a defaulted slot gets into the title, navigationIcon and actions
            // slots.
            AppBarKt.e(title, appliedModifier, navigationIcon, actions, 0.0f, null, colors, null, restartComposer, (dirty << 3) & 112 | 3462, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            navigationClick = appliedNavigationClick;
            modifier = appliedModifier;
        }
        // When the body was skipped these are the raw parameters, otherwise the resolved ones;
        // defaults goes to the restart unchanged, so defaulted parameters are resolved again then.
        final Modifier restartModifier = modifier;
        final Function0<Unit> restartNavigationClick = navigationClick;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // endRestartGroup can return null, and the restart lambda is registered only when a scope
        // comes back.
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return ActionModeTopAppBar.restartActionModeTopAppBar(restartModifier, topBarMode, restartNavigationClick, onActionModeClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Default navigation action: does nothing and returns Unit.
     */
    private static final Unit noNavigationClick() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: recomposes with the saved arguments, ORs bit 0 into the saved changed before
     * updateChangedFlags and keeps the saved defaults; the composer-supplied int is ignored.
     */
    private static final Unit restartActionModeTopAppBar(Modifier modifier, SelectionMode.ActionMode topBarMode, Function0 onNavigationClick, Function1 onActionModeClick, ContextActionsState showContextActions, Function0 onDismissContextActionsMenu, Function1 onShowMoreContextActionsClick, int changed, int defaults, Composer composer, int unusedChanged) {
        ActionModeTopAppBar(modifier, topBarMode, onNavigationClick, onActionModeClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * No defaults here; slots 6, 48, 384, 3072 and 24576 belong to topBarMode, showContextActions,
     * onActionModeClick, onShowMoreContextActionsClick and onDismissContextActionsMenu, the same
     * order MoreActionsIconWithPopup takes, which lets dirty be forwarded to it.
     */
    public static final void ActionModeTopBarActions(final SelectionMode.ActionMode topBarMode, final ContextActionsState showContextActions, final Function1<? super Integer, Unit> onActionModeClick, final Function1<? super List<? extends MenuItem>, Unit> onShowMoreContextActionsClick, final Function0<Unit> onDismissContextActionsMenu, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        Composer restartComposer = composer.startRestartGroup(2134156532);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.T(topBarMode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of changed decides whether E() or T() is consulted for showContextActions.
            dirty |= ((changed & 64) == 0 ? restartComposer.T(showContextActions) : restartComposer.E(showContextActions)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onActionModeClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onShowMoreContextActionsClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.E(onDismissContextActionsMenu) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the low bit of each of the five slots, and 9363 adds bit 0,
        // which must be clear.
        if ((9363 & dirty) == 9362 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2134156532, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopBarActions (ActionModeTopAppBar.kt:72)");
            }
            boolean hasEditOption = false;
            restartComposer.U(-2069929994);
            List<MenuItem> options = topBarMode.getOptions();
            // The edit action gets its own button when it is among the options
            if (!options.isEmpty()) {
                // The search stops at the first match and only compares OptionsItemData ids, so
                // dividers and other MenuItem kinds never count; an empty list leaves
                // hasEditOption false.
                Iterator<MenuItem> iterator = options.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    MenuItem item = iterator.next();
                    if ((item instanceof MenuItem.OptionsItemData) && ((MenuItem.OptionsItemData) item).getId() == R.id.edit) {
                        hasEditOption = true;
                        break;
                    }
                }
            }
            if (hasEditOption) {
                restartComposer.U(5004770);
                // True only when onActionModeClick's slot (mask 896) holds 256; then, or when C()
                // gives the empty marker, a new click lambda bound to the current
                // onActionModeClick is built and handed to s().
                boolean clickChanged = (dirty & 896) == 256;
                Object remembered = restartComposer.C();
                if (clickChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new Function0() {
                        @Override
                        public final Object invoke() {
                            return ActionModeTopAppBar.clickEdit(onActionModeClick);
                        }
                    };
                    restartComposer.s(remembered);
                }
                restartComposer.O();
                // The edit button reports R.id.edit through clickEdit.
                IconButtonKt.a((Function0) remembered, null, false, null, null, ActionModeTopAppBarLambdas.INSTANCE.editIcon(), restartComposer, 196608, 30);
            }
            restartComposer.O();
            // Counts every option, the edit item and dividers included: [edit, delete] shows both
            // buttons, a lone [edit] shows only the edit button, and a lone non-edit option shows
            // neither.
            if (topBarMode.getOptions().size() > 1) {
                // dirty & 65534 clears bit 0 and keeps all five slots, which line up because both
                // functions take the same parameters in the same order.
                MoreActionsIconWithPopup(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, restartComposer, dirty & 65534);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return ActionModeTopAppBar.restartActionModeTopBarActions(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Edit click: sends R.id.edit through the same callback the overflow menu uses for its picks.
     */
    private static final Unit clickEdit(Function1 onActionModeClick) {
        onActionModeClick.invoke(Integer.valueOf(R.id.edit));
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern as restartActionModeTopAppBar, without a defaults mask.
     */
    private static final Unit restartActionModeTopBarActions(SelectionMode.ActionMode topBarMode, ContextActionsState showContextActions, Function1 onActionModeClick, Function1 onShowMoreContextActionsClick, Function0 onDismissContextActionsMenu, int changed, Composer composer, int unusedChanged) {
        ActionModeTopBarActions(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The button's click only reports the filtered options; the popup is composed inside the icon
     * button's content, next to the icon.
     */
    public static final void MoreActionsIconWithPopup(final SelectionMode.ActionMode topBarMode, final ContextActionsState showContextActions, final Function1<? super Integer, Unit> onActionModeClick, final Function1<? super List<? extends MenuItem>, Unit> onShowMoreContextActionsClick, final Function0<Unit> onDismissContextActionsMenu, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        Composer restartComposer = composer.startRestartGroup(377887983);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.T(topBarMode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? restartComposer.T(showContextActions) : restartComposer.E(showContextActions)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onActionModeClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onShowMoreContextActionsClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.E(onDismissContextActionsMenu) ? 16384 : 8192;
        }
        if ((9363 & dirty) == 9362 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(377887983, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.MoreActionsIconWithPopup (ActionModeTopAppBar.kt:102)");
            }
            restartComposer.U(-1633490746);
            // modeChanged tests topBarMode's slot for 4 and clickChanged tests
            // onShowMoreContextActionsClick's slot (mask 7168) for 2048; if either holds, or C()
            // gives the empty marker, a new lambda is built so a click filters the current options
            // with the current callback.
            boolean modeChanged = (dirty & 14) == 4;
            boolean clickChanged = (dirty & 7168) == 2048;
            Object remembered = restartComposer.C();
            if ((modeChanged | clickChanged) || remembered == Composer.Companion.getEmpty()) {
                remembered = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ActionModeTopAppBar.showMoreActions(onShowMoreContextActionsClick, topBarMode);
                    }
                };
                restartComposer.s(remembered);
            }
            restartComposer.O();
            IconButtonKt.a((Function0) remembered, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-117873806, true, new Function2() {
                public final void render(Composer innerComposer, int innerChanged) {
                    ContextActionsState.OptionsMenuView optionsMenuView;
                    if ((innerChanged & 3) == 2 && innerComposer.h()) {
                        innerComposer.K();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-117873806, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.MoreActionsIconWithPopup.<anonymous> (ActionModeTopAppBar.kt:112)");
                    }
                    // The icon's description text comes from R.string.more.
                    IconKt.b(g_2.a(k0.a_2.a.a()), StringResources_androidKt.stringResource(R.string.more, innerComposer, 6), null, 0L, innerComposer, 0, 12);
                    ContextActionsState state = showContextActions;
                    // The menu is composed only while showContextActions is an OptionsMenuView,
                    // and any other state draws the icon alone; clicking the button does not set
                    // this state here, it only hands the filtered list to
                    // onShowMoreContextActionsClick.
                    if (state instanceof ContextActionsState.OptionsMenuView) {
                        optionsMenuView = (ContextActionsState.OptionsMenuView) state;
                    } else {
                        optionsMenuView = null;
                    }
                    if (optionsMenuView != null) {
                        // Menu entries come from the state's own options, not from topBarMode; a
                        // pick goes to onActionModeClick and dismissal to
                        // onDismissContextActionsMenu.
                        OptionsMenuKt.OptionsMenu(0L, optionsMenuView.getOptions(), onDismissContextActionsMenu, onActionModeClick, innerComposer, 0, 1);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return ActionModeTopAppBar.restartMoreActionsIconWithPopup(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    // Hands every option except the edit action, dividers included, to the overflow menu
    private static final Unit showMoreActions(Function1 onShowMoreContextActionsClick, SelectionMode.ActionMode topBarMode) {
        // Reads getOptions() at click time and keeps list order, dropping MenuItem kinds other
        // than OptionsItemData and Divider: [edit, Divider, delete] yields [Divider, delete], and
        // [edit] alone yields an empty list that is still passed on.
        Iterable<MenuItem> options = topBarMode.getOptions();
        Collection moreOptions = new ArrayList();
        for (Object option : options) {
            MenuItem menuItem = (MenuItem) option;
            boolean include = true;
            // Excluded when the item is neither a non-edit OptionsItemData nor a Divider.
            if ((!(menuItem instanceof MenuItem.OptionsItemData) || ((MenuItem.OptionsItemData) menuItem).getId() == R.id.edit) && !(menuItem instanceof MenuItem.Divider)) {
                include = false;
            }
            if (include) {
                moreOptions.add(option);
            }
        }
        onShowMoreContextActionsClick.invoke(moreOptions);
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern as restartActionModeTopBarActions.
     */
    private static final Unit restartMoreActionsIconWithPopup(SelectionMode.ActionMode topBarMode, ContextActionsState showContextActions, Function1 onActionModeClick, Function1 onShowMoreContextActionsClick, Function0 onDismissContextActionsMenu, int changed, Composer composer, int unusedChanged) {
        MoreActionsIconWithPopup(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
