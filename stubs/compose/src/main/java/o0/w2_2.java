// Stand-in: Material3's SheetState (androidx.compose.material3.SheetState) under the shortened name that the app's
// compiled Java uses; the real class implements it.
package o0;

public interface w2_2 {
}
