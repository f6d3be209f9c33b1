/*
 * Draws a key-selector top app bar in one of two forms, chosen by the runtime type of the search
 * state. A query state gets a bar whose content holds a focused search field. Any other state gets
 * a bar with a back button, a search button and a sort selector. selectBaseTopAppBar works out a
 * change flag for each parameter, moves those flags bit by bit into the layouts of
 * topBarForSearchMode or topBarForUsualMode, and lets either one skip when nothing it reads has
 * changed. The typed text and whether the sort menu is open are owned by the caller; the bar only
 * reports edits, closes, sort picks and dismissals through callbacks, and it renders whatever it
 * is handed back. Each composable registers a restart lambda that re-enters it with its original
 * arguments and flags.
 */
package app.keyselector;

import androidx.compose.foundation.layout.PaddingKt;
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
import androidx.compose.ui.layout.c_2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import coordinates.LayoutCoordinates;

import kotlin.Unit;

import dimension.Dp;

import focusstate.FocusState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;

import material.AppBarKt;
import material.IconButtonKt;
import material.MaterialTheme;
import material.TopAppBarColors;
import material.TopAppBarDefaults;

import modifier.Modifier;

import resources.StringResourcesKt;

import scope.TopAppBarScope;

import search.SearchFieldKt;

import sorting.SnippetSortType;

import sorting.SortingActionIconWithSelectorKt;

import text.TextFieldValue;

import app.theme.ExtendedThemeAccessor;

/**
 * Holds no fields, only static composables and their helpers, so all state these bars keep lives
 * in composer-remembered slots.
 */
public abstract class SelectBaseTopAppBarKt {
    /**
     * Body of the remembered default search-click lambda in selectBaseTopAppBar; returning Unit
     * makes an omitted search callback do nothing.
     */
    private static final Unit emptyBackAction() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the default sort click for selectBaseTopAppBar; it keeps the sort icon clickable
     * when the caller gives no handler.
     */
    private static final Unit emptySortAction() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used as topBarForSearchMode's search click when its defaultMask bit 2 is set.
     */
    private static final Unit emptyNavAction() {
        return Unit.INSTANCE;
    }

    /**
     * No-op search click for topBarForUsualMode, remembered when its defaultMask bit 4 is set.
     */
    private static final Unit emptyUsualNavAction() {
        return Unit.INSTANCE;
    }

    /**
     * No-op sort click for topBarForUsualMode, remembered when its defaultMask bit 16 is set.
     */
    private static final Unit emptyUsualAction() {
        return Unit.INSTANCE;
    }

