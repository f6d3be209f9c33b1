package app.snippets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The "new package / new snippet" choice of the snippet screens, for the Kotlin screens: hands on
 * to the compiled form in SnippetsAddEntityActionsKt, which takes the layout type as its name.
 */
@Composable
internal fun AddEntityActions(
    navigationSuiteType: NavigationSuiteType,
    onDismissAddEntityClick: () -> Unit,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    innerPaddings: PaddingValues,
) {
    SnippetsAddEntityActionsKt.SnippetsAddEntityActions(
        navigationSuiteType.description,
        onDismissAddEntityClick,
        onNewPackageClick,
        onNewSnippetClick,
        innerPaddings,
        currentComposer,
        0,
    )
}
