/*
 * Provides the proxy editor destination in the hosts navigation graph. registerEditProxyRoute
 * reads the route's proxy and encryption id, plus any identity id and purpose found in saved
 * state, and passes them to ComposeProxyEditorScreen inside a tablet panel wrapper. The screen
 * pushes these values into its view model and turns view-model events into navigation requests. It
 * renders a scaffold whose top bar offers back and save, while the body hosts
 * ProxyMediatorFragment. When the fragment reports a mediator, the result goes to the previous
 * back stack entry's saved state and the editor closes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getSavedStateArg
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import common.ComposeActionsHandler
import ui.compose.components.TabletPanelWrapper
import app.di.AppComponents
import fragments.ProxyMediatorFragment
import app.theme.ExtendedThemeAccessor

@Composable
fun ComposeProxyEditorScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    proxy: ProxyDataMediator?,
    encryptedWith: Long?,
    identityId: Long? = null,
    purpose: SelectPurpose? = null,
    onBackClick: () -> Unit,
    onProxyResult: (ProxyDataMediator) -> Unit,
    onNavigationRequest: (HostsNavGraphRoute) -> Unit,
    model: ProxyEditorScreenViewModel = viewModel()
) {
    // The model is bound, then given inPanel, proxy and encryptedWith on every recomposition, so
    // the latest route arguments always overwrite values set earlier.
    ProxyEditorScreenViewModel.bind(model)
    model.apply {
        this.inPanel = inPanel
        this.proxy = proxy
        this.encryptedWith = encryptedWith
    }
    // Each IdentitySelected event becomes a request to open the identity picker with the current
    // identity id, tagged with the PROXY purpose.
    ComposeActionsHandler.handle(model.fragmentActions) {
        when(it) {
            is ProxyEditorScreenViewModel.ScreenEvent.IdentitySelected -> {
                onNavigationRequest(
                    HostsNavGraphRoute.IdentitySelectRoute(it.identityId, SelectPurpose.PROXY)
                )
            }
        }

    }

    // Keyed on identityId and purpose, so the lookup reruns only when either value changes.
    // Nothing happens unless both are non-null.
    LaunchedEffect(identityId, purpose) {
        if (identityId != null && purpose != null) {
            // The repository call runs in the effect's coroutine. The loaded Identity is handed to
            // the model as a SetIdentity action.
            val appModel: Identity = AppComponents.component.identityRepository.getApplicationModel(identityId)

            model.sendComposeAction(ProxyEditorScreenViewModel.ComposeAction.SetIdentity(appModel))
        }
    }

    // A missing proxy, or one with a null id, counts as new. For example, proxy = null gives isNew
    // = true and the "new" title.
    val isNew = proxy?.id == null

    // The save button only sends Save to the model. Results reach onProxyResult through the
    // fragment callback, not through this action.
    ProxyEditorContent(
        modifier = modifier,
        isNew = isNew,
        inPanel = inPanel,
        onProxyUpdated = { onProxyResult(it) },
        onBackClick = onBackClick,
        onSaveClick = { model.sendComposeAction(ProxyEditorScreenViewModel.ComposeAction.Save) }
    )
}

@Composable
fun ProxyEditorContent(
    modifier: Modifier,
    isNew: Boolean,
    inPanel: Boolean,
    onProxyUpdated: (ProxyDataMediator) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    // The same modifier is applied to the Scaffold and, with the inner padding added, to the
    // fragment.
    Scaffold(
        modifier = modifier,
        topBar = {
            ProxyEditorTopBar(
                onBackClick,
                onSaveClick,
                isNew,
                inPanel
            )
        }
    ) { innerPaddings ->
        AndroidFragment<ProxyMediatorFragment>(
            modifier = modifier.padding(innerPaddings),
            arguments = Bundle.EMPTY
        ) { fragment ->
            fragment.setMediatorCallback(object : ProxyMediatorFragment.Callback {
                // The mediator chosen in the fragment is forwarded unchanged, so the caller
                // decides where the result goes.
                override fun onMediatorSelected(mediator: ProxyDataMediator) {
                    onProxyUpdated(mediator)
                }
            })
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProxyEditorTopBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isNew: Boolean,
    inPanel: Boolean
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(
                    id = if (isNew) {
                        // isNew selects between the "new" and "edit" title strings.
                        R.string.proxy_new
                    } else {
                        R.string.proxy_edit
                    }),
                style = ExtendedThemeAccessor.getExtendedTypography().toolbarTitle
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = {
            IconButton(onClick = { onSaveClick() }) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (inPanel) {
                // Inside a panel, the bar uses the panel background so it blends with the
                // surrounding surface. Otherwise it uses the regular background.
                ExtendedThemeAccessor.getExtendedColors().panelBackground
            } else {
                ExtendedThemeAccessor.getExtendedColors().background
            }
        ),
    )
}

fun NavGraphBuilder.registerEditProxyRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // The typeMap entry lets the type-safe route carry a ProxyDataMediator argument. All four
    // transitions use the same fades.
    composable<HostsNavGraphRoute.ProxyEditRoute>(
        typeMap = mapOf(
            ProxyDataMediator.typePair()
        ),
        enterTransition = { FadeTransitions.enterTransition() },
        exitTransition = { FadeTransitions.exitTransition() },
        popEnterTransition = { FadeTransitions.enterTransition() },
        popExitTransition = { FadeTransitions.exitTransition() }
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<HostsNavGraphRoute.ProxyEditRoute>()
        // Both saved-state values stay null until something stores them under these keys, and
        // while they are null the screen skips the identity lookup.
        val selectedIdentityId = backStackEntry.getSavedStateArg<Long>(
            "selected_identity_id"
        )
        val purpose = backStackEntry.getSavedStateArg<SelectPurpose>(
            "selected_identity_purpose"
        )

        // inPanel is true only for the NavigationDrawer suite type, which ties the top bar colour
        // to the drawer layout.
        TabletPanelWrapper(navigationSuiteType = navigationSuiteType) {
            ComposeProxyEditorScreen(
                modifier = Modifier.fillMaxSize(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationDrawer,
                proxy = route.proxy,
                encryptedWith = route.encryptedWith,
                identityId = selectedIdentityId,
                purpose = purpose,
                onBackClick = {
                    if (navController.previousBackStackEntry != null) {
                        // With a previous entry, back simply pops. Otherwise the editor is alone
                        // in its pane, so the detail pane is dismissed.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onProxyResult = { proxy ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "UPDATED_PROXY_RESULT_KEY",
                        proxy
                    )
                    if (navController.previousBackStackEntry != null) {
                        // The mediator has just been stored under UPDATED_PROXY_RESULT_KEY in the
                        // previous entry's saved state, so popping returns it to that screen. With
                        // no previous entry, the safe call stores nothing and the pane is
                        // dismissed instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigationRequest = {
                    navController.navigate(it)
                }
            )
        }
    }
}
