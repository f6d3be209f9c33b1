// Stand-in: the window-core WindowSizeClass (androidx.window.core.layout) under the shortened name that the app's
// compiled Java uses; Material3 adaptive's WindowSizeClass implements it (b: its width size class).
package m7;

public interface b_2 {
    Object b();
}
