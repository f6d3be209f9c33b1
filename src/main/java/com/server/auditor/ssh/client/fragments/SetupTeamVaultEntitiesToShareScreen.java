/*
 * A Fragment that lets the user choose which saved entities to share while a team vault is being
 * set up. It builds its view model from navigation arguments and inflates a layout with a toolbar
 * and a ComposeView. Composable lambda classes outside this class draw the screen and call back
 * into it through the public static access helpers. Those helpers let them render each entity row,
 * lay out a section, read the view model, and navigate to a success or internal error screen or
 * finish the activity. The toolbar back button and the system back press both go to the view
 * model's onBackButtonPressed, and a retry result left by the error screen triggers
 * retryLastRequest. The lifecycle order matters: onAttach registers the back callback,
 * onCreateView sets the binding before anything reads it, onDestroyView clears it, and onDetach
 * removes the callback.
 */
package com.server.auditor.ssh.client.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import facade.fragment.FragmentViewModelLazyKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import c3.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import composeutils.ComposeUtilsKt;

import d0.g_2;

import d1.ComposableLambdaKt;

import databinding.SetupTeamVaultEntitiesToShareBinding;

import kotlin.Lazy;
import dt.LazyKt;
import kotlin.LazyThreadSafetyMode;
import dt.TuplesKt;
import dt.Unit;

import et.CollectionsKt;

import hostos.OsIconResources;

import i1.Modifier;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;

import l2.j_2;

import navargs.SetupTeamVaultEntitiesToShareScreenArgs;

import o0.f3_2;
import o0.p2_2;

import p1.s1_2;
import p1.t1_2;

import p2.ToggleableState;

import q2.v0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import theme.AppThemeKt;
import theme.AppThemeValues;

import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Reflection;

import u1.ImageVector;

import viewmodelfactories.SetupTeamVaultEntitiesToShareScreenViewModelFactory;

import x.i0_2;
import x.k0_2;

import z.w_2;

import zt.RangesKt;

public final class SetupTeamVaultEntitiesToShareScreen extends Fragment {

    public static final Companion Companion = new Companion(null);

    public static final int $stable;

    /**
     * Set once in the static initializer from Dp.k(10) and handed to the composables in other
     * classes through getItemSpacing, so every caller shares one value.
     */
    private static final float itemSpacing;

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through getBinding,
     * which throws outside that window.
     */
    private SetupTeamVaultEntitiesToShareBinding _binding;
    /**
     * Assigned in onAttach and removed in onDetach, which dereferences it directly and so depends
     * on onAttach having run first.
     */
    private OnBackPressedCallback onBackPressedCallback;

    /**
     * Resolved on first getValue from the fragment's arguments via ArgumentsProvider; the first
     * read happens when the view model factory is built.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy(Reflection.b(SetupTeamVaultEntitiesToShareScreenArgs.class),
            new ArgumentsProvider(this));
    /**
     * Filled in the constructor but resolved only on the first getViewModel call, which is also
     * when createViewModelFactory reads the navigation arguments.
     */
    private final Lazy viewModel;

    static {
        $stable = 8;
        itemSpacing = Dp.k(10);
    }

    public SetupTeamVaultEntitiesToShareScreen() {
        SetupTeamVaultEntitiesToShareScreen fragment = this;
        // The factory is wrapped in a lambda so the nav args are read only when the view model is
        // first requested, after the arguments bundle is attached, not at construction time.
        Function0 factoryProducer = () -> createViewModelFactory(fragment);
        FragmentProvider storeProducer = new FragmentProvider(this);
        // The store owner is wrapped lazily from a FragmentProvider around this fragment, with
        // LazyThreadSafetyMode.NONE, so the owner lookup is deferred and unsynchronized.
        Lazy owner = LazyKt.a(LazyThreadSafetyMode.NONE, new OwnerProvider(storeProducer));
        // The same lazy owner backs both the ViewModelStoreProvider and the CreationExtrasProvider
        // (given null as its first argument), so store and extras come from one owner.
        viewModel = FragmentViewModelLazyKt.b(this, Reflection.b(SetupTeamVaultEntitiesToShareScreenViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), factoryProducer);
    }

    private final SetupTeamVaultEntitiesToShareScreenArgs getNavArgs() {
        return (SetupTeamVaultEntitiesToShareScreenArgs) navArgs.getValue();
    }

    private final SetupTeamVaultEntitiesToShareScreenViewModel getViewModel() {
        return (SetupTeamVaultEntitiesToShareScreenViewModel) viewModel.getValue();
    }

    /**
     * Throws a bare IllegalStateException when called before onCreateView has inflated the layout
     * or after onDestroyView has nulled it.
     */
    private final SetupTeamVaultEntitiesToShareBinding getBinding() {
        SetupTeamVaultEntitiesToShareBinding binding = _binding;
        if (binding == null) {
            throw new IllegalStateException();
        }
        return binding;
    }

    /**
     * Passes setup data, setup options and setup source from the navigation arguments into the
     * factory, in that order; this is the only path by which the view model receives them.
     */
    private static final ViewModelProvider.Factory createViewModelFactory(SetupTeamVaultEntitiesToShareScreen fragment) {
        return new SetupTeamVaultEntitiesToShareScreenViewModelFactory(
                fragment.getNavArgs().getSetupData(),
                fragment.getNavArgs().getSetupOptions(),
                fragment.getNavArgs().getSetupSource()
        );
    }

    /**
     * Subscribes to a result that the internal error screen places in the current back stack
     * entry's saved state. Any value stored there makes the view model repeat its last request.
     */
    private final void observeRetryResult() {
        NavBackStackEntry backStackEntry = FragmentKt.findNavController(this).getCurrentBackStackEntry();
        // Without a current back stack entry or a saved state handle there is nothing to observe,
        // so the method quietly returns and retries are never wired.
        if (backStackEntry == null) return;
        SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
        if (savedStateHandle == null) return;
        SetupTeamVaultEntitiesToShareScreen fragment = this;
        // Observing with the view lifecycle owner ties the subscription to this view instance, so
        // a recreated view registers a fresh observer and the old one goes away with its view.
        savedStateHandle.getLiveData("SETUP_TEAM_VAULT_INTERNAL_ERROR_SCREEN_RETRY_RESULT_KEY").observe(
                getViewLifecycleOwner(),
                result -> onRetryResult(fragment, result)
        );
        // The key is cleared right after subscribing, so the stored retry result does not remain
        // in the handle for later reads.
        savedStateHandle.remove("SETUP_TEAM_VAULT_INTERNAL_ERROR_SCREEN_RETRY_RESULT_KEY");
    }

