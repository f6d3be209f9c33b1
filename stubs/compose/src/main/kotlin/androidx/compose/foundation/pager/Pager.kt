// Stand-in: Compose's pager. Only the current page is composed (recorded under a "pager" node with a "page=N" flag);
// scrolling to a page changes the current page at once.
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Record
import androidx.compose.ui.unit.Dp

class PagerState(initialPage: Int, val pageCountProvider: () -> Int) {
    private val page = mutableStateOf(initialPage)
    val currentPage: Int get() = page.value
    val settledPage: Int get() = page.value
    val targetPage: Int get() = page.value
    val pageCount: Int get() = pageCountProvider()
    val isScrollInProgress: Boolean get() = false
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) { this.page.value = page.coerceIn(0, (pageCount - 1).coerceAtLeast(0)) }
    /**
     * Jumps at once with no animation, and drops the offset fraction and animation spec, which
     * Compose uses.
     */
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: Any? = null) = scrollToPage(page)
}

@Composable
fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { PagerState(initialPage, pageCount) }

interface PagerScope

object PagerScopeInstance : PagerScope

object PagerDefaults {
    @Composable fun flingBehavior(state: PagerState, pagerSnapDistance: Any? = null, decayAnimationSpec: Any? = null,
                                  snapAnimationSpec: Any? = null, snapPositionalThreshold: Float = 0.5f): Any? = null
}

@Composable
fun HorizontalPager(
    state: PagerState, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(Dp(0f)), pageSize: Any? = null,
    beyondViewportPageCount: Int = 0, pageSpacing: Dp = Dp(0f), verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: Any? = null, userScrollEnabled: Boolean = true, reverseLayout: Boolean = false, key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: Any? = null, snapPosition: Any? = null, pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    val node = Record.open("pager", modifier)
    node.flags.add("page=${state.currentPage}")
    // Only the current page is composed, where Compose also composes neighbouring visible pages
    // and beyondViewportPageCount extra ones.
    if (state.pageCount > 0) PagerScopeInstance.pageContent(state.currentPage)
    Record.close(node)
}
