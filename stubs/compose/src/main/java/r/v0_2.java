// Stand-in: Compose's ScrollState (androidx.compose.foundation.ScrollState) under the shortened name that the app's
// compiled Java uses; the real class implements it.
package r;

public interface v0_2 {
}
