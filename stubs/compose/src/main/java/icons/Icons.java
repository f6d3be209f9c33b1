// Stand-in: Compose's material Icons (androidx.compose.material.icons.Icons) under a third shortened package that the
// app's compiled Java uses (Icons.AutoMirrored.a.a() is Icons.AutoMirrored.Filled); see k0.Icons.
package icons;

public interface Icons extends k0.Icons {
}
