// Stand-in: Compose's lazy lists (LazyColumn, LazyRow, items). Nothing is lazy here: every item is composed, each
// under an "item" node inside a "list" node, in order. The letters are the shortened names the app's compiled Java
// calls (the compiled "$default" forms of item and items; a/b LazyColumn/LazyRow in LazyDslKt).
@file:JvmName("LazyDslImplKt")
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.unit.Dp

interface LazyItemScope : z.c_2, lazy.LazyItemScope {
    /**
     * Returns the modifier unchanged in this stub, where Compose sizes the item to the given
     * fraction of the list's width; the same holds for fillParentMaxSize and animateItem, which
     * adds no item animation here.
     */
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = this
    fun Modifier.animateItem(
        fadeInSpec: androidx.compose.animation.core.FiniteAnimationSpec<Float>? = null,
        placementSpec: androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>? = null,
        fadeOutSpec: androidx.compose.animation.core.FiniteAnimationSpec<Float>? = null,
    ): Modifier = this
}

object LazyItemScopeInstance : LazyItemScope

class LazyListItem(val key: Any?, val content: @Composable LazyItemScope.() -> Unit)

interface LazyListScope : z.w_2 {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, contentType: (index: Int) -> Any? = { null },
              itemContent: @Composable LazyItemScope.(index: Int) -> Unit)
    /**
     * Recorded as an ordinary item, never pinned to the top as a sticky header is in Compose.
     */
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) = item(key, contentType, content)

    companion object {
        /** item$default under its shortened name. */
        @JvmStatic fun a(scope: LazyListScope, key: Any?, contentType: Any?, content: Function3<*, *, *, *>, mask: Int, marker: Any?) =
            scope.itemOf(key, content)
    }
}

@Suppress("UNCHECKED_CAST")
fun LazyListScope.itemOf(key: Any?, content: Any) = (this as LazyListScopeImpl).add(LazyListItem(key, content as @Composable LazyItemScope.() -> Unit))

class LazyListScopeImpl : LazyListScope {
    val items = ArrayList<LazyListItem>()
    fun add(item: LazyListItem) { items.add(item) }
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) { items.add(LazyListItem(key, content)) }
    // contentType is never called, and keys are stored without the duplicate check that makes
    // Compose throw.
    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: @Composable LazyItemScope.(index: Int) -> Unit) {
        for (i in 0 until count) items.add(LazyListItem(key?.invoke(i)) { itemContent(i) })
    }
}

inline fun <T> LazyListScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null, noinline contentType: (item: T) -> Any? = { null },
                                   crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { i: Int -> contentType(items[i]) }) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(items: List<T>, noinline key: ((index: Int, item: T) -> Any)? = null,
                                          crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
                                          crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null, { i: Int -> contentType(i, items[i]) }) { itemContent(it, items[it]) }

inline fun <T> LazyListScope.items(items: Array<T>, noinline key: ((item: T) -> Any)? = null, noinline contentType: (item: T) -> Any? = { null },
                                   crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { i: Int -> contentType(items[i]) }) { itemContent(items[it]) }

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    var firstVisibleItemIndex: Int = firstVisibleItemIndex; private set
    val firstVisibleItemScrollOffset: Int = firstVisibleItemScrollOffset
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = false
    /**
     * Only the index changes here: scrollOffset is ignored, and animateScrollToItem jumps at once
     * with no animation.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index }
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index }
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** Records a "list" node and every item of [content], each under an "item" node. */
@Composable
fun RecordedList(modifier: Any?, content: LazyListScope.() -> Unit) {
    val scope = LazyListScopeImpl()
    scope.content()
    val node = Record.open("list", modifier)
    for (item in scope.items) {
        val itemNode = Record.open("item")
        item.content(LazyItemScopeInstance)
        Record.close(itemNode)
    }
    Record.close(node)
}

/**
 * state, contentPadding, reverseLayout, arrangement and alignment are ignored, so a reversed list
 * still records its items in their given order.
 */
@Composable @JvmName("LazyColumn")
fun LazyColumn(
    modifier: Modifier = Modifier, state: LazyListState? = null, contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start, flingBehavior: Any? = null, userScrollEnabled: Boolean = true,
    overscrollEffect: Any? = null, content: LazyListScope.() -> Unit,
) = RecordedList(modifier, content)

@Composable @JvmName("LazyRow")
fun LazyRow(
    modifier: Modifier = Modifier, state: LazyListState? = null, contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top, flingBehavior: Any? = null, userScrollEnabled: Boolean = true,
    overscrollEffect: Any? = null, content: LazyListScope.() -> Unit,
) = RecordedList(modifier, content)