    /**
     * The result's value is ignored; any value posted under the retry key counts as a retry
     * request.
     */
    private static final void onRetryResult(SetupTeamVaultEntitiesToShareScreen fragment, Object result) {
        fragment.getViewModel().retryLastRequest();
    }

    /**
     * Called from initViews inside onCreateView, where the view lifecycle owner needed by
     * observeRetryResult is available.
     */
    private final void setupObservers() {
        observeRetryResult();
    }

    /**
     * The list is copied into a typed array for the directions. An empty list yields an empty
     * array, and any element that is not a SetupTeamVaultShareEntitiesSectionType makes toArray
     * throw ArrayStoreException.
     */
    private final void navigateToSuccessScreen(int requestId, List selectedItemsTypes) {
        SetupTeamVaultEntitiesToShareScreenDirections.ActionToSuccessScreen action = SetupTeamVaultEntitiesToShareScreenDirections.actionToSuccessScreen(
                requestId,
                (SetupTeamVaultShareEntitiesSectionType[]) selectedItemsTypes.toArray(new SetupTeamVaultShareEntitiesSectionType[0])
        );
        FragmentKt.findNavController(this).navigate(action);
    }

    /**
     * The internal error screen reports back through the saved state key watched in
     * observeRetryResult.
     */
    private final void navigateToInternalError() {
        NavDirections action = SetupTeamVaultEntitiesToShareScreenDirections.actionToInternalErrorScreen();
        FragmentKt.findNavController(this).navigate(action);
    }

    /**
     * Pops this screen if there is anything to go back to. For example, if an earlier destination
     * is below it, the pop succeeds and nothing else happens; if this is the only destination,
     * popBackStack returns false and the activity is finished with result 1002.
     */
    private final void finishWhenNoBackStack() {
        if (!FragmentKt.findNavController(this).popBackStack()) {
            setResultAndFinish(1002);
        }
    }

    /**
     * Static entry point so code holding only a fragment reference, such as the composable lambda
     * classes, can end the activity with a chosen code.
     */
    public static final void finishWithCode(SetupTeamVaultEntitiesToShareScreen fragment, int resultCode) {
        fragment.setResultAndFinish(resultCode);
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this must
     * run while attached. The result is set before finish so the caller receives it.
     */
    private final void setResultAndFinish(int resultCode) {
        Activity activity = requireActivity();
        activity.setResult(resultCode);
        activity.finish();
    }

    /**
     * Installs an InsetsListener on the root for both system bar and IME insets, so the content is
     * inset when bars or the keyboard change size.
     */
    private final void setupWindowInsets() {
        InsetsListener insetsListener = new InsetsListener(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime());
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().getRoot(), insetsListener);
    }

    /**
     * Toolbar, compose content and observers are set up in this order, all through getBinding, so
     * the binding must be inflated first.
     */
    private final void initViews() {
        setupToolbar();
        setupComposeView();
        setupObservers();
    }

    /**
     * The toolbar back button goes through the view model, the same route as the system back press
     * in handleBackPressed, so both behave identically.
     */
    private final void setupToolbar() {
        getBinding().toolbar.title.setText(getString(R.string.team_vault_setup));
        SetupTeamVaultEntitiesToShareScreen fragment = this;
        getBinding().toolbar.backButton.setOnClickListener(view -> onBackButtonClicked(fragment, view));
    }

    private static final void onBackButtonClicked(SetupTeamVaultEntitiesToShareScreen fragment, View it) {
        fragment.getViewModel().onBackButtonPressed();
    }

    /**
     * The composition is disposed when the view tree's lifecycle is destroyed, matching the
     * binding being cleared in onDestroyView.
     */
    private final void setupComposeView() {
        ComposeView composeView = getBinding().composeView;
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.b);
        composeView.setContent(ComposableLambdaKt.b(-363104979, true, new Function2() {
            public final void render(Composer composer, int changed) {
                // When the low two bits of changed are 2 and composer.h() returns true,
                // composer.K() is called and the body is not run.
                if ((changed & 3) == 2 && composer.h()) {
                    composer.K();
                    return;
                }
                // The R and Q calls are paired around the body and happen only when ComposerKt.J()
                // is true.
                if (ComposerKt.J()) {
                    ComposerKt.R(-363104979, changed, -1,
                            "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.initComposeView.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:175)");
                }
                // The theme wraps a lambda built from SetupTeamVaultEntitiesScreenHost, which is
                // given this fragment and therefore reaches it through the static access helpers.
                AppThemeKt.AppTheme(false,
                        ComposableLambdaKt.d(-2088849743, true,
                                new SetupTeamVaultEntitiesScreenHost(SetupTeamVaultEntitiesToShareScreen.this), composer, 54),
                        composer, 48, 1);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            // Adapts the generic Function2 call: the composer is cast, the changed flags are
            // unboxed, and Unit.a is returned as the required result.
            @Override
            public Object invoke(Object composer, Object changed) {
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.a;
            }
        }));
    }

    /**
     * Public static bridge so the section composables in other classes can add a section to
     * listScope through the private addSection.
     */
    public static final void addSectionEntry(
            SetupTeamVaultEntitiesToShareScreen fragment,
            w_2 listScope,
            int requestId,
            SetupTeamVaultShareEntitiesSectionType sectionType,
            Set selectedEntitiesIndexes,
            boolean selectAllFlag,
            boolean treeVisible,
            Function0 onExpandCollapseListener,
            Function1 onSelectionChangeListener) {
        fragment.addSection(
                listScope,
                requestId,
                sectionType,
                selectedEntitiesIndexes,
                selectAllFlag,
                treeVisible,
                onExpandCollapseListener,
                onSelectionChangeListener
        );
    }

    /**
     * Adds one header entry and then one entry per item for a section. The header's select-all
     * action is built here from the section's selected index set and the per-index selection
     * listener.
     */
    private final void addSection(
            w_2 listScope,
            int requestId,
            SetupTeamVaultShareEntitiesSectionType sectionType,
            final Set selectedEntitiesIndexes,
            boolean selectAllFlag,
            boolean treeVisible,
            final Function0 onExpandCollapseListener,
            final Function1 onSelectionChangeListener) {
        // A section with no items adds nothing, not even a header. This also keeps
        // toggleAllSelection and computeSelectionState from seeing a zero item count, where zero
        // selected would count as all selected.
        if (sectionType.getItems().isEmpty()) return;
        // The header receives only the count of selected indexes, not the set, plus a no-argument
        // callback that closes over the set for toggleAllSelection.
        addSectionHeader(
                listScope,
                requestId,
                sectionType,
                selectedEntitiesIndexes.size(),
                selectAllFlag,
                treeVisible,
                onExpandCollapseListener,
                () -> toggleAllSelection(selectedEntitiesIndexes, onSelectionChangeListener, sectionType));
        addSectionItems(
                listScope,
                sectionType,
                selectedEntitiesIndexes,
                selectAllFlag,
                treeVisible,
                onSelectionChangeListener
        );
    }

