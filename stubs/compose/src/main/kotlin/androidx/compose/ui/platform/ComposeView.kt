/*
 * Stand-in (no Compose library): the Android views that host a composition. A view composes its content when it is
 * attached to a window (then the view tree's lifecycle, view model store and saved-state owners can be found), provides
 * the Android composition locals, records into UiTree (while the view is shown), and ends its composition when it is
 * detached. It draws nothing; views that composables add (a fragment's container) are its children.
 * f4_2 is the shortened name of ViewCompositionStrategy; its c_2 (b) is DisposeOnViewTreeLifecycleDestroyed.
 */
package androidx.compose.ui.platform

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.UiComposition
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.jvm.internal.DefaultConstructorMarker

/** Stand-in: shortened name of ViewCompositionStrategy. */
interface f4_2 {
    /** DisposeOnViewTreeLifecycleDestroyed under its shortened name; b is its instance. */
    object c_2 : ViewCompositionStrategy {
        @JvmField val b: c_2 = this
    }
}

/** When a view's composition ends. The stand-in ends every composition when its view is detached. */
interface ViewCompositionStrategy : f4_2 {
    object Default : ViewCompositionStrategy
    object DisposeOnDetachedFromWindow : ViewCompositionStrategy
    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy
    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy {
        /** The instance under the shortened name some compiled Java reads. */
        @JvmField val b: DisposeOnViewTreeLifecycleDestroyed = this
    }

    /** DisposeOnViewTreeLifecycleDestroyed under its shortened name; b is its instance. */
    object c_2 : ViewCompositionStrategy {
        @JvmField val b: c_2 = this
    }
}

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var composition: UiComposition? = null

    @Composable
    abstract fun Content()

    val hasComposition: Boolean get() = composition != null

    fun setViewCompositionStrategy(strategy: f4_2) {}

    /** Composes now if the view is attached (a host sets new content this way). */
    fun createComposition() { if (isAttachedToWindow) ensureComposition() }

    fun disposeComposition() { composition?.dispose(); composition = null }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ensureComposition()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    @Suppress("UNCHECKED_CAST")
    private fun ensureComposition() {
        composition?.let { it.recompose(); return }
        val c = UiComposition(compositionName(), hostLocals())
        c.hiddenNow = { !isShown }
        composition = c
        val body: @Composable () -> Unit = { Content() }
        c.setContent { composer: Composer, _: Int -> (body as (Composer, Int) -> Any?)(composer, 0) }
    }

    private fun compositionName(): String {
        val activity = findActivity(context)
        return if (activity != null) activity.javaClass.simpleName + " " + javaClass.simpleName else javaClass.simpleName
    }

    private fun hostLocals(): Map<CompositionLocal<*>, Any?> {
        val activity = findActivity(context)
        val values = LinkedHashMap<CompositionLocal<*>, Any?>()
        values[LocalContext] = context
        values[LocalConfiguration] = context.resources.configuration
        values[LocalView] = this
        values[LocalActivity] = activity
        (HostOwners.lifecycleOwner(this) ?: activity as? androidx.lifecycle.LifecycleOwner)?.let { values[LocalLifecycleOwner] = it }
        values[LocalViewModelStoreOwner.local] = HostOwners.viewModelStoreOwner(this) ?: activity as? androidx.lifecycle.ViewModelStoreOwner
        values[LocalOnBackPressedDispatcherOwner.local] = HostOwners.onBackPressedDispatcherOwner(this) ?: activity as? OnBackPressedDispatcherOwner
        values[LocalActivityResultRegistryOwner.local] = activity as? ActivityResultRegistryOwner
        return values
    }
}

class ComposeView : AbstractComposeView {
    private var content: (@Composable () -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** The compiled form with defaults, as the app's compiled Java calls it (mask 6: attrs and style left out). */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int, marker: DefaultConstructorMarker?) :
        super(context, if (mask and 2 != 0) null else attrs, if (mask and 4 != 0) 0 else defStyleAttr)

    @Composable
    override fun Content() {
        content?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        createComposition()
    }
}

internal fun findActivity(context: Context): Activity? {
    var c: Context? = context
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}
