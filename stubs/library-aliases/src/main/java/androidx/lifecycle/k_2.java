// Stand-in: alias of androidx.lifecycle.HasDefaultViewModelProviderFactory under the shortened name that the
// app's compiled Java tests for and casts to.
package androidx.lifecycle;

public interface k_2 extends HasDefaultViewModelProviderFactory {
}