    // Toggles every selected index off when the whole section is selected, otherwise toggles each unselected item on.
    private static final Unit toggleAllSelection(Set selectedEntitiesIndexes, Function1 onSelectionChangeListener,
            SetupTeamVaultShareEntitiesSectionType sectionType) {
        // The else branch runs when some item is not selected. Its indexes come from the range that
        // starts at 0 and is bounded by the section's item count, minus those already selected, and
        // each is passed to the listener once.
        if (selectedEntitiesIndexes.size() == sectionType.getItems().size()) {
            // Worked example: a section of 3 items with selected {0, 1, 2} sizes match, so the
            // listener is called with 0, 1 and 2, one at a time in set order.
            for (Object index : selectedEntitiesIndexes) {
                onSelectionChangeListener.invoke(index);
            }
        } else {
            // Worked example: 5 items with selected {1, 3} differ in size, so the listener is
            // called with 0, 2 and 4, leaving 1 and 3 untouched.
            Iterator iterator = CollectionsKt.C0(RangesKt.r(0, sectionType.getItems().size()), (Iterable) selectedEntitiesIndexes).iterator();
            while (iterator.hasNext()) {
                onSelectionChangeListener.invoke(iterator.next());
            }
        }
        // Unit.a is returned so the method fits the no-argument lambda the header receives.
        return Unit.a;
    }

    /**
     * The header is added to listScope with sectionType.hashCode() as the first value, and its
     * content is a SetupTeamVaultSectionHeader lambda. That lambda gets this fragment, so it can
     * use accessComputeSelectionState on the selected count.
     */
    private final void addSectionHeader(
            w_2 listScope,
            int requestId,
            SetupTeamVaultShareEntitiesSectionType sectionType,
            int selectedCount,
            boolean selectAllFlag,
            boolean treeVisible,
            Function0 onExpandCollapseListener,
            Function0 onSelectionChangeListener) {
        w_2.a(listScope, sectionType.hashCode(), null, ComposableLambdaKt.b(-1146725252, true, new SetupTeamVaultSectionHeader(
                sectionType,
                requestId,
                this,
                selectedCount,
                selectAllFlag,
                treeVisible,
                onExpandCollapseListener,
                onSelectionChangeListener
        )), 2, null);
    }

    /**
     * Adds items.size() entries to listScope in one call. Keys come from SetupTeamVaultItemKey
     * around itemKey, content types from SetupTeamVaultItemContentType, and each row's content
     * from SetupTeamVaultSectionItems, which receives the selection set and listener.
     */
    private final void addSectionItems(
            w_2 listScope,
            final SetupTeamVaultShareEntitiesSectionType sectionType,
            final Set selectedEntitiesIndexes,
            boolean selectAllFlag,
            boolean treeVisible,
            final Function1 onSelectionChangeListener) {
        final List items = sectionType.getItems();
        // The key function casts its arguments to Integer and SyncableModel, so each element of
        // items must be a SyncableModel.
        final Function2 key = (index, item) -> invokeItemKey((Integer) index, (SyncableModel) item);
        listScope.d(
                items.size(),
                new SetupTeamVaultItemKey(key, items),
                new SetupTeamVaultItemContentType(items),
                ComposableLambdaKt.b(-1091073711, true,
                        new SetupTeamVaultSectionItems(items, this, sectionType, selectAllFlag, selectedEntitiesIndexes, treeVisible, onSelectionChangeListener)
                )
        );
    }

    /**
     * Public bridge used by the key lambda in addSectionItems; it only forwards to itemKey.
     */
    public static Object invokeItemKey(int index, SyncableModel item) {
        return itemKey(index, item);
    }

    /**
     * The key depends only on item.hashCode(), boxed as an Integer; the index argument does not
     * affect it, so the same model keeps its key wherever it sits in the list.
     */
    private static final Object itemKey(int index, SyncableModel item) {
        return item.hashCode();
    }

    /**
     * Worked example with itemsCount 4: selectedCount 4 gives On, 1 to 3 give Indeterminate, and 0
     * gives Off. With itemsCount 0 and selectedCount 0 the first test matches and gives On. A
     * selectedCount above itemsCount fails both tests and gives Off.
     */
    private final ToggleableState computeSelectionState(final int itemsCount, final int selectedCount) {
        return selectedCount == itemsCount ? ToggleableState.On : (1 <= selectedCount && selectedCount < itemsCount ? ToggleableState.Indeterminate : ToggleableState.Off);
    }

    /**
     * Public bridge so the header composable can turn its selected count into the tri-state
     * checkbox value.
     */
    public static final ToggleableState accessComputeSelectionState(SetupTeamVaultEntitiesToShareScreen fragment, int itemsCount, int selectedCount) {
        return fragment.computeSelectionState(itemsCount, selectedCount);
    }

    public static final float getItemSpacing() {
        return itemSpacing;
    }

    /**
     * This and the access helpers below are public static bridges through which the composable
     * lambda classes reach this fragment's private members.
     */
    public static final SetupTeamVaultEntitiesToShareScreenViewModel accessViewModel(SetupTeamVaultEntitiesToShareScreen fragment) {
        return fragment.getViewModel();
    }

    public static final void accessFinishWhenNoBackStack(SetupTeamVaultEntitiesToShareScreen fragment) {
        fragment.finishWhenNoBackStack();
    }

    public static final void accessNavigateToInternalError(SetupTeamVaultEntitiesToShareScreen fragment) {
        fragment.navigateToInternalError();
    }

    public static final void accessNavigateToSuccessScreen(SetupTeamVaultEntitiesToShareScreen fragment, int requestId, List selectedItemsTypes) {
        fragment.navigateToSuccessScreen(requestId, selectedItemsTypes);
    }

    /**
     * The item content bridges each take the row scope, the typed model, the composer and the
     * changed flags, and forward them unchanged to the matching private method.
     */
    public static final void accessGroupItemContent(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, GroupDBModel model, Composer composer, int changed) {
        fragment.groupItemContent(scope, model, composer, changed);
    }

    public static final void accessHostItemContent(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, HostDBModel model, Composer composer, int changed) {
        fragment.hostItemContent(scope, model, composer, changed);
    }

    public static final void accessIdentityItemContent(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, IdentityDBModel model, Composer composer, int changed) {
        fragment.identityItemContent(scope, model, composer, changed);
    }

    public static final void accessKnownHostItemContent(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, KnownHostsDBModel model, Composer composer, int changed) {
        fragment.knownHostItemContent(scope, model, composer, changed);
    }

