// Stand-in: Compose's SoftwareKeyboardController (androidx.compose.ui.platform) under the shortened name that the app's
// compiled Java uses; the real interface implements it (a hide, b show).
package androidx.compose.ui.platform;

public interface y3_2 {
    void a();

    void b();
}