    /**
     * Entry composable. changed holds a three-bit slot per argument, from onBackClick at 6 up to
     * onSortingChanged at 805306368, and changed1 holds onDismissSortTypeSelector at 6. Bit n of
     * defaultMask marks argument n as omitted, and only bits 4 and 8 (the search and sort clicks)
     * get a substitute below. All non-null checks run before any composer group opens, so a null
     * callback throws before the slot table is touched.
     */
    public static final void selectBaseTopAppBar(final Function0<Unit> onBackClick, final boolean alternateColor, Function0<Unit> onSearchClick, Function0<Unit> onSortClick, final SnippetSortType sortingType, final CredentialsSelectorViewModel.SearchState searchState, final Function1<? super CredentialsSelectorViewModel.SearchState.QueryState, Unit> onSearchQueryChange, final Function0<Unit> onSearchClose, final boolean showSortTypeSelector, final Function1<? super SnippetSortType, Unit> onSortingChanged, final Function0<Unit> onDismissSortTypeSelector, Composer composer, final int changed, final int changed1, final int defaultMask) {
        // dirty starts as the caller's flags; slots the caller left undecided are filled in below
        // by asking the composer.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        // Opens the restart group that endRestartGroup closes at the end; every path through the
        // body reaches that call, which keeps the groups balanced.
        Composer startRestartGroup = composer.startRestartGroup(-1023785351);
        // Records for each parameter whether it changed, unless its default is used
        if ((defaultMask & 1) != 0) {
            // An omitted argument gets slot value 6, which the skip test below accepts just like
            // an unchanged one.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // changedInstance compares the lambda by identity with the one remembered from the
            // last composition: a different instance writes 4, the same one writes 2. For example,
            // a caller that builds a new lambda on every composition always gets 4 here, so the
            // body runs every time.
            dirty = (startRestartGroup.changedInstance(onBackClick) ? 4 : 2) | changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // Booleans are compared by value, so passing the same alternateColor again records 16
            // (unchanged) and keeps skipping possible.
            dirty |= startRestartGroup.changed(alternateColor) ? 32 : 16;
        }
        // searchClickDefault is kept because the remembered no-op is only swapped in after the
        // skip test, on the branch where the body runs.
        int searchClickDefault = defaultMask & 4;
        Function0<Unit> searchClick;
        // All three branches return the caller's value unchanged; replacing an omitted click waits
        // until the body is known to run.
        if (searchClickDefault != 0) {
            dirty |= 384;
            searchClick = onSearchClick;
        } else if ((changed & 384) == 0) {
            searchClick = onSearchClick;
            dirty |= startRestartGroup.changedInstance(onSearchClick) ? 256 : 128;
        } else {
            searchClick = onSearchClick;
        }
        int sortClickDefault = defaultMask & 8;
        if (sortClickDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(onSortClick) ? 2048 : 1024;
        }
        if ((defaultMask & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            // The enum is compared through its ordinal, so only a move to a different constant
            // counts as a change; the earlier non-null check makes sure ordinal() has a receiver.
            dirty |= startRestartGroup.changed(sortingType.ordinal()) ? 16384 : 8192;
        }
        if ((defaultMask & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            // Bit 262144, the top bit of searchState's slot, picks identity comparison when the
            // caller sets it. Otherwise changed compares by equality, so a new state object equal
            // to the old one still counts as unchanged.
            dirty |= ((262144 & changed) == 0 ? startRestartGroup.changed(searchState) : startRestartGroup.changedInstance(searchState)) ? 131072 : 65536;
        }
        if ((defaultMask & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= startRestartGroup.changedInstance(onSearchQueryChange) ? 1048576 : 524288;
        }
        if ((defaultMask & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= startRestartGroup.changedInstance(onSearchClose) ? 8388608 : 4194304;
        }
        if ((defaultMask & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= startRestartGroup.changed(showSortTypeSelector) ? 67108864 : 33554432;
        }
        if ((defaultMask & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= startRestartGroup.changedInstance(onSortingChanged) ? 536870912 : 268435456;
        }
        int dirty1;
        // onDismissSortTypeSelector does not fit in the ten slots of changed, so it lives in slot
        // 6 of a second word, dirty1.
        if ((defaultMask & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (startRestartGroup.changedInstance(onDismissSortTypeSelector) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        Function0<Unit> sortClick;
        // Skip test: the mask keeps bit 0 plus the lowest bit of every slot, and the expected
        // value needs bit 0 clear and each of those bits set. Slot values 2 and 6 pass and 4
        // fails. For example, onSortClick recorded as 2048 fails, because 2048 & 306783379 is 0
        // while the expected value has 1024 set. dirty1 must also read 2 in its low two bits.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 3) == 2 && startRestartGroup.getSkipping()) {
            // When skipping, the previous output stays as it is, and sortClick keeps the raw
            // argument so the restart lambda has a value to capture.
            startRestartGroup.skipToGroupEnd();
            sortClick = onSortClick;
        } else {
            // Remembering the no-op stores one instance in the slot table on first composition and
            // returns that same instance afterwards. Its identity stays stable, so changedInstance
            // checks further down keep reporting it as unchanged.
            if (searchClickDefault != 0) {
                startRestartGroup.startReplaceGroup(1849434622);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> emptyBackAction();
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                searchClick = (Function0<Unit>) rememberedValue;
                startRestartGroup.endReplaceGroup();
            }
            // Same remembered no-op pattern for an omitted sort click; a supplied lambda is used
            // as it is.
            if (sortClickDefault != 0) {
                startRestartGroup.startReplaceGroup(1849434622);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> emptySortAction();
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                sortClick = (Function0<Unit>) rememberedValue;
                startRestartGroup.endReplaceGroup();
            } else {
                sortClick = onSortClick;
            }
            // Tracing wraps the body only while a trace is running; this traceEventStart is paired
            // with the traceEventEnd after the branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1023785351, dirty, dirty1, "com.server.auditor.ssh.client.ui.keyselector.components.SshKeySelectBaseTopAppBar (SshKeySelectBaseTopAppBar.kt:57)");
            }
            // The mode follows from the state's runtime class: a QueryState means search mode, and
            // every other SearchState falls to the usual bar. Each branch has its own
            // replace-group key, so switching modes throws away the remembered values of the other
            // branch.
            if (searchState instanceof CredentialsSelectorViewModel.SearchState.QueryState) {
                startRestartGroup.startReplaceGroup(-1026080832);
                CredentialsSelectorViewModel.SearchState.QueryState queryState = (CredentialsSelectorViewModel.SearchState.QueryState) searchState;
                int shiftedRight9 = dirty >> 9;
                // Flags are moved into the callee's slot layout. dirty >> 3 & 126 moves
                // alternateColor (slot 48) to 6 and the search click (slot 384) to 48. Shifting by
                // 9 moves onSearchQueryChange from 1572864 to 3072 and onSearchClose from 12582912
                // to 24576. queryState's slot is left at 0, so the callee asks the composer
                // itself, and defaultMask 32 marks the null modifier as omitted.
                topBarForSearchMode(alternateColor, searchClick, queryState, onSearchQueryChange, onSearchClose, null, startRestartGroup, dirty >> 3 & 126 | shiftedRight9 & 7168 | shiftedRight9 & 57344, 32);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-1025807164);
                int shiftedRight3 = dirty >> 3;
                int shiftedLeft3 = dirty << 3;
                int shiftedRight9 = dirty >> 9;
                // Usual-mode flag moves: alternateColor 48 >> 3 becomes 6, onBackClick 6 << 3
                // becomes 48, the search click stays at 384, sortingType 24576 >> 3 becomes 3072,
                // and sortClick 3072 << 3 becomes 24576. showSortTypeSelector and onSortingChanged
                // shift right by 9 to 196608 and 1572864, and dirty1 << 21 carries the dismiss
                // callback to 12582912. defaultMask is 0 because every argument is passed already
                // resolved.
                topBarForUsualMode(alternateColor, onBackClick, searchClick, sortingType, sortClick, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, startRestartGroup,
                        shiftedRight9 & 3670016
                        | (shiftedRight3 & 7168 | (shiftedRight3 & 14 | shiftedLeft3 & 112 | dirty & 896) | 57344 & shiftedLeft3 | 458752 & shiftedRight9)
                        | dirty1 << 21 & 29360128, 0);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null, in which case there is no scope to register a restart
        // for.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved lambdas are copied into finals for capture. defaultMask travels with
            // them, so a restart goes through the default branch again and gets the same
            // remembered no-op.
            final Function0<Unit> searchClickFinal = searchClick;
            final Function0<Unit> sortClickFinal = sortClick;
            endRestartGroup.updateScope((composer1, force) -> restartSelectBaseTopAppBar(onBackClick, alternateColor, searchClickFinal, sortClickFinal, sortingType, searchState, onSearchQueryChange, onSearchClose, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed, changed1, defaultMask, (Composer) composer1, (Integer) force));
        }
    }

    /**
     * Restart entry point: composes again with the original arguments, ORing 1 into changed before
     * updateChangedFlags, while changed1 is passed without that bit; force is not used.
     */
    private static final Unit restartSelectBaseTopAppBar(Function0 onBackClick, boolean alternateColor, Function0 onSearchClick, Function0 onSortClick, SnippetSortType sortingType, CredentialsSelectorViewModel.SearchState searchState, Function1 onSearchQueryChange, Function0 onSearchClose, boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int changed, int changed1, int defaultMask, Composer composer, int force) {
        selectBaseTopAppBar(onBackClick, alternateColor, onSearchClick, onSortClick, sortingType, searchState, onSearchQueryChange, onSearchClose, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Search-mode bar. Its slots are alternateColor 6, search click 48, queryState 384,
     * onSearchQueryChange 3072, onSearchClose 24576 and modifier 196608. defaultMask bits 2 and 32
     * swap in a no-op click and Modifier.Companion. The caller's modifier is applied to the search
     * field, not to the bar.
     */
    private static final void topBarForSearchMode(final boolean alternateColor, Function0<Unit> onSearchClick, final CredentialsSelectorViewModel.SearchState.QueryState queryState, final Function1<? super CredentialsSelectorViewModel.SearchState.QueryState, Unit> onSearchQueryChange, final Function0<Unit> onSearchClose, Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(676250978);
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(alternateColor) ? 4 : 2) | changed;
        }
        int searchClickDefault = defaultMask & 2;
        Function0<Unit> searchClick;
        if (searchClickDefault != 0) {
            dirty |= 48;
            searchClick = onSearchClick;
        } else if ((changed & 48) == 0) {
            searchClick = onSearchClick;
            dirty |= startRestartGroup.changedInstance(onSearchClick) ? 32 : 16;
        } else {
            searchClick = onSearchClick;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // queryState is compared by equality, so a new QueryState equal to the old one still
            // lets the bar skip.
            dirty |= startRestartGroup.changed(queryState) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(onSearchQueryChange) ? 2048 : 1024;
        }
        if ((defaultMask & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onSearchClose) ? 16384 : 8192;
        }
        int modifierDefault = defaultMask & 32;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 196608;
            modifier2 = modifier;
        } else if ((196608 & changed) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 131072 : 65536;
        } else {
            modifier2 = modifier;
        }
        // 74899 keeps bit 0 and the low bit of each of the six slots; 74898 needs every slot to
        // read 2 or 6 and bit 0 to be clear.
        if ((74899 & dirty) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (searchClickDefault != 0) {
                startRestartGroup.startReplaceGroup(1849434622);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> emptyNavAction();
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                searchClick = (Function0<Unit>) rememberedValue;
                startRestartGroup.endReplaceGroup();
            }
            // An omitted modifier becomes Modifier.Companion only after the skip test, in the same
            // way as the click substitution.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(676250978, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForSearchMode (SshKeySelectBaseTopAppBar.kt:142)");
            }
            // The bar itself gets the bare Modifier.Companion; modifier2 is routed to the field
            // inside the content lambda.
            Modifier.Companion barModifier = Modifier.Companion;
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // alternateColor chooses between two theme bar colors, each read in its own replace
            // group because the branches call different composable getters.
            if (alternateColor) {
                startRestartGroup.startReplaceGroup(-1498217328);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(startRestartGroup, 6).getAlternateBarColor();
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-1498132016);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(startRestartGroup, 6).getBarColor();
                startRestartGroup.endReplaceGroup();
            }
            // In search mode the scrolled container color comes from MaterialTheme; the trailing
            // 28 marks the three 0L color arguments as omitted.
            TopAppBarColors colors = topAppBarDefaults.topAppBarColors(containerColor, MaterialTheme.INSTANCE.getColors(startRestartGroup, MaterialTheme.$stable).getScrolledContainerColor(), 0L, 0L, 0L, startRestartGroup, TopAppBarDefaults.$stable << 15, 28);
            // The title slot takes a shared singleton lambda; the search field is built in the
            // content lambda passed fourth.
            Function2 title = SshKeySelectBaseTopAppBarSingletons.INSTANCE.getEmptyLambda();
            // Finals let the anonymous content lambda capture the resolved click and field
            // modifier.
            final Function0<Unit> searchClickForContent = searchClick;
            final Modifier fieldModifier = modifier2;
            // rememberComposableLambda keeps the lambda instance across recompositions, so
            // TopAppBar is handed a stable object.
            AppBarKt.TopAppBar(title, barModifier, null, ComposableLambdaKt.rememberComposableLambda(-1569171629, true, new Function3() {
                public static final boolean accessIsFieldFocused(MutableState focusedState) {
                    return isFieldFocused(focusedState);
                }

                // Reads the remembered focus flag. content reads it during composition, so a
                // change composes content again and restarts the LaunchedEffect keyed on it.
                private static final boolean isFieldFocused(MutableState focusedState) {
                    return (Boolean) focusedState.getValue();
                }

                // Requests focus for the search field once, when it is first positioned
                private static final Unit onFieldPositioned(FocusRequester focusRequester, MutableState shouldFocusState, LayoutCoordinates it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (shouldRequestFocus(shouldFocusState)) {
                        FocusRequester.h(focusRequester, 0, 1, null);
                        setShouldRequestFocus(shouldFocusState, false);
                    }
                    return Unit.INSTANCE;
                }

                // The bar keeps no text of its own. Each edit is wrapped in a new QueryState and
                // handed up, and the text shown is whatever queryState holds on the next
                // composition. A caller that ignores the update leaves the field unchanged.
                private static final Unit onQueryChanged(Function1 onQueryChange, TextFieldValue it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    onQueryChange.invoke(new CredentialsSelectorViewModel.SearchState.QueryState(it));
                    return Unit.INSTANCE;
                }

                private static final Unit onCloseClick(Function0 onClose) {
                    onClose.invoke();
                    return Unit.INSTANCE;
                }

                // Passed to searchField as a callback; each call uses the same FocusRequester
                // method as the one-time call on first positioning, but with no flag to stop it.
                private static final Unit requestFieldFocus(FocusRequester focusRequester) {
                    FocusRequester.h(focusRequester, 0, 1, null);
                    return Unit.INSTANCE;
                }

                private static final void setFieldFocused(MutableState focusedState, boolean focused) {
                    focusedState.setValue(focused);
                }

                // shouldFocusState starts true and is set false after the first request, so later
                // layout passes do not request focus again.
                private static final boolean shouldRequestFocus(MutableState shouldFocusState) {
                    return (Boolean) shouldFocusState.getValue();
                }

                private static final void setShouldRequestFocus(MutableState shouldFocusState, boolean shouldFocus) {
                    shouldFocusState.setValue(shouldFocus);
                }

                // Copies the field's focus into focusedState, which is the key of the
                // LaunchedEffect in content.
                private static final Unit onFieldFocusChanged(MutableState focusedState, FocusState it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    setFieldFocused(focusedState, it.isFocused());
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object scope, Object composer1, Object changed2) {
                    content((TopAppBarScope) scope, (Composer) composer1, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }

                // Builds the search field. Each helper state and handler is remembered in its own
                // replace group. Handlers that close over a caller callback are rebuilt when that
                // callback changes, while those that close over remembered objects only are
                // created once.
                public final void content(TopAppBarScope TopAppBar, Composer composer1, int changed2) {
                    Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
                    // Skips when the runtime allows it and the flags show no change: bit 0 clear
                    // and bit 4 set.
                    if ((changed2 & 17) == 16 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1569171629, changed2, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForSearchMode.<anonymous> (SshKeySelectBaseTopAppBar.kt:155)");
                    }
                    composer1.startReplaceGroup(1849434622);
                    Object rememberedValue = composer1.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        // Field focus starts false on first composition and persists across
                        // recompositions in the slot table.
                        rememberedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                        composer1.updateRememberedValue(rememberedValue);
                    }
                    final MutableState focusedState = (MutableState) rememberedValue;
                    composer1.endReplaceGroup();
                    // Read during composition so the effect below is keyed on the current focus
                    // value.
                    Boolean focused = isFieldFocused(focusedState);
                    composer1.startReplaceGroup(-1633490746);
                    boolean clickChanged = composer1.changed(searchClickForContent);
                    Function0<Unit> clickForEffect = searchClickForContent;
                    Object rememberedValue2 = composer1.rememberedValue();
                    // The effect object is made again when the search click changes, so it always
                    // holds the current callback; it shares focusedState with the focus-change
                    // handler.
                    if (clickChanged || rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new SearchFieldFocusEffect(clickForEffect, focusedState, null);
                        composer1.updateRememberedValue(rememberedValue2);
                    }
                    Function2 focusEffect = (Function2) rememberedValue2;
                    composer1.endReplaceGroup();
                    // LaunchedEffect cancels and restarts its coroutine whenever focused changes,
                    // for example from false to true when the field gains focus.
                    EffectsKt.LaunchedEffect(focused, focusEffect, composer1, 0);
                    composer1.startReplaceGroup(1849434622);
                    Object rememberedValue3 = composer1.rememberedValue();
                    if (rememberedValue3 == companion.getEmpty()) {
                        // A single remembered FocusRequester is attached to the field below and
                        // captured by both the positioning handler and focusHandler, so they all
                        // act on the same field.
                        rememberedValue3 = new FocusRequester();
                        composer1.updateRememberedValue(rememberedValue3);
                    }
                    final FocusRequester focusRequester = (FocusRequester) rememberedValue3;
                    composer1.endReplaceGroup();
                    composer1.startReplaceGroup(1849434622);
                    Object rememberedValue4 = composer1.rememberedValue();
                    if (rememberedValue4 == companion.getEmpty()) {
                        // Starts true so the first positioning of the field requests focus.
                        rememberedValue4 = SnapshotStateKt.mutableStateOf$default(Boolean.TRUE, null, 2, null);
                        composer1.updateRememberedValue(rememberedValue4);
                    }
                    final MutableState shouldFocusState = (MutableState) rememberedValue4;
                    composer1.endReplaceGroup();
                    // The text shown comes directly from the caller's state.
                    TextFieldValue query = (TextFieldValue) queryState.getQuery();
                    // The caller's modifier is widened to full width and gets the remembered
                    // requester attached before the rest of the chain is added.
                    Modifier padding = PaddingKt.m(FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth$default(fieldModifier, 0.0F, 1, null), focusRequester), Dp.of(4), 0.0F, 0.0F, 0.0F, 14, null);
                    composer1.startReplaceGroup(5004770);
                    Object rememberedValue5 = composer1.rememberedValue();
                    if (rememberedValue5 == companion.getEmpty()) {
                        // Created once with no key, since it captures only the remembered
                        // focusedState.
                        rememberedValue5 = (Function1) state -> onFieldFocusChanged(focusedState, (FocusState) state);
                        composer1.updateRememberedValue(rememberedValue5);
                    }
                    Function1 focusChangeHandler = (Function1) rememberedValue5;
                    composer1.endReplaceGroup();
                    Modifier onFocusChanged = FocusChangedModifierKt.onFocusChanged(padding, focusChangeHandler);
                    composer1.startReplaceGroup(-1633490746);
                    Object rememberedValue6 = composer1.rememberedValue();
                    if (rememberedValue6 == companion.getEmpty()) {
                        // Also created once; it captures the remembered requester and
                        // shouldFocusState and is added to the chain through c_2.a.
                        rememberedValue6 = (Function1) coordinates -> onFieldPositioned(focusRequester, shouldFocusState, (LayoutCoordinates) coordinates);
                        composer1.updateRememberedValue(rememberedValue6);
                    }
                    Function1 positionHandler = (Function1) rememberedValue6;
                    composer1.endReplaceGroup();
                    Modifier searchFieldModifier = c_2.a(onFocusChanged, positionHandler);
                    // The placeholder is a string resource, looked up on each composition.
                    String stringResource = StringResourcesKt.stringResource(R.string.search_hosts_and_groups_placeholder, composer1, 6);
                    composer1.startReplaceGroup(5004770);
                    boolean queryChangeChanged = composer1.changed(onSearchQueryChange);
                    Function1 queryChange = onSearchQueryChange;
                    Object rememberedValue7 = composer1.rememberedValue();
                    // Rebuilt when onSearchQueryChange compares as changed, so edits always reach
                    // the current callback.
                    if (queryChangeChanged || rememberedValue7 == companion.getEmpty()) {
                        rememberedValue7 = (Function1) value -> onQueryChanged(queryChange, (TextFieldValue) value);
                        composer1.updateRememberedValue(rememberedValue7);
                    }
                    Function1 valueChangeHandler = (Function1) rememberedValue7;
                    composer1.endReplaceGroup();
                    composer1.startReplaceGroup(5004770);
                    boolean closeChanged = composer1.changed(onSearchClose);
                    Function0<Unit> close = onSearchClose;
                    Object rememberedValue8 = composer1.rememberedValue();
                    // Rebuilt when onSearchClose changes, so the close action calls the caller's
                    // latest handler.
                    if (closeChanged || rememberedValue8 == companion.getEmpty()) {
                        rememberedValue8 = (Function0) () -> onCloseClick(close);
                        composer1.updateRememberedValue(rememberedValue8);
                    }
                    Function0 closeHandler = (Function0) rememberedValue8;
                    composer1.endReplaceGroup();
                    composer1.startReplaceGroup(5004770);
                    Object rememberedValue9 = composer1.rememberedValue();
                    if (rememberedValue9 == companion.getEmpty()) {
                        // Captures only the remembered requester, so it is created once.
                        rememberedValue9 = (Function0) () -> requestFieldFocus(focusRequester);
                        composer1.updateRememberedValue(rememberedValue9);
                    }
                    Function0 focusHandler = (Function0) rememberedValue9;
                    composer1.endReplaceGroup();
                    // Hands searchField the caller's text, the three handlers, the built modifier
                    // and the placeholder.
                    SearchFieldKt.searchField(query, true, valueChangeHandler, closeHandler, focusHandler, searchFieldModifier, false, false, false, null, stringResource, null, null, null, null, false,
                            null, null, null, true, 0, 0, null, null, null, (androidx.compose.runtime.l_2) composer1, 24624, 805306368, 0, 33029056);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, startRestartGroup, 54), 0.0F, null, colors, null, startRestartGroup, 3126, 180);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers the restart lambda with the resolved click and modifier; defaultMask goes with
        // it, so the defaults are resolved the same way on re-entry.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Function0<Unit> searchClickFinal = searchClick;
            final Modifier modifierFinal = modifier2;
            endRestartGroup.updateScope((composer1, force) -> restartTopBarForSearchMode(alternateColor, searchClickFinal, queryState, onSearchQueryChange, onSearchClose, modifierFinal, changed, defaultMask, (Composer) composer1, (Integer) force));
        }
    }

    /**
     * Restart entry for search mode; composes again with the original arguments, ORing 1 into
     * changed before updateChangedFlags.
     */
    private static final Unit restartTopBarForSearchMode(boolean alternateColor, Function0 onSearchClick, CredentialsSelectorViewModel.SearchState.QueryState queryState, Function1 onSearchQueryChange, Function0 onSearchClose, Modifier modifier, int changed, int defaultMask, Composer composer, int force) {
        topBarForSearchMode(alternateColor, onSearchClick, queryState, onSearchQueryChange, onSearchClose, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Usual-mode bar. Slots are alternateColor 6, onBackClick 48, search click 384, sortingType
     * 3072, sort click 24576, showSortTypeSelector 196608, onSortingChanged 1572864 and
     * onDismissSortTypeSelector 12582912. defaultMask bits 4 and 16 swap in no-op clicks.
     */
    private static final void topBarForUsualMode(final boolean alternateColor, final Function0<Unit> onBackClick, Function0<Unit> onSearchClick, final SnippetSortType sortingType, Function0<Unit> onSortClick, final boolean showSortTypeSelector, final Function1<? super SnippetSortType, Unit> onSortingChanged, final Function0<Unit> onDismissSortTypeSelector, Composer composer, final int changed, final int defaultMask) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-168666820);
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(alternateColor) ? 4 : 2) | changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onBackClick) ? 32 : 16;
        }
        int searchClickDefault = defaultMask & 4;
        Function0<Unit> searchClick;
        if (searchClickDefault != 0) {
            dirty |= 384;
            searchClick = onSearchClick;
        } else if ((changed & 384) == 0) {
            searchClick = onSearchClick;
            dirty |= startRestartGroup.changedInstance(onSearchClick) ? 256 : 128;
        } else {
            searchClick = onSearchClick;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            // As in the entry composable, sortingType counts as changed only when its ordinal
            // differs.
            dirty |= startRestartGroup.changed(sortingType.ordinal()) ? 2048 : 1024;
        }
        int sortClickDefault = defaultMask & 16;
        Function0<Unit> sortClick;
        if (sortClickDefault != 0) {
            dirty |= 24576;
            sortClick = onSortClick;
        } else if ((changed & 24576) == 0) {
            sortClick = onSortClick;
            dirty |= startRestartGroup.changedInstance(onSortClick) ? 16384 : 8192;
        } else {
            sortClick = onSortClick;
        }
        if ((defaultMask & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= startRestartGroup.changed(showSortTypeSelector) ? 131072 : 65536;
        }
        if ((defaultMask & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= startRestartGroup.changedInstance(onSortingChanged) ? 1048576 : 524288;
        }
        if ((defaultMask & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= startRestartGroup.changedInstance(onDismissSortTypeSelector) ? 8388608 : 4194304;
        }
        // 4793491 keeps bit 0 and the low bit of all eight slots; a match means every argument
        // reads 2 or 6 and bit 0 is clear.
        if ((4793491 & dirty) == 4793490 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (searchClickDefault != 0) {
                startRestartGroup.startReplaceGroup(1849434622);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> emptyUsualNavAction();
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                searchClick = (Function0<Unit>) rememberedValue;
                startRestartGroup.endReplaceGroup();
            }
            if (sortClickDefault != 0) {
                startRestartGroup.startReplaceGroup(1849434622);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> emptyUsualAction();
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                sortClick = (Function0<Unit>) rememberedValue;
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-168666820, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForUsualMode (SshKeySelectBaseTopAppBar.kt:91)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            if (alternateColor) {
                startRestartGroup.startReplaceGroup(358987286);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(startRestartGroup, 6).getAlternateBarColor();
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(359072598);
                containerColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors(startRestartGroup, 6).getBarColor();
                startRestartGroup.endReplaceGroup();
            }
            // Only the container color is set here and mask 30 leaves the four 0L colors omitted,
            // unlike search mode, which also sets the scrolled color.
            TopAppBarColors colors = topAppBarDefaults.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, startRestartGroup, TopAppBarDefaults.$stable << 15, 30);
            // The title comes from a shared singleton lambda, the same object each time.
            Function2 title = SshKeySelectBaseTopAppBarSingletons.INSTANCE.getTitleLambda();
            // The back button is built as its own remembered composable lambda and passed to
            // TopAppBar third, after the title and a null modifier.
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(1839027638, true, new Function2() {
                private static final Unit onClick(Function0 click) {
                    click.invoke();
                    return Unit.INSTANCE;
                }

                // Only the click handler is remembered here; it is rebuilt when onBackClick
                // changes.
                public final void content(Composer composer1, int changed2) {
                    if ((changed2 & 3) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1839027638, changed2, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForUsualMode.<anonymous> (SshKeySelectBaseTopAppBar.kt:107)");
                    }
                    composer1.startReplaceGroup(5004770);
                    boolean clickChanged = composer1.changed(onBackClick);
                    Function0<Unit> backClick = onBackClick;
                    Object rememberedValue = composer1.rememberedValue();
                    if (clickChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0) () -> onClick(backClick);
                        composer1.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickHandler = (Function0) rememberedValue;
                    composer1.endReplaceGroup();
                    // The icon content comes from a shared singleton lambda, so only clickHandler
                    // can differ between compositions.
                    IconButtonKt.IconButton(clickHandler, null, false, null, null, SshKeySelectBaseTopAppBarSingletons.INSTANCE.getBackIconLambda(), composer1, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer1, Object changed2) {
                    content((Composer) composer1, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54);
            // Finals let the actions lambda capture the resolved search and sort clicks.
            final Function0<Unit> searchClickForActions = searchClick;
            final Function0<Unit> sortClickForActions = sortClick;
            // The content lambda emits a search icon button and then the sort control, in that
            // order.
            AppBarKt.TopAppBar(title, null, navigationIcon, ComposableLambdaKt.rememberComposableLambda(1809477741, true, new Function3() {
                private static final Unit onClick(Function0 click) {
                    click.invoke();
                    return Unit.INSTANCE;
                }

                public final void content(TopAppBarScope TopAppBar, Composer composer1, int changed2) {
                    Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
                    if ((changed2 & 17) == 16 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1809477741, changed2, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForUsualMode.<anonymous> (SshKeySelectBaseTopAppBar.kt:115)");
                    }
                    composer1.startReplaceGroup(5004770);
                    // Rebuilt when the search click changes, so the button always calls the
                    // current callback.
                    boolean clickChanged = composer1.changed(searchClickForActions);
                    Function0<Unit> click = searchClickForActions;
                    Object rememberedValue = composer1.rememberedValue();
                    if (clickChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0) () -> onClick(click);
                        composer1.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickHandler = (Function0) rememberedValue;
                    composer1.endReplaceGroup();
                    IconButtonKt.IconButton(clickHandler, null, false, null, null, SshKeySelectBaseTopAppBarSingletons.INSTANCE.getSearchIconLambda(), composer1, 196608, 30);
                    // The sort control gets the raw state and callbacks. Whether its selector is
                    // open depends only on showSortTypeSelector, and picks and dismissals go back
                    // to the caller, which has to change that flag for the selector to close.
                    SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, (Function0) sortClickForActions, showSortTypeSelector, (Function1) onSortingChanged, (Function0) onDismissSortTypeSelector, composer1, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer1, Object changed2) {
                    content((TopAppBarScope) scope, (Composer) composer1, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), 0.0F, null, colors, null, startRestartGroup, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers the restart lambda with the resolved clicks; defaultMask still marks them as
        // omitted where they were.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Function0<Unit> searchClickFinal = searchClick;
            final Function0<Unit> sortClickFinal = sortClick;
            endRestartGroup.updateScope((composer1, force) -> restartTopBarForUsualMode(alternateColor, onBackClick, searchClickFinal, sortingType, sortClickFinal, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed, defaultMask, (Composer) composer1, (Integer) force));
        }
    }

    /**
     * Restart entry for usual mode; composes again with the original arguments and defaultMask,
     * ORing 1 into changed before updateChangedFlags.
     */
    private static final Unit restartTopBarForUsualMode(boolean alternateColor, Function0 onBackClick, Function0 onSearchClick, SnippetSortType sortingType, Function0 onSortClick, boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int changed, int defaultMask, Composer composer, int force) {
        topBarForUsualMode(alternateColor, onBackClick, onSearchClick, sortingType, onSortClick, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