    public static final void accessPortForwardingItemContent(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, RuleDBModel model, Composer composer, int changed) {
        fragment.portForwardingItemContent(scope, model, composer, changed);
    }

    public static final void accessScreenContent(SetupTeamVaultEntitiesToShareScreen fragment, SetupTeamVaultEntitiesToShareScreenViewModel.UiState state, Composer composer, int changed) {
        fragment.screenContent(state, composer, changed);
    }

    public static final void accessSelectableSectionContainer(SetupTeamVaultEntitiesToShareScreen fragment, int sectionsCount, int sectionIndex,
            boolean isVisible, boolean isSelected, boolean isSelectable, Function0 onClick, Function3 content, Composer composer, int changed) {
        fragment.selectableSectionContainer(sectionsCount, sectionIndex, isVisible, isSelected, isSelectable, onClick, content, composer, changed);
    }

    public static final void accessSnippetItemContent(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, SnippetDBModel model, Composer composer, int changed) {
        fragment.snippetItemContent(scope, model, composer, changed);
    }

    public static final void accessSnippetPackageItemContent(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, SnippetPackageDBModel model, Composer composer, int changed) {
        fragment.snippetPackageItemContent(scope, model, composer, changed);
    }

    public static final void accessSshKeyItemContent(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, SshKeyDBModel model, Composer composer, int changed) {
        fragment.sshKeyItemContent(scope, model, composer, changed);
    }

