// Stand-in: Compose's RepeatMode (androidx.compose.animation.core.RepeatMode) under the shortened package that the
// app's compiled Java uses; the real enum implements it.
package q;

public interface RepeatMode {
    androidx.compose.animation.core.RepeatMode Restart = androidx.compose.animation.core.RepeatMode.Restart;
    androidx.compose.animation.core.RepeatMode Reverse = androidx.compose.animation.core.RepeatMode.Reverse;
}
