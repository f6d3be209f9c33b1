@file:JvmName("SortingActionIcon")

package sorting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The sort button with its sort type selector, for the Kotlin screens: hands on to the compiled
 * form in SortingActionIconWithSelectorKt. The screens name the callbacks in two ways; each pair
 * stands for the same callback.
 */
@Composable
fun SortingActionIconWithSelector(
    sortType: SnippetSortType,
    onRequestToOpenSortSelector: () -> Unit = {},
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit = {},
    onDismissSortTypeSelector: () -> Unit = {},
    onSortSelectorShowRequest: () -> Unit = onRequestToOpenSortSelector,
    onChooseSortType: (SnippetSortType) -> Unit = onSortingChanged,
    onSortSelectorHideRequest: () -> Unit = onDismissSortTypeSelector,
) {
    SortingActionIconWithSelectorKt.SortingActionIconWithSelector(
        sortType,
        onSortSelectorShowRequest.asJavaCallback(),
        isSortTypeSelectorVisible,
        onChooseSortType.asJavaCallback(),
        onSortSelectorHideRequest.asJavaCallback(),
        currentComposer,
        0,
    )
}

/** The compiled form names its lambdas' Unit by a shortened name; the lambda itself is the same. */
@Suppress("UNCHECKED_CAST")
private fun <T> Function<*>.asJavaCallback(): T = this as T