    /**
     * Draws one row: an icon on a background, a gap, then text. Every argument above bit 0 of
     * changed has its own three-bit slot: bits 1 to 3 for the scope, 4 to 6 for the icon, 7 to 9
     * for the background and 10 to 12 for the text. In each slot 4, 32, 256 or 2048 marks a
     * changed value, and 2, 16, 128 or 1024 an unchanged one. Bit 1 of $default (value 2) means no
     * background was supplied.
     */
    private final void basicItemContent(final i0_2 $this$BasicItemContent, final ImageVector icon, long iconBackground, final String text, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        $composer = $composer.g(-1925894636);
        // When the sign bit of $default is set, slot 0 is forced to 6 without querying the
        // composer; otherwise the composer is asked only if the caller left slot 0 unset.
        if (($default & 0x80000000) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer.T($this$BasicItemContent) ? 4 : 2) | $changed;
        }
        if (($default & 1) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.T(icon) ? 32 : 16;
        }
        // The background slot is marked changed only when a background was actually supplied (bit
        // 1 of $default clear) and composer.d reports a difference. A defaulted background is
        // always recorded as unchanged, 128.
        if (($changed & 384) == 0) {
            int backgroundChanged;
            if (($default & 2) == 0 && $composer.d(iconBackground)) {
                backgroundChanged = 256;
            } else {
                backgroundChanged = 128;
            }
            $dirty |= backgroundChanged;
        }
        if (($default & 4) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.T(text) ? 2048 : 1024;
        }
        // 1171 masks bit 0 and the low bit of each of the four slots. Equality with 1170 means
        // every slot holds its unchanged value and bit 0 is clear; only then, with composer.h()
        // true, is the body skipped.
        if (($dirty & 1171) == 1170 && $composer.h()) {
            $composer.K();
        } else {
            $composer.F();
            // Bit 0 of changed is set on restart calls. When it is set and composer.M() is false
            // the defaults are not recomputed, but the background slot bits are still cleared if
            // the background was defaulted.
            if (($changed & 1) != 0 && !$composer.M()) {
                $composer.K();
                if (($default & 2) != 0) {
                    $dirty &= ~896;
                }
            } else if (($default & 2) != 0) {
                // default background of the item icon
                iconBackground = l2.a_2.a(R.color.palette_dark_blue_solid, $composer, 6);
                // After loading the default colour the background slot bits are cleared, so the
                // value no longer counts as caller-supplied in $dirty.
                $dirty &= ~896;
            }
            $composer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(
                        -1925894636, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.BasicItemContent (SetupTeamVaultEntitiesToShareScreen.kt:687)"
                );
            }
            // The tint is built once per call from s1_2 and t1_2, and the icon is placed in a box
            // sized by Dp.k(25).
            t1_2 iconTint = t1_2.a_2.b(t1_2.b, s1_2.b.h(), 0, 2, null);
            Modifier.Companion modifier = Modifier.a_5;
            Modifier iconModifier = SizeKt.p(modifier, Dp.k(25));
            // One value drives both the shape argument of the background (via g_2.c) and the inner
            // padding, so the icon's corner and inset change together.
            float iconPadding = 5;
            r.y_2.b(icon, null, PaddingKt.i(BackgroundKt.c(iconModifier, iconBackground, g_2.c(Dp.k(iconPadding))), Dp.k(iconPadding)),
                    null, null, 0.0F, iconTint, $composer, $dirty >> 3 & 14 | 1572912, 56);
            k0_2.a(SizeKt.t(modifier, Dp.k(10)), $composer, 6);
            v0_2 textStyle = AppThemeValues.INSTANCE.getTypography($composer, 6).getBody();
            long fontSize = c3.w_2.f(14);
            int overflow = b3.t_2.a.b();
            f3_2.b(text, i0_2.b($this$BasicItemContent, modifier, 1.0F, false, 2, null), 0L, fontSize, null, null, null, 0L, null, null, 0L, overflow, false,
                    1, 0, null, textStyle, $composer, $dirty >> 9 & 14 | 3072, 3120, 55284);
            if (ComposerKt.J()) ComposerKt.Q();
        }
        // A final copy is needed because the lambda below must capture the background after the
        // default was resolved, and the parameter itself was reassigned.
        final long resolvedIconBackground = iconBackground;
        // When $composer.j() yields a non-null ScopeUpdateScope, the lambda handed to it re-enters
        // this method with the same arguments, and changed gets bit 0 through
        // RecomposeScopeImplKt.a.
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokeBasicItemContentRestart(this, $this$BasicItemContent, icon, resolvedIconBackground, text, $changed, $default,
                (Composer) composer, (Integer) force));
    }

    /**
     * Restart path: re-runs basicItemContent with the original $default and changed | 1 passed
     * through RecomposeScopeImplKt.a; the force value is not passed on.
     */
    private static final Unit basicItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, ImageVector icon, long iconBackground, String text,
            int changed, int $default, Composer composer, int force) {
        fragment.basicItemContent(scope, icon, iconBackground, text, composer, RecomposeScopeImplKt.a(changed | 1), $default);
        return Unit.a;
    }

    /**
     * Public bridge so the restart lambda can reach the private static restart helper.
     */
    public static Unit invokeBasicItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, ImageVector icon, long iconBackground, String text,
            int changed, int $default, Composer composer, int force) {
        return basicItemContentRestart(fragment, scope, icon, iconBackground, text, changed, $default, composer, force);
    }

    /**
     * Draws a snippet row with the snippets icon. Slots are scope (bits 1 to 3), model (4 to 6)
     * and this fragment (7 to 9).
     */
    private final void snippetItemContent(final i0_2 $this$SnippetItemContent, final SnippetDBModel model, Composer $composer, final int $changed) {
        $composer = $composer.g(302088159);
        int $dirty = $changed;
        if ((6 & $changed) == 0) $dirty |= ($composer.T(
                $this$SnippetItemContent
        ) ? 4 : 2);
        if ((48 & $changed) == 0) $dirty |= ($composer.E(
                model
        ) ? 32 : 16);
        if ((384 & $changed) == 0) $dirty |= ($composer.E(this) ? 256 : 128);
        // 147 covers bit 0 plus the low bit of each of the three slots, and 146 means all three
        // are unchanged with bit 0 clear.
        if ((147 & $dirty) == 146 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                        302088159, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SnippetItemContent (SetupTeamVaultEntitiesToShareScreen.kt:742)"
                );
            }
            ImageVector icon = j_2.b(ImageVector.k, R.drawable.ic_snippets, $composer, 54);
            String title = model.getTitle();
            // A blank title is treated as missing. For example, a title of two spaces makes the
            // row show the snippet's expression instead.
            if (StringsKt.isBlank(title)) {
                title = null;
            }
            String labelText = (title == null) ? model.getExpression() : title;
            // The flags keep the scope bits in slot 0 and shift this fragment's slot (bits 7 to 9)
            // up by 6 into bits 13 to 15. $default of 2 makes basicItemContent ignore the 0L and
            // load the default icon background.
            basicItemContent(
                    $this$SnippetItemContent,
                    icon,
                    0L,
                    labelText,
                    $composer,
                    ($dirty & 14) | (($dirty << 6) & 57344),
                    2
            );
            if (ComposerKt.J()) ComposerKt.Q();
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        // Restart registration follows the same pattern as basicItemContent, re-entering through
        // the public invoke bridge.
        it.a((composer, force) -> invokeSnippetItemContentRestart(this, $this$SnippetItemContent, model, $changed,
                (Composer) composer, (Integer) force));
    }

    /**
     * Restart path for snippet rows: re-enters with changed | 1, and force is not used.
     */
    private static final Unit snippetItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, SnippetDBModel model, int changed,
            Composer composer, int force) {
        fragment.snippetItemContent(scope, model, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokeSnippetItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, SnippetDBModel model, int changed,
            Composer composer, int force) {
        return snippetItemContentRestart(fragment, scope, model, changed, composer, force);
    }

    /**
     * Draws a snippet package row with its label as text; there is no blank-label fallback, unlike
     * snippets.
     */
    private final void snippetPackageItemContent(final i0_2 $this$SnippetPackageItemContent, final SnippetPackageDBModel model, Composer $composer, final int $changed) {
        $composer = $composer.g(-1488724267);
        int $dirty = $changed;
        if ((6 & $changed) == 0) $dirty |= ($composer.T(
                $this$SnippetPackageItemContent
        ) ? 4 : 2);
        if ((48 & $changed) == 0) $dirty |= ($composer.E(
                model
        ) ? 32 : 16);
        if ((384 & $changed) == 0) $dirty |= ($composer.E(this) ? 256 : 128);
        if ((147 & $dirty) == 146 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                        -1488724267, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SnippetPackageItemContent (SetupTeamVaultEntitiesToShareScreen.kt:734)"
                );
            }
            // The flags and $default of 2 follow the same layout as in snippetItemContent, so the
            // default background applies.
            basicItemContent(
                    $this$SnippetPackageItemContent,
                    j_2.b(ImageVector.k, R.drawable.ic_snippet_package, $composer, 54),
                    0L,
                    model.getLabel(),
                    $composer,
                    ($dirty & 14) | (($dirty << 6) & 57344),
                    2
            );
            if (ComposerKt.J()) ComposerKt.Q();
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokeSnippetPackageItemContentRestart(this, $this$SnippetPackageItemContent, model, $changed,
                (Composer) composer, (Integer) force));
    }

    /**
     * Restart path for snippet package rows, re-entering with bit 0 set in changed.
     */
    private static final Unit snippetPackageItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, SnippetPackageDBModel model,
            int changed, Composer composer, int force) {
        fragment.snippetPackageItemContent(scope, model, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokeSnippetPackageItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, SnippetPackageDBModel model,
            int changed, Composer composer, int force) {
        return snippetPackageItemContentRestart(fragment, scope, model, changed, composer, force);
    }

    /**
     * Draws an SSH key row with the key icon and the model's label, with the default background.
     */
    private final void sshKeyItemContent(final i0_2 $this$SshKeyItemContent, final SshKeyDBModel model, Composer $composer, final int $changed) {
        $composer = $composer.g(-665320719);
        int $dirty = $changed;
        if ((6 & $changed) == 0) $dirty |= ($composer.T(
                $this$SshKeyItemContent
        ) ? 4 : 2);
        if ((48 & $changed) == 0) $dirty |= ($composer.E(
                model
        ) ? 32 : 16);
        if ((384 & $changed) == 0) $dirty |= ($composer.E(this) ? 256 : 128);
        if ((147 & $dirty) == 146 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                        -665320719, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SshKeyItemContent (SetupTeamVaultEntitiesToShareScreen.kt:775)"
                );
            }
            ImageVector icon = j_2.b(ImageVector.k, R.drawable.ic_key, $composer, 54);
            String label = model.getLabel();
            basicItemContent($this$SshKeyItemContent, icon, 0L, label, $composer, ($dirty & 14) | (($dirty << 6) & 57344), 2);
            if (ComposerKt.J()) ComposerKt.Q();
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokeSshKeyItemContentRestart(this, $this$SshKeyItemContent, model, $changed,
                (Composer) composer, (Integer) force));
    }

    /**
     * Restart path for SSH key rows, re-entering with bit 0 set in changed.
     */
    private static final Unit sshKeyItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, SshKeyDBModel model, int changed,
            Composer composer, int force) {
        fragment.sshKeyItemContent(scope, model, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokeSshKeyItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, SshKeyDBModel model, int changed,
            Composer composer, int force) {
        return sshKeyItemContentRestart(fragment, scope, model, changed, composer, force);
    }

    /**
     * Draws an identity row with the identity icon.
     */
    private final void identityItemContent(final i0_2 $this$IdentityItemContent, final IdentityDBModel model, Composer $composer, final int $changed) {
        $composer = $composer.g(351266495);
        int $dirty = $changed;
        if ((6 & $changed) == 0) $dirty |= ($composer.T(
                $this$IdentityItemContent
        ) ? 4 : 2);
        if ((48 & $changed) == 0) $dirty |= ($composer.E(
                model
        ) ? 32 : 16);
        if ((384 & $changed) == 0) $dirty |= ($composer.E(this) ? 256 : 128);
        if ((147 & $dirty) == 146 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                        351266495, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.IdentityItemContent (SetupTeamVaultEntitiesToShareScreen.kt:767)"
                );
            }
            ImageVector icon = j_2.b(ImageVector.k, R.drawable.ic_identity, $composer, 54);
            String title = model.getTitle();
            // A blank title falls back to the username. For example, title "" with username
            // "deploy" shows "deploy", while title "Ops" shows "Ops".
            if (StringsKt.isBlank(title)) {
                title = null;
            }
            String labelText = (title == null) ? model.getUsername() : title;
            basicItemContent(
                    $this$IdentityItemContent,
                    icon,
                    0L,
                    labelText,
                    $composer,
                    ($dirty & 14) | (($dirty << 6) & 57344),
                    2
            );
            if (ComposerKt.J()) ComposerKt.Q();
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokeIdentityItemContentRestart(this, $this$IdentityItemContent, model, $changed,
                (Composer) composer, (Integer) force));
    }

    /**
     * Restart path for identity rows, re-entering with bit 0 set in changed.
     */
    private static final Unit identityItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, IdentityDBModel model, int changed,
            Composer composer, int force) {
        fragment.identityItemContent(scope, model, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokeIdentityItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, IdentityDBModel model, int changed,
            Composer composer, int force) {
        return identityItemContentRestart(fragment, scope, model, changed, composer, force);
    }

    /**
     * Draws a known host row with the gradient host icon and the model's hostname as its text,
     * with no fallback.
     */
    private final void knownHostItemContent(final i0_2 $this$KnownHostItemContent, final KnownHostsDBModel model, Composer $composer, final int $changed) {
        $composer = $composer.g(127128650);
        int $dirty = $changed;
        if ((6 & $changed) == 0) $dirty |= ($composer.T(
                $this$KnownHostItemContent
        ) ? 4 : 2);
        if ((48 & $changed) == 0) $dirty |= ($composer.E(
                model
        ) ? 32 : 16);
        if ((384 & $changed) == 0) $dirty |= ($composer.E(this) ? 256 : 128);
        if ((147 & $dirty) == 146 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                        127128650, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.KnownHostItemContent (SetupTeamVaultEntitiesToShareScreen.kt:783)"
                );
            }
            ImageVector icon = j_2.b(ImageVector.k, R.drawable.ic_gradient_host, $composer, 54);
            String hostname = model.getHostname();
            basicItemContent(
                    $this$KnownHostItemContent,
                    icon,
                    0L,
                    hostname,
                    $composer,
                    ($dirty & 14) | (($dirty << 6) & 57344),
                    2
            );
            if (ComposerKt.J()) ComposerKt.Q();
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokeKnownHostItemContentRestart(this, $this$KnownHostItemContent, model, $changed,
                (Composer) composer, (Integer) force));
    }

    /**
     * Restart path for known host rows, re-entering with bit 0 set in changed.
     */
    private static final Unit knownHostItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, KnownHostsDBModel model, int changed,
            Composer composer, int force) {
        fragment.knownHostItemContent(scope, model, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokeKnownHostItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, KnownHostsDBModel model, int changed,
            Composer composer, int force) {
        return knownHostItemContentRestart(fragment, scope, model, changed, composer, force);
    }

    /**
     * Draws a host row whose icon depends on the host's operating system type.
     */
    private final void hostItemContent(final i0_2 $this$HostItemContent, final HostDBModel model, Composer $composer, final int $changed) {
        $composer = $composer.g(-1332396141);
        int $dirty = $changed;
        if ((6 & $changed) == 0) $dirty |= ($composer.T(
                $this$HostItemContent
        ) ? 4 : 2);
        if ((48 & $changed) == 0) $dirty |= ($composer.E(
                model
        ) ? 32 : 16);
        if ((384 & $changed) == 0) $dirty |= ($composer.E(this) ? 256 : 128);
        if ((147 & $dirty) == 146 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                        -1332396141, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.HostItemContent (SetupTeamVaultEntitiesToShareScreen.kt:722)"
                );
            }
            ImageVector.Companion k = ImageVector.k;

            OsIconResources.Companion iconResources = OsIconResources.Companion;
            String osModelType = model.getOsModelType();
            // The icon resource comes from OsIconResources for the model's OS type string; the
            // flag passed here is 6, not the 54 used for the fixed drawables.
            ImageVector icon = j_2.b(k, iconResources.getIconRes(osModelType), $composer, 6);
            String title = model.getTitle();
            // A blank title falls back to the host's address, so an untitled host is still
            // identifiable in the list.
            if (StringsKt.isBlank(title)) {
                title = null;
            }
            String labelText = (title == null) ? model.getAddress() : title;
            basicItemContent(
                    $this$HostItemContent,
                    icon,
                    0L,
                    labelText,
                    $composer,
                    ($dirty & 14) | (($dirty << 6) & 57344),
                    2
            );
            if (ComposerKt.J()) ComposerKt.Q();
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokeHostItemContentRestart(this, $this$HostItemContent, model, $changed,
                (Composer) composer, (Integer) force));
    }

    /**
     * Restart path for host rows, re-entering with bit 0 set in changed.
     */
    private static final Unit hostItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, HostDBModel model, int changed,
            Composer composer, int force) {
        fragment.hostItemContent(scope, model, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokeHostItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, HostDBModel model, int changed,
            Composer composer, int force) {
        return hostItemContentRestart(fragment, scope, model, changed, composer, force);
    }

    /**
     * Draws a group row with the group icon and the group's title as given, including when it is
     * blank.
     */
    private final void groupItemContent(final i0_2 $this$GroupItemContent, final GroupDBModel model, Composer $composer, final int $changed) {
        $composer = $composer.g(1145200479);
        int $dirty = $changed;
        if ((6 & $changed) == 0) $dirty |= ($composer.T(
                $this$GroupItemContent
        ) ? 4 : 2);
        if ((48 & $changed) == 0) $dirty |= ($composer.E(
                model
        ) ? 32 : 16);
        if ((384 & $changed) == 0) $dirty |= ($composer.E(this) ? 256 : 128);
        if ((147 & $dirty) == 146 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                        1145200479, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.GroupItemContent (SetupTeamVaultEntitiesToShareScreen.kt:714)"
                );
            }
            ImageVector icon = j_2.b(ImageVector.k, R.drawable.ic_group, $composer, 54);
            String title = model.getTitle();
            basicItemContent(
                    $this$GroupItemContent,
                    icon,
                    0L,
                    title,
                    $composer,
                    ($dirty & 14) | (($dirty << 6) & 57344),
                    2
            );
            if (ComposerKt.J()) ComposerKt.Q();
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokeGroupItemContentRestart(this, $this$GroupItemContent, model, $changed,
                (Composer) composer, (Integer) force));
    }

    /**
     * Restart path for group rows, re-entering with bit 0 set in changed.
     */
    private static final Unit groupItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, GroupDBModel model, int changed,
            Composer composer, int force) {
        fragment.groupItemContent(scope, model, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokeGroupItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, GroupDBModel model, int changed,
            Composer composer, int force) {
        return groupItemContentRestart(fragment, scope, model, changed, composer, force);
    }

    /**
     * Draws a port forwarding rule row whose icon is picked from the rule's type string.
     */
    private final void portForwardingItemContent(final i0_2 $this$PortForwardingItemContent, final RuleDBModel model, Composer $composer, final int $changed) {
        $composer = $composer.g(748794013);
        int $dirty = $changed;
        if ((6 & $changed) == 0) $dirty |= ($composer.T(
                $this$PortForwardingItemContent
        ) ? 4 : 2);
        if ((48 & $changed) == 0) $dirty |= ($composer.E(
                model
        ) ? 32 : 16);
        if ((384 & $changed) == 0) $dirty |= ($composer.E(this) ? 256 : 128);
        if ((147 & $dirty) == 146 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                        748794013, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.PortForwardingItemContent (SetupTeamVaultEntitiesToShareScreen.kt:752)"
                );
            }
            ImageVector.Companion k = ImageVector.k;
            // Starts from the generic port forwarding icon, which stays in place for a null type
            // or any type not matched below.
            int iconRes = R.drawable.menu_portforward;
            String type = model.getType();
            if (type != null) {
                // Each branch first compares the hash and then confirms with equals, so a
                // different string that happens to share a hash still keeps the generic icon. For
                // example, "Dynamic Rule" selects ic_pf_dynamic, and "dynamic rule" in lower case
                // keeps menu_portforward.
                int hashCode = type.hashCode();
                if (hashCode != -1056972079) { // "Local Rule"
                    if (hashCode != -459872618) { // "Remote Rule"
                        if (hashCode == 686636669 && type.equals("Dynamic Rule")) {
                            iconRes = R.drawable.ic_pf_dynamic;
                        }
                    } else if (type.equals("Remote Rule")) {
                        iconRes = R.drawable.ic_pf_remote;
                    }
                } else if (type.equals("Local Rule")) {
                    iconRes = R.drawable.ic_pf_local;
                }
            }
            ImageVector icon = j_2.b(k, iconRes, $composer, 6);
            String label = model.getLabel();
            basicItemContent(
                    $this$PortForwardingItemContent,
                    icon,
                    0L,
                    label,
                    $composer,
                    ($dirty & 14) | (($dirty << 6) & 57344),
                    2
            );
            if (ComposerKt.J()) ComposerKt.Q();
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokePortForwardingItemContentRestart(this, $this$PortForwardingItemContent, model, $changed,
                (Composer) composer, (Integer) force));
    }

    /**
     * Restart path for port forwarding rows, re-entering with bit 0 set in changed.
     */
    private static final Unit portForwardingItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, RuleDBModel model, int changed,
            Composer composer, int force) {
        fragment.portForwardingItemContent(scope, model, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokePortForwardingItemContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, i0_2 scope, RuleDBModel model, int changed,
            Composer composer, int force) {
        return portForwardingItemContentRestart(fragment, scope, model, changed, composer, force);
    }

    /**
     * Draws the whole screen from the view model's UiState. Slot 0 holds the state and slot 1 this
     * fragment; 19 and 18 are the skip mask and its unchanged value for those two slots.
     */
    private final void screenContent(final SetupTeamVaultEntitiesToShareScreenViewModel.UiState state, Composer $composer, final int $changed) {
        $composer = $composer.g(404713835);
        int $dirty = $changed;
        if ((6 & $changed) == 0) $dirty |= ($composer.E(
                state
        ) ? 4 : 2);
        if ((48 & $changed) == 0) $dirty |= ($composer.E(this) ? 32 : 16);
        if ((19 & $dirty) == 18 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(
                        404713835, $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent (SetupTeamVaultEntitiesToShareScreen.kt:263)"
                );
            }
            // The group opened by U(5004770) and closed by O() encloses the cached factory. The
            // lambda is rebuilt and stored with s only when E(state) is true or C() returned
            // Composer.a.a(); otherwise the earlier lambda is reused.
            $composer.U(5004770);
            boolean stateChanged = $composer.E(
                    state
            );
            Object value = $composer.C();
            if (stateChanged || value == Composer.a.a()) {
                value = (Function0) () -> createSectionStates(state);
                $composer.s(value);
            }
            Function0 initialSectionStates = (Function0) value;
            $composer.O();
            // rememberStateMap receives the cached factory, so the per-section map is built from
            // the state's section count rather than on every recomposition.
            androidx.compose.runtime.snapshots.SnapshotStateMap selectedItemsState = ComposeUtilsKt.rememberStateMap(initialSectionStates, $composer, 0);
            // The background comes from a theme attribute, and the content colour is derived from
            // o0.f1_2, before both go to the outer p2_2.a call.
            long uiBackground = ComposeUtilsKt.colorFromAttribute(R.attr.termius_background_foreground, $composer, 6);
            long contentColor = o0.x_2.c(o0.f1_2.a.a($composer, o0.f1_2.b).a(), $composer, 0);
            // SetupTeamVaultScreenContent receives the state, the per-section map and this
            // fragment, and it draws the sections through the fragment's access helpers.
            p2_2.a(
                    Modifier.a_5,
                    null, null,
                    null, null,
                    0,
                    uiBackground,
                    contentColor,
                    null,
                    ComposableLambdaKt.d(-1392325510, true, new SetupTeamVaultScreenContent(state, selectedItemsState, this), $composer, 54),
                    $composer, 805306374, 318);
            if (ComposerKt.J()) ComposerKt.Q();
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokeScreenContentRestart(this, state, $changed, (Composer) composer, (Integer) force));
    }

    // Every section starts out mapped to true.
    private static final androidx.compose.runtime.snapshots.SnapshotStateMap createSectionStates(SetupTeamVaultEntitiesToShareScreenViewModel.UiState state) {
        // Worked example: a state with 3 sections gives the pairs (0, true), (1, true) and (2,
        // true) before they are turned into the snapshot map; with no sections the map is empty.
        int size = state.getSections().size();
        ArrayList list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(TuplesKt.a(Integer.valueOf(i), Boolean.TRUE));
        }
        return SnapshotStateKt.s(list);
    }

    /**
     * Restart path for the screen content, re-entering with bit 0 set in changed.
     */
    private static final Unit screenContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, SetupTeamVaultEntitiesToShareScreenViewModel.UiState state,
            int changed, Composer composer, int force) {
        fragment.screenContent(state, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokeScreenContentRestart(SetupTeamVaultEntitiesToShareScreen fragment, SetupTeamVaultEntitiesToShareScreenViewModel.UiState state,
            int changed, Composer composer, int force) {
        return screenContentRestart(fragment, state, changed, composer, force);
    }

    /**
     * Wraps one section in an animated visibility block and hands click, selection and
     * selectability to SetupTeamVaultSelectableSectionContainer. The seven arguments take slots 0
     * to 6; 599187 masks their low bits plus bit 0, and 599186 means all are unchanged.
     */
    private final void selectableSectionContainer(final int sectionsCount, final int sectionIndex, final boolean isVisible, final boolean isSelected,
            final boolean isSelectable, final Function0 onClick, final Function3 content, Composer $composer, final int $changed) {
        int $dirty = $changed;
        $composer = $composer.g(-1632459972);
        if (($changed & 6) == 0) {
            $dirty = ($composer.c(sectionsCount) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.c(sectionIndex) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.a(isVisible) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.a(isSelected) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.a(isSelectable) ? 16384 : 8192;
        }
        if ((196608 & $changed) == 0) {
            $dirty |= $composer.E(onClick) ? 131072 : 65536;
        }
        if ((1572864 & $changed) == 0) {
            $dirty |= $composer.E(content) ? 1048576 : 524288;
        }
        if ((599187 & $dirty) == 599186 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(-1632459972, $dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SelectableSectionContainer (SetupTeamVaultEntitiesToShareScreen.kt:625)");
            }
            // Worked example: with 4 sections, index 3 is last and index 2 is not; with a single
            // section, index 0 is last.
            boolean isLastSection = sectionIndex == sectionsCount - 1;
            // The same spec built from q.j_2.l(450, ...) is used for all four transitions, so
            // entering and leaving take matching timing. isVisible's slot is moved down into slot
            // 0 with $dirty >> 6 & 14.
            p.d_2.g(isVisible, null,
                    EnterExitTransitionKt.o(q.j_2.l(450, 0, null, 6, null), 0.0F, 2, null)
                            .c(EnterExitTransitionKt.m(q.j_2.l(450, 0, null, 6, null), null, false, null, 14, null)),
                    EnterExitTransitionKt.q(q.j_2.l(450, 0, null, 6, null), 0.0F, 2, null)
                            .c(EnterExitTransitionKt.y(q.j_2.l(450, 0, null, 6, null), null, false, null, 14, null)), null,
                    ComposableLambdaKt.d(-1058680300, true,
                            new SetupTeamVaultSelectableSectionContainer(isLastSection, isSelectable, onClick, content, isSelected), $composer, 54),
                    $composer, $dirty >> 6 & 14 | 200064, 18);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope it = $composer.j();
        if (it == null) return;
        it.a((composer, force) -> invokeSelectableSectionContainerRestart(this, sectionsCount, sectionIndex, isVisible, isSelected, isSelectable,
                onClick, content, $changed, (Composer) composer, (Integer) force));
    }

    /**
     * Restart path for the section container, re-entering with all seven arguments and bit 0 set
     * in changed.
     */
    private static final Unit selectableSectionContainerRestart(SetupTeamVaultEntitiesToShareScreen fragment, int sectionsCount, int sectionIndex,
            boolean isVisible, boolean isSelected, boolean isSelectable, Function0 onClick, Function3 content, int changed, Composer composer, int force) {
        fragment.selectableSectionContainer(sectionsCount, sectionIndex, isVisible, isSelected, isSelectable, onClick, content, composer,
                RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }

    public static Unit invokeSelectableSectionContainerRestart(SetupTeamVaultEntitiesToShareScreen fragment, int sectionsCount, int sectionIndex,
            boolean isVisible, boolean isSelected, boolean isSelectable, Function0 onClick, Function3 content, int changed, Composer composer, int force) {
        return selectableSectionContainerRestart(fragment, sectionsCount, sectionIndex, isVisible, isSelected, isSelectable, onClick, content, changed,
                composer, force);
    }

    /**
     * System back is routed to the view model, the same as the toolbar button, so the view model
     * alone decides whether to navigate or finish.
     */
    private static final Unit handleBackPressed(SetupTeamVaultEntitiesToShareScreen fragment, OnBackPressedCallback callback) {
        fragment.getViewModel().onBackButtonPressed();
        return Unit.a;
    }

    /**
     * Public bridge so the back callback lambda registered in onAttach can reach the private
     * handler.
     */
    public static Unit invokeHandleBackPressed(SetupTeamVaultEntitiesToShareScreen fragment, OnBackPressedCallback callback) {
        return handleBackPressed(fragment, callback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is registered on the activity's dispatcher with this fragment as lifecycle
        // owner and is kept in a field so onDetach can remove it.
        OnBackPressedCallback callback = androidx.activity.i0_2.b(requireActivity().getOnBackPressedDispatcher(), this, false,
                pressedCallback -> invokeHandleBackPressed(this, (OnBackPressedCallback) pressedCallback), 2, null);
        onBackPressedCallback = callback;
        // Turning the callback on right away means back presses reach the view model from the
        // start instead of the activity's default handling.
        callback.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        super.onCreateView(inflater, group, bundle);
        // The binding is inflated without attaching to the parent and must be set before
        // setupWindowInsets and initViews, since both read it through getBinding.
        _binding = SetupTeamVaultEntitiesToShareBinding.inflate(inflater, group, false);
        setupWindowInsets();
        initViews();
        ConstraintLayout layout = getBinding().getRoot();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops it from outliving the view; any later getBinding call throws
        // until the next onCreateView.
        _binding = null;
    }

    @Override
    public void onDetach() {
        OnBackPressedCallback callback = onBackPressedCallback;
        // The back callback is removed before the fragment detaches, so back presses stop reaching
        // this fragment's view model.
        callback.remove();
        super.onDetach();
    }

    /**
     * Has no members; the public constructor taking a DefaultConstructorMarker delegates to the
     * private one, so the null passed when the Companion field is created has no effect.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
