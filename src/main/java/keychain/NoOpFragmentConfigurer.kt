/*
 * A fragment update callback that leaves the fragment unchanged.
 */
package keychain

import androidx.fragment.app.Fragment

object NoOpFragmentConfigurer : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        // No-op
    }
}
