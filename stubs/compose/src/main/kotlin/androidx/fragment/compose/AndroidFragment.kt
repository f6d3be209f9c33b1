/*
 * Stand-in (no Compose library): AndroidFragment of fragment-compose. The fragment is added (once, keyed by its
 * place in the composition) to a FragmentContainerView that becomes a child of the hosting ComposeView, through the
 * fragment manager of the enclosing fragment or of the activity; it is removed when it leaves the composition.
 * The UI tree shows a "fragment" node named after the class. a is the shortened name of AndroidFragment; the
 * modifier is taken under its widest shortened type (i1.l_2), which compiled Java variables may be declared as.
 * The stand-in keeps no saved state per back stack entry (the real NavHost restores rememberFragmentState through its
 * saveable state): a fragment of a navigation entry that is left for another entry (a picker) is kept, with its views
 * and what was typed in them, and shown again on return; it is removed when its entry leaves the back stack, or when
 * the entry's NavController leaves the composition (as a closed dialog's does).
 */
@file:JvmName("AndroidFragmentKt")
package androidx.fragment.compose

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.UiTree
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry

@Composable
inline fun <reified T : Fragment> AndroidFragment(
    modifier: i1.l_2 = Modifier,
    fragmentState: FragmentState = rememberFragmentState(),
    arguments: Bundle = Bundle.EMPTY,
    noinline onUpdate: (T) -> Unit = { },
) = AndroidFragment(T::class.java, modifier, fragmentState, arguments, onUpdate)

@Composable
fun <T : Fragment> AndroidFragment(
    clazz: Class<T>,
    modifier: i1.l_2 = Modifier,
    fragmentState: FragmentState = rememberFragmentState(),
    arguments: Bundle = Bundle.EMPTY,
    onUpdate: (T) -> Unit = { },
) {
    val node = UiTree.leaf("fragment", text = clazz.simpleName)
    applyModifier(node, modifier)
    val updateCallback = rememberUpdatedState(onUpdate)
    val hashKey = currentCompositeKeyHash
    val view = LocalView.current
    val context = LocalContext.current
    val entry = LocalLifecycleOwner.current as? NavBackStackEntry
    val kept = remember { entry?.let { KeptFragments.of(it) } }
    val container = remember { kept?.take(hashKey) ?: FragmentContainerView(context).apply { id = View.generateViewId() } }
    DisposableEffect(clazz, container) {
        val manager = fragmentManagerOf(view)
        var fragment = manager.findFragmentById(container.id)
        (container.parent as? ViewGroup)?.removeView(container)
        (view as? ViewGroup)?.addView(container)
        if (fragment == null) {
            fragment = manager.fragmentFactory.instantiate(context.classLoader, clazz.name)
            fragment.setInitialSavedState(fragmentState.state.value)
            fragment.arguments = arguments
            val transaction = manager.beginTransaction().setReorderingAllowed(true).add(container, fragment, "$hashKey")
            try { transaction.commitNow() } catch (e: IllegalStateException) { transaction.commitAllowingStateLoss() }
        }
        @Suppress("UNCHECKED_CAST")
        (fragment as? T)?.let { updateCallback.value(it) }
        val added = fragment
        onDispose {
            if (kept != null && entry!!.lifecycle.currentState != Lifecycle.State.DESTROYED && added.isAdded) {
                kept.keep(hashKey, container, manager, added)
            } else if (!manager.isStateSaved && added.isAdded) {
                fragmentState.state.value = manager.saveFragmentInstanceState(added)
                manager.beginTransaction().remove(added).commitNowAllowingStateLoss()
            }
            (container.parent as? ViewGroup)?.removeView(container)
        }
    }
}

/** The fragments of a back stack entry that are out of the composition while the entry stays on the back stack. */
internal class KeptFragments : ViewModel() {
    private val kept = HashMap<Int, Triple<FragmentContainerView, FragmentManager, Fragment>>()

    fun keep(key: Int, container: FragmentContainerView, manager: FragmentManager, fragment: Fragment) {
        kept[key] = Triple(container, manager, fragment)
    }

    fun take(key: Int): FragmentContainerView? = kept.remove(key)?.first

    override fun onCleared() = release()

    fun release() {
        kept.values.forEach { (_, manager, fragment) ->
            if (!manager.isDestroyed && fragment.isAdded) manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        kept.clear()
    }

    companion object {
        /** Removes the fragments that the entry keeps, if it keeps any. */
        fun release(entry: NavBackStackEntry) {
            if (entry.lifecycle.currentState != Lifecycle.State.DESTROYED) of(entry).release()
        }

        fun of(entry: NavBackStackEntry): KeptFragments =
            ViewModelProvider(entry.viewModelStore, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = KeptFragments() as T
            })[KeptFragments::class.java]
    }
}

/** Shortened name of AndroidFragment. */
@JvmName("a")
@Composable
fun <T : Fragment> AndroidFragmentA(
    clazz: Class<T>,
    modifier: i1.l_2 = Modifier,
    fragmentState: FragmentState = rememberFragmentState(),
    arguments: Bundle = Bundle.EMPTY,
    onUpdate: (T) -> Unit = { },
) = AndroidFragment(clazz, modifier, fragmentState, arguments, onUpdate)

internal fun fragmentManagerOf(view: View): FragmentManager {
    val parent = try { FragmentManager.findFragment<Fragment>(view) } catch (e: IllegalStateException) { null }
    if (parent != null && parent.isAdded) return parent.childFragmentManager
    var c = view.context
    while (c is android.content.ContextWrapper) {
        if (c is FragmentActivity) return c.supportFragmentManager
        c = c.baseContext
    }
    throw IllegalStateException("AndroidFragment needs a FragmentActivity or a parent Fragment")
}
