/*
 * Stand-in (no Compose library): the shortened package i4 of androidx.fragment.compose, as the app's compiled Java
 * names it: AndroidFragmentKt and a_2 (AndroidFragment as AndroidFragment/a), FragmentStateKt and d_2
 * (rememberFragmentState as rememberFragmentState/b).
 */
package i4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.compose.FragmentState
import androidx.fragment.compose.rememberFragmentState as realRememberFragmentState
import androidx.fragment.compose.AndroidFragment as RealAndroidFragment

/** Stand-in: AndroidFragmentKt under the shortened package. */
object AndroidFragmentKt {
    @JvmStatic @Composable
    fun <T : Fragment> AndroidFragment(
        clazz: Class<T>, modifier: i1.l_2 = Modifier, fragmentState: FragmentState = realRememberFragmentState(),
        arguments: Bundle = Bundle.EMPTY, onUpdate: (T) -> Unit = { },
    ) = RealAndroidFragment(clazz, modifier, fragmentState, arguments, onUpdate)

    @JvmStatic @Composable
    fun <T : Fragment> a(
        clazz: Class<T>, modifier: i1.l_2 = Modifier, fragmentState: FragmentState = realRememberFragmentState(),
        arguments: Bundle = Bundle.EMPTY, onUpdate: (T) -> Unit = { },
    ) = RealAndroidFragment(clazz, modifier, fragmentState, arguments, onUpdate)
}

/** Stand-in: shortened name of AndroidFragmentKt. */
object a_2 {
    @JvmStatic @Composable
    fun <T : Fragment> a(
        clazz: Class<T>, modifier: i1.l_2 = Modifier, fragmentState: FragmentState = realRememberFragmentState(),
        arguments: Bundle = Bundle.EMPTY, onUpdate: (T) -> Unit = { },
    ) = RealAndroidFragment(clazz, modifier, fragmentState, arguments, onUpdate)
}

/** Stand-in: FragmentStateKt under the shortened package. */
object FragmentStateKt {
    @JvmStatic @Composable
    fun rememberFragmentState(): FragmentState = realRememberFragmentState()

    @JvmStatic @Composable
    fun b(): FragmentState = realRememberFragmentState()
}

/** Stand-in: shortened name of FragmentStateKt. */
object d_2 {
    @JvmStatic @Composable
    fun b(): FragmentState = realRememberFragmentState()
}
