// Stand-in: Compose's BoxScope (androidx.compose.foundation.layout.BoxScope) under the shortened name that the app's
// compiled Java uses; the real BoxScope implements it.
package x;

public interface BoxScope extends c_2 {
}
